/*
 * Lets the user type a speech entry of up to 70 characters and posts it to the addSpeech endpoint,
 * together with the belong id passed in the launching intent. onCreate binds the views and turns
 * the header's right-hand text into a plain Save button. It also attaches a watcher that keeps a
 * character counter in step with the editor. A Save click sends the text only when it is
 * non-empty. The response listener then shows the server message and closes the screen on a
 * success code, or shows it and stays open otherwise.
 */
package com.rentetia.douniu.activity.customermanager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddSpeechActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AddSpeechActivity";
    @BindView(R.id.iv_base_back)
    public ImageView ivBack;
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;
    @BindView(R.id.tv_base_repay)
    public TextView tvSave;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_char_num)
    public TextView tvCharNum;
    /**
     * Holds the binding made in onCreate; onDestroy releases it through this reference.
     */
    Unbinder unbinder = null;
    /**
     * Last text seen by the watcher; only the watcher uses it, while Save reads the editor
     * directly.
     */
    String tvContent = null;

    private String mId = null;
    /**
     * Intent extra key for the id that is sent as belongId.
     */
    public static final String FLAG_BELONG_ID = "flag_belongId";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_speech);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("添加话术");
        tvSave.setVisibility(View.VISIBLE);
        // Resource 0 removes the background, so the header button shows as plain text.
        tvSave.setBackgroundResource(0);
        tvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSave.setText("保存");
        // Null when the extra is absent; the request map then carries belongId with a null value.
        mId = getIntent().getStringExtra(FLAG_BELONG_ID);
        LogUtils.i("TAG","AddSpeechActivity---------------------mId="+mId);
        tvSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContent = s.toString();
                // Clearing the editor resets the counter to zero.
                if (!TextUtils.isEmpty(tvContent)) {
                    int charNum = tvContent.length();
                    // Above 70 characters, for example 71, only the toast appears and the counter
                    // is not updated, so it keeps its previous text such as 70/70.
                    if (charNum > 70) {
                        ToastUtils.toastMessage("话术最多能有70个字");
                    } else {
                        // For 12 characters the counter reads 12/70.
                        tvCharNum.setText(charNum + "/70");
                    }
                } else {
                    tvCharNum.setText("0/70");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_repay:
                String speechContent = etContent.getText().toString();
                // Empty text sends nothing and shows a toast instead; text made only of spaces is
                // not empty to TextUtils.isEmpty and is sent.
                if (!TextUtils.isEmpty(speechContent)){
                    Map<String, String> paramSpeech = new HashMap<>();
                    paramSpeech.put("belongId", mId);
                    paramSpeech.put("speechList", speechContent);

                    // Posts through the signed request helper to the URL held in the addSpeech
                    // string resource; the reply reaches mListenerSpeech parsed as a
                    // BaseInfoOfResult.
                    new BaseInternetRequestNew(AddSpeechActivity.this, mListenerSpeech).postSign(getResources()
                            .getString(R.string.addSpeech), true, paramSpeech, BaseInfoOfResult.class);
                }else {
                    ToastUtils.toastMessage("话术内容不得为空");
                }
                break;
        }
    }

    /**
     * 添加话术
     */
    private BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult> mListenerSpeech = new BaseInternetRequestNew
            .HttpUtilsListenerNew<BaseInfoOfResult>() {
        @Override
        public boolean dealErrorCode(String code, String msg) {
            return false;
        }

        @Override
        public void onError(Call call, Exception e, int enumRequestCode) {

        }

        @Override
        public void onResponse(BaseInfoOfResult data, int enumRequestCode) {
            // Success is judged only by matching businessCode against the success code; both
            // branches toast the server's businessMessage, and only success closes the screen.
            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(data.businessCode)) {
                ToastUtils.toastMessage(data.businessMessage);
                finish();
            } else {
                ToastUtils.toastMessage(data.businessMessage);
            }
        }
    };
}
