/*
 * Binds StockCommunitySearchActivity's six views by resource id when it is constructed and nulls
 * them in unbind. The search box, its clear icon and a default text view sit beside a
 * pull-to-load-more list. All six views are required.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds the views of StockCommunitySearchActivity.
 */
public class StockCommunitySearchActivity_ViewBinding implements Unbinder {
  private StockCommunitySearchActivity target;

  @UiThread
  public StockCommunitySearchActivity_ViewBinding(StockCommunitySearchActivity target) {
    // Uses the decor view as the root, so this only works once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCommunitySearchActivity_ViewBinding(StockCommunitySearchActivity target, View source) {
    this.target = target;

    // Any missing id, or a view of another class, makes the lookup throw with the quoted field
    // name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivEtClear = Utils.findRequiredViewAsType(source, R.id.iv_et_clear, "field 'ivEtClear'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    StockCommunitySearchActivity target = this.target;
    // Only the first unbind does anything; afterwards target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivEtClear = null;
    target.tvDefault = null;
    target.recyclerView = null;
  }
}
