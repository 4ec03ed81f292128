/* Stand-in for versionchecklib 1.x (com.allenliu.versionchecklib), which isn't served. The version-check service: it sends
 * the request described by its VersionParams with okhttp3, hands the answer to onResponses on the main thread, and
 * showVersionDialog opens the dialog activity. A failed request ends the service. */
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";
    private static final String TAG = "AVersionService";

    protected VersionParams versionParams;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The server's answer to the version check. */
    public abstract void onResponses(AVersionService service, String response);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        versionParams = intent == null ? null : (VersionParams) intent.getSerializableExtra(VERSION_PARAMS_KEY);
        if (versionParams == null || versionParams.getRequestUrl() == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        requestVersion();
        return START_NOT_STICKY;
    }

    private void requestVersion() {
        HttpUrl url = HttpUrl.parse(versionParams.getRequestUrl());
        if (url == null) {
            Log.e(TAG, "bad request url " + versionParams.getRequestUrl());
            stopSelf();
            return;
        }
        Request.Builder request = new Request.Builder();
        if (versionParams.getHttpHeaders() != null) {
            for (Map.Entry<String, String> e : versionParams.getHttpHeaders().entrySet()) {
                request.addHeader(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Map<String, Object> params = versionParams.getRequestParams();
        if (versionParams.getRequestMethod() == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder get = url.newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    get.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            request.url(get.build());
        }
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "version check failed", e);
                mainHandler.post(AVersionService.this::stopSelf);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(() -> onResponses(AVersionService.this, body));
            }
        });
    }

    /** Opens the dialog activity of the params (VersionDialogActivity or the custom one), which offers the download. */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        Class<? extends VersionDialogActivity> activity = versionParams != null
                ? versionParams.getCustomDownloadActivityClass() : VersionDialogActivity.class;
        Intent intent = new Intent(this, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VersionDialogActivity.EXTRA_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(VersionDialogActivity.EXTRA_TITLE, title);
        intent.putExtra(VersionDialogActivity.EXTRA_UPDATE_MSG, updateMsg);
        intent.putExtra(VersionDialogActivity.EXTRA_PARAM_BUNDLE, paramBundle);
        intent.putExtra(VERSION_PARAMS_KEY, versionParams);
        startActivity(intent);
        stopSelf();
    }
}
