/*
 * Shows the splash ad image saved on an earlier launch with a three-second skip countdown, then
 * forwards to HomeActivity. On create it reads the stored ad name and URL from preferences and
 * requests the current boot ad; if no name is stored or the saved file is missing, it moves on at
 * once. The response only updates preferences for a later launch, because the picture shown is
 * always the locally saved file. Tapping the picture opens the ad target once the response matches
 * it, and tapping the countdown skips. toFinish cancels the timer and passes chat extras on.
 */
package com.rentetia.douniu.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.freeds.tool.LogUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.BootAdBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.jump.WebViewJumpUtil;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SplashActivity";

    /**
     * Countdown tick counter, read and incremented only on the UI thread inside the timer's
     * runnable.
     */
    int i = 0;
    /**
     * Starts as the stored URL and is replaced by the response's picture URL.
     */
    public String adUrl = null;
    private String mType;
    private String mIsJump;
    private String mJumpId;
    private Timer mTimer;
    /**
     * Set when a tap opens the ad target, so that onResume sends the user home when they come back
     * instead of leaving them on the splash.
     */
    private boolean isTouchAd;
    /**
     * adNameNet comes from the response and adNameLocal from preferences; toAds compares them so a
     * tap acts only when the picture on screen is the one the server currently describes.
     */
    private String adNameNet = null;
    private String adNameLocal = null;

    @BindView(R.id.iv_activity_main_ads)
    public ImageView mImageView;

    @BindView(R.id.tv_count_down)
    public TextView tv_count_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        adNameLocal = SpTools.getString(this, "AD_NAME", "");
        adUrl = SpTools.getString(this, "AD_URL", "");
        // Sent whether or not a local ad exists, so a first launch with nothing saved still
        // records the server's ad name for the next start.
        getNetSplash();
        if(TextUtils.isEmpty(adNameLocal)){
            toFinish();
        }else{
            if(TextUtils.isEmpty(adNameLocal)){
                return;
            }
            // A null result means the named picture is not saved on disk, which skips to toFinish
            // below.
            File file = FileUtils.getBitmapFileOfSaved(adNameLocal);
            if (file != null) {
                Glide.with(this)
                        .load(file).apply(RequestOptions.fitCenterTransform())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mImageView.setImageDrawable(resource);
                                // The countdown starts only once the picture has loaded, so it
                                // never runs over an empty screen.
                                mTimer = new Timer();
                                mTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // TimerTask runs on the timer's own thread, so view
                                        // updates are posted to the UI thread.
                                        SplashActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_count_down.setVisibility(View.VISIBLE);
                                                // The timer fires at 0 ms and then every 1000 ms, so
                                                // i = 0, 1, 2, 3 shows 3, 2, 1 and 0 s, and the tick
                                                // at i = 3 leaves the splash about three seconds
                                                // after the picture appears.
                                                tv_count_down.setText("跳过: " + Math.abs(i - 3) + " s");
                                                if (i >= 3) {
                                                    toFinish();
                                                }
                                                i++;
                                            }
                                        });
                                    }
                                }, 0, 1000);
                            }
                        });

            }else{
                toFinish();
            }

        }
        initListener();
    }

    private void initListener() {
        tv_count_down.setAlpha(0.7f);
        //点击倒计时
        tv_count_down.setOnClickListener(this);
        //图片广告点击事件
        mImageView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Returning from the ad target goes to HomeActivity without the chat extras that toFinish
        // forwards.
        if (isTouchAd) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            this.finish();
        }

    }

    /**
     * 获取启动页广告信息
     */
    private void getNetSplash() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sourceType", "4");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BootAdBean>() {
            @Override
            public void onResponse(BootAdBean bean, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                    mIsJump = bean.isJump;
                    mType = bean.type;
                    mJumpId = bean.jumpId;
                    adUrl = bean.picture;
                    adNameNet = bean.pictureName;
                    // Example: stored "a" and response "b" set HAS_NEW_AD to true and replace the
                    // stored URL and name; if both are "a", only the flag is cleared; an empty
                    // stored name always takes the response.
                    if(TextUtils.isEmpty(adNameLocal)){
                        SpTools.setBoolean(SplashActivity.this, "HAS_NEW_AD", true);
                        SpTools.setString(SplashActivity.this, "AD_URL", bean.picture);
                        SpTools.setString(SplashActivity.this, "AD_NAME", adNameNet);
                    }else{
                        if(!adNameLocal.equals(adNameNet)){
                            SpTools.setBoolean(SplashActivity.this, "HAS_NEW_AD", true);
                            SpTools.setString(SplashActivity.this, "AD_URL", bean.picture);
                            SpTools.setString(SplashActivity.this, "AD_NAME", adNameNet);
                        }else{
                            SpTools.setBoolean(SplashActivity.this, "HAS_NEW_AD", false);
                        }
                    }

                } else {
                    // A non-success business code shows the server's message and leaves mType
                    // null, so taps on the picture do nothing.
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            // A network failure also leaves the ad fields null; the countdown still finishes the
            // splash.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign("basic/bootAd", true, map, BootAdBean.class);
    }

    /**
     * The timer is cancelled first so that a later tick cannot call this again and start a second
     * HomeActivity.
     */
    private void toFinish() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // role (default -1), module and chatInfo are forwarded only when a chatInfo extra is
        // present.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (chatInfo != null) {
            intent.putExtra("role", getIntent().getIntExtra("role", -1));
            intent.putExtra("module", getIntent().getStringExtra("module"));
            intent.putExtra("chatInfo", (ChatInfo)getIntent().getSerializableExtra("chatInfo"));
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_main_ads:
                toAds();
                break;
            case R.id.tv_count_down:
                toFinish();
                break;
            default:
                break;

        }
    }

    private void toAds() {
        // A tap does nothing until the network response has filled mType for the ad on screen,
        // and it only jumps when isJump is "1".
        if (mType != null && TextUtils.equals(adNameLocal, adNameNet)) {
            if ("1".equals(mIsJump)) {
                // The timer is stopped before the jump so the countdown cannot open HomeActivity
                // while the ad page is showing; onResume handles the return.
                isTouchAd = true;
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                WebViewJumpUtil.jumpToActivity(this, mType, mJumpId);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets toFinish read the extras of the newest launch when this
        // instance is reused.
        setIntent(intent);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());

    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts countdown updates to a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
