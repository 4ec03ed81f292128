/*
 * Binds views of FragmentStockMinitue by id: the MTrendView, a price text and a count text for
 * each buy and sell row from 5 down to 1, and the ll_stock_minitue_five layout. The constructor
 * assigns all 22 fields from source, and unbind reverses this by nulling each one. After unbind
 * the target reference is gone, so a second call throws instead of touching the fragment.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.chart.MTrendView;

public class FragmentStockMinitue_ViewBinding implements Unbinder {
  private FragmentStockMinitue target;

  /**
   * Each lookup is required: if source lacks the id or the view has another type, ButterKnife
   * throws with the quoted field description, so the layout must contain every id below.
   */
  public FragmentStockMinitue_ViewBinding(FragmentStockMinitue target, View source) {
    this.target = target;

    target.minView = Utils.findRequiredViewAsType(source, R.id.mt_view, "field 'minView'", MTrendView.class);
    // Buy rows run from level 5 down to 1, price before count, matching the ids
    // tv_stock_minitue_buyN_price and tv_stock_minitue_buyN_count.
    target.tv_buy5_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy5_price, "field 'tv_buy5_price'", TextView.class);
    target.tv_buy5_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy5_count, "field 'tv_buy5_count'", TextView.class);
    target.tv_buy4_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy4_price, "field 'tv_buy4_price'", TextView.class);
    target.tv_buy4_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy4_count, "field 'tv_buy4_count'", TextView.class);
    target.tv_buy3_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy3_price, "field 'tv_buy3_price'", TextView.class);
    target.tv_buy3_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy3_count, "field 'tv_buy3_count'", TextView.class);
    target.tv_buy2_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy2_price, "field 'tv_buy2_price'", TextView.class);
    target.tv_buy2_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy2_count, "field 'tv_buy2_count'", TextView.class);
    target.tv_buy1_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy1_price, "field 'tv_buy1_price'", TextView.class);
    target.tv_buy1_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_buy1_count, "field 'tv_buy1_count'", TextView.class);
    // Sell rows keep the same 5-to-1, price-then-count order.
    target.tv_sell5_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell5_price, "field 'tv_sell5_price'", TextView.class);
    target.tv_sell5_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell5_count, "field 'tv_sell5_count'", TextView.class);
    target.tv_sell4_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell4_price, "field 'tv_sell4_price'", TextView.class);
    target.tv_sell4_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell4_count, "field 'tv_sell4_count'", TextView.class);
    target.tv_sell3_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell3_price, "field 'tv_sell3_price'", TextView.class);
    target.tv_sell3_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell3_count, "field 'tv_sell3_count'", TextView.class);
    target.tv_sell2_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell2_price, "field 'tv_sell2_price'", TextView.class);
    target.tv_sell2_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell2_count, "field 'tv_sell2_count'", TextView.class);
    target.tv_sell1_price = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell1_price, "field 'tv_sell1_price'", TextView.class);
    target.tv_sell1_count = Utils.findRequiredViewAsType(source, R.id.tv_stock_minitue_sell1_count, "field 'tv_sell1_count'", TextView.class);
    // Bound as a LinearLayout; any other view class with this id fails the type check.
    target.ll_five = Utils.findRequiredViewAsType(source, R.id.ll_stock_minitue_five, "field 'll_five'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are released.
    FragmentStockMinitue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    // Clears the same 22 fields the constructor set, so the fragment holds no bound views
    // afterwards.
    target.minView = null;
    target.tv_buy5_price = null;
    target.tv_buy5_count = null;
    target.tv_buy4_price = null;
    target.tv_buy4_count = null;
    target.tv_buy3_price = null;
    target.tv_buy3_count = null;
    target.tv_buy2_price = null;
    target.tv_buy2_count = null;
    target.tv_buy1_price = null;
    target.tv_buy1_count = null;
    target.tv_sell5_price = null;
    target.tv_sell5_count = null;
    target.tv_sell4_price = null;
    target.tv_sell4_count = null;
    target.tv_sell3_price = null;
    target.tv_sell3_count = null;
    target.tv_sell2_price = null;
    target.tv_sell2_count = null;
    target.tv_sell1_price = null;
    target.tv_sell1_count = null;
    target.ll_five = null;
  }
}
