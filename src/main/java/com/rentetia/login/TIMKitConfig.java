/*
 * Logs into the Tencent IM SDK and, after success, sets up offline push. login does nothing when
 * the SDK already reports a logged-in user. With a null userSig it uses autoLogin; otherwise it
 * calls TUIKit.login. On errors 70001 or 6206 it fetches a new userSig from the server, saves it
 * under "userSign" and calls login again; on 6208 it posts a logout event and logs out. On either
 * success path the listener is told first, then loginBeforeDoSometing enables offline push, passes
 * the push token to the IM SDK and fetches the friend list.
 */
package com.rentetia.login;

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
import com.rentetia.bean.login.IMUserSigBean;
import com.rentetia.bean.login.LoginOutEvent;
import com.rentetia.douniu.activity.im.TIMPushNotification;
import com.rentetia.douniu.utils.ThirdPushTokenMgr;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIMKitConfig {
    private static final String TAG = "TIMKitConfig";

    private static TIMOfflinePushToken offlinePushToken;

    public static void login(Context context, String identifier, String userSig, final IMLoginStateListener listener) {
        // A non-empty login user ends the call at once, and the listener gets neither onSuccess
        // nor onError in that case.
        String loginUser = TIMManager.getInstance().getLoginUser();
        if (!TextUtils.isEmpty(loginUser)) {
            LogUtils.e(TAG, "已有登录用户:" + loginUser);
            return;
        } else {
            // Only null selects autoLogin with just the identifier; an empty but non-null userSig
            // still goes to TUIKit.login.
            if (userSig == null) {
                LogUtils.e(TAG, "login:自动登录开始i");
                TIMManager.getInstance().autoLogin(identifier, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // Failures on this path report TAG as the module name rather than an IM
                        // module.
                        listener.onError(TAG, i, s);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e(TAG, "login:自动登录成功！");
                        // The autoLogin path always reports null data, unlike TUIKit.login, which
                        // passes its own result object.
                        listener.onSuccess(null);
                        loginBeforeDoSometing(context, identifier);
                    }
                });
                return;
            }
            TUIKit.login(identifier, userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.e(TAG, "onSuccess:IM");
                    listener.onSuccess(data);
                    loginBeforeDoSometing(context, identifier);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Codes 70001 and 6206 fetch a fresh userSig and call login again; a failed
                    // fetch goes to listener.onError. 6208 forces logout. Every other code is only
                    // logged, and listener.onError is not called for it.
                    switch (errCode) {
                        case 70001:
                        case 6206:
                            //向服务器请求新的userSign
                            new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {
                                @Override
                                public void onResponse(String timestamp) {
                                    // The signed map holds only the timestamp; its sign string is
                                    // hashed with md5 and sent as requestSign.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("timestamp", timestamp);
                                    String sign = GenerateSign.getSignToken(params);
                                    String requestSign = SecurityUtil.md5(sign);
                                    NetWorkManager.getApiService().getUserSigResult(timestamp, requestSign)
                                            .compose(SchedulerProvider.getInstance().applySchedulers())
                                            .subscribe(new Observer<IMUserSigBean>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(IMUserSigBean result) {
                                                    // A null result or a null businessCode is ignored,
                                                    // and the listener is not told.
                                                    if (result != null && result.businessCode != null) {
                                                        if (result.businessCode.equals("10")) {
                                                            // An empty userSig under code "10" ends the retry
                                                            // silently, without any listener callback.
                                                            if (!TextUtils.isEmpty(result.userSig)) {
                                                                SpTools.setString(AppContext.getAppContext(), "userSign", result.userSig);
                                                                // No user is logged in yet, so this call reaches
                                                                // TUIKit.login again with the new signature, and a
                                                                // further 70001 or 6206 starts another fetch.
                                                                login(context, identifier, result.userSig, listener);
                                                            }
                                                        } else {
                                                            // For any code other than "10", only the server
                                                            // message is toasted; the listener gets no callback.
                                                            if (!TextUtils.isEmpty(result.businessMessage)) {
                                                                ToastUtils.toastMessage(result.businessMessage);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    LogUtils.e(TAG, "getUserSigResult onError:" + e.getMessage());
                                                    // The listener receives the original IM error
                                                    // values, not the network error.
                                                    listener.onError(module, errCode, errMsg);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    LogUtils.e(TAG, "timestamp onError:" + errorMsg);
                                    // A failed timestamp request also reports the original IM
                                    // error to the listener.
                                    listener.onError(module, errCode, errMsg);
                                }
                            }).postSignAddTimeStamp();
                            break;
                        case 6208:
                            // The logout event is posted before exitLogin runs, then a toast tells
                            // the user the account signed in elsewhere.
                            EventBus.getDefault().post(new LoginOutEvent(true));
                            LogoutModel.exitLogin(context, true);
                            Toast.makeText(context, "你的账号已在其他终端登录,重新登录", Toast.LENGTH_SHORT).show();
                            break;
                    }

                    // This log line runs after the switch for every code, including those handled
                    // above.
                    LogUtils.e(TAG, "onError:" + errCode + ":" + errMsg);
                }
            });
        }
    }

    //注册离线推送
    private static void loginBeforeDoSometing(Context context, String identifier) {
        PushManager.isSupportPush(context);
        // The manufacturer string is compared case-sensitively, so only an exact "Xiaomi" gets the
        // alias set to the identifier.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equals("Xiaomi")) {
            // 设置小米推送别名
            MiPushClient.setAlias(context, identifier, null);
            LogUtils.e(TAG, "ubid-------" + identifier);
        } else if (!manufacturer.equals("HUAWEI")) {
            MzSystemUtils.isBrandMeizu(context);
        }

        // Offline push is switched on in the IM SDK before the push token is handed over below.
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);

        // The login flag is set before the call that sends the stored third-party token to the IM
        // SDK.
        ThirdPushTokenMgr.getInstance().setIsLogin(true);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        TIMPushNotification.enterBackground();

        // 获取好友列表
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // Each friend's nickname is printed to standard output; an error in fetching the
                // list is ignored.
                for (int i = 0; i < timFriends.size(); i++) {
                    System.out.println(TAG + "---" + timFriends.get(i).getTimUserProfile().getNickName());
                }
            }
        });
    }

    /**
     * Callback for login results.
     */
    public interface IMLoginStateListener {
        /**
         * data is null after autoLogin and holds TUIKit's result object after a signature login.
         */
        void onSuccess(Object data);

        /**
         * module is TAG when autoLogin failed, and the IM module name otherwise.
         */
        void onError(String module, int errCode, String errMsg);
    }
}
