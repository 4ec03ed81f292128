package com.rentetia.douniu.view.chart;

/**
 * The minute points of a time-share chart (MTrendView), held the same way as K-line points: a
 * point for a time already held replaces it, later times are added at the end.
 */
public class MChartAdapter extends KChartAdapter {
}
