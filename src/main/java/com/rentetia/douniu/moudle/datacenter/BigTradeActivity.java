/*
 * Shows one day's block trade list in a horizontally scrolling table, with a date picker that
 * reloads the list for the chosen day and an entry to stock search. onCreate sets up the table and
 * adapter in initView, then calls initData with an empty date. The reply supplies the day the
 * server used, which is stored in currentDate and shown in tvDate. getTime opens a picker seeded
 * from currentDate, and picking a day writes it back to currentDate and calls initData again.
 * listBeans mirrors the rows handed to the adapter, so a tapped position can be turned into a
 * stock code and name for the detail screen.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.picker.DatePicker;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.BigTradeAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.BigTrdeListBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 大宗交易
 */
public class BigTradeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "StopStartMarketActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;

    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_select_date)
    LinearLayout llDate;

    /**
     * 搜索
     */
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    private BigTradeAdapter bigTradeAdapter;

    /**
     * Stays empty, so the first request goes out without a day and the reply decides which day is
     * shown.
     */
    String dataDate = "";

    /**
     * Holds the day last returned by the server or picked by the user; getTime parses it as
     * yyyy-MM-dd to seed the picker.
     */
    String currentDate = "";
    String mDate = "";

    /**
     * Holds the same rows as the adapter after each successful load; item clicks index into it, so
     * it must be refilled whenever the adapter data is replaced.
     */
    public ArrayList<BigTrdeListBean.BigTradeEntityListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_trade);

        tvTitle.setText("大宗交易");
        initView();
        // An empty date asks for the default day; the reply's currentDate then fills the date
        // label.
        initData(dataDate);
        rlSearch.setOnClickListener(this);
        setListeners();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        llDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The date label and its surrounding row both open the same picker.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
            case R.id.ll_select_date:
                getTime();
                break;
            case R.id
                    .rl_search:
                JumpToActivityUtil.jumpToDataCenterStockSearchActivity(BigTradeActivity.this, SearchActivity.module_named[1]);
                break;
        }
    }

    /**
     * Sets up the table with one width for the leading column and nine widths for the scrolling
     * columns, each converted from dp to pixels so they scale with screen density.
     */
    private void initView() {
        String[] strings = getResources().getStringArray(R.array.big_trade_list);
        int i1 = UnitTurnUtil.dip2px(BigTradeActivity.this, 70f);
        int i2 = UnitTurnUtil.dip2px(BigTradeActivity.this, 80f);
        int i3 = UnitTurnUtil.dip2px(BigTradeActivity.this, 95f);
        int i5 = UnitTurnUtil.dip2px(BigTradeActivity.this, 110f);
        int i6 = UnitTurnUtil.dip2px(BigTradeActivity.this, 220f);
        // Column widths in dp, in order: 70, 80, 80, 70, 95, 95, 110, 220, 220, listed in the same
        // order as the header strings from big_trade_list that are passed below.
        int[] ints = new int[]{
                i1,
                i2,
                i2,
                i1,
                i3,
                i3,
                i5,
                i6,
                i6
        };
        // The leading stock-name column is 80 dp wide.
        int i = UnitTurnUtil.dip2px(BigTradeActivity.this, 80f);
        int[] ints2 = new int[]{i};
        xyrvStockMore.setRightTitleWidthList(ints2, ints);
        xyrvStockMore.setHeaderListData("股票名称", strings);
        // Passed "all" and the list item layout; the detail screen builds the same adapter class
        // with "single" and its own layout.
        bigTradeAdapter = new BigTradeAdapter(this, "all", null,
                R.layout.item_data_center_big_trade, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                LogUtils.e("TAG", "StopStartMarketActivity------------onItemClickListener---------------" + position);
                // Opens the per-stock history, reading code and name from listBeans at the tapped
                // position; the detail screen reads the stock_code extra.
                Intent intent = new Intent(BigTradeActivity.this, BigTradeDetailListActivity.class);
                intent.putExtra("stock_code", listBeans.get(position).stockCode);
                intent.putExtra("stock_name", listBeans.get(position).stockName);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(bigTradeAdapter);

    }


    /**
     * Requests the block trade list for date (empty for the server's default) and rebuilds the
     * table from the reply. Pull-to-refresh and load-more are both switched off, since this screen
     * sends no page parameter and loads the list in one request.
     */
    private void initData(String date) {
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);

        HashMap<String, String> queryMep = new HashMap<>();
        queryMep.put("dataDate", date);
        //调用接口。。。。
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<BigTrdeListBean>() {
                    @Override
                    public void onResponse(BigTrdeListBean bean, int id) {
                        if (null != bean) {
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                // Cleared before refilling so listBeans never keeps rows from an
                                // earlier day.
                                listBeans.clear();
                                tvBottomTip.setText(bean.declare);
                                // The reply's date replaces both the stored and the shown date, so
                                // the picker next opens on the day actually served.
                                currentDate = bean.currentDate;
                                tvDate.setText(bean.currentDate);
                                // An empty list hides the table and shows the no-data image in its
                                // place.
                                if (bean.bigTradeEntityList.size() > 0) {
                                    srlStockmore.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    bigTradeAdapter.setData(bean.bigTradeEntityList);
                                    listBeans.addAll(bean.bigTradeEntityList);
                                } else {
                                    srlStockmore.setVisibility(View.GONE);
                                    ivNoData.setVisibility(View.VISIBLE);
                                }
                                srlStockmore.finishLoadMore();
                            } else if (ResultCode.NOT_TRADE_DAY.equals(bean.businessCode)) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the no-data image.
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String message) {
                        return false;
                    }
                });
        // Posts the signed request to the endpoint named by the dataCenterBigTradeList string
        // resource and parses the reply into BigTrdeListBean.
        baseInternetRequest.postSign(getResources().getString(R.string.dataCenterBigTradeList), true, queryMep, BigTrdeListBean.class);

    }


    /**
     * Shows a date picker limited to 1 January 1900 through 31 December of the current year,
     * preselected on currentDate; a pick reloads the list. The returned string is always empty.
     */
    private String getTime() {
        DatePicker picker = new DatePicker(BigTradeActivity.this);
        picker.setSelectedTextColor(Color.parseColor("#ff6905"));
        picker.setRangeStart(1900, 1, 1);//年月日
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeInMillis(System.currentTimeMillis());
        int y = rightNow.get(Calendar.YEAR);
        picker.setRangeEnd(y, 12, 31);//年月日
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // without a parsable date the picker starts at today
        if (date != null) {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0 and the picker's from 1, so March comes out of Calendar as
        // 2 and is passed as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's year, month and day with hyphens; the same string is shown,
                // stored in currentDate and sent as dataDate.
                StringBuilder stringBuilderTime = new StringBuilder();
                stringBuilderTime.append(year);
                stringBuilderTime.append("-");
                stringBuilderTime.append(month);
                stringBuilderTime.append("-");
                stringBuilderTime.append(day);
                tvDate.setText(stringBuilderTime.toString());
                currentDate = stringBuilderTime.toString();
                initData(stringBuilderTime.toString());
                LogUtils.e("TAG", "-----------日期：" + currentDate);
            }
        });
        picker.show();

        return "";
    }


}
