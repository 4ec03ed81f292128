/*
 * Shows the signed-in analyst's appointment schedule as a list. onCreate sets the layout, a fixed
 * title and the back button, then posts one signed request whose analystId comes from the "USERID"
 * shared preference. When the response carries the success business code, its scheduling entries
 * are wrapped in an AppointTimeAdaper and placed in the list, with pull-to-refresh and load-more
 * both turned off. Any other business code shows the server's message as a toast. A network error
 * leaves the list empty.
 */
package com.rentetia.douniu.moudle.askanswer.analyst;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.analyst.adapter.AppointTimeAdaper;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.AppointTimeBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class AppointTimeTableActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AppointTimeTableActivity";

    @BindView(R.id.iv_base_back)
    public ImageView ivBack;
    @BindView(R.id.tv_base_title)
    public TextView tvTitle;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTips;
    @BindView(R.id.tv_tip)
    TextView tvTopTips;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;

    /**
     * Stays null until the first successful response arrives, and is created only once because the
     * request runs only in onCreate.
     */
    AppointTimeAdaper appointTimeAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_time_table);

        tvTitle.setText("预约时间表");
        ivBack.setOnClickListener(this);

        // If no id has been stored, the empty default is still sent as analystId, and the server's
        // reply decides what is shown.
        String userId = SpTools.getString(ContextUtil.getContext(),"USERID","");
        HashMap<String, String> params = new HashMap<>();
        params.put("analystId", userId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AppointTimeBean>() {
            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onResponse(AppointTimeBean dataBean, int id) {
                // Only the success code fills the list; the entries are handed to the adapter
                // exactly as the response holds them.
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(dataBean.businessCode)){
                    appointTimeAdapter = new AppointTimeAdaper(AppointTimeTableActivity.this,dataBean.schedulingEntityList);

                    recyclerView.setLinearLayout();
                    recyclerView.setAdapter(appointTimeAdapter);
                    // Both refresh directions are disabled, so the list is loaded once and never
                    // re-requested from this screen.
                    recyclerView.setPushRefreshEnable(false);
                    recyclerView.setPullRefreshEnable(false);
                    recyclerView.setPullLoadMoreCompleted();
                }else {
                    ToastUtils.toastMessage(dataBean.businessMessage);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.ask_answer_order_schedule), true,params, AppointTimeBean.class);

    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, so other ids never reach
        // this switch.
        switch (view.getId()){
            case R.id.iv_base_back:
                finish();
                break;
        }
    }
}
