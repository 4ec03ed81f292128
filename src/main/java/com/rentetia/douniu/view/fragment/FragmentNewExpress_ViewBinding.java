/*
 * Binds the two views of a FragmentNewExpress from its inflated layout and clears them again. The
 * constructor looks up the refresh layout and the list by id and writes them straight into the
 * fragment's fields, and unbind() sets both fields back to null.
 */
package com.rentetia.douniu.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class FragmentNewExpress_ViewBinding implements Unbinder {
  private FragmentNewExpress target;

  public FragmentNewExpress_ViewBinding(FragmentNewExpress target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_express, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_new_express, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentNewExpress target = this.target;
    // A second unbind() finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
