/*
 * Shows the user's gold pools in a two-tab pager, a short-term fragment and a mid-term fragment,
 * with titles from mTitles in the same order. onCreate sets the layout and title, fills the
 * fragment list, gives it to the pager adapter, and then links the tab bar to the pager. The back
 * arrow finishes the screen.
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
import com.rentetia.douniu.view.fragment.FragmentMyselfAllGoldMiddle;
import com.rentetia.douniu.view.fragment.FragmentMyselfAllGoldShort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的金股池: the user's own gold pools, short-term (djfType 0) and mid-term (djfType 1) on two
 * tabs. Callers check the login first.
 */
public class ActivityMyselfGoldPond extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Fragment i is shown under title i of mTitles, so both lists must keep the same order and
     * length.
     */
    private final List<Fragment> mFragList = new ArrayList<>();
    /**
     * Fixed-size list: adding to it throws UnsupportedOperationException.
     */
    private final List<String> mTitles = Arrays.asList("短线", "中线");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_gold_pond);
        tvBaseTitle.setText("我的金股池");

        mFragList.add(new FragmentMyselfAllGoldShort());
        mFragList.add(new FragmentMyselfAllGoldMiddle());
        viewPager.setAdapter(new BarItemAdapter(getSupportFragmentManager(), mFragList, mTitles));
        // Called after the adapter is set, so the tabs take their titles from it.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked(View view) {
        finish();
    }
}
