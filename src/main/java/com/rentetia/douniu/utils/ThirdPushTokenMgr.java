package com.rentetia.douniu.utils;

import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.DeviceInforUtil;
import com.rentetia.douniu.base.Config;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * Holds the vendor push token (Huawei, Xiaomi, Meizu or OPPO registration id) and hands it to the
 * IM service's offline push, so IM messages reach the user while the app is closed. The vendor
 * receivers set the token, TIMKitConfig sets the IM login; whichever comes last gets it sent.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;
    private boolean isLogin;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public synchronized void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Sends the token with this device vendor's push id from Config, once IM is logged in and a
     * token is there; otherwise does nothing.
     */
    public synchronized void setPushTokenToTIM() {
        if (!isLogin || TextUtils.isEmpty(thirdPushToken)) {
            return;
        }
        String businessId = businessIdOfVendor();
        if (TextUtils.isEmpty(businessId)) {
            LogUtils.e(TAG, "no offline push for this device vendor");
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(Long.parseLong(businessId), thirdPushToken);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "setOfflinePushToken failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "setOfflinePushToken done");
            }
        });
    }

    private static String businessIdOfVendor() {
        switch (DeviceInforUtil.getDeviceManufacturer().toLowerCase()) {
            case "huawei":
                return Config.HUAWEI_PUSHID;
            case "xiaomi":
                return Config.XIAOMI_PUSHID;
            case "meizu":
                return Config.MEIZU_PUSHID;
            case "oppo":
                return Config.OPPO_PUSHID;
            default:
                return null;
        }
    }
}
