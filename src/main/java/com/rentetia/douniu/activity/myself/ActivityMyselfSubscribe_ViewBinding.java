/*
 * Fills ActivityMyselfSubscribe's title, tab bar and pager fields from the given root view, and
 * forwards back-arrow clicks to onViewClicked. unbind clears those fields and the listener, and
 * throws when the binding is already cleared.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.google.android.material.tabs.TabLayout;

/** Binds the views and click handlers of ActivityMyselfSubscribe. */
public class ActivityMyselfSubscribe_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is caught.
   */
  private ActivityMyselfSubscribe target;

  /**
   * Held so unbind can detach the listener set on it.
   */
  private View ivBaseBackView;

  @UiThread
  public ActivityMyselfSubscribe_ViewBinding(ActivityMyselfSubscribe target) {
    // Searches from the decor view, so every bound id must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyselfSubscribe_ViewBinding(final ActivityMyselfSubscribe target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // A missing or wrongly typed tab_layout throws an exception naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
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
    ActivityMyselfSubscribe target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener breaks the link from the view back to the cleared activity.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
