/*
 * Hosts a tab strip and a pager with two gold-pool pages, short term and mid term. The layout is
 * inflated and bound once and returned on later view creations, and init() fills the page lists
 * and sets the adapter only the first time, so repeated init calls keep the same pages and child
 * fragments.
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
 * 投顾页的金股池：短线金池与中线金池两页
 */
public class GoldPondFragment extends BaseFragment {

    @BindView(R.id.tl_gold_pond)
    TabLayout mTabLayout;
    @BindView(R.id.vp_gold_pond)
    ViewPager mViewPager;

    private View view;
    private BarItemAdapter mAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gold_pond, null);
            ButterKnife.bind(this, view);
        }
        // Detached from a previous container because a view can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        if (listFragment.size() == 0) {
            listFragment.add(new FragmentAdvisorAllGoldShort());
            listFragment.add(new FragmentAdvisorAllGoldMiddle());
            listTitle.add("短线");
            listTitle.add("中线");
        }
        if (mAdapter == null) {
            // The child fragment manager ties the pages' lifecycle to this fragment, and
            // setupWithViewPager builds the tabs from the adapter's page titles.
            mAdapter = new BarItemAdapter(getChildFragmentManager(), listFragment, listTitle);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }
}
