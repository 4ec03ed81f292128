/*
 * Binds ActivityInvateList. Four views are looked up into the activity's fields, and the back
 * button, which has no field, forwards its clicks to onViewClicked. unbind nulls the fields,
 * detaches the listener and throws if it is called twice.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of ActivityInvateList. */
public class ActivityInvateList_ViewBinding implements Unbinder {
  private ActivityInvateList target;

  private View ivBaseBacktoView;

  @UiThread
  public ActivityInvateList_ViewBinding(ActivityInvateList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInvateList_ViewBinding(final ActivityInvateList target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given type, so a missing view fails when
    // binding rather than later.
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvInvateList = Utils.findRequiredViewAsType(source, R.id.tv_invate_list, "field 'tvInvateList'", TextView.class);
    target.rvInvateList = Utils.findRequiredViewAsType(source, R.id.rv_invate_list, "field 'rvInvateList'", RecyclerView.class);
    // The back button is stored only in this binding, not in the activity, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "method 'onViewClicked'");
    ivBaseBacktoView = view;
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
    ActivityInvateList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseEdit = null;
    target.tvBaseTitle = null;
    target.tvInvateList = null;
    target.rvInvateList = null;

    ivBaseBacktoView.setOnClickListener(null);
    ivBaseBacktoView = null;
  }
}
