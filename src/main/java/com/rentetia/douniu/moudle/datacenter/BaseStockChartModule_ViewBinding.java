/*
 * Connects each view field of BaseStockChartModule to its layout view and later clears those
 * fields. The constructor looks up every id under a source view, checks the type and stores the
 * view in the target's public field. unbind sets the same fields back to null and may be called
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

import com.rentetia.douniu.R;

public class BaseStockChartModule_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. Set to null by unbind, which marks the bindings as cleared.
   */
  private BaseStockChartModule target;

  /**
   * Uses the window's decor view as the source, so any view in the activity's content can be
   * found.
   */
  public BaseStockChartModule_ViewBinding(BaseStockChartModule target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * in the quoted description, if an id is missing or the view has the wrong type.
   */
  public BaseStockChartModule_ViewBinding(BaseStockChartModule target, View source) {
    this.target = target;

    target.rlBaseTitle = Utils.findRequiredViewAsType(source, R.id.rl_base_title, "field 'rlBaseTitle'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_stock_tab, "field 'llTab'", LinearLayout.class);
    target.rl_day = Utils.findRequiredViewAsType(source, R.id.rl_stock_info_day, "field 'rl_day'", RelativeLayout.class);
    target.rl_week = Utils.findRequiredViewAsType(source, R.id.rl_stock_info_week, "field 'rl_week'", RelativeLayout.class);
    target.rl_month = Utils.findRequiredViewAsType(source, R.id.rl_stock_info_month, "field 'rl_month'", RelativeLayout.class);
    target.rl_minitue = Utils.findRequiredViewAsType(source, R.id.rl_stock_info_minitue, "field 'rl_minitue'", RelativeLayout.class);
    // The four tab underline views are used only as View, so they are found without a type cast.
    target.v_minitue = Utils.findRequiredView(source, R.id.v_stock_info_minitue, "field 'v_minitue'");
    target.v_day = Utils.findRequiredView(source, R.id.v_stock_info_day, "field 'v_day'");
    target.v_week = Utils.findRequiredView(source, R.id.v_stock_info_week, "field 'v_week'");
    target.v_month = Utils.findRequiredView(source, R.id.v_stock_info_month, "field 'v_month'");
    target.tv_minitue = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_minitue, "field 'tv_minitue'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_month, "field 'tv_month'", TextView.class);
    target.tv_xj = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_xj, "field 'tv_xj'", TextView.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_cz, "field 'tv_cz'", TextView.class);
    target.tv_zf = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_zf, "field 'tv_zf'", TextView.class);
    target.tv_jk = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_jk, "field 'tv_jk'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_zs, "field 'tv_zs'", TextView.class);
    target.tv_cje = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_cje, "field 'tv_cje'", TextView.class);
    target.tv_cjl = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_cjl, "field 'tv_cjl'", TextView.class);
    target.tv_zg = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_zg, "field 'tv_zg'", TextView.class);
    target.tv_zd = Utils.findRequiredViewAsType(source, R.id.tv_stock_info_zd, "field 'tv_zd'", TextView.class);
    target.llTopDataOther = Utils.findRequiredViewAsType(source, R.id.ll_top_data_other, "field 'llTopDataOther'", LinearLayout.class);
    target.tvTotalMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_totaL_market_value, "field 'tvTotalMarketValue'", TextView.class);
    target.tvTurnOverRate = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_rate, "field 'tvTurnOverRate'", TextView.class);
    target.tvPriceUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_price_uppper_limit, "field 'tvPriceUpperLimit'", TextView.class);
    target.tvPriceLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_price_lowwer_limit, "field 'tvPriceLowerLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseStockChartModule target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields in the same order they were bound, so later code that reaches the
    // screen sees null views rather than detached ones.
    target.rlBaseTitle = null;
    target.back = null;
    target.title = null;
    target.llTab = null;
    target.rl_day = null;
    target.rl_week = null;
    target.rl_month = null;
    target.rl_minitue = null;
    target.v_minitue = null;
    target.v_day = null;
    target.v_week = null;
    target.v_month = null;
    target.tv_minitue = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_xj = null;
    target.tv_cz = null;
    target.tv_zf = null;
    target.tv_jk = null;
    target.tv_zs = null;
    target.tv_cje = null;
    target.tv_cjl = null;
    target.tv_zg = null;
    target.tv_zd = null;
    target.llTopDataOther = null;
    target.tvTotalMarketValue = null;
    target.tvTurnOverRate = null;
    target.tvPriceUpperLimit = null;
    target.tvPriceLowerLimit = null;
  }
}
