/*
 * Ends a logged-in session and swaps in guest credentials. exitLogin clears the app badge and
 * returns at once unless ISLOGIN is true. Otherwise it sends a logout request whose reply is
 * ignored, unregisters the Xiaomi, Meizu, JPush and Tencent IM sessions, and wipes the stored user
 * id and tokens. It can then open the login screen, and finally requests tourist credentials that
 * refill TOKEN and REFRESHTOKEN. All shared state is in SpTools preferences plus the static
 * TempConstants.isExit flag.
 */
package com.rentetia.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.freeds.tool.LogUtils;
import com.meizu.cloud.pushsdk.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.rentetia.base.BaseApplication;
import com.rentetia.base.TempConstants;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.bean.base.RefreshTokenBean;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppBadgeUtil;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogoutModel {

    public LogoutModel() {
        // Only runs ARouter field injection; exitLogin is static and needs no instance.
        ARouter.getInstance().inject(this);
    }

    /**
     * 退出登录
     */
    public static void exitLogin(Context context, boolean isLogin) {
        // This runs before the ISLOGIN check, so the badge is cleared on API 26 and above even
        // when nobody is logged in.
        if (Build.VERSION.SDK_INT >= 26) {
            AppBadgeUtil.setBadge(context, 0, 8);
        }
        // With ISLOGIN false nothing below runs: no server logout, no cleared tokens and no
        // tourist token.
        if (!SpTools.getBoolean(context, "ISLOGIN", false)) {
            return;
        }
        // Every observer callback is empty, so a failed logout request neither stops nor retries
        // the local logout below.
        NetWorkManager.getApiService().getLogoutResult()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseInfoOfResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseInfoOfResult mTmpObjectBeans) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        //小米注销
        MiPushClient.unsetAlias(context, SpTools.getString(context, "USERID", null), null);
        //魅族注销
        PushManager.unSubScribeTags(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY", SpTools.getString(context, "meiZuPushId", ""), SpTools.getString(context, "USERID", null));
        // These writes use the application context, not the one passed in. USERID must still be
        // readable by the push calls above, since it is nulled just below.
        SpTools.setBoolean(BaseApplication.getAppContext(), "ISLOGIN", false);
        SpTools.setBoolean(BaseApplication.getAppContext(), "ALREADYISLOGOUT", false);
        // 清除缓存的用户ID及登录token
        SpTools.setString(BaseApplication.getAppContext(), "USERID", null);
        // RVALUATERESULT is reset to 0 together with the credentials.
        SpTools.setInt(BaseApplication.getAppContext(), "RVALUATERESULT", 0);
        SpTools.setString(BaseApplication.getAppContext(), "TOKEN", null);
        SpTools.setString(BaseApplication.getAppContext(), "REFRESHTOKEN", null);
        SpTools.setString(BaseApplication.getAppContext(), "userSign", null);
        FileUtils.deleteBitmap("myicon.jpg");//退出登录后删除相关的图片
        // IM logout completes asynchronously and its result is only logged; a failure does not
        // undo the local logout.
        TIMManager.getInstance().logout(new TIMCallBack() {//登出
            @Override
            public void onSuccess() {
                LogUtils.e("TAG", "腾讯云退出登陆成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("TAG", "腾讯云退出登陆失败");
            }
        });
        //极光退出停止
        JPushInterface.stopPush(context);
        // Set on each logout that gets past the ISLOGIN check and never reset here.
        TempConstants.isExit = true;
        // isLogin only decides whether LoginActivity is started; the rest of the logout runs
        // either way.
        if (isLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
        // Runs last so the TOKEN and REFRESHTOKEN slots just cleared are refilled with guest
        // credentials; if the request fails both stay null.
        NetWorkManager.getApiService().getTouristResult()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<RefreshTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefreshTokenBean data) {
                        // A null body leaves both tokens null.
                        if (data != null) {
                            SpTools.setString(BaseApplication.getAppContext(), "TOKEN", data.token);
                            SpTools.setString(BaseApplication.getAppContext(), "REFRESHTOKEN", data.refreshToken);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });



    }
}
