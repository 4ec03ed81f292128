/*
 * Looks up the five views of an ActivityUserAuthentication by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root view passed in.
 * unbind works once per binding: a second call throws because target is already null.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

/** Binds the views of ActivityUserAuthentication. */
public class ActivityUserAuthentication_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks this binding as spent.
   */
  private ActivityUserAuthentication target;

  @UiThread
  public ActivityUserAuthentication_ViewBinding(ActivityUserAuthentication target) {
    // The decor view holds the whole window content, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserAuthentication_ViewBinding(ActivityUserAuthentication target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is absent or the view has another type, so a
    // layout change fails here at bind time and not later as a NullPointerException.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tlUser = Utils.findRequiredViewAsType(source, R.id.tl_user, "field 'tlUser'", TabLayout.class);
    // The layout must declare this pager as NoSlidingViewPager, not a plain ViewPager, or the type
    // check fails.
    target.vpUser = Utils.findRequiredViewAsType(source, R.id.vp_user, "field 'vpUser'", NoSlidingViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.tlUser = null;
    target.vpUser = null;
    target.llTab = null;
  }
}
