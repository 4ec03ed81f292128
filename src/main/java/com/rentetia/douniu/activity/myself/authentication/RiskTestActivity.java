/*
 * Loads a risk-assessment questionnaire from the server and shows it as pages of a view pager that
 * the user cannot swipe. Once the activity is created and its views are bound, the list of
 * questions is requested. Only a successful reply with a non-null list stores the questions and
 * builds the pager. Back presses and the back icon both go through a confirmation dialog while
 * questions are loaded, and leave at once before then.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.RiskPageAdapter;
import com.rentetia.douniu.bean.risk.RiskTestBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.NoScrollViewPager;
import com.rentetia.douniu.view.dialog.RiskTestDialog;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

public class RiskTestActivity extends AppCompatActivity {
    private static final String TAG = "ActivityRisk";

    @BindView(R.id.vp_myself_risk)
    NoScrollViewPager vpMyselfRisk;

    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;

    /**
     * Stays null until a successful response arrives; exitDialogTip uses that null to tell whether
     * the pager was ever built.
     */
    private List<RiskTestBean.RiskTest> riskTestInfo;
    RiskPageAdapter adapter;
    RiskTestDialog riskTestDialog;

    /**
     * ButterKnife.bind must come before initData, because initView, reached from the response,
     * uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk);
        MobclickAgent.onEvent(this,"my_fxpg","我的风险评估");
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Posts to the riskTest endpoint with no extra parameters; the reply is parsed into
        // RiskTestBean and handled on the callback below.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RiskTestBean>() {
            @Override
            public void onResponse(RiskTestBean result, int id) {
                // A null result or null business code is ignored without any message.
                if (result != null && result.businessCode != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)) {
                        if (result.riskTestList != null) {
                            riskTestInfo = result.riskTestList;
                            initView();
                        }
                    } else if (result.businessCode.equals("30")) {
                        ToastUtils.toastMessage(result.businessMessage);
                    } else if (!result.businessCode.equals("20")) {
                        if (!TextUtils.isEmpty(result.businessMessage)) {
                            ToastUtils.toastMessage(result.businessMessage);
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                // Returning false leaves error-code handling to the request class.
                return false;
            }

            // Network errors are dropped, so the screen stays without questions and back simply
            // finishes.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.riskTest), true, null, RiskTestBean.class);
    }

    /**
     * Runs only after riskTestInfo is set, since it reads its size and passes the list to the
     * adapter.
     */
    private void initView() {
        ivBaseEdit.setVisibility(View.GONE);
        tvBaseTitle.setText("风险评估");
        adapter = new RiskPageAdapter(this, riskTestInfo, vpMyselfRisk);
        // The offscreen limit equals the question count, so with 10 questions all 10 pages are
        // kept alive at once.
        vpMyselfRisk.setOffscreenPageLimit(riskTestInfo.size());
        vpMyselfRisk.setAdapter(adapter);
        vpMyselfRisk.setNoScroll(true);
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked() {
        exitDialogTip();
    }

    /**
     * super is not called, so the system back action never closes the screen directly;
     * exitDialogTip decides.
     */
    @Override
    public void onBackPressed() {
        exitDialogTip();
    }

    /**
     * Builds a new dialog on each call, reporting how many questions remain and the progress so
     * far.
     */
    private void exitDialogTip() {
        // Questions not loaded yet: nothing to confirm, just leave
        if (riskTestInfo == null || adapter == null) {
            finish();
            return;
        }
        // The remaining count is total minus adapter.testNum(): with 20 questions and testNum() at
        // 5, the text reads 还有15道题没做.
        String s = "还有" + (riskTestInfo.size()-adapter.testNum()) + "道题没做, 坚持一下";
        adapter.testNum();
        riskTestInfo.size();
        riskTestDialog = new RiskTestDialog(this);
        riskTestDialog = new RiskTestDialog
                .Builder(this)
                .setLeftButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing releases this dialog instance, and the next back press builds a
                        // new one.
                        riskTestDialog.dismiss();
                    }
                })
                .setRightButton(new View.OnClickListener() {
                    // Dismisses the dialog before finishing so it is closed before the activity
                    // goes away.
                    @Override
                    public void onClick(View view) {
                        riskTestDialog.dismiss();
                        RiskTestActivity.this.finish();
                    }
                })
                .setQuestionNum(s)
                .setProgressBar(adapter.testNum(), riskTestInfo.size())
                .setTextShowStyle(1)
                .create();
        riskTestDialog.show();
    }
}
