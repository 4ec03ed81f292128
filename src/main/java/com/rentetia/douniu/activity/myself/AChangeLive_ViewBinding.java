/*
 * Connects AChangeLive to its layout. The constructor looks up four views into the activity's
 * fields and attaches debounced click listeners to three other views, all forwarding to the
 * activity's onViewClicked. unbind reverses both steps. The three clickable views are held here
 * only so unbind can detach their listeners.
 */
package com.rentetia.douniu.activity.myself;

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

/** Binds the views and click handlers of AChangeLive. */
public class AChangeLive_ViewBinding implements Unbinder {
  private AChangeLive target;

  private View ivBaseBackView;

  private View llChangeUploadView;

  private View tvChangeLiveView;

  @UiThread
  public AChangeLive_ViewBinding(AChangeLive target) {
    // Uses the window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AChangeLive_ViewBinding(final AChangeLive target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has a different view type, so the
    // layout and these fields must stay in step.
    target.ivChangeUpload = Utils.findRequiredViewAsType(source, R.id.iv_change_upload, "field 'ivChangeUpload'", ImageView.class);
    target.etChangeLive = Utils.findRequiredViewAsType(source, R.id.et_change_live, "field 'etChangeLive'", EditText.class);
    target.ivChangeUser = Utils.findRequiredViewAsType(source, R.id.iv_change_user, "field 'ivChangeUser'", ImageView.class);
    target.tvChangeUser = Utils.findRequiredViewAsType(source, R.id.tv_change_user, "field 'tvChangeUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    // All three listeners call the same handler, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_upload, "method 'onViewClicked'");
    llChangeUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_live, "method 'onViewClicked'");
    tvChangeLiveView = view;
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
    // this.target is cleared first, so a second unbind throws instead of clearing twice. After
    // unbind, the activity's four bound fields are null.
    AChangeLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChangeUpload = null;
    target.etChangeLive = null;
    target.ivChangeUser = null;
    target.tvChangeUser = null;

    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    llChangeUploadView.setOnClickListener(null);
    llChangeUploadView = null;
    tvChangeLiveView.setOnClickListener(null);
    tvChangeLiveView = null;
  }
}
