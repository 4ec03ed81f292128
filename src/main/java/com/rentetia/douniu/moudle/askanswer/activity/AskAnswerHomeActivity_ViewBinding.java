/*
 * Finds the tab bar, view pager and back container of AskAnswerHomeActivity and stores them in its
 * fields. No click handlers are attached here, and unbind only clears the fields.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

/**
 * Binds the views of AskAnswerHomeActivity.
 */
public class AskAnswerHomeActivity_ViewBinding implements Unbinder {
  private AskAnswerHomeActivity target;

  @UiThread
  public AskAnswerHomeActivity_ViewBinding(AskAnswerHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskAnswerHomeActivity_ViewBinding(AskAnswerHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskAnswerHomeActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rlBack = null;
  }
}
