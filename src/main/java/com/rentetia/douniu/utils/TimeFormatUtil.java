/*
 * Turns a count of seconds into a zero-padded HH:MM:SS string. It also nests a Gson helper that
 * reads a JSON string into a BaseResultNew whose generic payload is the given class.
 */
package com.rentetia.douniu.utils;

import com.google.gson.Gson;
import com.rentetia.douniu.base.BaseResultNew;
import com.rentetia.douniu.bean.ParameterizedTypeImpl;

public class TimeFormatUtil {
    public static String getTime(int seconds) {
        if (seconds<60){
            return "00:00:"+formatInt(seconds);
        } else if (seconds >= 60 && seconds < 3600) {
            int minte = seconds / 60;
            return "00:"+formatInt(minte)+":"+formatInt(seconds - minte * 60);
        } else {
            // Example: 3725 seconds gives hor 1, then minte (3725 - 3600) / 60 = 2, with 5 seconds
            // left over, so "01:02:05". Counts of 100 hours or more print unpadded.
            int hor = seconds / 3600;
            int minte = (seconds - hor * 3600) / 60;
            return formatInt(hor)+":"+formatInt(minte) + ":"
                    + formatInt((seconds - hor * 3600 - minte * 60));

        }
    }

    /**
     * 个位补0
     */
    public static String formatInt(int var){
        // Only values below 10 get the leading "0": 7 becomes "07", while 42 stays "42".
        if (var<10){
            return "0"+var;
        }
        return String.valueOf(var);
    }

    public static class GsonUtil {
        public static <T> BaseResultNew<T> fromJsonByType(String jsonStr,
                                                          Class<T> clazz) {
            ParameterizedTypeImpl type = new ParameterizedTypeImpl(
                    BaseResultNew.class, clazz);
            Gson gson = new Gson();
            return gson.fromJson(jsonStr, type);
        }
    }
}
