/*
 * Displays one combination, identified by the DETAIL_ID extra. initView builds three movable
 * sections: a holdings list, a trade list with a record link, and a line chart. It places them in
 * three containers, layout1 to layout3. Every onResume asks CgDetailNetPresenter for data.
 * detailData then fills the header, tags, lists and bottom bar, and reorders the sections by
 * purchase status. A successful result from PayActivity with the ChaoGen request code triggers
 * another load, so the bottom bar moves to the purchased state.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.flowlayout.FlowLayout;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.flowlayout.TagAdapter;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.flowlayout.TagFlowLayout;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.List;

public class ChaogenDetailActivity extends BaseActivity implements CusCgLineChart.OnDateItemClickListener, View.OnClickListener, CgDetailNetPresenter.PresenterCallBack {

    /**
     * Extra key for the combination id. The same key is used to pass the id on to
     * TcRecordActivity.
     */
    public static final String DETAIL_ID = "detailId";

    private TextView tvTitle, tvCreateTime, tvAllProfit, tvDayProfit, tvWeekProfit,
            tvMonthProfit, tvCanUseMoney, tvAllMoney;
    private ConstraintLayout llTcRecordLayout;
    private BottomStatusLayout mBottomLayout;

    private CusCgLineChart cusCgLineChart;
    private RecyclerView ccRecycler, tcRecycler;
    private CcAdapter ccAdapter;
    private TcAdapter tcAdapter;
    private View ccLayout;
    private View tcLayout;

    private LinearLayout layout1, layout2, layout3;

    private TagFlowLayout mFlowLayout;
    /**
     * Backing list for mAdapter, which holds this same list. detailData replaces its contents in
     * place and then notifies the adapter, instead of creating a new adapter.
     */
    private List<String> mVals = new ArrayList<>();
    private TagAdapter<String> mAdapter;
    private String detailId = "";

    private ShareDialog mShareDialog;
    private CgDetailNetPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaogen_detail);

        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        detailId = getIntent().getStringExtra(DETAIL_ID);
        // The presenter is created before initView, and initView must run after detailId is read
        // because the share dialog is built from it.
        mPresenter = new CgDetailNetPresenter(this, this);
        initView();

    }


    private void initView() {

        ImageView ivBaseShare = findViewById(R.id.iv_base_share);
        ImageView ivBaseBack = findViewById(R.id.iv_base_back);
        TextView tvBaseTitle = findViewById(R.id.tv_base_title);

        ivBaseShare.setVisibility(View.VISIBLE);
        tvBaseTitle.setText("组合详情");

        ivBaseShare.setOnClickListener(this);
        ivBaseBack.setOnClickListener(this);

        //初始化数据
        tvTitle = findViewById(R.id.tvTitle);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvAllProfit = findViewById(R.id.tvAllProfit);
        tvDayProfit = findViewById(R.id.tvDayProfit);
        tvWeekProfit = findViewById(R.id.tvWeekProfit);
        tvMonthProfit = findViewById(R.id.tvMonthProfit);
        tvCanUseMoney = findViewById(R.id.tvCanUseMoney);
        tvAllMoney = findViewById(R.id.tvAllMoney);

        // The share dialog is created once with the current detailId and reused on every share
        // click.
        mShareDialog = ShareDialog.newInstance(detailId);

        mFlowLayout = findViewById(R.id.id_flowlayout);

        mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(ChaogenDetailActivity.this, R.layout.cg_deltail_tag_item, null);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mAdapter);
        // Position 0 is marked selected before any tags exist; the tags themselves arrive in
        // detailData.
        mAdapter.setSelectedList(new int[]{0});
        mBottomLayout = findViewById(R.id.bottomLayout);

        // Both sections are inflated without a parent, so they can be moved between the three
        // containers. The placement below is only the starting order until detailData rearranges
        // them.
        ccLayout = LayoutInflater.from(this).inflate(R.layout.cg_detail_chicang_view, null, false);
        tcLayout = LayoutInflater.from(this).inflate(R.layout.cg_detail_tiaocang_view, null, false);
        tcRecycler = tcLayout.findViewById(R.id.tcRecycler);
        llTcRecordLayout = tcLayout.findViewById(R.id.llTcRecordLayout);
        tcRecycler.setLayoutManager(new LinearLayoutManager(this));
        tcAdapter = new TcAdapter();
        tcRecycler.setAdapter(tcAdapter);
        // This is the same view stored in llTcRecordLayout. Clicking it opens the trade-record
        // screen.
        tcLayout.findViewById(R.id.llTcRecordLayout).setOnClickListener(this);

        ccRecycler = ccLayout.findViewById(R.id.ccRecycler);
        ccRecycler.setLayoutManager(new LinearLayoutManager(this));
        ccAdapter = new CcAdapter();
        ccRecycler.setAdapter(ccAdapter);
        // The adapters show these empty views when replaceData receives an empty or null list.
        ccAdapter.setEmptyView(View.inflate(this, R.layout.cc_no_data_view, null));
        tcAdapter.setEmptyView(View.inflate(this, R.layout.tc_no_data_view, null));

        cusCgLineChart = new CusCgLineChart(this);
        cusCgLineChart.setOnDateItemClickListener(this);

        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);

        layout1.addView(ccLayout);
        layout2.addView(tcLayout);
        layout3.addView(cusCgLineChart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload runs on every resume, which covers the first display and returns from the
        // record, login or share screens.
        mPresenter.getDetailData(detailId);

        MobclickAgent.onPageStart("home_duration");
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("home_duration");
    }

    @Override
    public void onDateItemClick(int position) {
        MobclickAgent.onEvent(this, "zuhexaingqing_zongdianji", "用户点击近七天一个月三个月全部次数总和");
        // The tapped period index is forwarded to the chart, which redraws that range.
        cusCgLineChart.refreshData(position);
    }

    public void share() {
        if(mShareDialog != null) {
            mShareDialog.show(getFragmentManager(), "");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_base_share:
                MobclickAgent.onEvent(this, "zuhexiangqing_share", "用户点击分享按钮次数");
                // Sharing needs the same "ISLOGIN" flag as the bottom bar. A logged-out user goes
                // to the login screen, though the share analytics event has already been logged.
                boolean isLogin = SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false);
                if(!isLogin) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                    return;
                }
                share();
                break;
            case R.id.llTcRecordLayout:
                MobclickAgent.onEvent(this, "zuhexaingqing_tiaocang", "用户点击调仓按钮次数");
                Intent intent = new Intent(this, TcRecordActivity.class);
                // The trade-record screen receives the combination id under the same DETAIL_ID
                // key.
                intent.putExtra(DETAIL_ID, detailId);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    /**
     * 详情接口返回数据
     *
     * @param bean 详情数据
     */
    @Override
    public void detailData(ChaogenDetailBean bean) {
        cusCgLineChart.setData(bean);

        // Each load resets the chart to period index 1, whichever period was selected before.
        cusCgLineChart.refreshData(1);

        mVals.clear();
        // bean.parts must be non-null, because addAll(null) throws a NullPointerException.
        mVals.addAll(bean.parts);
        mAdapter.notifyDataChanged();

        tvTitle.setText(bean.name);
        tvCreateTime.setText("创建日期：" + bean.createTime);
        tvAllProfit.setText(bean.totalProfitRate);
        tvDayProfit.setText(bean.dayProfitRate + "%");
        tvWeekProfit.setText(bean.weekProfitRate + "%");
        tvMonthProfit.setText(bean.monthProfitRate + "%");
        tvCanUseMoney.setText(bean.availableFund);
        tvAllMoney.setText(bean.totalFund);


        ccAdapter.replaceData(bean.storageList);
        tcAdapter.replaceData(bean.dealList);

        // The combination id is used as the goods id for the payment flow. effectTime becomes the
        // expiry text for statuses 3 and 4.
        mBottomLayout.setStatus(bean.getStatus(), bean.effectTime, detailId);

        // A view can have only one parent, and adding one that is still attached throws
        // IllegalStateException. Emptying all three containers first lets the sections be re-added
        // in any order.
        layout1.removeAllViews();
        layout2.removeAllViews();
        layout3.removeAllViews();
        // 状态 1 未购 2 未购已售罄 3 已购 4 已购已售罄，其他值不处理
        switch (bean.getStatus()) {
            case 1://未购
            case 2: {//未购已售罄
                layout1.addView(cusCgLineChart);
                layout2.addView(tcLayout);
                layout3.addView(ccLayout);
                // INVISIBLE hides the record link but keeps its space in the trade section.
                llTcRecordLayout.setVisibility(View.INVISIBLE);
                break;
            }
            case 3://已购
            case 4: {//已购已售罄
                layout1.addView(tcLayout);
                layout2.addView(ccLayout);
                layout3.addView(cusCgLineChart);
                llTcRecordLayout.setVisibility(View.VISIBLE);
                // Only the purchased statuses update recycler visibility. For statuses 1 and 2 the
                // recyclers keep whatever visibility a previous load set.
                if (bean.storageList == null || bean.storageList.size() == 0) {
                    ccRecycler.setVisibility(View.GONE);
                } else {
                    ccRecycler.setVisibility(View.VISIBLE);
                }
                if (bean.dealList == null || bean.dealList.size() == 0) {
                    tcRecycler.setVisibility(View.GONE);
                } else {
                    tcRecycler.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code matches the one BottomStatusLayout passes to startActivityForResult. A
        // reload after a successful payment refreshes the status and expiry.
        if (requestCode == PayActivity.GoodsType.ChaoGen.getValue() && resultCode == RESULT_OK) {
            mPresenter.getDetailData(detailId);
        }
    }
}
