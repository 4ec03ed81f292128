/*
 * Returns the application-wide context from AppApplication, for code with no Context of its own.
 */
package com.rentetia.douniu.utils;

import android.content.Context;

import com.rentetia.douniu.base.AppApplication;

public class ContextUtil {
    public static Context getContext() {
        return AppApplication.getAppContext();
    }
}
