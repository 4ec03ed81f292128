/*
 * Shows a web page chosen by the web_type extra and sets the title bar to match. onCreate reads
 * the type and lets dealIntentParam pick mUrl, the settings, the theme and sometimes the title,
 * then loads mUrl; after each finished load, dealTitleName sets the title for the types it knows.
 * Stock-analysis views are also reported to the server, and score-mall pages get the stored token
 * appended to their address. Addresses are logged with their query removed.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.net.constant.UrlConstantH5;
import com.rentetia.util.SpTools;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @desc 展示协议的Activity
 */
public class WebViewActivity extends CommonActivity {

    private static final String TAG = "AgreementActivity";

    //控件: 基础标题栏
    @BindView(R.id.ll_title)
    public RelativeLayout baseTitle;

    //传进来的Url
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        //获取从上一个页面传进来的数据
        final Intent intent = getIntent();

        //获取
        final String webType = intent.getStringExtra(WebKeyConstants.KET_WEB_TYPE);

        // Must run before loadUrl, since it sets mUrl and, for most types, the settings; a null
        // web_type makes its switch throw NullPointerException.
        dealIntentParam(webType, intent);

        LogUtils.e("WebViewActivity---onCreate---mUrl="  + urlForLog(mUrl));

        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("TAG", "AgreementActivity---onPageFinished---" + urlForLog(mUrl) + "---" + view.getTitle());
                dealTitleName(webType, intent, view);
            }
        });
    }

    /**
     * 去掉参数部分, 避免日志中出现 token
     */
    private static String urlForLog(String url) {
        // Keeps everything before the first '?': "page?token=abc&x=1" becomes "page", a value
        // without '?' is returned unchanged, and null stays null.
        if (url == null) {
            return null;
        }
        int queryStart = url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart);
    }

    /**
     * 根据Url 的类型, 设置webView的标题
     *
     * @param webType
     * @param intent
     * @param view
     */
    private void dealTitleName(String webType, Intent intent, WebView view) {
        // Two steps: the type picks a case number, then the number picks the title. user_agreement
        // and capital_price share the agreement-details title, analysis_stock shows the stock_name
        // extra, and stock_news and score_mall get fixed titles; any other type keeps -1 and
        // whatever title dealIntentParam set.
        int titleCase = -1;

        switch (webType) {
            case WebType.USER_AGREEMENT:
                titleCase = 0;
                break;
            case WebType.CAPITAIL_PRICE:
                titleCase = 1;
                break;
            case WebType.ANALYSIS_STOCK:
                titleCase = 2;
                break;
            case WebType.STOCK_NEWS:
                titleCase = 3;
                break;
            case WebType.score_mall:
                titleCase = 4;
                break;
        }
        switch (titleCase) {
            case 0:
            case 1:
                if (tvTitle != null)
                tvTitle.setText("协议详情");
                break;
            case 2:
                String stockName = intent.getStringExtra(WebKeyConstants.KEY_STOCK_NAME);

                tvTitle.setText(stockName);
                break;
            case 3:
                tvTitle.setText("详情");
                break;
            case 4:
                tvTitle.setText("积分商城");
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
        // Every known type sets mUrl; analysis_stock, all_agree, other_url, recommend_stock_info
        // and score_mall also call setWebSettings, while user_agreement, capital_price and
        // stock_news keep the WebView's default settings, and an unknown type leaves mUrl null.
        switch (webType){
            case WebType.ANALYSIS_STOCK:
                String stockCode = intent.getStringExtra(WebKeyConstants.KET_STOCK_CODE);
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);

                // The view is recorded before the page loads; the title argument receives the URL.
                commitAnalysisStockRecord(mUrl, stockCode);

                setWebSettings();
                break;

            case WebType.USER_AGREEMENT:
                mUrl = UrlConstantH5.H5_PRIVACY_PROTECTION;
                // The privacy page is used unless is_home_jump is true, in which case url_web
                // replaces it, even when that extra is absent and therefore null.
                boolean isHomeJump = intent.getBooleanExtra(WebKeyConstants.KEY_IS_HOME_JUMP,false);
                if (isHomeJump){
                    mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
                }
                break;
            case WebType.CAPITAIL_PRICE:
                //携带Url 时使用传入的Url, 否则使用资金价格说明页
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
                // With url_web present, that URL loads; without it getStringExtra returns null and
                // the capital explanation page is used instead.
                if (mUrl == null){
                    mUrl = UrlConstantH5.H5_CAPITAL_EXPLAIN;
                }
                break;
            case WebType.STOCK_NEWS:
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);

                //设置浏览主题
                String theme = SpTools.getString(getApplicationContext(), "Theme", "0");
                // Theme "0" picks the day theme and "1" the night theme, and any other value keeps
                // the current one; the title bar then takes the background resource ColorUtils
                // returns for this activity.
                if (theme.equals("0")) {
                    //白天
                    setTheme(R.style.AppTheme);
                } else if (theme.equals("1")) {
                    //夜间
                    setTheme(R.style.AppDrakTheme);
                }
                baseTitle.setBackgroundResource(ColorUtils.getTitleColorIdOfTheme(this));
                break;
            case WebType.AGREE_ALL:
                // There is no break here, so all_agree continues into the other_url branch, which
                // reads the same extra again, applies the settings and sets the title from
                // title_name.
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
            case WebType.OTHER_URL:
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
                setWebSettings();

                String titleName = intent.getStringExtra(WebKeyConstants.KEY_TITLE_NAME);
                tvTitle.setText(titleName);
                break;
            case WebType.recommend_stock_info:
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW);
                setWebSettings();
                break;
            case WebType.score_mall:
                SpTools.getString(BaseApplication.getAppContext(), "TOKEN", "");

                String token =SpTools.getString(BaseApplication.getAppContext(),"TOKEN","");
                // The stored token, or an empty string when none is saved, is appended as the
                // query: a url_web of "mall" with token "t1" becomes "mall?token=t1".
                mUrl = intent.getStringExtra(WebKeyConstants.KEY_URL_WEBVIEW) + "?token=" + token;

                setWebSettings();
                break;
            default:
                break;
        }
    }


    /**
     * WebView 的一些基础设置
     */
    private void setWebSettings() {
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
     * @param title     未使用
     * @param stockCode 个股代码
     */
    private void commitAnalysisStockRecord(String title, String stockCode) {
        int paramCount = 1;
        HashMap<String, String> param = new HashMap<>(paramCount);
        param.put("code", stockCode);

        // Sends a signed post to the data-center record address with code as its only field; the
        // listener ignores responses and errors, so the page loads whatever the outcome.
        new BaseInternetRequestNew(WebViewActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew() {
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
        }).postSign(getResources().getString(R.string.data_center_commit_record), true,param, BaseInfoOfResult.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the page address after the activity has been torn down.
        mUrl = null;
    }
}
