/*
 * Shows a scrollable stock table with a two-row summary of index quotes above it, fetched from one
 * of two endpoints chosen by the launching intent's "type" extra. onCreate applies the saved
 * theme, binds the views, builds the table and adapter in initView, then calls initData, which
 * posts the shared parameter map; a first-page response fills the summary rows and wires the
 * column headers. Header clicks write the sort field and direction into that map. Load-more, the
 * refresh icon and header clicks all lead back to initData, and currPager decides whether results
 * replace or extend the rows.
 */
package com.rentetia.douniu.activity.stock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.util.UnitTurnUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.adapter.recycleView.StockMoreAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.stock.StockMoreList;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.util.SpTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for the table's header columns; the toolbar icons go through
 * onViewClicked instead.
 */
public class StockIndexListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_stockmore_sx)
    ImageView ivRefresh;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.tv_stockmore_name)
    TextView tvName;
    @BindView(R.id.tv_stockmore_h1)
    TextView tvStockmoreH1;
    @BindView(R.id.tv_stockmore_h2)
    TextView tvStockmoreH2;
    @BindView(R.id.tv_stockmore_s1)
    TextView tvStockmoreS1;
    @BindView(R.id.tv_stockmore_s2)
    TextView tvStockmoreS2;
    @BindView(R.id.tv_stockmore_n1)
    TextView tvStockmoreN1;
    @BindView(R.id.tv_stockmore_n2)
    TextView tvStockmoreN2;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    /**
     * Holds the last parsed response; it is replaced on every successful load.
     */
    private StockMoreList list;
    private StockMoreAdapter adapter;
    private int currPager = 1;    //分页加载的页码

    /**
     * Index of the header column last clicked, matching the tags set in setSortListener; it stays
     * -1 until the first header click, so that click always counts as choosing a new column.
     */
    private int tag = -1;
    private int defaultColor;
    private int type = 0;      //0-向下；1-向上
    /**
     * Request parameters reused by every call: the sort field, the direction and, for the paged
     * list, the page number stay here between loads, so a load-more request keeps the current
     * sort.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Header columns, rebuilt on each first-page response, so resetColorAndData can grey every
     * title before it highlights one.
     */
    private ArrayList<LinearLayout> llList;
    /**
     * Lets onResume highlight the default sort column only once, so later resumes don't override a
     * column the user picked.
     */
    private boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with it; a stored
        // value other than "0" or "1" leaves the activity's declared theme.
        String string = SpTools.getString(getApplicationContext(), "Theme", "0");
        if (string.equals("0")) {
            setTheme(R.style.AppTheme);
        } else if (string.equals("1")) {
            setTheme(R.style.AppDrakTheme);
        }
        setContentView(R.layout.activity_astock_more_list);
        // Binding must come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        // initView runs first because it creates the adapter that the response callback fills and
        // puts the default sort into map.
        initView();
        initData();
    }

    private void initData() {
        String url;
        // A "type" extra of 1 selects the unpaged index list; any other value, including a missing
        // extra, selects the paged list.
        if (getIntent().getIntExtra("type", 0) == 1) {
            url = getResources().getString(R.string.stocklist_more);
            srlStockmore.setEnableLoadMore(false);
            tvName.setText("沪深指数");
        } else {
            url = getResources().getString(R.string.stockzdc_more);
            // The page number is rewritten on every call, so both a load-more and a reset to page
            // 1 reach the request.
            map.put("page", currPager + "");
            srlStockmore.setEnableLoadMore(true);
            // Each load-more raises the page and runs this method again; if that load fails,
            // onError steps the page back.
            srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    currPager++;
                    initData();
                }
            });
        }
        NewsInternetRequest.postSignRequest(url, map, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                list = new Gson().fromJson(response, StockMoreList.class);
                // Page 1 (first load, refresh icon or new sort) replaces the rows and refreshes
                // the summary and header listeners; later pages are appended.
                if (currPager == 1) {
                    adapter.setData(list.data);
                    setTextAndColor(list);
                    setSortListener();
                } else {
                    adapter.addData(list.data);
                }
                // Ends the load-more spinner after a success, just as onError does after a
                // failure.
                srlStockmore.finishLoadMore();
            }

            @Override
            public String onError(Exception e) {
                // Rolls back the failed page so the next load-more requests it again: if page 3
                // fails, currPager returns to 2 and the next pull asks for 3; page 1 is never
                // decremented.
                if (currPager > 1) {
                    currPager--;
                }
                srlStockmore.finishLoadMore();
                return null;
            }
        });
    }

    /**
     * Tags each header column with its position, which onClick maps to a sort field, and registers
     * this activity as the column's click listener.
     */
    private void setSortListener() {
        LinearLayout headLayout = xyrvStockMore.getHeadLayout();
        llList = new ArrayList<>();
        int childCount = headLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout child = (LinearLayout) headLayout.getChildAt(i);
            child.setOnClickListener(this);
            child.setTag(i);
            llList.add(child);
        }

        // Before any header click, puts a down arrow on column 1, matching the Increase/desc sort
        // that initView put into map.
        if(tag == -1){
            LinearLayout child = (LinearLayout) headLayout.getChildAt(1);
            ImageView iv = xyrvStockMore.getIv((Integer) child.getTag());
            iv.setImageResource(R.drawable.iv_stock_down);
        }
    }

    /**
     * Needs at least two entries in sz_result: entry 0 fills N1, H1 and H2, and entry 1 fills N2,
     * S1 and S2. StockUtils colors each price and change view from its entry's change value.
     */
    private void setTextAndColor(StockMoreList list) {
        tvStockmoreN1.setText(list.sz_result.get(0).name);
        tvStockmoreN2.setText(list.sz_result.get(1).name);
        tvStockmoreH1.setText(list.sz_result.get(0).TradePrice);
        tvStockmoreH2.setText(list.sz_result.get(0).change);
        tvStockmoreS1.setText(list.sz_result.get(1).TradePrice);
        tvStockmoreS2.setText(list.sz_result.get(1).change);
        // Returns the table to its origin because its rows have just been replaced.
        xyrvStockMore.scrollTo(0, 0);
        StockUtils.setTextColor(StockIndexListActivity.this, list.sz_result.get(0).change, tvStockmoreH1);
        StockUtils.setTextColor(StockIndexListActivity.this, list.sz_result.get(0).change, tvStockmoreH2);
        StockUtils.setTextColor(StockIndexListActivity.this, list.sz_result.get(1).change, tvStockmoreS1);
        StockUtils.setTextColor(StockIndexListActivity.this, list.sz_result.get(1).change, tvStockmoreS2);
    }

    private void initView() {
        // Grey used for the titles of unselected header columns.
        defaultColor = Color.parseColor("#8f8e94");
        //列表RecyclerView加载
        String[] titles = getResources().getStringArray(R.array.stick_more_title);
        // Seven data columns 88dp wide plus one 95dp name column; the seven columns match the tags
        // 0 to 6 that onClick handles.
        int rightTitleWidth = UnitTurnUtil.dip2px(this, 88);
        int[] rightTitleWidthList = {rightTitleWidth, rightTitleWidth, rightTitleWidth, rightTitleWidth, rightTitleWidth, rightTitleWidth, rightTitleWidth};
        int[] leftTitleWidth = {UnitTurnUtil.dip2px(this, 95)};
        xyrvStockMore.setRightTitleWidthList(leftTitleWidth, rightTitleWidthList);
        xyrvStockMore.setHeaderListData("名称", titles);
        // The adapter starts with no data; the first response from initData sets it.
        adapter = new StockMoreAdapter(this, null, R.layout.item_layout, new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                Intent intent = new Intent(StockIndexListActivity.this, StockInfoActivity.class);
                // Opens the detail screen for the tapped row, passing its SecurityID as "code" and
                // its Symbol as "StockName".
                intent.putExtra("code", adapter.getData().get(pos).SecurityID);
                intent.putExtra("StockName", adapter.getData().get(pos).Symbol);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int pos) {
            }
        });
        xyrvStockMore.setAdapter(adapter);
        // Pull-to-refresh is off; reloads come from the refresh icon, header clicks and load-more.
        srlStockmore.setEnableRefresh(false);
        // Sets the default sort, Increase descending, before the first request.
        putParams("Increase");
        map.put("sort", "desc");
    }

    @OnClick({R.id.iv_stockmore_back, R.id.iv_stockmore_ss, R.id.iv_stockmore_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_stockmore_back:
                finish();
                break;
            case R.id.iv_stockmore_ss:
                startActivity(new Intent(this, ActivityMarketResearch.class));
                overridePendingTransition(0, 0);
                break;
            case R.id.iv_stockmore_sx:
                // Resetting to page 1 makes the response replace the rows instead of appending to
                // them.
                currPager = 1;
                // Spins the icon one full turn around its own center over one second while the
                // reload runs.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, ivRefresh.getWidth() / 2, ivRefresh.getHeight() / 2);
                rotateAnimation.setDuration(1000);
                ivRefresh.startAnimation(rotateAnimation);
                initData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the column position set in setSortListener; each branch stores that column's
        // sort field, then resetColorAndData sets the direction and reloads.
        switch ((Integer) v.getTag()) {
            case 0:
                putParams("Timestamp");
                resetColorAndData((LinearLayout) v);
                break;
            case 1:
                putParams("Increase");
                resetColorAndData((LinearLayout) v);
                break;
            case 2:
                putParams("change");
                resetColorAndData((LinearLayout) v);
                break;
            case 3:
                putParams("TradeVolume");
                resetColorAndData((LinearLayout) v);
                break;
            case 4:
                putParams("TotalValueTraded");
                resetColorAndData((LinearLayout) v);
                break;
            case 5:
                putParams("HighPrice");
                resetColorAndData((LinearLayout) v);
                break;
            case 6:
                putParams("LowPrice");
                resetColorAndData((LinearLayout) v);
                break;
        }
    }

    /**
     * Stores the sort field under "sort_type" for the index list and under "type" for the paged
     * list; the parameter hides the direction field of the same name.
     */
    private void putParams(String type) {
        if (getIntent().getIntExtra("type", 0) == 1) {
            map.put("sort_type", type);
        } else {
            map.put("type", type);
        }
    }

    /**
     * Clicking the current column again flips its direction, and clicking another column starts at
     * descending. For example, the first click on column 2 finds tag -1, so the column is new and
     * sorts desc; a second click finds type 0 and switches to asc with an up arrow; a third click
     * goes back to desc. The first click on column 1 also counts as new, so it stays desc.
     */
    private void resetColorAndData(LinearLayout linearLayout) {
        if (tag == (Integer) linearLayout.getTag()) {
            ImageView iv = xyrvStockMore.getIv((Integer) linearLayout.getTag());
            if (type == 0) {
                iv.setImageResource(R.drawable.iv_stock_up);
                map.put("sort", "asc");
                type = 1;
            } else {
                iv.setImageResource(R.drawable.iv_stock_down);
                map.put("sort", "desc");
                type = 0;
            }
        } else {
            ImageView iv = xyrvStockMore.getIv((Integer) linearLayout.getTag());
            iv.setImageResource(R.drawable.iv_stock_down);
            // Greys every header title before the chosen one is highlighted.
            for (LinearLayout child : llList) {
                TextView textView = (TextView) child.getChildAt(0);
                textView.setTextColor(defaultColor);
            }
            type = 0;
            map.put("sort", "desc");
            TextView textView = (TextView) linearLayout.getChildAt(0);
            textView.setTextColor(getResources().getColor(R.color.black222));
        }
        // Remembers the column and restarts at page 1, so the reload replaces the list under the
        // new sort.
        tag = (Integer) linearLayout.getTag();
        currPager = 1;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String string = SpTools.getString(getApplicationContext(), "Theme", "0");
        LinearLayout child = xyrvStockMore.getHeadLayout();
        if (string.equals("0")) {
            // The header background follows the saved theme on every resume; other stored values
            // leave it unchanged.
            xyrvStockMore.getHeadLayoutReal().setBackgroundColor(getResources().getColor(R.color.theme_normal_color));
            // Only on the first resume, colors the title of column 1, the default sort column, in
            // the theme's text color.
            if(isFirst){
                child = (LinearLayout) xyrvStockMore.getHeadLayout().getChildAt(1);
                TextView tv=(TextView) child.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.black222));
                isFirst=false;
            }
        } else if (string.equals("1")) {
            xyrvStockMore.getHeadLayoutReal().setBackgroundColor(getResources().getColor(R.color.theme_dark_color));
            if(isFirst){
                child = (LinearLayout) xyrvStockMore.getHeadLayout().getChildAt(1);
                TextView tv=(TextView) child.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.white_color));
                isFirst=false;
            }
        }
    }
}
