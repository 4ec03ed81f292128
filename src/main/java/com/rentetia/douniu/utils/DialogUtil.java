/*
 * Static helpers that lead the user through a signed risk notice, a risk assessment and identity
 * authentication, each by way of a dialog or screen. showXieYi converts the agreement type to a
 * goods type and fetches pay info. On business code "10" it shows the risk-notice dialog, whose
 * confirm button runs RiskinfoUtil's check and then posts the agreement. jumpToRisk asks for the
 * user's score and opens either the result screen or the assessment. showGradeDialog and
 * showUnsignDialog build dialogs whose buttons lead there or to authentication. Each dialog is
 * kept in a static field so listeners made while building it can dismiss it once create() has
 * assigned it.
 */
package com.rentetia.douniu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.myself.authentication.ActivityMyselfRvaluateResult;
import com.rentetia.douniu.activity.myself.authentication.ActivityUserAuthentication;
import com.rentetia.douniu.activity.myself.authentication.RiskTestActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.pay.PayInfoBean;
import com.rentetia.douniu.bean.risk.RiskTestBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.view.dialog.GoldXieYiDialog;
import com.rentetia.douniu.view.dialog.GradeDialog;
import com.rentetia.douniu.view.dialog.GradeRebuyDialog;
import com.rentetia.douniu.view.dialog.UnsignDialog;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Extends BaseActivity, but every member shown is static and takes its Context or Activity as a
 * parameter.
 */
public class DialogUtil extends BaseActivity {
    private static UnsignDialog unSigndialog;//签署协议、风险等级测评
    private static GradeDialog gradedialog;//用户测评等级不够
    private static GoldXieYiDialog xieYiDialog;//签署风险提示书
    private static GradeRebuyDialog rebuydialog;

    /**
     * 未签署风险提示书时，获取商品信息并弹出签署协议dialog
     *
     * @param isAgree   "0"表示没有签署风险提示书
     * @param context
     * @param mBuytype
     * @param agreeType 协议类型，请求前会换算成goodsType
     * @param goodsId
     */
    public static void showXieYi(final String isAgree, final Activity context, int mBuytype, int agreeType, String goodsId) {
        LogUtils.e("---isAgree4---" + isAgree + "---" + agreeType + "---" + goodsId);
        // Only "0" continues; null or any other value returns without a request or a dialog.
        if (isAgree != null && isAgree.equals("0")) {//0表示没有签署风险提示书

            int goodsType;
            // Maps agreeType to goodsType: 0→2, 1→0, 2→1, 3→4, 4→22 and 5→3. Any other value
            // passes through unchanged, so 7 stays 7.
            switch (agreeType) {
                case 0:
                    goodsType = 2;
                    break;
                case 1:
                    goodsType = 0;
                    break;
                case 2:
                    goodsType = 1;
                    break;
                case 3:
                    goodsType = 4;
                    break;
                case 4:
                    goodsType = 22;
                    break;
                case 5:
                    goodsType = 3;
                    break;
                default:
                    goodsType = agreeType;
                    break;
            }
            LogUtils.e("---isAgree5---" + isAgree + "---" + goodsType + "---" + goodsId);

            // goodsId is sent as given, and goodsType is the value mapped by the switch.
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", goodsId);
            params.put("goodsType", goodsType + "");
            new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<PayInfoBean>() {


                @Override
                public void onError(Call call, Exception e, int requestId) {

                }

                @Override
                public void onResponse(PayInfoBean info, int requestId) {
                    // A null reply or null code does nothing. Code "10" opens the dialog; any
                    // other code shows businessMessage when it is non-empty.
                    if (info != null && info.businessCode != null) {
                        if (info.businessCode.equals("10")) {
                            final GoldXieYiDialog.Builder builder = new GoldXieYiDialog.Builder(context, info);
                            xieYiDialog = builder.setmBuytype(mBuytype).setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining closes the dialog and finishes the calling
                                    // activity.
                                    xieYiDialog.dismiss();
                                    context.finish();
                                }
                            }).setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming needs the agreement box selected (getSelect);
                                    // otherwise only a toast is shown.
                                    if (builder.getSelect()) {
                                        Map<String, String> params = new HashMap<>();
                                        // The agreement request sends the original agreeType, not
                                        // the mapped goodsType, under "goodsType". The id goes
                                        // under "goods_id", and type is "1".
                                        params.put("goodsType", "" + agreeType);
                                        params.put("goods_id", "" + goodsId);
                                        params.put("type", "1");

                                        // The agreement is posted only when RiskinfoUtil reports
                                        // the user can pay; onCannotToPay does nothing here.
                                        RiskinfoUtil.getRiskinfoOfFKDialog(context, agreeType, goodsId, new RiskinfoUtil.PayListener() {
                                            @Override
                                            public void onCanToPay() {
                                                //签署协议

                                                new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {


                                                    @Override
                                                    public void onError(Call call, Exception e, int requestId) {

                                                    }

                                                    @Override
                                                    public void onResponse(BaseInfoOfResult response, int requestId) {
                                                        // On code "10" the risk-notice dialog closes. Other
                                                        // codes leave it open and show businessMessage if it
                                                        // is non-empty.
                                                        if (response != null && response.businessCode != null) {
                                                            if (response.businessCode.equals("10")) {
                                                                xieYiDialog.dismiss();
                                                            } else {
                                                                if (!TextUtils.isEmpty(response.businessMessage)) {
                                                                    ToastUtils.toastMessage(response.businessMessage);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public boolean dealErrorCode(String businessCode, String errorMessage) {
                                                        return false;
                                                    }

                                                }).postSign(context.getResources().getString(R.string.protocolAgree), true, params, BaseInfoOfResult.class);
                                            }

                                            @Override
                                            public void onCannotToPay(String businessMessage) {//不能购买
                                            }
                                        });
                                    } else {
                                        ToastUtils.toastMessage("请先同意协议");
                                    }
                                }
                            }).create();
                            // Full screen width by 60% of screen height, truncated: a 1080×1920
                            // screen gives 1080×1152.
                            xieYiDialog.setProperty(Gravity.NO_GRAVITY, WindowScreenUtils.getScreenWidth(context), (int) (WindowScreenUtils.getScreenHeight(context) * 0.6));
                            xieYiDialog.show();
                        } else {
                            if (!TextUtils.isEmpty(info.businessMessage)) {
                                ToastUtils.toastMessage(info.businessMessage);
                            }
                        }
                    }
                }

