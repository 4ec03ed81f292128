/*
 * Hosts the llc web pages in a WebView. onCreate binds views, registers for EventBus and calls
 * initwebview, which configures the WebView, installs JsInterface as JSInterface, and requests the
 * start URL from the server. The response fills host, phoneNumber, content and url1; these then
 * drive link filtering, the customer-service dial dialog, the question button and the toolbar
 * icons. Back handling depends on the page title: on the two top-level titles the activity
 * finishes, and otherwise the page is asked to go back through JsInterface. A successful
 * RechargeEvent triggers the page's niubi() refresh.
 */
package com.rentetia.douniu.module_web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.llc.RechargeEvent;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.LiLiCai;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.dialog.LiveDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LlcActivity extends BaseActivity {

    @BindView(R.id.iv_base_edit)
    public ImageView edit;
    /**
     * Bound to the refresh id, but it shows the customer-service icon and opens the dial dialog in
     * goBack.
     */
    @BindView(R.id.iv_base_refresh)
    public ImageView ivKefu;
    @BindView(R.id.iv_base_question)
    public ImageView ivQuestion;
    @BindView(R.id.tv_base_title)
    public TextView mTitle;
    @BindView(R.id.wv_big_turn)
    public WebView mWebView;

    public JsInterface jsInterface;
    private LiveDialog dialog;
    /**
     * Both stay null until the server response arrives, so the dial and question buttons do
     * nothing before then.
     */
    private String phoneNumber, content;
    /**
     * Serves both as the second allowed host for in-app links and as a substring that marks list
     * pages. The server's redirect_url replaces the default.
     */
    private String url1 = "http://app.shop.example/index.php/llc/goodlist/index";
    /**
     * A relative path, so it is matched only by substring: any URL containing it counts as an
     * order-list page.
     */
    private String url2 = "index.php/llc/buylist/orderlist";
    /**
     * Host of the start URL from the server, compared against each clicked link.
     */
    private String host;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_llc);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivKefu.setImageResource(R.drawable.iv_kefu);
        ivKefu.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.VISIBLE);
        mTitle.setText("");
        edit.setVisibility(View.INVISIBLE);
        initwebview();
    }

    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // 这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // 获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initwebview() {
        jsInterface = new JsInterface(this, mWebView);
        // Page script reaches the bridge as the global object JSInterface, for example
        // JSInterface.back().
        mWebView.addJavascriptInterface(jsInterface, "JSInterface");
        WebSettings settings = mWebView.getSettings();

        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources load inside secure pages on
            // Lollipop and later, where the default would block them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDefaultTextEncodingName("utf-8");
        // A fixed 100% zoom keeps page text from scaling with the system font size.
        settings.setTextZoom(100);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.supportMultipleWindows();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //缩放
        settings.setSupportZoom(true);
        //支持放大缩小的按钮
        settings.setBuiltInZoomControls(true);
        //不显示放大缩小的按钮
        settings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null, empty or literal "null" title is replaced with 找不到网页.
                if (title != null && !TextUtils.isEmpty(title) && !"null".equalsIgnoreCase(title)) {
                    // On these two top-level titles the title view is hidden, but the text is
                    // still set, because onKeyDown and goBack read mTitle's text to decide whether
                    // to finish.
                    if ("商品".equals(title) || "我的订单".equals(title)) {
                        mTitle.setVisibility(View.INVISIBLE);
                    } else {
                        mTitle.setVisibility(View.VISIBLE);
                    }
                    mTitle.setText(title);
                } else {
                    mTitle.setText("找不到网页");
                }

            }
        });
        mWebView.setWebViewClient(new MyWebVixewClient());
        //LLC
        NewsInternetRequest.postSignRequest(getResources().getString(R.string.licaiOld), null, new ParseListener<String>() {
            @Override
            public void onResponse(String data) {
                if (data != null) {
                    LiLiCai liLiCai = new Gson().fromJson(data, LiLiCai.class);
                    if (liLiCai.result.code.equals("10")) {
                        // host is recorded from the same URL that is loaded, so links on the start
                        // page are kept in-app.
                        host = Uri.parse(liLiCai.url).getHost();
                        mWebView.loadUrl(liLiCai.url);
                        phoneNumber = liLiCai.phone;
                        content = liLiCai.content;
                        // Replacing url1 changes both the allowed second host and the substring
                        // that shows the toolbar icons.
                        url1 = liLiCai.redirect_url;
                    }
                }
            }

            @Override
            public String onError(Exception e) {
                Toast.makeText(LlcActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                // The return value of onError is not used here; the toast is the only reaction.
                return null;
            }
        });
    }

    /**
     * Keeps navigation on the server's hosts inside this WebView, where the JSInterface bridge is
     * exposed, and toggles the toolbar icons per page.
     */
    private class MyWebVixewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 其他站点的链接交给系统打开，不在带JSInterface的页面里加载
            if (url != null && !TextUtils.equals(Uri.parse(url).getHost(), host)
                    && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(url1).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Allowed links are loaded explicitly in the same view; returning true below tells the
            // WebView not to load them a second time.
            view.loadUrl(url);
            // The customer-service and question icons show only on url1 or url2 pages and are
            // hidden everywhere else.
            if (url == null || url.contains(url1) || url.contains(url2)) {
                ivKefu.setVisibility(View.VISIBLE);
                ivQuestion.setVisibility(View.VISIBLE);
            } else {
                ivKefu.setVisibility(View.GONE);
                ivQuestion.setVisibility(View.GONE);
            }

            return true;
        }

        /**
         * WebViewClient.onPageStarted()即开始加载，与WebViewClient.onPageFinished()相呼应
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A progress dialog is shown for each page start and dismissed in onPageFinished.
            ProgressDialogUtil.showProgressDialog(LlcActivity.this, "加载中……");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ProgressDialogUtil.dismissProgressDialog();
            super.onPageFinished(view, url);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String s = String.valueOf(mTitle.getText());
            // On the top-level titles finish() runs, but the event still falls through to
            // super.onKeyDown. On any other page the key is consumed by returning true.
            if ("商品".equals(s) || "我的订单".equals(s)) {
                finish();
            } else {
                // canGoBack checks the WebView history, but the actual step back is done by the
                // page's goBack() script.
                if (mWebView.canGoBack()) {
                    // 返回网页上一页
                    jsInterface.go_back();
                } else {
                    // 退出程序
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so the bridge call is made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeEvent event) {
        if (event.getResult()) {
            jsInterface.update_niubi();
        }
    }

    /**
     * A single handler for the back, refresh and question toolbar views, dispatched by view id.
     * LlcActivity_ViewBinding wires the clicks.
     */
    @OnClick({R.id.iv_base_back, R.id.iv_base_refresh, R.id.iv_base_question})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                String s = String.valueOf(mTitle.getText());
                if ("商品".equals(s) || "我的订单".equals(s)) {
                    finish();
                } else {
                    if (mWebView.canGoBack()) {
                        // 返回网页上一页
                        jsInterface.go_back();
                    } else {
                        // 退出程序
                        finish();
                    }
                }
                break;
            case R.id.iv_base_refresh:
                // The dial dialog is built once and reused. Its confirm listener reads phoneNumber
                // at click time, so a number that arrives later is still used.
                if (dialog == null) {
                    dialog = new LiveDialog(this);
                    dialog = new LiveDialog.Builder(this).setMessageLeft(false).setConfirmName("确定").setCancelName("取消").setTitleVisiable(true)
                            .setTitle("温馨提示").setMessage("是否立即拨打客服电话？")
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开拨号界面
                                    if (TextUtils.isEmpty(phoneNumber)) {
                                        dialog.dismiss();
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();

                } else {
                    dialog.show();
                }
                // The analytics event is recorded on every tap, whether the dialog was just built
                // or reused.
                MobclickAgent.onEvent(LlcActivity.this, "lilicai_service", "礼理财客服功能点击情况");
                break;
            case R.id.iv_base_question:
                // content holds the URL of the question page; without it the tap is ignored.
                if (TextUtils.isEmpty(content)) {
                    break;
                }
                // The icons are hidden because the question page is neither a url1 nor a url2
                // page.
                ivKefu.setVisibility(View.GONE);
                ivQuestion.setVisibility(View.GONE);
                mWebView.loadUrl(content);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
