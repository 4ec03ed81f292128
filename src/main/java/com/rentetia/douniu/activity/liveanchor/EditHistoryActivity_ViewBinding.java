/*
 * Connects an EditHistoryActivity to its layout: the constructor looks up six views by resource id
 * and stores them in the activity's fields, then attaches click handlers to three more views that
 * all forward to the activity's onViewClicked(View). The three clickable views are kept only in
 * private fields, so that unbind() can remove their listeners later. unbind() may run once, and it
 * clears both the activity fields and the listener links.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

public class EditHistoryActivity_ViewBinding implements Unbinder {
  private EditHistoryActivity target;

  private View viewBaseBack;

  private View viewEditHistory;

  private View viewConfirmHistory;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view;
   * otherwise every required lookup fails.
   */
  public EditHistoryActivity_ViewBinding(EditHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditHistoryActivity_ViewBinding(final EditHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted field name appears in the exception message.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivEditHistory = Utils.findRequiredViewAsType(source, R.id.iv_edit_history, "field 'ivEditHistory'", ImageView.class);
    target.etEditHistory = Utils.findRequiredViewAsType(source, R.id.et_edit_history, "field 'etEditHistory'", EditText.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_edit_history_btn, "field 'tvButton'", TextView.class);
    target.jcEditHistory = Utils.findRequiredViewAsType(source, R.id.jc_edit_history, "field 'jcEditHistory'", BaseAliPlayerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    viewBaseBack = view;
    // The debouncing listener passes on one click and ignores further clicks until it re-enables
    // itself on the main thread, so one tap calls onViewClicked once; the handler must tell the
    // three views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_history, "method 'onViewClicked'");
    viewEditHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_history, "method 'onViewClicked'");
    viewConfirmHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditHistoryActivity target = this.target;
    // Setting target to null before anything else is what makes a second unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.ivEditHistory = null;
    target.etEditHistory = null;
    target.tvButton = null;
    target.jcEditHistory = null;
    target.tvDescribe = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured target.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewEditHistory.setOnClickListener(null);
    viewEditHistory = null;
    viewConfirmHistory.setOnClickListener(null);
    viewConfirmHistory = null;
  }
}
