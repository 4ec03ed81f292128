/*
 * Shows a document whose address arrives in the "url" extra. An address containing ".pdf" is
 * downloaded to the external cache and rendered in a PDFView; any other address is loaded into the
 * WebView, and the unused view is hidden. The title comes from the "title" extra, or a fixed
 * default when that is empty. Leaving by the back icon or the back key sets result code 2, which
 * the calling activity receives in onActivityResult.
 */
package com.rentetia.douniu.module_web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.rentetia.douniu.R;
import com.rentetia.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class ContractDetailActivity extends CommonActivity implements View.OnClickListener {

    private String url;
    @BindView(R.id.pdf_information)
    public PDFView pdfInformation;
    @BindView(R.id.web)
    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contract_content);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // This is a substring test, so an address such as ".../a.pdf?sig=x" is also treated as a
        // PDF.
        if (url.contains(".pdf")) {
            pdfInformation.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            initPDFdata();
        } else {
            pdfInformation.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            initWebViewData();
        }

        if (!TextUtils.isEmpty(title)) {
            // tvTitle is the inherited field bound by CommonActivity_ViewBinding.
            tvTitle.setText(title);
        } else {
            tvTitle.setText("服务协议书");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                // setResult has to run before finish for code 2 to reach the caller.
                setResult(2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Downloads with OkHttpUtils into the external cache directory under the fixed name
     * history.pdf, then renders the saved file. Failures only show a toast, and nothing runs when
     * url is empty.
     */
    private void initPDFdata() {
        if (!TextUtils.isEmpty(url)) {
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(this.getExternalCacheDir().getAbsolutePath(), "history.pdf") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e("ActivityMyContractContent", "onError:" + e.getMessage());
                    ToastUtils.toastMessage("加载失败");
                }

                @Override
                public void onResponse(File response, int id) {
                    LogUtils.e("ActivityMyContractContent", "onResponse:" + response.toString());
                    // Looks the view up again if the field has been cleared, as unbinding does,
                    // before rendering into it.
                    if (pdfInformation == null) {
                        pdfInformation = findViewById(R.id.pdf_information);
                    }
                    // Renders from page index 0, without annotations and with no gap between
                    // pages; load errors are toasted and logged, and the page count is only
                    // logged.
                    pdfInformation.fromFile(response)
                            .defaultPage(0)
                            .enableAnnotationRendering(false)
                            .spacing(0)
                            .onError(new OnErrorListener() {
                                @Override
                                public void onError(Throwable t) {
                                    ToastUtils.toastMessage(t.getMessage().toString());
                                    LogUtils.e("ActivityMyContractContent", "onResponse: Load onError: " + t.getMessage().toString());
                                }
                            })
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    LogUtils.e("ActivityMyContractContent", "onResponse: Load onLoad: " + nbPages);
                                }
                            }).load();
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    LogUtils.e("ActivityMyContractContent", "inProgress:" + progress + "---" + total);
                }
            });
        }
    }

    private void initWebViewData() {
        // A plain WebViewClient keeps followed links inside this WebView rather than passing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so code 2 is
        // delivered the same way as from the back icon.
        setResult(2);
        super.onBackPressed();
    }
}
