package com.rentetia.douniu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.rentetia.douniu.R;

/**
 * Star rows for the stock rating.
 */
public class RankUtils {

    /**
     * Fills three stars from the red (driverRed) and black (driverBlack) signal counts: first one
     * red star (hongxing) per red signal, then one black star (heixing) per black signal, the rest
     * hollow (kongxin). Red stars take precedence; counts above three are capped and negative
     * counts count as zero. For example red 1 and black 1 give red, black, hollow; red 146 and
     * black 50 give three red stars.
     */
    public static void intBRstar(Context context, ImageView star1, ImageView star2, ImageView star3,
                                 int driverBlack, int driverRed) {
        ImageView[] stars = {star1, star2, star3};
        int red = Math.min(Math.max(driverRed, 0), stars.length);
        int black = Math.min(Math.max(driverBlack, 0), stars.length - red);
        for (int i = 0; i < stars.length; i++) {
            int resId;
            if (i < red) {
                resId = R.drawable.hongxing;
            } else if (i < red + black) {
                resId = R.drawable.heixing;
            } else {
                resId = R.drawable.kongxin;
            }
            stars[i].setImageResource(resId);
        }
    }
}
