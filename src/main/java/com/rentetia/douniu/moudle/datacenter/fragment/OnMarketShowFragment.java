/*
 * Shows a paged, horizontally scrollable table of stock listing results, with load-more paging and
 * a no-data image. initView sets the HRecyclerView column widths and headers and attaches the
 * adapter and the load-more listener. onCreateView and onResume each request a page through
 * initData. mPage is shared by the listener, the request and its callbacks. Each request captures
 * its page number, and the callbacks drop any reply whose page no longer equals mPage.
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
import com.rentetia.douniu.moudle.datacenter.adapter.OnMarketShowAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.OnMarketShowListBean;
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
 * 上市表现-页面
 */
public class OnMarketShowFragment extends Fragment {

    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    private OnMarketShowAdapter onMarketShowAdapter;
    /**
     * Kept in the same order as the adapter rows, so the click listener can read a row's stock
     * code by adapter position.
     */
    private List<OnMarketShowListBean.ListBean> mList = new ArrayList<>();
    /**
     * onResume resets it to 1, load-more increments it before requesting, and onError steps it
     * back down.
     */
    int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_on_market_show, container, false);
        ButterKnife.bind(this, root);
        initView();
        initData();
        return root;
    }

    private void initView() {
        String[] arrays = getResources().getStringArray(R.array.data_center_on_market_show);
        // One width for the name/code column and three for the scrollable columns, each converted
        // from dp to pixels; the single-entry array matches the single left header set below.
        int[] iArr = new int[]{UnitTurnUtil.dip2px(ContextUtil.getContext(), 80), UnitTurnUtil.dip2px(ContextUtil.getContext(), 80), UnitTurnUtil.dip2px(ContextUtil.getContext(), 100),};
        int[] iArr2 = new int[]{UnitTurnUtil.dip2px(ContextUtil.getContext(), 100),};
        xyrvStockMore.setRightTitleWidthList(iArr2, iArr);
        xyrvStockMore.setHeaderListData("名称/代码", arrays);
        xyrvStockMore.setTextSize(11);

        // The adapter starts with no data; rows arrive through setData or addData in the response
        // handler.
        onMarketShowAdapter = new OnMarketShowAdapter(getActivity(),
                null, R.layout.item_data_center_wait_on_market,
                new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int pos) {
                        // Opens the detail screen with the third page type and the stock code at
                        // the clicked position in mList.
                        JumpToActivityUtil.jumpToNewStockBuyActivity(getActivity(), NewStockBuyDetailActivity.pageTypes[2], mList.get(pos).stockCode);
                    }

                    @Override
                    public void onItemLongClickListener(int pos) {

                    }
                });
        xyrvStockMore.setAdapter(onMarketShowAdapter);

        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request so initData sends the new number; onError
                // undoes the step if the request fails.
                mPage++;
                initData();
            }
        });
    }

    private void initData() {
        // Pull-to-refresh is switched off and load-more on for every request; page 1 is reloaded
        // from onResume instead.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        Map<String, String> params = new HashMap<>();
        // Captured so the callbacks can tell a stale reply from the current one. Example:
        // load-more raises mPage to 3, then onResume resets it to 1 and requests page 1. When the
        // page-3 reply arrives, page is 3 and mPage is 1, so the reply is ignored.
        final int page = mPage;
        params.put("page", page + "");
        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<OnMarketShowListBean>() {
            @Override
            public void onResponse(OnMarketShowListBean response, int id) {
                if (page != mPage) {
                    return;
                }
                if (response != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        // An empty list on a later page only ends loading; on page 1 it hides the
                        // table and shows the no-data image.
                        if (response.list.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            if (mPage == 1) {
                                // first page replaces the adapter data, so the click list must be reset too
                                mList.clear();
                                mList.addAll(response.list);
                                onMarketShowAdapter.setData(response.list);
                            } else {
                                // Later pages append to both mList and the adapter, so positions
                                // keep matching.
                                mList.addAll(response.list);
                                onMarketShowAdapter.addData(response.list);
                            }
                        } else {
                            if (mPage <= 1) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                        // A non-trading-day code hides the table and shows the no-data image
                        // whatever page was requested.
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (page != mPage) {
                    return;
                }
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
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

        internetRequest.postSign(getResources().getString(R.string.data_center_on_market_show), true, params, OnMarketShowListBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from the first page, whose reply replaces the adapter data rather
        // than appending to it.
        mPage = 1;
        initData();
    }
}
