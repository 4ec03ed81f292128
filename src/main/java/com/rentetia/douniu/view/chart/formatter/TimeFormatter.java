package com.rentetia.douniu.view.chart.formatter;

import com.rentetia.douniu.view.chart.impl.IDateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Minute times of a time-share chart, e.g. 09:30; an unknown time gives "".
 */
public class TimeFormatter implements IDateTimeFormatter {

    @Override
    public String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }
}
