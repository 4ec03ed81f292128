/*
 * Shows the dragon-tiger list for one trading date as a table with a fixed stock-name column and
 * three scrollable columns, and lets the user pick another date. onCreate loads the layout, sets
 * up the table and adapter, sends the first request with an empty date, then attaches the click
 * handlers. Each successful response replaces the rows, updates the shown date and stores it in
 * currentDate. The picker's preselection and the intent for the detail screen both read
 * currentDate. Tapping a row opens DragonRankDetailActivity for that stock and date, and picking a
 * date sends a new request through initData.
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
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.DragonListAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.DragonListBean;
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
 * 龙虎榜页面
 */
public class DragonListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DragonListActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llDate;
    @BindView(R.id.rl_date_picker)
    RelativeLayout rlDatePicker;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * Rows behind the table. A successful non-empty response replaces this list rather than
     * appending to it, so a tapped adapter position indexes into the latest list.
     */
    private ArrayList<DragonListBean.DateListBean> listBeans = new ArrayList<>();
    /**
     * Used only as the date of the first request and never changed, so the date shown after the
     * first load comes from the response's currentDate.
     */
    String dataDate = "";
    /**
     * Date of the data on screen, set by each successful response and by each pick; getTime parses
     * it as yyyy-MM-dd to preselect the picker.
     */
    String currentDate = "";
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;//底部提醒
    private DragonListAdapter dragonListAdapter;
    /**
     * Header labels for the right-hand columns, read through the application object when this
     * activity object is constructed.
     */
    String[] arrayList = AppApplication.getApp().getResources().getStringArray(R.array.dragon_list);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon_list);
        tvTitle.setText("龙虎榜");
        // initView must run before initData because onResponse calls setData on the adapter that
        // initView creates.
        initView();
        initData(dataDate);
        setListeners();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        rlDatePicker.setOnClickListener(this);
        llDate.setOnClickListener(this);
        tvDate.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The three date-area views all open the same picker; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date_picker:
            case R.id.ll_select_date:
            case R.id.tv_date:
                getTime();
                break;
            default:

                break;
        }
    }

    private void initView() {
        // Each of the three right columns gets the same 83 dp width converted to pixels, and the
        // single left column gets 100 dp; the left widths are passed first.
        int width = UnitTurnUtil.dip2px(this, 83.0F);
        int[] rightTitles = new int[] {width, width, width};
        int[] leftItemWidths = new int[] { UnitTurnUtil.dip2px(this, 100.0F)};
        xyrvStockMore.setRightTitleWidthList(leftItemWidths, rightTitles);
        xyrvStockMore.setHeaderListData("上榜股票","", arrayList);
        dragonListAdapter = new DragonListAdapter(this, null, R.layout.item_data_center_dragon_list, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (listBeans!=null&&listBeans.get(position)!=null){
                    DragonListBean.DateListBean dateListBean = listBeans.get(position);
                    // The detail screen gets the field currentDate, the date of the loaded data,
                    // and the extra key "StockName" is capitalised, so the receiver must read it
                    // with that exact spelling.
                    Intent intent = new Intent(DragonListActivity.this, DragonRankDetailActivity.class);
                    intent.putExtra("stockCode",dateListBean.stockCode);
                    intent.putExtra("dataDate",currentDate);
                    intent.putExtra("code",dateListBean.securityId);
                    intent.putExtra("StockName",dateListBean.stockName);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(int position) {

            }
        });
        xyrvStockMore.setAdapter(dragonListAdapter);
    }

    /**
     * The parameter shadows the currentDate field, which is why the response handler writes the
     * field through DragonListActivity.this.
     */
    private void initData(String currentDate) {
        // Pull-to-refresh and load-more are both off, so the rows only change through this
        // request.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);
        HashMap<String, String> headers = new HashMap<>();
        // The date goes out as the request parameter dataDate, in the map that the request helper
        // posts.
        headers.put("dataDate", currentDate); //request_params 是请求参数
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<DragonListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                srlStockmore.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(DragonListBean response, int id) {
                if (response!=null){
                    // Only a success code updates the count, tip, date and rows. A not-trade-day
                    // code just shows the no-data image, and any other code or a null response
                    // leaves the screen as it was.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)){
                        // For example, a totalCount of 25 gives the left header "共25只".
                        xyrvStockMore.setLeftTitleLabel("共"+ response.totalCount+"只");
                        tvBottomTip.setText(response.declare);
                        DragonListActivity.this.currentDate = response.currentDate;
                        tvDate.setText(response.currentDate);
                        // An empty list hides the table and shows the no-data image, and listBeans
                        // keeps its earlier contents.
                        if (response.dateList.size()>0){
                            listBeans = response.dateList;
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            dragonListAdapter.setData(response.dateList);
                        }else {
                            srlStockmore.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                        srlStockmore.finishLoadMore();
                    }else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)){
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String businessMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.dragonList), true, headers, DragonListBean.class);
    }

    /**
     * Opens a year-month-day picker limited to the years from 1900 to the end of the current year,
     * preselected on currentDate when that parses.
     */
    private String getTime() {

        DatePicker picker = new DatePicker(this);
        picker.setSelectedTextColor(Color.parseColor("#ff6905"));
        picker.setRangeStart(1900, 1, 1);//开始范围
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);    //结束范围
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String datestr = "";//用于记录时间字符串
        try {
            //转换时间格式
            date = sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar c = Calendar.getInstance();//实例化一个日期对象
            c.setTime(date);//将刚刚转换好的时间，放进去。（给日历的msTime设置值）
            // Calendar months start at 0, so a parsed January comes back as 0 and is passed to the
            // picker as 1.
            picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The joined string becomes currentDate and the request date at once, before any
                // reply; a successful reply then overwrites both the field and the text with the
                // server's currentDate.
                String timeStr = year + "-" + month + "-" + day;
                tvDate.setText(timeStr);
                currentDate = timeStr;
                initData(timeStr);
                LogUtils.e("TAG", "-----------日期：" + currentDate);
            }
        });
        picker.show();
        return datestr;
    }
}
