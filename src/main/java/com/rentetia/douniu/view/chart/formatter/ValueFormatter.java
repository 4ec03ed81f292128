/*
 * Formats a value as text with two decimal places.
 */
package com.rentetia.douniu.view.chart.formatter;

import com.rentetia.douniu.view.chart.impl.IValueFormatter;

public class ValueFormatter implements IValueFormatter{

    @Override
    public String format(float value){
        return String.format("%.2f",value);
    }

}
