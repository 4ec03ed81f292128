/*
 * Shows the fund flow of one stock as two lists, recent trend rows and history rows, both loaded
 * by one request. The caller passes the security id and the stock code as intent extras under the
 * keys held in the two constants. onResume reads them and posts the request on every resume, and
 * each reply rebuilds both lists.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.HistoryAdapter;
import com.rentetia.douniu.moudle.datacenter.adapter.RecentAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.FundFlowDetailBean;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 资金流向详情页面
 */
public class FundFlowDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FundFlowDetailActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_recent)
    RecyclerView rvRecent;
    @BindView(R.id.recycler_history)
    RecyclerView rvHistory;

    /**
     * These are extra keys, not values: callers put the id under "securityId" and the display code
     * under "stockCode".
     */
    public static final String securityId = "securityId";
    public static final String stockCode = "stockCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_flow_detail);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read on each resume, so the same request is sent again each time the
        // screen comes back to the front.
        Intent intent = getIntent();
        String innerCode = intent.getStringExtra(securityId);
        String code = intent.getStringExtra(stockCode);
        // If the stockCode extra is missing, getStringExtra gives null and the title reads
        // "null-资金流向" through string concatenation.
        tvTitle.setText(code + "-资金流向");
        HashMap<String, String> mapParams = new HashMap<>();
        // Only the security id is sent; the stock code is used for the title alone.
        mapParams.put("securityId", innerCode); //request_params 是请求参数
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<FundFlowDetailBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Both lists get new adapters on every reply, and onError leaves them as they were.
            @Override
            public void onResponse(FundFlowDetailBean response, int id) {
                // Each list gets its own LinearLayoutManager, because one layout manager cannot be
                // attached to two RecyclerViews at once.
                RecentAdapter recentAdapter= new RecentAdapter(FundFlowDetailActivity.this, response.trendEntityList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FundFlowDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvRecent.setLayoutManager(linearLayoutManager);
                rvRecent.setAdapter(recentAdapter);
                HistoryAdapter historyAdapter= new HistoryAdapter(FundFlowDetailActivity.this, response.historyEntityList);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(FundFlowDetailActivity.this);
                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                rvHistory.setLayoutManager(linearLayoutManager2);
                rvHistory.setAdapter(historyAdapter);
            }

            @Override
            public boolean dealErrorCode(String code, String businessMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.data_center_fund_flow_detail), true, mapParams, FundFlowDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:

                break;
        }
    }
}
