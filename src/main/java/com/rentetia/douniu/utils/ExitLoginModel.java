package com.rentetia.douniu.utils;

import android.content.Context;

import com.rentetia.login.LogoutModel;

/**
 * The app's name for logging out; the work is done by LogoutModel of the login module, so both
 * names behave the same.
 */
public class ExitLoginModel {

    /**
     * Logs the user out; with isLogin true the login screen is opened afterwards.
     */
    public static void exitLogin(Context context, boolean isLogin) {
        LogoutModel.exitLogin(context, isLogin);
    }
}
