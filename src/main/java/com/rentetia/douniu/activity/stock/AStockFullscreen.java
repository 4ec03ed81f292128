/*
 * Shows a stock's charts full screen as four pages (minute, day, week and month fragments) under a
 * tab bar, and requests the stock's detail data. onCreate applies the stored theme before
 * inflating the layout and binding views. initView then reads the stock code and starting tab from
 * the intent, starts the detail request and builds the pager. A preference flag STOCKFULLSCREEN is
 * set to true while the screen is set up and reset to false on back press.
 */
package com.rentetia.douniu.activity.stock;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.util.WindowScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.SimpleFragmentPagerAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.stock.StockDetail;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.NoScrollViewPager;
import com.rentetia.douniu.view.fragment.FragmentStockDay;
import com.rentetia.douniu.view.fragment.FragmentStockMinitue;
import com.rentetia.douniu.view.fragment.FragmentStockMonth;
import com.rentetia.douniu.view.fragment.FragmentStockWeek;
import com.rentetia.util.SpTools;

import java.util.HashMap;
import java.util.Timer;

/**
 * 全屏显示k线图
 */
public class AStockFullscreen extends BaseActivity {

    private Timer mTimer;
    private String mCode;
    private String model;
    @BindView(R.id.tl_stock_fullscreen)
    TabLayout tabLayout;
    @BindView(R.id.fl_stock_fullscreen)
    NoScrollViewPager viewPager;

    private Fragment[] mFragments;

    private FragmentStockMinitue mFragmentStockMinitue;

    private FragmentStockDay mFragmentStockDay;
    private FragmentStockWeek mFragmentStockWeek;
    private FragmentStockMonth mFragmentStockMonth;
    private StockDetail detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme preference defaults to "0": "0" selects AppTheme, "1" selects AppDrakTheme,
        // and any other value leaves the theme unchanged. setTheme must run before setContentView
        // so the inflated layout uses it.
        String theme = SpTools.getString(getApplicationContext(), "Theme", "0");
        if (theme.equals("0")) {
            setTheme(R.style.AppTheme);
        } else if (theme.equals("1")) {
            setTheme(R.style.AppDrakTheme);
        }
        WindowScreenUtils.transparentBar(this);
        setContentView(R.layout.activity_astock_fullscreen);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView needs tabLayout and viewPager already set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        SpTools.setBoolean(this, "STOCKFULLSCREEN", true);
        // mCode must be read before visitInternet, which sends it as the SecurityID parameter.
        mCode = getIntent().getStringExtra("code");
        model = getIntent().getStringExtra("model");
        visitInternet();

        // Each fragment is created only when its field is still null, so a repeated initView
        // reuses the existing instances.
        if (mFragmentStockMinitue == null)
            mFragmentStockMinitue = new FragmentStockMinitue();
        if (mFragmentStockDay == null)
            mFragmentStockDay = new FragmentStockDay();
        if (mFragmentStockWeek == null)
            mFragmentStockWeek = new FragmentStockWeek();
        if (mFragmentStockMonth == null)
            mFragmentStockMonth = new FragmentStockMonth();

        if (mFragments == null)
            mFragments = new Fragment[]{
                    mFragmentStockMinitue,
                    mFragmentStockDay,
                    mFragmentStockWeek,
                    mFragmentStockMonth
            };

        // Titles match mFragments by position, so reordering one array requires reordering the
        // other.
        String[] titles = {
                "分时",
                "日K",
                "周K",
                "月"
        };
        // A limit equal to the page count (4) keeps every chart fragment alive instead of
        // recreating it when the user switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.length);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // The index extra picks the starting tab and defaults to 0, the minute chart; for example,
        // index 2 opens the week chart.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    /**
     * 请求普通内容
     */
    private void visitInternet() {

        HashMap<String, String> params = new HashMap<>();
        params.put("SecurityID", mCode);

        NewsInternetRequest.postSignRequest(getResources().getString(R.string.stock_detail), params, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The response JSON is parsed into a StockDetail and kept in detail. The message
                // below is built only when allGupiao is present and StockInfoActivity's static
                // handler exists. It carries the detail with what set to 1.
                detail = gson.fromJson(response, StockDetail.class);
                if (null != detail.allGupiao && StockInfoActivity.mHandler != null) {
                    Message message = StockInfoActivity.mHandler.obtainMessage();
                    message.obj = detail;
                    message.what = 1;
                }
            }

            @Override
            public String onError(Exception e) {
                return null;
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the flag set in initView, after the superclass has handled the back press.
        SpTools.setBoolean(this, "STOCKFULLSCREEN", false);
    }
}
