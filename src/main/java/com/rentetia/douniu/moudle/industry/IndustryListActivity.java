/*
 * Shows the table of industry blocks from a single request, with no paging and no pull-to-refresh.
 * onCreate sets the title, lays out four 70dp data columns beside one 80dp column, requests the
 * list and wires the back button. On a success reply the adapter is built inside the callback, so
 * the row click handler reads directly from that reply's list. Tapping a block opens
 * IndustryStockInfoActivity with the block's code and name, plus the id and name of its leading
 * stock.
 */
package com.rentetia.douniu.moudle.industry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

public class IndustryListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * Stays null until the first success reply, because onResponse creates it, not initView.
     */
    private IndustryListAdapter industryListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_list);
        tvTitle.setText("行业板块");
        initView();
        initData();
        setListeners();
    }

    private static final String TAG = "IndustryListActivity";

    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;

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
     * 初始化控件
     */
    private void initView() {
        String[] title = getResources().getStringArray(R.array.industry_list);
        int colunmWidth = UnitTurnUtil.dip2px(this, 70f);
        // There are four data columns here, against three in EleStockListActivity, and the one
        // width in w is 80dp.
        int[] width = {colunmWidth, colunmWidth, colunmWidth, colunmWidth};
        int[] w = {UnitTurnUtil.dip2px(this, 80f)};
        xyrvStockMore.setRightTitleWidthList(w, width);
        xyrvStockMore.setHeaderListData(" 板块名称", title);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Both gestures are off, so the list is fetched only once per onCreate.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);
        // The map stays empty, so the request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        new BaseInternetRequestNew(IndustryListActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<IndustryListBean>() {

            @Override
            public void onResponse(IndustryListBean response, int id) {
                if (null != response) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        // A new adapter is built for each success reply, and its click listener
                        // captures that reply, so a tapped position indexes response.list, the
                        // same list handed to setData below.
                        industryListAdapter = new IndustryListAdapter(IndustryListActivity.this, null, R.layout.item_industry_list, new CommonViewHolder.onItemCommonClickListener() {
                            @Override
                            public void onItemClickListener(int position) {
                                // A tap whose row entry is null does nothing.
                                if (response == null || response.list.get(position) == null)
                                    return;

                                IndustryListBean.ListBean listBean = response.list.get(position);
                                Intent intent = new Intent(IndustryListActivity.this, IndustryStockInfoActivity.class);
                                // "code" and "StockName" carry the leading stock, while blockName
                                // and blockCode identify the block itself.
                                intent.putExtra("code", listBean.leadingSecurityId);
                                intent.putExtra("StockName", listBean.leadingStockName);
                                intent.putExtra("blockName", listBean.blockName);
                                intent.putExtra("blockCode", listBean.blockCode);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClickListener(int position) {

                            }
                        });
                        xyrvStockMore.setAdapter(industryListAdapter);
                        // Logs the second row's rise count, but only when there are at least two
                        // rows.
                        if (response.list.size() > 1) {
                            LogUtils.e("TAG", "-------------444-----------------"+response.list.get(1).riseNum);
                        }
                        // A non-empty list shows the table and loads the rows. An empty list shows
                        // the no-data image and leaves the table's visibility as it was.
                        if (response.list.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            industryListAdapter.setData(response.list);
                        } else {
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                        // A not-trading-day code hides the table behind the no-data image.
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).getSign(getResources().getString(R.string.stockIndustryList), true, map, IndustryListBean.class);
    }
}
