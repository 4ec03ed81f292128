/*
 * Static on/off logging over android.util.Log. Every message uses the global sTag as its Log tag,
 * with the tag argument prefixed to the text, e.g. "Net: failed".
 */
package com.freeds.tool;

import android.util.Log;

/**
 * 日志工具：openLoging() 之后才输出，标签可由 setTag 统一设置
 */
public class LogUtils {

    private static String sTag = "LogUtils";
    private static boolean sOpen = false;

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void openLoging() {
        sOpen = true;
    }

    public static void e(String msg) {
        e(sTag, msg);
    }

    public static void e(String tag, String msg) {
        if (sOpen) {
            Log.e(sTag, tag + ": " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sOpen) {
            Log.i(sTag, tag + ": " + msg);
        }
    }
}
