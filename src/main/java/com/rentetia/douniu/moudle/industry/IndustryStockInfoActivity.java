/*
 * Shows one industry block: chart content from BaseStockChartModule, with a list of the block's
 * stocks beneath it and a link to the full list. Each onResume reloads both parts, calling the
 * base initData with the second entry of type_module and then requesting the block's stocks with
 * the same fixed sort values as EleStockListActivity but no page. The block comes from mBlockName
 * and mBlockCode in the base class. The more link passes both to EleStockListActivity, and tapping
 * a stock opens its detail page through JumpToActivityUtil.
 */
package com.rentetia.douniu.moudle.industry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

public class IndustryStockInfoActivity extends BaseStockChartModule implements View.OnClickListener {

    private static final String TAG = "IndustryStockInfoActivity";
    private IndustryDetailAdapter industryDetailAdapter;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_stocklist)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_stock_infor);
        initListener();
    }

    @Override
    protected void initListener() {
        // The base listeners are set first, and the more link is added on top of them.
        super.initListener();
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so that the base class still handles its own views; this switch
        // adds only tv_more.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_more:
                Intent intent = new Intent(IndustryStockInfoActivity.this, EleStockListActivity.class);
                intent.putExtra("blockName",mBlockName);
                intent.putExtra("blockCode",mBlockCode);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from another page refreshes the chart
        // data and the stock list together.
        initData(type_module[1]);
        initBottomData();
    }

    /**
     * 请求行业底部股票列表数据
     */
    private void initBottomData() {
        // No page parameter is sent here, unlike in EleStockListActivity.
        HashMap<String, String> map = new HashMap<>();
        map.put("blockName", mBlockName);
        map.put("blockCode", mBlockCode);
        map.put("sortFiled", "2");
        map.put("sortDir", "-1");
        new BaseInternetRequestNew(IndustryStockInfoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<IndustryDetailBean>() {

            @Override
            public void onResponse(IndustryDetailBean response, int id) {
                if (null != response) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        // A new layout manager and adapter are built for each success reply,
                        // replacing the previous list.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(IndustryStockInfoActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mRecyclerView.setLayoutManager(layoutManager);
                        industryDetailAdapter = new IndustryDetailAdapter(IndustryStockInfoActivity.this, null, R.layout.item_industry_detail, new CommonViewHolder.onItemCommonClickListener() {
                            @Override
                            public void onItemClickListener(int position) {
                                // Reads from the reply captured by this callback, which is the
                                // same list passed to setData below, so the positions match.
                                IndustryDetailBean.ListBean mData = response.list.get(position);
                                JumpToActivityUtil.jumpToStockInforActivity(IndustryStockInfoActivity.this,mData.securityId,mData.stockName);
                            }

                            @Override
                            public void onItemLongClickListener(int position) {

                            }
                        });
                        // The rows are set before the adapter is attached to the RecyclerView.
                        industryDetailAdapter.setData(response.list);
                        mRecyclerView.setAdapter(industryDetailAdapter);
                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {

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
        }).getSign(getResources().getString(R.string.stockIndustryDetail), true, map, IndustryDetailBean.class);
    }
}
