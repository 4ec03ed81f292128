/*
 * Fills ClientGroupFragment's three annotated view fields from its inflated layout and clears them
 * on unbind. It is created through ButterKnife.bind(this, view) in the fragment, so that layout
 * must contain all three ids.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.R;

/**
 * Binds the views of ClientGroupFragment.
 */
public class ClientGroupFragment_ViewBinding implements Unbinder {
  private ClientGroupFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so a layout change fails
   * at bind time rather than as a later null.
   */
  public ClientGroupFragment_ViewBinding(ClientGroupFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_client_group, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llGroupNull = Utils.findRequiredViewAsType(source, R.id.ll_group_null, "field 'llGroupNull'", LinearLayout.class);
    target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tv_add_group, "field 'tvAddGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientGroupFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llGroupNull = null;
    target.tvAddGroup = null;
  }
}
