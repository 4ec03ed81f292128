/*
 * Shows a paged list of the stocks in one block, whose block code and name arrive as intent
 * extras. onCreate sets the title, reads the extras, builds the table and its adapter, sends the
 * first request and wires the back button. Each load-more gesture raises mPage and calls initData
 * again, which sends the block, two fixed sort values and the page number. A reply either replaces
 * the rows (page 1) or appends them (later pages). mPage is shared by the load-more listener and
 * both network callbacks, and onError rolls it back.
 */
package com.rentetia.douniu.moudle.industry;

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
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

public class EleStockListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "EleStockListActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private IndustryDetailAdapter industryDetailAdapter;
    /**
     * Both block fields are overwritten in onCreate by getStringExtra, which yields null when the
     * extra is absent, so the empty defaults do not survive.
     */
    private String mBlockName = "";
    private String mBlockCode = "";
    /**
     * One-based page number sent with each request; it is raised before a load-more request and
     * lowered in onError only while above 1. Example: after pages 1 and 2 load, a failed page-3
     * request sets it back to 2, so the next pull asks for page 3 again.
     */
    private int mPage = 1;

    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_stock_list);
        tvTitle.setText("成分股");
        Intent intent = getIntent();
        mBlockCode = intent.getStringExtra("blockCode");
        mBlockName = intent.getStringExtra("blockName");
        // initView must run before initData, because the response callback writes into
        // industryDetailAdapter, which initView creates.
        initView();
        initData();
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
     * 初始化控件
     */
    private void initView() {
        String[] title = getResources().getStringArray(R.array.ele_list);
        // The single width in w and the three in width are all 90dp, converted to pixels for this
        // device's density.
        int colunmWidth = UnitTurnUtil.dip2px(this, 90f);
        int[] width = {colunmWidth, colunmWidth, colunmWidth};
        int[] w = {UnitTurnUtil.dip2px(this, 90f)};
        xyrvStockMore.setRightTitleWidthList(w, width);
        xyrvStockMore.setHeaderListData("股票名称", title);
        srlStockmore.setEnableLoadMore(true);

        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request goes out; onError undoes the step if the
                // request fails.
                mPage++;
                initData();

            }
        });
        // The adapter starts with no list and is filled later by setData or addData. The click
        // handler reads the adapter's current data, so a position indexes the rows gathered across
        // every loaded page.
        industryDetailAdapter = new IndustryDetailAdapter(EleStockListActivity.this, null, R.layout.item_industry_detail, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(EleStockListActivity.this, StockInfoActivity.class);
                intent.putExtra("code", industryDetailAdapter.getData().get(position).securityId);
                intent.putExtra("StockName", industryDetailAdapter.getData().get(position).stockName);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(industryDetailAdapter);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Pull-to-refresh is off and only load-more is on, so paging only moves forward from page
        // 1.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("blockName", mBlockName);
        map.put("blockCode", mBlockCode);
        map.put("sortFiled", "2");
        map.put("sortDir", "-1");
        map.put("page", mPage + "");
        // The reply is parsed into IndustryDetailBean, the class passed to getSign, and the
        // request path comes from the stockIndustryDetail string resource.
        new BaseInternetRequestNew(EleStockListActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<IndustryDetailBean>() {

            @Override
            public void onResponse(IndustryDetailBean response, int id) {
                if (null != response) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        if (response.list.size() > 0) {
                            // A non-empty page shows the table again if an earlier empty first
                            // page had hidden it.
                            if (srlStockmore.getVisibility() == View.GONE) {
                                srlStockmore.setVisibility(View.VISIBLE);
                                ivNoData.setVisibility(View.GONE);
                            }

                            // Page 1 replaces the adapter's rows; any later page appends to them.
                            if (mPage == 1) {
                                industryDetailAdapter.setData(response.list);
                            } else {
                                industryDetailAdapter.addData(response.list);
                            }

                        } else if (mPage <= 1) {
                            // Reached only when the first page comes back empty; an empty later
                            // page keeps the rows already shown.
                            srlStockmore.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                        // Ends the load-more animation for every success reply, whether or not it
                        // held rows.
                        srlStockmore.finishLoadMore();

                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                        // A not-trading-day code shows the no-data image in place of the table.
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
                if (mPage > 1) {
                    mPage--;
                }
                // Ends the load-more animation so that the user can pull again, and the retry then
                // asks for the same page.
                srlStockmore.finishLoadMore();
            }
        }).getSign(getResources().getString(R.string.stockIndustryDetail), true, map, IndustryDetailBean.class);
    }
}
