/*
 * Shows a risk-level mismatch warning page loaded from the misMatchUrl extra and reports the
 * user's choice through a static callback. A caller registers a CallRiskGrade with getData before
 * starting the screen; cancel sends toPayPageNot and confirm sends toPayPage, and both then close
 * the screen, while the back icon closes it without reporting anything.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.SingleClickUtils;

/**
 * @desc 风险不匹配警告界面
 */
public class RiskGradeActivity extends CommonActivity {

    public static final String MIS_MATCH_URL = "misMatchUrl";
    //切换至缴费页面
    public static final String TO_PAY_PAGE = "toPayPage";
    //显示不缴费
    public static final String TO_PAY_PAGE_NOT = "toPayPageNot";

    private static final String TAG ="RiskGradeActivity" ;

    //抬头
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;
    //webview
    @BindView(R.id.web)
    public WebView webView;

    private Unbinder unbinder=null;
    //数据接受者
    private Intent intent =null;

    //回调单例
    public static CallRiskGrade callRiskGrade;

    //数据传输工具
    public static void getData(CallRiskGrade callRiskGrade){
        // The callback is static, so it is shared by every instance and stays set after the screen
        // closes until getData replaces it.
        RiskGradeActivity.callRiskGrade =callRiskGrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_grade);
        tvTitle.setText("风险等级不匹配警示");
        intent =getIntent();
        String url =intent.getStringExtra(MIS_MATCH_URL);
        WebSettings webSettings = webView.getSettings();
        webView.loadUrl(url);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许打开新窗口
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 不使用localStorage 等web 5
        webSettings.setDomStorageEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 支持网页缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
    }

    //点击事件
    @Override
    @OnClick({R.id.iv_base_back, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_base_back:     //返回
                finish();
                break;
            case R.id.tv_cancel:        //取消
                // Cancel and confirm both call callRiskGrade without a null check, so getData must
                // have been called before either can be tapped.
                callRiskGrade.setData(TO_PAY_PAGE_NOT);
                finish();
                break;
            case R.id.tv_confirm:       //确定
                // Only confirm is gated; when isFirstClick returns false the tap neither reports
                // nor closes the screen.
                if(SingleClickUtils.isFirstClick()){
                    callRiskGrade.setData(TO_PAY_PAGE);
                    finish();
                }
                break;
        }
    }





    /**
     * Receives TO_PAY_PAGE on confirm or TO_PAY_PAGE_NOT on cancel.
     */
    public interface CallRiskGrade{
        void setData(String data);
    }
}
