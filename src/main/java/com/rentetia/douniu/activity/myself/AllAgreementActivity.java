/*
 * Shows a screen listing three legal documents: the user agreement, privacy protection and a
 * declaration. Each row opens WebViewActivity with the same page kind and its own URL constant,
 * and the back arrow closes the screen. All clicks go through one switch on the view id.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetia.douniu.R;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.net.constant.UrlConstantH5;

public class AllAgreementActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack; //  返回
    TextView tvTitle; //  标题
    LinearLayout llUserAgree; // 用户协议
    LinearLayout llPrivacy; // 隐私保护
    LinearLayout llDeclare; // 申明声明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_agreement);

        // Makes the status bar white with dark icons, so it blends into the white page.
        Window window = getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ivBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.title);
        llUserAgree = findViewById(R.id.ll_user_agreement);
        llPrivacy = findViewById(R.id.ll_privacy);
        llDeclare = findViewById(R.id.ll_declare);

        tvTitle.setText("个人信息与隐私保护");
        // The method reference calls the same onClick as the rows, so the back arrow is also
        // handled by the switch.
        ivBack.setOnClickListener(this::onClick);
        llDeclare.setOnClickListener(this);
        llPrivacy.setOnClickListener(this);
        llUserAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view whose id matches no case is ignored.
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_user_agreement:
                // WebViewActivity reads the page kind from "web_type" and the address from
                // "url_web"; the three row cases differ only in the URL constant.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_type", "all_agree");
                intent.putExtra("url_web", UrlConstantH5.H5_USER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("web_type", "all_agree");
                intent1.putExtra("url_web", UrlConstantH5.H5_PRIVACY_PROTECTION);
                startActivity(intent1);
                break;
            case R.id.ll_declare:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("web_type", "all_agree");
                intent2.putExtra("url_web", UrlConstantH5.H5_DECLARE);
                startActivity(intent2);
                break;
        }
    }
}
