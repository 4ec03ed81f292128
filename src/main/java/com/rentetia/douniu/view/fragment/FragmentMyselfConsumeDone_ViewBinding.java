/*
 * Finds FragmentMyselfConsumeDone's placeholder image and record list in the inflated layout,
 * stores them in the fragment's fields, and nulls them again on unbind.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentMyselfConsumeDone_ViewBinding implements Unbinder {
  private FragmentMyselfConsumeDone target;

  public FragmentMyselfConsumeDone_ViewBinding(FragmentMyselfConsumeDone target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another class, naming the field
    // in the message.
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_consume_done, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMyselfConsumeDone target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoOrder = null;
    target.mRecyclerView = null;
  }
}
