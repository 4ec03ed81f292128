/*
 * Shows an agreement page in the inherited webView, choosing its title and URL from the starting
 * intent; an explicit title always wins over the inttype defaults.
 */
package com.rentetia.douniu.module_web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.Config;

public class PayAgreementActivity extends CommonActivity {

    private static final String TAG = "PayAgreementActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_agreement);
        // inttype defaults to 0. When no title is passed, 0 through 3 and 6 through 10 each set a
        // title, while 4, 5 and other values leave the title as it was.
        int inttype = getIntent().getIntExtra("inttype", 0);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            //如果传入的标题 则标题显示为传入的标题
            tvTitle.setText(title);
        } else {
            //如果没有传入标题
            if (inttype == 0) {
                tvTitle.setText("充值协议");
            } else if (inttype == 1 || inttype == 2 || inttype == 3 || inttype == 10) {
                tvTitle.setText("服务协议书");
            }else if(inttype == 6){//用户使用协议
                if(getIntent().getBooleanExtra("fromContact" , false)){
                    tvTitle.setText("用户使用协议");
                }else{
                    // For type 6 opened from somewhere other than a contact screen, the type
                    // number is appended to the given URL; for example, a URL ending in "terms/"
                    // becomes "terms/6".
                    url = url + inttype;
                    tvTitle.setText("示例APP使用须知");
                }
            }else if(inttype == 7){
                tvTitle.setText("风险揭示书");
            }else if(inttype == 8){
                tvTitle.setText("打赏行为须知");
            }else if(inttype == 9){
                tvTitle.setText("免责声明");
            }
        }
        if (TextUtils.isEmpty(url)) {
            // Without a URL, the risk page for the type is used; for example, inttype 7 loads the
            // service host followed by page/riskpro/7.
            url = Config.service_host_address_new.concat("page/riskpro/") + inttype;
        }

        LogUtils.e("TAG", "PayAgreementActivity---onCreate---" + url);

        // A plain WebViewClient keeps link navigation inside this view instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
