/*
 * Shows a web page whose address comes from the url_web extra, with the title bar text chosen from
 * the web_type extra. onCreate binds views, wires the back icon by hand, reads the type, applies
 * the WebView settings and fills mUrl, then loads the page. When a load finishes, third-party SDK
 * pages get their own title and every other type keeps the layout's title. onDestroy releases the
 * ButterKnife bindings.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @desc 展示协议的Activity
 */
public class WebView2Activity extends AppCompatActivity {

    private static final String TAG = "AgreementActivity";

    //控件:webView
    @BindView(R.id.web)
    public WebView webView;

    //控件: 标题标签id
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;
    /**
     * Found with findViewById in onCreate rather than bound, so WebView2Activity_ViewBinding
     * neither sets nor clears it.
     */
    private ImageView ivBack;

    //控件: 基础标题栏
    @BindView(R.id.ll_title)
    public RelativeLayout baseTitle;

    //传进来的Url
    private String mUrl;
    /**
     * Kept from ButterKnife.bind so onDestroy can null the bound fields.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreemen2t);
        unbinder=ButterKnife.bind(this);

        ivBack = (ImageView) findViewById(R.id.iv_base_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取从上一个页面传进来的数据
        final Intent intent = getIntent();

        //获取
        final String webType = intent.getStringExtra(WebKeyConstants.KET_WEB_TYPE);

        // Must run before loadUrl, since it fills mUrl and applies the settings used for the load;
        // a missing web_type extra makes its switch throw NullPointerException.
        dealIntentParam(webType, intent);

        LogUtils.e("WebViewActivity---onCreate---mUrl="  + mUrl);
        LogUtils.e("WebViewActivity---onCreate---webType="  + webType);

        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page may finish after the screen is closed and its views unbound: then it
                // changes nothing.
                if (isDestroyed()) {
                    return;
                }
                LogUtils.e("TAG", "AgreementActivity---onPageFinished---" + mUrl + "---" + view.getTitle());
                // Runs on every finished load, so the title is applied again after each navigation
                // inside the page.
                dealTitleName(webType, intent, view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets tvTitle, webView and baseTitle to null through
        // WebView2Activity_ViewBinding.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * 根据Url 的类型, 设置webView的标题
     *
     * @param webType
     * @param intent
     * @param view
     */
    private void dealTitleName(String webType, Intent intent, WebView view) {
        // Two steps: the type picks a case number, then the number picks the title. third_service
        // gives 0 and its title; any other type leaves -1 and the title unchanged.
        int titleCase = -1;
        switch (webType){
            case WebType.THIRD_SERVICE:
                titleCase = 0;
                break;
        }
        switch (titleCase) {
            case 0:
                tvTitle.setText("第三方SDK服务");
                break;
        }
    }

    /**
     * 处理获取webVIew 的参数
     *
     * @param webType
     * @param intent
     */
    private void dealIntentParam(String webType, Intent intent) {
        // Both branches read the same extra and apply the same settings, so any type, known or
        // not, loads url_web with these settings.
        switch (webType) {

            case WebType.THIRD_SERVICE:
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);

                setWebSettings();
                break;

            default:
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
                setWebSettings();
                break;

        }
    }


    /**
     * WebView 的一些基础设置
     */
    private void setWebSettings() {
        // Enables JavaScript, DOM storage and file access, turns off caching and zoom, and on API
        // 21 and above allows mixed content in compatibility mode; it works on the bound webView,
        // so it must run after ButterKnife.bind.
        WebSettings webSettings = webView.getSettings();

        // 允许执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //允许打开新窗口 -> 允许打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许插件使用
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置可以访问文件 -> 允许文件访问
        webSettings.setAllowFileAccess(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持 viewport
        webSettings.setUseWideViewPort(true);
        // 关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 让WebView支持 图片加载显示
        webSettings.setBlockNetworkImage(false);
        // 允许本地存储
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // 兼容模式加载混合内容 (仅图片等被动内容)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置支持缩放 -> 不支持缩放
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件 -> 不使用内置缩放控制条
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示缩放控件 -> 不显示缩放控制条
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * 提交个股分析的浏览记录
     *
     * @param title     未使用
     * @param stockCode 个股代码
     */
    private void commitAnalysisStockRecord(String title, String stockCode) {
        int paramCount = 1;
        HashMap<String, String> param = new HashMap<>(paramCount);
        param.put("code", stockCode);

        new BaseInternetRequestNew(WebView2Activity.this, new BaseInternetRequestNew.HttpUtilsListenerNew() {
            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String resultCode, String errorMsg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.data_center_commit_record), true, param, BaseInfoOfResult.class);
    }


}
