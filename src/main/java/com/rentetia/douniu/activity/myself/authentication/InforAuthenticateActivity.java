/*
 * Shows a summary of the user's verification progress (an overall status, an identity-card status
 * and a risk-evaluation status) and sends taps to the identity or risk screens. Each onResume
 * sends two requests: one stores the risk score bean, and the other fills every status view and
 * saves idCardStatus and hotLineTips. The click handler reads those saved fields, so before the
 * replies arrive the identity and evaluate rows do nothing and the service dialog would show an
 * empty message. Views are bound in onCreate and unbound in onDestroy.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.myself.PersonalInfoVertifyBean;
import com.rentetia.douniu.bean.risk.RiskTestBean;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import okhttp3.Call;

/**
 * A single listener for the back icon, the service icon and both rows, all registered in onCreate.
 */
public class InforAuthenticateActivity extends BaseActivity implements View.OnClickListener{


    private static final String TAG = "InforAuthenticateActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_btn_authenticate)
    TextView tvBtnAuthen;
    @BindView(R.id.iv_tip)
    ImageView ivTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_authenticate)
    ImageView ivAuthenticate;
    @BindView(R.id.tv_authenticate_id)
    TextView tvAuthenId;
    @BindView(R.id.tv_authenticate_text)//未认证、已认证
    TextView tvAutnenText;
    @BindView(R.id.tv_authenticate)
    TextView tvAuthen;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate_text)//未评估、已完成
    TextView tvEvaluateText;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_result)//评估结果
    TextView tvEvaluateResult;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.rl_authenticate)
    RelativeLayout rlAuthen;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;

    Unbinder unbinder = null;

    private LiveDialog dialog;
    /**
     * Filled from the status reply's tips and read only when the customer-service dialog is first
     * built.
     */
    private String hotLineTips = "";//客服热线弹框提示

    /**
     * Null until a successful status reply arrives; it decides whether tapping the identity row
     * opens the identity screen.
     */
    private String idCardStatus = null;//身份认证状态

    /**
     * Set only when the score request returns the success business code, so a failed later request
     * keeps the earlier bean.
     */
    RiskTestBean riskTestBean = null;//用户风险测评评分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_authenticate);
        unbinder = ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        ivCustomerService.setOnClickListener(this);
        rlAuthen.setOnClickListener(this);
        rlEvaluate.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume, so coming back from the identity or risk screens
        // refreshes the summary; their replies may arrive in either order.
        getUserRiskLevelScore();
        showVerifyResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                showDialogCustomerService();
                break;
            case R.id.rl_authenticate:
                // Statuses "0" and "2", and also "3" and "4", open the same identity screen with
                // the status passed as an extra; "1", an unlisted value or a null status (before
                // any reply) does nothing.
                if ("0".equals(idCardStatus)||"2".equals(idCardStatus)){
                    //未认证或认证失败
                    Intent intent = new Intent(ContextUtil.getContext(), ActivityUserAuthentication.class);
                    intent.putExtra("idCardStatus", idCardStatus);
                    startActivity(intent);
                }else if ("3".equals(idCardStatus)||"4".equals(idCardStatus)){
                    Intent intent = new Intent(ContextUtil.getContext(), ActivityUserAuthentication.class);
                    intent.putExtra("idCardStatus", idCardStatus);
                    startActivity(intent);
                }
                break;
            case R.id.rl_evaluate:
                // Nothing happens until a successful score reply has been stored.
                if (riskTestBean == null) {
                    break;
                }
                // riskGrade is parsed as an integer: above zero opens the result screen with the
                // grade and the whole bean, zero or below opens the test; for example, "3" shows
                // the results and "0" starts the test.
                if (Integer.parseInt(riskTestBean.riskGrade) > 0) {
                    Intent intent = new Intent(ContextUtil.getContext(), ActivityMyselfRvaluateResult.class);
                    intent.putExtra("score", riskTestBean.riskGrade);
                    intent.putExtra("riskTestBean", riskTestBean);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(ContextUtil.getContext(), RiskTestActivity.class));
                }
                break;
        }
    }



    /**
     * 获取用户风险测评积分等级
     */
    private void getUserRiskLevelScore() {
        // Uses the typed request helper, which passes an already parsed RiskTestBean to
        // onResponse.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RiskTestBean>()
        {
            @Override
            public void onResponse(RiskTestBean ret, int id) {
                // Any reply without the success business code is ignored, so riskTestBean keeps
                // its earlier value or stays null.
                if(ret!=null && ret.businessCode!=null &&  ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(ret.businessCode))
                {
                    riskTestBean = ret;
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.riskGetScore), true, null, RiskTestBean.class);
    }



    /**
     * 获取所有认证状态，刷新汇总信息
     */
    private void showVerifyResult() {
        // Uses the string-based request helper, so the body is parsed with Gson inside the
        // callback.
        new BaseInternetRequest(this, new BaseInternetRequest.HttpUtilsListener() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The answer may come after the screen is closed and its views unbound: then it
                // changes nothing.
                if (isDestroyed()) {
                    return;
                }
                // A body that parses to null stops here, before logging.
                PersonalInfoVertifyBean personalInfo = (new Gson()).fromJson(response, PersonalInfoVertifyBean.class);
                if (null==personalInfo) {return;}

                LogUtils.i("TAG", "InforAuthenticateActivity----personalInfoVerify----response="+response);

                // A null data block ends with no change and no message.
                PersonalInfoVertifyBean.DataBean data = personalInfo.getData();
                if (data!=null){

                    // Only the success business code updates the views; any other code toasts the
                    // business message and leaves idCardStatus, hotLineTips and the shown values
                    // as they were.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.getBusinessCodeX()))
                    {

                        // The overall status chooses the tip icon and button text: only "3" uses
                        // the done icon, and "2" and "5" both show failure. An unlisted value
                        // keeps the icon and text shown before.
                        String status = data.getStatus();//认证状态
                        if ("0".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_no);
                            tvBtnAuthen.setText("未认证");
                        }else if ("1".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_no);
                            tvBtnAuthen.setText("未评估");
                        }else if ("2".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_no);
                            tvBtnAuthen.setText("认证失败");
                        }else if ("3".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_yes);
                            tvBtnAuthen.setText("已认证");
                        }else if ("4".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_no);
                            tvBtnAuthen.setText("审核中");
                        }else if ("5".equals(status)){
                            ivTips.setBackgroundResource(R.drawable.icon_authenticate_no);
                            tvBtnAuthen.setText("认证失败");
                        }

                        // The description is set on every successful reply, whatever the status.
                        tvTips.setText(data.getDesc());//认证状态描述信息

                        // Saved before the branch, so onClick also sees unlisted values; only "1"
                        // and "3" show the real ID card text, while "0", "2" and "4" show the
                        // masked placeholder.
                        idCardStatus = data.getIdCardStatus();//身份认证状态
                        if ("0".equals(idCardStatus)){
                            ivAuthenticate.setBackgroundResource(R.drawable.icon_info_unauthenticate);
                            tvAutnenText.setText("未认证");
                            tvAuthen.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvAuthen.setText("去认证");
                            tvAuthenId.setText("******************");
                        }else if ("1".equals(idCardStatus)){
                            ivAuthenticate.setBackgroundResource(R.drawable.icon_info_authenticate);
                            tvAutnenText.setText(data.getUserName());
                            tvAuthen.setBackgroundResource(R.drawable.bg_btn_done);
                            tvAuthen.setText("已认证");
                            tvAuthenId.setText(data.getIdCard());
                        }else if ("2".equals(idCardStatus)){
                            ivAuthenticate.setBackgroundResource(R.drawable.icon_info_unauthenticate);
                            tvAutnenText.setText("未认证");
                            tvAuthen.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvAuthen.setText("认证失败");
                            tvAuthenId.setText("******************");
                        }else if ("3".equals(idCardStatus)){
                            ivAuthenticate.setBackgroundResource(R.drawable.icon_info_unauthenticate);
                            tvAutnenText.setText("审核中");
                            tvAuthen.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvAuthen.setText("去查看");
                            tvAuthenId.setText(data.getIdCard());
                        }else if ("4".equals(idCardStatus)){
                            ivAuthenticate.setBackgroundResource(R.drawable.icon_info_unauthenticate);
                            tvAutnenText.setText("审核未通过");
                            tvAuthen.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvAuthen.setText("去修改");
                            tvAuthenId.setText("******************");
                        }

                        // Only "0" and "1" change the evaluation row, and "1" appends the server's
                        // risk result to the label.
                        String riskStatus = data.getRiskStatus();
                        if ("0".equals(riskStatus)){
                            ivEvaluate.setBackgroundResource(R.drawable.icon_info_unevaluate);
                            tvEvaluateText.setText("未评估");
                            tvEvaluate.setText("去评估");
                            tvEvaluate.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvEvaluateResult.setText("风险评估");
                        }else if ("1".equals(riskStatus)){
                            ivEvaluate.setBackgroundResource(R.drawable.icon_info_evaluate);
                            tvEvaluateText.setText("已完成");
                            tvEvaluate.setText("去查看");
                            tvEvaluate.setBackgroundResource(R.drawable.bg_btn_todo);
                            tvEvaluateResult.setText("评估结果："+data.getRiskResult());
                        }

                        // A later refresh updates this field, but a service dialog that has
                        // already been built keeps the text it was created with.
                        hotLineTips = data.getTips();
                    }
                    else
                    {
                        ToastUtils.toastMessage(data.getBusinessMessageX());
                        return;
                    }
                }
            }
        }).postNew(ContextUtil.getContext().getResources().getString(R.string.personalInfoVerify), true, null);
    }


    /**
     * 联系客服热线弹框
     */
    private void showDialogCustomerService() {
        // The dialog is built once, with whatever hotLineTips held at the first tap, and is reused
        // on later taps.
        if (dialog == null) {
            dialog = new LiveDialog(this);
            dialog = new LiveDialog.Builder(InforAuthenticateActivity.this)
                    .setMessageLeft(false)
                    .setConfirmName("确定")
                    .setMessage(hotLineTips)
                    .setTitleVisiable(false)
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismiss only hides the dialog; the same instance is shown again on
                            // the next tap.
                            dialog.dismiss();
                        }
                    })
                    .createSingleButton();
            dialog.show();
        }else{
            dialog.show();
        }
    }
}
