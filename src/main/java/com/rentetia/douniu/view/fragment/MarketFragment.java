/*
 * Shows two child fragments as tabbed pages with a search icon that opens HomeSearchActivity. The
 * view, page list and adapter are built once and reused when the fragment's view is created again.
 * On each resume, the fragment reads the static page index set through HomeActivity, jumps to that
 * page if it is in range and then resets the index to -1, so a request is applied only once.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.HomeSearchActivity;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部第四个标签“行情”：行情、自选两页，右上角搜索股票。HomeActivity.setIndex 选中的页在 onResume 时切换过去。
 */
public class MarketFragment extends BaseFragment {
    /**
     * Used only as a prefix in the onResume log line.
     */
    private static final String TAG = "MarketFragment";

    @BindView(R.id.tl_fragment_market)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment_market)
    ViewPager mViewPager;
    @BindView(R.id.iv_market_search)
    ImageView ivSearch;

    private View view;
    private BarItemAdapter mAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_market, null);
            ButterKnife.bind(this, view);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        // The guard keeps a repeated init from adding duplicate pages.
        if (listFragment.size() == 0) {
            // 页序即 HomeActivity.setIndex 的下标：0 行情，1 自选
            listFragment.add(new FragmentMarketMarket());
            listFragment.add(new FragmentMarketSelect());
            listTitle.add("行情");
            listTitle.add("自选");
        }
        if (mAdapter == null) {
            // The child fragment manager makes the pages belong to this fragment.
            mAdapter = new BarItemAdapter(getChildFragmentManager(), listFragment, listTitle);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The listener is set on the bound icon, so the fields must already be bound when
        // initListener runs.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换到HomeActivity指定的页，之后清除该索引
        int newIndex = HomeActivity.getIndex();
        LogUtils.e(TAG + "----onResume----index=" + newIndex);
        // Index 1 selects 自选; -1 or 2 is ignored, and so is any index while the page list is still
        // empty.
        if (newIndex >= 0 && newIndex < listFragment.size()) {
            // Passing false switches without the scroll animation.
            mViewPager.setCurrentItem(newIndex, false);
        }
        // The index is reset even when it was out of range, so a stale value is never applied on a
        // later resume.
        HomeActivity.setIndex(-1);
    }
}
