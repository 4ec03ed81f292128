/*
 * Binds FragmentAdvisorHomeZhibo's list and failure layout by id from the given root view, casts
 * them to their field types, and sets them back to null on unbind. A missing id makes
 * findRequiredViewAsType fail with a message naming the field. Because target is cleared first, a
 * second unbind throws IllegalStateException.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorHomeZhibo_ViewBinding implements Unbinder {
  private FragmentAdvisorHomeZhibo target;

  public FragmentAdvisorHomeZhibo_ViewBinding(FragmentAdvisorHomeZhibo target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_zhibo, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAdvisorHomeZhibo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llRequestFail = null;
  }
}
