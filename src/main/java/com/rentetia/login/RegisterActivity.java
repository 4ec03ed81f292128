/*
 * Runs the account registration screen, which collects a phone number, a password, a verification
 * code and an optional invite code. On creation it fetches invite reward text, and it can request
 * SMS or voice codes behind one static countdown that every instance of the screen shares.
 * Submitting checks the inputs locally, may show an invite-code dialog once and an agreement
 * prompt, and then sends the registration. The invite-info, code and register requests each start
 * from a timestamp delivered by BaseRequestTimeStamp. After a successful registration the screen
 * logs in with the same phone and password, stores the session values through SpTools and closes
 * the first activity in LoginActivity's list.
 */
package com.rentetia.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.NetInforUtils;
import com.umeng.socialize.UMShareAPI;
import com.rentetia.base.BaseApplication;
import com.rentetia.base.TempConstants;
import com.rentetia.bean.base.BaseInterResult;
import com.rentetia.bean.login.InvateCodeGetInfo;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.bean.login.SmsCodeBean;
import com.rentetia.net.BaseOutResult;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.HostConfig;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.observer.DefaultObserver;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 新增账户界面
 */
public class RegisterActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Bound in findViews; onCreate must call findViews before setting the title or attaching
     * listeners, or these fields are still null.
     */
    ImageView back, edit;
    TextView title;
    EditText phone, passport, yzm, invatation_word;
    LinearLayout xieyi, llYuyinYz;
    ImageView select;
    RelativeLayout success;

    /**
     * Static so the static TimeCount timer can reach the code button without holding the activity;
     * onDestroy clears it only when it is this screen's own view.
     */
    static TextView mTextView;
    /**
     * Copied from the inputs in successLogin and read later inside regist's asynchronous callback,
     * so they hold whatever was typed at the last submit.
     */
    private String mCode;
    private String mPassword;
    /**
     * Starts as an empty string rather than null because confirmDialog and regist call methods on
     * it.
     */
    private String mInvateCode = "";
    /**
     * Holds a Builder, not a dialog: each show() call on it builds and shows a new AlertDialog
     * from the same settings.
     */
    AlertDialog.Builder dialog;

    /**
     * Written by successLogin, getCode and getYuyinCode; the network callbacks read the field when
     * they run, not when the request was started.
     */
    private String phoneNumber;

    //是否被点击过
    private boolean note = false;
    /**
     * Toggled by the select image or set by the agreement dialog's positive button; regist is only
     * reached while it is true.
     */
    private boolean agreeMent = false;
    private static final String TAG = "RegisterActivity";
    //倒计时没有结束
    private static boolean isRun = false;
    TextView tip, aggrement;
    /**
     * Filled from frameInfo when the invite info request returns code "10"; confirmDialog shows
     * it, so the dialog has no extra text if that request has not returned yet.
     */
    private String info;
    /**
     * Holds rewardNb from the same invite info response.
     */
    private String niubi;


    /**
     * One timer for the whole process, so a countdown started on one instance keeps running after
     * that screen closes and shows on the next one.
     */
    private static TimeCount timeCount;
    private AlertDialog mDialog;

    static {
        // Runs for 59000 ms with a tick every 1000 ms, which gives roughly 59 one-second steps
        // before onFinish re-enables the button.
        timeCount = new TimeCount(59000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // ARouter injection runs before the views are read, so any routed extras are in place for
        // the later steps.
        ARouter.getInstance().inject(this);
        findViews();
        title.setText("注册");
        edit.setVisibility(View.INVISIBLE);
        // initdata's callback writes to tip, so it has to run after findViews.
        initdata();
        initListener();

    }

    private void findViews() {
        back = (ImageView) findViewById(R.id.iv_base_back);
        edit = (ImageView) findViewById(R.id.iv_base_edit);
        title = (TextView) findViewById(R.id.tv_base_title);
        phone = (EditText) findViewById(R.id.et_register_phone);
        passport = (EditText) findViewById(R.id.et_register_passport);
        yzm = (EditText) findViewById(R.id.et_register_yzm);
        invatation_word = (EditText) findViewById(R.id.et_register_invatation_word);
        success = (RelativeLayout) findViewById(R.id.rl_register_login);
        xieyi = (LinearLayout) findViewById(R.id.ll_register_xieyi);
        llYuyinYz = (LinearLayout) findViewById(R.id.ll_yuyinYz);
        select = (ImageView) findViewById(R.id.iv_register_select);
        mTextView = (TextView) findViewById(R.id.tv_register_yzm);
        tip = (TextView) findViewById(R.id.tv_regist_tip);
        aggrement = (TextView) findViewById(R.id.tv_register_aggrement);
    }

    /**
     * Asks the server for the invite reward tip. The signature is the MD5 of GenerateSign's token
     * over a map that holds only the timestamp, which is also the only value sent with it. A
     * failure at either stage is swallowed and leaves the tip unchanged.
     */
    private void initdata() {
        // 获取新用户-邀请码奖励和提示信息
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {

            @Override
            public void onResponse(String timestamp) {
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("timestamp", timestamp);
                final String mlrss = SecurityUtil.md5(GenerateSign.getSignToken(dataMap));
                Observable<InvateCodeGetInfo> inviteCodeInfo = NetWorkManager.getApiService()
                        .getInviteCodeInfo(mlrss, timestamp);
                inviteCodeInfo.compose(SchedulerProvider.getInstance().<InvateCodeGetInfo>
                        applySchedulers()).subscribe(new Observer<InvateCodeGetInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InvateCodeGetInfo value) {
                        // A null response or businessCode is ignored; code "10" fills the tip, and
                        // any other code only shows businessMessage when it is non-empty.
                        if(value!= null&&value.businessCode!=null) {
                            if (value.businessCode.equals("10")) {
                                tip.setText(value.tipInfo);
                                tip.setTextColor(LoginActivity.getColorAccent(RegisterActivity.this));//设置字体颜色
                                info = value.frameInfo;
                                niubi = value.rewardNb;
                            }else {
                                //相应提示
                                if (!TextUtils.isEmpty(value.businessMessage)) {
                                    ToastUtils.toastMessage(value.businessMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {

            }
        }).postSignAddTimeStamp();
    }

    /**
     * Every clickable view routes to the same onClick; the method reference on select behaves the
     * same as passing this.
     */
    private void initListener() {
        back.setOnClickListener(this);
        success.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        aggrement.setOnClickListener(this);
        mTextView.setOnClickListener(this);
        llYuyinYz.setOnClickListener(this);
        select.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing the view id one branch at a time.
        int id = v.getId();
        // The select image flips agreeMent and swaps its drawable to match, so the image always
        // mirrors the flag.
        if (id == R.id.iv_register_select) {
            //同意协议
            if (!agreeMent) {
                agreeMent = true;
                select.setBackgroundResource(R.drawable.iv_red_select);
            } else {
                agreeMent = false;
                select.setBackgroundResource(R.drawable.iv_red_unselect);
            }
        } else if (id == R.id.iv_base_back) {
            //返回
            finish();
        } else if (id == R.id.tv_register_yzm) {
            //获取验证码
            getCode();
        } else if (id == R.id.ll_yuyinYz) {
            //获取语音验证码
            getYuyinCode();
        } else if (id == R.id.rl_register_login) {
            //完成注册
            success.setClickable(false);
            // The submit button was disabled just above so repeated taps cannot start parallel
            // registrations; the branches that stop early call setClickable(true) again.
            successLogin();
        } else if (id == R.id.ll_register_xieyi) {
            //使用协议
        } else if (id == R.id.tv_register_aggrement) {
            //协议内容
            ARouter.getInstance().build("/pay/PayAgreementActivity")
                    .withString("url", HostConfig.service_host_address.concat("index.php/index/agreement_150/type/"))
                    .withInt("inttype", 6)
                    .navigation();
            // Passing 0 for both animations opens the agreement page with no transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so its handlers receive results delivered to
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 校验输入后注册
     */
    private void successLogin() {
        phoneNumber = phone.getText().toString();
        // Only the length is checked here, and format is left to regist: for example a 10-digit
        // "1380013800" is rejected, while any 11 or more characters pass.
        if (phoneNumber.equals("") || phoneNumber.length() < 11) {
            ToastUtils.toastMessage("输入的手机号有误,请重新输入");
            success.setClickable(true);
            return;
        }
        mCode = yzm.getText().toString();
        mInvateCode = invatation_word.getText().toString();
        mPassword = passport.getText().toString();
        if (mPassword.length() < 6) {
            ToastUtils.toastMessage("密码不能少于6位");
            success.setClickable(true);
            return;
        }
        //首次点击注册弹出邀请码弹框
        if (!note) {
            if (mInvateCode.equals("")) {
                note = true;
                confirmDialog();
                return;
            }
            if (agreeMent) {
                regist();
            } else {
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(this);
                    // setCancelable(false) means the dialog closes only through its two buttons,
                    // and both re-enable the submit button.
                    dialog.setTitle("温馨提示")
                            .setMessage("同意使用《示例应用用户使用协议》")
                            .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    success.setClickable(true);
                                    dialogInterface.dismiss();
                                }
                            })//设置取消监听
                            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    agreeMent = true;
                                    success.setClickable(true);
                                    select.setBackgroundResource(R.drawable.iv_red_select);

                                }
                            })//设置确认监听
                            .setCancelable(false)
                            .create();
                    dialog.show();
                } else {
                    dialog.show();
                }
            }
            return;
        }
        // Reached only after the invite dialog has already been shown once; it repeats the
        // agreement step of the branch above.
        if (agreeMent) {
            regist();
        } else {
            if (dialog == null) {
                dialog = new AlertDialog.Builder(this);
                dialog.setTitle("温馨提示")
                        .setMessage("同意使用《示例应用用户使用协议》")
                        .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                success.setClickable(true);
                                dialogInterface.dismiss();
                            }
                        })//设置取消监听
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                agreeMent = true;
                                success.setClickable(true);
                                select.setBackgroundResource(R.drawable.iv_red_select);
                            }
                        })//设置确认监听
                        .setCancelable(false)
                        .create();
                dialog.show();
            } else {
                dialog.show();
            }
        }
    }

    /**
     * 注册
     */
    private void regist() {
        // Runs every input check inside the timestamp callback, so nothing is validated until
        // BaseRequestTimeStamp answers; if that fails, onError below shows a generic failure.
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {

            @Override
            public void onResponse(String timestamp) {
                //没有网络
                if (!NetInforUtils.isNetworkAvailable(AppContext.getAppContext())) {
                    ToastUtils.toastMessage("您当前无网络，请联网再试");
                    success.setClickable(true);
                    return;
                }
                //判断电话号码
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.toastMessage("您输入的手机号为空");
                    success.setClickable(true);
                    return;
                }
                //判断验证码
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtils.toastMessage("您输入的验证码为空");
                    success.setClickable(true);
                    return;
                }
                //密码
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtils.toastMessage("您输入的密码为空");
                    success.setClickable(true);
                    return;
                }
                if (mPassword.length() < 6) {
                    ToastUtils.toastMessage("输入的密码长度不要小于6位");
                    success.setClickable(true);
                    return;
                }
                // JudgeUtil decides the phone format here, on top of the 11-character minimum from
                // successLogin.
                if (!TextUtils.isEmpty(phoneNumber) && !JudgeUtil.isMobilePhone(phoneNumber)) {
                    ToastUtils.toastMessage("您输入的手机号有误");
                    success.setClickable(true);
                    return;
                }
                // Only a non-empty code shorter than 6 is rejected: "" passes, "12345" is refused,
                // and "1234567" passes because no upper bound is checked.
                if (!TextUtils.isEmpty(mInvateCode) & mInvateCode.length() < 6) {
                    ToastUtils.toastMessage("邀请码为6位");
                    success.setClickable(true);
                    return;
                }
                // The password is sent as MD5 of its MD5; the login call after registration hashes
                // it the same way, so the two must stay in step.
                String md5Password = SecurityUtil.md5(SecurityUtil.md5(mPassword));
                // The register call carries any stored TOKEN as a Bearer header.
                String token = SpTools.getString(BaseApplication.getAppContext(), "TOKEN", "");
                Observable<LoginResult> resgisterResult = NetWorkManager.
                        getApiService().getResgisterResult("Bearer "+token, phoneNumber, mCode, md5Password,
                                mInvateCode);

                resgisterResult.compose(SchedulerProvider.getInstance().<LoginResult>applySchedulers()).subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginResult info) {
                        // The code is turned into a string and compared to "200"; a null code does
                        // nothing at all and leaves the submit button disabled.
                        if (info.code != null) {
                            String codes = info.code + "";
                            if ("200".equals(codes)) {
                                // Stores the hdmark flag under register_gift; loginSuccess writes
                                // the same key again from the login response.
                                SpTools.setString(AppContext.getAppContext(), "register_gift", info.data.hdmark);
                                ToastUtils.toastMessage("注册成功");
                                success.setClickable(true);
                                // finish() only schedules the close, so the code below still runs
                                // and signs the new user in with the same phone and password.
                                finish();

                                finishAll();

                                //没有网络
                                if (!NetInforUtils.isNetworkAvailable(AppContext.getAppContext())) {
                                    ToastUtils.toastMessage("您当前无网络，请联网再试");
                                    return;
                                }
                                //判断电话号码
                                if (TextUtils.isEmpty(phoneNumber)) {
                                    ToastUtils.toastMessage("您输入的手机号为空");
                                    return;
                                }
                                //密码
                                if (TextUtils.isEmpty(mPassword)) {
                                    ToastUtils.toastMessage("您输入的密码为空");
                                    return;
                                }
                                if (!TextUtils.isEmpty(phoneNumber) && !JudgeUtil.isMobilePhone(phoneNumber)) {
                                    ToastUtils.toastMessage("您输入的手机号有误");
                                    return;
                                }
                                String md5Password = SecurityUtil.md5(SecurityUtil.md5(mPassword));

                                // This login request is sent without the timestamp and signature
                                // used by the other calls.
                                NetWorkManager.getApiService().getLoginResult(phoneNumber, md5Password)
                                        .compose(SchedulerProvider.getInstance().<LoginResult>applySchedulers())
                                        .subscribe(new Observer<LoginResult>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(LoginResult value) {
                                                if(value.code!= null) {
                                                    if (value.code.equals("200")) {

                                                        // loginSuccess stores USERID before it is read for
                                                        // the push alias and the TIMKitConfig login below,
                                                        // so this order must be kept.
                                                        RegisterActivity.loginSuccess(value);
                                                        final String userSig = value.data.userSig;
                                                        SpTools.setBoolean(AppContext.getAppContext(), "ISLOGIN", true);
                                                        SpTools.setBoolean(AppContext.getAppContext(), "ALREADYISLOGIN", true);
                                                        // Result code 1 tells whoever started this screen
                                                        // that a login happened.
                                                        RegisterActivity.this.setResult(1, null);
                                                        JPushInterface.resumePush(RegisterActivity.this);

                                                        JPushInterface.setAlias(RegisterActivity.this, 1, SpTools.getString(RegisterActivity.this, "USERID", ""));
                                                        // The TIMKitConfig login runs only when a userSig
                                                        // was returned; only its success closes the login
                                                        // list entry and this screen again, and its errors
                                                        // are ignored.
                                                        if (!userSig.equals("")) {
                                                            TIMKitConfig.login(RegisterActivity.this, SpTools.getString(RegisterActivity.this, "USERID", ""), userSig, new TIMKitConfig.IMLoginStateListener() {
                                                                @Override
                                                                public void onSuccess(Object obj) {
                                                                    finishAll();
                                                                    RegisterActivity.this.finish();
                                                                }

                                                                @Override
                                                                public void onError(String module, int errCode, String errMsg) {
                                                                }
                                                            });
                                                        }

                                                    } else {
                                                        // A non-200 login shows the server message and
                                                        // re-enables the submit button, even though
                                                        // registration already succeeded.
                                                        success.setClickable(true);
                                                        ToastUtils.toastMessage(value.message);

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtils.toastMessage("登录失败，请重新登录");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });

                            } else if ("500".equals(codes)) {
                                ToastUtils.toastMessage(info.message);
                                success.setClickable(true);
                            } else {
                                ToastUtils.toastMessage(info.message);
                                success.setClickable(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastMessage("注册失败，请稍后再试");
                        success.setClickable(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toastMessage("注册失败，请稍后再试");
                success.setClickable(true);
            }
        }).postSignAddTimeStamp();

    }

    /**
     * Shows the invite-code dialog with a custom layout. Cancel copies whatever was typed into the
     * invite field and re-enables submit without sending anything. Confirm needs a non-empty code,
     * writes it into the invite field and calls successLogin again; since note is already true,
     * that call goes on to the agreement step or to regist.
     */
    private void confirmDialog() {
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(false);
        // show() runs before setContentView so the custom root replaces the content AlertDialog
        // installs when it is first created.
        mDialog.show();
        View root = View.inflate(this, R.layout.activity_regist_dialog, null);
        Window window = mDialog.getWindow();

        mDialog.getWindow().setContentView(root);
        //清除模糊背景
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvInfo = root.findViewById(R.id.tv_regist_dialog_info);

        // The highlight text is filled only when the invite info response has already provided
        // frameInfo.
        if (!"".equals(info)) {
            if (info != null) {
                StringUtils.splitRegistInfo(info, tvInfo, "#ffcc00");
            }
        }

        EditText etDialog = root.findViewById(R.id.et_regist_dialog);
        etDialog.setFocusable(true);
        etDialog.setFocusableInTouchMode(true);
        etDialog.setEnabled(true);
        etDialog.requestFocus();
        // Fills the dialog's field with a code the user already entered, so reopening it keeps
        // that code.
        if (!mInvateCode.equals("")) {
            etDialog.setText(mInvateCode);
        }


        root.findViewById(R.id.tv_regist_dialog_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invatation_word.setText(etDialog.getText().toString());
                success.setClickable(true);
                mDialog.dismiss();
            }
        });
        root.findViewById(R.id.tv_regist_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code keeps the dialog open and re-enables submit so the user can either
                // type a code or cancel.
                if (TextUtils.isEmpty(etDialog.getText().toString())) {
                    ToastUtils.toastMessage("请输入邀请码");
                    success.setClickable(true);
                    return;
                }
                mInvateCode = etDialog.getText().toString();
                invatation_word.setText(mInvateCode);
                // successLogin re-reads invatation_word, which was just set, so the code typed in
                // the dialog is the one that gets submitted.
                successLogin();
                mDialog.dismiss();
            }
        });
        // 清除不可获取焦点的标志，以便对话框中的输入框能弹出键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 打开输入法
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Sizing runs after show() because the dialog window's attributes are set up only once it
        // is shown.
        setDialogSize(mDialog);

    }

    /**
     * Sizes the dialog to 80% of the screen width and 50% of its height, with the int cast
     * truncating: a 1080x2340 display gives 864x1170.
     */
    private void setDialogSize(AlertDialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int w = (int) (dm.widthPixels * 0.8);
        int h = (int) (dm.heightPixels * 0.5);
        WindowManager.LayoutParams attributes = dialog.getWindow()
                .getAttributes();
        attributes.width = w;
        attributes.height = h;
        dialog.getWindow()
                .setAttributes(attributes);
    }

    /**
     * Finishes only the activity at index 0 of LoginActivity's list, and only when the list is
     * non-empty, and records "注册" in TempConstants.str.
     */
    private void finishAll() {
        ArrayList<Activity> activityList = LoginActivity.getActivityList();
        if (activityList.size() != 0) {
            Activity activity2 = activityList.get(0);
            activity2.finish();
            TempConstants.str = "注册";
        }
    }


    // 获取验证码
    public void getCode() {
        // The phone field is read as typed, with no local check; the server answers with its own
        // message.
        phoneNumber = phone.getText().toString();
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {

            @Override
            public void onResponse(String timestamp) {
                HashMap<String, String> dataMap = new HashMap<>();
                // The signed map uses the keys ubPhone, type and timestamp, matching the values
                // passed to getSmsCodeResult; changing one without the other breaks the signature.
                dataMap.put("ubPhone", phoneNumber);
                dataMap.put("type", "0");
                dataMap.put("timestamp", timestamp);
                final String mlrss = SecurityUtil.md5(GenerateSign.getSignToken(dataMap));
                Observable<SmsCodeBean> smsCodeResult = NetWorkManager.getApiService()
                        .getSmsCodeResult(phoneNumber, "0", timestamp, mlrss);
                smsCodeResult.compose(SchedulerProvider.getInstance().<SmsCodeBean>
                        applySchedulers()).subscribe(new Observer<SmsCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SmsCodeBean value) {
                        if (value != null) {
                            if ("200".equals(value.code)) {
                                ToastUtils.toastMessage(value.message);
                                // The countdown starts only when the server returns code "200", so
                                // a failed request leaves the button usable.
                                timeCount.start();
                            } else {
                                ToastUtils.toastMessage(value.message);
                            }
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
            public void onError(String errorMsg) {
                ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
            }
        }).postSignAddTimeStamp();

    }

    /**
     * Requests a voice code. It refuses while the shared countdown is running and starts the
     * countdown before sending, so the cooldown applies even if the request fails.
     */
    public void getYuyinCode() {
        phoneNumber = phone.getText().toString();
        if (isRun) {
            Toast.makeText(AppContext.getAppContext(), "请一分钟后再次获取", Toast.LENGTH_SHORT).show();
            return;
        }
        timeCount.start();
        // 获取语音验证码
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {

            @Override
            public void onResponse(String timestamp) {
                HashMap<String, String> dataMap = new HashMap<>();
                // Voice codes are signed over the keys phone, type "4" and timestamp, unlike the
                // SMS request, which uses ubPhone and type "0".
                dataMap.put("phone", phoneNumber);
                dataMap.put("type", "4");
                dataMap.put("timestamp", timestamp);
                final String mlrss = SecurityUtil.md5(GenerateSign.getSignToken(dataMap));
                Observable<BaseOutResult<BaseInterResult>> smsCodeResult = NetWorkManager.getApiService()
                        .getVoiceCodeResult(("Bearer "+SpTools.getString(BaseApplication.getAppContext(), "TOKEN", "")), phoneNumber, "4", timestamp, mlrss);
                smsCodeResult
                        .compose(SchedulerProvider.getInstance()
                                .<BaseOutResult<BaseInterResult>>applySchedulers())
                        .subscribe(new DefaultObserver<BaseInterResult>() {

                            @Override
                            public void onSuccess(BaseInterResult value) {
                                LogUtils.e("TAG", TAG + "---onSuccess---" + value.businessCode);
                                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode
                                        .equals(value.businessCode)) {
                                    ToastUtils.toastMessage("请注意接听电话");
                                } else {
                                    if (!TextUtils.isEmpty(value.businessMessage)) {
                                        ToastUtils.toastMessage(value.businessMessage);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
            }
        }).postSignAddTimeStamp();

    }

    /**
     * Saves the login response into SpTools under the keys the rest of the app reads (USERID,
     * NICKNAME, IMGURL, TOKEN, REFRESHTOKEN and register_gift). It then binds the push alias to
     * the user id and reports the device's JPush registration ID through UpdateJPushInfoModel.
     */
    private static void loginSuccess(LoginResult ouBean) {
        LogUtils.i("TAG", TAG + "-----ubId=" + ouBean.data.ubId);
        SpTools.setString(AppContext.getAppContext(), "register_gift", ouBean.data.hdmark);
        SpTools.setString(BaseApplication.getAppContext(), "USERID", ouBean.data.ubId);
        SpTools.setString(BaseApplication.getAppContext(), "NICKNAME", ouBean.data.udNickname);
        SpTools.setString(BaseApplication.getAppContext(), "IMGURL", ouBean.data.udPhotoFileid);
        SpTools.setString(BaseApplication.getAppContext(), "TOKEN", ouBean.data.token);
        SpTools.setString(BaseApplication.getAppContext(), "REFRESHTOKEN", ouBean.data.refreshToken);
        JPushInterface.setAlias(AppContext.getAppContext(), 1, ouBean.data.ubId);
        //保存极光的PushID
        UpdateJPushInfoModel.requestJPushInfo(JPushInterface.getRegistrationID
                (AppContext.getAppContext()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on for the screen opened next; only this screen's button is let go.
        if (mTextView == findViewById(R.id.tv_register_yzm)) {
            mTextView = null;
        }
    }

    /*验证码定时功能类*/
    private static class TimeCount extends CountDownTimer {
        /**
         * Built only by the static block, so the single shared instance is the one all screens
         * start.
         */
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The flag is cleared before the null check, so voice requests unlock even when no
            // screen is showing.
            isRun = false;
            if (mTextView == null) {
                return;
            }
            // Restores the button's text, colour, background and clickability to their idle state.
            mTextView.setText("获取验证码");
            mTextView.setTextColor(Color.parseColor("#e31d1a"));
            mTextView.setBackground(AppContext.getAppContext().getResources().getDrawable(R.drawable.backgroud_bg_app_color_hollow_login));
            mTextView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // isRun is raised on every tick, so it stays true for the whole countdown.
            isRun = true;
            if (mTextView == null) {
                return;
            }
            mTextView.setClickable(false);
            // Shows whole seconds left by integer division: 42500 ms remaining displays "42s重新发送".
            mTextView.setText(millisUntilFinished / 1000 + "s重新发送");
        }

    }


}
