/*
 * Finds each annotated view of AppointTimeTableActivity by id under a root view and stores it in
 * the matching field, and unbind clears those fields again. The one-argument constructor uses the
 * activity window's decor view as that root, so it only works after setContentView has inflated
 * the layout.
 */
package com.rentetia.douniu.moudle.askanswer.analyst;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AppointTimeTableActivity_ViewBinding implements Unbinder {
  private AppointTimeTableActivity target;

  public AppointTimeTableActivity_ViewBinding(AppointTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointTimeTableActivity_ViewBinding(AppointTimeTableActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.llTopTips = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTips'", LinearLayout.class);
    target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTopTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointTimeTableActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a later unbind fails fast even if it
    // overlaps this one.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTopTips = null;
    target.tvTopTips = null;
    target.recyclerView = null;
  }
}
