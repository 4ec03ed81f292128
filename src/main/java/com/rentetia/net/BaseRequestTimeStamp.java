/*
 * Fetches a server timestamp with an OkHttpUtils GET to the new service host plus the timestamp
 * path, and hands it to the listener given to the constructor as a string. Transport errors go to
 * onError with an empty message. Any response reaches onResponse, which carries the server value
 * when the body's code is the success code and the local time in seconds otherwise.
 */
package com.rentetia.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rentetia.bean.login.GetTimeBean;
import com.rentetia.net.constant.HostConfig;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.constant.UrlConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 获取服务器时间戳
 */
public class BaseRequestTimeStamp {

    private static final String TAG = "BaseRequestTimeStamp";

    private RequestTimeStampListener requestTimeStampListener;

    /**
     * The listener must be non-null, because both callbacks call it without a check.
     */
    public BaseRequestTimeStamp(RequestTimeStampListener requestTimeStampListener) {
        this.requestTimeStampListener = requestTimeStampListener;
    }

    /**
     * 请求服务器时间戳，获取失败时使用本地时间（秒）
     */
    public void postSignAddTimeStamp() {

        OkHttpUtils.get().url(HostConfig.service_host_address_new.concat(UrlConstant.CALLBACK_TIMESTAMP)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                requestTimeStampListener.onError("");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", TAG + "-------" + "postSignAddTimeStamp-------" + response);
                GetTimeBean getTimeBean = null;
                try {
                    getTimeBean = new Gson().fromJson(response, GetTimeBean.class);
                } catch (JsonParseException e) {
                    Log.e("TAG", TAG + "-------" + "postSignAddTimeStamp parse failed", e);
                }
                String timeStamp = "";
                if (null != getTimeBean) {
                    // The code is compared as text, so success code 200 becomes "200" before
                    // equals is called.
                    if (("" + ResultCode.REQUEST_SUECCESS.code).equals(getTimeBean.code)) {
                        timeStamp = getTimeBean.data;
                    } else {
                        // The fallback is whole seconds: 1234567 ms becomes "1234". A body that
                        // fails to parse, or parses to null, takes the same path below.
                        timeStamp = "" + System.currentTimeMillis() / 1000;
                    }
                } else {
                    timeStamp = "" + System.currentTimeMillis() / 1000;
                }
                requestTimeStampListener.onResponse(timeStamp);
            }
        });
    }

    public interface RequestTimeStampListener {
        void onError(String msg);

        void onResponse(String timeStamp);
    }
}
