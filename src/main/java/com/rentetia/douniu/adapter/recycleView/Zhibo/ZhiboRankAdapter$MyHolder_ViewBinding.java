/*
 * Looks up the rank number, name and amount views of a ranking row by id and assigns them to
 * ZhiboRankAdapter.MyHolder. unbind sets them to null. A second unbind throws because target is
 * already cleared.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ZhiboRankAdapter$MyHolder_ViewBinding implements Unbinder {
  private ZhiboRankAdapter.MyHolder target;

  @UiThread
  public ZhiboRankAdapter$MyHolder_ViewBinding(ZhiboRankAdapter.MyHolder target, View source) {
    this.target = target;

    // Fails with a message naming tvRankNumber if the id is missing or the view is not a TextView.
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.tvRankMoney = Utils.findRequiredViewAsType(source, R.id.tv_rank_money, "field 'tvRankMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiboRankAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNumber = null;
    target.tvRankName = null;
    target.tvRankMoney = null;
  }
}
