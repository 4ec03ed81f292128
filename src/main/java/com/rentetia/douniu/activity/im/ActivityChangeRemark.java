/*
 * Lets the user edit the remark name of a one-to-one chat contact. The launching intent must carry
 * a ChatInfo under "chatInfo", and its chat name fills the box first. A friend-list lookup through
 * the IM SDK then fills mContactInfo and supplies the stored remark, but only if the box is still
 * empty. Saving sends the new remark to the IM friendship service and to the app's own server as
 * two independent requests. Only the IM outcome is reported to the caller, through RESULT_REMARK
 * with the extras isSuccess and remarkName.
 */
package com.rentetia.douniu.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 修改备注
 */
public class ActivityChangeRemark extends AppCompatActivity {

    private static final String TAG = "ActivityChangeRemark";
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_im_remark)
    EditText etImRemark;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Must be present in the intent, because onCreate and the save path read it without a null
     * check.
     */
    private ChatInfo mChatInfo;
    /**
     * Local copy of the contact's friend flag, remark and avatar. It is filled from the friend
     * list and updated after a successful save.
     */
    private ContactItemBean mContactInfo = new ContactItemBean();
    /**
     * Result code used for both outcomes. Callers tell success from failure by the isSuccess
     * extra.
     */
    public static final int RESULT_REMARK = 1; // 修改备注结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_remark);
        ButterKnife.bind(this);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        tvBaseConfirm.setText("保存");
        tvBaseConfirm.setVisibility(View.VISIBLE);
        tvBaseTitle.setText("修改备注名");
        // Puts the cursor after the prefilled name so the user can keep typing.
        if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
            etImRemark.setText(mChatInfo.getChatName());
            etImRemark.setSelection(etImRemark.getText().toString().length());
        }
        etImRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String length counts UTF-16 units, so a character outside the basic plane counts
                // as two toward the ten-character limit.
                int count1 = s.toString().length();
                if (count1 > 0 ) {
                    ivClear.setVisibility(View.VISIBLE);
                    // Typing is not blocked. Every change past ten characters only shows a toast,
                    // and the save handler refuses the text later.
                    if (count1> 10) {
                        ToastUtils.toastMessage("用户备注最多输入十个字");
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initData();
    }

    /**
     * Shows a progress dialog that the friend-list callback dismisses, on success and on error.
     */
    private void initData() {
        ProgressDialogUtil.showProgressDialog(this, "初始化数据中...");
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(final int code, final String desc) {
                ProgressDialogUtil.dismissProgressDialog();
                TUIKitLog.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
                final String errorDesc = "Error code = " + code + ", desc = " + desc;
                ToastUtil.toastShortMessage(errorDesc);
            }

            @Override
            public void onSuccess(List<TIMFriend> friendList) {
                ProgressDialogUtil.dismissProgressDialog();
                if (friendList != null && friendList.size() > 0) {
                    for (TIMFriend timFriend : friendList) {
                        // Picks the friend whose identifier equals the chat id. The first match
                        // wins and the loop stops there.
                        if (TextUtils.equals(timFriend.getIdentifier(), mChatInfo.getId())) {
                            mContactInfo.setFriend(true);
                            mContactInfo.setRemark(timFriend.getRemark());
                            mContactInfo.setAvatarurl(timFriend.getTimUserProfile().getFaceUrl());
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(mContactInfo.getRemark())) {
                    // The server remark fills the box only when the box is empty, so a prefilled
                    // chat name or text the user has typed is kept.
                    if (etImRemark.getText().toString().length() == 0) {
                        etImRemark.setText(mContactInfo.getRemark());
                        etImRemark.setSelection(mContactInfo.getRemark().length());
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_base_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            // Setting empty text fires onTextChanged with length 0, which hides this clear icon.
            case R.id.iv_clear:
                etImRemark.setText("");
                break;
        }
    }

    @OnClick(R.id.tv_base_confirm)
    public void onViewClicked() {
        // Remarks apply only to one-to-one chats, so other conversation types return without
        // saving.
        if (mChatInfo.getType() != TIMConversationType.C2C) {
            return;
        }
        String newNickName = etImRemark.getText().toString();
        if (!TextUtils.isEmpty(newNickName)) {
            LogUtils.e("TAH", "ActivityChangeRemark-------newNickName--------" + newNickName);
            // Example: an 11-character remark shows the limit toast and nothing is sent, while 10
            // characters go through. An empty box is ignored with no message.
            if (newNickName.length() > 10) {
                ToastUtils.toastMessage("用户备注最多输入十个字");
            }else {
                modifyRemark(etImRemark.getText().toString());
            }
        }
    }

    /**
     * Starts two requests and waits on neither: the IM friend update and the server sync. Only the
     * IM callbacks set the activity result. The activity stays open, so the caller receives that
     * result once the user leaves.
     */
    private void modifyRemark(final String txt) {
        // 设置自己的好友备注
        HashMap<String, Object> profileParams = new HashMap<>();
        // The remark is sent in the profile map under the IM SDK's remark key.
        profileParams.put("Tag_SNS_IM_Remark", txt);
            TIMFriendshipManager.getInstance().modifyFriend(mChatInfo.getId(), profileParams, new TIMCallBack() {
                @Override
                public void onError(final int i, final String s) {
                    // Both outcomes hide the keyboard and set a result. A failure sets isSuccess
                    // to false and includes no name.
                    hideSoftInput();
                    ToastUtils.toastMessage("修改备注失败");
                    TUIKitLog.e(TAG, "modifyRemark err code = " + i + ", desc = " + s);
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", false);
                    setResult(RESULT_REMARK, intent);
                }

                @Override
                public void onSuccess() {
                    hideSoftInput();
                    // Keeps the local contact copy in step with what the IM service now holds.
                    mContactInfo.setRemark(txt);
                    TUIKitLog.i(TAG, "modifyRemark success");
                    ToastUtils.toastMessage("修改备注成功");
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("remarkName", txt);
                    setResult(RESULT_REMARK, intent);
                }
            });
        // Reads the box again rather than using txt. When called from the save click, both hold
        // the same text.
        Editable editable = etImRemark.getText();
        // 与后台同步数据
        if (mChatInfo != null && editable != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ubId", mChatInfo.getId());
            params.put("remark", editable.toString());
            new BaseInternetRequestNew(this,
                    new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                        @Override
                        public void onResponse(BaseInfoOfResult result, int id) {
                            if (result != null) {
                                // The server's business message is shown whatever its code, in
                                // addition to the IM toast.
                                ToastUtils.toastMessage(result.businessMessage);
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMessage) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    }).postSign(getResources().getString(R.string.editRemark), true, params, BaseInfoOfResult.class);
        }
    }

    /**
     * Hides the soft keyboard attached to the remark field's window and takes focus away from the
     * field.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etImRemark.getWindowToken(), 0);
        etImRemark.clearFocus();
    }
}
