/*
 * Returns the device's Android release string, Build.VERSION.RELEASE.
 */
package com.freeds.tool.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemInfoUtils {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
