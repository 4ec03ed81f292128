/*
 * Receives Xiaomi push callbacks for pass-through messages, notification arrivals and clicks,
 * command results and registration results. Each callback records the message's topic or alias, or
 * the argument of a successful command, into instance fields, and every callback writes those
 * fields to the log. A notification click reads the message extras and routes to a screen through
 * PushJumpUtil. It opens a chat screen when ext holds a JSON payload with a chat id, otherwise a
 * detail screen keyed by group id or by the sx_ub_id, sm_type and id extras. A successful
 * registration saves the registration id in preferences and hands it to ThirdPushTokenMgr, which
 * then passes it on to TIM.
 */
package com.rentetia.douniu.service.push;

import android.content.Context;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.rentetia.douniu.moudle.askanswer.TimRingVibrateHelper;
import com.rentetia.douniu.utils.ThirdPushTokenMgr;
import com.rentetia.douniu.utils.jump.PushJumpUtil;
import com.rentetia.util.SpTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private final String TAG = "MiPushMessageReceiver";
    /**
     * Holds the registration id from the last successful register command, whether it arrived
     * through onCommandResult or onReceiveRegisterResult.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private TimRingVibrateHelper mRingVibrateHelper;

    /**
     * These routing values are copied from the extras map. A key missing from a message leaves the
     * value from an earlier call on this instance in place.
     */
    private String sx_ub_id;
    private String sm_type;
    private String id;
    /**
     * Set only when ext splits on # into exactly two parts. A non-null value makes a click route
     * by group instead of by sx_ub_id, and nothing in this class clears it once set.
     */
    private String groupId;
    private String groupTittle;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.e("MiPushMessageReceiver","onNotificationMessage    onReceivePassThroughMessage is called. " + message.toString());
        LogUtils.e("MiPushMessageReceiver", getSimpleDate() + " " + message.getContent());
        SpTools.getInt2(context, "app_badge_unread_num", 0);

        // Topic takes priority over alias: when a message carries both, only mTopic is updated.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        LogUtils.e("MiPushMessageReceiver","regId: " + mRegId + " | topic: " + mTopic + " | alias: " + mAlias + " | account: "
                + mAccount + " | starttime: " + mStartTime + " | endtime: " + mEndTime);


    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.e("MiPushMessageReceiver", "onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        // Extras are scanned by key, so their order does not matter. The exception is an ext
        // holding a chat payload, which returns from inside the loop and leaves any keys not yet
        // visited unread.
        Map<String, String> map = message.getExtra();
        for (String key : map.keySet()) {
            if (key.equals("sx_ub_id")) {
                sx_ub_id = map.get(key);
            } else if (key.equals("sm_type")) {
                sm_type = map.get(key);
            } else if (key.equals("id")) {
                id = map.get(key);
            } else if (key.equals("ext")) {
                String ext = map.get(key);
                LogUtils.e("TAG","MiPushMessageReceiver-----------Push-------------" + ext);

                // A JSON ext is first parsed as a chat payload. A non-empty chatId opens the chat and
                // returns at once, which skips both the group split and the detail jump below.
                CustomTIMOfflineInfoBean customTIMOfflineInfoBean = ext.startsWith("{") ? new Gson().fromJson(ext, CustomTIMOfflineInfoBean.class) : null;
                if (null !=customTIMOfflineInfoBean&& !TextUtils.isEmpty(customTIMOfflineInfoBean.chatId)) {
                    PushJumpUtil.jumpTIMChatActivity(context, customTIMOfflineInfoBean);
                    return;
                }
                // ext 格式为 "groupId#groupTittle"
                String[] split = ext.split("#");
                if(split.length==2){
                    groupId = split[0];
                    groupTittle = split[1];
                }


            }
        }
        // The group route takes precedence and is passed a fixed title string. On the other route,
        // sx_ub_id, sm_type and id may be null, or left over from earlier calls, if their keys
        // were absent.
        if (groupId != null) {
            PushJumpUtil.jumpToDetail(context, groupId, "金股池操作提醒");
        } else {
            PushJumpUtil.jumpToDetail(context, sx_ub_id, sm_type, id);
        }
        LogUtils.e("MiPushMessageReceiver","onNotificationMessageClicked:--- " + "sx_ub_id----"+sx_ub_id + "sm_type----"+sm_type +"id----"+ id+ "groupId----"+ groupId+ "groupTittle----"+ groupTittle);
        LogUtils.e("MiPushMessageReceiver","regId: " + mRegId + " | topic: " + mTopic + " | alias: " + mAlias + " | account: "
                + mAccount + " | starttime: " + mStartTime + " | endtime: " + mEndTime);


    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.e("MiPushMessageReceiver", "onNotificationMessageArrived is called. " + message.toString());
        LogUtils.e("MiPushMessageReceiver", getSimpleDate() + " " + message.getContent());

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        LogUtils.e("MiPushMessageReceiver", "------onNotificationMessageArrived-------" + "regId: " + mRegId + " | topic: " + mTopic + " | alias: " + mAlias + " | account: " + mAccount + " | starttime: " + mStartTime + " | endtime: " + mEndTime);


        LogUtils.e("TAG","MiPushMessageReceiver-------------------------");
        // Starts empty so the log lines show a blank value when the message has no ringtone key.
        String ringtone="";
        Map<String, String> map = message.getExtra();
        for (String key : map.keySet()) {
            if (key.equals("sx_ub_id")) {
                sx_ub_id = map.get(key);
                LogUtils.e("TAG","MiPushMessageReceiver----------ringtone1------------" + sx_ub_id);

            } else if (key.equals("sm_type")) {
                sm_type = map.get(key);
                LogUtils.e("TAG","MiPushMessageReceiver----------ringtone2------------" + sm_type);

            }else if (key.equals("ringtone")) {
                 ringtone = map.get(key);

                LogUtils.e("TAG","MiPushMessageReceiver----------ringtone3------------" + ringtone);
                // Ringing starts only when the ringtone key exists and a helper is present. The
                // ringtone value itself is only logged.
                if(mRingVibrateHelper!=null){
                    mRingVibrateHelper.initLocalCallRinging();
                }
            }
            // These run once per extras key and show the values gathered so far in the loop.
            LogUtils.e("TAG","MiPushMessageReceiver----------ringtone11------------" + sx_ub_id);
            LogUtils.e("TAG","MiPushMessageReceiver----------ringtone22------------" + sm_type);
            LogUtils.e("TAG","MiPushMessageReceiver----------ringtone33------------" + ringtone);
        }
        LogUtils.e("MiPushMessageReceiver","onNotificationMessageArrived:--- " + "sx_ub_id----"+sx_ub_id + "sm_type----"+sm_type +"id----"+ id+ "groupId----"+ groupId+ "groupTittle----"+ groupTittle);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.e("MiPushMessageReceiver","onNotificationMessage   onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The argument list may be null or short. Missing positions become null instead of
        // throwing; a register result with one argument gives cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        LogUtils.e("MiPushMessageReceiver","cmd: " + command + " | arg1: " + cmdArg1 + " | arg2: " + cmdArg2 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        // Each branch updates its field only when the result code is 0, the success code, so a
        // failed command keeps the earlier value. Unset commands also store their first argument,
        // so after an unset the field holds that argument rather than being cleared.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        LogUtils.e("MiPushMessageReceiver","regId: " + mRegId + " | topic: " + mTopic + " | alias: " + mAlias + " | account: "
                + mAccount + " | starttime: " + mStartTime + " | endtime: " + mEndTime);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.e("MiPushMessageReceiver","onNotificationMessage   onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        LogUtils.e("MiPushMessageReceiver","cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // The id is also saved in preferences under the key mRegId, so it is kept beyond
                // this receiver instance.
                SpTools.setString(context, "mRegId", cmdArg1);


            }
        }
        LogUtils.e("MiPushMessageReceiver","regId: " + mRegId + " | topic: " + mTopic + " | alias: " + mAlias + " | account: "
                + mAccount + " | starttime: " + mStartTime + " | endtime: " + mEndTime);
        // Runs whether or not registration succeeded, so on failure it passes whatever mRegId
        // already held, which may be null. The token is stored on the singleton before the call
        // that sends it to TIM.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();




    }


    /**
     * Formats the current time as month-day plus 12-hour time with no AM/PM marker. For example,
     * 14:05:09 on March 3 prints as 03-03 02:05:09. It is used only in log lines.
     */
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }




}
