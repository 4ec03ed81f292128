/*
 * Binds AnalystHomeActivity's title and schedule-button fields. Clicks on the schedule button and
 * on the back icon both go to onViewClicked, which picks the action by view id. The back icon is
 * clickable only and has no field on the activity.
 */
package com.rentetia.douniu.moudle.askanswer.analyst;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of AnalystHomeActivity. */
public class AnalystHomeActivity_ViewBinding implements Unbinder {
  private AnalystHomeActivity target;

  private View tvBaseConfirmView;

  private View ivBaseBackView;

  @UiThread
  public AnalystHomeActivity_ViewBinding(AnalystHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystHomeActivity_ViewBinding(final AnalystHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing-view error names both.
    view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
    target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    tvBaseConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is not stored on the activity; it is kept here only so unbind can detach its
    // listener.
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
    AnalystHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvBaseTitle = null;
    target.tvBaseConfirm = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvBaseConfirmView.setOnClickListener(null);
    tvBaseConfirmView = null;
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
