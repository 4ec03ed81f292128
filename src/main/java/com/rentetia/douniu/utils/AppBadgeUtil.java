package com.rentetia.douniu.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.util.AppContext;
import com.rentetia.util.SpTools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Writes the app's unread count and shows it on the launcher icon.
 */
public class AppBadgeUtil {
    private static final String TAG = "AppBadgeUtil";
    private static final String NOTIFICATION_CHANNEL="me.leolin.shortcutbadger.example";

    /**
     * The count is saved to preferences before any launcher call, so it is stored even on devices
     * that get no badge. The manufacturer is lower-cased, so "HUAWEI" matches "huawei".
     */
    public static void setBadge(Context context,int unReadNum,int type){
        SpTools.setInt2(context,"app_badge_unread_num",unReadNum,type);


        String deviceMan = DeviceInforUtil.getDeviceManufacturer().toLowerCase();
        LogUtils.e("TAG","AppBadgeUtil----------unReadNum----------" + "deviceMan=" +deviceMan+"----"+unReadNum);

        // 目前只有华为设置角标
        switch (deviceMan){
            case "xiaomi":
                break;
            case "huawei":
                setHuaweiBadge(unReadNum);

                break;
            case "samsung":
                break;
            default:
                break;

        }



    }



    /**
     * Posts a notification carrying the count. The message count is set through reflection, and
     * any reflection failure is swallowed, so the notification is still posted without it.
     */
    private static void setBadgeNumberSamsung(Context context,int badgeCount) {
        // 如果API level高于26（安卓8.0），引入了Notification Channel机制，每个通知必须指定属于一个channel。
        NotificationManager mManager = (NotificationManager) AppApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(context)
                .setContentTitle("应用消息")
                .setContentText("您有"+badgeCount+"条未读消息")
                .setSmallIcon(R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification needs an existing channel. Creating the same channel id
            // again is allowed, so repeated calls do not fail here.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, "ShortcutBadger Sample",
                            NotificationManager.IMPORTANCE_DEFAULT);
            mManager.createNotificationChannel(channel);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL);
        }
        Notification mNotification = mBuilder.build();
        try {
            Field field = mNotification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(mNotification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badgeCount);
        } catch (Exception e) {

        }
        // A fixed id means each call replaces the previous badge notification instead of adding
        // another.
        mManager.notify(3, mNotification);
    }

    /**
     * 华为设置角标
     * @param number 角标数字
     */
    public static void setHuaweiBadge(int number) {
        LogUtils.e("TAG","AppBadgeUtil--------setHuaweiBadge---------"+ number);
        LogUtils.e("TAG","AppBadgeUtil--------setHuaweiBadge---------"+ (new MainActivity().getClass().getName()));

        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", AppInforUtil.getPackageName(AppContext.getAppContext()));
            bundle.putString("class", new MainActivity().getClass().getName());
            bundle.putInt("badgenumber", number);
            AppApplication.getApp().getContentResolver()
                    .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
            LogUtils.e("TAG","AppBadgeUtil--------setHuaweiBadge---------"+  e.getMessage().toString());
        }
    }

    /**
     * Posts notification id 4 with setNumber. On Xiaomi it also sets the message count through
     * reflection.
     */
    public static void setBadgeNumberMiui(int badgeCount) {
        LogUtils.e("TAG","AppBadgeUtil--------setBadgeNumberMiui---------"+ badgeCount);

        NotificationManager mManager = (NotificationManager) AppApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(AppApplication.getAppContext())
                .setContentTitle("应用消息")
                .setContentText("您有"+badgeCount+"条未读消息")
                .setLargeIcon(BitmapFactory.decodeResource(AppApplication.getAppContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher_round).setAutoCancel(true)
                .setChannelId("badge")//设置channelId
                .setNumber(badgeCount)
                .setBadgeIconType(Notification.BADGE_ICON_SMALL);
        // 如果API level高于26（安卓8.0），引入了Notification Channel机制，每个通知必须指定属于一个channel。
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, "ShortcutBadger Sample",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mManager.createNotificationChannel(channel);
            // On API 26 and above this replaces the "badge" channel id set in the builder chain.
            mBuilder.setChannelId(NOTIFICATION_CHANNEL);
        }

        Notification mNotification = mBuilder.build();
        // 适配小米app启动图标未读消息通知
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            try {
                Field field = mNotification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(mNotification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, badgeCount);
            } catch (Exception e) {

            }
        }
        // 显示通知
        mManager.notify(4, mNotification);
    }
}
