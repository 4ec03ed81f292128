package com.rentetia.douniu.utils;

import android.content.Context;

import com.rentetia.util.SpTools;

/**
 * Whether a user is logged in, from the "ISLOGIN" preference the login and logout code keep.
 */
public class JudgeLoginStatus {

    public static boolean getUserLoginStatus(Context context) {
        return SpTools.getBoolean(context, "ISLOGIN", false);
    }
}
