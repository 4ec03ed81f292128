/*
 * Connects the activity's view fields to views in its layout and releases them again. The
 * one-argument constructor looks the views up under the window's decor view. unbind nulls every
 * field and the stored target, and the null target is what makes a second unbind call throw.
 */
package com.rentetia.douniu.activity.goldpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GoldPoolRankActivity_ViewBinding implements Unbinder {
  private GoldPoolRankActivity target;

  public GoldPoolRankActivity_ViewBinding(GoldPoolRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldPoolRankActivity_ViewBinding(GoldPoolRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted text names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.svRankDay = Utils.findRequiredViewAsType(source, R.id.sc_rank_day, "field 'svRankDay'", NestedScrollView.class);
    target.rvRankDay = Utils.findRequiredViewAsType(source, R.id.rv_rank_day, "field 'rvRankDay'", RecyclerView.class);
    target.tvTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_top_title_day, "field 'tvTitleDay'", TextView.class);
    target.tvTitleWeek = Utils.findRequiredViewAsType(source, R.id.tv_top_title_week, "field 'tvTitleWeek'", TextView.class);
    target.svRankWeek = Utils.findRequiredViewAsType(source, R.id.sc_rank_week, "field 'svRankWeek'", NestedScrollView.class);
    target.rvRankWeek = Utils.findRequiredViewAsType(source, R.id.rv_rank_week, "field 'rvRankWeek'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldPoolRankActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.svRankDay = null;
    target.rvRankDay = null;
    target.tvTitleDay = null;
    target.tvTitleWeek = null;
    target.svRankWeek = null;
    target.rvRankWeek = null;
  }
}
