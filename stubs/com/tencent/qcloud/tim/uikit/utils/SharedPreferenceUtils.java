/* Stand-in for TUIKit's SharedPreferenceUtils (com.tencent.qcloud.tim.uikit.utils): lists stored as JSON. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferenceUtils {
    public static <T> boolean putListData(SharedPreferences sp, String key, List<T> list) {
        return sp.edit().putString(key, new Gson().toJson(list)).commit();
    }

    public static <T> List<T> getListData(SharedPreferences sp, String key, Class<T> cls) {
        String json = sp.getString(key, null);
        List<T> list = null;
        if (json != null) {
            try {
                list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            } catch (RuntimeException e) {
                TUIKitLog.e("SharedPreferenceUtils", "unreadable list under " + key + ": " + e);
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }
}
