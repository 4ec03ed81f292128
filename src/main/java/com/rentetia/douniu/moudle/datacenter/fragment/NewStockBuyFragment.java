/*
 * Shows a list of new stock subscriptions filtered by one of three tabs, and keeps the tab styling
 * and the per-tab status texts in step with server data. onCreateView binds the views, registers
 * the three tabs in index-aligned lists and styles the first tab as selected, and onResume then
 * posts the request with the current mType. A tab click restyles the tabs, sets mType and posts
 * again. Each successful response installs a fresh adapter and layout manager on the RecyclerView
 * and writes all three status texts. mType is the only request state shared between the click
 * handler and initData.
 */
package com.rentetia.douniu.moudle.datacenter.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.NewStockBuyListlAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.NewStockSubscribeListBean;
import com.rentetia.net.constant.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新股申购-页面
 */
public class NewStockBuyFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_hu_a)
    TextView tvHuA;
    @BindView(R.id.tv_business_tech)
    TextView tvBusinessTech;
    @BindView(R.id.tv_all_tip)
    TextView tvAllTip;
    @BindView(R.id.tv_hu_a_tip)
    TextView tvHuATip;
    @BindView(R.id.tv_business_tech_tip)
    TextView tvBusinessTechTip;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_hu_a)
    LinearLayout llHuA;
    @BindView(R.id.ll_tech_business_tech)
    LinearLayout llTech;

    /**
     * Sent as the "type" parameter. It starts at "0", the same value the first tab's click sets,
     * so the first load after onResume matches the tab that initView styles as selected.
     */
    String mType = "0";

    /**
     * These three lists are parallel: index i in each refers to the same tab (container, title,
     * status tip), and dealViewChange depends on that alignment.
     */
    List<LinearLayout> llList = new ArrayList<>();
    List<TextView> tvList = new ArrayList<>();
    List<TextView> tvTipList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_stock_buy, container, false);
        // ButterKnife fills the @BindView fields here; initView must run after this because it
        // reads those fields.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        // Indices 0, 1 and 2 are the ll_all, ll_hu_a and ll_tech_business_tech tabs, added in the
        // same order to all three lists.
        llList.add(0, llAll);
        llList.add(1, llHuA);
        llList.add(2, llTech);

        tvList.add(0, tvAll);
        tvList.add(1, tvHuA);
        tvList.add(2, tvBusinessTech);

        tvTipList.add(0, tvAllTip);
        tvTipList.add(1, tvHuATip);
        tvTipList.add(2, tvBusinessTechTip);

        // Only restyles the tabs; no request is sent here, because the first data load comes from
        // onResume.
        dealViewChange(llAll);

        llAll.setOnClickListener(this);
        llHuA.setOnClickListener(this);
        llTech.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case restyles the tabs, then sets mType before calling initData, since initData
        // reads mType when it builds the request parameters.
        switch (v.getId()) {
            case R.id.ll_all:
                dealViewChange(llAll);
                mType = "0";
                initData();
                break;
            case R.id.ll_hu_a:
                dealViewChange(llHuA);
                mType = "6";
                initData();
                break;
            case R.id.ll_tech_business_tech:
                dealViewChange(llTech);
                mType = "5";
                initData();
                break;
        }
    }

    /**
     * Walks the parallel lists once and compares each container with selectLL by reference. The
     * match gets white texts and the selected background; the others get a gray title, an orange
     * tip and an unselected background. Example: for llHuA, index 1 is selected, index 0 gets
     * bg_data_center_top_text_view and index 2 (llTech) gets bg_data_center_top_text_view2.
     */
    private void dealViewChange(LinearLayout selectLL) {
        for (int i = 0; i < llList.size(); i++) {
            LinearLayout itemLL = llList.get(i);
            TextView tvItem = tvList.get(i);
            TextView tvTipItem = tvTipList.get(i);
            if (selectLL == itemLL) {
                tvItem.setTextColor(getResources().getColor(R.color.white_color));
                tvTipItem.setTextColor(getResources().getColor(R.color.white_color));
                itemLL.setBackgroundResource(R.drawable.bg_data_center_top_text_view_select);
            } else {
                tvItem.setTextColor(Color.parseColor("#666666"));
                tvTipItem.setTextColor(getResources().getColor(R.color.color_FB6733_orange));
                if (itemLL == llTech) {
                    itemLL.setBackgroundResource(R.drawable.bg_data_center_top_text_view2);
                } else {
                    itemLL.setBackgroundResource(R.drawable.bg_data_center_top_text_view);
                }
            }
        }
    }

    /**
     * Builds a single-entry parameter map from mType and posts it to the URL held in a string
     * resource. A null or non-success response leaves the screen unchanged, and onError does
     * nothing.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<NewStockSubscribeListBean>() {
            @Override
            public void onResponse(NewStockSubscribeListBean response, int id) {
                if (response != null
                        && ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    // A new adapter and layout manager are created for every response instead of
                    // updating existing ones, so each reply fully replaces the rows.
                    NewStockBuyListlAdapter adapter = new NewStockBuyListlAdapter(getActivity(), response.newSharesDateEntityList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    // All three status texts come from every successful response, whichever tab
                    // was requested.
                    tvAllTip.setText(response.allStatus);
                    tvHuATip.setText(response.hsagStatus);
                    tvBusinessTechTip.setText(response.kcbStatus);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String businessCode, String errmsg) {
                return false;
            }

        });
        // The reply is parsed as NewStockSubscribeListBean and delivered to the listener built
        // above.
        internetRequest.postSign(getResources().getString(R.string.data_center_new_stock_subscribe_list), true, params, NewStockSubscribeListBean.class);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, using whatever mType the last tab click set.
        super.onResume();
        initData();
    }

}
