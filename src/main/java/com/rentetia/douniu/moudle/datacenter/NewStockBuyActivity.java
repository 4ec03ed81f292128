/*
 * onCreate sets the layout and title, builds the three page fragments, hands them with the titles
 * to a BarItemAdapter and links the tabs to the pager; the back icon's handler closes the screen.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.moudle.datacenter.fragment.NewStockBuyFragment;
import com.rentetia.douniu.moudle.datacenter.fragment.OnMarketShowFragment;
import com.rentetia.douniu.moudle.datacenter.fragment.WaitOnMarketFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 新股申购: the subscription calendar, the shares waiting to list and how listed new shares
 * have done, one tab each. Opened from the data center's module m1033.
 */
public class NewStockBuyActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private final List<Fragment> mFragList = new ArrayList<>();
    /**
     * Titles pair with mFragList by index, so this order must match the add calls in onCreate.
     */
    private final List<String> mTitles = Arrays.asList("新股申购", "待上市", "上市表现");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_buy);
        // Used right after setContentView, so the annotated views must be bound by the time it
        // returns.
        tvBaseTitle.setText("新股申购");

        mFragList.add(new NewStockBuyFragment());
        mFragList.add(new WaitOnMarketFragment());
        mFragList.add(new OnMarketShowFragment());
        viewPager.setAdapter(new BarItemAdapter(getSupportFragmentManager(), mFragList, mTitles));
        // A limit equal to the page count, 3 here, keeps all three fragments alive while swiping.
        viewPager.setOffscreenPageLimit(mFragList.size());
        // Tabs are filled from the pager's adapter, so this comes after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked(View view) {
        finish();
    }
}
