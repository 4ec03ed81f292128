/*
 * Binds DragonRankDetailActivity's own six views after the parent BaseStockChartModule_ViewBinding
 * has bound its views from the same source. Unbind runs in reverse order: this class's fields are
 * cleared first and then the parent's unbind runs.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule_ViewBinding;

/**
 * Binds the views of DragonRankDetailActivity on top of the chart views bound by the parent binding.
 */
public class DragonRankDetailActivity_ViewBinding extends BaseStockChartModule_ViewBinding {
  /**
   * Kept separately from whatever the parent binding holds and typed to this activity, so its own
   * fields can be reached.
   */
  private DragonRankDetailActivity target;

  @UiThread
  public DragonRankDetailActivity_ViewBinding(DragonRankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DragonRankDetailActivity_ViewBinding(DragonRankDetailActivity target, View source) {
    // The parent binds first, so a missing parent view fails before any of this activity's own
    // views are looked up.
    super(target, source);

    this.target = target;

    target.tvCurrentTraded = Utils.findRequiredViewAsType(source, R.id.tv_current_traded, "field 'tvCurrentTraded'", TextView.class);
    target.tvCurrentBuy = Utils.findRequiredViewAsType(source, R.id.tv_current_buy, "field 'tvCurrentBuy'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.rlDatePicker = Utils.findRequiredViewAsType(source, R.id.rl_date_picker, "field 'rlDatePicker'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragonRankDetailActivity target = this.target;
    // The null check runs before super.unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentTraded = null;
    target.tvCurrentBuy = null;
    target.recyclerView = null;
    target.tvBottomTip = null;
    target.rlDatePicker = null;
    target.tvDate = null;

    // Called last, after this class's fields are cleared; @CallSuper keeps the same chain for any
    // subclass.
    super.unbind();
  }
}
