package com.rentetia.douniu.internet;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.utils.ExitLoginModel;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * Request to Config.service_host_address_new + path whose reply
 * {"code":200,"message":"...","data":{...}} is parsed with Gson, data into the given class. A
 * signed request carries the common parameters, timestamp and sign (see BaseInternetRequest).
 * Callbacks run on the main thread:
 * - code 200: a businessCode other than "10" in data goes first to dealErrorCode; unless that
 *   returns true, onResponse gets the bean (null when there is no data), whatever its code.
 * - code 501 (token expired): the token is refreshed once and the request sent again.
 * - any other code goes to dealErrorCode; unless that returns true, the message is shown and 401
 *   also logs the user out.
 * - transport errors and unreadable replies go to onError.
 */
public class BaseInternetRequestNew<T> {

    private static final Gson GSON = new Gson();
    private static final String SUCCESS = "" + ResultCode.REQUEST_SUECCESS.code;

    private final Context context;
    private final HttpUtilsListenerNew<T> listener;

    public BaseInternetRequestNew(Context context, HttpUtilsListenerNew<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void postSign(String path, boolean signed, Map<String, String> params, Class<T> clazz) {
        send(false, path, signed, params, null, null, clazz, true);
    }

    public void getSign(String path, boolean signed, Map<String, String> params, Class<T> clazz) {
        send(true, path, signed, params, null, null, clazz, true);
    }

    /**
     * Signs with the given timestamp (e.g. the server's, from a push) instead of the local time;
     * sign, when not null, is sent as given.
     */
    public void postSignAddTimeStamp(String path, boolean signed, Map<String, String> params, String timestamp,
                                     String sign, Class<T> clazz) {
        send(false, path, signed, params, timestamp, sign, clazz, true);
    }

    private void send(final boolean isGet, final String path, final boolean signed, final Map<String, String> params,
                      final String timestamp, final String sign, final Class<T> clazz, final boolean mayRefresh) {
        new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener == null) {
                    return;
                }
                String code;
                String message;
                T bean = null;
                String businessCode = null;
                String businessMessage = null;
                try {
                    JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                    code = text(root, "code");
                    message = text(root, "message");
                    JsonElement data = root.get("data");
                    if (SUCCESS.equals(code) && data != null && data.isJsonObject()) {
                        bean = GSON.fromJson(data, clazz);
                        businessCode = text(data.getAsJsonObject(), "businessCode");
                        businessMessage = text(data.getAsJsonObject(), "businessMessage");
                    }
                } catch (RuntimeException e) {
                    listener.onError(null, e, id);
                    return;
                }
                if (SUCCESS.equals(code)) {
                    if (businessCode != null && !ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(businessCode)
                            && listener.dealErrorCode(businessCode, businessMessage)) {
                        return;
                    }
                    listener.onResponse(bean, id);
                } else if (mayRefresh && ("" + ResultCode.REQUEST_TOKEN_OUT_OF_DATE.code).equals(code)) {
                    refreshToken(code, message, new Runnable() {
                        @Override
                        public void run() {
                            send(isGet, path, signed, params, timestamp, sign, clazz, false);
                        }
                    });
                } else {
                    failed(code, message);
                }
            }
        }).send(isGet, Config.service_host_address_new + path, signed, true, params, timestamp, sign);
    }

    /**
     * GETs the refreshToken path with the stored refresh token; a reply with code 200 and a token
     * stores both tokens and runs retry. Otherwise the original code is handled as a failure.
     */
    private void refreshToken(final String code, final String message, final Runnable retry) {
        final BaseInternetRequest request = new BaseInternetRequest(context, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                    JsonElement data = root.get("data");
                    if (SUCCESS.equals(text(root, "code")) && data != null && data.isJsonObject()
                            && !TextUtils.isEmpty(text(data.getAsJsonObject(), "token"))) {
                        Context app = BaseInternetRequest.appContext(context);
                        SpTools.setString(app, "TOKEN", text(data.getAsJsonObject(), "token"));
                        SpTools.setString(app, "REFRESHTOKEN", text(data.getAsJsonObject(), "refreshToken"));
                        retry.run();
                        return;
                    }
                } catch (RuntimeException ignored) {
                    // an unreadable reply counts as a failed refresh
                }
                failed(code, message);
            }
        });
        Context app = BaseInternetRequest.appContext(context);
        request.get(app.getString(R.string.refreshToken) + "/" + SpTools.getString(app, "REFRESHTOKEN", ""), true, null);
    }

    private void failed(String code, String message) {
        if (listener != null && listener.dealErrorCode(code, message)) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.toastMessage(message);
        }
        if (("" + ResultCode.REQUEST_ILLEGAL_ACCESS.code).equals(code)) {
            ExitLoginModel.exitLogin(context != null ? context : BaseInternetRequest.appContext(context), true);
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * onError: transport errors and unreadable replies (call is null for the latter).
     * onResponse: the parsed bean, on the main thread.
     * dealErrorCode: a business code other than "10", or a reply code other than 200; return true
     * when handled, so onResponse / the default handling is skipped.
     */
    public interface HttpUtilsListenerNew<T> {
        void onError(Call call, Exception e, int id);

        void onResponse(T response, int id);

        boolean dealErrorCode(String businessCode, String businessMessage);
    }
}
