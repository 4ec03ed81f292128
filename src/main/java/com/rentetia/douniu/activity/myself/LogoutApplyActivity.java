/*
 * Runs the account cancellation flow on one screen by switching three panels with visibility.
 * pageOne takes the phone number and an SMS code, pageTwo holds the agreement tick and the submit
 * button, and pageThree shows the cancellation notice in a WebView. On create, it fetches the
 * user's phone number with a signed request that carries the stored token, and shows it masked and
 * read-only. Requesting a code starts a countdown and posts a code request. Submitting posts the
 * phone and code, and on success clears the stored login data and opens the login screen. The code
 * button and its countdown timer are static, so all instances of the screen share them.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.UserPhoneBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.bean.login.LoginOutEvent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.login.LoginActivity;
import com.rentetia.login.LogoutModel;
import com.rentetia.net.BaseOutResult;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销申请页
 */
public class LogoutApplyActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.tv_base_title)
    TextView tvTitle;

    @BindView(R.id.iv_base_back)
    ImageView ivBack;

    @BindView(R.id.ll_page_one)
    LinearLayout pageOne;

    @BindView(R.id.ll_page_two)
    RelativeLayout pageTwo;


    @BindView(R.id.sl_page_three)
    ScrollView pageThree;  // 注销提示页

    @BindView(R.id.et_phone)
    EditText etPhone;  // 手机号
    @BindView(R.id.et_sms_code)
    EditText etSmdCode;  // 验证码

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    // 注销申请页
    @BindView(R.id.tv_logout_notice)
    TextView tvLogoutNotice;  // 注销 须知提示
    @BindView(R.id.iv_unselect)
    ImageView ivUnSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Static so the static TimeCount class can reach it. onCreate sets it, and onDestroy clears it
     * only if it is still this instance's view.
     */
    static TextView tvGetCode;
    /**
     * Counts 59 × 1000 = 59000 ms in 1000 ms steps. It is one timer shared by every instance of
     * this screen.
     */
    private static TimeCount timeCount = new TimeCount(59*1000,1000);

    Unbinder mUnbinder;
    private Disposable mPhoneDisposable;
    private String mPhone; // 手机号

    /**
     * Set when a code is requested, not when one arrives. It alone decides whether tvNext can
     * leave pageOne.
     */
    private boolean isHasCode = false;  // 是否已获取验证码
    private static boolean isRun;

    @BindView(R.id.web_notice)
    WebView webNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_apply);
        mUnbinder = ButterKnife.bind(this);

        // Looked up by hand because the field is static and so cannot use @BindView.
        tvGetCode = findViewById(R.id.tv_get_sms_code);

        tvTitle.setText("注销申请");

        ivBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvLogoutNotice.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivUnSelect.setOnClickListener(this);
        ivSelect.setOnClickListener(this);

        // 进入，请求手机号
        String ts = System.currentTimeMillis() + "";
        Map<String,String> mapDis = new HashMap<>();
        mapDis.put("timestamp",ts);
        String sign = SecurityUtil.md5(GenerateSign.getSignToken(mapDis));
        NetWorkManager.getApiService().getUserPhoneResult("Bearer " + SpTools.getString(BaseApplication.getAppContext(),"TOKEN",""),ts,sign)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<BaseOutResult<UserPhoneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this request before the views are unbound.
                        mPhoneDisposable = d;
                    }

                    @Override
                    public void onNext(BaseOutResult<UserPhoneBean> result) {
                        // mPhone is set only on a success business code. Otherwise it stays null,
                        // and both the code button and submit stop with "手机号为空".
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.data.businessCode)) {
                            mPhone = result.data.userPhone;
                            // mPhone keeps the full number for later requests. The field shows the
                            // masked form and is disabled so it cannot be edited.
                            etPhone.setText(LogoutApplyActivity.hidePhone(LogoutApplyActivity.this,result.data.userPhone));  // 设置手机号
                            etPhone.setEnabled(false);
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

        String string = "无法接收短信?查看帮助";
        ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder span = new SpannableStringBuilder(string);
        // Indexes 7 to 11 cover the last four characters, 查看帮助, which are coloured red.
        span.setSpan(color, 7, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvHelp.setText(span);

        String string2 = "我已阅读并知晓了《斗牛财经账号注销须知》";
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder span2 = new SpannableStringBuilder(string2);
        // Indexes 8 to 20 cover the bracketed notice title, from the opening bracket at 8 to the
        // closing one at 19.
        span2.setSpan(color2, 8, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvLogoutNotice.setText(span2);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_base_back:
                // Back steps from three to two to one before closing, checking the deepest visible
                // panel first.
                if(pageThree.getVisibility() == View.VISIBLE){
                    pageTwo.setVisibility(View.VISIBLE);
                    pageThree.setVisibility(View.GONE);
                }else if(pageTwo.getVisibility() == View.VISIBLE){
                    pageOne.setVisibility(View.VISIBLE);
                    pageTwo.setVisibility(View.GONE);
                }else{
                    finish();
                }
                break;

            // 注销申请页
            case R.id.tv_logout_notice:  // 查看 注销须知
                pageTwo.setVisibility(View.GONE);
                pageThree.setVisibility(View.VISIBLE);
                // The notice address is the Config host plus a path string resource, and it is
                // reloaded on every tap.
                String url = Config.service_host_address_new.concat(getString(R.string.user_logout_notice));
                webNotice.loadUrl(url);
                break;
            case R.id.iv_unselect:  // 未选中
                // The two images work as one checkbox, with exactly one of them visible. Submit
                // reads the tick from ivSelect's visibility.
                if(ivUnSelect.getVisibility() == View.VISIBLE){
                    ivUnSelect.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_select:  // 选中
                if(ivSelect.getVisibility()==View.VISIBLE){
                    ivSelect.setVisibility(View.GONE);
                    ivUnSelect.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_help:  // 帮助文案

                showAlterDialog();
                break;

            case R.id.tv_next:
                LogUtils.e("TAG","---tvNext---"+tvNext.isEnabled());
                // The code is not checked here, only whether one was requested; it is checked at
                // submit.
                if(isHasCode){
                    pageOne.setVisibility(View.GONE);
                    pageTwo.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.toastMessage("请先获取验证码");
                }

                break;
            case R.id.tv_get_sms_code:
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.toastMessage("手机号为空");
                    return;
                }
                // The timer starts before the request is sent. Its first tick makes the button
                // unclickable until onFinish.
                timeCount.start();
                Boolean signed = true;
                Map<String, String> params0 = new HashMap<>();
                params0.put("ubPhone", mPhone);
                params0.put("type", "4");

                // Set right after sending, whatever the request's outcome, so tvNext lets the user
                // go on.
                isHasCode = true;

                new BaseInternetRequestNew(LogoutApplyActivity.this,
                        new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                            @Override
                            public void onResponse(BaseInfoOfResult result, int id) {
                                // The server's message is shown whether the request succeeded or
                                // not; failures reach onError and are ignored.
                                ToastUtils.toastMessage(result.businessMessage);
                            }

                            @Override
                            public boolean dealErrorCode(String stateCode, String stateMsg) {
                                return false;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                        }).postSign(this.getResources().getString(R.string.user_sms_code), signed, params0, BaseInfoOfResult.class);

                break;
            case R.id.tv_submit:
                // Submit requires the agreement tick, which means ivSelect is visible.
                if (ivSelect.getVisibility() == View.GONE){
                    ToastUtils.toastMessage("请先同意注销须知");
                    break;
                }
                String sms_code = etSmdCode.getText().toString();
                LogUtils.e("TAG","------LogUtils1------");
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.toastMessage("手机号为空");
                    return;
                }
                if (TextUtils.isEmpty(sms_code)) {
                    ToastUtils.toastMessage("验证码为空");
                    return;
                }

                LogUtils.e("TAG","------LogUtils2------");

                Boolean signed2 = true;
                Map<String, String> params1 = new HashMap<>();
                params1.put("applicationType", "0");
                params1.put("phone", mPhone);
                params1.put("code", sms_code);

                new BaseInternetRequestNew(LogoutApplyActivity.this,
                        new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                            @Override
                            public void onResponse(BaseInfoOfResult result, int id) {
                                // On success, LogoutModel logs out first, then the stored login
                                // keys are cleared, LoginOutEvent is posted and the login screen
                                // is opened.
                                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)) {
                                    LogoutModel.exitLogin(LogoutApplyActivity.this,false);
                                    SpTools.setBoolean(AppApplication.getAppContext(), "ISLOGIN", false);
                                    SpTools.setBoolean(AppApplication.getAppContext(),"ALREADYISLOGOUT",false);
                                    SpTools.setString(AppApplication.getAppContext(),"USERID",null);
                                    SpTools.setInt(AppApplication.getAppContext(),"RVALUATERESULT",0);
                                    SpTools.setString(AppApplication.getAppContext(),"TOKEN",null);
                                    SpTools.setString(AppApplication.getAppContext(),"REFRESHTOKEN",null);
                                    SpTools.setString(AppApplication.getAppContext(), "userSign", null);
                                    EventBus.getDefault().post(new LoginOutEvent(true));
                                    // 跳转登录页
                                    Intent intent = new Intent(LogoutApplyActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    //注销成功
                                    ToastUtils.toastMessage(result.businessMessage);
                                    // The answer may come after the screen is closed and its views
                                    // unbound: the logout above still holds, and no page is left.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    pageTwo.setVisibility(View.GONE);
                                    finish();
                                }else {
                                    ToastUtils.toastMessage(result.businessMessage);
                                }
                            }

                            @Override
                            public boolean dealErrorCode(String stateCode, String stateMsg) {
                                return false;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }
                        }).postSign(this.getResources().getString(R.string.user_logout), signed2, params1, BaseInfoOfResult.class);

                LogUtils.e("TAG","------LogUtils3------");

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the phone callback from touching views after they are unbound below.
        if (mPhoneDisposable != null) {
            mPhoneDisposable.dispose();
        }
        // The button and timer are static, so a newer instance may already have replaced
        // tvGetCode. Only the instance whose own button is still referenced stops the countdown,
        // so closing an older screen leaves a newer one's timer running.
        if (tvGetCode != null && tvGetCode == findViewById(R.id.tv_get_sms_code)) {
            timeCount.cancel();
            isRun = false;
            tvGetCode = null;
        }
        // Unbound last, after every step that might still use the bound views.
        mUnbinder.unbind();
    }


    /**
     * Holds no activity reference and always works on whatever tvGetCode points to at that moment.
     */
    private static class TimeCount extends CountDownTimer {

        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, red colour, outline background and clickability, so a
            // new code can be requested.
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(Color.parseColor("#e31d1a"));
            // 可以获取验证码时的样式
            tvGetCode.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));
            tvGetCode.setClickable(true);
            isRun = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            isRun = true;

            // Whole seconds are cut off by integer division: 42300 ms left shows "42s重新发送".
            tvGetCode.setText(millisUntilFinished / 1000 + "s重新发送");

        }
    }


    /**
     * 脱敏电话
     */
    public static String hidePhone(Context context, String phone) {
        // Only a non-empty string of exactly 11 characters is masked, for example "12345678901"
        // becomes "123****8901". Null, empty and other lengths are returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String startPhone = phone.substring(0, 3);
            String endPhone = phone.substring(7, 11);

            return startPhone + "****" + endPhone;
        } else {
            return phone;
        }
    }

    /**
     * The dialog only gives advice; its single button runs nothing beyond closing the dialog.
     */
    private void showAlterDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("重新获取手机验证码\n");
        builder.setMessage("如果没有手机验证码，建议您进行以下操作：\n检查您的手机是否停机或无网络\n检查您的手机号是否输入正确\n检查您的验证码短信是否被屏蔽");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }
}
