/*
 * Finds ContractListActivity's back icon, title, pull-to-load list and request-failure layout by
 * id and assigns them to its fields; unbind sets them back to null. The one-argument constructor
 * searches the activity's decor view, and the other searches any given root. A binding can be
 * unbound once; a second unbind throws IllegalStateException.
 */
package com.rentetia.douniu.activity.myself.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds the views of ContractListActivity. */
public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    // The fields back and title map to the shared iv_base_back and tv_base_title ids, so the
    // layout must include those header views.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // rvMyselfContract must inflate as a PullLoadMoreRecyclerView, or the typed lookup throws.
    target.rvMyselfContract = Utils.findRequiredViewAsType(source, R.id.rv_myself_contract, "field 'rvMyselfContract'", PullLoadMoreRecyclerView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rvMyselfContract = null;
    target.llRequestFail = null;
  }
}
