/*
 * Finds kchart_view in source and assigns it to FragmentStockDay.mKChartView, failing if that id
 * is missing or is not a KChartView; unbind nulls the field, and a second unbind throws.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.chart.KChartView;

public class FragmentStockDay_ViewBinding implements Unbinder {
  private FragmentStockDay target;

  public FragmentStockDay_ViewBinding(FragmentStockDay target, View source) {
    this.target = target;

    target.mKChartView = Utils.findRequiredViewAsType(source, R.id.kchart_view, "field 'mKChartView'", KChartView.class);
  }

  @Override
  public void unbind() {
    FragmentStockDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKChartView = null;
  }
}
