/*
 * Shows a contact screen whose content comes from the server. onCreate binds the views, then
 * starts a signed request for contact info and registers click handling. When the response
 * arrives, each entry fills the image or one of the text views according to its type. Clicks
 * either go back, open the disclaimer page or open the dialer. The number dialed is whatever text
 * the phone view holds at that moment, so it is the server's value only after a successful
 * response.
 */
package com.rentetia.douniu.activity.myself.install;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.myself.ContactInfoBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.PayAgreementActivity;
import com.rentetia.util.ToastUtils;

import okhttp3.Call;

/**
 * 关于我（联系我们）页面
 */
public class ActivityMyselfContact extends FragmentActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these fields during ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.ll_myself_disclaimer)
    LinearLayout disclaimer;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_wxNumber)
    TextView tvWxNumber;
    @BindView(R.id.tv_xlNumber)
    TextView tvXlNumber;
    @BindView(R.id.tv_callphone)
    TextView tv_callphone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_contact);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the two init calls below use the bound fields.
        ButterKnife.bind(this);
        title.setText("设置");
        edit.setVisibility(View.INVISIBLE);
        initdata();
        initListener();
    }

    /**
     * The request URL comes from a string resource, and results are applied only inside the
     * callback.
     */
    private void initdata() {
        // 读取联系方式
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ContactInfoBean>() {

            @Override
            public void onResponse(ContactInfoBean response, int id) {
                if (null!=response){
                    if (null!=response.businessCode){
                        // Only business code "10" fills the views. Another code shows its message
                        // if it is non-empty, and a null response or null code is ignored
                        // silently.
                        if (response.businessCode.equals("10")) {
                            // Type "1" loads the entry's url as a GIF, while types "2", "3" and
                            // "4" set the name into the three text views. Other types are skipped,
                            // and a later entry of the same type overwrites an earlier one.
                            for(ContactInfoBean.ContactUSInfo info : response.infos){
                                if (info.type.equals("1")){
                                    // The placeholder and the error image are the same drawable,
                                    // so a failed load keeps showing the default picture.
                                    RequestOptions requestOptions = new RequestOptions()
                                            .placeholder(R.drawable.meself_contact)  //图片加载中占位图
                                            .error(R.drawable.meself_contact);

                                    Glide.with(ActivityMyselfContact.this).asGif().load(info.url).apply(requestOptions).into(ivShow);
                                }else if (info.type.equals("2")){
                                    tvWxNumber.setText(info.name);
                                }else if (info.type.equals("3")){
                                    tvXlNumber.setText(info.name);
                                }else if (info.type.equals("4")){
                                    tv_callphone.setText(info.name);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

        }).postSign(getResources().getString(R.string.getContactInfo), true, null, ContactInfoBean.class);
    }

    private void initListener() {
        back.setOnClickListener(this);
        disclaimer.setOnClickListener(this);
        tv_callphone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves three views, so the view id selects the action.
        int id = view.getId();
        if (id == R.id.iv_base_back) { // 返回
            finishAll();
            finish();
        } else if (id == R.id.ll_myself_disclaimer) { // 免责声明
            Intent intent = new Intent(ActivityMyselfContact.this, PayAgreementActivity.class);
            // These extras are read by PayAgreementActivity.
            intent.putExtra("inttype", 6);
            intent.putExtra("fromContact", true);
            startActivity(intent);
            // Passing 0 for both animations switches screens without a transition.
            overridePendingTransition(0, 0);
        } else if (id == R.id.tv_callphone) { // 客服电话
            callPhone();
        }
    }

    /**
     * 拨打客服电话
     */
    private void callPhone() {
        // If no type "4" entry has arrived, this uses the layout's initial text.
        String phoneNum = String.valueOf(tv_callphone.getText()).trim();
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void finishAll() {
    }
}
