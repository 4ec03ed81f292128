package com.rentetia.douniu.internet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.freeds.tool.LogUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.RetrofitUtils;
import com.rentetia.net.SixParamUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request and hands the reply text to the listener, on the main thread. post/postSigns
 * go to Config.service_host_address (replies carry result.code), postNew/get to
 * Config.service_host_address_new (replies carry a top-level code); the host is read when the
 * request is sent. A signed request carries the six common parameters, a timestamp (seconds) and
 * sign = md5 of GenerateSign's string over all fields. The stored TOKEN goes in the Authorization
 * header as "Bearer " + token. Transport errors and HTTP error statuses reach onError. The loading
 * dialog a screen shows before its request (ProgressDialogUtil) is closed when the answer or the
 * failure arrives, before the listener hears of it.
 */
public class BaseInternetRequest {

    private static final String TAG = "BaseInternetRequest";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final Context context;
    private final HttpUtilsListener listener;

    public BaseInternetRequest(Context context, HttpUtilsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void post(String path, boolean signed, Map<String, String> params) {
        send(false, Config.service_host_address + path, signed, true, params, null, null);
    }

    public void postSigns(String path, Map<String, String> params) {
        post(path, true, params);
    }

    public void postNew(String path, boolean signed, Map<String, String> params) {
        postNew(path, signed, true, params);
    }

    /**
     * withToken false leaves out the Authorization header; null counts as true.
     */
    public void postNew(String path, boolean signed, Boolean withToken, Map<String, String> params) {
        send(false, Config.service_host_address_new + path, signed, !Boolean.FALSE.equals(withToken), params, null, null);
    }

    /**
     * The parameters go in the query string.
     */
    public void get(String path, boolean signed, Map<String, String> params) {
        send(true, Config.service_host_address_new + path, signed, true, params, null, null);
    }

    /**
     * timestamp replaces the request's own timestamp when not null; sign, when not null, is sent
     * as given instead of being computed.
     */
    void send(boolean isGet, String url, boolean signed, boolean withToken, Map<String, String> params,
              String timestamp, String sign) {
        Map<String, String> fields = new HashMap<>();
        if (signed) {
            fields.putAll(SixParamUtil.getBaseSixParam());
        }
        if (params != null) {
            fields.putAll(params);
        }
        if (signed) {
            if (timestamp != null) {
                fields.put("timestamp", timestamp);
            } else if (TextUtils.isEmpty(fields.get("timestamp"))) {
                fields.put("timestamp", System.currentTimeMillis() / 1000 + "");
            }
            fields.put("sign", sign != null ? sign : SecurityUtil.md5(GenerateSign.getSignToken(fields)));
        }
        Request.Builder builder = new Request.Builder();
        if (isGet) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (field.getValue() != null) {
                    urlBuilder.addQueryParameter(field.getKey(), field.getValue());
                }
            }
            builder.url(urlBuilder.build());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (field.getValue() != null) {
                    body.add(field.getKey(), field.getValue());
                }
            }
            builder.url(url).post(body.build());
        }
        // Tagged with the context it is sent for, so that cancelTag finds one screen's requests.
        builder.tag(context);
        String token = token();
        if (withToken && !TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        LogUtils.i(TAG, (isGet ? "GET " : "POST ") + url + " " + fields);
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    final String text = body == null ? "" : body.string();
                    LogUtils.i(TAG, call.request().url() + " -> " + text);
                    // Posted under the context as its token, and checked for a cancel, so that
                    // cancelTag also drops an answer that is read but not yet handed on.
                    MAIN.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtil.dismissProgressDialog();
                            if (listener != null && !call.isCanceled()) {
                                listener.onResponse(text, 0);
                            }
                        }
                    }, context, SystemClock.uptimeMillis());
                } catch (IOException e) {
                    fail(call, e);
                }
            }
        });
    }

    private void fail(final Call call, final Exception e) {
        LogUtils.e(TAG, call.request().url() + " failed: " + e);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialogUtil.dismissProgressDialog();
                if (listener != null) {
                    listener.onError(call, e, 0);
                }
            }
        });
    }

    /**
     * Cancels the queued and running requests that were sent with this context, and no others;
     * each one's listener hears of it through onError. An answer already read and waiting for the
     * main thread is dropped.
     */
    public static void cancelTag(Object tag) {
        MAIN.removeCallbacksAndMessages(tag);
        for (Call call : client().dispatcher().queuedCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : client().dispatcher().runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }

    static Context appContext(Context context) {
        return context != null ? context.getApplicationContext() : BaseApplication.getAppContext();
    }

    /**
     * The stored TOKEN, else the one AppApplication holds, else "".
     */
    private String token() {
        String token = SpTools.getString(appContext(context), "TOKEN", "");
        if (TextUtils.isEmpty(token) && !TextUtils.isEmpty(AppApplication.TOKEN)) {
            token = AppApplication.TOKEN;
        }
        return token;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = RetrofitUtils.getOkHttpClient();
        }
        return client;
    }

    public interface HttpUtilsListener {
        void onError(Call call, Exception e, int id);

        void onResponse(String response, int id);
    }
}
