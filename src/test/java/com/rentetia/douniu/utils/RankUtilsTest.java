/*
 * Each case fills three fresh ImageViews through RankUtils.intBRstar and reads back the resource
 * id of the drawable each view got, so a star pattern can be compared as a plain array of three
 * ids.
 */
package com.rentetia.douniu.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rating's three stars: red ones first, then black ones, the rest hollow; counts capped at three. */
@RunWith(RobolectricTestRunner.class)
public class RankUtilsTest {

    /**
     * The assertions compare these resource ids, not bitmaps, so any change of drawable name or
     * resource shows up here.
     */
    private static final int RED = R.drawable.hongxing;
    private static final int BLACK = R.drawable.heixing;
    private static final int HOLLOW = R.drawable.kongxin;

    @Test
    public void redStarsFirstThenBlackThenHollow() {
        // The helper takes the black count first and the red count second, so one of each gives
        // red, black, hollow.
        assertArrayEquals(new int[]{RED, BLACK, HOLLOW}, stars(1, 1));
        assertArrayEquals(new int[]{BLACK, BLACK, HOLLOW}, stars(2, 0));
        // The red count alone exceeds three, so red fills every slot and no black star fits.
        assertArrayEquals(new int[]{RED, RED, RED}, stars(50, 146));
        // Two red stars take the first two slots, and of the five black stars only one fits in the
        // last.
        assertArrayEquals(new int[]{RED, RED, BLACK}, stars(5, 2));
        // Negative counts draw no star of either colour.
        assertArrayEquals(new int[]{HOLLOW, HOLLOW, HOLLOW}, stars(-1, -2));
    }

    private static int[] stars(int black, int red) {
        Application app = ApplicationProvider.getApplicationContext();
        ImageView[] views = {new ImageView(app), new ImageView(app), new ImageView(app)};
        RankUtils.intBRstar(app, views[0], views[1], views[2], black, red);
        int[] ids = new int[3];
        for (int i = 0; i < 3; i++) {
            // Robolectric's drawable shadow records the resource each drawable was created from,
            // which is how the three slots are told apart.
            ids[i] = shadowOf(views[i].getDrawable()).getCreatedFromResId();
        }
        return ids;
    }
}
