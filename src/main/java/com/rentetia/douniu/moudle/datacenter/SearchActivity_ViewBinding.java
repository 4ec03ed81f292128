/*
 * Puts the eight views of SearchActivity into its fields (the back icon and title, a
 * SmartRefreshLayout around a RecyclerView, the search box with its clear icon, a default text and
 * a bottom tip), and unbind nulls all eight. target is the one piece of state and tells whether
 * unbind has run.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Lookups begin at the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The ids smartrefresh and recyclerView are matched exactly; renaming them in the layout makes
    // these lookups throw IllegalStateException.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvDefault = null;
    target.tvBottomTip = null;
  }
}
