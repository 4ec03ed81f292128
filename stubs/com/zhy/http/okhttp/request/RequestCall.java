/* Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp), which isn't served: runs the request on okhttp3. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Every callback gets id 0 here, and onBefore/onAfter are never called, unlike okhttputils,
     * which passes the request's id and calls both.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.runOnMain(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    utils.runOnMain(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
