/*
 * Shows one article as a title bar, a header with title, source, author and time, and a body
 * rendered from a PDF. onCreate binds the views and reads the "type" and "newsinfoId" extras.
 * initData then posts a signed request with the id, parses the JSON reply into OtherResult and
 * fills the header. It then downloads the PDF named in the reply into the external cache and loads
 * it into mPDFView. A progress dialog opens before the request and is dismissed in onBackPressed;
 * onClick handles the back and share icons.
 */
package com.rentetia.douniu.activity.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.OtherResult;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class ActivityNoticeInformation extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.iv_base_share)
    ImageView share;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_information_title)
    TextView infoTitle;
    @BindView(R.id.tv_information_from)
    TextView from;
    @BindView(R.id.tv_information_time)
    TextView time;
    @BindView(R.id.tv_information_author)
    TextView author;
    @BindView(R.id.ll_information_text)
    LinearLayout ll_text;

    @BindView(R.id.pdf_information)
    PDFView mPDFView;// 导入 PDFview 控件

    /**
     * Id from the "newsinfoId" extra; it is 0 when the extra is absent, and 0 makes initData skip
     * all loading.
     */
    private int mNewsinfoId;
    private String mTitle, mFrom, mWeburl, datetime;
    private OtherResult otherResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_notice);
        // Must follow setContentView, because binding looks the ids up in the window's views.
        // initData and initListener use the bound fields, so they run after it.
        ButterKnife.bind(this);
        String newstype = getIntent().getStringExtra("type");
        title.setText(newstype);
        mNewsinfoId = getIntent().getIntExtra("newsinfoId",0);
        // Fake bold is drawn by the paint, so the title looks bold without needing a bold
        // typeface.
        infoTitle.getPaint().setFakeBoldText(true);

        edit.setVisibility(View.INVISIBLE);
        // On this screen the edit icon is hidden but still keeps its layout space, while the share
        // icon is shown.
        share.setVisibility(View.VISIBLE);
        initData();
        initListener();
    }

    private void initData() {
        if(mNewsinfoId != 0){

            ProgressDialogUtil.showProgressDialog(this, "加载中……");

            HashMap<String, String> params = new HashMap<>();
            // The id is sent as a decimal string, so 42 becomes "42", because the map holds
            // strings.
            params.put("ccId", mNewsinfoId+"");
            NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.celueInfo), params, true, new ParseListener<String>() {
                @Override
                public String onError(Exception paramException) {
                    return null;
                }

                @Override
                public void onResponse(String json) {
                    // All header values come from data.niuCeLveInfo of the parsed reply; its
                    // ccContextUrl is the PDF address downloaded below.
                    otherResult = new Gson().fromJson(json, OtherResult.class);
                    mTitle = otherResult.data.niuCeLveInfo.ccTitle;
                    infoTitle.setText(mTitle);
                    //判断是否有来源
                    if (TextUtils.isEmpty(otherResult.data.niuCeLveInfo.ccFrom)) {
                        from.setVisibility(View.GONE);
                        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LayoutParams.leftMargin = 0;
                        ll_text.removeAllViews();
                        ll_text.addView(time, LayoutParams);
                    } else {
                        mFrom = otherResult.data.niuCeLveInfo.ccFrom;
                        from.setText(mFrom);
                    }
                    author.setText(otherResult.data.niuCeLveInfo.ccAuth);
                    datetime = otherResult.data.niuCeLveInfo.ccDateTime;
                    time.setText(datetime);


                    // The file is saved under a fixed name in the app's external cache directory,
                    // so each download replaces the previous one.
                    OkHttpUtils.get().url(otherResult.data.niuCeLveInfo.ccContextUrl).build().execute(new FileCallBack(getExternalCacheDir().getAbsolutePath(),
                            "history.pdf") {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed download only shows a short toast; the header text already
                            // set stays on screen.
                            Toast.makeText(ActivityNoticeInformation.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(File file, int id) {

                            // Opens the downloaded file at its first page, with annotation
                            // rendering off and no gap between pages.
                            mPDFView.fromFile(file).defaultPage(0)
                                    .enableAnnotationRendering(false).spacing(0)
                                    .load();
                        }
                    });



                }
            });
        }

    }

    private void initListener() {
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finishAll();
                finish();
                break;
            // Passes the article id as a string, together with the fixed code "4", to the shared
            // jump helper.
            case R.id.iv_base_share:
                // 分享
                HomeChannelJumpUtils.share(ActivityNoticeInformation.this, mNewsinfoId+"", "4");


                break;
        }
    }

    private void finishAll() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the loading dialog after the default back handling, so leaving while the
        // request is pending does not leave the dialog behind.
        ProgressDialogUtil.dismissProgressDialog();
    }
}
