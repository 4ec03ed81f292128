/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): colours. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    /** The Holo theme's light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
