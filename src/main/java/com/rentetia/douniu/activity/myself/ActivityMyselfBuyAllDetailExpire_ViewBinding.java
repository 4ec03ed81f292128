/*
 * Binds ActivityMyselfBuyAllDetailExpire to its layout. Seven views are set into the activity's
 * fields, and the back arrow, which has no field, gets a debounced listener that calls
 * onViewClicked. unbind nulls the seven fields, removes that listener and throws if it is called
 * again.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of ActivityMyselfBuyAllDetailExpire. */
public class ActivityMyselfBuyAllDetailExpire_ViewBinding implements Unbinder {
  private ActivityMyselfBuyAllDetailExpire target;

  private View ivBaseBackView;

  @UiThread
  public ActivityMyselfBuyAllDetailExpire_ViewBinding(ActivityMyselfBuyAllDetailExpire target) {
    // Delegates with the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyselfBuyAllDetailExpire_ViewBinding(final ActivityMyselfBuyAllDetailExpire target, View source) {
    this.target = target;

    View view;
    // ivbg is taken from iv_rl_bg and the list rvBuyAll from rv_buy_all. Each lookup throws if its
    // id is missing or has another view type.
    target.ivbg = Utils.findRequiredViewAsType(source, R.id.iv_rl_bg, "field 'ivbg'", ImageView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ivAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_advisor, "field 'ivAdvisor'", ImageView.class);
    target.tvBaseRepay = Utils.findRequiredViewAsType(source, R.id.tv_base_repay, "field 'tvBaseRepay'", TextView.class);
    target.rvBuyAll = Utils.findRequiredViewAsType(source, R.id.rv_buy_all, "field 'rvBuyAll'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The back arrow is held in ivBaseBackView only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyselfBuyAllDetailExpire target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivbg = null;
    target.tvBaseTitle = null;
    target.tvTittle = null;
    target.ivAdvisor = null;
    target.tvBaseRepay = null;
    target.rvBuyAll = null;
    target.llNodata = null;

    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
