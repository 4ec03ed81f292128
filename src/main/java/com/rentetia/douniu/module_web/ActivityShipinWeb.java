/*
 * Builds on CommonActivity, whose setContentView binds webView and tvTitle, so onCreate must call
 * it before touching them. Full-screen video is a swap: the view from onShowCustomView replaces
 * the WebView inside fl_video until hideCustomView undoes it. onBackPressed checks the video
 * first, then the page history, then closes the screen, and the back arrow goes through the same
 * path. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.rentetia.douniu.module_web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.util.WebSettingUtil;

/**
 * 内部web: opens the "url" extra inside the app (banners, pop-ups, pushes, messages, shop and live
 * posts). Links stay in this page, the title follows the page's own, a page video can go full
 * screen in fl_video, and back steps back through the page history first.
 */
public class ActivityShipinWeb extends CommonActivity {

    private static final String TAG = "ActivityShipinWeb";

    private FrameLayout flVideo;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipin_web);
        flVideo = findViewById(R.id.fl_video);
        tvTitle.setText("详情");

        String url = getIntent().getStringExtra("url");
        LogUtils.e(TAG, "---onCreate---url=" + url);
        WebSettingUtil.webSetting(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty or null title leaves the previous text, so "详情" stays until a real
                // title arrives.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Both are kept so that hideCustomView and onBackPressed can tell a video is in
                // full screen and end it.
                mCustomView = view;
                mCustomViewCallback = callback;
                flVideo.addView(view);
                flVideo.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        // With no url nothing is loaded; back then closes the screen, since there is no history.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void hideCustomView() {
        // Returns early when no video is shown, so a repeated onHideCustomView or back press does
        // nothing.
        if (mCustomView == null) {
            return;
        }
        flVideo.removeView(mCustomView);
        flVideo.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        mCustomView = null;
        if (mCustomViewCallback != null) {
            // Tells the WebView the full-screen view is gone; the callback is cleared so it is
            // called only once.
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_base_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mCustomView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and no call on it may follow.
        webView.destroy();
    }
}
