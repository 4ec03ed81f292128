/*
 * Copies the pull-to-load list and the no-record image from the inflated layout into the fragment;
 * both ids are required and must have these types, or binding fails immediately. unbind() nulls
 * the two fields and throws if it runs twice.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.R;

/**
 * Binds the views of JifenFragment.
 */
public class JifenFragment_ViewBinding implements Unbinder {
  private JifenFragment target;

  public JifenFragment_ViewBinding(JifenFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_consume_jifen, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
  }

  @Override
  public void unbind() {
    JifenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivNoOrder = null;
  }
}
