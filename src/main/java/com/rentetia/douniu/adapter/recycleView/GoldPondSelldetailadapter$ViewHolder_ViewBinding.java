/*
 * Fills and clears the ten TextView fields of the sell-detail row holder. The constructor looks up
 * each view by id inside the row's view and assigns it to the holder, and unbind later sets every
 * one of those fields back to null so the holder no longer keeps the views.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GoldPondSelldetailadapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as released.
   */
  private GoldPondSelldetailadapter.ViewHolder target;

  public GoldPondSelldetailadapter$ViewHolder_ViewBinding(GoldPondSelldetailadapter.ViewHolder target,
      View source) {
    this.target = target;

    // The "required" lookup throws when the id is missing from the layout or the view is not a
    // TextView, so a layout mismatch fails here and never leaves a null field.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyPrice, "field 'tvBuyPrice'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buyTime, "field 'tvBuyTime'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sellPrice, "field 'tvSellPrice'", TextView.class);
    target.tvSeeTime = Utils.findRequiredViewAsType(source, R.id.tv_seeTime, "field 'tvSeeTime'", TextView.class);
    target.tvRecReason = Utils.findRequiredViewAsType(source, R.id.tv_recReason, "field 'tvRecReason'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldPondSelldetailadapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvIncrease = null;
    target.tvBuyPrice = null;
    target.tvBuyTime = null;
    target.tvSellPrice = null;
    target.tvSeeTime = null;
    target.tvRecReason = null;
    target.tvDate = null;
  }
}
