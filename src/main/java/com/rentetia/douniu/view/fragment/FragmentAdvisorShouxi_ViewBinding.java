/*
 * Finds FragmentAdvisorShouxi's pull-to-load list by id in the given root view, assigns it, and
 * sets it back to null on unbind. A missing id fails with a message naming the field, and because
 * target has already been cleared, a second unbind throws IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorShouxi_ViewBinding implements Unbinder {
  private FragmentAdvisorShouxi target;

  public FragmentAdvisorShouxi_ViewBinding(FragmentAdvisorShouxi target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_attention_advisor, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAdvisorShouxi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
