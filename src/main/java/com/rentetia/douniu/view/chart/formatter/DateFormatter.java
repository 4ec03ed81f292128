package com.rentetia.douniu.view.chart.formatter;

import com.rentetia.douniu.view.chart.impl.IDateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates under a K-line chart, e.g. 2024-05-20; an unknown date gives "".
 */
public class DateFormatter implements IDateTimeFormatter {

    @Override
    public String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
