/*
 * Shows the paged margin trading history of one stock, whose code and name arrive as Intent
 * extras. onCreate reads the extras before initView and the first initData call, because every
 * request sends stockCode. Load-more raises mPage and calls initData again. A page-1 response
 * replaces the adapter's rows and later pages append to them. There is no sorting, date choice or
 * row tap action on this screen.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.rentetia.douniu.moudle.datacenter.adapter.MarginTradeAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.MarginTradeListBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

public class MarginTradeDetailListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MarginTradeDetailListActivity";
    /**
     * Public so callers can put the stock code and name extras under the same keys this screen
     * reads.
     */
    public static final String stock_code = "stock_code";
    public static final String stock_name = "stock_name";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private MarginTradeAdapter marginTradeAdapter;
    /**
     * One-based page number, raised by load-more and taken back by onError after a failed later
     * page.
     */
    int mPage = 1;
    String currentDate = "";
    String stockCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_trade_detail_list);
        Intent intent = getIntent();
        stockCode = intent.getStringExtra(stock_code);
        // If the name extra is missing, Java string concatenation gives the title "null-个股融资融券".
        tvTitle.setText(intent.getStringExtra(stock_name) + "-个股融资融券");
        initView();
        initData("");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        String[] list = getResources().getStringArray(R.array.margin_trade_list);
        int w55 = UnitTurnUtil.dip2px(this, 70);
        int w80 = UnitTurnUtil.dip2px(this, 80);
        int w90 = UnitTurnUtil.dip2px(this, 95);
        int w75 = UnitTurnUtil.dip2px(this, 85);

        int[] widthsRight = {w75, w75, w90, w55, w90, w75, w75, w55, w75, w75,};// 右边面板各个标题的宽度
        int[] widthsLeft = {w80};// 左边面板各个标题的宽度
        xyrvStockMore.setRightTitleWidthList(widthsLeft, widthsRight);
        // The left column shows dates, so its header is the date title padded with spaces, where
        // the list screen shows the stock name.
        xyrvStockMore.setHeaderListData("日期    ", list);
        // Uses the same adapter and row layout as the list screen, with "single" passed where that
        // screen passes "all". Row taps do nothing here.
        marginTradeAdapter = new MarginTradeAdapter(this, "single", null, R.layout.item_data_center_margin_trade, new CommonViewHolder.onItemCommonClickListener() {

            @Override
            public void onItemClickListener(int position) {
            }

            @Override
            public void onItemLongClickListener(int position) {
            }
        });
        xyrvStockMore.setAdapter(marginTradeAdapter);
        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page of the same stock.
                mPage += 1;
                initData("");
            }
        });
    }

    /**
     * The date parameter is not sent; each request carries only stockCode and page.
     */
    private void initData(String date) {
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("stockCode", stockCode);
        map.put("page", "" + mPage);
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(
                MarginTradeDetailListActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<MarginTradeListBean>() {

            @Override
            public void onResponse(MarginTradeListBean listBean, int id) {
                if (listBean != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(listBean.businessCode)) {
                        tvBottomTip.setText(listBean.declare);
                        if (listBean.marginTradingEntityList.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows and later pages append; an empty later page
                            // keeps the rows already shown.
                            if (mPage == 1) {
                                marginTradeAdapter.setData(listBean.marginTradingEntityList);
                            } else {
                                marginTradeAdapter.addData(listBean.marginTradingEntityList);
                            }
                        } else {
                            if (mPage <= 1) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each branch of a non-null response ends load-more, whatever business
                        // code comes back.
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(listBean.businessCode)) {
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                        srlStockmore.finishLoadMore();
                    } else {
                        srlStockmore.finishLoadMore();
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Moves back to the failed page so the next load-more asks for it again; mPage
                // never drops below 1.
                if (mPage > 1) {
                    mPage -= 1;
                }
                srlStockmore.finishLoadMore();
            }
        });
        // The endpoint is a fixed path written in the code rather than read from a string
        // resource.
        baseInternetRequest.postSign("unauth/dataCenter/marginTradingDetailsList", true, map, MarginTradeListBean.class);
    }
}
