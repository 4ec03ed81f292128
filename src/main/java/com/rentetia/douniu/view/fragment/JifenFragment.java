/*
 * Lists the user's points-exchange records fifteen per request from the douniu/point/exchangeList
 * endpoint. Each resume and each pull-down reloads page 1 and rebuilds the adapter; pull-up asks
 * for the next page only while currentPage is below the totalPage from the last response, and a
 * failed request moves the page back.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.XiaoFeiJifenAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.PointConsumeListResult;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录的积分页：积分商城兑换记录，每页 15 条，下拉刷新、上拉加载。
 */
public class JifenFragment extends BaseFragment {

    @BindView(R.id.rv_myself_consume_jifen)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;

    private View view;
    private XiaoFeiJifenAdapter adapter;
    private int currentPage = 1;
    /**
     * Zero until a response arrives, so a pull-up before the first answer only shows the
     * end-of-list toast.
     */
    private int totalPage = 0;
    private final int pageSize = 15;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_jifen, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Every resume starts again from page 1, so returning to the tab reloads the first fifteen
        // records.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNow", currentPage + "");
        param.put("pageSize", pageSize + "");
        NewsInternetRequest.postSignNewRequest("douniu/point/exchangeList", param, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // NewsInternetRequest hands a network error on as a null response.
                if (response == null) {
                    // A null response counts as a failure so that a later page number is rolled
                    // back; the code then falls through, ends the spinner and returns at the null
                    // check.
                    onError(null);
                }
                mRecyclerView.setPullLoadMoreCompleted();
                // Gson throws on text that is not valid JSON for PointConsumeListResult.
                PointConsumeListResult result = response == null ? null : new Gson().fromJson(response, PointConsumeListResult.class);
                if (result == null || result.data == null || result.data.pointsMallExchangeLogDTOS == null) {
                    return;
                }
                totalPage = result.data.totalPage;
                if (currentPage == 1) {
                    // The empty-state image appears only when the first page has no records.
                    ivNoOrder.setVisibility(result.data.pointsMallExchangeLogDTOS.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter = new XiaoFeiJifenAdapter(getActivity(), result.data.pointsMallExchangeLogDTOS);
                    mRecyclerView.setLinearLayout();
                    mRecyclerView.setAdapter(adapter);
                } else {
                    // Later pages add to the existing adapter, so this branch relies on an adapter
                    // built by an earlier page-1 response.
                    adapter.addDatas(result.data.pointsMallExchangeLogDTOS);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public String onError(Exception e) {
                // Example: page 3 fails and currentPage goes back to 2, so the next pull-up asks
                // for 3 again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                // 已到最后一页时只提示，不再请求
                if (currentPage >= totalPage) {
                    ToastUtils.toastMessage("没有更多数据了");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                currentPage++;
                visitInternet();
            }
        });
    }
}
