/*
 * Wires the views of the market selection fragment's layout into the fragment's fields when it is
 * constructed, and clears them again in unbind. The constructor must run against an inflated view
 * that holds every listed id, and unbind may run only once.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentMarketSelect_ViewBinding implements Unbinder {
  private FragmentMarketSelect target;

  /**
   * Each lookup is required, so a missing id or a view of another type makes it throw; a layout
   * change must be matched here and in the fragment's fields.
   */
  public FragmentMarketSelect_ViewBinding(FragmentMarketSelect target, View source) {
    this.target = target;

    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_market_select_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_market_select_new, "field 'll_new'", LinearLayout.class);
    target.ll_ratio = Utils.findRequiredViewAsType(source, R.id.ll_market_select_ratio, "field 'll_ratio'", LinearLayout.class);
    target.ll_none = Utils.findRequiredViewAsType(source, R.id.ll_market_select_none, "field 'll_none'", LinearLayout.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_market_select_edit, "field 'tv_edit'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_market_select_edit, "field 'iv_edit'", ImageView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_market_select_new, "field 'iv_new'", ImageView.class);
    target.iv_ratio = Utils.findRequiredViewAsType(source, R.id.iv_market_select_ratio, "field 'iv_ratio'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_market_select, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMarketSelect target = this.target;
    // A second unbind throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so they can't be
    // used after unbinding.
    target.ll_edit = null;
    target.ll_new = null;
    target.ll_ratio = null;
    target.ll_none = null;
    target.tv_edit = null;
    target.iv_edit = null;
    target.iv_new = null;
    target.iv_ratio = null;
    target.mRecyclerView = null;
  }
}
