/*
 * Binds ActivityMyRewatchList to its layout. Ten views are set into the activity's fields, and
 * five views get debounced click listeners that all call the activity's onViewClicked. Four of the
 * clickable views are also fields, while the back arrow iv_base_back is clickable only. Each
 * clickable view is kept in a private field here so unbind can remove its listener; unbind also
 * nulls the activity's ten fields and throws if it runs twice.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds the views and click handlers of ActivityMyRewatchList. */
public class ActivityMyRewatchList_ViewBinding implements Unbinder {
  private ActivityMyRewatchList target;

  /**
   * One slot for each clickable view, held only so unbind can detach its listener.
   */
  private View ivBaseEditView;

  private View tvBaseConfirmView;

  private View tvDeleteView;

  private View myFeedbackMessageView;

  private View ivBaseBackView;

  @UiThread
  public ActivityMyRewatchList_ViewBinding(ActivityMyRewatchList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyRewatchList_ViewBinding(final ActivityMyRewatchList target, View source) {
    this.target = target;

    View view;
    // ivEdit is bound to iv_base_edit. The field name and the id differ, so search by id when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.iv_base_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_base_edit, "field 'ivEdit'", ImageView.class);
    ivBaseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMenu comes from my_feedback_message, and it is both a field and clickable.
    view = Utils.findRequiredView(source, R.id.my_feedback_message, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.my_feedback_message, "field 'ivMenu'", ImageView.class);
    myFeedbackMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
    target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    tvBaseConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_base_backto is bound as a field without a listener. The separate iv_base_back below gets
    // a click listener but no field.
    target.ivBaseBackto = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_base_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prv, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tvHistoryText'", TextView.class);
    target.ivKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'ivKong'", ImageView.class);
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
    // Throws on a second call because target is already null. The five listener views are detached
    // after the activity's fields have been cleared.
    ActivityMyRewatchList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.ivMenu = null;
    target.tvBaseTitle = null;
    target.tvBaseConfirm = null;
    target.ivBaseBackto = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.tvDelete = null;
    target.tvHistoryText = null;
    target.ivKong = null;

    ivBaseEditView.setOnClickListener(null);
    ivBaseEditView = null;
    tvBaseConfirmView.setOnClickListener(null);
    tvBaseConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    myFeedbackMessageView.setOnClickListener(null);
    myFeedbackMessageView = null;
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
