/*
 * Fills ActivityMyselfBuyAllExpire's title, confirm button, paging list and empty placeholder from
 * the given root view. Back-arrow clicks are sent to onViewClicked. unbind clears those four
 * fields and the listener, and throws if called a second time.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds the views and click handler of ActivityMyselfBuyAllExpire. */
public class ActivityMyselfBuyAllExpire_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ActivityMyselfBuyAllExpire target;

  /**
   * Held so unbind can detach the back listener.
   */
  private View ivBaseBackView;

  @UiThread
  public ActivityMyselfBuyAllExpire_ViewBinding(ActivityMyselfBuyAllExpire target) {
    // Searches from the decor view, so all ids must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyselfBuyAllExpire_ViewBinding(final ActivityMyselfBuyAllExpire target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseConfirm = Utils.findRequiredViewAsType(source, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    // The list must be a PullLoadMoreRecyclerView; any other view type under this id fails the
    // lookup.
    target.rvBuyAll = Utils.findRequiredViewAsType(source, R.id.rv_buy_all, "field 'rvBuyAll'", PullLoadMoreRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    // Clicks reach the activity's onViewClicked along with the clicked view.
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
    ActivityMyselfBuyAllExpire target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.tvBaseConfirm = null;
    target.rvBuyAll = null;
    target.llNodata = null;

    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
