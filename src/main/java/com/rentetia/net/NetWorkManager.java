/*
 * Keeps one Retrofit for LoginApiService, built on the OkHttp client from RetrofitUtils with Gson
 * conversion and RxJava2 call adapters, and hands out the service created from it. getApiService
 * builds both lazily on first use.
 */
package com.rentetia.net;

import com.google.gson.Gson;
import com.rentetia.net.constant.HostConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录模块的 Retrofit：LoginApiService 的请求发往 HostConfig.service_host_address_new
 */
public class NetWorkManager {

    private static volatile NetWorkManager mInstance;
    private static volatile LoginApiService apiService;
    /**
     * Not volatile. init writes it, and getApiService reads it inside the class lock.
     */
    private static Retrofit retrofit;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        retrofit = new Retrofit.Builder()
                .client(RetrofitUtils.getOkHttpClient())
                .baseUrl(HostConfig.service_host_address_new)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Clearing the cached service makes the next getApiService create it from the Retrofit
        // just built, so calling init again moves later callers to the new instance.
        apiService = null;
    }

    public static LoginApiService getApiService() {
        if (apiService == null) {
            synchronized (NetWorkManager.class) {
                // One lock covers both lazy steps, so two first callers of getApiService cannot
                // build two Retrofits or two services.
                if (retrofit == null) {
                    getInstance().init();
                }
                if (apiService == null) {
                    apiService = retrofit.create(LoginApiService.class);
                }
            }
        }
        return apiService;
    }
}
