/*
 * Password gate before entering a locked live room. The launching Intent supplies the room id,
 * room type, repeat count, a phone flag and the list position. A password of at least six
 * characters is posted for verification. A "10" reply starts a live-status check, which picks the
 * landscape or portrait player, passes the room extras on, and closes this screen. Both back paths
 * set a RESULT_OK result carrying the position extra.
 */
package com.rentetia.douniu.activity.liveuser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.living.ZhiboCheckLiveNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ActivityInputPassword extends BaseActivity {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_zhibo_input_call)
    TextView tvZhiboInputCall;
    @BindView(R.id.et_zhibo_input_password)
    EditText etZhiboInputPassword;
    @BindView(R.id.iv_zhibo_input_eye)
    ImageView ivZhiboInputEye;
    @BindView(R.id.ll_zhibo_input_eye)
    LinearLayout llZhiboInputEye;
    @BindView(R.id.tv_zhibo_input_into)
    TextView tvZhiboInputInto;
    private String lvr_type;
    private String repeat_count;
    private String lvr_id;
    /**
     * Target Intent for the player screen, built in checkLiveStatusAndJump and started right
     * after.
     */
    private Intent intent;
    private String phone;

    public static final String KEY_RETURN = "request_update";
    public static final String KEY_RETURN_VALUE = "request_update_true";
    public static final int RESQUEST_CODE = 1;
    /**
     * Same value as Activity.RESULT_OK (-1).
     */
    public static final int RESULT_OK = -1;
    public static final String KEY_POSITION = "position";//用于回传位置
    private static final String TAG = "ActivityInputPassword";
    /**
     * Stays -1 when the caller passes no position extra, and is echoed back unchanged in the
     * result.
     */
    public int mPosition = -1;
    private boolean isVisiblePassword=false;
    /**
     * A new Timer is made on each resume and cancelled in onPause, so a pending keyboard task does
     * not fire after the screen is left.
     */
    private Timer mTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_input_password);
        ButterKnife.bind(this);
        // initData has to run first because initView reads phone.
        initData();
        initView();

    }
    private void initView(){
        tvBaseTitle.setText("斗牛TV");
        // Only whether a phone extra exists matters here. Its value is not shown; the call text
        // gets a fixed number instead.
        if(phone!=null){

            tvZhiboInputCall.setText("4000000000");
        }
        etZhiboInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye toggle is hidden while the field is empty and appears as soon as
                // anything is typed.
                if(TextUtils.isEmpty(etZhiboInputPassword.getText().toString())){
                    llZhiboInputEye.setVisibility(View.GONE);
                }else{
                    llZhiboInputEye.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    private void initData() {
        lvr_type=getIntent().getStringExtra("lvr_type");
        lvr_id = getIntent().getStringExtra("lvr_id");
        repeat_count=getIntent().getStringExtra("repeat_count");
        phone=getIntent().getStringExtra("phone");
        mPosition = getIntent().getIntExtra(KEY_POSITION, -1);


    }



    @Override
    protected void onResume() {
        super.onResume();
        etZhiboInputPassword.setFocusable(true);
        etZhiboInputPassword.setFocusableInTouchMode(true);
        etZhiboInputPassword.requestFocus();

        // After 500 ms, the TimerTask calls showSoftInput on the Timer's own thread, not the UI
        // thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager)etZhiboInputPassword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etZhiboInputPassword, 0);
            }

        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) mTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void setResultForLastActivity() {
        // The result carries KEY_RETURN_VALUE and mPosition. It has to be set before finish or
        // super.onBackPressed for the caller to receive it.
        Intent intent = new Intent();
        intent.putExtra(KEY_RETURN, KEY_RETURN_VALUE);
        intent.putExtra(KEY_POSITION,mPosition);
        setResult(RESULT_OK, intent);
    }
    @Override
    public void onBackPressed() {
        setResultForLastActivity();
        super.onBackPressed();
    }
    @OnClick({R.id.iv_base_back, R.id.tv_zhibo_input_call, R.id.tv_zhibo_input_into,R.id.ll_zhibo_input_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                setResultForLastActivity();
                finish();

                break;
            case R.id.ll_zhibo_input_eye:
                // When the password is visible, it is masked with PasswordTransformationMethod and
                // the closed-eye image. Otherwise HideReturnsTransformationMethod shows plain
                // text. Each branch places the cursor after the last character and flips the flag.
                if(isVisiblePassword){
                    Glide.with(this).load(R.drawable.zhibo_biyan).into(ivZhiboInputEye);
                    etZhiboInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etZhiboInputPassword.setSelection(etZhiboInputPassword.getText().toString().length());
                    isVisiblePassword=!isVisiblePassword;
                }else{
                    Glide.with(this).load(R.drawable.zhibo_zhengyan).into(ivZhiboInputEye);
                    etZhiboInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etZhiboInputPassword.setSelection(etZhiboInputPassword.getText().toString().length());
                    isVisiblePassword=!isVisiblePassword;
                }
                break;
            case R.id.tv_zhibo_input_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tvZhiboInputCall.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_zhibo_input_into:
                verificationPassword();
                break;
        }
    }

    private void verificationPassword() {
        if(TextUtils.isEmpty(etZhiboInputPassword.getText().toString())){
            ToastUtils.toastMessage("密码不能为空！");
            return;
        }
        // Only a minimum length is checked. "12345" shows the toast, while "1234567" is sent as
        // is.
        if(etZhiboInputPassword.getText().toString().length()<6){
            ToastUtils.toastMessage("请输入六位密码！");
        }else{
            Map<String,String> params=new HashMap<>();
            // lvr_id goes through Integer.valueOf, so a non-numeric or null lvr_id throws
            // NumberFormatException before any request. The password is sent as typed, so
            // "001234" stays "001234".
            params.put("lvrId", ""+Integer.valueOf(lvr_id));
            params.put("pwd",etZhiboInputPassword.getText().toString());
            new BaseInternetRequestNew(ActivityInputPassword.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                @Override
                public void onResponse(BaseInfoOfResult bean, int id) {
                    if (bean != null && bean.businessCode != null) {
                        if(bean.businessCode.equals("10")){
                         checkLiveStatusAndJump();
                        }else if(bean.businessCode.equals("30")){
                            ToastUtils.toastMessage(bean.businessMessage);
                        }else if(bean.businessCode.equals("20")){
                        }else{
                            if(!TextUtils.isEmpty(bean.businessMessage)){
                                ToastUtils.toastMessage(bean.businessMessage);
                            }
                        }
                    }
                    // The field is cleared after every response, even a null one, but not on a
                    // network error.
                    etZhiboInputPassword.setText("");

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(TAG,"ActivityInputPassword onError:"+e.getMessage());
                }

                @Override
                public boolean dealErrorCode(String code, String msg) {
                    return false;
                }
            }).postSign(getResources().getString(R.string.inputPasswordNew), true,params, BaseInfoOfResult.class);
        }



    }

    private void checkLiveStatusAndJump() {
        HashMap<String, String> params = new HashMap<>();
        // Here lvr_id is sent as the raw extra string, not passed through Integer.valueOf.
        params.put("lvrId",lvr_id);
        new BaseInternetRequestNew(ActivityInputPassword.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCheckLiveNew>() {
            @Override
            public void onResponse(ZhiboCheckLiveNew bean, int id) {
                if (bean != null && bean.businessCode != null) {
                    if(bean.businessCode.equals("10")){
                        // Room type "1" always opens landscape with type "1". Otherwise a server
                        // lvrLiveType of "0" opens landscape with type "0", and any other value
                        // opens portrait without a type extra.
                        if(lvr_type.equals("1")){
                            intent = new Intent(ActivityInputPassword.this, LandscapeLiveActivity.class);
                            intent.putExtra("lvr_id",lvr_id);
                            intent.putExtra("repeat_count",repeat_count);
                            intent.putExtra("lvr_type","1");
                        }else{
                            if(bean.lvrLiveType.equals("0")){//横屏
                                intent = new Intent(ActivityInputPassword.this, LandscapeLiveActivity.class);
                                intent.putExtra("lvr_id",lvr_id);
                                intent.putExtra("repeat_count",repeat_count);
                                intent.putExtra("lvr_type","0");

                            }else{
                                intent = new Intent(ActivityInputPassword.this, PortraitLiveActivity.class);
                                intent.putExtra("lvr_id",lvr_id);
                                intent.putExtra("repeat_count",repeat_count);
                            }
                        }

                        // Status "0" only shows a toast. The player still starts.
                        if(bean.lvrStatus.equals("0")){
                            ToastUtils.toastMessage("直播未开始");
                        }
                        startActivity(intent);
                        finish();

                        // finish() does not stop this method, so the analytics event is still
                        // recorded after the player has been started.
                        MobclickAgent.onEvent(ActivityInputPassword.this, "douniutv_cell", "加锁视频直播间点击");
                    }else if(bean.businessCode.equals("30")){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }else if(bean.businessCode.equals("20")){
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG,"ActivityInputPassword onError:"+e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.checkLiveNew), true,(Map<String, String>) params, ZhiboCheckLiveNew.class);
    }
}
