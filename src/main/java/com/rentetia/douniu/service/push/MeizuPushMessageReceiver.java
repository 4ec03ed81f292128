/*
 * Receives Meizu push SDK callbacks, and most of them only log. Registration stores the push id
 * and hands it to ThirdPushTokenMgr and then TIM, and the notification builder gets the app icon
 * for the status bar. A clicked notification's self-defined JSON picks a chat, a group detail or a
 * generic detail jump through PushJumpUtil.
 */
package com.rentetia.douniu.service.push;

import android.content.Context;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.ThirdPushTokenMgr;
import com.rentetia.douniu.utils.jump.PushJumpUtil;
import com.rentetia.util.SpTools;

import java.util.Arrays;
import java.util.Map;

public class MeizuPushMessageReceiver extends MzPushMessageReceiver {
    private static final String TAG = MeizuPushMessageReceiver.class.getSimpleName();
    /**
     * groupId is not cleared between clicks, so once a click sets it, later clicks on the same
     * receiver instance also take the group jump.
     */
    private String groupId;
    private String groupTittle;
    @Override
    public void onMessage(Context context, String s) {
        LogUtils.e(TAG,"魅族【onMessage】"+s);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtils.e(TAG,"魅族【onRegister】"+s);
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        LogUtils.e(TAG,"魅族【onUnRegister】"+b);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // The builder's current settings are logged before the status bar icon is replaced.
        LogUtils.e(TAG,"魅族【onUpdateNotificationBuilder】"+pushNotificationBuilder.getmNotificationsound()+"  "+
                pushNotificationBuilder.getmLargIcon()+"  "+pushNotificationBuilder.getmNotificationDefaults()+"  "+pushNotificationBuilder.getmNotificationFlags()
                +"  "+pushNotificationBuilder.getmStatusbarIcon()+"  "+ Arrays.toString(pushNotificationBuilder.getmVibratePattern()));
        //设置通知栏的小图标
        pushNotificationBuilder.setmStatusbarIcon(R.mipmap.ic_launcher);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        LogUtils.e(TAG,"魅族【onPushStatus】"+pushSwitchStatus.toString());
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The push id is saved under "meiZuPushId" and then set on the manager before
        // setPushTokenToTIM is called.
        SpTools.setString(context, "meiZuPushId",registerStatus.getPushId() );
        LogUtils.e(TAG,"魅族【onRegisterStatus】"+registerStatus.toString());
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerStatus.getPushId());
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        LogUtils.e(TAG,"魅族【onUnRegisterStatus】"+unRegisterStatus.toString());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        LogUtils.e(TAG,"魅族【onSubTagsStatus】"+subTagsStatus.toString());
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        LogUtils.e(TAG,"魅族【onSubAliasStatus】"+subAliasStatus.toString());
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        LogUtils.e(TAG,"魅族【onNotificationArrived】"+mzPushMessage.toString());
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // The self-defined content is expected to be a JSON object of string fields.
        String selfDefineContentString = mzPushMessage.getSelfDefineContentString();
        LogUtils.e(TAG,"onNotificationMessageClicked:---"+selfDefineContentString);
        // Gson returns null for a null or empty content string, and the click then does nothing.
        Map<String,String> jsonToMap=new Gson().fromJson(selfDefineContentString, Map.class);
        if(jsonToMap==null){
            return;
        }
        // The type used for routing is read from sm_type, while sx_ub_id and id keep their own
        // names.
        String sm_type_=jsonToMap.get("sm_type");
        String sx_ub_id_=jsonToMap.get("sx_ub_id");
        String id_=jsonToMap.get("id");
        String ext =jsonToMap.get("ext");
        // groupId in this log is the value left from an earlier click, since this click sets it
        // only below.
        LogUtils.e(TAG,"onNotificationMessageClicked:--- sx_ub_id----"+sx_ub_id_+"sm_type----"+sm_type_+"id----"+id_+"groupid ----"+groupId);

        // Only a JSON ext is read as a chat; a null ext or "groupId#title" falls through to the group or detail jump.
        CustomTIMOfflineInfoBean offlineInfoBean =ext != null && ext.startsWith("{") ? new Gson().fromJson(ext, CustomTIMOfflineInfoBean.class) : null;
        if(offlineInfoBean!=null&& !TextUtils.isEmpty(offlineInfoBean.chatId)){
            PushJumpUtil.jumpTIMChatActivity(context,offlineInfoBean);
            return;
        }
        if(ext!=null){
            // "88#Stocks" gives groupId "88" and title "Stocks"; any other part count leaves
            // groupId as it was.
            String[] tags = ext.split("#");
            if(tags.length==2){
                groupId = tags[0];
                groupTittle =tags[1];
            }
        }
        // A set groupId wins and opens the group detail under a fixed title; otherwise sx_ub_id,
        // sm_type and id choose the detail screen.
        if(groupId!=null){
            PushJumpUtil.jumpToDetail(context,groupId,"金股池操作提醒");
        }else{
            PushJumpUtil.jumpToDetail(context,sx_ub_id_,sm_type_,id_);
        }
        LogUtils.e(TAG,"魅族【onNotificationClicked】"+mzPushMessage.toString());
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        LogUtils.e(TAG,"魅族【onNotificationDeleted】"+mzPushMessage.toString());
    }
}
