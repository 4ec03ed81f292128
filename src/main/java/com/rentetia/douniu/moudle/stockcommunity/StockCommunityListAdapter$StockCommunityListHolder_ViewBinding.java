/*
 * ButterKnife binding for the row holder, created when the holder calls ButterKnife.bind: the
 * constructor looks up the holder's eleven view fields by id in the row view and stores them on
 * the holder, and unbind nulls every field again and can run only once.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class StockCommunityListAdapter$StockCommunityListHolder_ViewBinding implements Unbinder {
  private StockCommunityListAdapter.StockCommunityListHolder target;

  public StockCommunityListAdapter$StockCommunityListHolder_ViewBinding(
      StockCommunityListAdapter.StockCommunityListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, and the quoted field name goes into that error message, so a layout change
    // breaks binding at holder creation rather than at first use.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlLayout'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPirce'", TextView.class);
    target.tvPirceOriginal = Utils.findRequiredViewAsType(source, R.id.price_original, "field 'tvPirceOriginal'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'ivStatus'", ImageView.class);
    target.tvTotalProfitRate = Utils.findRequiredViewAsType(source, R.id.total_profit_rate, "field 'tvTotalProfitRate'", TextView.class);
    target.tvMounthProfitRate = Utils.findRequiredViewAsType(source, R.id.mounth_profit_rate, "field 'tvMounthProfitRate'", TextView.class);
    target.tvSuccesRate = Utils.findRequiredViewAsType(source, R.id.success_rate, "field 'tvSuccesRate'", TextView.class);
    target.tvMaxWithDraw = Utils.findRequiredViewAsType(source, R.id.max_withdraw, "field 'tvMaxWithDraw'", TextView.class);
  }

  @Override
  public void unbind() {
    StockCommunityListAdapter.StockCommunityListHolder target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks this binding as spent before the holder's fields are
    // cleared.
    this.target = null;

    target.rlLayout = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvFlag = null;
    target.tvPirce = null;
    target.tvPirceOriginal = null;
    target.ivStatus = null;
    target.tvTotalProfitRate = null;
    target.tvMounthProfitRate = null;
    target.tvSuccesRate = null;
    target.tvMaxWithDraw = null;
  }
}
