/*
 * Shows the block trade history of one stock, page by page, in the same table widget and adapter
 * class as the market list. onCreate takes the stock code from the stock_code extra, builds the
 * table in initView and requests page 1 through initData. Each load-more pull raises mPage and
 * calls initData again. The reply replaces the rows for page 1 and appends them for later pages,
 * and a failed request steps mPage back so the same page is asked for next time.
 */
package com.rentetia.douniu.moudle.datacenter;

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
import com.rentetia.douniu.moudle.datacenter.adapter.BigTradeAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.BigTrdeListBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 大宗交易详情
 */
public class BigTradeDetailListActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "BigTradeDetailListActivity";
    /**
     * Extra keys the market list screen uses when it opens this one; only stock_code is read here.
     */
    public static final String stock_code = "stock_code";
    public static final String stock_name = "stock_name";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_stock_name)
    TextView tvStockNameCode;

    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;

    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    private BigTradeAdapter bigTradeAdapter;

    String dataDate = "";

    String currentDate = "";

    /**
     * Next page to request, starting at 1; only the load-more listener and the error rollback
     * change it.
     */
    int mPage = 1;

    String stockCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_trade_detail_list);
        stockCode = getIntent().getStringExtra(stock_code);
        tvTitle.setText("大宗交易");
        initView();
        initData(dataDate);
        setListeners();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    } 
    
    /**
     * Five scrolling columns of 95, 95, 95, 220 and 220 dp follow a 100 dp leading date column, in
     * the same order as the header strings from big_trade_list_detail_list.
     */
    private void initView() {
        String[] strings = getResources().getStringArray(R.array.big_trade_list_detail_list);
        int i3 = UnitTurnUtil.dip2px(BigTradeDetailListActivity.this, 95f);
        int i4 = UnitTurnUtil.dip2px(BigTradeDetailListActivity.this, 220f);
        int[] ints = new int[]{
                i3,
                i3,
                i3,
                i4,
                i4
        };
        int i = UnitTurnUtil.dip2px(BigTradeDetailListActivity.this, 100f);
        int[] ints2 = new int[]{i};
        xyrvStockMore.setRightTitleWidthList(ints2, ints);
        xyrvStockMore.setHeaderListData("日期          ", strings);
        // Built with "single" and the detail row layout; rows here have no click action.
        bigTradeAdapter = new BigTradeAdapter(this, "single", null,
                R.layout.item_data_center_big_trade_detail_list, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(bigTradeAdapter);
        // Raises the page before requesting, so the reply handler can tell a first load (mPage 1)
        // from an appended one.
        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData(dataDate);
            }
        });
    }


    /**
     * Posts stockCode and the current page to unauth/dataCenter/bigTradeDetail, and the date
     * argument does not enter the request. Refresh stays off and load-more stays on.
     */
    private void initData(String date) {
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);

        HashMap<String, String> queryMep = new HashMap<>();
        queryMep.put("stockCode", stockCode);
        queryMep.put("page", "" + mPage);
        //调用接口。。。。
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<BigTrdeListBean>() {
                    @Override
                    public void onResponse(BigTrdeListBean bean, int id) {
                        if (null != bean) {
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                tvBottomTip.setText(bean.declare);
                                currentDate = bean.currentDate;
                                // The header shows the stock name followed by its code in
                                // parentheses, both taken from the reply.
                                tvStockNameCode.setText(bean.stockName + "(" + bean.stockCode + ")");
                                if (bean.bigTradeEntityList.size() > 0) {
                                    srlStockmore.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    // Page 1 replaces whatever the adapter held; any later page is
                                    // appended below it.
                                    if (mPage == 1) {
                                        bigTradeAdapter.setData(bean.bigTradeEntityList);
                                    } else {
                                        bigTradeAdapter.addData(bean.bigTradeEntityList);
                                    }

                                } else {
                                    // An empty later page keeps the rows already shown; only an
                                    // empty first page swaps in the no-data image.
                                    if (mPage > 1){
                                    }else {
                                        srlStockmore.setVisibility(View.GONE);
                                        ivNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (ResultCode.NOT_TRADE_DAY.equals(bean.businessCode)) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                            // Ends the load-more animation for every response, whatever its code.
                            srlStockmore.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment from onLoadMore so a retry asks for the same page:
                        // a failed page 3 sets mPage back to 2, and the next pull requests 3
                        // again. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Ends the load-more animation on failure too; otherwise the footer would
                        // keep spinning.
                        srlStockmore.finishLoadMore();
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String message) {
                        return false;
                    }
                });
        baseInternetRequest.postSign("unauth/dataCenter/bigTradeDetail", true, queryMep, BigTrdeListBean.class);

    }

    
    
}
