/*
 * Reports a click on a live-room ad to the server and navigates according to the ad type.
 * setLiveAdListener installs a click handler that posts a signed request with the room and ad ids.
 * Without waiting for the reply, it then opens a gold pond detail screen for type 1 or a shop
 * detail screen for type 5; other types are only reported. The reply's businessMessage is toasted
 * whatever its code, and network errors are ignored.
 */
package com.rentetia.douniu.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.bean.living.LiveAdBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class DealLiveAdUtil {

    public static void setLiveAdListener(final Activity activity, View view, final LiveAdBean liveAdBean, final String lvr_id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("lvrId", lvr_id);
                // adId is turned into its string form by concatenation.
                params.put("adId", liveAdBean.adId + "");
                new BaseInternetRequestNew(ContextUtil.getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {

                    @Override
                    public void onError(Call call, Exception e, int requestId) {

                    }

                    @Override
                    public void onResponse(BaseInfoOfResult response, int requestId) {
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode))//通过
                        {
                            ToastUtils.toastMessage(response.businessMessage);
                        } else {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String errorMessage) {
                        return false;
                    }

                }).postSign(activity.getResources().getString(R.string.appLiveAdDeal), true, params, BaseInfoOfResult.class);

                // Navigation runs straight after the request is issued, not in its callback, so it
                // happens even if the report fails.
                int type = liveAdBean.type;
                String condition = liveAdBean.condition;
                if (1 == type) {//金池
                    Intent intent = new Intent(ContextUtil.getContext(), GoldPondDetailActivity.class);
                    // For type 1, condition must be a decimal integer; otherwise Integer.parseInt
                    // throws NumberFormatException inside the click handler.
                    intent.putExtra("jgcId", Integer.parseInt(condition));
                    intent.putExtra("id", liveAdBean.sxUbId);
                    activity.startActivity(intent);
                }
                else if(5 == type) {
                    // For type 5, condition needs at least three comma-separated parts. "a,b,c"
                    // passes a, b and c; extra parts are ignored, and fewer parts throw
                    // ArrayIndexOutOfBoundsException.
                    String[] split = condition.split(",");
                    String condition1 = split[0];
                    String condition2 = split[1];
                    String condition3 = split[2];
                    HomeChannelJumpUtils.jumpToShopDetail(activity, condition1, condition2, condition3);
                }
            }
        });
    }
}
