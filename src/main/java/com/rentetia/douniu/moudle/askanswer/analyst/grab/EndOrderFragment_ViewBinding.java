/*
 * Fills the fragment's refresh layout, list and empty-state layout fields from the views with
 * matching ids, and nulls them on unbind so the fragment no longer holds those views.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.grab;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of EndOrderFragment.
 */
public class EndOrderFragment_ViewBinding implements Unbinder {
  private EndOrderFragment target;

  @UiThread
  public EndOrderFragment_ViewBinding(EndOrderFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EndOrderFragment target = this.target;
    // A second unbind finds target already null and throws. target is cleared before the view
    // fields, so this check catches every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.rlDefault = null;
  }
}
