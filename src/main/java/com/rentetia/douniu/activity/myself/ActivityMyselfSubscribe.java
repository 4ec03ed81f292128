/*
 * Shows the user's subscriptions in a six-tab pager, one fragment per kind. onCreate adds the
 * fragments in the order of mTitles and sets the pager adapter. It then makes the tab bar
 * scrollable so six titles fit, and links it to the pager. The back arrow finishes the screen.
 */
package com.rentetia.douniu.activity.myself;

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
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeNiuCeLue;
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeNiuRenKe;
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeShop;
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeStock;
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeZhima;
import com.rentetia.douniu.view.fragment.FragmentMyselfSubscribeZiben;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订阅: one tab per kind of subscription (strategies, courses, shop goods, community combos,
 * research reports, capital price). Each tab's fragment loads its own list. Callers check the
 * login first.
 */
public class ActivityMyselfSubscribe extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Fragment i is shown under mTitles[i], so the two lists must keep the same order and length.
     */
    private final List<Fragment> mFragList = new ArrayList<>();
    /**
     * Fixed-size list: changing the tabs means editing it together with the fragments added in
     * onCreate.
     */
    private final List<String> mTitles = Arrays.asList("牛视点", "牛人课", "商城", "股圈", "知马研报", "资本通鉴");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_subscribe);
        tvBaseTitle.setText("我的订阅");

        mFragList.add(new FragmentMyselfSubscribeNiuCeLue());
        mFragList.add(new FragmentMyselfSubscribeNiuRenKe());
        mFragList.add(new FragmentMyselfSubscribeShop());
        mFragList.add(new FragmentMyselfSubscribeStock());
        mFragList.add(new FragmentMyselfSubscribeZhima());
        mFragList.add(new FragmentMyselfSubscribeZiben());
        viewPager.setAdapter(new BarItemAdapter(getSupportFragmentManager(), mFragList, mTitles));
        // Scrollable mode lets the six tabs keep their own width instead of being squeezed into
        // the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Linking after the adapter is set makes the tabs use its titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked(View view) {
        finish();
    }
}
