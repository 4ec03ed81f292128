/*
 * Binds the fragment's mRecyclerView field to the view rv_myself_attention_advisor found under the
 * source view; findRequiredViewAsType fails when that view is missing or has another type.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentMyselfAttentionAdvisor_ViewBinding implements Unbinder {
  private FragmentMyselfAttentionAdvisor target;

  public FragmentMyselfAttentionAdvisor_ViewBinding(FragmentMyselfAttentionAdvisor target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_attention_advisor, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMyselfAttentionAdvisor target = this.target;
    // Clearing target makes unbind one-shot: a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
