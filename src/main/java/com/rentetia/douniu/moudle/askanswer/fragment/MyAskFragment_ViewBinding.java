/*
 * Assigns MyAskFragment's load-more list, empty panel and empty-panel text from the inflated
 * layout, and nulls all three on unbind.
 */
package com.rentetia.douniu.moudle.askanswer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.R;

/**
 * Binds the views of MyAskFragment.
 */
public class MyAskFragment_ViewBinding implements Unbinder {
  private MyAskFragment target;

  public MyAskFragment_ViewBinding(MyAskFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must contain
    // all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_my_ask_none, "field 'llNone'", LinearLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_my_ask_none, "field 'tvNone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAskFragment target = this.target;
    // After the first unbind target is null, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llNone = null;
    target.tvNone = null;
  }
}
