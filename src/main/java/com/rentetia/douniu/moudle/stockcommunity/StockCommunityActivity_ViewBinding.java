/*
 * Connects StockCommunityActivity's ten view fields to the views of its layout and later
 * disconnects them. A constructor looks up each view by resource id under a root view and stores
 * it in the matching activity field. unbind sets the same fields back to null and works only once,
 * because the binding keeps the activity only until then.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds the views of StockCommunityActivity.
 */
public class StockCommunityActivity_ViewBinding implements Unbinder {
  private StockCommunityActivity target;

  @UiThread
  public StockCommunityActivity_ViewBinding(StockCommunityActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs; otherwise the lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockCommunityActivity_ViewBinding(StockCommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error. So every one of these ten views must be
    // in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivEtClear = Utils.findRequiredViewAsType(source, R.id.iv_et_clear, "field 'ivEtClear'", ImageView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    StockCommunityActivity target = this.target;
    // A second call finds target already null and throws. target is cleared before the fields, so
    // afterwards the binding holds no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.etSearch = null;
    target.ivEtClear = null;
    target.mMZBanner = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvDefault = null;
  }
}
