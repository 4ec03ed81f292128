/*
 * Shows a table of stock trading suspensions and resumptions, filtered by one of six market tabs.
 * onCreate registers the tabs in tvList in display order, builds the table header and an empty
 * adapter, highlights the first tab and loads type "0". A tab tap restyles the tabs, sets mType to
 * that tab's code and posts a new request. Each reply either replaces the adapter's rows or swaps
 * the table for the no-data image. mType is the only state shared between the click handler and
 * the request, so it must be set before initData runs.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.StopStartMarketAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.StopStartMarketBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @desc 停复牌数据
 */
public class StopStartMarketActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "StopStartMarketActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_hu_a)
    TextView tvHuA;
    @BindView(R.id.tv_shen_a)
    TextView tvShenA;
    @BindView(R.id.tv_middle_little)
    TextView tvMiddleLittle;
    @BindView(R.id.tv_business)
    TextView tvBunsiness;
    @BindView(R.id.tv_business_tech)
    TextView tvBusinessTech;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    /**
     * Type code sent as "type". It is "0" to "5", equal to the selected tab's index in tvList, and
     * starts as "0" to match the initially highlighted tab.
     */
    String mType = "0";
    /**
     * The tabs, held in the same order as their type codes. dealViewChange walks this list, so a
     * tab left out of it would never be restyled.
     */
    List<TextView> tvList = new ArrayList<>();
    private StopStartMarketAdapter stopStartMarketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_start_market);
        tvTitle.setText("停复牌");
        // The explicit indexes keep each tab's position equal to the type code that its click
        // sends.
        tvList.add(0, tvAll);
        tvList.add(1, tvHuA);
        tvList.add(2, tvShenA);
        tvList.add(3, tvMiddleLittle);
        tvList.add(4, tvBunsiness);
        tvList.add(5, tvBusinessTech);
        // initView must run before initData, so the adapter already exists when the first reply
        // calls setData. Listeners are attached last, after the first request has been sent.
        initView();
        dealViewChange(tvAll);
        initData();
        setListeners();
    }

    /**
     * 添加控件按钮事件的监听
     */
    private void setListeners() {
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvHuA.setOnClickListener(this);
        tvShenA.setOnClickListener(this);
        tvMiddleLittle.setOnClickListener(this);
        tvBunsiness.setOnClickListener(this);
        tvBusinessTech.setOnClickListener(this);
    }

    /**
     * 控件点击回调
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // Each tab case restyles, then sets mType, then requests. initData reads mType
                // when it builds its map, so the request always carries the new type.
                dealViewChange(tvAll);
                mType = "0";
                initData();
                break;
            case R.id.tv_hu_a:
                dealViewChange(tvHuA);
                mType = "1";
                initData();
                break;
            case R.id.tv_shen_a:
                dealViewChange(tvShenA);
                mType = "2";
                initData();
                break;
            case R.id.tv_middle_little:
                dealViewChange(tvMiddleLittle);
                mType = "3";
                initData();
                break;
            case R.id.tv_business:
                dealViewChange(tvBunsiness);
                mType = "4";
                initData();
                break;
            case R.id.tv_business_tech:
                dealViewChange(tvBusinessTech);
                mType = "5";
                initData();
                break;
        }
    }

    /**
     * tv的选中改变
     * @param view
     */
    private void dealViewChange(TextView view){
        // The tab passed in gets the selected colour and background, and every other tab in tvList
        // is reset. If a view outside the list is passed, all tabs end up unselected.
        for(int i=0; i<tvList.size(); i++){
            TextView temp_view = tvList.get(i);
            if(view == temp_view){
                temp_view.setTextColor(getResources().getColor(R.color.white_color));
                temp_view.setBackgroundResource(R.drawable.bg_data_center_top_text_view_select);
            }else{
                temp_view.setTextColor(Color.parseColor("#666666"));
                // The last tab, tvBusinessTech, has its own unselected background, while the other
                // five share one.
                if(temp_view == tvBusinessTech){
                    temp_view.setBackgroundResource(R.drawable.bg_data_center_top_text_view2);
                }else{
                    temp_view.setBackgroundResource(R.drawable.bg_data_center_top_text_view);
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initView(){
        // Header titles for the scrolling columns come from a string array, and the fixed first
        // column is titled 名称/代码.
        String[] propertyArray = getResources().getStringArray(R.array.stop_start_market);
        // dip2px turns dp into pixels for this screen. The five column widths come from 125, 125,
        // 125, 85 and 85 dp, and the single fixed-column width comes from 80 dp.
        int widthCode = UnitTurnUtil.dip2px(StopStartMarketActivity.this, 125);
        int widthCompanyName = UnitTurnUtil.dip2px(StopStartMarketActivity.this, 125);
        int widthProvince = UnitTurnUtil.dip2px(StopStartMarketActivity.this, 85);
        int[] newsWidthList = {widthCompanyName, widthCode, widthCode, widthProvince, widthProvince};
        int widthLatestPrice = UnitTurnUtil.dip2px(StopStartMarketActivity.this, 80);
        int[] properWidthList = {widthLatestPrice};
        xyrvStockMore.setRightTitleWidthList(properWidthList, newsWidthList);
        xyrvStockMore.setHeaderListData("名称/代码", propertyArray);
        // The adapter starts with null data and is filled by setData. The same instance serves
        // every tab.
        stopStartMarketAdapter = new StopStartMarketAdapter(StopStartMarketActivity.this, null, R.layout.item_stop_start_data_center, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(stopStartMarketAdapter);
    }

    /**
     * 请求网络数据
     */
    private void initData(){
        // Refresh and load-more are switched off on every request, because each reply carries the
        // whole list.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);
        HashMap<String,String> map = new HashMap<>();
        map.put("type",mType);
        new BaseInternetRequestNew(StopStartMarketActivity.this,new BaseInternetRequestNew.HttpUtilsListenerNew<StopStartMarketBean>() {
            @Override
            public void onResponse(StopStartMarketBean bean, int id) {
                // A null bean or a non-success code leaves the table, the tip and the no-data
                // image as they were.
                if(bean != null && ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)){
                    // The bottom tip text comes from the reply's declare field.
                    tvBottomTip.setText(bean.declare);
                    // On an empty list, setData is not called, so the adapter keeps its previous
                    // rows while the table is hidden. The next non-empty reply replaces them.
                    if(bean.stopAndStartEntities.size() > 0){
                        srlStockmore.setVisibility(View.VISIBLE);
                        ivNoData.setVisibility(View.GONE);
                        stopStartMarketAdapter.setData(bean.stopAndStartEntities);
                    }else{
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                    srlStockmore.finishLoadMore();
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error, the table is hidden and the no-data image is shown,
                // whichever tab is selected.
                srlStockmore.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
            }
        }).postSign(getResources().getString(R.string.stopAndStartList), true, map, StopStartMarketBean.class);
    }
}
