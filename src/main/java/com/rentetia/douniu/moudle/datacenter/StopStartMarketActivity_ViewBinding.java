/*
 * Finds twelve views of a StopStartMarketActivity by resource id, assigns each to the matching
 * activity field, and sets them all back to null in unbind. The one-argument constructor searches
 * the window's decor view, so the content view must be set first. Each lookup throws if its id is
 * absent or the view has another type. unbind works once; a second call throws
 * IllegalStateException.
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

public class StopStartMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private StopStartMarketActivity target;

  public StopStartMarketActivity_ViewBinding(StopStartMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StopStartMarketActivity_ViewBinding(StopStartMarketActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvHuA = Utils.findRequiredViewAsType(source, R.id.tv_hu_a, "field 'tvHuA'", TextView.class);
    target.tvShenA = Utils.findRequiredViewAsType(source, R.id.tv_shen_a, "field 'tvShenA'", TextView.class);
    target.tvMiddleLittle = Utils.findRequiredViewAsType(source, R.id.tv_middle_little, "field 'tvMiddleLittle'", TextView.class);
    target.tvBunsiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBunsiness'", TextView.class);
    target.tvBusinessTech = Utils.findRequiredViewAsType(source, R.id.tv_business_tech, "field 'tvBusinessTech'", TextView.class);
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the fields can still be nulled after the binding
    // forgets the activity.
    StopStartMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvHuA = null;
    target.tvShenA = null;
    target.tvMiddleLittle = null;
    target.tvBunsiness = null;
    target.tvBusinessTech = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
    target.ivNoData = null;
    target.tvBottomTip = null;
  }
}
