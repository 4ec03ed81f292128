/*
 * Shows the privacy policy page in a WebView and waits for the user's choice. Links tapped inside
 * the policy open in WebViewActivity, not in this page. Agreeing stores the flag and restarts
 * MainActivity in a cleared task, while disagreeing ends the process. Back steps through the
 * WebView's history before leaving, and the WebView is destroyed together with the activity.
 */
package com.rentetia.douniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.net.constant.UrlConstantH5;
import com.rentetia.util.SpTools;

/**
 * 首次启动的隐私政策同意页。MainActivity 在 "isShowedPrivacyProtection" 为 false 时打开它并关闭自己；
 * 同意后保存该值并重新打开 MainActivity 继续初始化，不同意则退出应用。
 */
public class PrivacyAgreementActivity extends BaseActivity implements View.OnClickListener {

    WebView webView;
    TextView title, agree, disagree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        title = findViewById(R.id.tv_base_title);
        webView = findViewById(R.id.wv_privacy_agreement);
        agree = findViewById(R.id.tv_privacy_agree);
        disagree = findViewById(R.id.tv_privacy_disagree);
        title.setText("隐私保护指引");
        webView.setWebViewClient(new WebViewClient() {
            // 政策页内的链接在网页界面打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(PrivacyAgreementActivity.this, WebViewActivity.class);
                intent.putExtra("web_type", "user_agreement");
                intent.putExtra("url_web", url);
                intent.putExtra("is_home_jump", true);
                startActivity(intent);
                // Returning true stops the WebView from loading the link itself, so the policy
                // page stays on screen underneath.
                return true;
            }
        });
        webView.loadUrl(UrlConstantH5.H5_PRIVACY_PROTECTION);
        agree.setOnClickListener(this);
        disagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_privacy_agree) {
            // The flag is written before MainActivity starts, so its check already sees true and
            // does not reopen this page.
            SpTools.setBoolean(this, "isShowedPrivacyProtection", true);
            // 新任务里重新启动，MainActivity 以任务根继续初始化
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK removes this activity and everything else in the task, leaving
            // MainActivity as the only entry.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // Passing 0 for both animations makes the switch to MainActivity happen without a
            // transition.
            overridePendingTransition(0, 0);
        } else if (v.getId() == R.id.tv_privacy_disagree) {
            // 与 MainActivity 的隐私弹框一致：不同意即退出应用
            finish();
            // killProcess ends the app at once, so nothing after this line runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources; the view must not be touched after this.
        webView.destroy();
    }
}
