/*
 * Binds the single recycler view of the gold pool fragment's layout into its mRecyclerView field
 * and clears it in unbind, which may be called only once.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentMyselfAllGoldMiddle_ViewBinding implements Unbinder {
  private FragmentMyselfAllGoldMiddle target;

  public FragmentMyselfAllGoldMiddle_ViewBinding(FragmentMyselfAllGoldMiddle target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_advisor_home_gold or if that view is not a
    // PullLoadMoreRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_gold, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMyselfAllGoldMiddle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
