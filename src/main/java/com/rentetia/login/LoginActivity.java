/*
 * Runs the login screen. A password tab and an SMS-code tab each validate input and hand an
 * Observable to requestLogin. requestLogin disables the login button during the call and passes a
 * 200 response with data to loginSuccess. For WeChat, the authorization callback stores the
 * identity in tpOpenId and tpInfo, and codeLogin then uses them to bind a phone number; choosing
 * the password tab is the only thing that clears them. getCode first fetches a server timestamp,
 * then signs and sends the SMS request, and starts a resend countdown when it succeeds.
 */
package com.rentetia.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.NetInforUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.bean.login.SmsCodeBean;
import com.rentetia.login.mvp.ForgetActivity;
import com.rentetia.net.BaseRequestTimeStamp;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面：密码登录、验证码登录、微信登录（授权后绑定手机号）。
 * 登录成功保存 TOKEN/USERID/ISLOGIN 等，设置极光别名、登录腾讯 IM，以结果码 1 关闭。
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    /**
     * 打开中的登录页；注册成功后 RegisterActivity 关闭第一个。
     */
    private static final ArrayList<Activity> activityList = new ArrayList<>();

    ImageView back, edit, wechat;
    TextView title, pwdTab, codeTab, tvCode, register, forget, agreement;
    EditText phone, password, code;
    LinearLayout llPassword, llCode;
    RelativeLayout login;

    /**
     * true 为验证码登录，false 为密码登录
     */
    private boolean isCodeLogin = false;
    /**
     * Created on the first successful code request and reused after that.
     */
    private CountDownTimer timeCount;
    /**
     * 微信授权后待绑定手机号的第三方信息，未授权时为 null
     */
    private String tpOpenId;
    /**
     * Gson JSON of the whole authorization map, sent along with tpOpenId when binding.
     */
    private String tpInfo;

    public static ArrayList<Activity> getActivityList() {
        // Returns the shared list itself, not a copy, so callers see and change the same list.
        return activityList;
    }

    /**
     * 主题的 colorAccent 颜色值
     */
    public static int getColorAccent(Context context) {
        TypedValue value = new TypedValue();
        // Accepts the attribute only when it resolves to a plain color int; any other type, such
        // as a resource file, falls back to the colorAccent resource.
        if (context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Added here and removed in onDestroy, so the list holds each login page only while it
        // exists.
        activityList.add(this);
        findViews();
        title.setText("登录");
        // INVISIBLE hides the shared title bar's edit icon but keeps its space in the layout.
        edit.setVisibility(View.INVISIBLE);
        // Starts on the password tab; tpOpenId is still null, so the title stays as login.
        switchMode(false);
        initListener();
    }

    private void findViews() {
        back = findViewById(R.id.iv_base_back);
        edit = findViewById(R.id.iv_base_edit);
        title = findViewById(R.id.tv_base_title);
        pwdTab = findViewById(R.id.tv_login_pwd_tab);
        codeTab = findViewById(R.id.tv_login_code_tab);
        phone = findViewById(R.id.et_login_phone);
        password = findViewById(R.id.et_login_password);
        code = findViewById(R.id.et_login_code);
        tvCode = findViewById(R.id.tv_login_yzm);
        llPassword = findViewById(R.id.ll_login_password);
        llCode = findViewById(R.id.ll_login_code);
        login = findViewById(R.id.rl_login_login);
        register = findViewById(R.id.tv_login_register);
        forget = findViewById(R.id.tv_login_forget);
        agreement = findViewById(R.id.tv_login_agreement);
        wechat = findViewById(R.id.iv_login_wechat);
        // Set in code so the field masks input whatever the layout declares.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void initListener() {
        back.setOnClickListener(this);
        pwdTab.setOnClickListener(this);
        codeTab.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        login.setOnClickListener(this);
        register.setOnClickListener(this);
        forget.setOnClickListener(this);
        agreement.setOnClickListener(this);
        wechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_base_back) {
            finish();
        } else if (id == R.id.tv_login_pwd_tab) {
            // Leaving for the password tab drops a pending WeChat binding, so a later code login
            // is an ordinary one.
            tpOpenId = null;
            switchMode(false);
        } else if (id == R.id.tv_login_code_tab) {
            // The WeChat identity survives this switch, so coming back to the code tab still
            // binds.
            switchMode(true);
        } else if (id == R.id.tv_login_yzm) {
            getCode();
        } else if (id == R.id.rl_login_login) {
            if (isCodeLogin) {
                codeLogin();
            } else {
                passwordLogin();
            }
        } else if (id == R.id.tv_login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
            overridePendingTransition(0, 0);
        } else if (id == R.id.tv_login_forget) {
            startActivity(new Intent(this, ForgetActivity.class));
            overridePendingTransition(0, 0);
        } else if (id == R.id.tv_login_agreement) {
            startActivity(new Intent(this, RegisterAgreementActivity.class));
            overridePendingTransition(0, 0);
        } else if (id == R.id.iv_login_wechat) {
            wechatLogin();
        }
    }

    private void switchMode(boolean codeMode) {
        isCodeLogin = codeMode;
        llPassword.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        llCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        // The active tab takes the theme accent; the other takes a fixed grey.
        pwdTab.setTextColor(codeMode ? Color.parseColor("#333333") : getColorAccent(this));
        codeTab.setTextColor(codeMode ? getColorAccent(this) : Color.parseColor("#333333"));
        // The title shows the bind-phone wording only while a WeChat identity is pending.
        title.setText(tpOpenId != null ? "绑定手机号" : "登录");
    }

    /**
     * 校验手机号，有误时提示并返回 null
     */
    private String checkedPhone() {
        String phoneNumber = phone.getText().toString().trim();
        // Network is checked before the number, so an offline user sees only the network toast,
        // even with a bad number.
        if (!NetInforUtils.isNetworkAvailable(AppContext.getAppContext())) {
            ToastUtils.toastMessage("您当前无网络，请联网再试");
            return null;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.toastMessage("您输入的手机号为空");
            return null;
        }
        if (!JudgeUtil.isMobilePhone(phoneNumber)) {
            ToastUtils.toastMessage("您输入的手机号有误");
            return null;
        }
        // Returned trimmed, so spaces around the number are never sent.
        return phoneNumber;
    }

    private void passwordLogin() {
        String phoneNumber = checkedPhone();
        if (phoneNumber == null) {
            return;
        }
        // Not trimmed, unlike phone and code, so spaces count toward the six-character minimum and
        // are hashed too.
        String mPassword = password.getText().toString();
        if (TextUtils.isEmpty(mPassword)) {
            ToastUtils.toastMessage("您输入的密码为空");
            return;
        }
        if (mPassword.length() < 6) {
            ToastUtils.toastMessage("输入的密码长度不要小于6位");
            return;
        }
        // SecurityUtil.md5 is applied twice, and only the result is sent.
        String md5Password = SecurityUtil.md5(SecurityUtil.md5(mPassword));
        requestLogin(NetWorkManager.getApiService().getLoginResult(phoneNumber, md5Password));
    }

    private void codeLogin() {
        String phoneNumber = checkedPhone();
        if (phoneNumber == null) {
            return;
        }
        String mCode = code.getText().toString().trim();
        if (TextUtils.isEmpty(mCode)) {
            ToastUtils.toastMessage("您输入的验证码为空");
            return;
        }
        if (tpOpenId != null) {
            // 微信授权后用手机号和验证码完成第三方注册/登录，1 为微信
            requestLogin(NetWorkManager.getApiService().getThirdRegisterResult(mCode, phoneNumber, "",
                    tpOpenId, tpInfo, "1"));
        } else {
            requestLogin(NetWorkManager.getApiService().getCodeLogin(phoneNumber, mCode));
        }
    }

    private void requestLogin(Observable<LoginResult> request) {
        // Disabled to block repeat submissions; onNext and onError turn it back on.
        login.setClickable(false);
        request.compose(SchedulerProvider.getInstance().<LoginResult>applySchedulers())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginResult value) {
                        login.setClickable(true);
                        // Success needs code "200" and a data object. A failure that carries no
                        // message leaves the screen with no toast.
                        if (value != null && "200".equals(value.code) && value.data != null) {
                            loginSuccess(value);
                        } else if (value != null && !TextUtils.isEmpty(value.message)) {
                            ToastUtils.toastMessage(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport failure gets the same generic toast; the cause is only
                        // logged.
                        login.setClickable(true);
                        LogUtils.e(TAG, "login onError:" + e.getMessage());
                        ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loginSuccess(LoginResult ouBean) {
        LogUtils.i("TAG", TAG + "-----ubId=" + ouBean.data.ubId);
        Context context = BaseApplication.getAppContext();
        // Each field of the response data is stored under a fixed SpTools key before push and IM
        // setup.
        SpTools.setString(context, "USERID", ouBean.data.ubId);
        SpTools.setString(context, "NICKNAME", ouBean.data.udNickname);
        SpTools.setString(context, "IMGURL", ouBean.data.udPhotoFileid);
        SpTools.setString(context, "TOKEN", ouBean.data.token);
        SpTools.setString(context, "REFRESHTOKEN", ouBean.data.refreshToken);
        SpTools.setString(context, "register_gift", ouBean.data.hdmark);
        SpTools.setBoolean(context, "ISLOGIN", true);
        SpTools.setBoolean(context, "ALREADYISLOGIN", true);
        JPushInterface.resumePush(context);
        // Push is resumed and the alias set to the user id with sequence number 1, so pushes can
        // target this user.
        JPushInterface.setAlias(context, 1, ouBean.data.ubId);
        //保存极光的PushID
        UpdateJPushInfoModel.requestJPushInfo(JPushInterface.getRegistrationID(context));
        String userSig = ouBean.data.userSig;
        // IM login runs only when the server sent a userSig. Its outcome is only logged, and the
        // page finishes without waiting for it.
        if (!TextUtils.isEmpty(userSig)) {
            SpTools.setString(context, "userSign", userSig);
            TIMKitConfig.login(context, ouBean.data.ubId, userSig, new TIMKitConfig.IMLoginStateListener() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.i(TAG, "IM login success");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.e(TAG, "IM login error:" + errCode + ":" + errMsg);
                }
            });
        }
        ToastUtils.toastMessage("登录成功");
        setResult(1, null);
        finish();
        // Called after finish with zero animations, so the page closes without a transition.
        overridePendingTransition(0, 0);
    }

    // 获取验证码
    private void getCode() {
        // Runs the same checks as login, so no SMS is requested while offline or for an empty or
        // malformed number.
        final String phoneNumber = checkedPhone();
        if (phoneNumber == null) {
            return;
        }
        // The server timestamp is fetched first because it is part of the signed data.
        new BaseRequestTimeStamp(new BaseRequestTimeStamp.RequestTimeStampListener() {

            @Override
            public void onResponse(String timestamp) {
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("ubPhone", phoneNumber);
                // 短信类型：0 注册，1 找回/修改密码，2 验证码登录
                dataMap.put("type", "2");
                dataMap.put("timestamp", timestamp);
                // The signature is the md5 of GenerateSign's token over phone, type and timestamp;
                // the same values go into the request.
                final String mlrss = SecurityUtil.md5(GenerateSign.getSignToken(dataMap));
                NetWorkManager.getApiService().getSmsCodeResult(phoneNumber, "2", timestamp, mlrss)
                        .compose(SchedulerProvider.getInstance().<SmsCodeBean>applySchedulers())
                        .subscribe(new Observer<SmsCodeBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SmsCodeBean value) {
                                if (value != null) {
                                    // The server message is shown on success and on failure; only
                                    // code 200 starts the countdown.
                                    ToastUtils.toastMessage(value.message);
                                    if ("200".equals(value.code)) {
                                        startCountDown();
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
                LogUtils.e(TAG, "timestamp onError:" + errorMsg);
                ToastUtils.toastMessage("您网络信号不稳定，请稍后再试");
            }
        }).postSignAddTimeStamp();
    }

    private void startCountDown() {
        if (timeCount == null) {
            // 59000 ms with 1000 ms ticks: the first tick shows 59000 / 1000 = 59, and integer
            // division drops the remainder on later ticks.
            timeCount = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Disabled on each tick rather than before start; the first tick fires right
                    // after start.
                    tvCode.setClickable(false);
                    tvCode.setText(millisUntilFinished / 1000 + "s重新发送");
                }

                @Override
                public void onFinish() {
                    tvCode.setClickable(true);
                    tvCode.setText("获取验证码");
                }
            };
        }
        // Calling start on the existing timer restarts the full 59 seconds.
        timeCount.start();
    }

    /**
     * 微信授权，拿到 openid 后切到验证码登录绑定手机号
     */
    private void wechatLogin() {
        UMShareAPI shareAPI = UMShareAPI.get(this);
        // Authorization is tried only when the WeChat client is installed.
        if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastMessage("请先安装微信客户端");
            return;
        }
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // openid is used when present, otherwise uid; a missing map, or both keys empty,
                // counts as a failed authorization.
                String openId = data == null ? null : data.get("openid");
                if (TextUtils.isEmpty(openId) && data != null) {
                    openId = data.get("uid");
                }
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.toastMessage("微信授权失败");
                    return;
                }
                tpOpenId = openId;
                // The whole map, not only the id, is kept as JSON for the bind request.
                tpInfo = new Gson().toJson(data);
                // Because tpOpenId is now set, switching to the code tab also changes the title to
                // the bind wording.
                switchMode(true);
                ToastUtils.toastMessage("授权成功，请绑定手机号");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.toastMessage("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.toastMessage("已取消授权");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI can finish the WeChat authorization and call the listener in
        // wechatLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityList.remove(this);
        if (timeCount != null) {
            // Cancelling stops pending ticks from updating the views of a destroyed page.
            timeCount.cancel();
        }
    }
}
