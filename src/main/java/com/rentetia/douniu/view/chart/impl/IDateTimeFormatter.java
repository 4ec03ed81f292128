/*
 * Turns a date into the text shown on a chart.
 */
package com.rentetia.douniu.view.chart.impl;

import java.util.Date;

public interface IDateTimeFormatter {

    String format( Date date);
}
