/*
 * Shows the logged-in user's watchlist, with header buttons that sort by latest price or by change
 * ratio, and buttons that open the editor or search, or the login screen when not logged in.
 * visitInternet() fetches the list on resume and on pull-down and hands it to showList().
 * showList() stores the server order in mDatas and switches between the list and the empty-state
 * entry. sortAndShow() then copies mDatas, sorts the copy by sortField and sortDesc, and gives it
 * to the adapter, so re-sorting never loses the original order. A ToTopBean event scrolls to the
 * top while the view exists.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeSearchActivity;
import com.rentetia.douniu.activity.stock.ActivityMySelfStock;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.stock.StockSelfSelect;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情页的自选股：登录用户的自选列表，可按最新价、涨跌幅排序；编辑进入 ActivityMySelfStock，
 * 无自选（或未登录）时显示添加入口。
 */
public class FragmentMarketSelect extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_market_select_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_market_select_new)
    LinearLayout ll_new;
    @BindView(R.id.ll_market_select_ratio)
    LinearLayout ll_ratio;
    @BindView(R.id.ll_market_select_none)
    LinearLayout ll_none;
    @BindView(R.id.tv_market_select_edit)
    TextView tv_edit;
    @BindView(R.id.iv_market_select_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_market_select_new)
    ImageView iv_new;
    @BindView(R.id.iv_market_select_ratio)
    ImageView iv_ratio;
    @BindView(R.id.rv_market_select)
    PullLoadMoreRecyclerView mRecyclerView;

    private View view;
    private BaseRecyclerViewOfSingleTypeAdapter<StockSelfSelect.SelectData> adapter;
    /** 服务器返回的原始顺序 */
    private List<StockSelfSelect.SelectData> mDatas = new ArrayList<>();
    /** 0 不排序，1 按最新价，2 按涨跌幅 */
    private int sortField = 0;
    /**
     * This is the direction for sortField; true puts the largest value first.
     */
    private boolean sortDesc = true;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_market_select, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean bean) {
        mRecyclerView.scrollToTop();
    }

    @Override
    public void init() {
        super.init();
        if (adapter == null) {
            // The adapter is created once with no data; rows arrive later through setDataList in
            // sortAndShow().
            adapter = new BaseRecyclerViewOfSingleTypeAdapter<StockSelfSelect.SelectData>(getActivity(), R.layout.item_market_select, null) {
                @Override
                public void bindViewHolder(ViewHolder holder, final StockSelfSelect.SelectData itemBean) {
                    holder.setTextOfTextView(R.id.tv_name, itemBean.Symbol)
                            .setTextOfTextView(R.id.tv_code, itemBean.code)
                            .setTextOfTextView(R.id.tv_price, itemBean.TradePrice)
                            .setTextOfTextView(R.id.tv_ratio, itemBean.Increase);
                    // Both price and ratio are coloured from the change ratio; with an empty ratio
                    // no colour is set, so the row keeps whatever colour its views already have.
                    if (!TextUtils.isEmpty(itemBean.Increase)) {
                        StockUtils.setTextColor(getActivity(), itemBean.Increase, (TextView) holder.getView(R.id.tv_price));
                        StockUtils.setTextColor(getActivity(), itemBean.Increase, (TextView) holder.getView(R.id.tv_ratio));
                    }
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToActivityUtil.jumpToStockInforActivity(getActivity(), itemBean.SecurityID, itemBean.Symbol);
                        }
                    });
                }
            };
        }
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPushRefreshEnable(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ll_edit.setOnClickListener(this);
        ll_new.setOnClickListener(this);
        ll_ratio.setOnClickListener(this);
        ll_none.setOnClickListener(this);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so a pull-up only closes the spinner.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        visitInternet();
    }

    private boolean isLogin() {
        // Login state comes from the ISLOGIN preference, with false when it is absent.
        return SpTools.getBoolean(getActivity(), "ISLOGIN", false);
    }

    /**
     * 自选股列表；未登录时不请求，直接显示添加入口
     */
    private void visitInternet() {
        // When not logged in, no request is sent and an empty list is shown, which brings up the
        // add entry in place of the list.
        if (!isLogin()) {
            mRecyclerView.setPullLoadMoreCompleted();
            showList(new ArrayList<StockSelfSelect.SelectData>());
            return;
        }
        NewsInternetRequest.postSignRequest(getString(R.string.editZx), null, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                mRecyclerView.setPullLoadMoreCompleted();
                StockSelfSelect select = new Gson().fromJson(response, StockSelfSelect.class);
                // Only result code "10" updates the screen; any other code or a null parse result
                // leaves the current list unchanged, and a missing data list counts as empty.
                if (select != null && select.result != null && "10".equals(select.result.code)) {
                    showList(select.data != null ? select.data : new ArrayList<StockSelfSelect.SelectData>());
                }
            }

            @Override
            public String onError(Exception e) {
                mRecyclerView.setPullLoadMoreCompleted();
                return null;
            }
        });
    }

    private void showList(List<StockSelfSelect.SelectData> list) {
        // This keeps the server order; sorting works only on copies of it.
        mDatas = list;
        ll_none.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        sortAndShow();
    }

    private void sortAndShow() {
        List<StockSelfSelect.SelectData> list = new ArrayList<>(mDatas);
        // INVISIBLE keeps the hidden arrow's space in the header, and only the arrow of the active
        // column shows.
        iv_new.setVisibility(sortField == 1 ? View.VISIBLE : View.INVISIBLE);
        iv_ratio.setVisibility(sortField == 2 ? View.VISIBLE : View.INVISIBLE);
        if (sortField != 0) {
            ImageView iv = sortField == 1 ? iv_new : iv_ratio;
            // The arrow shows the direction: down for descending, up for ascending.
            iv.setImageResource(sortDesc ? R.drawable.iv_stock_down : R.drawable.iv_stock_up);
            Collections.sort(list, new Comparator<StockSelfSelect.SelectData>() {
                @Override
                public int compare(StockSelfSelect.SelectData a, StockSelfSelect.SelectData b) {
                    // Field 1 compares TradePrice and field 2 compares Increase, both parsed by
                    // toFloat. For example, "2.5%" against "-1.0%" gives 2.5 and -1.0, so the
                    // descending order puts the 2.5 row first.
                    float va = toFloat(sortField == 1 ? a.TradePrice : a.Increase);
                    float vb = toFloat(sortField == 1 ? b.TradePrice : b.Increase);
                    // Swapping the arguments gives descending order; equal values keep their
                    // server order because Collections.sort is stable.
                    return sortDesc ? Float.compare(vb, va) : Float.compare(va, vb);
                }
            });
        }
        adapter.setDataList(list);
    }

    /** "1.23%"、"-0.5" 之类转成数字，无法解析的按最小值算 */
    private static float toFloat(String s) {
        try {
            // For example, " -0.5% " becomes -0.5 once the percent sign and the spaces are
            // removed.
            return Float.parseFloat(s.replace("%", "").trim());
        } catch (Exception e) {
            // A null or unparsable value becomes the lowest float, so it sorts last when
            // descending and first when ascending.
            return -Float.MAX_VALUE;
        }
    }

    /** 同一列再点一次切换降序/升序，点另一列从降序开始 */
    private void sortBy(int field) {
        // Example: with no sort, tapping ratio gives field 2 descending; tapping ratio again gives
        // ascending; tapping price then gives field 1 descending.
        if (sortField == field) {
            sortDesc = !sortDesc;
        } else {
            sortField = field;
            sortDesc = true;
        }
        sortAndShow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_market_select_new:
                sortBy(1);
                break;
            case R.id.ll_market_select_ratio:
                sortBy(2);
                break;
            case R.id.ll_market_select_edit:
                // Both edit and the empty-state entry send a logged-out user to login; when logged
                // in, edit opens the watchlist editor and the empty-state entry opens search.
                if (!isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ActivityMySelfStock.class));
                }
                break;
            case R.id.ll_market_select_none:
                if (!isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                }
                break;
        }
    }
}
