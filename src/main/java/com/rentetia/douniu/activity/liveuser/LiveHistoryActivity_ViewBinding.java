/*
 * Binds a LiveHistoryActivity layout: four views, among them a PullLoadMoreRecyclerView, are
 * stored in the activity's fields, and the rl_base_back view gets a debounced click handler that
 * calls the no-argument onViewClicked(). unbind() clears the fields, then the listener, and may
 * run only once.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LiveHistoryActivity_ViewBinding implements Unbinder {
  private LiveHistoryActivity target;

  private View viewRlBaseBack;

  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvZhibo = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_history, "field 'rvZhibo'", PullLoadMoreRecyclerView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivKong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'ivKong'", ImageView.class);
    target.tvHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tvHistoryText'", TextView.class);
    // This view is not stored in the activity, so the private field is the only reference unbind()
    // can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_base_back, "method 'onViewClicked'");
    viewRlBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call passes no View, so the target method cannot tell which view was tapped; only
        // this one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZhibo = null;
    target.tvBaseTitle = null;
    target.ivKong = null;
    target.tvHistoryText = null;

    viewRlBaseBack.setOnClickListener(null);
    viewRlBaseBack = null;
  }
}
