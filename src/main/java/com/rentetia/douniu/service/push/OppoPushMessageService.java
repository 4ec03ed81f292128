/*
 * Receives OPPO push callbacks for command, app and SPT data messages. Each one is passed to the
 * PushService superclass and then logged with a line numbered by message kind.
 */
package com.rentetia.douniu.service.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.freeds.tool.LogUtils;

/**
 * oppo 推送消息服务
 */
public class OppoPushMessageService extends PushService {

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        LogUtils.e("oppo推送"+"-------------processMessage1");
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        appMessage.getContent();
        LogUtils.e("oppo推送"+"-------------processMessage2");
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // Unlike the other two handlers, this one passes the application context to the superclass
        // instead of the caller's context.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        sptDataMessage.getContent();
        LogUtils.e("oppo推送"+"-------------processMessage3");
    }
}
