package com.rentetia.douniu.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

/**
 * Binds the refresh layout, list and title TextView of a FragmentNewTouTiao from its inflated
 * layout by id, writing each view straight into the matching fragment field. unbind() sets all
 * three fields back to null.
 */
public class FragmentNewTouTiao_ViewBinding implements Unbinder {
  private FragmentNewTouTiao target;

  public FragmentNewTouTiao_ViewBinding(FragmentNewTouTiao target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_toutiao, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bar_toutiao, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_base_title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tv_base_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentNewTouTiao target = this.target;
    // A second unbind() finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_base_title = null;
  }
}
