/*
 * Binds each @BindView field of LimitRelieveActivity to its view by id, under either the window's
 * decor view or a given root, and nulls them again on unbind. Utils.findRequiredViewAsType throws
 * when an id is absent or the view is of another type, so a layout that lacks any of the nine ids
 * fails at bind time.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

public class LimitRelieveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind clears it, which is how a repeated
   * unbind is detected.
   */
  private LimitRelieveActivity target;

  public LimitRelieveActivity_ViewBinding(LimitRelieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LimitRelieveActivity_ViewBinding(LimitRelieveActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the exception message when a view is missing or of the
    // wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llDate'", LinearLayout.class);
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.ivRightDataJudge = Utils.findRequiredViewAsType(source, R.id.iv_right_show_data, "field 'ivRightDataJudge'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitRelieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.llDate = null;
    target.xyrvStockMore = null;
    target.srlStockmore = null;
    target.ivNoData = null;
    target.ivRightDataJudge = null;
    target.tvBottomTip = null;
  }
}
