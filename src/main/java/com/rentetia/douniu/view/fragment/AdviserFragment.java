/*
 * Hosts four advisor-section pages in a ViewPager with a linked TabLayout, and sends an analytics
 * event when the user moves to one of the first three pages. The inflated view is cached and
 * reused when the fragment's view is created again. initDataOnResume builds the child fragments,
 * titles and adapter only once, guarded by null and empty checks, so later resumes skip the setup.
 * onResume jumps to a page index stored on HomeActivity and then resets that index to -1.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.adapter.viewPager.AdviserPagerAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.utils.TablayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示投顾信息
 */
public class AdviserFragment extends BaseFragment {
    private static final String TAG = "AdvisorFragment";
    @BindView(R.id.tl_fragment_advisor)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_fragment_advisor)
    public ViewPager mViewPager;

    private View view;
    private FragmentPagerAdapter mAdapter;
    private BullViewFragment mNiuCeLue;         //牛策略
    private LivingShowFragment mFragmentLiveShow;    //直播秀
    private CollegeFragment mFragmentClass;        //斗牛学院
    private GoldPondFragment mFragmentGoldPool;     //金池
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    // Both the tab and page listeners fire for one change; the event is sent only once per position.
    private int mLastEventPosition = -1;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Logs the name of the running lifecycle method, read from the current stack trace.
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor, null);
            ButterKnife.bind(this, view);
        }

        // A view can have only one parent. If the cached view is still attached to its old
        // container it must be removed first; otherwise adding it again when it is returned would
        // fail.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());

        if (mNiuCeLue == null) {
            mNiuCeLue = new BullViewFragment();
        }

        if (mFragmentLiveShow == null) {
            mFragmentLiveShow = new LivingShowFragment();
        }

        if (mFragmentClass == null) {
            mFragmentClass = new CollegeFragment();
        }

        if (mFragmentGoldPool == null) {
            mFragmentGoldPool = new GoldPondFragment();
        }

        // Filled only while empty, so repeated resumes do not add the four fragments again. This
        // order fixes the tab positions that the analytics switch below relies on.
        if (listFragment.size() == 0) {
            listFragment.add(mNiuCeLue);
            listFragment.add(mFragmentLiveShow);
            listFragment.add(mFragmentClass);
            listFragment.add(mFragmentGoldPool);
        }

        // Titles come from the advisor_home_item_titles string array and are copied in only once.
        if (listTitle.size() == 0) {
            String[] arrs = ResourceUtil.getResource().getStringArray(R.array.advisor_home_item_titles);
            for (int i = 0; i < arrs.length; i++) {
                listTitle.add(arrs[i]);
            }
        }

        // A null adapter marks the first setup. Everything below, including the listeners, is
        // registered once, so duplicate listeners do not pile up across resumes.
        if (mAdapter == null) {
            mAdapter = new AdviserPagerAdapter(getChildFragmentManager(), listFragment, listTitle);
            AdviserPagerAdapter adapter = (AdviserPagerAdapter) mAdapter;
            mViewPager.setAdapter(adapter);

            mTabLayout.setupWithViewPager(mViewPager);
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            // Tab 0 is selected before the listener is added, so this first selection sends no
            // event and mLastEventPosition stays -1.
            tab.select();
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Whichever of the tab and page callbacks fires first for a position sends the
                    // event and records the position; the other sees the same position and
                    // returns. Example: swiping to page 1 sets mLastEventPosition to 1, so the tab
                    // callback for position 1 then does nothing.
                    if (tab.getPosition() == mLastEventPosition) {
                        return;
                    }
                    mLastEventPosition = tab.getPosition();
                    // Only positions 0 to 2 have an event; position 3, the gold pool page, sends
                    // none.
                    switch (tab.getPosition()) {
                        case 0:
                            MobclickAgent.onEvent(getContext(), "niucelve_list", "牛视点列表页点击"); //有参
                            break;
                        case 1:
                            MobclickAgent.onEvent(getContext(), "zhiboxiu_list", "直播秀列表点击"); //有参
                            break;
                        case 2:
                            MobclickAgent.onEvent(getContext(), "college_list_cell", "斗牛学院列表点击"); //有参
                            break;
                    }
                }


                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Posted to the view's queue, so it runs after this setup returns rather than during
            // it.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TablayoutUtil.setIndicator(mTabLayout, UnitTurnUtil.px2dip(ContextUtil.getContext(), 22.0F), UnitTurnUtil.px2dip(ContextUtil.getContext(), 22.0F));
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {


                }

                @Override
                public void onPageSelected(int i) {
                    // Same duplicate check as the tab listener; its branches send the same events
                    // as that switch.
                    if (i == mLastEventPosition) {
                        return;
                    }
                    mLastEventPosition = i;
                    if (i == 0) {
                        MobclickAgent.onEvent(getContext(), "niucelve_list", "牛视点列表页点击"); //有参
                    } else if (i == 1) {
                        MobclickAgent.onEvent(getContext(), "zhiboxiu_list", "直播秀列表点击"); //有参
                    } else if (i == 2) {
                        MobclickAgent.onEvent(getContext(), "college_list_cell", "斗牛学院列表点击"); //有参
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //切换到HomeActivity指定的页，之后清除该索引
        int newIndex = HomeActivity.getIndex();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName() + "----index=" + newIndex);
        // -1 means no jump is pending. After jumping, the index is reset so later resumes keep
        // whatever page the user is on.
        if (newIndex != -1) {
            // A smooth switch to a different page fires onPageSelected, which can send that page's
            // analytics event.
            mViewPager.setCurrentItem(newIndex, true);
            HomeActivity.setIndex(-1);
        }
    }
}
