/*
 * Binds GoldPondDetailActivity's views by id into its fields and wires five of them to its
 * onViewClicked method. Lookups use findRequiredView or findRequiredViewAsType, so a missing id or
 * wrong view type fails at bind time, and the quoted description names the field or method
 * involved. Each clickable view is also kept in a private field, so that unbind can detach its
 * listener after nulling the activity's references. Clicks go through DebouncingOnClickListener,
 * and each one calls the same onViewClicked with the view that was clicked.
 */
package com.rentetia.douniu.activity.goldpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class GoldPondDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private GoldPondDetailActivity target;

  /**
   * These hold the five views that carry listeners, kept only so unbind can remove those
   * listeners.
   */
  private View backtoClickView;
  private View shareClickView;
  private View confirmClickView;
  private View bellClickView;
  private View lookHistoryClickView;

  public GoldPondDetailActivity_ViewBinding(GoldPondDetailActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoldPondDetailActivity_ViewBinding(final GoldPondDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up in two steps: findRequiredView
    // gets the raw view for the listener, and castView checks its type for the field. The
    // description names both the field and the method, so a failure points to either one.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    backtoClickView = view;
    // Debouncing ignores rapid repeat clicks; the clicked view is passed to onViewClicked
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_share, "field 'ivBaseShare' and method 'onViewClicked'");
    target.ivBaseShare = Utils.castView(view, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field with no click handler only needs a typed lookup.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_gold_detail, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvGoldName = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tvGoldName'", TextView.class);
    target.tvGoldType = Utils.findRequiredViewAsType(source, R.id.tv_gold_type, "field 'tvGoldType'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvChoiceStock = Utils.findRequiredViewAsType(source, R.id.rv_choice_stock, "field 'rvChoiceStock'", RecyclerView.class);
    target.rvSell = Utils.findRequiredViewAsType(source, R.id.rv_sell, "field 'rvSell'", RecyclerView.class);
    target.llGoldRoot = Utils.findRequiredViewAsType(source, R.id.ll_gold_root, "field 'llGoldRoot'", LinearLayout.class);
    target.tvSubCount = Utils.findRequiredViewAsType(source, R.id.tv_subCount, "field 'tvSubCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJqzj = Utils.findRequiredViewAsType(source, R.id.ll_jqzj, "field 'llJqzj'", LinearLayout.class);
    target.tvDjfGcts = Utils.findRequiredViewAsType(source, R.id.tv_djfGcts, "field 'tvDjfGcts'", TextView.class);
    target.tvDjfCwts = Utils.findRequiredViewAsType(source, R.id.tv_djfCwts, "field 'tvDjfCwts'", TextView.class);
    target.tvDjfSyrq = Utils.findRequiredViewAsType(source, R.id.tv_djfSyrq, "field 'tvDjfSyrq'", TextView.class);
    target.tvDjfFxts = Utils.findRequiredViewAsType(source, R.id.tv_djfFxts, "field 'tvDjfFxts'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvHasStockCount = Utils.findRequiredViewAsType(source, R.id.tv_hasStockCount, "field 'tvHasStockCount'", TextView.class);
    target.ivHasstockEmpty = Utils.findRequiredViewAsType(source, R.id.iv_hasstock_empty, "field 'ivHasstockEmpty'", ImageView.class);
    target.tvHasStockEmpty = Utils.findRequiredViewAsType(source, R.id.tv_hasStock_empty, "field 'tvHasStockEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bell, "field 'ivBell' and method 'onViewClicked'");
    target.ivBell = Utils.castView(view, R.id.iv_bell, "field 'ivBell'", ImageView.class);
    bellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlControlGuide = Utils.findRequiredViewAsType(source, R.id.rl_control_guide, "field 'rlControlGuide'", RelativeLayout.class);
    target.ivAdd45 = Utils.findRequiredViewAsType(source, R.id.iv_add_45, "field 'ivAdd45'", ImageView.class);
    target.ivControlMessage = Utils.findRequiredViewAsType(source, R.id.control_message, "field 'ivControlMessage'", ImageView.class);
    target.ivControlTip = Utils.findRequiredViewAsType(source, R.id.control_tip, "field 'ivControlTip'", ImageView.class);
    // This view has a click handler but no field, so the private reference is the only thing that
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_look_history, "method 'onViewClicked'");
    lookHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldPondDetailActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after unbind.
    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.ivBaseShare = null;
    target.smartRefresh = null;
    target.tvGoldName = null;
    target.tvGoldType = null;
    target.rvHistory = null;
    target.rvChoiceStock = null;
    target.rvSell = null;
    target.llGoldRoot = null;
    target.tvSubCount = null;
    target.tvConfirm = null;
    target.llJqzj = null;
    target.tvDjfGcts = null;
    target.tvDjfCwts = null;
    target.tvDjfSyrq = null;
    target.tvDjfFxts = null;
    target.tvDeadline = null;
    target.tvHasStockCount = null;
    target.ivHasstockEmpty = null;
    target.tvHasStockEmpty = null;
    target.ivBell = null;
    target.rlControlGuide = null;
    target.ivAdd45 = null;
    target.ivControlMessage = null;
    target.ivControlTip = null;

    // Each listener captures the activity as target, so listeners are removed before the
    // references are dropped; otherwise a view that is still attached could keep calling into the
    // activity.
    backtoClickView.setOnClickListener(null);
    backtoClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    bellClickView.setOnClickListener(null);
    bellClickView = null;
    lookHistoryClickView.setOnClickListener(null);
    lookHistoryClickView = null;
  }
}
