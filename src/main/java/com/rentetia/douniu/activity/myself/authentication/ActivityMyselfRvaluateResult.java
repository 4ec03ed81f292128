/*
 * Shows a risk-assessment report. It reads an answer string and a serialized RiskTestBean from the
 * launching Intent, fills the retest label and five category labels, and highlights the category
 * that matches the bean's risk type. When an answer is present, it also posts that answer to the
 * server; a reply with business code "10" redraws the same views through revaluateResult. It
 * records a flag in SpTools each time initdata runs. The click handler leads back to
 * RiskTestActivity or on to ActivityUserAuthentication.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.risk.RiskTestBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityMyselfRvaluateResult extends FragmentActivity {

    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_base_test)
    TextView test;
    @BindView(R.id.tv_rvaluate_result)
    TextView result;
    @BindView(R.id.tv_rvaluate_content)
    TextView content;
    @BindView(R.id.iv_tangle1)
    ImageView ivTangle1;
    @BindView(R.id.orange_view1)
    View orangeView1;
    @BindView(R.id.iv_tangle2)
    ImageView ivTangle2;
    @BindView(R.id.orange_view2)
    View orangeView2;
    @BindView(R.id.iv_tangle3)
    ImageView ivTangle3;
    @BindView(R.id.orange_view3)
    View orangeView3;
    @BindView(R.id.iv_tangle4)
    ImageView ivTangle4;
    @BindView(R.id.orange_view4)
    View orangeView4;
    @BindView(R.id.iv_tangle5)
    ImageView ivTangle5;
    @BindView(R.id.orange_view5)
    View orangeView5;
    @BindView(R.id.tv_tpye1)
    TextView tvTpye1;
    @BindView(R.id.tv_tpye2)
    TextView tvTpye2;
    @BindView(R.id.tv_tpye3)
    TextView tvTpye3;
    @BindView(R.id.tv_tpye4)
    TextView tvTpye4;
    @BindView(R.id.tv_tpye5)
    TextView tvTpye5;

    /**
     * Holds the bean currently drawn on screen: first the one from the Intent, then any bean from
     * a successful server reply.
     */
    private RiskTestBean riskTestBean;
    /**
     * Intent extra keys that callers must use when starting this screen; initdata reads all three
     * under these exact names.
     */
    public static final String RISK_TEST_BEAN = "riskTestBean";
    public static final String ANSWER = "answer";
    public static final String SCORE = "score";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myself_rvaluate_result);

        ButterKnife.bind(this);

        title.setText("评估报告");

        // INVISIBLE hides the edit icon but keeps its layout space, so the header does not shift;
        // the test label is shown because it acts as the retest link.
        edit.setVisibility(View.INVISIBLE);
        test.setVisibility(View.VISIBLE);

        // Runs after ButterKnife.bind, because initdata writes straight into the bound views.
        initdata();
    }

    private void initdata() {

        String score = getIntent().getStringExtra(SCORE);
        String answer = getIntent().getStringExtra(ANSWER);
        riskTestBean = (RiskTestBean) getIntent().getSerializableExtra(RISK_TEST_BEAN);

        // The labels are filled from riskAllList by index 0 to 4, so label n lines up with marker
        // n, which revaluateResult shows for the nth risk type.
        if (riskTestBean!=null && riskTestBean.riskAllList.size()>0){
            test.setText(riskTestBean.showTestInfo);
            tvTpye1.setText(riskTestBean.riskAllList.get(0));
            tvTpye2.setText(riskTestBean.riskAllList.get(1));
            tvTpye3.setText(riskTestBean.riskAllList.get(2));
            tvTpye4.setText(riskTestBean.riskAllList.get(3));
            tvTpye5.setText(riskTestBean.riskAllList.get(4));
            revaluateResult(riskTestBean.riskInfoType,riskTestBean.riskInfo);
        }

        // The request is made only for a non-empty answer, sent as the single form field
        // "riskTitle". When both the Intent bean and a reply exist, the reply is drawn over the
        // Intent's values.
        if (!TextUtils.isEmpty(answer)){
            Map<String, String> params = new HashMap<>();
            params.put("riskTitle", answer);
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RiskTestBean>() {
                @Override
                public void onResponse(RiskTestBean body, int flag) {
                    // Branches on businessCode: "10" replaces and redraws the bean; "30" always
                    // toasts businessMessage; "20" shows nothing; any other code toasts only when
                    // the message is non-empty. A null body or code is ignored.
                    if (body != null && body.businessCode != null) {
                        if (body.businessCode.equals("10")) {
                            riskTestBean  = body;
                            if (riskTestBean!=null){
                                test.setText(riskTestBean.showTestInfo);
                                tvTpye1.setText(riskTestBean.riskAllList.get(0));
                                tvTpye2.setText(riskTestBean.riskAllList.get(1));
                                tvTpye3.setText(riskTestBean.riskAllList.get(2));
                                tvTpye4.setText(riskTestBean.riskAllList.get(3));
                                tvTpye5.setText(riskTestBean.riskAllList.get(4));
                            }
                            revaluateResult(body.riskInfoType,body.riskInfo);
                        } else if (body.businessCode.equals("30")) {
                            ToastUtils.toastMessage(body.businessMessage);
                        } else if (!body.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(body.businessMessage)) {
                                ToastUtils.toastMessage(body.businessMessage);
                            }
                        }
                    }
                }

                @Override
                public boolean dealErrorCode(String businessCode, String businessMessage) {
                    return false;
                }

                // A failed request leaves whatever was drawn from the Intent on screen.
                @Override
                public void onError(Call call, Exception e, int i) {

                }
            }).postSign(getResources().getString(R.string.riskScore), true, params, RiskTestBean.class);
        }

        // Set on every run of initdata, whichever of the branches above ran.
        SpTools.setBoolean(this,"RVALUATESUCCESS",true);
    }

    /**
     * Writes the headline "您属于" + risk + "~" and the body text, then maps the risk string onto one
     * of five marker pairs. For example, "稳健型" makes ivTangle3 and orangeView3 visible. A string
     * matching none of the five cases shows no marker. Markers are only ever set to VISIBLE here.
     */
    private void revaluateResult(String risk,String riskInfo){
        result.setText("您属于"+risk+"~");
        content.setText(riskInfo);
        switch (risk){
            case "保守型":
                ivTangle1.setVisibility(View.VISIBLE);
                orangeView1.setVisibility(View.VISIBLE);
                break;
            case "相对保守型":
                ivTangle2.setVisibility(View.VISIBLE);
                orangeView2.setVisibility(View.VISIBLE);
                break;
            case "稳健型":
                ivTangle3.setVisibility(View.VISIBLE);
                orangeView3.setVisibility(View.VISIBLE);
                break;
            case "相对积极型":
                ivTangle4.setVisibility(View.VISIBLE);
                orangeView4.setVisibility(View.VISIBLE);
                break;
            case "积极型":
                ivTangle5.setVisibility(View.VISIBLE);
                orangeView5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Back closes the screen. The test label opens RiskTestActivity without animation and finishes
     * this report, so it does not stay on the back stack. Next opens ActivityUserAuthentication
     * and keeps this screen underneath.
     */
    @OnClick({R.id.iv_base_back,R.id.tv_base_test,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_test:
                Intent intent = new Intent(this, RiskTestActivity.class);
                startActivity(intent);
                // Passing 0 for both enter and exit animations makes the switch to the test screen
                // instant.
                overridePendingTransition(0,0);
                finish();
                break;
            case R.id.tv_next:
                startActivity(new Intent(this,ActivityUserAuthentication.class));
                break;
        }
    }
}
