/*
 * Builds a new OkHttpClient on each call. An application interceptor adds "Bearer " plus the token
 * saved under "TOKEN" as an Authorization header on every request; with no saved token the header
 * is just "Bearer ". A BASIC logging interceptor then writes each request line and response line
 * to Logcat.
 */
package com.rentetia.net;

import android.util.Log;

import com.rentetia.base.BaseApplication;
import com.rentetia.util.SpTools;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitUtils {
    private static final String TAG = "RetrofitUtils";
    /*
    ok http 请求
     */
    public static OkHttpClient getOkHttpClient() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {

                Log.e("TAG", TAG + "---" + "log---" + message);
            }
        });
        loggingInterceptor.setLevel(level);
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest  = chain.request();
                boolean isPost = originalRequest.body() instanceof FormBody;
                Request request = originalRequest.newBuilder()
                        .addHeader("Authorization", "Bearer " + SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""))
                        .build();
                return chain.proceed(request);
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the logger sees the request
        // after the header is added.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        return client;
    }

}
