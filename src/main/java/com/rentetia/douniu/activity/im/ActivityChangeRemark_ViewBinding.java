/*
 * Looks up each required view of ActivityChangeRemark in a source view, casts it into the
 * activity's fields and attaches debouncing click listeners that forward to the activity's
 * onViewClicked. The back and clear views pass the clicked view, while the confirm view calls the
 * no-argument overload. unbind reverses all of this once: it nulls the fields and detaches the
 * listeners.
 */
package com.rentetia.douniu.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of ActivityChangeRemark. */
public class ActivityChangeRemark_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the guard against a second unbind.
   */
  private ActivityChangeRemark target;

  /**
   * The clickable views are held separately from the target's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View ivBaseBackView;

  private View ivClearView;

  private View tvBaseConfirmView;

  @UiThread
  public ActivityChangeRemark_ViewBinding(ActivityChangeRemark target) {
    // Binds against the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChangeRemark_ViewBinding(final ActivityChangeRemark target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
    target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    tvBaseConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Confirm goes to the parameterless onViewClicked, unlike the other two views.
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.etImRemark = Utils.findRequiredViewAsType(source, R.id.et_im_remark, "field 'etImRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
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
    ActivityChangeRemark target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseConfirm = null;
    target.tvBaseTitle = null;
    target.etImRemark = null;
    target.ivClear = null;

    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvBaseConfirmView.setOnClickListener(null);
    tvBaseConfirmView = null;
  }
}
