/*
 * Looks up the tab strip and the pager by id in the inflated view and stores them in the
 * fragment's fields. unbind clears those fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

/**
 * Binds the views of JinNiuFragment.
 */
public class JinNiuFragment_ViewBinding implements Unbinder {
  private JinNiuFragment target;

  public JinNiuFragment_ViewBinding(JinNiuFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_jinniu, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_jinniu, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JinNiuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
