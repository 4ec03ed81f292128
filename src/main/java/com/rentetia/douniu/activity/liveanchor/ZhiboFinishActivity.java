/*
 * Shows the summary screen after a live session ends. It reads a time string and lvr_id from the
 * launching Intent, shows the time, and posts a signed request carrying lvrId to the endpoint
 * named by R.string.closeLiveNew to fetch the view count. A progress dialog covers the request and
 * is dismissed on both the response and the error path. The back control finishes the screen, and
 * the history control opens EditHistoryActivity for the same lvr_id. While the screen is alive it
 * listens on EventBus, and a RechargeEvent whose result is true closes it.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.llc.RechargeEvent;
import com.rentetia.douniu.bean.living.ZhiboCloseBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiboFinishActivity extends AppCompatActivity {


    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_zhibo_time)
    TextView tvZhiboTime;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_create_history)
    TextView tvHistory;
    /**
     * Taken from the "lvr_id" Intent extra and shared by the close request and the history button.
     * It is null if the extra is absent.
     */
    private String lvr_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_finish);
        // Must run before initView, which writes into the bound TextViews.
        ButterKnife.bind(this);

        // Registration is paired with the unregister call in onDestroy. Without it, the bus would
        // keep the finished activity reachable.
        EventBus.getDefault().register(this);
        initView();
    }
    private void initView() {
        tvBaseTitle.setText("直播结束");
        String time = getIntent().getStringExtra("time");
        lvr_id = getIntent().getStringExtra("lvr_id");
        tvZhiboTime.setText(time);
        initdata();
    }

    private void initdata() {
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        HashMap<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboCloseBeanNew>() {
            @Override
            public void onResponse(ZhiboCloseBeanNew closeBean, int id2) {
                ProgressDialogUtil.dismissProgressDialog();
                // Only the string codes "10", "30" and "20" are handled. "10" shows viewCount,
                // "30" toasts the message, and "20" or any other code does nothing more than
                // dismiss the dialog.
                if (closeBean != null && closeBean.businessCode != null) {
                    if (closeBean.businessCode.equals("10")) {
                        tvWatchCount.setText(closeBean.viewCount);
                    } else if (closeBean.businessCode.equals("30")) {
                        ToastUtils.toastMessage(closeBean.businessMessage);
                    } else if (closeBean.businessCode.equals("20")) {
                    }
                } else {
                    // A null response, or a null businessCode, shows the message only when it is
                    // non-empty.
                    if (closeBean != null && !TextUtils.isEmpty(closeBean.businessMessage)) {
                        ToastUtils.toastMessage(closeBean.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id2) {
                ProgressDialogUtil.dismissProgressDialog();
            }
        });
        baseInternetRequestNew.postSign(getResources().getString(R.string.closeLiveNew), true, map, ZhiboCloseBeanNew.class);
    }

    @OnClick({R.id.iv_base_backto, R.id.tv_create_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.tv_create_history:
                // Opens EditHistoryActivity for this session, passing empty lvrr_id and lvrr_type
                // and an edit_type of "0".
                Intent i = new Intent(this, EditHistoryActivity.class);
                i.putExtra("lvr_id", lvr_id);
                i.putExtra("lvrr_id", "");
                i.putExtra("lvrr_type", "");
                i.putExtra("edit_type", "0");
                startActivity(i);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeEvent event){
        // The result is reset before finishing, so any subscriber that receives this same event
        // object afterwards sees false.
        if (event.getResult()){
            event.setResult(false);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
