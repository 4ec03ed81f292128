/*
 * Binds the two view fields of FragmentAdvisorHomeLesson: the constructor looks each one up by id
 * in the source view and casts it, and unbind nulls them again.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentAdvisorHomeLesson_ViewBinding implements Unbinder {
  private FragmentAdvisorHomeLesson target;

  public FragmentAdvisorHomeLesson_ViewBinding(FragmentAdvisorHomeLesson target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, so a layout
    // without either view fails at bind time.
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_home_direct, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAdvisorHomeLesson target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRequestFail = null;
    target.recyclerView = null;
  }
}
