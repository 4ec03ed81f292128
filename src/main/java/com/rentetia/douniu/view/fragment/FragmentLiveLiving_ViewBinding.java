/*
 * Binds the single recycler view of a FragmentLiveLiving from the given root view and nulls it on
 * unbind; a second unbind throws IllegalStateException because target is already cleared.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentLiveLiving_ViewBinding implements Unbinder {
  private FragmentLiveLiving target;

  public FragmentLiveLiving_ViewBinding(FragmentLiveLiving target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_living, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentLiveLiving target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
