package com.rentetia.douniu.adapter.viewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter behind a tab bar: page i shows fragment i under title i. The two lists are the
 * caller's own and must be of the same length and order.
 */
public class BarItemAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> list_fragment;
    private final List<String> list_title;

    public BarItemAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        // The one-argument form keeps the setUserVisibleHint calls that the pages react to.
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment == null ? 0 : list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}
