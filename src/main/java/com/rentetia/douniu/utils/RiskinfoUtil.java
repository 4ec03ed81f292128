/*
 * Asks the server whether the signed-in user may buy a given product, then turns the reply into a
 * PayListener callback, a page launch or a toast. Both request methods post the goods type and id
 * to the riskinfo endpoint, and both handle the reply the same way. A user missing identity
 * verification or assessment is sent to InforAuthenticateActivity. A type of "0" allows purchase,
 * "1" opens RiskGradeActivity through toRiskGradePage and waits for its result, and any other type
 * reports a mismatch and shows the grade dialog. getRiskinfoOfFKDialog differs only in first
 * remapping the caller's type code to the server's goodsType; replies arrive asynchronously, so
 * the listener fires later or not at all.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.myself.authentication.InforAuthenticateActivity;
import com.rentetia.douniu.bean.risk.RiskinfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.RiskGradeActivity;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RiskinfoUtil {
    public static RiskinfoBean result;

    /**
     * Receives the purchase decision. At most one of the two methods is called per request, and
     * neither is called when the reply is dropped or the user is sent to verification.
     */
    public interface PayListener{
        //用户风险等级匹配结果
        //可以继续购买
        void onCanToPay();
        //不可以继续购买
        void onCannotToPay(String reason);
    }

    //判断用户是否可以购买当前商品
    public static void getRiskinfo(Context context,int type,String goodsId,PayListener listener){

        // The type is sent as its decimal string, so 3 becomes "3"; goodsId is put in as given.
        Map<String, String> map = new HashMap<>();
        map.put("goodsType", type+"");
        map.put("goodsId", goodsId);

        new BaseInternetRequestNew(context,
                new BaseInternetRequestNew.HttpUtilsListenerNew<RiskinfoBean>() {

                    @Override
                    public void onResponse(RiskinfoBean data, int requestCode) {
                        // A null reply or a missing business code ends handling without calling
                        // the listener, so callers must not rely on always getting a callback.
                        if (data == null || data.businessCode==null) {
                            return;
                        }
                        // Only "10" leads to reading the rest of the reply; any other code just
                        // shows businessMessage as a toast when it is non-empty.
                        if (data.businessCode.equals("10")){
                            // Either flag equal to "0" diverts to the verification page and
                            // returns without notifying the listener. These flags and type are
                            // read directly, so they must be non-null whenever the code is "10".
                            if (data.isAttestationId.equals("0") || data.isTest.equals("0")){
                                //用户没有实名认证和测评
                                toInfoAuthenticatePage(context);
                                return;
                            }
                            Log.i("TAG","---------------------type---------------------"+data.type);
                            // type picks the outcome: "0" allows purchase, "1" needs the
                            // risk-grade page, and any other value, for example "2", is treated as
                            // a grade mismatch.
                            if (data.type.equals("0")){
                                //可以购买当前商品
                                listener.onCanToPay();
                            }else if (data.type.equals("1")){
                                //需要做风险等级评估
                                toRiskGradePage(context,data,listener);
                            } else{
                                //不能购买
                                listener.onCannotToPay("评估等级不匹配");
                                // The listener is told about the refusal first, then the grade
                                // dialog is shown on the same context.
                                DialogUtil.showGradeDialog(context);
                            }
                        }else {
                            //提示错误信息
                           if (!TextUtils.isEmpty(data.businessMessage))
                                ToastUtils.toastMessage(data.businessMessage);
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                    @Override
                    public boolean dealErrorCode(String code, String errorMessage) {
                        return false;
                    }
                }
                ).postSign(context.getString(R.string.riskinfo), true, map, RiskinfoBean.class);


    }

    //判断用户是否可以购买当前商品
    public static void getRiskinfoOfFKDialog(Context context,int type,String goodsId,PayListener listener){

        // Builds the same request and handles the reply the same way as getRiskinfo; only the
        // goodsType value differs.
        Map<String, String> map = new HashMap<>();

        //将调用方的类型转换为接口使用的goodsType
        switch (type){
            // Caller codes 0 to 5 map to server codes 2, 0, 1, 4, 22 and 3. For example, a caller
            // type of 4 is sent as "22", and any value outside 0 to 5 is sent unchanged.
            case 0:
                type = 2;
                break;
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 4;
                break;
            case 4:
                type = 22;
                break;
            case 5:
                type = 3;
                break;
        }
        map.put("goodsType", type+"");
        map.put("goodsId", goodsId);
        new BaseInternetRequestNew(context,
                new BaseInternetRequestNew.HttpUtilsListenerNew<RiskinfoBean>() {

                    @Override
                    public void onResponse(RiskinfoBean data, int requestCode) {
                        if (data == null || data.businessCode==null) {
                            return;
                        }
                        if (data.businessCode.equals("10")){
                            if (data.isAttestationId.equals("0") || data.isTest.equals("0")){
                                //用户没有实名认证和测评
                                toInfoAuthenticatePage(context);
                                return;
                            }
                            Log.i("TAG","---------------------type---------------------"+data.type);
                            if (data.type.equals("0")){
                                //可以购买当前商品
                                listener.onCanToPay();
                            }else if (data.type.equals("1")){
                                //需要做风险等级评估
                                toRiskGradePage(context,data,listener);
                            } else{
                                //不能购买
                                listener.onCannotToPay("评估等级不匹配");
                                DialogUtil.showGradeDialog(context);
                            }
                        }else {
                            //提示错误信息
                            if (!TextUtils.isEmpty(data.businessMessage))
                                ToastUtils.toastMessage(data.businessMessage);
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                    @Override
                    public boolean dealErrorCode(String code, String errorMessage) {
                        return false;
                    }
                }
                ).postSign(context.getString(R.string.riskinfo), true, map, RiskinfoBean.class);


    }

    /**
     * Starts RiskGradeActivity with the reply's misMatchUrl, then registers a callback with that
     * activity. The callback turns the page's result string into a listener call.
     */
    public static void toRiskGradePage(Context context, RiskinfoBean data,PayListener listener) {
        Intent intent = new Intent(context, RiskGradeActivity.class);
        intent.putExtra("misMatchUrl", data.misMatchUrl);
        context.startActivity(intent);
        //处理回调
        RiskGradeActivity.getData(new RiskGradeActivity.CallRiskGrade() {
            @Override
            public void setData(String result) {
                // The constant is on the left so a null result fails both checks without throwing.
                // Any string other than these two triggers no listener call.
                if ("toPayPage".equals(result)) {
                    listener.onCanToPay();
                }else if ("toPayPageNot".equals(result)){
                    listener.onCannotToPay("商品风险等级较高，用户取消了购买");
                }
            }
        });
    }


    /**
     * Opens the verification page with no extras; for an unverified user this is the only action
     * taken.
     */
    public static void toInfoAuthenticatePage(Context context) {
        context.startActivity(new Intent(context, InforAuthenticateActivity.class));
    }
}
