/*
 * Lets the user ban one live room. The room id comes from the launching Intent. On submit, the id
 * and the typed reason are posted to the signed ban endpoint. A "10" reply closes the screen, and
 * any reply that carries a business code shows its message.
 */
package com.rentetia.douniu.activity.liveuser;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityBanRoom extends AppCompatActivity {
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_ban_reason)
    EditText etBanReason;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Room id from the "lvr_id" Intent extra. If the caller did not set it, it stays null and is
     * put into the request params unchanged.
     */
    private String lvr_id;
    private static final String TAG = "ActivityBanRoom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_room);
        // Binding has to follow setContentView so the @BindView fields find their views, and
        // initView uses tvBaseTitle, so it has to come after the binding.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvBaseTitle.setText("封禁直播间");
        lvr_id=getIntent().getStringExtra("lvr_id");
    }

    @OnClick({R.id.iv_base_backto,R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.bt_submit:
                submitReason();
                break;
        }
    }

    private void submitReason() {
        Map<String,String> params=new HashMap<>();
        // The reason is sent exactly as typed, so an empty field sends an empty string.
        params.put("lvrId",lvr_id);
        params.put("lvrcReason",etBanReason.getText().toString());
        new BaseInternetRequestNew(ActivityBanRoom.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult bean, int id) {
                if (bean != null && bean.businessCode != null) {
                    // The toast below runs even after finish(), so a successful ban both closes
                    // the screen and shows the server message. Other codes only toast.
                    if(bean.businessCode.equals("10")){
                       finish();
                    }
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the screen stays open and the user can
                // submit again.
                LogUtils.e(TAG,"ActivityBanRoom onError:"+e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.banLiveNew), true,params, BaseInfoOfResult.class);
    }
}
