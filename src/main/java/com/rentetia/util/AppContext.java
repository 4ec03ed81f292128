/*
 * Hands util code the application Context by delegating to BaseApplication.
 */
package com.rentetia.util;

import android.content.Context;

import com.rentetia.base.BaseApplication;

public class AppContext {

    public static Context getAppContext() {
        return BaseApplication.getAppContext();

    }
}
