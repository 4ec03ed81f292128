/*
 * Binds and releases the recycler view field of FragmentAdvisorAllGoldMiddle. The constructor
 * looks up rv_advisor_home_gold in the given view and fails if it is absent or of another type,
 * and unbind clears the field.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorAllGoldMiddle_ViewBinding implements Unbinder {
  private FragmentAdvisorAllGoldMiddle target;

  public FragmentAdvisorAllGoldMiddle_ViewBinding(FragmentAdvisorAllGoldMiddle target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_gold, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAdvisorAllGoldMiddle target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
