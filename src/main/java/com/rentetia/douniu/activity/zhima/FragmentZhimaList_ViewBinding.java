/*
 * Looks up the two required views of FragmentZhimaList in the given root and stores them in its
 * fields; unbind sets them back to null, which the fragment's null checks rely on.
 */
package com.rentetia.douniu.activity.zhima;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentZhimaList_ViewBinding implements Unbinder {
  private FragmentZhimaList target;

  public FragmentZhimaList_ViewBinding(FragmentZhimaList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advisor_all_reference, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentZhimaList target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llRequestFail = null;
  }
}
