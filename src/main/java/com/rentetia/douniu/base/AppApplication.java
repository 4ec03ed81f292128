/*
 * Application subclass whose onCreate publishes process-wide state through static getters: the
 * application instance, a main-thread Handler and thread id, a lazily created OkHttpUtils GET
 * builder and a lazily created SQLHelper. onCreate sets up crash handling first, then records the
 * main thread, stores the instance, turns logging on, and uses reflection to set the hidden-API
 * warning flag on ActivityThread. getApp and getHandler return null until onCreate has run, and
 * Config's static block calls getApp(), so Config must not be touched before then. A push callback
 * saves its registration id and reports it to the server until one report succeeds.
 */
package com.rentetia.douniu.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.freeds.tool.LogUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.base.crash.CrashHandler;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.SQLHelper;
import com.rentetia.douniu.utils.ThirdPushTokenMgr;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AppApplication extends  BaseApplication {

    private static final String TAG = "com.rentetia.base.BaseApplication";


    public static String TOKEN;

    private static AppApplication mAppApplication;
    /**
     * Created on the first getBuilder call; after that, every caller receives this same instance.
     */
    private static GetBuilder getBuilder;


    public static boolean isApiUpdate = true;

    /**
     * Opened on the first getSQLHelper call and closed again in onTerminate.
     */
    private SQLHelper sqlHelper;

    /**
     * Kernel thread id from Process.myTid of the thread that ran onCreate, which is the main
     * thread; this is not the same number as Thread.getId.
     */
    private static long mMainTreadId;
    /**
     * Built in onCreate with the no-argument constructor, so it is bound to the main thread's
     * Looper; work posted here runs on the UI thread.
     */
    private  static Handler mHandler;


    public static Handler getHandler() {
        return mHandler;
    }

    public static long getMainTreadId() {
        return mMainTreadId;
    }

    /**
     * Lazy creation: a null field builds one GetBuilder, and any non-null field is returned
     * unchanged.
     */
    public static GetBuilder getBuilder() {
        if (getBuilder == null) {
            getBuilder = OkHttpUtils.get();
        }
        return getBuilder;
    }

    public static AppApplication getApp() {
        return mAppApplication;
    }


    /**
     * Must be called after onCreate, because the helper is built with mAppApplication as its
     * context.
     */
    public SQLHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(mAppApplication);
        }
        return sqlHelper;
    }

    /**
     * Stays true until the server answers a push-device report with the success business code;
     * while it is true, every successful registration sends another report.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        // onCreate runs on the main thread, so this captures that thread's id.
        mMainTreadId = Process.myTid();
        mHandler = new Handler();

        // Once this runs, getApp no longer returns null, and Config's static initializer can then
        // read string resources through it.
        mAppApplication = this;

        LogUtils.setTag("loginfo");
        LogUtils.openLoging();
        closeAndroidPDialog();
        LogUtils.e("TAG",TAG + "---onCreate---canHuaWeiPush="+canHuaWeiPush());
    }


    /**
     * Reads the system property ro.build.hw_emui_api_level by calling the hidden
     * SystemProperties.get(String) through reflection, and returns true only when the value parses
     * to an integer above 5. For example, "9" gives true and "5" gives false. A missing class or
     * method, or a value that is not an integer, throws; the exception is printed and the result
     * is false.
     */
    public static Boolean canHuaWeiPush() {
        try {
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            // 获取get方法
            Method getMethod = clzSystemProperties.getDeclaredMethod("get", String.class);
            // get is a static method, so Method.invoke ignores the receiver passed here.
            String api = (String) getMethod.invoke(clzSystemProperties, "ro.build.hw_emui_api_level");
            int version = Integer.parseInt(api);
            if (version > 5) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onTerminate() {
        // The field is non-null only if getSQLHelper was called, so this check skips closing a
        // helper that was never opened. Android calls onTerminate only in emulated processes.
        if (sqlHelper != null)
            sqlHelper.close();
        super.onTerminate();
    }

    // 通过反射关闭 Android P 上的隐藏 API 警告弹窗
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            // Failures in this first block are printed and swallowed, so the ActivityThread block
            // below still runs.
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, which is why the receiver is null; it returns this
            // process's ActivityThread.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets the flag on the live ActivityThread so the framework treats the hidden-API
            // warning as already shown. Where the field does not exist, getDeclaredField throws
            // and the exception is only printed.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a running process has this process's pid and its process name equals
     * the package name, which means the code is running in the app's main process and not in a
     * secondary process.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    // 推送回调
    private PushCallback mPushCallback = new PushAdapter() {
        // 注册结果回调
        @Override
        public void onRegister(int code, String msg) {
            // Code 0 means registration succeeded, and msg then carries the registration id.
            if (code == 0) {
                LogUtils.e("oppo推送注册成功", "registerId:" + msg);
                // The id is saved to preferences under OPPOToken and passed to ThirdPushTokenMgr
                // before any upload, so both hold it even if the report below fails.
                SpTools.setString(mContext, "OPPOToken", msg);
                ThirdPushTokenMgr.getInstance().setThirdPushToken(msg);
                // A failed request or a non-success reply leaves isFirst true, so the next
                // successful registration reports the id again.
                if (isFirst) {
                    Map<String, String> params = new HashMap<>();
                    params.put("deviceSign", msg);
                    params.put("deviceType", "2");
                    BaseInternetRequestNew<BaseInfoOfResult> baseInternetRequest = new BaseInternetRequestNew<BaseInfoOfResult>(BaseApplication.getAppContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                        @Override
                        public void onResponse(BaseInfoOfResult response, int id) {
                            // Only the success business code clears isFirst; onError is empty, so
                            // network failures leave it set.
                            if (ResultCode.BUSINESS_CODE_SUCCESS.equals(response.businessCode)) {
                                isFirst = false;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public boolean dealErrorCode(String expCode, String expMsg) {
                            return false;
                        }
                    });
                    // Posts the params to the unauth/boot/pushdevice path and parses the reply as
                    // BaseInfoOfResult.
                    baseInternetRequest.postSign("unauth/boot/pushdevice", true, params, BaseInfoOfResult.class);
                }
            } else {
                LogUtils.e("oppo推送注册失败", "code=" + code + ",msg=" + msg);
            }
        }

        @Override
        public void onUnRegister(int code) {
            // This callback and the ones after it only log their result: code 0 takes the success
            // branch and any other code takes the failure branch.
            if (code == 0) {
                LogUtils.e("oppo推送注销成功", "code=" + code);
            } else {
                LogUtils.e("oppo推送注销失败", "code=" + code);
            }
        }

        @Override
        public void onGetAliases(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送获取别名成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送获取别名失败", "code=" + code);
            }
        }

        @Override
        public void onSetAliases(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送设置别名成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送设置别名失败", "code=" + code);
            }
        }

        @Override
        public void onUnsetAliases(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送取消别名成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送取消别名失败", "code=" + code);
            }
        }

        @Override
        public void onSetTags(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送设置标签成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送设置标签失败", "code=" + code);
            }
        }

        @Override
        public void onUnsetTags(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送取消标签成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送取消标签失败", "code=" + code);
            }
        }

        @Override
        public void onGetTags(int code, List<SubscribeResult> result) {
            if (code == 0) {
                LogUtils.e("oppo推送获取标签成功", "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
            } else {
                LogUtils.e("oppo推送获取标签失败", "code=" + code);
            }
        }

        // 获取Push状态结果回调
        @Override
        public void onGetPushStatus(final int code, int status) {
            // Push status counts as normal only when both code and status are 0.
            if (code == 0 && status == 0) {
                LogUtils.e("oppo推送Push状态正常", "code=" + code + ",status=" + status);
            } else {
                LogUtils.e("oppo推送Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        // 获取通知状态结果回调
        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                LogUtils.e("oppo推送通知状态正常", "code=" + code + ",status=" + status);
            } else {
                LogUtils.e("oppo推送通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        // 设置推送时间结果回调
        @Override
        public void onSetPushTime(final int code, final String result) {
            // Logs code and result unconditionally; this callback has no success check.
            LogUtils.e("oppo推送SetPushTime", "code=" + code + ",result:" + result);
        }
    };

}
