/*
 * Lets the user edit their nickname, save it to the server and hand the saved name back to the
 * calling screen. The starting name arrives as the "name" extra, fills the field, and is set at
 * once as result code 25, so leaving without saving still returns it. A text watcher compares each
 * edit with the last saved name and flips isChanged, which both tints the save button and gates
 * the request. After a success reply the new name becomes the baseline, is written to SpTools and
 * replaces the result.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import okhttp3.Call;

/**
 * @Function :  修改昵称
 */
public class NickNameActivity extends BaseActivity {
    private static final String TAG = "NickNameActivity";
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.et_myself_nick_name)
    EditText etMyselfNickName;
    /**
     * One Intent is reused for every setResult call, so the latest "name" extra overwrites the
     * earlier one.
     */
    Intent intent = new Intent();
    private String mOldNickName;
    /**
     * True only while the field's text differs from mOldNickName; the save click does nothing
     * while it is false.
     */
    private boolean isChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvBaseTitle.setText("昵称");
        ivBaseEdit.setVisibility(View.GONE);
        tvBaseConfirm.setVisibility(View.VISIBLE);
        tvBaseConfirm.setText("保存");
        mOldNickName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(mOldNickName)) {
            etMyselfNickName.setText(mOldNickName);
            etMyselfNickName.setSelection(mOldNickName.length());
            intent.putExtra("name", mOldNickName);
            // No result is set when the extra is missing or empty, so the caller gets the
            // activity's default result until a save succeeds.
            setResult(25, intent);
        }
        // Starts greyed out because nothing has been edited yet.
        tvBaseConfirm.setTextColor(ContextCompat.getColor(NickNameActivity.this, R.color.color66));
        etMyselfNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("TAG", "NickNameActivity------onTextChanged------" + mOldNickName + "----"+s.toString());
                // When no starting name was passed, the field is compared against empty text, so
                // any typed name marks it as changed.
                String oldName = TextUtils.isEmpty(mOldNickName) ? "" : mOldNickName;
                {
                    // The comparison uses the raw text, so an old name "Tom" and typed "Tom "
                    // count as changed, even though the value sent on save is trimmed back to
                    // "Tom".
                    if (oldName.equals(s.toString())) {
                        isChanged = false;
                        tvBaseConfirm.setTextColor(ContextCompat.getColor(NickNameActivity.this, R.color.color66));
                    } else {
                        isChanged = true;
                        tvBaseConfirm.setTextColor(ContextCompat.getColor(NickNameActivity.this, R.color.white_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_base_back, R.id.tv_base_confirm, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing fires onTextChanged, which marks a non-empty old name as changed; the
                // empty check on save still blocks the request.
                etMyselfNickName.setText("");
                break;
            case R.id.tv_base_confirm:
                // Checked in this order: an unchanged field returns with no message, then a blank
                // trimmed name shows a toast, and only then is the request sent.
                final String nickName = etMyselfNickName.getText().toString().trim();
                if (!isChanged) {
                    return;
                }
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.toastMessage("昵称不能为空");
                    return;
                }
                BaseInternetRequestUtil.editUserInformation(NickNameActivity.this, "ud_nickname", nickName, BaseInfoOfResult.class, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                    @Override
                    public void onResponse(BaseInfoOfResult model, int taskType) {
                        if (model != null && model.businessCode != null) {
                            // Only business code "10" is handled as success; any other code shows
                            // the server message when there is one, and a null model or code is
                            // ignored.
                            if (model.businessCode.equals("10")) {
                                ToastUtils.toastMessage("修改成功！");
                                isChanged = false;
                                // Moving the baseline to the saved name makes the current text
                                // equal to it, so the button stays grey until the next edit.
                                mOldNickName = nickName;
                                tvBaseConfirm.setTextColor(ContextCompat.getColor(NickNameActivity.this, R.color.color66));
                                SpTools.setBoolean(NickNameActivity.this, "ALREADYISLOGIN", true);
                                SpTools.setString(NickNameActivity.this, "NICKNAME", nickName);
                                intent.putExtra("name", nickName);
                                // Replaces the result set in initView, so the caller receives the
                                // new name.
                                setResult(25, intent);
                            } else {
                                if (!TextUtils.isEmpty(model.businessMessage)) {
                                    ToastUtils.toastMessage(model.businessMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String message) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int taskType) {
                    }
                });
                break;
        }
    }
}
