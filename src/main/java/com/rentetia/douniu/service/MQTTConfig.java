/*
 * A lazily created singleton owns one Paho MqttAndroidClient, keeps the set of wanted topics, and
 * forwards comment messages to two static listeners. initMQTT tears down any old client, builds a
 * new one, and connects asynchronously. Each connectComplete replays every topic in
 * subscribedTopics. mqttSubscribe and mqttUnSubscribe update that set before touching the client,
 * so changes made while offline take effect on the next connect. A "SHUTDOWN" payload disconnects.
 * sendText is separate and posts a chat message over HTTP rather than MQTT.
 */
package com.rentetia.douniu.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Call;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTConfig {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile MQTTConfig mMqttConfig;

    private MqttAndroidClient mqttAndroidClient;
    /**
     * Topics the caller wants, independent of connection state; as a set it stores a repeated
     * subscribe only once.
     */
    private HashSet<String> subscribedTopics = new HashSet<>();

    private static final String TAG = "ListenerNew";

    /**
     * Being static, these outlive any client that initMQTT recreates and stay registered until
     * replaced or cleared.
     */
    private static LivingListener livingListener;
    private static InteractListener interactListener;

    private MQTTConfig(){

    }

    public static MQTTConfig getInstance(){
        if( mMqttConfig == null ){
            synchronized (MQTTConfig.class){
                if( mMqttConfig == null ){
                    mMqttConfig = new MQTTConfig();
                }
            }
        }
        return mMqttConfig;
    }

    public interface LivingListener{
        void livingResult(String json);
    }

    public interface InteractListener{
        void interactionResult(String json);
    }

    public void initMQTT() {

        // Each setting comes from the process environment when present, else from Config. The port
        // must parse as an int, or parseInt throws NumberFormatException out of initMQTT.
        String user = env( "APOLLO_USER", Config.APOLLO_USER);
        String password = env( "APOLLO_PASSWORD", Config.APOLLO_PASSWORD);
        String host = env( "APOLLO_HOST", Config.APOLLO_HOST);
        int port = Integer.parseInt(env( "APOLLO_PORT", Config.APOLLO_PORT));
        // The id is the device-derived digits from getUnique plus the current milliseconds, so
        // every call produces a different client id.
        String clientId = getUnique() + System.currentTimeMillis();

        final String serverUri = "tcp://" + host + ":" + port;


        // disconnect also sets the field to null, so from here on the method works only with the
        // client created below.
        if (mqttAndroidClient != null) {
            disconnect();
        }


        mqttAndroidClient = new MqttAndroidClient(AppApplication.getAppContext(), serverUri, clientId);
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, final String serverURI) {
                LogUtils.e(TAG, "reconnect ---> " + reconnect + "      serverURI--->" + serverURI);
                // With cleanSession true the broker keeps no subscriptions across connections, so
                // the topics are replayed on both the first connect and each automatic reconnect.
                reSubscribeTopics();

            }

            @Override
            public void connectionLost(final Throwable cause) {
                LogUtils.e(TAG, "connectionLost cause ---> " + cause);
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) throws Exception {
                LogUtils.e(TAG, "topic ---> " + topic + "      message--->" + message);
                String mes = message.toString();

                // disconnect nulls the client, so automatic reconnect stops, and a later
                // mqttSubscribe rebuilds the client through initMQTT.
                if ("SHUTDOWN".equals(mes)) {//服务器停止mqtt服务

                    disconnect();
                } else if (!TextUtils.isEmpty(mes)) {
                    //存在评论相关
                    if (topic.contains( "/comm")) {
                        LogUtils.e("---live--" + mes);
                        if( livingListener != null && LivingActivity.mCurrentTabLivingShow == 0 ){
                            livingListener.livingResult(mes);
                        }

                        if( interactListener != null ){
                            interactListener.interactionResult(mes);
                        }
                    }

                }

            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                LogUtils.e(TAG, "token ---> " + token);
            }
        });

        final MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);//自动重连
        options.setCleanSession(true);//在客户端离线之后应该丢弃消息， true 丢弃， false 缓存消息
        options.setUserName(user);
        options.setPassword(password.toCharArray());
        // Paho takes both values in seconds.
        options.setConnectionTimeout(20);// 设置超时时间
        options.setKeepAliveInterval(10); //设置心跳时间间隔
        try
        {
            if(mqttAndroidClient != null && mqttAndroidClient.isConnected()){
                return;
            }
            // The connect is asynchronous and its listeners only log; topics get subscribed from
            // connectComplete, not here.
            mqttAndroidClient.connect(options,null,new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.e(TAG,"connect --->  MQTT 连接成功！");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(TAG,"connect --->  MQTT 连接失败！");
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
            LogUtils.e(TAG,"connect --->  MQTT 连接失败！");
        }
    }


    /**
     * 订阅 mqtt 里的频道
     *
     * @param destination 要订阅的频道
     */
    public void mqttSubscribe(final String destination) {
        // The topic is recorded before the connection check, so it is not lost offline: initMQTT
        // starts a connection and connectComplete subscribes it with the rest.
        if (subscribedTopics != null) {
            subscribedTopics.add(destination);
        }

        if( mqttAndroidClient == null || !mqttAndroidClient.isConnected() ){
            LogUtils.e(TAG,"订阅失败，因为MQTT 没有连接成功！尝试初始化MQTT一次");

            // Each call made while not connected builds a new client through initMQTT, replacing
            // any client that is still connecting.
            initMQTT();
            return;
        }

        try {
            // QoS 0 gives at-most-once delivery, the same level reSubscribeTopics uses.
            mqttAndroidClient.subscribe(destination, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.e(TAG, "订阅主题 onSuccess ---> " + destination);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(TAG, "订阅主题 onFailure ---> " + destination + "---" + exception.getMessage());
                }
            });
        } catch (MqttException e) {
            LogUtils.e(TAG, "subscribeToTopic is error");
            e.printStackTrace();
        }


    }

    /**
     * 取消订阅
     *
     * @param destination 要取消订阅的频道
     */
    public void mqttUnSubscribe(final String destination) {
        /**
         * 如果频道被订阅了 那么取消订阅后 储存的订阅记录也要移除
         *  和reSubscribeTopics 关联
         */
        if (subscribedTopics != null) {
            // The topic is removed from the set first, so a reconnect will not re-subscribe it
            // even when the unsubscribe call below is skipped while offline.
            subscribedTopics.remove(destination);
        }

        if( mqttAndroidClient == null || !mqttAndroidClient.isConnected() ){
            LogUtils.e(TAG,"取消订阅失败，因为MQTT 没有连接成功！");
            return;
        }

        try {
            mqttAndroidClient.unsubscribe(destination, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.e(TAG, "unsubscribe onSuccess ---> " + destination);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(TAG, "unsubscribe onFailure ---> " + destination);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    private void reSubscribeTopics() {
        if (subscribedTopics != null && subscribedTopics.size() > 0) {
            // Topics are copied into an array in set iteration order. The joined "-topic" string
            // is used only in logs; for example, {a, b} gives "-a-b".
            String[] reSubTopics = new String[subscribedTopics.size()];
            int i = 0;
            String subString = "";
            for (String s : subscribedTopics) {
                reSubTopics[i] = s;
                subString += "-" + s;
                i++;
            }

            if( mqttAndroidClient != null && mqttAndroidClient.isConnected() ){
                try {
                    final String topicsString = subString;
                    // new int[n] is all zeros, so every topic is re-subscribed at QoS 0.
                    mqttAndroidClient.subscribe(reSubTopics, new int[subscribedTopics.size()], null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            LogUtils.e(TAG, "重连后订阅主题 onSuccess ---> " + topicsString);

                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            LogUtils.e(TAG, "重连后订阅主题 onFailure ---> " + topicsString + "---error:" + exception.getMessage());
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();

                }
            }
        }
    }


    /**
     * 与MQTT服务器断开连接，并释放客户端资源
     */
    public void disconnect() {
        try {
            if (mqttAndroidClient != null) {
                // A disconnect is sent only when connected, but removing the callback and
                // unregistering resources happen either way.
                if (mqttAndroidClient.isConnected()) {
                    mqttAndroidClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            LogUtils.e(TAG, "MQTT disconnect onSuccess ---> ");

                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            LogUtils.e(TAG, "MQTT disconnect onFailure ---> ");
                        }
                    });
                }

                mqttAndroidClient.setCallback(null);
                mqttAndroidClient.unregisterResources();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } finally {

            // The field is cleared in finally, even after an exception, so callers see null and
            // the next initMQTT creates a fresh client.
            mqttAndroidClient = null;
        }

    }


    /**
     * Returns the environment value when set, even if it is empty, and the default only when the
     * variable is unset.
     */
    private String env(String key, String defaultValue) {
        String rc = System.getenv(key);
        if (rc == null) return defaultValue;
        return rc;
    }

    public static void setLivingListener( LivingListener listener ){
        livingListener = listener;
    }

    public static void setInteractListener( InteractListener listener ){
        interactListener = listener;
    }

    /** Clears the interact listener only while it is still the given one; another screen may have set its own. */
    public static void clearInteractListener( InteractListener listener ){
        if (interactListener == listener) {
            interactListener = null;
        }
    }


    /**
     * 发送聊天消息
     *
     * @param context
     * @param roomId
     * @param info
     */
    public static void sendText(Context context, String roomId, String info) {
        // Builds the form with lvrId and info, then sends it through postSign to the URL in the
        // sendChatNew string resource.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("lvrId", roomId);
        map.put("info", info);

        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {

            @Override
            public void onResponse(BaseInfoOfResult result, int flag) {


                // Only a non-null businessCode other than "20" shows the server message. A null
                // result or null code does nothing, and request errors are ignored.
                if (result != null && result.businessCode != null) {

                    if (!result.businessCode.equals("20")) {
                        ToastUtils.toastMessage(result.businessMessage);
                        return;
                    }

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

        }).postSign(context.getResources().getString(R.string.sendChatNew),
                true, map, BaseInfoOfResult.class);
    }


    public static String getUnique() {
        // Returns "35" followed by 13 digits, each the length of one Build field mod 10; for
        // example, a BRAND of "google" contributes 6. Devices whose fields have equal lengths give
        // the same string, and initMQTT appends the time to it.
        return "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }
}
