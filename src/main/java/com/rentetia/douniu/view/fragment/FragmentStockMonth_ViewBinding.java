/*
 * Binds mKChartView of a FragmentStockMonth by looking the chart up by id in the source view,
 * failing when it is absent or of another type, and clears it again on unbind.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.chart.KChartView;

public class FragmentStockMonth_ViewBinding implements Unbinder {
  private FragmentStockMonth target;

  public FragmentStockMonth_ViewBinding(FragmentStockMonth target, View source) {
    this.target = target;

    target.mKChartView = Utils.findRequiredViewAsType(source, R.id.kchart_month_view, "field 'mKChartView'", KChartView.class);
  }

  @Override
  public void unbind() {
    FragmentStockMonth target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKChartView = null;
  }
}
