/*
 * Converts between dp, px and sp using the display density, or scaledDensity for sp. Adding 0.5
 * before the int cast rounds positive results, e.g. 10 dp at density 2.75 gives 28 px.
 */
package com.freeds.tool.util;

import android.content.Context;

/**
 * dp / px / sp 换算
 */
public class UnitTurnUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
