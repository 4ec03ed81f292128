/*
 * A password-change screen verified by SMS code. onCreate wires the views and fetches the user's
 * phone number, which is stored in phoneNumText and shown masked in a disabled field. The
 * send-code button signs a timestamped request for a code to that number and starts a 59-second
 * countdown. The confirm button validates the inputs and submits the code with the new password
 * hashed twice by MD5. The timer, its running flag and the button it updates are all static, so a
 * countdown started on one instance keeps going and drives whichever button was stored last.
 */
package com.rentetia.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.freeds.tool.util.NetInforUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.UserPhoneBean;
import com.rentetia.bean.base.BaseInterResult;
import com.rentetia.bean.login.ModifyPwdBean;
import com.rentetia.net.BaseOutResult;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ModifyActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ModifyActivity";
    ImageView back, edit;
    TextView title;
    RelativeLayout confirm;
    /**
     * etPhoneNum only displays the masked number; the value sent to the server is phoneNumText.
     */
    EditText etPwd, etPwdConfirm, etSmsCode, etPhoneNum;
    /**
     * Static so the static TimeCount can reach it; onCreate points it at the newest screen's
     * button.
     */
    static TextView tvSendSmsCode;
    /**
     * Both are filled from the same server reply. phoneNumText stays null until that reply
     * succeeds, so until then both buttons stop at their empty-number check.
     */
    String phoneNum, phoneNumText;
    /**
     * One timer for the whole class: 59000 ms in ticks of 1000 ms.
     */
    private static TimeCount timeCount = new TimeCount(59000, 1000);
    /**
     * Set true by each tick and false by onFinish; while true, send-code taps are ignored on every
     * instance.
     */
    private static boolean isRun;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);

        back = (ImageView) findViewById(R.id.iv_base_back);
        edit = (ImageView) findViewById(R.id.iv_base_edit);
        title = (TextView) findViewById(R.id.tv_base_title);
        tvSendSmsCode = (TextView) findViewById(R.id.tv_send_smscode);
        etSmsCode = (EditText) findViewById(R.id.et_myself_revise_password);//验证码
        etPhoneNum = (EditText) findViewById(R.id.et_myself_revise_phone_num);//手机号
        etPwd = (EditText) findViewById(R.id.et_myself_revise_newpassword);//密码
        etPwdConfirm = (EditText) findViewById(R.id.et_myself_revise_newpassword_confirm);//确认密码
        confirm = (RelativeLayout) findViewById(R.id.rl_myself_revise_confirm);//确定

        title.setText("修改密码");
        edit.setVisibility(View.INVISIBLE);
        tvSendSmsCode.setOnClickListener(this::onClick);//发送验证码
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);//确定

        //获取用户手机号码接口
        String time1 = System.currentTimeMillis() + "";

        // The signature covers only the timestamp; the same time1 string goes into both the signed
        // map and the request.
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("timestamp", time1);

        String mSign1 = GenerateSign.getSignToken(hashMap1);
        String md5Sign1 = SecurityUtil.md5(mSign1);
        NetWorkManager.getApiService().
                getUserPhoneResult("Bearer " + SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""), time1, md5Sign1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseOutResult<UserPhoneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseOutResult<UserPhoneBean> mUserPhoneBean) {

                        // Only a success business code fills the number; any other code leaves
                        // phoneNumText null.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(mUserPhoneBean.data.businessCode)) {
                            phoneNum = mUserPhoneBean.data.userPhone;
                            // Shown masked, e.g. 13812345678 becomes 138****5678, and disabled so
                            // the user cannot change it.
                            etPhoneNum.setText(hidePhone(ModifyActivity.this, phoneNum));
                            etPhoneNum.setEnabled(false);
                            phoneNumText = mUserPhoneBean.data.userPhone;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_base_back) {//返回
            finish();
        } else if (id == R.id.tv_send_smscode) { //发送验证码
            // Taken from the stored server value, not the text field, which holds the masked form.
            String phoneNumber = phoneNumText;
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.toastMessage("您输入的手机号为空");
                return;
            }
            if (!TextUtils.isEmpty(phoneNumber) && !JudgeUtil.isMobilePhone(phoneNumber)) {
                ToastUtils.toastMessage("您输入的手机号有误");
                return;
            }
            // A running countdown blocks new requests, including from a newly opened screen,
            // because isRun is static.
            if (isRun) {
                return;
            }

            // The SMS request is built only once the listener delivers a timestamp; it is signed
            // over ubPhone, type "1" and that timestamp.
            BaseRequestTimeStamp baseRequestTimeStamp = new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {
                @Override
                public void onResponse(String timeStamp) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("ubPhone", phoneNumber);
                    hashMap.put("type", "1");
                    hashMap.put("timestamp", timeStamp);
                    String mSign = GenerateSign.getSignToken(hashMap);
                    String md5Sign = SecurityUtil.md5(mSign);
                    NetWorkManager.getInstance().init();
                    NetWorkManager.getApiService().
                            getSmsCodeResult2("Bearer " +
                                            SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""),
                                    phoneNumber, "1", timeStamp, md5Sign)
                            .compose(SchedulerProvider.getInstance().applySchedulers())
                            .subscribe(new Observer<BaseOutResult<BaseInterResult>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseOutResult<BaseInterResult> mBaseBean) {

                                    // The countdown starts on any reply, even a business error,
                                    // and the server's message is shown. A network error starts no
                                    // countdown.
                                    timeCount.start();
                                    if (mBaseBean != null) {
                                        ToastUtils.toastMessage(mBaseBean.message);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }

                @Override
                public void onError(String message) {
                    // Reached when no timestamp could be obtained, so no SMS request is sent.
                    ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
                }
            });
            // Nothing further happens until one of the listener methods above is called.
            baseRequestTimeStamp.postSignAddTimeStamp();
        } else if (id == R.id.rl_myself_revise_confirm) {
            successForget();//确定修改密码
        }
    }

    /**
     * Masks the 4th to 7th characters of an 11-character string. Null, empty or any other length
     * comes back unchanged.
     */
    public static String hidePhone(Context con, String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);

        }

        return phone;
    }

    /**
     * Checks run in order: network, phone number, SMS code, both passwords non-empty, both at
     * least 6 characters, then equal. The first check that fails shows a toast and returns.
     */
    private void successForget() {

        String pwd = etPwd.getText().toString();
        String pwdConfirm = etPwdConfirm.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        if (!NetInforUtils.isNetworkAvailable(ContextUtil.getContext())) {
            ToastUtils.toastMessage("您当前无网络，请联网再试");
            return;
        }
        if (TextUtils.isEmpty(phoneNumText)) {
            ToastUtils.toastMessage("您输入的手机号为空");
            return;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            ToastUtils.toastMessage("您输入的验证码为空");
            return;
        }
        // The non-short-circuit | evaluates both sides; with these calls it gives the same result
        // as ||. Only the first password box is cleared here.
        if (TextUtils.isEmpty(pwd) | TextUtils.isEmpty(pwdConfirm)) {
            ToastUtils.toastMessage("您输入的密码为空");
            etPwd.setText("");
            return;
        }
        // For example "abc12" has 5 characters, so it fails here and both boxes are cleared.
        if ((pwd.length() < 6) | (pwdConfirm.length() < 6)) {
            ToastUtils.toastMessage("新密码长度不要不能小于6位");
            etPwd.setText("");
            etPwdConfirm.setText("");
            return;
        }
        if (!pwd.equals(pwdConfirm)) {
            ToastUtils.toastMessage("两次输入的新密码不一致");
            etPwd.setText("");
            etPwdConfirm.setText("");
            return;
        }

        // The password is sent as MD5 applied twice, together with the plain SMS code and the
        // unmasked phone number.
        NetWorkManager.getApiService().getForgetPwdResult(phoneNumText, SecurityUtil.md5(SecurityUtil.md5(pwd)), smsCode)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new DefaultObserver<ModifyPwdBean>() {
                    @Override
                    public void onNext( ModifyPwdBean bean) {

                        // On success the screen closes with no transition animation; any other
                        // business code keeps the inputs for another try.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.data.businessCode)) {
                            ToastUtils.toastMessage("修改密码成功");
                            finish();
                            overridePendingTransition(0, 0);
                        } else {
                            ToastUtils.toastMessage("修改密码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on for the screen opened next; only this screen's button is let go.
        if (tvSendSmsCode == findViewById(R.id.tv_send_smscode)) {
            // With the field null, later ticks and onFinish return early, so the timer keeps
            // counting without touching this screen's views.
            tvSendSmsCode = null;
        }
    }

    /**
     * A static nested class holds no reference to an activity; it reaches the button only through
     * the static field.
     */
    private static class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // isRun is cleared before the null check, so requests unlock even when no button is
            // attached.
            isRun = false;
            if (tvSendSmsCode == null) {
                return;
            }
            // Restores the idle label and makes the button clickable again.
            tvSendSmsCode.setText("获取验证码");
            tvSendSmsCode.setTextColor(Color.parseColor("#e31d1a"));
            tvSendSmsCode.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));

            tvSendSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the block holds for the whole countdown even when no button is
            // attached.
            isRun = true;
            if (tvSendSmsCode == null) {
                return;
            }
            // Clickable is set to false again on each tick, so a button stored by a newly opened
            // screen in mid-countdown is locked as well.
            tvSendSmsCode.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));
            tvSendSmsCode.setClickable(false);
            // Whole seconds, truncated: for example 4500 ms left shows "4s".
            tvSendSmsCode.setText(millisUntilFinished / 1000 + "s重新发送");
            tvSendSmsCode.setTextColor(Color.parseColor("#e31d1a"));
        }
    }
}
