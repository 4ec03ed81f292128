/*
 * Shows a paged table of stocks awaiting listing, with load-more paging bounded by the server's
 * total page count and a no-data image. Each onCreateView builds the view, resets the page and the
 * row list, and requests page 1; nothing reloads on resume. The load-more listener advances mPage
 * and sends a request only while it does not exceed mPageTotal, which each successful response
 * updates. mList mirrors the adapter rows, so a clicked position maps to a stock code for the
 * detail screen.
 */
package com.rentetia.douniu.moudle.datacenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.NewStockBuyDetailActivity;
import com.rentetia.douniu.moudle.datacenter.adapter.WaitOnMarketAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.WaitOnMarketListBean;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 待上市-页面
 */
public class WaitOnMarketFragment extends Fragment {

    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    private WaitOnMarketAdapter waitOnMarketAdapter;
    /**
     * Same order as the adapter rows; the click listener reads the stock code at the clicked
     * position.
     */
    private List<WaitOnMarketListBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as "page". This fragment has no onResume, so it is only reset when
     * the view is created.
     */
    int mPage = 1;
    /**
     * Total pages reported by the last successful response. It starts at 1, so before any reply a
     * load-more raises mPage to 2, finds 2 > 1 and only stops the spinner.
     */
    int mPageTotal = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wait_on_market, container, false);
        ButterKnife.bind(this, root);
        initView();
        // Reset before initData because these fields outlive the view: when the view is recreated,
        // page 1 must start from an empty row list rather than adding to the old rows.
        mPage = 1;
        mList.clear();
        initData();
        return root;
    }

    private void initView() {
        String[] arrays = getResources().getStringArray(R.array.fund_wait_up_plate);
        // One width for the name/code column and three for the scrollable columns, each converted
        // from dp to pixels.
        int[] iArr = new int[]{UnitTurnUtil.dip2px(ContextUtil.getContext(), 104), UnitTurnUtil.dip2px(ContextUtil.getContext(), 76), UnitTurnUtil.dip2px(ContextUtil.getContext(), 100),};
        int[] iArr2 = new int[]{UnitTurnUtil.dip2px(ContextUtil.getContext(), 80),};
        xyrvStockMore.setRightTitleWidthList(iArr2, iArr);
        xyrvStockMore.setHeaderListData("名称/代码", arrays);

        waitOnMarketAdapter = new WaitOnMarketAdapter(getActivity(),
                null, R.layout.item_data_center_on_market,
                new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int pos) {
                        // Opens the detail screen with the second page type and the clicked row's
                        // stock code.
                        JumpToActivityUtil.jumpToNewStockBuyActivity(getActivity(), NewStockBuyDetailActivity.pageTypes[1], mList.get(pos).stockCode);
                    }

                    @Override
                    public void onItemLongClickListener(int pos) {

                    }
                });
        xyrvStockMore.setAdapter(waitOnMarketAdapter);

        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mPageTotal 3 and mPage 3, the increment gives 4, which exceeds 3,
                // so no request is sent and the load-more spinner is just stopped.
                mPage++;
                if (mPage <= mPageTotal) {
                    initData();
                } else {
                    srlStockmore.finishLoadMore();
                }
            }
        });
    }

    private void initData() {
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        Map<String, String> params = new HashMap<>();
        // mPage is read when the request is sent; the callbacks below compare no page number and
        // act on whatever mPage holds when the reply arrives.
        params.put("page", mPage + "");
        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<WaitOnMarketListBean>() {
            @Override
            public void onResponse(WaitOnMarketListBean response, int id) {
                if (response != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        // Stored before the list-size check, so an empty page still updates the
                        // bound.
                        mPageTotal = response.totalPage;
                        if (response.list.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            // On page 1, setData replaces the adapter rows; mList was emptied in
                            // onCreateView, so both start from the same empty state.
                            if (mPage == 1) {
                                mList.addAll(response.list);
                                waitOnMarketAdapter.setData(response.list);
                            } else {
                                mList.addAll(response.list);
                                waitOnMarketAdapter.addData(response.list);
                            }
                        } else {
                            if (mPage <= 1) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                        srlStockmore.finishLoadMore();
                    } else {
                        if (mPage > 1) {
                            mPage--;
                        }
                        srlStockmore.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back the load-more increment so the next attempt asks for the same page;
                // page 1 stays at 1.
                if (mPage > 1) {
                    mPage--;
                }
                srlStockmore.finishLoadMore();
            }

            @Override
            public boolean dealErrorCode(String businessCode, String errmsg) {
                return false;
            }

        });

        internetRequest.postSign(getResources().getString(R.string.data_center_wait_on_market_list), true, params, WaitOnMarketListBean.class);
    }

}
