/*
 * Receives JPush broadcasts and branches on the intent action. A registration id or a connection
 * change is only logged. A custom message is rebroadcast and shown as a local notification by
 * processCustomMessage. A received notification has its extra fields saved to preferences, and an
 * opened notification marks the message read, opens its detail screen and records an analytics
 * event. The NotificationManager is fetched once in onReceive and kept in a field for
 * processCustomMessage.
 */
package com.rentetia.douniu.service.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.freeds.tool.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.jump.PushJumpUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JupushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Filled lazily in onReceive; processCustomMessage uses it without a check, so it relies on
     * onReceive having run first on this instance.
     */
    private NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
        //通知栏 对象 nm
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        int unreadCount = SpTools.getInt2(context, "app_badge_unread_num", 0);
        int version = Build.VERSION.SDK_INT;
        Bundle bundle = intent.getExtras();
        // printBundle walks every extra, so the log shows all keys of whichever action arrived.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {// 接收到收到RegistrationID事件
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//用户接收到了自定义消息
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context,bundle,intent);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //系统通知栏展示通知内容
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            try {
                // All five keys must be present. getString throws on any missing one, and since
                // every read comes before the first write, a partial extra stores nothing.
                JSONObject jsonObject = new JSONObject(extra);
                String massage =jsonObject.getString("message");
                String sx_ub_id = jsonObject.getString("sx_ub_id");
                String type = jsonObject.getString("type");
                String id =jsonObject.getString("id");
                String title =jsonObject.getString("title");
                // Each field goes to a fixed key, so a newer notification overwrites the previous
                // one's values.
                SpTools.setString(ContextUtil.getContext(),"TUISONGID",id);
                SpTools.setString(ContextUtil.getContext(),"TUISONGTYPE",type);
                SpTools.setString(ContextUtil.getContext(),"TUISONGSXID",sx_ub_id);
                SpTools.setString(ContextUtil.getContext(),"TUISONGMES",massage);
                SpTools.setString(ContextUtil.getContext(),"TUISONGTITLE",title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");

            try {
                // A missing sx_ub_id, type or id throws here, so neither the read-status call, the
                // jump nor the analytics event runs.
                JSONObject jsonObject = new JSONObject(extra);
                String sx_ub_id = jsonObject.getString("sx_ub_id");
                String type = jsonObject.getString("type");
                String contest_id =jsonObject.getString("id");
                if(contest_id!=null &&!TextUtils.isEmpty(contest_id)){
                    // When the id contains a comma, only the first element of the list
                    // StringUtils.splitDouhao returns is marked read; otherwise the whole id is
                    // marked read.
                    if(contest_id.contains(",")){
                        List<String> list=StringUtils.splitDouhao(contest_id);
                        String string = list.get(0);
                        NewsInternetRequest.getMessageReadStatus(string);
                    }else{
                        NewsInternetRequest.getMessageReadStatus(contest_id);
                    }
                }
                // The jump gets the full id string, comma-separated or not, and runs even when the
                // id is empty.
                PushJumpUtil.jumpToDetail(context, sx_ub_id, type,contest_id);
                MobclickAgent.onEvent(context, "push_app", "点击App推送通知栏");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }


    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The notification id and the connection flag are read with getInt and getBoolean because
        // they are not strings; every other key except the extra is read with getString.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals("cn.jpush.android.EXTRA")){
                // An empty or missing extra adds nothing and only logs, and a non-JSON extra logs
                // an error and likewise adds no lines.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();
                    // Each JSON field becomes one line in the order json.keys() gives. For
                    // example, {"type":"3","id":"9"} yields "key:cn.jpush.android.EXTRA, value:
                    // [type - 3]" and a matching id line.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " +json.optString(myKey) + "]");
                    }

                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }
            }else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle, Intent
            intent) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        // Without a title, nothing is rebroadcast or shown.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String extra = bundle.getString("cn.jpush.android.EXTRA"); //json
        // The rebroadcast keeps the incoming action and carries the message, the title and an
        // "all" JSON string.
        Intent msgIntent = new Intent(intent.getAction());
        //发送广播
        msgIntent.putExtra("message", message);
        msgIntent.putExtra("title", title);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("message", message);
            // title and message are put first, so if extra is missing or not a JSON object, the
            // swallowed exception leaves "all" with just those two fields.
            jsonObject.put("extra",new JSONObject(extra));
        } catch (Exception e) {
        }
        msgIntent.putExtra("all", jsonObject.toString());
        context.sendBroadcast(msgIntent);
        //************自定义通知栏消息  android 兼容********************
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        // The fixed id 2 means each custom message replaces the last one shown instead of
        // stacking.
        nm.notify(2, mBuilder.build());
        //************自定义通知栏消息结束  android 兼容********************

    }
}
