/*
 * Shows an app-update prompt on top of the version-check library's dialog activity and passes its
 * outcome to one static MyApkDownloadListener. showVersionDialog builds an UpdateDialog sized to
 * the screen. Confirming sets isInstall and starts the library's APK handling, and any dismissal
 * goes through forceUpdate, which picks the dismiss or cannel callback. The static listener must
 * be set through setMyApkDownloadListener before a download succeeds or the dialog closes, because
 * both paths call it directly.
 */
package com.rentetia.douniu.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.CommitClickListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;
import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.view.dialog.UpdateDialog;

import java.io.File;

public class CustomDialogActivity extends VersionDialogActivity implements APKDownloadListener, DialogDismissListener {

    private boolean isForceUpdate;
    private static final String TAG = "CustomDialogActivity";
    private UpdateDialog dialog;
    private CommitClickListener commitListener;
    /**
     * It is static so a caller can register it before the activity exists. It is shared by every
     * instance and kept until replaced.
     */
    private static MyApkDownloadListener myApkDownloadListener;
    /**
     * Set only when the positive button is pressed. forceUpdate reads it to tell an accepted
     * update from a plain dismissal.
     */
    private boolean isInstall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registering this activity as both listeners routes download events and dialog dismissal
        // back to the callbacks below.
        setApkDownloadListener(this);
        setDialogDimissListener(this);
    }

    @Override
    public void onDownloading(int progress) {
        LogUtils.e("CustomDialogActivity---onDownloading---");
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Only success is forwarded to the shared listener. Progress and failure are only logged.
        myApkDownloadListener.success();
        LogUtils.e("CustomDialogActivity---onDownloadSuccess---");
    }

    @Override
    public void onDownloadFail() {
        LogUtils.e("CustomDialogActivity---onDownloadFail---");
    }

    @Override
    public void dialogDismiss(DialogInterface dialog) {
        // Every dismissal of the update dialog, by either button or otherwise, goes through
        // forceUpdate.
        forceUpdate();
    }

    private void forceUpdate() {
        // Bundle.getBoolean returns false when the key is absent, so a missing flag is treated as
        // an optional update.
        isForceUpdate = getVersionParamBundle().getBoolean("isForceUpdate");
        if (isForceUpdate) {  //强制更新
            myApkDownloadListener.dismiss();
        } else {
            // For an optional update, dismiss is sent once the user chose to install, and cannel
            // when they closed the dialog without choosing.
            if (isInstall) { //开始下载
                myApkDownloadListener.dismiss();
            } else {
                myApkDownloadListener.cannel();
            }
        }
    }

    public interface MyApkDownloadListener {
        void success();

        void cannel();

        void dismiss();
    }

    public static void setMyApkDownloadListener(MyApkDownloadListener myApkDownloadListener) {
        CustomDialogActivity.myApkDownloadListener = myApkDownloadListener;
    }

    @Override
    protected void showVersionDialog() {
        dialog = new UpdateDialog.Builder(CustomDialogActivity.this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dismissal still reaches dialogDismiss through the listener set
                        // below. With isInstall still false, an optional update reports cannel.
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before dealAPK so that a later dismissal reports dismiss rather than
                        // cannel.
                        isInstall = true;
                        if (commitListener != null) {
                            commitListener.onCommitClick();
                        }
                        dealAPK();
                    }
                })
                .create(AppUpdateService.getPama());
        // Passes 0 and -100, then a size of 80% of screen width by 50% of screen height. On a
        // 1080×1920 screen that size is 864×960.
        dialog.setProperty(0, -100, (int) (WindowScreenUtils.getScreenWidth(CustomDialogActivity.this) * 0.8), (int) (WindowScreenUtils.getScreenHeight(CustomDialogActivity.this) * 0.5));
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so its window does not outlive the activity.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
