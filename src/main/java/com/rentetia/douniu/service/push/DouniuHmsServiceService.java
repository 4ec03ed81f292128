/*
 * Handles HMS Push callbacks. A received message's data is a JSON array of one-key objects; it is
 * scanned for routing fields, and the app is sent through PushJumpUtil to a chat, a group detail
 * or a generic detail screen. A new push token is handed to ThirdPushTokenMgr, saved in
 * preferences and posted to the server as the device sign until one upload succeeds. The routing
 * fields and the isFirst flag are instance state, so values carry from one callback to the next on
 * the same service instance.
 */
package com.rentetia.douniu.service.push;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ThirdPushTokenMgr;
import com.rentetia.douniu.utils.jump.PushJumpUtil;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.AppBadgeUtil;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DouniuHmsServiceService extends HmsMessageService {
    /**
     * Cleared only when the server accepts the token upload, so a failed or unanswered upload is
     * sent again on the next onNewToken.
     */
    private boolean isFirst=true;
    /**
     * Routing fields are filled from the message data. Only groupId is reset for each message, so
     * a key missing from a later message leaves the earlier value in place.
     */
    private String  type;
    private String  sx_ub_id;
    private String  id;
    private String  ext;
    private String groupId;
    private String groupTittle;
    private static final String TAG = "DouniuHmsServiceService";
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        LogUtils.e("TAG","DouniuHmsServiceService---onMessageReceived---"+message.toString());
        if (message == null) {
            LogUtils.e(TAG, "Received message entity is null!");
            return;
        }

        LogUtils.i(TAG,"---onMessageReceived---get Data: " + message.getData()
                + "\n getFrom: " + message.getFrom()
                + "\n getTo: " + message.getTo()
                + "\n getMessageId: " + message.getMessageId()
                + "\n getSendTime: " + message.getSentTime()
                + "\n getDataMap: " + message.getDataOfMap()
                + "\n getMessageType: " + message.getMessageType()
                + "\n getTtl: " + message.getTtl()
                + "\n getToken: " + message.getToken());

        Boolean isOfflineMessage = Boolean.valueOf(false);
        if (isOfflineMessage) {
            startWorkManagerJob(message);
        } else {
            processWithin10s(message);
        }
        try {
            // Data must be a JSON array; other text throws JSONException, which is caught below,
            // so no jump happens. For [{"type":"3"},{"id":"12"}], type becomes "3" and id becomes
            // "12".
            JSONArray jsonArray = new JSONArray(message.getData());
            List<String> sxList = new ArrayList();
            groupId = null;
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject object = (JSONObject) jsonArray.get(index);
                // Only the first key of each object is looked at, so an object carrying two fields
                // contributes just one.
                String key = object.keys().next();
                if(key.equals("sx_ub_id")){
                    sx_ub_id =object.getString(key);
                }
                if(key.equals("type")){
                    type =object.getString(key);
                }
                if(key.equals("id")){
                    id =object.getString(key);
                }
                LogUtils.e(TAG, "onEvent， 收到通知附加消息： " + key);
                if(key.equals("ext")){
                    ext =object.getString(key);
                    // A JSON ext with a non-empty chatId goes straight to the chat screen and
                    // returns, skipping later elements and the detail jump below.
                    CustomTIMOfflineInfoBean offlineInfoBean =ext.startsWith("{") ? new Gson().fromJson(ext, CustomTIMOfflineInfoBean.class) : null;
                    if(offlineInfoBean!=null&& !TextUtils.isEmpty(offlineInfoBean.chatId)){
                        PushJumpUtil.jumpTIMChatActivity(AppApplication.getAppContext(),offlineInfoBean);
                        return;
                    }
                    // Otherwise ext is read as groupId#title: "88#Stocks" gives groupId "88", and
                    // any other number of parts leaves groupId as it was.
                    String[] tags = ext.split("#");
                    if(tags.length==2){
                        groupId = tags[0];
                        groupTittle =tags[1];
                    }
                }
            }
            // A group id wins over the sx_ub_id/type/id route, and the group jump uses a fixed
            // title.
            if(groupId!=null){
                PushJumpUtil.jumpToDetail(AppApplication.getAppContext(),groupId,"金股池操作提醒");
            }else{
                PushJumpUtil.jumpToDetail(AppApplication.getAppContext(),sx_ub_id,type,id);
            }
            LogUtils.e(TAG, "onNotificationMessageClicked:--- sx_ub_id----" + sx_ub_id+"sm_type----"+type+"id----"+id+"ext----"+ext);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void startWorkManagerJob(RemoteMessage message) {
        LogUtils.e(TAG, "Start new job processing.");
    }

    private void processWithin10s(RemoteMessage message) {
        LogUtils.e(TAG, "Processing now.");
    }

    @Override

    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        LogUtils.e("TAG","DouniuHmsServiceService---onNewToken---"+token);
        LogUtils.e("TAG","DouniuHmsServiceService---onNewToken---"+bundle.getString("good"));
        // On API 26 and up, a stored unread count above zero is pushed to the launcher badge one
        // higher; for example, 4 becomes 5.
        int uncount = SpTools.getInt2(AppApplication.getAppContext(), "app_badge_unread_num",0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(uncount>0){
                AppBadgeUtil.setBadge(AppApplication.getAppContext(), uncount+1, 7);
            }
        }
        // The token is set on the manager before setPushTokenToTIM is called.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        //保存token
        SpTools.setString(AppApplication.getAppContext(), "HuaweiToken",token);
        if(isFirst){
            Map<String, String> map = new HashMap<>();
            map.put("deviceSign",token);
            map.put("deviceType","2");//huawei
            BaseInternetRequestNew newRequest =new BaseInternetRequestNew(AppApplication.getAppContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                @Override
                public boolean dealErrorCode(String errorCode, String errorMsgStr) {
                    return false;
                }

                @Override
                public void onResponse(BaseInfoOfResult mBaseInfo, int mResultCode) {
                    // The constant's equals is called, so a null businessCode counts as a failure
                    // and leaves isFirst set.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(mBaseInfo.businessCode)) {
                        LogUtils.e("TAG", "DouniuHmsServiceService" + "--------华为推送初始化上传设备号成功");
                        isFirst = false;
                    } else {
                        LogUtils.e("TAG", "DouniuHmsServiceService" + "--------华为推送初始化上传设备号失败");
                    }
                }

                @Override
                public void onError(Call call, Exception ex, int mResultCode) {

                }
            });
            newRequest.postSign("unauth/boot/pushdevice", true, map, BaseInfoOfResult.class);
        }

    }
}
