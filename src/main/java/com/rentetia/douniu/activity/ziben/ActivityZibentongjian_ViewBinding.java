/*
 * Connects an activity's view fields to the views with matching ids under a root view, and routes
 * clicks on four of those views to the activity's single onViewClicked handler. The constructor
 * does all lookups, casts and listener setup at once. unbind reverses this by nulling every field
 * and detaching each listener, and it may run only once per instance. The four stored view
 * references exist only so unbind can reach the listeners again.
 */
package com.rentetia.douniu.activity.ziben;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class ActivityZibentongjian_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityZibentongjian target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View ivBaseBackView;

  private View ivBaseQuestionView;

  private View llResearchZibentongjianMainView;

  private View etResearchHintMainView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the required lookups below fail.
   */
  public ActivityZibentongjian_ViewBinding(ActivityZibentongjian target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityZibentongjian_ViewBinding(final ActivityZibentongjian target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so a layout type change surfaces here
    // at bind time.
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    // The debouncing listener swallows clicks that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, which receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(v);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and the type check
    // in a single call.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_question, "field 'ivBaseQuestion' and method 'onViewClicked'");
    target.ivBaseQuestion = Utils.castView(view, R.id.iv_base_question, "field 'ivBaseQuestion'", ImageView.class);
    ivBaseQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flZibentongjianHot = Utils.findRequiredViewAsType(source, R.id.fl_zibentongjian_hot, "field 'flZibentongjianHot'", FlexboxLayout.class);
    target.tvZibentongjianItemHot = Utils.findRequiredViewAsType(source, R.id.tv_zibentongjian_item_hot, "field 'tvZibentongjianItemHot'", TextView.class);
    target.tvZibentongjianItemFree = Utils.findRequiredViewAsType(source, R.id.tv_zibentongjian_item_free, "field 'tvZibentongjianItemFree'", TextView.class);
    target.tvZibentongjianItemCharge = Utils.findRequiredViewAsType(source, R.id.tv_zibentongjian_item_charge, "field 'tvZibentongjianItemCharge'", TextView.class);
    target.tvZibentongjianItemChargeTips = Utils.findRequiredViewAsType(source, R.id.tv_zibentongjian_item_charge_tips, "field 'tvZibentongjianItemChargeTips'", TextView.class);
    target.srlZibentongjianMain = Utils.findRequiredViewAsType(source, R.id.srl_zibentongjian_main, "field 'srlZibentongjianMain'", SmartRefreshLayout.class);
    target.llZibentongjianRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_zibentongjian_request_fail, "field 'llZibentongjianRequestFail'", LinearLayout.class);
    // Binds the search row by the same find, cast, store and listen steps as the back and question
    // icons.
    view = Utils.findRequiredView(source, R.id.ll_research_zibentongjian_main, "field 'llResearchZibentongjianMain' and method 'onViewClicked'");
    target.llResearchZibentongjianMain = Utils.castView(view, R.id.ll_research_zibentongjian_main, "field 'llResearchZibentongjianMain'", LinearLayout.class);
    llResearchZibentongjianMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field also gets a click listener, so tapping it reaches onViewClicked like the
    // other three clickable views.
    view = Utils.findRequiredView(source, R.id.et_research_hint_main, "field 'etResearchHintMain' and method 'onViewClicked'");
    target.etResearchHintMain = Utils.castView(view, R.id.et_research_hint_main, "field 'etResearchHintMain'", EditText.class);
    etResearchHintMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbered title, container and icon views are bound in three parallel sets, each by its
    // own id.
    target.tvZibenFreeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_ziben_free_title1, "field 'tvZibenFreeTitle1'", TextView.class);
    target.tvZibenFreeTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_ziben_free_title2, "field 'tvZibenFreeTitle2'", TextView.class);
    target.tvZibenFreeTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_ziben_free_title3, "field 'tvZibenFreeTitle3'", TextView.class);
    target.rlZibenFree1 = Utils.findRequiredViewAsType(source, R.id.rl_ziben_free1, "field 'rlZibenFree1'", RelativeLayout.class);
    target.rlZibenFree2 = Utils.findRequiredViewAsType(source, R.id.rl_ziben_free2, "field 'rlZibenFree2'", RelativeLayout.class);
    target.rlZibenFree3 = Utils.findRequiredViewAsType(source, R.id.rl_ziben_free3, "field 'rlZibenFree3'", RelativeLayout.class);
    target.ivZibenFreeLook1 = Utils.findRequiredViewAsType(source, R.id.iv_ziben_free_look1, "field 'ivZibenFreeLook1'", ImageView.class);
    target.ivZibenFreeLook2 = Utils.findRequiredViewAsType(source, R.id.iv_ziben_free_look2, "field 'ivZibenFreeLook2'", ImageView.class);
    target.ivZibenFreeLook3 = Utils.findRequiredViewAsType(source, R.id.iv_ziben_free_look3, "field 'ivZibenFreeLook3'", ImageView.class);
    target.llZibentongjianIndustry = Utils.findRequiredViewAsType(source, R.id.ll_zibentongjian_industry, "field 'llZibentongjianIndustry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityZibentongjian target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes the guard above hold even if a later step
    // throws.
    this.target = null;

    // Nulling each field stops the activity from keeping views reachable after unbind; any later
    // use of these fields in the activity will see null.
    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.ivBaseQuestion = null;
    target.flZibentongjianHot = null;
    target.tvZibentongjianItemHot = null;
    target.tvZibentongjianItemFree = null;
    target.tvZibentongjianItemCharge = null;
    target.tvZibentongjianItemChargeTips = null;
    target.srlZibentongjianMain = null;
    target.llZibentongjianRequestFail = null;
    target.llResearchZibentongjianMain = null;
    target.etResearchHintMain = null;
    target.tvZibenFreeTitle1 = null;
    target.tvZibenFreeTitle2 = null;
    target.tvZibenFreeTitle3 = null;
    target.rlZibenFree1 = null;
    target.rlZibenFree2 = null;
    target.rlZibenFree3 = null;
    target.ivZibenFreeLook1 = null;
    target.ivZibenFreeLook2 = null;
    target.ivZibenFreeLook3 = null;
    target.llZibentongjianIndustry = null;

    // Each anonymous listener captures target, so removing it lets the view drop its reference to
    // the activity.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    ivBaseQuestionView.setOnClickListener(null);
    ivBaseQuestionView = null;
    llResearchZibentongjianMainView.setOnClickListener(null);
    llResearchZibentongjianMainView = null;
    etResearchHintMainView.setOnClickListener(null);
    etResearchHintMainView = null;
  }
}
