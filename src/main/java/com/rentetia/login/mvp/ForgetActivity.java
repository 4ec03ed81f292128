/*
 * Runs the forgot-password screen, where the user asks for an SMS code and then submits the phone,
 * the code and a new password typed twice. getCode checks the network and the phone, fetches a
 * server timestamp and signs the request parameters, then hands them to Persenter, which calls
 * back getDataSuccess or getDataFail. A successful code request starts a 59-second countdown that
 * locks the code button. successForget validates the inputs and posts the reset directly to the
 * API service. The countdown timer, its running flag and the button it updates are static, so
 * every instance of this screen shares them.
 */
package com.rentetia.login.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.freeds.tool.util.NetInforUtils;
import com.rentetia.bean.login.ModifyPwdBean;
import com.rentetia.bean.login.SmsCodeBean;
import com.rentetia.login.R;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ForgetActivity extends FragmentActivity implements View.OnClickListener, Contract.View{
    private static final String TAG = "ForgetActivity";
    ImageView back,edit;
    TextView title;
    EditText phone,passport,nextPassport,yzm;
    RelativeLayout success;
    /**
     * Created at the end of onCreate; getCode's timestamp callback calls it to send the signed
     * request.
     */
    Persenter persenter;
    //验证码倒计时控件
    static TextView mTextView;
    //代表正在倒计时，如果为false代表已经结束
    private static boolean isRun=false;
    /**
     * Built once per class load and shared by all instances: 59,000 ms in total with a tick every
     * 1,000 ms.
     */
    private static TimeCount timeCount=new TimeCount(1000*59,1000);
    private String phoneNumber;
    private String mPassword;
    private String nextPassword;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ARouter.getInstance().inject(this);
        findView();
        title.setText("忘记密码");
        edit.setVisibility(View.INVISIBLE);
        initdata();
        initListener();
        // The presenter keeps this activity as its Contract.View, so SMS-code results come back
        // through getDataSuccess and getDataFail below.
        persenter = new Persenter(new Model(),this, SchedulerProvider.getInstance());
    }
    private void findView() {
        back = (ImageView) findViewById(R.id.iv_base_back);
        edit = (ImageView) findViewById(R.id.iv_base_edit);
        title = (TextView) findViewById(R.id.tv_base_title);
        phone = (EditText) findViewById(R.id.et_forget_phone);
        passport = (EditText) findViewById(R.id.et_forget_passport);
        nextPassport = (EditText) findViewById(R.id.et_forget_next_passport);
        yzm = (EditText) findViewById(R.id.et_forget_yzm);
        success = (RelativeLayout) findViewById(R.id.rl_forget_success);
        // Rebinding the static field here points a countdown already started by an earlier
        // instance at this screen's button.
        mTextView = (TextView) findViewById(R.id.tv_forget_yzm);
    }
    private void initListener() {
        back.setOnClickListener(this);
        mTextView.setOnClickListener(this);
        success.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_base_back) {
            finish();
        } else if (id == R.id.tv_forget_yzm) {
            getCode();
        } else if (id == R.id.rl_forget_success) {
            successForget();
        }
    }

    /**
     * Checks run in order: network, then empty phone, then phone format, each stopping with its
     * own toast.
     */
    public void getCode() {
        phoneNumber = phone.getText().toString();
        if(!NetInforUtils.isNetworkAvailable(AppContext.getAppContext())){
            ToastUtils.toastMessage("您当前无网络，请联网再试");
            return;
        }
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtils.toastMessage("您输入的手机号为空");
            return;
        }
        if (!TextUtils.isEmpty(phoneNumber) && (!JudgeUtil.isMobilePhone(phoneNumber))) {
            ToastUtils.toastMessage("您输入的手机号有误");
            return;
        }
        // While a countdown is running, a click does nothing; onTick also makes the button
        // unclickable.
        if(!isRun){
            // The server timestamp is fetched first so that it can be part of the signed
            // parameters; the request is sent only from this callback.
            BaseRequestTimeStamp requestTimeStamp = new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {
                @Override
                public void onResponse(String timestamp) {
                    HashMap<String,String> hashMap = new HashMap<String,String>();
                    hashMap.put("ubPhone",phoneNumber);
                    // The same "1" is passed to getSmsCode below, so the values that were signed
                    // match the values that are sent.
                    hashMap.put("type","1");
                    hashMap.put("timestamp",timestamp);
                    //对请求参数签名后再md5
                    String sign = SecurityUtil.md5(GenerateSign.getSignToken(hashMap));
                    persenter.getSmsCode(phoneNumber,"1",timestamp,sign);
                }
                @Override
                public void onError(String error) {
                    // A failed timestamp fetch shows the same network toast as a failed code
                    // request.
                    getDataFail();
                }
            });
            requestTimeStamp.postSignAddTimeStamp();
        }
    }

    /**
     * Validation order: network, empty phone, empty code, empty password, short password, phone
     * format, then whether the two passwords match; the first check that fails shows a toast and
     * stops.
     */
    private void successForget() {
        phoneNumber = phone.getText().toString();
        mPassword = passport.getText().toString();
        nextPassword = nextPassport.getText().toString();
        mCode = yzm.getText().toString();
        if(!NetInforUtils.isNetworkAvailable(AppContext.getAppContext())){
            ToastUtils.toastMessage("您当前无网络，请联网再试");
            return;
        }
        if(TextUtils.isEmpty(phoneNumber)){
            ToastUtils.toastMessage("您输入的手机号为空");
            return;
        }

        if(TextUtils.isEmpty(mCode)){
            ToastUtils.toastMessage("您输入的验证码为空");
            return;
        }
        // The non-short-circuit | evaluates both checks; if either field is empty, both password
        // fields are cleared.
        if (TextUtils.isEmpty(mPassword)|TextUtils.isEmpty(nextPassword)){
            ToastUtils.toastMessage("您输入的密码为空");
            passport.setText("");
            nextPassport.setText("");
            return;
        }
        // For example, "12345" in either field fails (length 5 < 6), and both fields are cleared
        // so the user retypes them.
        if (mPassword.length()<6 |nextPassword.length()<6){
            ToastUtils.toastMessage("输入的密码长度不要小于6位");
            passport.setText("");
            nextPassport.setText("");
            return;
        }
        // Format is checked after the password checks, so an invalid phone number together with a
        // short password reports the password error first.
        if (!TextUtils.isEmpty(phoneNumber) && (!JudgeUtil.isMobilePhone(phoneNumber))) {
            ToastUtils.toastMessage("您输入的手机号有误");
            return;
        }
        if (!mPassword.equals(nextPassword)){
            ToastUtils.toastMessage("二次输入的密码不一致");
            passport.setText("");
            nextPassport.setText("");
        }else {
            //忘记密码
            NetWorkManager.getApiService().getForgetPwdResult(phoneNumber, SecurityUtil.md5(SecurityUtil.md5(mPassword)), mCode)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Observer<ModifyPwdBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ModifyPwdBean bean) {
                            // Only a businessCode equal to the success constant counts; any other
                            // code shows the failure toast and keeps the screen open.
                            if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.data.businessCode)){
                                // Stops the shared countdown and restores the button before
                                // closing, so the next screen can request a code right away.
                                reset();
                                passport.setText("");
                                nextPassport.setText("");
                                ToastUtils.toastMessage("修改密码成功");
                                finish();
                                // Passing 0, 0 closes the screen with no exit animation.
                                overridePendingTransition(0,0);
                            }else{
                                ToastUtils.toastMessage("修改密码失败");
                            }
                        }
                        @Override
                        public void onError(Throwable t) {
                            getDataFail();
                        }
                        @Override
                        public void onComplete() {

                        }

                    });
        }
    }

    /**
     * cancel() alone does not call onFinish, so it is called here to clear isRun and restore the
     * button. The method is static because it uses only static state.
     */
    private static void reset() {
        if (timeCount!=null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }

    @Override
    public void getDataSuccess(SmsCodeBean bean) {
        // Only the code "200" starts the countdown; both branches show the server's message.
        if("200".equals(bean.code)){
            ToastUtils.toastMessage(bean.message);
            timeCount.start();
        }else{
            ToastUtils.toastMessage(bean.message);
        }
    }

    @Override
    public void getDataFail() {
        ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on for the screen opened next; only this screen's button is let go.
        if (mTextView == findViewById(R.id.tv_forget_yzm)) {
            mTextView = null;
        }
    }

    /**
     * Being a static nested class, the timer holds no reference to an activity; it reaches the
     * button only through the static field and gets resources from AppContext.
     */
    private static class TimeCount extends CountDownTimer {

        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // isRun is cleared before the null check, so a new code can be requested even if no
            // screen's button is bound.
            isRun = false;
            // The field is null once the screen that owned the button is destroyed and no new
            // screen has bound it.
            if (mTextView == null) {
                return;
            }
            mTextView.setText("获取验证码");
            mTextView.setTextColor(Color.parseColor("#e31d1a"));
            mTextView.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));
            mTextView.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Setting isRun on every tick, starting from the first, makes getCode ignore clicks
            // during the countdown.
            isRun = true;
            if (mTextView == null) {
                return;
            }
            mTextView.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));
            mTextView.setClickable(false);
            // Integer division drops the remainder: 30,500 ms left shows "30s重新发送".
            mTextView.setText(millisUntilFinished / 1000 + "s重新发送");
            mTextView.setTextColor(Color.parseColor("#e31d1a"));
        }
    }
    private void initdata() {

    }

}
