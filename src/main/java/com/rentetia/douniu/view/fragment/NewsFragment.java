/*
 * Shows three child fragments as tabbed pages, built once and kept when the fragment's view is
 * created again. initViewOnCreateView inflates and binds only on its first call and detaches the
 * reused view from any old parent. On each resume, the static index set through HomeActivity picks
 * the page when it is in range and is then reset to -1, so a request is applied only once.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部第二个标签“资讯”：头条、快讯、公告三页。HomeActivity.setIndex 选中的页在 onResume 时切换过去。
 */
public class NewsFragment extends BaseFragment {
    /**
     * Used only as a prefix in the onResume log line.
     */
    private static final String TAG = "NewsFragment";

    @BindView(R.id.tl_fragment_news)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment_news)
    ViewPager mViewPager;

    private View view;
    private BarItemAdapter mAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_news, null);
            ButterKnife.bind(this, view);
        }
        // A view can have only one parent, so the kept view is detached before it is returned
        // again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        // The guard keeps repeated init calls from adding the pages twice; titles are matched to
        // pages by index.
        if (listFragment.size() == 0) {
            // 页序即 HomeActivity.setIndex 的下标：0 头条，1 快讯，2 公告
            listFragment.add(new FragmentNewTouTiao());
            listFragment.add(new FragmentNewExpress());
            listFragment.add(new FragmentNewNotice());
            listTitle.add("头条");
            listTitle.add("快讯");
            listTitle.add("公告");
        }
        if (mAdapter == null) {
            // The child fragment manager makes the pages belong to this fragment; the adapter is
            // made once and stays attached.
            mAdapter = new BarItemAdapter(getChildFragmentManager(), listFragment, listTitle);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换到HomeActivity指定的页，之后清除该索引
        int newIndex = HomeActivity.getIndex();
        LogUtils.e(TAG + "----onResume----index=" + newIndex);
        // With three pages, index 2 opens 公告, while -1 or 3 leaves the current page; before init
        // the list is empty and any index is ignored.
        if (newIndex >= 0 && newIndex < listFragment.size()) {
            mViewPager.setCurrentItem(newIndex, false);
        }
        // The index is reset even when unused, so an old request cannot switch pages on a later
        // resume.
        HomeActivity.setIndex(-1);
    }
}
