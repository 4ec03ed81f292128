/*
 * Edits the user's short self-introduction. The screen prefills the text field from the "info"
 * extra unless it equals the placeholder prompt. On save it sends the trimmed text as "ud_memo"
 * through BaseInternetRequestUtil.editUserInformation. When businessCode is "10", it sets the
 * ALREADYISLOGIN flag, returns result code 23 with the text under "ud_memo" and closes. Other
 * codes only toast a non-empty businessMessage, and network errors are ignored.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import okhttp3.Call;

public class ActivityUserInfo extends BaseActivity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.et_myself_user_info)
    EditText etMyselfUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvBaseTitle.setText("简介");
        ivBaseEdit.setVisibility(View.GONE);
        tvBaseConfirm.setVisibility(View.VISIBLE);
        tvBaseConfirm.setText("保存");
        String info = getIntent().getStringExtra("info");
        // An incoming value equal to the placeholder prompt counts as no text and is shown as a
        // hint instead.
        if (info != null && !info.equals("请输入您的简介")) {
            etMyselfUserInfo.setText(info);
        } else {
            etMyselfUserInfo.setHint("请输入您的简介");
        }
        // The cursor goes to the end of the field's actual text, not of info. When info was the
        // placeholder the field is empty, so the selection is 0.
        if (info != null && info.length() > 0) {
            etMyselfUserInfo.setSelection(etMyselfUserInfo.getText().toString().length());
        }
    }

    @OnClick({R.id.iv_base_back, R.id.tv_base_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_confirm://保存用户简介修改
                Class<BaseInfoOfResult> baseInfoOfResultClass = BaseInfoOfResult.class;
                // Trimmed before sending, e.g. "  hi " is sent as "hi"; final so the callback can
                // return it.
                final String info = etMyselfUserInfo.getText().toString().trim();
                BaseInternetRequestUtil.editUserInformation(ActivityUserInfo.this, "ud_memo", info
                        , baseInfoOfResultClass, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {

                            @Override
                            public void onError(Call arg0, Exception arg1, int arg2) {

                            }

                            @Override
                            public boolean dealErrorCode(String errorCode, String errorMessage) {
                                return false;
                            }

                            @Override
                            public void onResponse(BaseInfoOfResult result, int id) {
                                // A null result or a null businessCode is ignored without any
                                // message.
                                if (result != null && result.businessCode != null) {
                                    if (result.businessCode.equals("10")) {
                                        ToastUtils.toastMessage("修改成功！");
                                        // The stored flag is set to true on every successful save.
                                        SpTools.setBoolean(ActivityUserInfo.this, "ALREADYISLOGIN", true);
                                        Intent intent = new Intent();
                                        intent.putExtra("ud_memo", info);
                                        // Result code 23 with the saved text under "ud_memo" is
                                        // what the calling screen receives from this activity.
                                        setResult(23, intent);
                                        finish();
                                    } else if (!TextUtils.isEmpty(result.businessMessage)) {
                                        ToastUtils.toastMessage(result.businessMessage);
                                    }
                                }
                            }
                        });
                break;
        }
    }
}
