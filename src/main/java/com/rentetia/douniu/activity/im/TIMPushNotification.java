/*
 * Posts a system notification for each new IM message while the app is in the background, skipping
 * messages from the open chat and from the user's own id. enterBackground registers
 * messageListener. For each message, the listener reads the offline-push extension, or else a
 * custom element's extension, as JSON into CustomTIMOfflineInfoBean. It then takes the sender name
 * from the bean's title or from the friend list and passes it to showNotification. setChattingId
 * stores the open chat's id in static state that the listener checks.
 */
package com.rentetia.douniu.activity.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.utils.jump.PushJumpUtil;

import java.util.List;

/**
 * 应用进入后台后，为收到的新消息显示通知
 */
public class TIMPushNotification {
    private static final String TAG = "TIMPushNotification";
    /**
     * Incremented for each notification so each one gets its own id and none replaces an earlier
     * one.
     */
    private static int NOTIFY_ID = 1;
    /**
     * Gives each PendingIntent a distinct request code, so FLAG_UPDATE_CURRENT does not overwrite
     * the intent of a notification already shown.
     */
    private static int REQUEST_ID = 1;

    /**
     * Looked up on the first notification and reused after that.
     */
    private static NotificationManager notifManager = null;
    private static String chattingId; // 当前正在聊天的人的id

