/*
 * Binds nine views of BigTradeActivity and nulls each of them on unbind: the header, an
 * HRecyclerView inside a SmartRefreshLayout, a no-data image, a bottom tip, the date text and its
 * row, and a search row. No listeners are attached here; refresh handling and date picking are
 * left to the activity.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of BigTradeActivity.
 */
public class BigTradeActivity_ViewBinding implements Unbinder {
  private BigTradeActivity target;

  @UiThread
  public BigTradeActivity_ViewBinding(BigTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigTradeActivity_ViewBinding(BigTradeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // HRecyclerView is the project's own view type, so the layout must declare that class under
    // xyrv_stock_more or the type check throws at bind time.
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    // The refresh container comes from the SmartRefreshLayout library and is checked against that
    // class.
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // llDate is bound to ll_select_date, whose name differs from the field.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llDate'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigTradeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
    target.ivNoData = null;
    target.tvBottomTip = null;
    target.tvDate = null;
    target.llDate = null;
    target.rlSearch = null;
  }
}
