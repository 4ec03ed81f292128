/*
 * Finds the stock info screen's zixuan row, icon and label, the tab strip and the pager in a view
 * tree and assigns them to the activity, after the parent binding has set up its own fields.
 * unbind clears these fields and then hands over to the parent's unbind. Each lookup is required,
 * so a missing id or a view of the wrong type throws during binding.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule_ViewBinding;
import com.rentetia.douniu.view.NoScrollViewPager;

public class StockInfoActivity_ViewBinding extends BaseStockChartModule_ViewBinding {
  private StockInfoActivity target;

  public StockInfoActivity_ViewBinding(StockInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StockInfoActivity_ViewBinding(StockInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_zixuan = Utils.findRequiredViewAsType(source, R.id.ll_stock_info_zixuan, "field 'll_zixuan'", LinearLayout.class);
    target.iv_zixuan = Utils.findRequiredViewAsType(source, R.id.iv_stock_info_zixuan, "field 'iv_zixuan'", ImageView.class);
    target.tv_myzixuan = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_zixuan, "field 'tv_myzixuan'", TextView.class);
    target.tlStockInfo = Utils.findRequiredViewAsType(source, R.id.tl_stock_info, "field 'tlStockInfo'", TabLayout.class);
    target.vpStockInfo = Utils.findRequiredViewAsType(source, R.id.vp_stock_info, "field 'vpStockInfo'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    StockInfoActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_zixuan = null;
    target.iv_zixuan = null;
    target.tv_myzixuan = null;
    target.tlStockInfo = null;
    target.vpStockInfo = null;

    // This class's fields are cleared before the parent's, which reverses the order used in the
    // constructor.
    super.unbind();
  }
}
