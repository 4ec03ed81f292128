/*
 * Two integer style codes, GAP and CONTINUOUS, for a round progress bar.
 */
package com.rentetia.ui.progressbar;

public class RoundProgressBarStyle {
    public static final int GAP  = 1;
    public static final int CONTINUOUS = 2;
}
