/*
 * Sends the device's JPush ID to the server. It first asks BaseRequestTimeStamp for a timestamp,
 * then builds a map of the timestamp, the JPush ID and the six base parameters. That map is
 * signed, and the request goes out with the saved bearer token. A reply whose code is not "10"
 * shows its message as a toast, while a failure at either step is dropped with no feedback.
 */
package com.rentetia.login;

import android.text.TextUtils;

import com.rentetia.base.BaseApplication;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.SixParamUtil;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 更新极光推送配置信息
 */
public class UpdateJPushInfoModel {
    /**
     * @param jpushID 极光推送 ID
     */
    public static void requestJPushInfo(String jpushID) {
        // Nothing is sent until postSignAddTimeStamp runs at the end, and all later work happens
        // in onResponse once the timestamp arrives.
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {
            @Override
            public void onResponse(String timeSteamp) {
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("timestamp", timeSteamp);
                stringMap.put("jpushId", jpushID);
                // putAll runs last, so a base parameter named "timestamp" or "jpushId" would
                // replace the value put above.
                stringMap.putAll(SixParamUtil.getBaseSixParam());
                //生成签名
                String sign = GenerateSign.getSignToken(stringMap);
                // Only the md5 of the sign string is sent as requestSign, next to the raw
                // timestamp, ID and full map.
                String requestSign = SecurityUtil.md5(sign);
                // A missing saved token falls back to "", which gives the header the value "Bearer
                // " with nothing after it.
                NetWorkManager.getApiService().getJpushInfo("Bearer "
                        + SpTools.getString(BaseApplication.getAppContext(), "TOKEN", "")
                        , timeSteamp, requestSign, jpushID,stringMap)
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new Observer<BaseInfoOfResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseInfoOfResult result) {
                                // A null result or code is ignored, and an empty message under a
                                // non-"10" code shows no toast.
                                if (result != null && result.businessCode != null) {
                                    if (result.businessCode.equals("10")) {
                                        // 成功时无需处理
                                    } else {
                                        if (!TextUtils.isEmpty(result.businessMessage)) {
                                            ToastUtils.toastMessage(result.businessMessage);
                                        }
                                    }
                                }
                            }

                            // A network failure gives no toast or callback, so the caller never
                            // learns whether the update arrived.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // If the timestamp request fails, no update is sent at all.
            @Override
            public void onError(String errorMsg) {

            }
        }).postSignAddTimeStamp();
    }
}
