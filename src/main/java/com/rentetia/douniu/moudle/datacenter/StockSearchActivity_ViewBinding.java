/*
 * Fills eight fields of StockSearchActivity (title, search, back and clear icons, the search box,
 * a RecyclerView inside a SmartRefreshLayout and a default RelativeLayout), and clears them again
 * in unbind. target is held from construction to unbind and doubles as the guard against unbinding
 * twice.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of StockSearchActivity.
 */
public class StockSearchActivity_ViewBinding implements Unbinder {
  private StockSearchActivity target;

  @UiThread
  public StockSearchActivity_ViewBinding(StockSearchActivity target) {
    // Valid only after setContentView, since the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockSearchActivity_ViewBinding(StockSearchActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException quoting its field text if the id is absent or the
    // view is of a different class, so all eight ids are required in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockSearchActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.ivClear = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlDefault = null;
  }
}
