/*
 * Binds a RecommendStockAllAdapter.ViewHolder's view fields to the views of one inflated item and
 * later releases them. The constructor looks up each required view by id in source and casts it to
 * the field's type. unbind() nulls those same fields. The binding holds its target until unbind()
 * runs, and unbind() can succeed only once.
 */
package com.rentetia.douniu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class RecommendStockAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendStockAllAdapter.ViewHolder target;

  /**
   * Each lookup throws, with the quoted field name in its message, if the id is missing from
   * source or the view is of a different type. So a layout that drops one of these ids fails when
   * the holder is created instead of leaving a null field.
   */
  public RecommendStockAllAdapter$ViewHolder_ViewBinding(RecommendStockAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivOrgBg = Utils.findRequiredViewAsType(source, R.id.iv_org_bg, "field 'ivOrgBg'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'tvCateTitle'", TextView.class);
    target.tvCateDesc = Utils.findRequiredViewAsType(source, R.id.tv_cate_desc, "field 'tvCateDesc'", TextView.class);
    target.tvStock1Name = Utils.findRequiredViewAsType(source, R.id.tv_stock1_name, "field 'tvStock1Name'", TextView.class);
    target.tvStock1Rate = Utils.findRequiredViewAsType(source, R.id.tv_stock1_rate, "field 'tvStock1Rate'", TextView.class);
    target.tvStock2Name = Utils.findRequiredViewAsType(source, R.id.tv_stock2_name, "field 'tvStock2Name'", TextView.class);
    target.tvStock2Rate = Utils.findRequiredViewAsType(source, R.id.tv_stock2_rate, "field 'tvStock2Rate'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendStockAllAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields set in the constructor; any field left out keeps its view
    // referenced after unbind.
    target.ivBg = null;
    target.rl = null;
    target.ivOrgBg = null;
    target.tvOrgName = null;
    target.tvStockNum = null;
    target.tvCateTitle = null;
    target.tvCateDesc = null;
    target.tvStock1Name = null;
    target.tvStock1Rate = null;
    target.tvStock2Name = null;
    target.tvStock2Rate = null;
  }
}
