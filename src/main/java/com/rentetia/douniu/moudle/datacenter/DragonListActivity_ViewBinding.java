/*
 * Connects DragonListActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind nulls every field that the constructor set and may be called
 * only once.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

public class DragonListActivity_ViewBinding implements Unbinder {
  private DragonListActivity target;

  /**
   * Uses the whole window as the search root, so it has to run after the layout is set, or the
   * lookups fail.
   */
  public DragonListActivity_ViewBinding(DragonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DragonListActivity_ViewBinding(DragonListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlDatePicker = Utils.findRequiredViewAsType(source, R.id.rl_date_picker, "field 'rlDatePicker'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llDate'", LinearLayout.class);
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DragonListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlDatePicker = null;
    target.tvDate = null;
    target.llDate = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
    target.ivNoData = null;
    target.tvBottomTip = null;
  }
}
