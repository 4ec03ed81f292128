/*
 * Handles the update-check reply that AVersionService delivers to onResponses: it parses the JSON
 * into UpdateResult and either shows the version dialog or tells the static listener through
 * cannel. Status "1" forces the update, "2" offers it, and "3" offers it only once per server
 * version, which is tracked in the "auVersion" and "update" preferences. When
 * AppApplication.isApiUpdate is false, the status is ignored and the dialog always shows. The
 * static isForceUpdate is set here, passed to the dialog in a Bundle, and read back through
 * getPama.
 */
package com.rentetia.douniu.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.allenliu.versionchecklib.core.AVersionService;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.google.gson.Gson;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.bean.UpdateResult;
import com.rentetia.util.SpTools;

public class AppUpdateService extends AVersionService implements DialogInterface.OnDismissListener {

    /**
     * This flag is static and shared. When isApiUpdate is false it is not reassigned, so the
     * dialog reuses the value left by an earlier response, or false if there was none.
     */
    public static boolean isForceUpdate;
    private Gson mGson;
    private static final String TAG = "AppUpdateService";

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public interface MyDialogServiceListener {
        void cannel();
    }

    /**
     * This callback gets cannel whenever a response ends without a dialog: a non-200 code, an
     * unhandled status, a status 3 version already shown, or any exception. While it is null,
     * nobody is told.
     */
    public static MyDialogServiceListener myApkDownloadListener;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onResponses(AVersionService service, String response) {
        LogUtils.e("-----response----" + response);
        Log.i("TAG", "MyDialogService:  -----response----- " + response);
        LogUtils.e("unauth/app/update/apk---post_response---" + response);
        mGson = new Gson();
        Bundle bundle = new Bundle();
        try {
            // A null or malformed body, or a missing data object, makes this line or the logging
            // below throw, which lands in the catch and calls cannel.
            UpdateResult updateResult = mGson.fromJson(response, UpdateResult.class);
            LogUtils.e("-----VersionCode--Local--" + AppInforUtil.getAppVersionCode(getApplicationContext()));
            LogUtils.e("-----VersionCode--Server--" + updateResult.data.auVersion);
            LogUtils.e("-----VersionCode--isApiUpdate--" + AppApplication.isApiUpdate);
            // The code is compared as the string "200"; any other value, including null, goes to
            // cannel.
            if ("200".equals(updateResult.code)) {
                if (AppApplication.isApiUpdate) {
                    if ("1".equals(updateResult.data.auStatus)) {
                        isForceUpdate = true;
                        // Only the forced branch sets MainActivity.isForceLoadPatch to false; the
                        // other branches leave it unchanged.
                        MainActivity.isForceLoadPatch = false;
                        bundle.putBoolean("isForceUpdate", isForceUpdate);
                        showVersionDialog(updateResult.data.downloadUrl, "检测到新版本", updateResult.data.auContent, bundle);
                    } else if ("2".equals(updateResult.data.auStatus)) {
                        isForceUpdate = false;
                        bundle.putBoolean("isForceUpdate", isForceUpdate);
                        showVersionDialog(updateResult.data.downloadUrl, "检测到新版本", updateResult.data.auContent, bundle);
                    } else if ("3".equals(updateResult.data.auStatus)) {
                        //3是有版本升级  但不是重要升级的 看是否有更新
                        if (SpTools.getInt(getApplicationContext(), "auVersion", 0) == 0 || !(SpTools.getString(getApplicationContext(), "update", "").equals(updateResult.data.auVersion))) {
                            isForceUpdate = false;
                            bundle.putBoolean("isForceUpdate", isForceUpdate);
                            showVersionDialog(updateResult.data.downloadUrl, "检测到新版本", updateResult.data.auContent, bundle);
                            // Writing the preferences after showing marks this version as already
                            // offered, so the next identical status 3 response is skipped.
                            SpTools.setInt(getApplicationContext(), "auVersion", 2);
                            SpTools.setString(getApplicationContext(), "update", updateResult.data.auVersion);
                        } else {
                            if (myApkDownloadListener != null) {
                                myApkDownloadListener.cannel();
                            }
                        }
                    } else {
                        if (myApkDownloadListener != null) {
                            myApkDownloadListener.cannel();
                        }
                    }
                } else {
                    // isForceUpdate is not set in this branch, so the Bundle carries whatever
                    // value it already holds.
                    bundle.putBoolean("isForceUpdate", isForceUpdate);
                    showVersionDialog(updateResult.data.downloadUrl, "检测到新版本", updateResult.data.auContent, bundle);
                    SpTools.setInt(getApplicationContext(), "auVersion", 2);
                    SpTools.setString(getApplicationContext(), "update", updateResult.data.auVersion);
                }

            } else {
                if (myApkDownloadListener != null) {
                    myApkDownloadListener.cannel();
                }
            }

        } catch (Exception e) {
            if (myApkDownloadListener != null) {
                myApkDownloadListener.cannel();
            }
            e.printStackTrace();

        }

    }


    public static void setMyApkDownloadListener(MyDialogServiceListener mylistener) {
        myApkDownloadListener = mylistener;

    }

    /**
     * Autoboxes the primitive static flag, so the result is never null.
     */
    public static Boolean getPama() {
        return isForceUpdate;
    }

}
