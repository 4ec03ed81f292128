/*
 * Finds the history detail screen's views inside a root view and stores them in the activity's
 * fields. Any missing id or wrong view class throws. The send-present button also gets a debounced
 * click listener that forwards to the activity's onViewClicked. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on that to reject a second call.
   */
  private HistoryDetailActivity target;

  /**
   * Keeps the send-present button so unbind can still reach it to remove the listener after the
   * activity's field has been nulled.
   */
  private View view7f0900ce;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * every required lookup fails.
   */
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDetailActivity_ViewBinding(final HistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_history_detail, "field 'ivDetail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_history_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_history_desc, "field 'tvDesc'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_history_detail, "field 'rvDetail'", PullLoadMoreRecyclerView.class);
    // Looked up as a plain View once, then used both for the typed field cast and for the
    // listener, so the two share one instance.
    view = Utils.findRequiredView(source, R.id.bt_send_present, "field 'btSendPresent' and method 'onViewClicked'");
    target.btSendPresent = Utils.castView(view, R.id.bt_send_present, "field 'btSendPresent'", DragFloatActionButton.class);
    view7f0900ce = view;
    // The debouncing listener ignores taps until the previous one has been handled and clicks are
    // re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jc_zhibo_history, "field 'jcPlayer'", BaseAliPlayerView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetail = null;
    target.tvName = null;
    target.tvDesc = null;
    target.rvDetail = null;
    target.btSendPresent = null;
    target.flRoot = null;
    target.jcPlayer = null;

    // Removing the listener drops the anonymous class's hold on the activity, which would
    // otherwise outlive unbind.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
