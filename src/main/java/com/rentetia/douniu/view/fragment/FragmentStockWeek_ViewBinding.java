/*
 * Binds mKChartView of a FragmentStockWeek by id from the source view, failing when that view is
 * missing or of another type, and unbinding clears the field.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.chart.KChartView;

public class FragmentStockWeek_ViewBinding implements Unbinder {
  private FragmentStockWeek target;

  public FragmentStockWeek_ViewBinding(FragmentStockWeek target, View source) {
    this.target = target;

    target.mKChartView = Utils.findRequiredViewAsType(source, R.id.kchart_week_view, "field 'mKChartView'", KChartView.class);
  }

  @Override
  public void unbind() {
    FragmentStockWeek target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKChartView = null;
  }
}
