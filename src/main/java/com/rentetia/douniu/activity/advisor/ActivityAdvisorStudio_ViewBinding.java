/*
 * Connects the advisor studio activity to its layout: the constructor looks up every view by id,
 * casts it and stores it in the activity's fields. Three of those views, the guanzhu icon, the
 * back icon and the subscription icon, also get click listeners that all call the activity's
 * onViewClicked. unbind() reverses this by clearing each field and detaching the three listeners,
 * and it may run only once per binding.
 */
package com.rentetia.douniu.activity.advisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class ActivityAdvisorStudio_ViewBinding implements Unbinder {
  private ActivityAdvisorStudio target;

  /**
   * The three clickable views are kept here, besides in the activity's fields, so unbind() can
   * still reach them after it has nulled those fields and remove their listeners.
   */
  private View viewGuanzhu;

  private View viewStudioBack;

  private View viewStudioSubscription;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole activity
   * window.
   */
  @UiThread
  public ActivityAdvisorStudio_ViewBinding(ActivityAdvisorStudio target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class fails at once with an
   * exception that names the field.
   */
  @UiThread
  public ActivityAdvisorStudio_ViewBinding(ActivityAdvisorStudio target, View source) {
    this.target = target;

    View view;
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tabStudio = Utils.findRequiredViewAsType(source, R.id.tab_studio, "field 'tabStudio'", TabLayout.class);
    target.vpStudio = Utils.findRequiredViewAsType(source, R.id.vp_studio, "field 'vpStudio'", ViewPager.class);
    target.nsStudio = Utils.findRequiredViewAsType(source, R.id.ns_studio, "field 'nsStudio'", NestedScrollingParentLinearLayoutImp.class);
    target.rlStudioTitle = Utils.findRequiredViewAsType(source, R.id.rl_studio_title, "field 'rlStudioTitle'", RelativeLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.iv_advisor_home_img, "field 'mView'", ImageView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_advisor_home_count, "field 'mCount'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.tv_advisor_home_introduce, "field 'introduce'", TextView.class);
    // The view is found and cast in two steps because the uncast View is also needed: it goes into
    // viewGuanzhu and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_advisor_home_guanzhu, "field 'guanzhu' and method 'onViewClicked'");
    target.guanzhu = Utils.castView(view, R.id.iv_advisor_home_guanzhu, "field 'guanzhu'", ImageView.class);
    viewGuanzhu = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which has to tell the views apart by the view
        // it is given.
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.ivAdvisorGrade = Utils.findRequiredViewAsType(source, R.id.iv_advisor_grade, "field 'ivAdvisorGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_studio_back, "field 'ivStudioBack' and method 'onViewClicked'");
    target.ivStudioBack = Utils.castView(view, R.id.iv_studio_back, "field 'ivStudioBack'", ImageView.class);
    viewStudioBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudioTitleHeadicon = Utils.findRequiredViewAsType(source, R.id.iv_studio_title_headicon, "field 'ivStudioTitleHeadicon'", ImageView.class);
    target.tvStudioTitleShouxiname = Utils.findRequiredViewAsType(source, R.id.tv_studio_title_shouxiname, "field 'tvStudioTitleShouxiname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_studio_title_subscription, "field 'ivStudioTitleSubscription' and method 'onViewClicked'");
    target.ivStudioTitleSubscription = Utils.castView(view, R.id.iv_studio_title_subscription, "field 'ivStudioTitleSubscription'", ImageView.class);
    viewStudioSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_advisor_home_name, "field 'name'", TextView.class);
    target.ivAdvisorType = Utils.findRequiredViewAsType(source, R.id.iv_advisor_type, "field 'ivAdvisorType'", ImageView.class);
    target.rlTitleHide = Utils.findRequiredViewAsType(source, R.id.rl_title_hide, "field 'rlTitleHide'", RelativeLayout.class);
    target.rlTitleShow = Utils.findRequiredViewAsType(source, R.id.rl_title_show, "field 'rlTitleShow'", RelativeLayout.class);
    // The status bar view is bound as a plain View because no cast is requested.
    target.vStudioStatusbar = Utils.findRequiredView(source, R.id.v_studio_statusbar, "field 'vStudioStatusbar'");
  }

  @Override
  public void unbind() {
    ActivityAdvisorStudio target = this.target;
    // A second unbind() on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the activity reachable.
    this.target = null;

    target.rlTopLayout = null;
    target.tabStudio = null;
    target.vpStudio = null;
    target.nsStudio = null;
    target.rlStudioTitle = null;
    target.mView = null;
    target.mCount = null;
    target.introduce = null;
    target.guanzhu = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ivAdvisorGrade = null;
    target.ivStudioBack = null;
    target.ivStudioTitleHeadicon = null;
    target.tvStudioTitleShouxiname = null;
    target.ivStudioTitleSubscription = null;
    target.name = null;
    target.ivAdvisorType = null;
    target.rlTitleHide = null;
    target.rlTitleShow = null;
    target.vStudioStatusbar = null;

    // Detaching the listeners matters because each anonymous listener holds the activity through
    // target.
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewStudioBack.setOnClickListener(null);
    viewStudioBack = null;
    viewStudioSubscription.setOnClickListener(null);
    viewStudioSubscription = null;
  }
}
