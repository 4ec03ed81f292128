/*
 * Shows the user's profile and edits it one field per request. onCreate connects every row to
 * onClick, draws the default values, and then loads the details. Every edit path, whether a
 * dialog, the date picker or a sub-screen result, ends in setField. setField writes the value into
 * mDetail, redraws through show, and sets result 1. mDetail is the one state these paths share,
 * and show recomputes the completeness percentage from it on each call.
 */
package com.rentetia.douniu.activity.myself;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.UserDetail;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.util.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

/**
 * 个人资料: shows the user's details and edits them one field at a time through
 * BaseInternetRequestUtil.editUserInformation (nickname and memo on their own screens; sex,
 * birthday, address and investment preference here). After a change the result is 1, so the
 * "me" page that started this screen reloads its header.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the nickname screen from the memo screen.
     */
    private static final int REQUEST_NICK_NAME = 1;
    private static final int REQUEST_MEMO = 2;

    ImageView back;
    ImageView edit;
    TextView title;
    LinearLayout date;
    LinearLayout address;
    LinearLayout sex;
    LinearLayout like;
    LinearLayout name;
    LinearLayout info;
    TextView textDate;
    TextView textAddress;
    TextView textName;
    TextView textInfo;
    TextView tvSex;
    TextView tvLike;
    ImageView img;
    TextView tvUserComplete;

    /**
     * The user's details as last loaded or saved; fields are updated as edits succeed.
     */
    private UserDetail mDetail = new UserDetail();

    /**
     * Reply of the user detail request.
     */
    public static class UserDetailResult extends BaseInfoOfResult {
        /**
         * loadDetail ignores replies in which this is null.
         */
        public UserDetail userDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        title.setText("个人资料");
        edit.setVisibility(View.INVISIBLE);
        back.setOnClickListener(this);
        name.setOnClickListener(this);
        info.setOnClickListener(this);
        sex.setOnClickListener(this);
        date.setOnClickListener(this);
        address.setOnClickListener(this);
        like.setOnClickListener(this);
        // Drawn once from the default UserDetail so the rows have text before the reply arrives.
        show();
        loadDetail();
    }

    /**
     * Fetches the user's details. A reply with code "10" and a non-null detail replaces mDetail as
     * a whole and redraws; any other reply leaves the screen as it is.
     */
    private void loadDetail() {
        new BaseInternetRequestNew<UserDetailResult>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<UserDetailResult>() {
            @Override
            public void onResponse(UserDetailResult result, int id) {
                if (result != null && "10".equals(result.businessCode) && result.userDetail != null) {
                    mDetail = result.userDetail;
                    show();
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign("douniu/userDetail", true, null, UserDetailResult.class);
    }

    /**
     * Redraws every row from mDetail, so it must run after any change to mDetail.
     */
    private void show() {
        textName.setText(orUnset(mDetail.ud_nickname));
        textInfo.setText(orUnset(mDetail.ud_memo));
        tvSex.setText(orUnset(mDetail.ud_sex));
        textDate.setText(orUnset(mDetail.ud_borth));
        textAddress.setText(orUnset(mDetail.ud_addr));
        tvLike.setText(orUnset(mDetail.ud_invest_preference));
        // A missing or failed photo shows the placeholder drawable instead, and either image is
        // cropped into a circle.
        Glide.with(this).load(mDetail.ud_photo_fileid)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img).error(R.drawable.home_adviosr_img))
                .into(img);
        // Completeness counts how many of these seven fields, the photo included, are neither null
        // nor empty.
        String[] values = {mDetail.ud_photo_fileid, mDetail.ud_nickname, mDetail.ud_memo, mDetail.ud_sex,
                mDetail.ud_borth, mDetail.ud_addr, mDetail.ud_invest_preference};
        int filled = 0;
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                filled++;
            }
        }
        // Integer division rounds down: with 3 of 7 filled, 300 / 7 gives 42, so 42% is shown.
        // Only all seven filled gives 100%.
        tvUserComplete.setText("资料完善度" + filled * 100 / values.length + "%");
    }

    /**
     * Shows 未设置 for both null and empty values.
     */
    private static String orUnset(String value) {
        return TextUtils.isEmpty(value) ? "未设置" : value;
    }

    @Override
    public void onClick(View v) {
        // Rows open a sub-screen, a choice list, a date picker or a text dialog; the last three
        // save through save.
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_myself_information_name:
                // The current nickname is sent as the "name" extra; the answer comes back in
                // onActivityResult under REQUEST_NICK_NAME.
                startActivityForResult(new Intent(this, NickNameActivity.class).putExtra("name", mDetail.ud_nickname), REQUEST_NICK_NAME);
                // Passing zero animations makes the switch to the sub-screen instant.
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_information_info:
                startActivityForResult(new Intent(this, ActivityUserInfo.class).putExtra("info", mDetail.ud_memo), REQUEST_MEMO);
                overridePendingTransition(0, 0);
                break;
            case R.id.ll_myself_information_sex:
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(this).setTitle("性别")
                        .setItems(sexes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped index, 0 or 1, so the saved value is 男 or 女.
                                save("ud_sex", sexes[which]);
                            }
                        }).create().show();
                break;
            case R.id.ll_myself_information_date:
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence month + 1: picking March 5, 1990
                        // saves 1990-03-05. Locale.US keeps the digits ASCII.
                        save("ud_borth", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR) - 30, 0, 1).show();
                break;
            case R.id.ll_myself_information_address:
                inputDialog("所在地", "ud_addr", mDetail.ud_addr);
                break;
            case R.id.ll_myself_information_like:
                inputDialog("投资偏好", "ud_invest_preference", mDetail.ud_invest_preference);
                break;
        }
    }

    /**
     * Opens a text dialog filled with current. Saving trims the input and sends it; an empty
     * result only shows a toast, and the field stays as it was.
     */
    private void inputDialog(String dialogTitle, final String field, String current) {
        final EditText editText = new EditText(this);
        editText.setText(current);
        new AlertDialog.Builder(this).setTitle(dialogTitle).setView(editText)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        // Input that is only whitespace counts as empty after the trim.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtils.toastMessage("内容不能为空");
                            return;
                        }
                        save(field, value);
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * Sends one field; on success it is shown and the result is set for the caller.
     */
    private void save(final String field, final String value) {
        // field is the name sent to the server and also the key that setField matches on.
        BaseInternetRequestUtil.editUserInformation(this, field, value, BaseInfoOfResult.class, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult model, int id) {
                // A null reply is dropped without a message.
                if (model == null) {
                    return;
                }
                // Only code "10" changes the local copy. Other codes show the server's message if
                // there is one, and the old value stays on screen.
                if ("10".equals(model.businessCode)) {
                    ToastUtils.toastMessage("修改成功！");
                    setField(field, value);
                } else if (!TextUtils.isEmpty(model.businessMessage)) {
                    ToastUtils.toastMessage(model.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * An unknown field name skips the write but still redraws and sets the result.
     */
    private void setField(String field, String value) {
        switch (field) {
            case "ud_nickname":
                mDetail.ud_nickname = value;
                break;
            case "ud_memo":
                mDetail.ud_memo = value;
                break;
            case "ud_sex":
                mDetail.ud_sex = value;
                break;
            case "ud_borth":
                mDetail.ud_borth = value;
                break;
            case "ud_addr":
                mDetail.ud_addr = value;
                break;
            case "ud_invest_preference":
                mDetail.ud_invest_preference = value;
                break;
        }
        show();
        // Result 1 tells the calling screen something changed. It stays set even if later edits
        // fail.
        setResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-screen that returns no intent is ignored.
        if (data == null) {
            return;
        }
        // The nickname screen answers 25 with "name", the memo screen 23 with "ud_memo".
        if (requestCode == REQUEST_NICK_NAME && resultCode == 25 && !TextUtils.equals(data.getStringExtra("name"), mDetail.ud_nickname)) {
            // The nickname is applied only when it differs, so an unchanged name does not set the
            // result.
            setField("ud_nickname", data.getStringExtra("name"));
        } else if (requestCode == REQUEST_MEMO && resultCode == 23) {
            // The memo is applied without any comparison, so returning the same text still sets
            // result 1.
            setField("ud_memo", data.getStringExtra("ud_memo"));
        }
    }
}
