/*
 * Shows one question-and-answer item. It reads an answer id from the launching intent, posts it in
 * a signed request, and on a success code fills in the question title, the asker's avatar, name
 * and time, and the analyst's avatar, name and time, then loads the answer into the WebView. The
 * asker's views are found inside the rlUser layout, and the response callback captures them. A
 * failed business code shows the server's message as a toast, while transport errors change
 * nothing on screen.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.bean.GoodReplyDetailBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class GoodReplyDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "GoodReplyDetailActivity";
    @BindView(R.id.iv_base_backto)
    ImageView ivBack;

    /**
     * Intent extra key. Callers must put the answer id under this key, because onCreate reads it
     * from here.
     */
    public static final String  Good_Reply_Answer_Id="answer_id";

    @BindView(R.id.tv_base_title)
    TextView tvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitleArticle;

    @BindView(R.id.web)
    WebView webView;

    @BindView(R.id.layout_user)
    RelativeLayout rlUser;

    @BindView(R.id.iv_head_analyst)
    ImageView ivHeadAnalyst;
    @BindView(R.id.tv_name_analyst)
    TextView tvNameAnaylst;
    @BindView(R.id.tv_time_analyst)
    TextView tvTimeAnalyst;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_reply_detail);
        // If the extra is absent, getStringExtra gives null, and that null is still sent as the
        // answerId value.
        String answerId = getIntent().getStringExtra(Good_Reply_Answer_Id);
        // The bound fields must already be set at this point, or this call throws a
        // NullPointerException.
        ivBack.setOnClickListener(this);
        tvTitle.setText("优质问答");
        LogUtils.e("TAG", TAG + "-----------answerId------------" + answerId);

        // The asker's header reuses a layout that has its own iv_head, tv_name and tv_time ids, so
        // these views are looked up inside rlUser rather than bound directly.
        ImageView ivHead = rlUser.findViewById(R.id.iv_head);
        TextView tvName = rlUser.findViewById(R.id.tv_name);
        TextView tvTime = rlUser.findViewById(R.id.tv_time);



        HashMap<String, String> map = new HashMap<>();
        map.put("answerId", answerId);
        // The callback runs when the signed post at the end of this statement completes. The
        // endpoint path comes from a string resource.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<GoodReplyDetailBean>() {
            @Override
            public void onResponse(GoodReplyDetailBean response, int id) {
                // Putting the constant first means a null businessCode falls through to the toast
                // branch instead of throwing.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    tvTitleArticle.setText(response.qaQuestionTitle);
                    Glide.with(GoodReplyDetailActivity.this).load(response.udHeadPhoto).apply(new RequestOptions().circleCrop()).into(ivHead);
                    tvName.setText(response.udNickname);
                    // Time and text are joined with a single space. For example, "10:30" and
                    // "asked" give "10:30 asked", and a null part shows as "null".
                    tvTime.setText(response.qaCreateTime+" "+response.qaCreateText);

                    Glide.with(GoodReplyDetailActivity.this).load(response.analystHeadPhoto).apply(new RequestOptions().circleCrop()).into(ivHeadAnalyst);
                    tvNameAnaylst.setText(response.analystUbName);
                    tvTimeAnalyst.setText(response.qaAnswerTime+" "+response.qaAnswerText);
                    // qaAnswerInfo is passed to loadUrl, so the server must send a loadable URL
                    // here rather than raw HTML.
                    webLoading(response.qaAnswerInfo);
                } else {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            // Returns false for every business code, without inspecting it.
            @Override
            public boolean dealErrorCode(String businessCode, String message) {
                return false;
            }

            // Transport failures are ignored, so the screen keeps its empty layout and shows no
            // message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Configures the shared WebView and loads the given URL into it. The client is
            // attached in the same call, right after loadUrl.
            private void webLoading(final String url) {
                WebSettings settings = webView.getSettings();
                // Renders page text at 80 percent of its normal size.
                settings.setTextZoom(80);
                settings.setJavaScriptEnabled(true);
                // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, so older devices keep
                // their default mixed-content handling.
                if (Build.VERSION.SDK_INT >= 21) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                webView.loadUrl(url);
                //设置Web视图
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        LogUtils.e("TAG", TAG+"---------shouldOverrideUrlLoading---------" + request.getUrl());
                        return super.shouldOverrideUrlLoading(view, request);
                    }


                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        LogUtils.e("TAG", TAG+"---------onPageStarted---------" + url);
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        LogUtils.e("TAG", TAG+"---------onPageFinished---------" + url);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        LogUtils.e("TAG", TAG+"---------onLoadResource---------" + url);
                        super.onLoadResource(view, url);
                    }
                });

            }
        }).postSign(getResources().getString(R.string.askAnswerQualityReplyDetail), true, map, GoodReplyDetailBean.class);

    }

    /**
     * Only the back image is wired to this listener. Any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_base_backto) {
            finish();
        }
    }
}
