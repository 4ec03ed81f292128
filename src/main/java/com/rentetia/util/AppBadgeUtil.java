/*
 * Saves an unread badge count and, on Huawei devices, pushes it to the launcher icon badge.
 * setBadge first stores the count through SpTools together with the given app version. It then
 * switches on the lowercased device manufacturer. Only the huawei case acts, so on other brands
 * the count is just stored. The Huawei path sends a bundle to the launcher's content provider and
 * logs any failure instead of throwing it.
 */
package com.rentetia.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.rentetia.base.BaseApplication;

public class AppBadgeUtil {

    private static final String TAG = "AppBadgeUtil";
    private static final String NOTIFICATION_CHANNEL = "me.leolin.shortcutbadger.example";

    public static void setBadge(Context context, int badgeNum, int appVersion) {
        SpTools.setInt2(context, "app_badge_unread_num", badgeNum, appVersion);
        // The lowercasing matches the all-lowercase constants in ConstantValue.Manufeaturer; with
        // no default branch, unmatched manufacturers fall through silently.
        switch (DeviceInforUtil.getDeviceManufacturer().toLowerCase()) {
            case ConstantValue.Manufeaturer.huawei:
                setHuaweiBadge(badgeNum);
                break;
        }
    }

    /**
     * 华为角标
     */
    public static void setHuaweiBadge(int badgeNum) {
        LogUtils.e("TAG", "AppBadgeUtil--------setHuaweiBadge---------" + badgeNum);
        LogUtils.e("TAG", "AppBadgeUtil--------setHuaweiBadge---------" + AppInforUtil.getPackageName(AppContext.getAppContext()));
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", AppInforUtil.getPackageName(AppContext.getAppContext()));
            bundle.putString("class", "com.rentetia.douniu.activity.MainActivity");
            bundle.putInt("badgenumber", badgeNum);
            // The bundle names the package, a fixed activity class and the count; an exception
            // from this call is caught below and only logged.
            BaseApplication.getApp().getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge",
                    null,
                    bundle);
        } catch (Exception e) {
            LogUtils.e("TAG", "AppBadgeUtil--------setHuaweiBadge---------" + e.getMessage());
        }

    }
}
