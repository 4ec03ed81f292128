/*
 * Binds the six TextViews of a StockZDCAdapter row holder by resource id when it is constructed,
 * and sets them back to null on unbind. The constructor runs once per holder, and unbind may run
 * only once after it.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class StockZDCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockZDCAdapter.ViewHolder target;

  public StockZDCAdapter$ViewHolder_ViewBinding(StockZDCAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_left, "field 'tvLeft'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_number, "field 'tvNumber'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_right, "field 'tvRight'", TextView.class);
    target.tvKechuang = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_type_kechuang, "field 'tvKechuang'", TextView.class);
    target.tvRong = Utils.findRequiredViewAsType(source, R.id.tv_stocklist_type_rong, "field 'tvRong'", TextView.class);
  }

  @Override
  public void unbind() {
    StockZDCAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvNumber = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.tvKechuang = null;
    target.tvRong = null;
  }
}
