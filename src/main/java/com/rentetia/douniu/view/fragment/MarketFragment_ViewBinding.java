/*
 * Looks up the tab strip, the pager and the search icon by id in the inflated view and stores them
 * in the fragment's fields. unbind clears all three fields and can run only once; calling it again
 * throws IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

/**
 * Binds the views of MarketFragment.
 */
public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_market, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_market, "field 'mViewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_market_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivSearch = null;
  }
}
