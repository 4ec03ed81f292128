/*
 * Looks up the pull-to-load list and the empty or failure layout by id and stores them in the
 * fragment's fields. unbind clears both fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.R;

/**
 * Binds the views of LivingShowFragment.
 */
public class LivingShowFragment_ViewBinding implements Unbinder {
  private LivingShowFragment target;

  public LivingShowFragment_ViewBinding(LivingShowFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.plrv_living_show, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivingShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.mRecyclerView = null;
    target.llRequestFail = null;
  }
}
