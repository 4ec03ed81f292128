package com.rentetia.douniu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A second click within MIN_CLICK_INTERVAL is refused, and a refused click does not restart the wait. */
@RunWith(RobolectricTestRunner.class)
public class SingleClickUtilsTest {

    @Test
    public void clicksWithinTheIntervalAreRefused() {
        // well past any click an earlier test made (the clock starts again with each test, the last click stays)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        assertTrue(SingleClickUtils.isFirstClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(SingleClickUtils.isFirstClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(399));
        assertFalse(SingleClickUtils.isFirstClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue("1000 ms after the accepted click, counting the refused ones", SingleClickUtils.isFirstClick());
    }
}
