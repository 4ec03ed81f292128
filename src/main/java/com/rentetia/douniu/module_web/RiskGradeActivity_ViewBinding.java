/*
 * Wires RiskGradeActivity to its layout on top of CommonActivity_ViewBinding. The parent binds its
 * own views first. This binding then sets the title and web view fields and sends clicks on back,
 * cancel and confirm to the activity's onClick, which tells them apart by view. unbind clears this
 * level and then hands over to the parent.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of RiskGradeActivity. */
public class RiskGradeActivity_ViewBinding extends CommonActivity_ViewBinding {
  private RiskGradeActivity target;

  private View ivBaseBackView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public RiskGradeActivity_ViewBinding(RiskGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskGradeActivity_ViewBinding(final RiskGradeActivity target, View source) {
    // The parent constructor runs first, so its fields are set before these ones.
    super(target, source);

    this.target = target;

    // The three clickable views get no field on the activity. They are kept here only so unbind
    // can detach their listeners.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onClick'");
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiskGradeActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Parent cleanup comes last, after this level's fields and listeners are released.
    super.unbind();
  }
}
