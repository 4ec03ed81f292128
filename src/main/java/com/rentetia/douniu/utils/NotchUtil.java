package com.rentetia.douniu.utils;

import android.content.Context;

/**
 * Notch (cut-out) checks through each vendor's own API, for devices before Android P's
 * DisplayCutout. Every check answers false when the vendor API is not there.
 */
public class NotchUtil {

    public static boolean isNotchOfHuaWei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return Boolean.TRUE.equals(util.getMethod("hasNotchInScreen").invoke(null));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * MIUI sets the system property ro.miui.notch to 1 on notched screens.
     */
    public static boolean isNotchOfXiaomi() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object notch = properties.getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.miui.notch", 0);
            return Integer.valueOf(1).equals(notch);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotchOfVivo() {
        try {
            Class<?> feature = Class.forName("android.util.FtFeature");
            // 0x20: the screen has a notch.
            return Boolean.TRUE.equals(feature.getMethod("isFeatureSupport", int.class).invoke(null, 0x20));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotchOfOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
