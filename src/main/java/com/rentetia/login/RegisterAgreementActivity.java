/*
 * Shows the user agreement page. It sets the shared title bar's text, hides its edit icon and
 * loads a page under HostConfig.service_host_address into the WebView. The back icon is the only
 * view given a click listener, and tapping it closes the activity.
 */
package com.rentetia.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentetia.net.constant.HostConfig;

/**
 * 用户协议
 */
public class RegisterAgreementActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "ActivityRegisterAgreeme";

    WebView mWebView;
    ImageView back, edit;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agrement);

        back = findViewById(R.id.iv_base_back);
        edit = findViewById(R.id.iv_base_edit);
        title = findViewById(R.id.tv_base_title);

        mWebView = findViewById(R.id.wv_register_agree);

        title.setText("用户使用协议书");
        // INVISIBLE hides the edit icon but keeps its space, so the title bar layout does not
        // shift.
        edit.setVisibility(View.INVISIBLE);

        initdata();
        initListener();
    }

    private void initdata() {
        // The path is appended directly to the host string, so the host value decides whether a
        // separating slash is present.
        String url = HostConfig.service_host_address.concat("index.php/dn/index/registh5");
        mWebView.loadUrl(url);
    }

    private void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon gets this listener, so checking its id is enough to tell the click
        // apart.
        if (v.getId() == R.id.iv_base_back) {
            finishAll();
            finish();
        }
    }

    private void finishAll() {

    }
}
