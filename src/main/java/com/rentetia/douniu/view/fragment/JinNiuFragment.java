/*
 * Shows two child fragments as swipeable pages under a tab strip, and keeps one inflated view and
 * one adapter for the life of the fragment object. initViewOnCreateView inflates and binds only on
 * its first call and hands back the same view afterwards. init fills the page and title lists once
 * and builds the adapter once, so the bound ViewPager must exist before init runs.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录的金牛页：待支付与已完成两页订单
 */
public class JinNiuFragment extends BaseFragment {

    @BindView(R.id.tl_jinniu)
    TabLayout mTabLayout;
    @BindView(R.id.vp_jinniu)
    ViewPager mViewPager;

    private View view;
    private BarItemAdapter mAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_jinniu, null);
            ButterKnife.bind(this, view);
        }
        // A view can have only one parent, so the reused view is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        // The guard keeps repeated init calls from adding the same pages twice; titles are matched
        // to pages by index.
        if (listFragment.size() == 0) {
            listFragment.add(new FragmentMyselfConsumeWait());
            listFragment.add(new FragmentMyselfConsumeDone());
            listTitle.add("待支付");
            listTitle.add("已完成");
        }
        if (mAdapter == null) {
            // The child fragment manager makes the pages belong to this fragment rather than to
            // the activity.
            mAdapter = new BarItemAdapter(getChildFragmentManager(), listFragment, listTitle);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }
}
