/*
 * Wires SecondFloorActivity's list, refresh layout and "to first floor" text to views found under
 * a root view, which is the window's decor view unless one is given. unbind nulls the same three
 * fields and may run only once per binding.
 */
package com.rentetia.douniu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of SecondFloorActivity. */
public class SecondFloorActivity_ViewBinding implements Unbinder {
  private SecondFloorActivity target;

  @UiThread
  public SecondFloorActivity_ViewBinding(SecondFloorActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set
    // when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondFloorActivity_ViewBinding(SecondFloorActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so a
    // layout change shows up here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvToFirstFloor = Utils.findRequiredViewAsType(source, R.id.tv_to_first_floor, "field 'tvToFirstFloor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFloorActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvToFirstFloor = null;
  }
}
