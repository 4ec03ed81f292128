/*
 * Shows the user's stock-community subscriptions in a pull-load-more list. Each resume resets
 * `currentPage` to 1 and posts a signed request with an empty parameter map. The JSON reply is
 * parsed with Gson, and the UI is then set from the reply code and list size: a non-empty list
 * builds a fresh adapter on the first page, and an empty list shows the empty-state text and
 * image. `currentPage` is shared by the pull listeners and the response handler, but it is never
 * sent with the request. It only decides whether the adapter is rebuilt.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.util.UnitTurnUtil;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.MyselfSubscribeStockAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.SubcribeStockComBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.moudle.stockcommunity.StockCommunityActivity;
import com.rentetia.douniu.view.RecycleViewDivider;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

public class FragmentMyselfSubscribeStock extends BaseFragment {

    @BindView(R.id.rv_myself_subscribe_stock)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * Replaced with a new adapter on every first-page response; this file never appends to it.
     */
    private MyselfSubscribeStockAdapter mSubscribeGoldAdapter;
    /**
     * Kept across loads so the divider is added only once; adding it on every first-page response
     * would stack gaps between rows.
     */
    RecycleViewDivider mDivider;
    /**
     * 1 means a fresh load; onLoadMore raises it and the response handler reads it.
     */
    private int currentPage = 1;

    @BindView(R.id.tv_myself_subscribe_gold) TextView tvMyselfSubscribeGold;
    @BindView(R.id.iv_bg) ImageView ivBg;

    private View view;

    /**
     * Holds the most recently parsed reply and is overwritten by each response.
     */
    private SubcribeStockComBean result;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is inflated once and reused when the fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_stock, null);
        }
        // The cached view may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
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
        // Every return to this fragment reloads from the first page.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        HashMap<String,String> postParams = new HashMap<>();
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.stockCommunitySubcribe),
               postParams, true, new ParseListener<String>() {
                    @Override
                    public void onResponse(String response) {

                        result = new Gson().fromJson(response, SubcribeStockComBean.class);

                        // The code is compared as the string "200"; any other code with a parsed
                        // reply only toasts its message, and a null reply does nothing.
                        if (result != null && result.code.equals("200")) {
                            if (result.data.dataList.size() > 0) {
                                tvMyselfSubscribeGold.setVisibility(View.GONE);//暂无消息
                                ivBg.setVisibility(View.GONE);//暂无消息

                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Once data arrives, both pull gestures are switched off, so the
                                // listeners from initListener no longer fire from gestures.
                                mRecyclerView.setPushRefreshEnable(false);
                                mRecyclerView.setPullRefreshEnable(false);
                                // Resume and refresh both reset the page, so this branch runs on
                                // each of those loads.
                                if (currentPage == 1) {//下拉刷新
                                    mSubscribeGoldAdapter = new MyselfSubscribeStockAdapter(getActivity(),result.data.dataList);
                                    mRecyclerView.setLinearLayout();
                                    if (mDivider == null) {
                                        // The gap is 14 dp converted to pixels for the current
                                        // screen.
                                        mDivider = new RecycleViewDivider(getActivity(), 0, UnitTurnUtil.dip2px(getContext(), 14),
                                                Color.parseColor("#FFF9F9F9"));
                                        mRecyclerView.addItemDecoration(mDivider);
                                    }

                                    mRecyclerView.setAdapter(mSubscribeGoldAdapter);
                                } else if (result.data.dataList == null || result.data.dataList.size() <= 0) {//上拉加载
                                    ToastUtils.toastMessage("没有更多了");
                                }
                            }
                            else{
                                // The recycler's visibility is left unchanged here; only the
                                // empty-state views are shown.
                                tvMyselfSubscribeGold.setVisibility(View.VISIBLE);//暂无消息
                                ivBg.setVisibility(View.VISIBLE);//暂无消息
                            }
                        }
                        else if (result != null) {
                            ToastUtils.toastMessage(result.message);
                        }
                    }

                    @Override
                    public String onError(Exception ex) {
                        // Failures change nothing on screen and do not undo the page increment
                        // from onLoadMore.
                        return null;
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        tvMyselfSubscribeGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished first, and StockCommunityActivity is then started
                // from that same activity.
                getActivity().finish();
                Intent intent = new Intent(getActivity(), StockCommunityActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();

                // The spinner is stopped after a fixed 600 ms, whether or not the response has
                // arrived.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 600);
            }

            @Override
            public void onLoadMore() {
                // The new page number is not sent, so the next reply is only handled as a later
                // page: it is not rebuilt, and a non-empty list still hides the empty state.
                currentPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 600);
            }
        });
    }

}
