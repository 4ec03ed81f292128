/*
 * Binds each @BindView field of FundFlowListActivity to its view by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type, so a layout that lacks any of these nine ids fails at bind time rather than
 * later.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

public class FundFlowListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were set; null after unbind.
   */
  private FundFlowListActivity target;

  public FundFlowListActivity_ViewBinding(FundFlowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundFlowListActivity_ViewBinding(FundFlowListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvHuA = Utils.findRequiredViewAsType(source, R.id.tv_hu_a, "field 'tvHuA'", TextView.class);
    target.tvBusinessTech = Utils.findRequiredViewAsType(source, R.id.tv_business_tech, "field 'tvBusinessTech'", TextView.class);
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FundFlowListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvHuA = null;
    target.tvBusinessTech = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
    target.ivNoData = null;
    target.tvBottomTip = null;
  }
}
