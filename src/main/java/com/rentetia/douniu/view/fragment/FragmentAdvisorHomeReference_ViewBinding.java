/*
 * Binds and clears the two view fields of FragmentAdvisorHomeReference: the constructor looks each
 * one up by id in the source view and casts it, and unbind nulls them again.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorHomeReference_ViewBinding implements Unbinder {
  private FragmentAdvisorHomeReference target;

  public FragmentAdvisorHomeReference_ViewBinding(FragmentAdvisorHomeReference target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the layout or has a different type, so
    // binding fails at once rather than leaving a field null.
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_capital, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAdvisorHomeReference target = this.target;
    // The first unbind nulls target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRequestFail = null;
    target.mRecyclerView = null;
  }
}
