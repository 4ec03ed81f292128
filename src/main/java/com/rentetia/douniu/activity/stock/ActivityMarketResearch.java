/*
 * Runs a live stock search. Every text change resets to page 1 and posts the trimmed keywords with
 * the page number, while load-more raises currentPage and requests the next page of the same text.
 * A reply is applied only if the input still matches the keywords it was requested for; page 1
 * builds a fresh adapter with row and add-button listeners, and later pages append. currentPage is
 * shared by the watcher, load-more and the callbacks, and a failed later page steps it back so
 * that page is requested again.
 */
package com.rentetia.douniu.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.MarketResearchAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.stock.StockSearch;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

/**
 * 行情搜索: searches stocks while the user types (the stockSearch path, paged by "page"). A row
 * opens the stock, its add button puts the stock on the watchlist. Opened from
 * StockIndexListActivity's search icon.
 */
public class ActivityMarketResearch extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are never assigned here and are used straight after setContentView, so
     * they must be bound by then.
     */
    EditText research;
    TextView cannel;
    ImageView iv_del;
    PullLoadMoreRecyclerView mRecyclerView;

    private MarketResearchAdapter mResearchAdapter;
    /**
     * Reset to 1 by each text change, raised by load-more, and lowered by one when a later page's
     * request fails.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_research);
        cannel.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        iv_del.setVisibility(View.GONE);
        mRecyclerView.setLinearLayout();
        // Pull-to-refresh is off and only load-more is used, so onRefresh below stays empty.
        mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so search captures the new page. With empty text,
                // search returns without a request and currentPage stays raised until the next
                // text change resets it.
                currentPage++;
                search(research.getText().toString().trim());
                // Called right away rather than in the reply, so the loading indicator stops
                // without waiting for the network.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        });
        research.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString().trim();
                // The delete icon shows only while there is non-blank text.
                iv_del.setVisibility(TextUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
                currentPage = 1;
                // Empty input clears the list without a request; the adapter may still be null if
                // no search has replied yet.
                if (TextUtils.isEmpty(keywords)) {
                    if (mResearchAdapter != null) {
                        mResearchAdapter.clearDatas();
                        mResearchAdapter.notifyDataSetChanged();
                    }
                } else {
                    search(keywords);
                }
            }
        });
    }

    /**
     * Blank keywords are rejected here as well, since load-more can call this with empty input.
     */
    private void search(final String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        // The page is captured now because currentPage may change before the reply; typing after
        // paging to 3 resets currentPage to 1, so this request and its callbacks carry page 1.
        final int page = currentPage;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", keywords);
        hashMap.put("page", "" + page);
        NewsInternetRequest.postSignRequest(getResources().getString(R.string.stockSearch), hashMap, new ParseListener<String>() {
            @Override
            public String onError(Exception e) {
                // Rolls back only when this was a later page, no newer page has been requested and
                // the text is unchanged. Example: page 3 fails with currentPage still 3, so
                // currentPage becomes 2 and the next load-more asks for 3 again. A failed first
                // page changes nothing.
                if (page > 1 && page == currentPage && keywords.equals(research.getText().toString().trim())) {
                    currentPage--;
                    ToastUtils.toastMessage("加载失败，请重试");
                }
                return null;
            }

            @Override
            public void onResponse(String result) {
                // A reply for text that has since changed is dropped.
                if (result == null || !keywords.equals(research.getText().toString().trim())) {
                    return;
                }
                // fromJson can return null, and the next check covers that along with a missing
                // data list.
                StockSearch detail = new Gson().fromJson(result, StockSearch.class);
                if (detail == null || detail.data == null) {
                    return;
                }
                // A first page, or a later page arriving when no adapter exists, replaces the
                // whole list with a new adapter, and both listeners are set on that new adapter.
                if (page == 1 || mResearchAdapter == null) {
                    mResearchAdapter = new MarketResearchAdapter(ActivityMarketResearch.this, detail.data, false);
                    mResearchAdapter.setOnItemClickListener(new MarketResearchAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, StockSearch.SelectSearch data) {
                            Intent intent = new Intent(ActivityMarketResearch.this, StockInfoActivity.class);
                            intent.putExtra("color", "red");
                            intent.putExtra("code", data.SecurityID);
                            intent.putExtra("StockName", data.Symbol);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    });
                    mResearchAdapter.setOnAddStockClickListener(new MarketResearchAdapter.MyAddStockClickListener() {
                        @Override
                        public void onItemClick(View view, int position, StockSearch.SelectSearch data) {
                            // Status 1 is what a successful add sets on the row, so a repeat tap
                            // makes no request.
                            if (data.selectStatus == 1) {
                                return;
                            }
                            addZiXuanStock(data.SecurityID, position);
                        }
                    });
                    mRecyclerView.setAdapter(mResearchAdapter);
                    // An empty first page still installs the adapter, which clears older results,
                    // and tells the user nothing matched.
                    if (detail.data.size() == 0) {
                        ToastUtils.toastMessage("没有找到相关股票");
                    }
                } else if (detail.data.size() > 0) {
                    mResearchAdapter.addDatas(detail.data);
                    mResearchAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves currentPage raised, so each further load-more
                    // asks for a higher page number.
                    ToastUtils.toastMessage("没有更多数据");
                }
            }
        });
    }

    private void addZiXuanStock(String securityID, final int position) {
        // Called with 0 as its second argument to add the stock; only reply code "10" counts as
        // success, and any other code shows nothing.
        NewsInternetRequest.deleteZiXuanStockInformation(securityID, 0, new NewsInternetRequest.ForResultListener() {
            @Override
            public void onResponseMessage(String code) {
                if ("10".equals(code)) {
                    ToastUtils.toastMessage("添加自选成功");
                    SpTools.setBoolean(ActivityMarketResearch.this, "BUY", true);
                    // Marks the row with status 1, which the add handler above then refuses to add
                    // again.
                    mResearchAdapter.changeItemImage(position, 1);
                    mResearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_research_cannel:
                finish();
                break;
            case R.id.iv_market_research_del:
                // Clearing the text fires afterTextChanged, which empties the list and hides this
                // icon.
                research.setText("");
                break;
        }
    }
}
