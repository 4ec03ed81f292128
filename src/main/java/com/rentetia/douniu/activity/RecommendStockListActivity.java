/*
 * Shows a paged list of recommended stocks, ten rows per page, fetched by a signed POST and shown
 * in a pull-to-refresh list. Pull-down and onResume restart at page 1, and push-up asks for the
 * next page. curPage is shared between the refresh listener and the asynchronous callbacks. Each
 * request keeps its own page number, so its response knows whether to build the adapter, replace
 * its rows or append to them.
 */
package com.rentetia.douniu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.RecommendistlAdapter;
import com.rentetia.douniu.bean.RecommendListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 推荐股票列表
 */
public class RecommendStockListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RecommendStockListActiv";
    PullLoadMoreRecyclerView mRecyclerView;
    ImageView ivBack;
    TextView tvTitle;
    /**
     * Stays null until the first successful response. A response for a later page that arrives
     * while it is still null builds it from that page alone.
     */
    RecommendistlAdapter recommendistlAdapter;
    private int curPage = 1; // 当前加载到第几页了



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_stock_list);
        mRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.rv);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack.setOnClickListener(this);
        mRecyclerView.setPullRefreshEnable(true);
        mRecyclerView.setPushRefreshEnable(true);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the rows instead of appending to
                // them.
                curPage = 1;
                loadData();
                // The refresh indicator is cleared after a fixed 200 ms, not when the request
                // ends, so a slow response can arrive after the spinner is gone.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. loadData records curPage when the request is made,
                // so any page other than 1 is appended, not shown alone.
                curPage = curPage + 1;
                loadData();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it is the first load. Starting again from page 1,
        // the response creates the adapter or replaces its rows.
        curPage = 1;
        loadData();
    }

    private void loadData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("flag", "0");
        map.put("pageNow", curPage + "");
        map.put("pageSize", "10");
        // Snapshot of the page this request asks for. curPage can change before the callback runs,
        // for example when a pull-down resets it to 1 while page 3 is still loading.
        final int page = curPage;
        BaseInternetRequestNew httpUtils = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<RecommendListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back a failed load-more so the next push-up asks for the same page again:
                // if page 3 fails while curPage is still 3, curPage becomes 2. A failure on page
                // 1, or after curPage has already moved on, leaves it as it is.
                if (page > 1 && curPage == page) {
                    curPage = page - 1;
                }
                ToastUtils.toastMessage("加载失败");
            }

            @Override
            public void onResponse(RecommendListBean response, int id) {
                if (response != null) {
                    // Page 1 replaces the rows. Any page also builds the adapter when none exists
                    // yet, for instance after the first load failed.
                    if (page == 1 || recommendistlAdapter == null) {
                        if (recommendistlAdapter == null) {
                            recommendistlAdapter = new RecommendistlAdapter(RecommendStockListActivity.this, response.list);
                            mRecyclerView.setLinearLayout();
                            mRecyclerView.setAdapter(recommendistlAdapter);
                        } else {
                            recommendistlAdapter.updateData(response.list);
                        }
                    } else {
                        recommendistlAdapter.addData(response.list);
                    }
                    // A page shorter than the requested pageSize of 10 marks the end of the data,
                    // e.g. 7 rows on page 3.
                    if (curPage > 0 && response.list.size() < 10) {
                        ToastUtils.toastMessage("没有更多数据");
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errCode, String errMessage) {
                return false;
            }
        });
        httpUtils.postSign("recommendapp/listappRecommendClass", true, map, RecommendListBean.class);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
