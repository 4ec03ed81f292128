/*
 * Extends the chart binding: the parent constructor binds its views first, this class then adds
 * tvMore and the stock RecyclerView, and unbind clears these two before handing over to the
 * parent's unbind.
 */
package com.rentetia.douniu.moudle.industry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule_ViewBinding;

/**
 * Binds the views of IndustryStockInfoActivity on top of the chart views bound by the parent binding.
 */
public class IndustryStockInfoActivity_ViewBinding extends BaseStockChartModule_ViewBinding {
  private IndustryStockInfoActivity target;

  @UiThread
  public IndustryStockInfoActivity_ViewBinding(IndustryStockInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryStockInfoActivity_ViewBinding(IndustryStockInfoActivity target, View source) {
    // Java requires this first; the parent binds its chart views from the same source tree.
    super(target, source);

    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_stocklist, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryStockInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target, separate from the parent's, and checks it before calling
    // up.
    this.target = null;

    target.tvMore = null;
    target.mRecyclerView = null;

    // Runs after this class's own fields are cleared; leaving it out would keep the parent's views
    // bound, which @CallSuper flags.
    super.unbind();
  }
}
