/*
 * Shows a paged, sortable table of margin trading rows for one date, and opens a per-stock detail
 * screen when a row is tapped. Every load goes through initData, which posts the shared date,
 * page, sort field and sort order. Header clicks (resetColorAndData), the date picker (getTime)
 * and load-more each change some of that state and then call initData. A page-1 response replaces
 * both the adapter's rows and listBeans, and later pages append to both, so listBeans stays a
 * positional copy of the table for row taps.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.MarginTradeAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.MarginTradeListBean;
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

public class MarginTradeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MarginTradeActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date_picker)
    RelativeLayout rlDatePicker;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_select_date)
    LinearLayout llDate;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private MarginTradeAdapter marginTradeAdapter;
    /**
     * Sent as dataDate on every request; it stays empty until a date is picked, and is kept across
     * sorting and load-more.
     */
    String mDate = "";
    /**
     * One-based page number: sorting and date picks reset it to 1, load-more raises it, and
     * onError steps it back after a failed later page.
     */
    int mPage = 1;
    /**
     * Date that getTime tries to preselect; it is set by each successful response and by a picked
     * date.
     */
    String currentDate = "";
    private int defaultColor;
    private String mOrderField = "balanceBalance"; //排序列
    private String mOrderType = "desc"; // 排序类型。值范围：["asc", "desc"]
    private ArrayList<LinearLayout> llList; // 所有列
    /**
     * Index of the last clicked header column; starting at -1 means the first click on any column,
     * column 0 included, takes the new-column branch.
     */
    private int tag = -1; // 每次选择不同的列都相当于重置为升序
    /**
     * 0 while the active column sorts descending and 1 while ascending, which matches the initial
     * "desc" order.
     */
    private int type = 0;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_trade);
        tvTitle.setText("融资融券");
        initView();
        initData(mDate);
        rlSearch.setOnClickListener(this);
        setListeners();
        // Runs after initView has set the header titles, because it wires the children of the
        // table's head layout.
        setSortListener();
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        rlDatePicker.setOnClickListener(this);
        llDate.setOnClickListener(this);
        tvDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 表头列的tag即列序号，按列设置排序字段
        if (v.getTag() != null) {
            // setTag is only called on header cells (in setSortListener), so only they reach this
            // switch; column 0 maps to the default field balanceBalance.
            switch ((int) v.getTag()) {
                case 0:
                    mOrderField = "balanceBalance";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 1:
                    mOrderField = "financBalance";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 2:
                    mOrderField = "divineCirculateCityValue";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 3:
                    mOrderField = "marginBalance";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 4:
                    mOrderField = "ratioInCirculation";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 5:
                    mOrderField = "financBuyVolume";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 6:
                    mOrderField = "financRepaymentVolume";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 7:
                    mOrderField = "marginAllowance";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 8:
                    mOrderField = "marginSellVolume";
                    resetColorAndData((LinearLayout) v);
                    break;
                case 9:
                    mOrderField = "marginRepaymentVolume";
                    resetColorAndData((LinearLayout) v);
                    break;
            }

        }
        // Runs for every click, header clicks included, after any sort field has been set.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_date:
            case R.id.tv_date:
            case R.id.rl_date_picker:
                getTime();
                break;
            case R.id.rl_search:
                //跳到查询列表页
                JumpToActivityUtil.jumpToDataCenterStockSearchActivity(this, SearchActivity.module_named[0]);
                break;
            default:
                break;
        }
    }

    private void resetColorAndData(LinearLayout v) {
        // Repeat clicks on one column flip the order through type: the first click on column 2
        // gives asc (type 1), the second gives desc (type 0), the third asc again.
        if (tag == (int) v.getTag()) { // 如果是同一列
            ImageView ivIndependent = xyrvStockMore.getIvIndependent((int) v.getTag());
            if (type == 0) { //切换为升序
                ivIndependent.setImageResource(R.drawable.iv_stock_up);
                mOrderType = "asc";
                type = 1;
            } else { //切换为降序
                ivIndependent.setImageResource(R.drawable.iv_stock_down);
                mOrderType = "desc";
                type = 0;
            }
        } else { // 点击不同列
            ImageView ivIndependent = xyrvStockMore.getIvIndependent((int) v.getTag());
            ivIndependent.setImageResource(R.drawable.iv_stock_up);
            // Every header's text goes back to defaultColor before the new column is drawn in
            // black222, so only one column is highlighted.
            for (LinearLayout linearLayout : llList) {
                ((TextView) linearLayout.getChildAt(0)).setTextColor(defaultColor);
            }
            type = 1;
            mOrderType = "asc";
            ((TextView) v.getChildAt(0)).setTextColor(getResources().getColor(R.color.black222));
        }
        tag = (int) v.getTag();
        // A new order restarts at page 1. Clearing listBeans here means taps on rows still shown
        // before the page-1 response arrives fail the bounds check in the row click listener and
        // do nothing.
        mPage = 1;
        listBeans.clear();
        initData(mDate);
    }

    private void initView() {
        defaultColor = Color.parseColor("#8f8e94");
        String[] list = getResources().getStringArray(R.array.margin_trade_list);
        int w55 = UnitTurnUtil.dip2px(this, 70);
        int w80 = UnitTurnUtil.dip2px(this, 80);
        int w90 = UnitTurnUtil.dip2px(this, 95);
        int w75 = UnitTurnUtil.dip2px(this, 85);

        // Ten right-panel column widths plus one left width. Each variable holds the dp value
        // given to dip2px, converted to pixels; for example, w75 holds 85dp.
        int[] widthsRight = {w75, w75, w90, w55, w90, w75, w75, w55, w75, w75,};// 右边面板各个标题的宽度
        int[] widthsLeft = {w80};// 左边面板各个标题的宽度
        xyrvStockMore.setRightTitleWidthList(widthsLeft, widthsRight);
        xyrvStockMore.setHeaderListData("股票名称", list);
        marginTradeAdapter = new MarginTradeAdapter(this, "all", null, R.layout.item_data_center_margin_trade, new CommonViewHolder.onItemCommonClickListener() {

            @Override
            public void onItemClickListener(int position) {
                // Adapter positions are checked against listBeans, since the two lists only match
                // after onResponse fills both.
                if (position < 0 || position >= listBeans.size()) {
                    return;
                }
                Intent intent = new Intent(MarginTradeActivity.this, MarginTradeDetailListActivity.class);
                intent.putExtra(MarginTradeDetailListActivity.stock_code, listBeans.get(position).stockCode);
                intent.putExtra(MarginTradeDetailListActivity.stock_name, listBeans.get(position).stockName);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {
            }
        });
        xyrvStockMore.setAdapter(marginTradeAdapter);
        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page with the current date and sort; if the request fails,
                // onError takes mPage back.
                mPage += 1;
                initData(mDate);
            }
        });

    }

    private void initData(String date) {
        // Pull-to-refresh is turned off and load-more on before every request.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        // Callers pass mDate, or the string that was just stored in mDate, so the date matches the
        // rest of the state.
        map.put("dataDate", date);
        map.put("page", "" + mPage);
        map.put("orderField", mOrderField);
        map.put("orderType", mOrderType);
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(
                MarginTradeActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<MarginTradeListBean>() {

            @Override
            public void onResponse(MarginTradeListBean listBean, int id) {
                if (listBean != null) {
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(listBean.businessCode)) {
                        tvBottomTip.setText(listBean.declare);
                        // The server's date replaces any picked date, both for the label and for
                        // the next picker preselection.
                        currentDate = listBean.currentDate;
                        tvDate.setText(listBean.currentDate);
                        if (listBean.marginTradingEntityList.size() > 0) {
                            srlStockmore.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows; later pages append. listBeans is updated
                            // the same way so row positions keep matching.
                            if (mPage == 1) {
                                marginTradeAdapter.setData(listBean.marginTradingEntityList);
                                listBeans.clear();
                                listBeans.addAll(listBean.marginTradingEntityList);
                            } else {
                                marginTradeAdapter.addData(listBean.marginTradingEntityList);
                                listBeans.addAll(listBean.marginTradingEntityList);
                            }
                        } else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page swaps the list for the no-data image.
                            if (mPage <= 1) {
                                srlStockmore.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        srlStockmore.finishLoadMore();
                    } else if (ResultCode.NOT_TRADE_DAY.equals(listBean.businessCode)) {
                        srlStockmore.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Moves back to the failed page so the next load-more asks for it again; mPage
                // never drops below 1.
                if (mPage > 1) {
                    mPage -= 1;
                }
                srlStockmore.finishLoadMore();
            }
        });
        baseInternetRequest.postSign(getResources().getString(R.string.dataCenterMarginTraadeList), true, map, MarginTradeListBean.class);
    }

    private String getTime() {
        DatePicker picker = new DatePicker(this);
        picker.setSelectedTextColor(Color.parseColor("#ff6905"));
        // Selectable range runs from 1900-01-01 to December 31 of the current year.
        picker.setRangeStart(1900, 1, 1);//年-月-日
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        picker.setRangeEnd(cal.get(Calendar.YEAR), 12, 31);//年-月-日
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // If currentDate is empty or not in yyyy-MM-dd form, parsing fails, date stays null
            // and the picker opens on today.
            date = dateformat.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar.MONTH counts from zero: March is 2, and adding 1 gives the picker's 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked date is stored in mDate, used by sorting and load-more, and is
                // requested from page 1.
                tvDate.setText(year + "-" + month + "-" + day);
                // Storing the picked date lets the picker reopen on it, until a successful
                // response overwrites currentDate.
                currentDate = year + "-" + month + "-" + day;
                mDate = year + "-" + month + "-" + day;
                // listBeans is not cleared here; the page-1 response clears and refills it.
                mPage = 1;
                initData(year + "-" + month + "-" + day);
                LogUtils.e("TAG", "-----------日期：" + currentDate);
            }
        });
        picker.show();
        return "";
    }

    private void setSortListener() {
        LinearLayout mLine = xyrvStockMore.getHeadLayout();
        llList = new ArrayList<>();
        int headCount = mLine.getChildCount();
        for (int i = 0; i < headCount; i++) {
            // Each head child is cast to LinearLayout, and its index becomes the tag that onClick
            // switches on and getIvIndependent looks up.
            LinearLayout head = (LinearLayout) mLine.getChildAt(i);
            head.setOnClickListener(this);
            head.setTag(i);
            llList.add(head);
        }

        // Highlights the first column to match the default sort field balanceBalance.
        if (isFirst) {
            ((TextView) ((LinearLayout) mLine.getChildAt(0)).getChildAt(0)).setTextColor(getResources().getColor(R.color.black222));
            isFirst = false;
        }

        // Every sort icon starts pointing down, matching the default "desc" order.
        for (int i = 0; i < mLine.getChildCount(); i++) {
            int tag = (int) mLine.getChildAt(i).getTag();
            xyrvStockMore.getIvIndependent(tag).setImageResource(R.drawable.iv_stock_down);
        }
    }

    /**
     * Row data used by the row click listener to find the stock code and name for a tapped
     * position.
     */
    public ArrayList<MarginTradeListBean.MarginTradingEntityListBean> listBeans = new ArrayList<>();
}