                @Override
                public boolean dealErrorCode(String businessCode, String errorMessage) {
                    return false;
                }
            }).postSign(context.getResources().getString(R.string.payInfo), true, params, PayInfoBean.class);

        }
    }

    /**
     * 跳转到风险评测界面
     *
     * @param context
     */
    public static void jumpToRisk(final Context context) {
        // Posts with no parameters, and request errors are ignored.
        new BaseInternetRequestNew(context, new BaseInternetRequestNew.HttpUtilsListenerNew<RiskTestBean>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {

            }

            private Intent intent;

            @Override
            public void onResponse(RiskTestBean response, int requestId) {
                if (response != null && response.businessCode != null) {
                    // Code "10" with a riskGrade other than null or "0" opens the result screen
                    // with the grade and the whole reply. Code "10" without a grade, and code
                    // "20", both open the assessment. Other codes toast businessMessage when it is
                    // non-empty.
                    if (response.businessCode.equals("10")) {//有分数
                        if (response.riskGrade != null && !"0".equals(response.riskGrade)) {//有风险等级，跳转到测评结果界面
                            intent = new Intent(ContextUtil.getContext(), ActivityMyselfRvaluateResult.class);
                            intent.putExtra("score", response.riskGrade);
                            intent.putExtra("riskTestBean", response);
                            context.startActivity(intent);
                        } else {//没有风险等级，跳转到测评界面
                            intent = new Intent(ContextUtil.getContext(), RiskTestActivity.class);
                            context.startActivity(intent);
                        }
                    } else if (response.businessCode.equals("20")) {
                        intent = new Intent(ContextUtil.getContext(), RiskTestActivity.class);
                        context.startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String errorMessage) {
                return false;
            }
        }).postSign(context.getResources().getString(R.string.riskGetScore), true, null, RiskTestBean.class);
    }

    /**
     * 测评等级不够提示dialog
     *
     * @param context
     */
    public static void showGradeDialog(final Context context) {
        // Confirming dismisses the dialog and then runs jumpToRisk, which sends the user to the
        // result or assessment screen.
        gradedialog = new GradeDialog.Builder(context).setMessage("您的风险评估等级较低无法购买此商品").setPicRes(R.drawable.iv_grade3_dialog).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradedialog.dismiss();
                jumpToRisk(context);

            }
        }).create(AppUpdateService.getPama());
        // 70% of screen width by 45% of screen height, truncated: 1080×1920 gives 756×864.
        gradedialog.setProperty(Gravity.NO_GRAVITY, (int) (WindowScreenUtils.getScreenWidth(context) * 0.7), (int) (WindowScreenUtils.getScreenHeight(context) * 0.45));
        gradedialog.show();
    }

    /**
     * 签署协议、风险测评dialog
     */
    public static void showUnsignDialog(final Context context, final String isAttestationId, final String isTest) {
        // Each button acts only when its flag is "0": the name row opens
        // ActivityUserAuthentication, and the risk row calls jumpToRisk. With any other value a
        // tap does nothing and the dialog stays open. Both flags must be non-null, since equals is
        // called on them.
        unSigndialog = new UnsignDialog.Builder(context).setNameClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAttestationId.equals("0")) {//go to
                    unSigndialog.dismiss();
                    Intent intent = new Intent(context, ActivityUserAuthentication.class);
                    context.startActivity(intent);
                }
            }
        }).setRiskClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTest.equals("0")) {//go to
                    unSigndialog.dismiss();
                    jumpToRisk(context);
                }
            }
        }).create(isAttestationId, isTest);
        unSigndialog.setProperty();
        unSigndialog.show();
    }
}
