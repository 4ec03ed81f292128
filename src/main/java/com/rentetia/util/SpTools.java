/*
 * Wraps two private SharedPreferences files: "config" for the string, boolean and int accessors,
 * and "config2" for getInt2 and setInt2. Each setter makes one edit with apply, which updates
 * memory at once and writes to disk in the background.
 */
package com.rentetia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：用户数据存 "config"，角标等与账号无关的数据存 "config2"（getInt2/setInt2）
 */
public class SpTools {

    private static final String NAME = "config";
    private static final String NAME2 = "config2";

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context, NAME).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context, NAME).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context, NAME).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context, NAME).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key that was stored as another type, for example through setString, throws
        // ClassCastException.
        return sp(context, NAME).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context, NAME).edit().putInt(key, value).apply();
    }

    public static int getInt2(Context context, String key, int defValue) {
        return sp(context, NAME2).getInt(key, defValue);
    }

    /** type 记录是谁写入的（应用版本或来源），存为 key + "_type" */
    public static void setInt2(Context context, String key, int value, int type) {
        // The value and its "_type" entry go into one edit, so both are stored together. Key
        // "badge" writes "badge" and "badge_type", and getInt2 reads only "badge".
        sp(context, NAME2).edit().putInt(key, value).putInt(key + "_type", type).apply();
    }
}
