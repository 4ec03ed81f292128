/*
 * Fills StockCommunityListActivity's back icon, title and pull-to-load-more list from its layout,
 * and unbind clears them again. unbind may be called only once.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds the views of StockCommunityListActivity.
 */
public class StockCommunityListActivity_ViewBinding implements Unbinder {
  private StockCommunityListActivity target;

  @UiThread
  public StockCommunityListActivity_ViewBinding(StockCommunityListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCommunityListActivity_ViewBinding(StockCommunityListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    StockCommunityListActivity target = this.target;
    // target doubles as the "still bound" flag: it is null after the first unbind, so a repeated
    // call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
