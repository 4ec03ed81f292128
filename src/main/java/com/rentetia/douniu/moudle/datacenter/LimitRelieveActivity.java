/*
 * Shows a one-page table of rows for a single date, chosen through a date picker dialog. The first
 * request sends an empty dataDate. Each successful reply stores the server's currentDate in the
 * field and the date label, and getTime later parses that field to preselect it in the picker.
 * Picking a date stores it and requests that date again, which replaces the table contents.
 * Load-more and refresh are both switched off, so there is no paging.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rentetia.douniu.moudle.datacenter.adapter.LimitRelieveAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.LimitRelieveListBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class LimitRelieveActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LimitRelieveActivity";
    /**
     * Date last returned by the server or picked by the user, as text; empty until the first
     * successful reply.
     */
    String currentDate = "";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right_show_data)
    ImageView ivRightDataJudge;
    @BindView(R.id.ll_select_date)
    LinearLayout llDate;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    private LimitRelieveAdapter limitRelieveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_relieve);
        tvTitle.setText("限售解禁");
        initView();
        // currentDate is still empty here, so the first request leaves the choice of date to the
        // server.
        initData(currentDate);
        setListeners();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        llDate.setOnClickListener(this);
        // The right-side hint image starts visible and is hidden by the move listener below once
        // the table is scrolled; nothing in this class shows it again.
        ivRightDataJudge.setVisibility(View.VISIBLE);
        xyrvStockMore.setMoveListenter(new HRecyclerView.HMoveLengthListener() {
            @Override
            public void onMoveLength(int dis) {
                // Only a positive distance hides the hint; zero or negative moves leave it as it
                // is.
                if (dis > 0) {
                    ivRightDataJudge.setVisibility(View.GONE);
                }
                LogUtils.i("TAG", "LimitRelieveActivity--------onMoveLength---------" + dis);

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both the date text and its surrounding layout open the picker; the string that
            // getTime returns is not used here.
            case R.id.tv_date:
            case R.id.ll_select_date:
                getTime();
                break;

            default:
                break;
        }

    }

    private void initView() {
        String[] stringArray = getResources().getStringArray(R.array.limit_relieve_list);
        // Column widths in pixels: 90 dp for the fixed name column and the first two scrolling
        // columns, then 75 and 225 dp.
        int with = UnitTurnUtil.dip2px(this, 90);
        int[] widthRightTitleArray = {with, with, UnitTurnUtil.dip2px(this, 75),
                UnitTurnUtil.dip2px(this, 225)};
        int[] widthLeftTitleArray = {with};
        xyrvStockMore.setRightTitleWidthList(widthLeftTitleArray, widthRightTitleArray);
        xyrvStockMore.setHeaderListData("股票名称", stringArray);
        // Item clicks do nothing on this screen.
        limitRelieveAdapter = new LimitRelieveAdapter(this, null, R.layout.item_data_center_limit_relieve, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(limitRelieveAdapter);
    }

    /**
     * Posts the date and replaces the table with the reply; each call is a full reload because
     * load-more is off.
     */
    private void initData(String date) {
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);
        HashMap<String, String> rBody = new HashMap<>();
        rBody.put("dataDate", date);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<LimitRelieveListBean>() {

            @Override
            public void onResponse(LimitRelieveListBean response, int id) {
                if (response != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        tvBottomTip.setText(response.declare);
                        // The server's date overrides whatever was sent, so the label shows the
                        // date actually returned rather than the one requested.
                        currentDate = response.currentDate;
                        tvDate.setText(response.currentDate);
                        if (response.limitAndRelieveEntityList.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            limitRelieveAdapter.setData(response.limitAndRelieveEntityList);
                        } else {
                            srlStockmore.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                srlStockmore.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
            }
        }).postSign(getResources().getString(R.string.limitAndRelieveList), true, rBody, LimitRelieveListBean.class);
    }

    /**
     * Builds and shows a date picker that spans years 1900 through the end of the current year,
     * preselecting the last known date when there is one.
     */
    private String getTime() {

        DatePicker picker = new DatePicker(this);
        picker.setSelectedTextColor(Color.parseColor("#ff6905"));
        picker.setRangeStart(1900, 1, 1);//开始日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());//当前时间
        picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);//结束日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Text that does not match yyyy-MM-dd throws ParseException, which is only printed,
            // and date stays null.
            date = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 日期尚未加载时不预选
        if (date != null) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);

            // Calendar months are zero-based while the picker's months are one-based, hence the
            // +1: a Calendar month of 2 selects month 3.
            picker.setSelectedItem(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH));//初始选中移至某日
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with '-' so that getTime can parse them with the
                // yyyy-MM-dd pattern next time.
                String date = year + "-" + month + "-" + day;
                tvDate.setText(date);
                currentDate = date;
                initData(date);
                LogUtils.e("TAG", "-----------日期：" + currentDate);
            }
        });
        picker.show();

        return "";
    }


}