    private static TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (final TIMMessage message:list) {
                message.getElementCount();
                message.getCustomStr();
                TIMMessageOfflinePushSettings timMessageOfflinePushSettings = message.getOfflinePushSettings();
                if (timMessageOfflinePushSettings == null) {//获取推送设置失败
                    continue;
                }
                // Any exception while decoding a message or looking up its sender, such as a
                // missing extension or unparsable JSON, is caught below, and only that message is
                // skipped.
                try {
                    byte[] ext = timMessageOfflinePushSettings.getExt();
                    // 推送设置里没有扩展字段时，从自定义消息元素中取
                    if (ext == null || ext.length == 0) {
                        // If there are several custom elements, the extension of the last one is
                        // used.
                        for (int i = 0; i < message.getElementCount(); i++) {
                            if(message.getElement(i) instanceof  TIMCustomElem){
                                ext = ((TIMCustomElem)message.getElement(i)).getExt();
                            }
                        }
                    }
                    // The extension bytes are read as UTF-8 JSON matching
                    // CustomTIMOfflineInfoBean, the type CustomShowCommonLanguageFragment fills
                    // when it sends a phrase.
                    String extString = new String(ext,"utf-8");
                    LogUtils.e("TAG","TIMPushNotification"+"--------extString--------"+extString);

                    Log.e(TAG, "onNewMessages: " + extString);
                    CustomTIMOfflineInfoBean customDemoOfflineInfoBean =
                            new Gson().fromJson(
                                    extString, CustomTIMOfflineInfoBean.class);

                    if ((customDemoOfflineInfoBean != null && chattingId != null && chattingId.equals(customDemoOfflineInfoBean.chatId)) // 正在聊天中
                            || (customDemoOfflineInfoBean != null && TIMManager.getInstance().getLoginUser().equals(customDemoOfflineInfoBean.chatId))){ // 发送给自己的
                        continue;
                    }
                    // The jump intent is built once, before the sender is named, and every branch
                    // below uses it.
                    Intent intent = PushJumpUtil.createJumpTIMChatIntent(AppApplication.getAppContext(),customDemoOfflineInfoBean);

                    // A bullRoles of 0 uses the title carried in the message; any other value
                    // names the sender through the friend relation instead, so a phrase sent with
                    // bullRoles 3 takes the friend lookup.
                    if (customDemoOfflineInfoBean.bullRoles == 0){
                        showNotification(message, intent, customDemoOfflineInfoBean.title);
                    }else {
                        // When queryFriend finds no friend, the friend list is fetched and the
                        // notification is posted from its callback.
                        TIMFriend timFriend = TIMFriendshipManager.getInstance().queryFriend(customDemoOfflineInfoBean.chatId);
                        if (null != timFriend){
                            // 优先备注，其次昵称，都为空时用默认名称
                            String name = "示例应用";
                            if (!TextUtils.isEmpty(timFriend.getRemark())) {
                                name = timFriend.getRemark();
                            } else if (!TextUtils.isEmpty(timFriend.getTimUserProfile().getNickName())) {
                                name = timFriend.getTimUserProfile().getNickName();
                            }
                            showNotification(message, intent, name);
                        }else {
                            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                                // If the friend-list fetch fails, no notification is posted for
                                // this message.
                                @Override
                                public void onError(int i, String s) {
                                }

                                @Override
                                public void onSuccess(List<TIMFriend> timFriends) {
                                    for (TIMFriend timFriend:timFriends) {
                                        if (timFriend.getIdentifier().equals(customDemoOfflineInfoBean.chatId)){
                                            String name = "示例应用";
                                            if (!TextUtils.isEmpty(timFriend.getRemark())) {
                                                name = timFriend.getRemark();
                                            } else if (!TextUtils.isEmpty(timFriend.getTimUserProfile().getNickName())) {
                                                name = timFriend.getTimUserProfile().getNickName();
                                            }
                                            showNotification(message, intent, name);
                                            return;
                                        }
                                    }
                                    // A sender who is not in the friend list still gets a
                                    // notification, under the default name.
                                    showNotification(message, intent, "示例应用");

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    };

    /**
     * Builds the body from the first element only: text is used as it is, and image, video and
     * sound become bracketed placeholders. Any other type leaves the text empty, so no
     * notification is posted.
     */
    private static void showNotification(TIMMessage message, Intent intent, String senderName) {
        String text = "";
        TIMElem elem = null;
        if (message.getElement(0) != null) {
            elem = message.getElement(0);

            switch (elem.getType()) {
                case Text:
                    text = ((TIMTextElem)elem).getText();
                    break;
                case Image:
                    text = "[图片]";
                    break;
                case Video:
                    text = "[视频]";
                    break;
                case Sound:
                    text = "[语音]";
                    break;
                default:
                    break;
            }
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (notifManager == null) {
            notifManager =(NotificationManager) AppApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // 没有跳转意图时默认打开主页
        if(intent == null) {
            // With no jump intent, tapping the notification opens MainActivity, reusing an
            // existing instance from the task instead of stacking a new one.
            intent = new Intent(AppApplication.getAppContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;

        // From Android 8.0 a notification needs a channel, so channel_id is created once with high
        // importance and vibration, and later calls find it and reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifManager.getNotificationChannel("channel_id") == null) {
                NotificationChannel channel = new NotificationChannel("channel_id", "Channel Title", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);

                // 必须在这里设置震动的规律，否则无效
                channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400 });

                notifManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(AppApplication.getAppContext(), "channel_id");
            pendingIntent = PendingIntent.getActivity(AppApplication.getAppContext(), REQUEST_ID++, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentTitle(senderName)    // required
                    .setSmallIcon(R.mipmap.ic_launcher)   // required
                    .setContentText(text) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker("您收到了一条消息")
                    .setVibrate(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400 });
        } else {
            // Android 8.0 以下不需要通知渠道
            builder = new NotificationCompat.Builder(AppApplication.getAppContext(), "channel_id");
            pendingIntent = PendingIntent.getActivity(AppApplication.getAppContext(), REQUEST_ID++, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Below 8.0 there is no channel, so high priority is set on the notification itself to
            // match the channel's high importance.
            builder.setContentTitle(senderName)    // required
                    .setSmallIcon(R.mipmap.ic_launcher)   // required
                    .setContentText(text) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker("您收到了一条消息")
                    .setVibrate(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400 })
                    .setPriority(Notification.PRIORITY_HIGH);
        }

        notifManager.notify(NOTIFY_ID++, builder.build());
    }

    /**
     * Adds up the unread counts of all conversations for the background call, then switches the IM
     * session to background mode.
     */
    public static void enterBackground() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        long c2cUnread = 0;
        for (TIMConversation timConversation:list) {
            c2cUnread += timConversation.getUnreadMessageNum();
        }

        TIMBackgroundParam param = new TIMBackgroundParam();
        // The long total is narrowed to int because the parameter takes an int.
        param.setC2cUnread((int)c2cUnread);

        TIMManager.getInstance().doBackground(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e(TAG,"doBackground err = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess() {
                // Removing before adding keeps exactly one registration even when the app goes to
                // the background repeatedly.
                TIMManager.getInstance().removeMessageListener(messageListener);
                TIMManager.getInstance().addMessageListener(messageListener);
                LogUtils.e(TAG,"doBackground success");
            }
        });
    }

    /**
     * Stores the id of the open chat so its messages raise no notification; passing null turns
     * this check off.
     */
    public static void setChattingId(String sender) {
        chattingId = sender;
    }
}
