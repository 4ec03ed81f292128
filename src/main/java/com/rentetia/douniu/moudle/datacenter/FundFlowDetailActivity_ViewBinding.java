/*
 * Finds the back icon, title and two RecyclerViews of FundFlowDetailActivity in a view tree,
 * writes them into its fields, and unbind nulls them again; target is the only state and tells
 * whether unbind has run.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of FundFlowDetailActivity.
 */
public class FundFlowDetailActivity_ViewBinding implements Unbinder {
  private FundFlowDetailActivity target;

  @UiThread
  public FundFlowDetailActivity_ViewBinding(FundFlowDetailActivity target) {
    // Lookups start at the decor view, so this is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundFlowDetailActivity_ViewBinding(FundFlowDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException quoting this field
    // text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.recycler_recent, "field 'rvRecent'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundFlowDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRecent = null;
    target.rvHistory = null;
  }
}
