/*
 * Connects HomeSearchActivity's annotated fields to views in a layout: the constructor looks up
 * each id under a root view and assigns the result to the matching field, and unbind clears them
 * all. A failed lookup fails binding, and the quoted field name identifies which one. The
 * two-argument constructor does the work; the one-argument form only supplies the window's decor
 * view as root.
 */
package com.rentetia.douniu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The decor view is only a usable root once setContentView has run, which is why onCreate
    // binds after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails binding here rather
    // than later as a null field.
    target.tvCaregory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCaregory'", TextView.class);
    target.ivSpinner = Utils.findRequiredViewAsType(source, R.id.iv_spinner, "field 'ivSpinner'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlHistory'", RelativeLayout.class);
    target.llDelHistory = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDelHistory'", LinearLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_search, "field 'recyclerViewHistory'", RecyclerView.class);
    target.mTougu = Utils.findRequiredViewAsType(source, R.id.rv_research_tougu, "field 'mTougu'", PullLoadMoreRecyclerView.class);
    target.mStock = Utils.findRequiredViewAsType(source, R.id.rv_research_stock, "field 'mStock'", PullLoadMoreRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_research_result, "field 'llNoData'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_research_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_research_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the activity no longer holds them after unbinding.
    target.tvCaregory = null;
    target.ivSpinner = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.rlHistory = null;
    target.llDelHistory = null;
    target.recyclerViewHistory = null;
    target.mTougu = null;
    target.mStock = null;
    target.llNoData = null;
    target.tv_name = null;
    target.tv_type = null;
  }
}
