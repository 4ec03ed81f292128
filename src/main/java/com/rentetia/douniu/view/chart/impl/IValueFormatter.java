/*
 * Turns a float value into the text shown on a chart.
 */
package com.rentetia.douniu.view.chart.impl;

public interface IValueFormatter {
    String format(float value);
}
