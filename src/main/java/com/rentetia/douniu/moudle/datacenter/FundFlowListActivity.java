/*
 * Shows a paged, sortable table of fund flow rows, filtered by a trading-place tab and ordered by
 * a clicked header column. Tab clicks, header clicks and pull-up loading each change shared
 * request state (mType, mOrderField, mOrderType, mPage) and then call initData. initData posts
 * that state and feeds the reply into the adapter. mList keeps every row shown so far, in adapter
 * order, so that an item click at a position can open the detail screen for that row. A change of
 * tab or sort resets mPage to 1 and clears mList before the new request, so the first reply
 * replaces the table instead of appending to it.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.FundFlowAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.FundFlowListBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FundFlowListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "FundFlowActivity";
    /**
     * Value sent as tradingPlace; onClick sets it to "all", "sh" or "sz" for the three tab views.
     */
    String mType = "all";
    /**
     * Tab views in the order tvAll, tvHuA, tvBusinessTech; dealViewChange walks this list, so it
     * must be filled before the first dealViewChange call.
     */
    List<TextView> tvList = new ArrayList<>();
    // 定义头部内部的默认转变颜色
    private int defaultColor;
    // 为每一个头部设置监听事件
    private ArrayList<LinearLayout> llList;
    private FundFlowAdapter stopStartMarketAdapter;
    /**
     * Rows received so far for the current tab and sort, in the same order as the adapter rows;
     * the item click listener indexes into it by position.
     */
    private List<FundFlowListBean.CapitalFlowEntityListBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; raised by load-more and lowered again when that
     * request fails.
     */
    int mPage = 1;
    /**
     * Sort field code and order flag sent with each request; the defaults match header column 2
     * and the down arrow that setSortListener shows on first setup.
     */
    private String mOrderField = "f62";
    private String mOrderType = "1";
    /**
     * Index of the header column last clicked; -1 means none yet, so the first header click always
     * takes the new-column branch of resetColorAndData.
     */
    private int tag = -1;
    /**
     * Toggle for repeated clicks on the same column: 0 means the next click sets mOrderType "0"
     * with the up arrow, 1 means it sets "1" with the down arrow.
     */
    private int type = 0;
    /**
     * Guards the one-time highlight of column 2 in setSortListener.
     */
    private boolean isFirst = true;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_hu_a)
    TextView tvHuA;
    @BindView(R.id.tv_business_tech)
    TextView tvBusinessTech;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_flow);
        tvTitle.setText("资金流向");
        // tvList must hold the tabs before dealViewChange(tvAll) marks the "all" tab as selected,
        // which matches the default mType.
        tvList.add(0, tvAll);
        tvList.add(1, tvHuA);
        tvList.add(2, tvBusinessTech);
        initView();
        dealViewChange(tvAll);
        initData();
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvHuA.setOnClickListener(this);
        tvBusinessTech.setOnClickListener(this);
        // Runs after initView has passed the header titles to the table, because it walks the
        // children of the table's header layout.
        setSortListener();

    }

    /**
     * 重置颜色方法
     */
    private void resetColorAndData(LinearLayout layout) {
        // Same column clicked again: flip between order flags "0" and "1" and swap the arrow icon.
        // Example: a first click on column 2 gives type 1 and "0"; clicking it again sets "1", the
        // down arrow and type 0.
        if (tag == (Integer) layout.getTag()) {
            ImageView iv = xyrvStockMore.getIv((Integer) layout.getTag());
            if (type == 0) {
                iv.setImageResource(R.drawable.iv_stock_up);
                mOrderType = "0";
                type = 1;
            } else {
                iv.setImageResource(R.drawable.iv_stock_down);
                mOrderType = "1";
                type = 0;
            }
        } else {
            // New column: start at the up arrow with order flag "0", grey every header title and
            // darken only the clicked one.
            xyrvStockMore.getIv((Integer) layout.getTag()).setImageResource(R.drawable.iv_stock_up);
            for (LinearLayout linearLayout : llList) {
                ((TextView) linearLayout.getChildAt(0)).setTextColor(defaultColor);
            }
            type = 1;
            mOrderType = "0";
            ((TextView) layout.getChildAt(0)).setTextColor(getResources().getColor(R.color.black222));
        }
        // Remember the column, then restart paging from page 1 with an empty mList so the reply
        // replaces the table.
        tag = (Integer) layout.getTag();
        mPage = 1;
        mList.clear();
        initData();
    }

    /**
     * 添加头部的监听事件
     */
    private void setSortListener() {
        LinearLayout mLayout = xyrvStockMore.getHeadLayout();
        llList = new ArrayList<>();
        // 对父控件中每一个条目进行设置监听事件
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            // Each header child is cast to a LinearLayout whose first child is its title TextView;
            // its tag is the column index that onClick and resetColorAndData read back.
            LinearLayout mView = (LinearLayout) mLayout.getChildAt(i);
            mView.setOnClickListener(this);
            mView.setTag(i);
            llList.add(mView);
        }
        // On first setup only, darken column 2 and show its down arrow to match the default
        // mOrderField and mOrderType; getIv reads the tag set by the loop above, so this must
        // follow it.
        if (isFirst) {
            ((TextView) ((LinearLayout) mLayout.getChildAt(2)).getChildAt(0)).setTextColor(getResources().getColor(R.color.black222));
            xyrvStockMore.getIv((Integer) mLayout.getChildAt(2).getTag()).setImageResource(R.drawable.iv_stock_down);
            isFirst = false;
        }

    }

    @Override
    public void onClick(View v) {
        // Header columns carry an Integer tag, and each tag maps to an order field code before
        // resetColorAndData applies the new sort. Tags other than 0 to 2 are ignored.
        if(v.getTag() != null) {
            // 得到每一个子控件的Tag值
            int tag = (Integer) v.getTag();
            switch (tag) {
                case 0:
                    mOrderField = "f2";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 1:
                    mOrderField = "f3";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 2:
                    mOrderField = "f62";
                    resetColorAndData((LinearLayout) v);
                    break;
                default:
                    break;
            }
        }
        // Then dispatch by view id for the back button and the three trading-place tabs. Each tab
        // restyles the tabs, resets paging and reloads, keeping the current sort.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                dealViewChange(tvAll);
                mPage = 1;
                mList.clear();
                mType = "all";
                initData();
                break;
            case R.id.tv_business_tech:
                dealViewChange(tvBusinessTech);
                mPage = 1;
                mList.clear();
                mType = "sz";
                initData();
                break;
            case R.id.tv_hu_a:
                dealViewChange(tvHuA);
                mPage = 1;
                mList.clear();
                mType = "sh";
                initData();
                break;

        }
    }

    /**
     * Styles the given tab as selected (white text, select background) and every other tab as
     * unselected grey text; tvBusinessTech gets its own unselected background. Views are compared
     * by reference.
     */
    private void dealViewChange(TextView tv){
        for (int i = 0; i < tvList.size(); i++) {
            TextView view = tvList.get(i);
            if (tv==view){
                view.setTextColor(getResources().getColor(R.color.white_color));
                view.setBackgroundResource(R.drawable.bg_data_center_top_text_view_select);
            }else{
                view.setTextColor(Color.parseColor("#666666"));
                if (view==tvBusinessTech){
                    view.setBackgroundResource(R.drawable.bg_data_center_top_text_view2);
                }else {
                    view.setBackgroundResource(R.drawable.bg_data_center_top_text_view);
                }
            }
        }
    }

    /**
     * Sets up the table columns and the adapter; it must run before initData, whose reply handler
     * uses stopStartMarketAdapter.
     */
    private void initView() {
        defaultColor = Color.parseColor("#8f8e94");
        String[] stringArray = getResources().getStringArray(R.array.fund_flow);
        // Column widths in pixels: 80, 80 and 120 dp for the scrolling columns and 80 dp for the
        // fixed name/code column.
        int[] rightwidthArray = {UnitTurnUtil.dip2px(this,80),
                UnitTurnUtil.dip2px(this,80),
                UnitTurnUtil.dip2px(this,120)};
        int[] leftwidthArray = {UnitTurnUtil.dip2px(this,80)};
        xyrvStockMore.setRightTitleWidthList(leftwidthArray, rightwidthArray);
        xyrvStockMore.setHeaderListData("名称/代码", stringArray);

        // The adapter starts with no data; rows arrive through setData or addData in initData.
        stopStartMarketAdapter = new FundFlowAdapter(this, null, R.layout.item_data_center_fund_flow, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(FundFlowListActivity.this, FundFlowDetailActivity.class);
                // Reads from mList, which mirrors the adapter rows, so the position is valid only
                // while both stay in step. The "stockCode" extra is filled from stockName.
                intent.putExtra("securityId", mList.get(position).securityId);
                intent.putExtra("stockCode", mList.get(position).stockName);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(stopStartMarketAdapter);
        // 上拉加载
        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. A failed request rolls it back; an empty page
                // does not.
                mPage++;
                initData();
            }
        });

    }

    /**
     * Posts the current tradingPlace, orderField, orderType and page, then merges the reply into
     * the table.
     */
    private void initData() {
        // Pull-to-refresh stays off; paging uses only pull-up loading.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        HashMap<String, String> rBody = new HashMap<>();
        rBody.put("tradingPlace", mType);
        rBody.put("orderField", mOrderField);
        rBody.put("orderType", mOrderType);
        rBody.put("page", "" + mPage);
        new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<FundFlowListBean>() {
                    @Override
                    public void onResponse(FundFlowListBean response, int id) {
                        if (response != null) {
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                                tvBottomTip.setText(response.declare);
                                // A non-empty page either replaces the adapter data (page 1) or is
                                // appended to it (later pages). mList gets the same rows either
                                // way, so positions line up.
                                if (response.capitalFlowEntityList.size() > 0) {
                                    srlStockmore.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    if (mPage == 1) {
                                        mList.addAll(response.capitalFlowEntityList);
                                        stopStartMarketAdapter.setData(response.capitalFlowEntityList);
                                    } else {
                                        mList.addAll(response.capitalFlowEntityList);
                                        stopStartMarketAdapter.addData(response.capitalFlowEntityList);
                                    }
                                } else if (mPage <= 1) {
                                    srlStockmore.setVisibility(View.GONE);
                                    ivNoData.setVisibility(View.VISIBLE);
                                }

                                // Ends the load-more animation started by the pull-up gesture.
                                srlStockmore.finishLoadMore();
                            } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                                srlStockmore.finishLoadMore();
                            } else {
                                // Any other business code undoes the page increment, so the next
                                // pull-up asks for the same page again.
                                if (mPage > 1) {
                                    mPage--;
                                }
                                srlStockmore.finishLoadMore();
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure: the same rollback, and the page never drops below 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        srlStockmore.finishLoadMore();
                    }

                    @Override
                    public boolean dealErrorCode(String code, String msg) {
                        return false;
                    }
                }).postSign(getResources().getString(R.string.data_canter_fund_flow_list), true, rBody, FundFlowListBean.class);
    }

}
