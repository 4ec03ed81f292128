package com.rentetia.douniu.adapter.viewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the adviser tab (strategies, live shows, college, gold pools). Fragment i is shown
 * under title i; the fragments are kept once created.
 */
public class AdviserPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> listFragment;
    private final List<String> listTitle;

    public AdviserPagerAdapter(FragmentManager fm, List<Fragment> listFragment, List<String> listTitle) {
        // The one-argument form keeps the setUserVisibleHint calls that the pages react to.
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment == null ? 0 : listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }
}
