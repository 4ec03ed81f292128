/*
 * Binds the back icon, title, no-data image and an HRecyclerView wrapped in a SmartRefreshLayout
 * into IndustryListActivity, and unbind sets all five back to null; target doubles as the
 * already-unbound flag.
 */
package com.rentetia.douniu.moudle.industry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of IndustryListActivity.
 */
public class IndustryListActivity_ViewBinding implements Unbinder {
  private IndustryListActivity target;

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target) {
    // Only usable after setContentView, because lookups begin at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout as the stated view class, otherwise IllegalStateException
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryListActivity target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivNoData = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
  }
}
