/*
 * Logs the user into the IM SDK and, after a successful login, sets up push delivery. login does
 * nothing when a user is already logged in, uses autoLogin when no sign is given, and otherwise
 * logs in through TUIKit with the sign. On two error codes it fetches a new user signature from
 * the server, saves it and calls itself again. Both success paths report to the
 * IMLoginStateListener and then run loginBeforeDoSometing, which registers manufacturer push,
 * enables offline push, passes the push token to the IM SDK and requests the friend list.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.coloros.mcssdk.PushManager;
import com.freeds.tool.LogUtils;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.im.TIMPushNotification;
import com.rentetia.douniu.activity.llc.LoginOutEvent;
import com.rentetia.douniu.bean.IM.IMUserSigBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TIMKitConfig {

    private static final String TAG = "TIMKitConfig";

    private static TIMOfflinePushToken param;

    //登录
    public static void login(Context context,String identifier,
                                   String sign, final IMLoginStateListener listener) {
        // When a user is already logged in, the method only logs and ends without calling the
        // listener, so callers get no callback in that case.
        String loginUser = TIMManager.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(loginUser)) {
            LogUtils.e(TAG, "已有登录用户:" + loginUser);
        } else {
            // A null sign selects autoLogin with the identifier, and its errors reach the listener
            // with TAG as the module; an empty but non-null sign still goes to TUIKit.login.
            if (null == sign) {
                LogUtils.e(TAG, "login:自动登录开始i");
                TIMManager.getInstance().autoLogin(identifier, new TIMCallBack() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        listener.onError(TAG, code, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e(TAG, "login:自动登录成功！");
                        listener.onSuccess(null);
                        loginBeforeDoSometing(context,identifier);
                    }
                });
                return;
            }
            TUIKit.login(identifier, sign, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.e(TAG, "onSuccess:IM");
                    listener.onSuccess(data);
                    loginBeforeDoSometing(context,identifier);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    switch (errCode){
                        // For these two codes a new signature is requested from the getIMUserSig
                        // endpoint. On a "10" reply with a non-empty userSig, the signature is
                        // saved under userSign and login is called again with it, and that call
                        // takes this same path if it also fails.
                        case 6206:
                        case 70001:
                            //重新获取userSig后再次登录
                            new BaseInternetRequestNew(context,
                                    new BaseInternetRequestNew.HttpUtilsListenerNew<IMUserSigBean>() {

                                        @Override
                                        public void onResponse(IMUserSigBean data, int requestCode) {
                                            if (data == null || data.businessCode==null) {
                                                return;
                                            }
                                            if (data.businessCode.equals("10")){
                                                if (!TextUtils.isEmpty(data.userSig)){
                                                    SpTools.setString(ContextUtil.getContext(), "userSign", data.userSig);
                                                    login(context, identifier, data.userSig,listener);
                                                }
                                            }else {
                                                //提示错误信息
                                                if (!TextUtils.isEmpty(data.businessMessage))
                                                    ToastUtils.toastMessage(data.businessMessage);
                                            }
                                        }
                                        @Override
                                        public void onError(Call call, Exception e, int requestCode) {
                                            // Only a failed signature request passes the original
                                            // login error to the listener. A reply other than "10"
                                            // just shows a toast, and a "10" reply without userSig
                                            // does nothing.
                                            listener.onError(module, errCode, errMsg);
                                        }
                                        @Override
                                        public boolean dealErrorCode(String code, String errorMessage) {
                                            return false;
                                        }
                                    }
                            ).postSign(context.getString(R.string.getIMUserSig), true, null, IMUserSigBean.class);
                            break;
                        // The forced-logout branch posts LoginOutEvent, runs
                        // ExitLoginModel.exitLogin and shows a toast, then continues below to
                        // report the error to the listener.
                        case 6208:
                            //账号在其他终端登录
                            EventBus.getDefault().post(new LoginOutEvent(true));
                            ExitLoginModel.exitLogin(context, true);
                            Toast.makeText(context, "你的账号已在其他终端登录,重新登录", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    LogUtils.e(TAG, "onError:" + errCode + ":" + errMsg);
                    // These two codes are excluded here because their result comes through the
                    // signature request instead; every other code, including 6208, reaches the
                    // listener.
                    if (errCode != 6206 && errCode != 70001) {
                        listener.onError(module, errCode, errMsg);
                    }
                }
            });
        }
    }

    /**
     * Runs only after a successful login. ThirdPushTokenMgr is marked as logged in before it is
     * asked to send its push token to the IM SDK.
     */
    private static void loginBeforeDoSometing(Context context, String identifier) {//im登录成功
        PushManager.isSupportPush(context);//oppo推送

        // The first branch sets the push alias to the IM identifier through MiPushClient. The
        // MzSystemUtils call runs for every manufacturer other than the two named in the checks.
        if (Build.MANUFACTURER.equals("Xiaomi")) {//小米推送
            MiPushClient.setAlias(context, identifier, null);
            LogUtils.e(TAG,"ubid-------"+identifier);
        }else if (!Build.MANUFACTURER.equals("HUAWEI")) {//魅族推送
            MzSystemUtils.isBrandMeizu(context);
        }


        // A new settings object with offline push enabled is applied on every successful login.
        TIMOfflinePushSettings timOfflinePushSettings = new TIMOfflinePushSettings();//TIM推送
        timOfflinePushSettings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(timOfflinePushSettings);

        ThirdPushTokenMgr.getInstance().setIsLogin(true);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        TIMPushNotification.enterBackground();

        //获取好友列表
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // Each friend's nickname is only printed to standard output; the list itself is
                // not kept.
                for (int i=0; i<timFriends.size(); i++){
                    System.out.println("TIMKitConfig---" +timFriends.get(i).getTimUserProfile().getNickName());
                }
            }
        });
    }

    /**
     * Reports the login result: onSuccess receives TUIKit's data, or null after autoLogin.
     */
    public interface IMLoginStateListener {
        void onSuccess(Object data);
        void onError(String module, int errCode, String errMsg);
    }
}
