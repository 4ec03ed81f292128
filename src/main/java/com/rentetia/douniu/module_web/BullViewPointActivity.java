/*
 * Shows one article fetched by its id. onCreate reads the type label, the article id and the fee
 * from the launching Intent. initData then posts the id, fills the header views from the parsed
 * reply and loads the article body URL into a WebView. The WebView settings are kept in a field
 * once the reply arrives, and the font-size toggle reuses them; it does nothing before then. The
 * share button picks a share category from the type label and logs analytics events, while the
 * lifecycle methods pause, resume and destroy the WebView along with the activity.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.OtherResult;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;

import java.util.HashMap;
import java.util.Map;

public class BullViewPointActivity extends CommonActivity implements View.OnClickListener {
    @BindView(R.id.iv_base_back)
    public ImageView back;
    @BindView(R.id.iv_base_edit)
    public ImageView edit;
    @BindView(R.id.tv_base_title)
    public TextView title;
    @BindView(R.id.iv_base_share)
    public ImageView ivShare;
    @BindView(R.id.tv_information_title)
    public TextView infoTitle;
    @BindView(R.id.tv_information_from)
    public TextView from;
    @BindView(R.id.tv_information_time)
    public TextView time;
    @BindView(R.id.tv_information_author)
    public TextView author;
    @BindView(R.id.ll_information_text)
    public LinearLayout ll_text;
    @BindView(R.id.web)
    public WebView mWebView;
    @BindView(R.id.tv_information_content)
    public TextView textSize;
    /**
     * Label from the "type" extra; it is the page title and also the key that decides the share
     * category and the analytics events in onClick.
     */
    private String type_title;
    /**
     * Article id from the "newsinfoId" extra; it is 0 when the extra is absent, and then initData
     * sends no request.
     */
    private int mNewsinfoId;
    private final static String TAG = "BullViewPointActivity";
    private String ccContext;
    private String mTitle;
    private String mFrom;
    private String datetime;
    private OtherResult otherResult;
    private String mWeburl;
    /**
     * Null until a reply has been applied in onResponse; onViewClicked checks it so font-size taps
     * before the WebView is set up are ignored.
     */
    private WebSettings settings;
    private String fee = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        type_title = getIntent().getStringExtra("type");
        title.setText(type_title);
        mNewsinfoId = getIntent().getIntExtra("newsinfoId", 0);
        fee = getIntent().getStringExtra("fee");

        // Bold is synthesized on the paint, so the headline renders bold whatever typeface the
        // view uses.
        infoTitle.getPaint().setFakeBoldText(true);

        // INVISIBLE keeps the edit icon's space in the title bar while the share icon is shown.
        edit.setVisibility(View.INVISIBLE);
        ivShare.setVisibility(View.VISIBLE);

        initData();
        initListener();

    }

    @Override
    public void onBackPressed() {
        // The progress dialog from initData is dismissed here too, so it is not left showing when
        // the user backs out while the request is running.
        super.onBackPressed();
        ProgressDialogUtil.dismissProgressDialog();
    }

    /**
     * Requests the article only for a non-zero id, showing a progress dialog first; the listener
     * fills the views, loads the body and then dismisses the dialog.
     */
    private void initData() {
        if (mNewsinfoId != 0) {
            ProgressDialogUtil.showProgressDialog(this, "加载中……");
            Map<String, String> map = new HashMap<>();
            // The id is sent as the "ccId" form value in text form, e.g. 1024 becomes "1024".
            map.put("ccId", mNewsinfoId + "");
            NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.celueInfo), map, true, new ParseListener<String>() {
                @Override
                public void onResponse(String result) {
                    LogUtils.i("TAG", "BullViewPointActivity---" + "post=" + R.string.celueInfo + ", result =" + result);
                    // Gson yields null for an empty reply, so the check below dismisses the dialog
                    // and leaves the page blank instead of failing.
                    otherResult = (new Gson()).fromJson(result, OtherResult.class);
                    if (otherResult == null) {
                        ProgressDialogUtil.dismissProgressDialog();
                        return;
                    }
                    OtherResult.ZixuninfoData.NiuCeLveInfo data = otherResult.data.niuCeLveInfo;

                    String isAgree = data.isAgree;
                    // Hands the agreement flag and the article id, with the fixed arguments 1 and
                    // 2, to DialogUtil.showXieYi before the content is filled in.
                    DialogUtil.showXieYi(isAgree, BullViewPointActivity.this, 1, 2, Integer.toString(mNewsinfoId));
                    mTitle = data.ccTitle;

                    infoTitle.setText(mTitle);

                    // Without a source, the source view is hidden and ll_text is rebuilt holding
                    // only the time view with a zero left margin, so the time starts at the row's
                    // left edge.
                    if (TextUtils.isEmpty(data.ccFrom)) {
                        from.setVisibility(View.GONE);
                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        margin.leftMargin = 0;
                        ll_text.removeAllViews();
                        ll_text.addView(time, margin);
                    } else {
                        mFrom = data.ccFrom;
                        from.setText(mFrom);
                    }
                    author.setText(data.ccAuth);
                    datetime = data.ccDateTime;
                    time.setText(datetime);
                    mWeburl = data.ccContextUrl;
                    // Storing the settings in the field here is what enables the font-size toggle.
                    settings = mWebView.getSettings();
                    // JavaScript must be on for the page to call the JsInterface object registered
                    // below under the name JSInterface.
                    settings.setJavaScriptEnabled(true);
                    //允许访问文件
                    settings.setAllowFileAccess(true);
                    // SINGLE_COLUMN lays the page content out no wider than the view.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    //自动加载图片
                    settings.setLoadsImagesAutomatically(true);
                    //支持https和http混合使用
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Compatibility mode lets the page load some plain-HTTP resources
                        // alongside HTTPS; the setting exists only from API 21.
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }
                    webMetrics(settings);
                    // The interface is added before loadUrl so it is present for the page being
                    // loaded.
                    mWebView.addJavascriptInterface(new JsInterface(BullViewPointActivity.this, mWebView), "JSInterface");
                    mWebView.loadUrl(mWeburl);

                    // Dismissed as soon as loading starts, not when the page finishes.
                    ProgressDialogUtil.dismissProgressDialog();
                }

                @Override
                public String onError(Exception e) {
                    return null;
                }
            });
        }
    }

    private void initListener() {
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finishAll();
                finish();
                break;
            case R.id.iv_base_share:
                // The type label picks the share category: "参考详情", "大参考" and "视点详情" send "1";
                // "资讯详情" and "精选详情" send "3"; any other label, "详情页" included, sends "2".
                if (type_title.equals("参考详情") || type_title.equals("大参考") || type_title.equals("视点详情")) {
                    HomeChannelJumpUtils.share(this, mNewsinfoId + "", "1");
                } else if (type_title.equals("资讯详情") || type_title.equals("精选详情")) {
                    HomeChannelJumpUtils.share(this, mNewsinfoId + "", "3");
                } else {
                    HomeChannelJumpUtils.share(this, mNewsinfoId + "", "2");
                }
                // The daily-share event is logged on every share tap, before the label-specific
                // events below.
                MobclickAgent.onEvent(this, "rwzx_mrfx", "任务中心—每日分享");

                // Labels other than "公告详情", "资讯详情" and "详情页" log only the daily-share event.
                if (type_title.equals("公告详情") || type_title.equals("资讯详情")) {
                    MobclickAgent.onEvent(this, "share_zixun ", "资讯中的精选/公告分享数");
                    MobclickAgent.onEvent(this, "share_news ", "精选分享功能点击情况");
                } else if (type_title.equals("详情页")) {
                    MobclickAgent.onEvent(this, "share_dacankao", "牛视点");
                    MobclickAgent.onEvent(this, "share_niucelve", "牛视点分享功能点击情况");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because unbinding sets this field to null; destroy releases the
        // WebView once the activity ends.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    private void finishAll() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one,
            // and are paired with this activity's resume and pause.
            mWebView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the UMeng share SDK receives the results of screens it opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_information_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_information_content:
                if (settings == null) {
                    return;
                }
                String string = textSize.getText().toString();
                switch (string) {
                    case "T小":
                        settings.setTextZoom(110);
                        textSize.setText("T中");
                        break;
                    case "T中":
                        settings.setTextZoom(130);
                        textSize.setText("T大");
                        break;
                    case "T大":
                        settings.setTextZoom(100);
                        textSize.setText("T小");
                        break;
                }
                break;
        }
    }


    /**
     * Chooses the default zoom from the screen density: 240, 320 and 213 dpi give FAR, 120 gives
     * CLOSE, and 160 or any other value gives MEDIUM. For example, a 480 dpi screen falls to the
     * else branch and gets MEDIUM.
     */
    private void webMetrics(WebSettings settings) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int DisplayMetricsDensityDpi = dm.densityDpi;
        if (DisplayMetricsDensityDpi == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (DisplayMetricsDensityDpi == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (DisplayMetricsDensityDpi == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (DisplayMetricsDensityDpi == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (DisplayMetricsDensityDpi == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }
}
