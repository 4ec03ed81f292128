/*
 * Connects StockIndexListActivity's annotated fields and its click handler to views found under a
 * root view. The constructor looks each view up by id, failing if one is absent, and routes clicks
 * on iv_stockmore_back, iv_stockmore_ss and iv_stockmore_sx to onViewClicked through debouncing
 * listeners. It keeps those three views so that unbind can later detach their listeners and null
 * every bound field.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.view.HRecyclerView;

public class StockIndexListActivity_ViewBinding implements Unbinder {
  private StockIndexListActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View view2131297372;

  private View view2131297374;

  private View view2131297373;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public StockIndexListActivity_ViewBinding(StockIndexListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockIndexListActivity_ViewBinding(final StockIndexListActivity target, View source) {
    this.target = target;

    View view;
    target.xyrvStockMore = Utils.findRequiredViewAsType(source, R.id.xyrv_stock_more, "field 'xyrvStockMore'", HRecyclerView.class);
    // iv_stockmore_sx is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_stockmore_sx, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_stockmore_sx, "field 'ivRefresh'", ImageView.class);
    view2131297374 = view;
    // The debouncing listener filters out quick repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_name, "field 'tvName'", TextView.class);
    target.tvStockmoreH1 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_h1, "field 'tvStockmoreH1'", TextView.class);
    target.tvStockmoreH2 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_h2, "field 'tvStockmoreH2'", TextView.class);
    target.tvStockmoreS1 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_s1, "field 'tvStockmoreS1'", TextView.class);
    target.tvStockmoreS2 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_s2, "field 'tvStockmoreS2'", TextView.class);
    target.tvStockmoreN1 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_n1, "field 'tvStockmoreN1'", TextView.class);
    target.tvStockmoreN2 = Utils.findRequiredViewAsType(source, R.id.tv_stockmore_n2, "field 'tvStockmoreN2'", TextView.class);
    target.srlStockmore = Utils.findRequiredViewAsType(source, R.id.srl_stockmore, "field 'srlStockmore'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_stockmore_back, "method 'onViewClicked'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stockmore_ss, "method 'onViewClicked'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockIndexListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xyrvStockMore = null;
    target.ivRefresh = null;
    target.tvName = null;
    target.tvStockmoreH1 = null;
    target.tvStockmoreH2 = null;
    target.tvStockmoreS1 = null;
    target.tvStockmoreS2 = null;
    target.tvStockmoreN1 = null;
    target.tvStockmoreN2 = null;
    target.srlStockmore = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
