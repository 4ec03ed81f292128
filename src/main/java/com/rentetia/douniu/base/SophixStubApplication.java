/*
 * Stub application that starts the Sophix patch manager in attachBaseContext; its SophixEntry
 * annotation names AppApplication as the real application class. It reads the installed
 * versionName, falling back to 0.0.0, configures SophixManager, registers a load listener and
 * initialises it. On load code 1 it copies the TEMP_UUID preference into PATCH_UUID and notifies
 * the static callback with LOADED; on code 12 it notifies PRELOADED. The callback is one static
 * slot set through getData, so only the latest registrant is notified, and results that arrive
 * before registration are not replayed.
 */
package com.rentetia.douniu.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.freeds.tool.LogUtils;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.rentetia.util.SpTools;

//热更新
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    private Context mContext = null;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        mContext = context;
        // Called after mContext is assigned, so the load listener can already use it for
        // preference access.
        initSophix();
    }

    private void initSophix() {
        // Default kept if the package lookup throws, since that exception is ignored.
        String version = "0.0.0";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // 补丁加载回调，通过这个回调确认补丁是否生效
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {

                        LogUtils.i("TAG", TAG + "--------------onLoad--------------code=" + code);
                        LogUtils.i("TAG", TAG + "--------------onLoad--------------handlePatchVersion=" + handlePatchVersion);

                        // Codes other than 1 and 12 are only logged.
                        if (code == 1) {
                            //补丁加载成功
                            String tempUUID = SpTools.getString(mContext, "TEMP_UUID", "no tempUUID");
                            // If TEMP_UUID was never stored, the fallback text "no tempUUID" is
                            // what gets copied into PATCH_UUID.
                            SpTools.setString(mContext, "PATCH_UUID", tempUUID);
                            if (callBackLoadedPatch != null) {
                                callBackLoadedPatch.setData(LOADED);
                            }

                        } else if (code == 12) {
                            if (callBackLoadedPatch != null) {
                                callBackLoadedPatch.setData(PRELOADED);
                            }
                        }

                    }
                }).initialize();
    }

    public static final String LOADED = "loaded";
    public static final String PRELOADED = "preloaded";
    public static CallBackLoadedPatch callBackLoadedPatch;

    /**
     * Stores the callback in the static slot and replaces any earlier one; passing null stops
     * notifications.
     */
    public static void getData(CallBackLoadedPatch callBackLoadedPatch) {
        SophixStubApplication.callBackLoadedPatch = callBackLoadedPatch;
    }

    public interface CallBackLoadedPatch {
        void setData(String str);
    }

    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @SophixEntry(AppApplication.class)
    static class RealApplicationStub {
    }
}
