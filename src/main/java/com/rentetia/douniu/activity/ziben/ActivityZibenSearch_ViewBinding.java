/*
 * Connects the search screen's views for ButterKnife. Each id is looked up in the given root view
 * and cast to its field type, and five of them also get debounced click listeners that forward to
 * onViewClicked. The one-argument constructor uses the window's decor view as root. unbind clears
 * every bound field and listener, and throws if it is called a second time.
 */
package com.rentetia.douniu.activity.ziben;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ActivityZibenSearch_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ActivityZibenSearch target;

  /**
   * Clickable views are kept in their own fields so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View ivBaseBackView;
  private View ivBaseQuestionView;
  private View ivResearchCleanView;
  private View llResearchZibentongjianView;
  private View etResearchHintView;

  public ActivityZibenSearch_ViewBinding(ActivityZibenSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityZibenSearch_ViewBinding(final ActivityZibenSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout, so a renamed id surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_question, "field 'ivBaseQuestion' and method 'onViewClicked'");
    target.ivBaseQuestion = Utils.castView(view, R.id.iv_base_question, "field 'ivBaseQuestion'", ImageView.class);
    ivBaseQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_research_clean, "field 'ivResearchCancel' and method 'onViewClicked'");
    target.ivResearchCancel = Utils.castView(view, R.id.iv_research_clean, "field 'ivResearchCancel'", ImageView.class);
    ivResearchCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_research_zibentongjian, "field 'llResearchZibentongjian' and method 'onViewClicked'");
    target.llResearchZibentongjian = Utils.castView(view, R.id.ll_research_zibentongjian, "field 'llResearchZibentongjian'", LinearLayout.class);
    llResearchZibentongjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvZibentongjianResearchResult = Utils.findRequiredViewAsType(source, R.id.rv_zibentongjian_research_result, "field 'rvZibentongjianResearchResult'", PullLoadMoreRecyclerView.class);
    target.llResearch = Utils.findRequiredViewAsType(source, R.id.ll_research, "field 'llResearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_research_hint, "field 'etResearchHint' and method 'onViewClicked'");
    target.etResearchHint = Utils.castView(view, R.id.et_research_hint, "field 'etResearchHint'", EditText.class);
    etResearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llResearchNull = Utils.findRequiredViewAsType(source, R.id.ll_research_null, "field 'llResearchNull'", LinearLayout.class);
    target.llZibentongjianRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_zibentongjian_request_fail, "field 'llZibentongjianRequestFail'", LinearLayout.class);
    target.tvZibenSearchTips = Utils.findRequiredViewAsType(source, R.id.tv_ziben_search_tips, "field 'tvZibenSearchTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityZibenSearch target = this.target;
    // A second unbind fails fast here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.ivBaseQuestion = null;
    target.ivResearchCancel = null;
    target.llResearchZibentongjian = null;
    target.rvZibentongjianResearchResult = null;
    target.llResearch = null;
    target.etResearchHint = null;
    target.llResearchNull = null;
    target.llZibentongjianRequestFail = null;
    target.tvZibenSearchTips = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    ivBaseQuestionView.setOnClickListener(null);
    ivBaseQuestionView = null;
    ivResearchCleanView.setOnClickListener(null);
    ivResearchCleanView = null;
    llResearchZibentongjianView.setOnClickListener(null);
    llResearchZibentongjianView = null;
    etResearchHintView.setOnClickListener(null);
    etResearchHintView = null;
  }
}
