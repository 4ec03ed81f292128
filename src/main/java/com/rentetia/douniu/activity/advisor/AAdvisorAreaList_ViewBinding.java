/*
 * Binds AAdvisorAreaList's title, tab strip and pager by id, and routes taps on the title and back
 * button to onViewClicked through DebouncingOnClickListener. ButterKnife's findRequired helpers
 * fail at bind time if an id is missing from the layout. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.rentetia.douniu.activity.advisor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class AAdvisorAreaList_ViewBinding implements Unbinder {
  private AAdvisorAreaList target;

  private View tvBaseTitleView;
  private View backtoView;

  @UiThread
  public AAdvisorAreaList_ViewBinding(AAdvisorAreaList target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AAdvisorAreaList_ViewBinding(final AAdvisorAreaList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle' and method 'onViewClicked'");
    target.tvBaseTitle = Utils.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // Kept, like backtoView, so unbind can detach the listener.
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_advisor_home, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_advisor_home, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "method 'onViewClicked'");
    backtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AAdvisorAreaList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    backtoView.setOnClickListener(null);
    backtoView = null;
  }
}
