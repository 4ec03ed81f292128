/*
 * Screen sizes come from the given context's display metrics, the status bar height from the
 * platform dimen, and transparentBar changes the Activity window's flags.
 */
package com.freeds.tool.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸与状态栏
 */
public class WindowScreenUtils {

    public static int getScreenWidth(Context activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Context activity) {
        return metrics(activity).heightPixels;
    }

    /** 当前窗口的宽度 */
    public static int getWidth(Activity activity) {
        // Before the decor view is laid out its width is 0, so the display width is used instead.
        return activity.getWindow().getDecorView().getWidth() > 0
                ? activity.getWindow().getDecorView().getWidth() : getScreenWidth(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the framework has no such dimen, and the height is then
        // reported as 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void transparentBar(Activity activity) {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent flag cleared, hence these steps before the color is set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
