/*
 * Receives JPush SDK callbacks for an opened notification and a multi-action click; each one only
 * logs and then leaves the handling to the JPushMessageReceiver base class.
 */
package com.rentetia.douniu.service.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.freeds.tool.LogUtils;

/**
 * 描述：极光推送的广播接收者类
 */
public class JiGuangPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JiGuangPushReceiver";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Logging comes before super, so the entry is written before the base class acts.
        LogUtils.e("TAG",TAG+"-----onNotifyMessageOpened-------");
        super.onNotifyMessageOpened(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.e("TAG",TAG+"-----onMultiActionClicked-------");
        super.onMultiActionClicked(context, intent);
    }

}
