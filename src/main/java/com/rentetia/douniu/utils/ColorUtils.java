package com.rentetia.douniu.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.rentetia.douniu.R;
import com.rentetia.util.SpTools;

/**
 * Colours that follow the theme chosen in the "Theme" preference ("0" day, the default; "1" dark).
 * Methods named ...IdOfTheme return colour resource ids; getColorAccent returns a colour value.
 * Rise is red and fall is green.
 */
public class ColorUtils {

    private static boolean isDarkTheme(Context context) {
        return "1".equals(SpTools.getString(context, "Theme", "0"));
    }

    /**
     * The colorAccent of the context's theme as a colour value; R.color.colorAccent when the
     * theme does not define it.
     */
    public static int getColorAccent(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, R.color.colorAccent);
    }

    /**
     * Title bar colour id: colorTitle by day, theme_dark_color in the dark theme.
     */
    public static int getTitleColorIdOfTheme(Context context) {
        return isDarkTheme(context) ? R.color.theme_dark_color : R.color.colorTitle;
    }

    /**
     * Page background colour id, the same colours the themes give custom_bg_color.
     */
    public static int getBackgroundColorIdOfTheme(Context context) {
        return isDarkTheme(context) ? R.color.theme_dark_color : R.color.theme_normal_color;
    }

    /**
     * Colour id of a fall (跌幅). Both themes use the green colorFall; rises use the red
     * colorRise / zhangfu.
     */
    public static int getDiefuColorIdOfTheme(Context context) {
        return R.color.colorFall;
    }
}
