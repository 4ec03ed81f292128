package com.rentetia.douniu.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double clicks.
 */
public class SingleClickUtils {

    /**
     * Minimum time between two accepted clicks, in milliseconds.
     */
    public static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when at least MIN_CLICK_INTERVAL ms have passed since the last accepted click (always
     * for the first click), and that click becomes the last accepted one. A refused click does not
     * move the timer. If the clock reads earlier than the last accepted click, the click is taken.
     */
    public static synchronized boolean isFirstClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        if (elapsed >= 0 && elapsed < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
