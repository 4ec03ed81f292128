/*
 * Static helpers for data-center screens: they colour a TextView by a "-1"/"1" flag, show a dash
 * placeholder for empty text, and preselect a DatePicker from a date string that is never later
 * than a given Calendar.
 */
package com.rentetia.douniu.moudle.datacenter.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.rentetia.douniu.R;
import com.rentetia.util.StringUtils;

import java.util.Calendar;

public class ModuleUtils {

    /**
     * "-1" maps to the green sell colour and "1" to the red buy colour; any other value, null
     * included, falls back to black.
     */
    public static void setViewColor(Context context, TextView textView,String str){
        if ("-1".equals(str)) {
            textView.setTextColor(context.getResources().getColor(R.color.sellGreenColor));
        } else if ("1".equals(str)) {
            textView.setTextColor(context.getResources().getColor(R.color.buyRedColor));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public static String showLineIfDataNull(String str) {
        // Both null and "" yield the "----" placeholder.
        return TextUtils.isEmpty(str) ? "----" : str;
    }

    /**
     * age must not be null; the picker lands on the calendar's own day when age is empty, longer
     * than 10 characters, or splits into a date after that day.
     */
    public static void isExist(String age, DatePicker datePicker, Calendar calendar) {
        if (age.length() > 10){
            // Calendar.MONTH counts from 0, so +1 gives the 1-based month the picker takes; every
            // comparison below uses the same shift.
            datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
            return;
        }
        if ("".equals(age)) {
            datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
        } else {
            int year = StringUtils.splitBirthday(age, 0);
            int month = StringUtils.splitBirthday(age, 1);
            int day = StringUtils.splitBirthday(age, 2);
            // Checks year, then month, then day, so a later year alone is enough to clamp to the
            // calendar's day.
            if (year > calendar.get(Calendar.YEAR)){
                datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
            }else if (year == calendar.get(Calendar.YEAR) && month > calendar.get(Calendar.MONTH)+1){
                datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
            }else if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH)+1 && day > calendar.get(Calendar.DATE)){
                datePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE));
            }else {
                datePicker.setSelectedItem(year, month, day);
            }
        }
    }
}
