/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served. The update dialog activity: it shows
 * the title and message the AVersionService passed (subclasses override showVersionDialog with their own dialog);
 * dealAPK downloads the APK with okhttp3, reporting progress, success or failure to the APKDownloadListener, then opens
 * the downloaded APK for installing and finishes. */
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.DialogDismissListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionDialogActivity extends Activity implements DialogInterface.OnDismissListener {
    public static final String EXTRA_DOWNLOAD_URL = "downloadUrl";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_UPDATE_MSG = "text";
    public static final String EXTRA_PARAM_BUNDLE = "paramBundle";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadUrl;
    private String title;
    private String updateMsg;
    private Bundle paramBundle;
    private APKDownloadListener apkDownloadListener;
    private DialogDismissListener dialogDismissListener;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        updateMsg = intent.getStringExtra(EXTRA_UPDATE_MSG);
        paramBundle = intent.getBundleExtra(EXTRA_PARAM_BUNDLE);
        if (paramBundle == null) {
            paramBundle = new Bundle();
        }
        showVersionDialog();
    }

    protected void showVersionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(updateMsg)
                .setPositiveButton("立即更新", (d, which) -> dealAPK())
                .setNegativeButton("取消", (d, which) -> finish())
                .create();
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public String getVersionTitle() {
        return title;
    }

    public String getVersionUpdateMsg() {
        return updateMsg;
    }

    public Bundle getVersionParamBundle() {
        return paramBundle;
    }

    public void setApkDownloadListener(APKDownloadListener listener) {
        apkDownloadListener = listener;
    }

    public void setDialogDimissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialogDismissListener != null) {
            dialogDismissListener.dialogDismiss(dialog);
        }
    }

    /** Downloads the APK into the app's files folder, then opens it for installing. */
    public void dealAPK() {
        // This stub asks for no storage permission and shows no loading or failure dialog of its
        // own, so progress and failure reach only the APKDownloadListener; the library's activity
        // requests permission first and shows its own progress dialog while downloading.
        if (downloading) {
            return;
        }
        if (downloadUrl == null || okhttp3.HttpUrl.parse(downloadUrl) == null) {
            Log.e("VersionDialogActivity", "bad download url " + downloadUrl);
            if (apkDownloadListener != null) {
                apkDownloadListener.onDownloadFail();
            }
            return;
        }
        downloading = true;
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        final File apk = new File(dir, "update.apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> {
                                if (apkDownloadListener != null) {
                                    apkDownloadListener.onDownloading(percent);
                                }
                            });
                        }
                    }
                }
                mainHandler.post(() -> {
                    downloading = false;
                    if (apkDownloadListener != null) {
                        apkDownloadListener.onDownloadSuccess(apk);
                    }
                    install(apk);
                    finish();
                });
            } catch (IOException e) {
                Log.e("VersionDialogActivity", "download failed", e);
                apk.delete();
                mainHandler.post(() -> {
                    downloading = false;
                    if (apkDownloadListener != null) {
                        apkDownloadListener.onDownloadFail();
                    }
                });
            }
        }).start();
    }

    /** Hands the APK to the package installer; without a FileProvider a file: Uri may be refused, which is logged. */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("VersionDialogActivity", "cannot open the APK for installing", e);
        }
    }
}
