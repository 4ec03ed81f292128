/*
 * Looks up sixteen views of a ShareBonusActivity by resource id, stores each in the activity's
 * matching field, and sets all of those fields back to null in unbind. The one-argument
 * constructor searches the window's decor view, so it only works once the activity's content view
 * has been set. The two-argument constructor accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type,
 * naming the field in its message. unbind may run only once per binding.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

public class ShareBonusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private ShareBonusActivity target;

  /**
   * Binds against the whole window, so any view with one of these ids anywhere in the window's
   * tree is found.
   */
  public ShareBonusActivity_ViewBinding(ShareBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareBonusActivity_ViewBinding(ShareBonusActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xyrvStockMorePlan = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more_plan, "field 'xyrvStockMorePlan'", HRecyclerView.class);
    target.srlStockmorePlan = Utils.findRequiredViewAsType(source, R.id.srl_stockmore_plan, "field 'srlStockmorePlan'", SmartRefreshLayout.class);
    target.xyrvStockMoreAction = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more_action, "field 'xyrvStockMoreAction'", HRecyclerView.class);
    target.srlStockmoreAction = Utils.findRequiredViewAsType(source, R.id.srl_stockmore_action, "field 'srlStockmoreAction'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    target.spinnerClassify = Utils.findRequiredViewAsType(source, R.id.spinner_classify, "field 'spinnerClassify'", Spinner.class);
    target.llSeason = Utils.findRequiredViewAsType(source, R.id.ll_season, "field 'llSeason'", LinearLayout.class);
    target.spinnerSeason = Utils.findRequiredViewAsType(source, R.id.spinner_season, "field 'spinnerSeason'", Spinner.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    // The ids for the last two fields do not follow the tv_ prefix of their field names, so
    // renaming either side needs care.
    target.tvBonusAction = Utils.findRequiredViewAsType(source, R.id.bonus_action, "field 'tvBonusAction'", TextView.class);
    target.tvBounsPlan = Utils.findRequiredViewAsType(source, R.id.bonus_plan, "field 'tvBounsPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so the views can still be cleared after the
    // binding's own reference is dropped.
    ShareBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.xyrvStockMorePlan = null;
    target.srlStockmorePlan = null;
    target.xyrvStockMoreAction = null;
    target.srlStockmoreAction = null;
    target.ivNoData = null;
    target.tvBottomTip = null;
    target.llClassify = null;
    target.spinnerClassify = null;
    target.llSeason = null;
    target.spinnerSeason = null;
    target.tvClassify = null;
    target.tvSeason = null;
    target.tvBonusAction = null;
    target.tvBounsPlan = null;
  }
}
