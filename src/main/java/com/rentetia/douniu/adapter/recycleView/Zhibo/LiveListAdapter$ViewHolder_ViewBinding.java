/*
 * Connects the ten views of one live-list item to the fields of a LiveListAdapter.ViewHolder, and
 * later lets go of them. The constructor looks up each view by id inside the given source view and
 * requires that it exists with the stated type. unbind clears every field and the stored target,
 * so the holder no longer keeps the views.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class LiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value means the bindings are already
   * cleared.
   */
  private LiveListAdapter.ViewHolder target;

  @UiThread
  public LiveListAdapter$ViewHolder_ViewBinding(LiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBgItem = Utils.findRequiredViewAsType(source, R.id.iv_bg_item, "field 'ivBgItem'", ImageView.class);
    target.ivZhiboStatus = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_status, "field 'ivZhiboStatus'", ImageView.class);
    target.tvZhiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_status, "field 'tvZhiboStatus'", TextView.class);
    target.tvZhiboAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_advisor, "field 'tvZhiboAdvisor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZhiboItemTittle = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_item_tittle, "field 'tvZhiboItemTittle'", TextView.class);
    target.llZhiboPrice = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_price, "field 'llZhiboPrice'", LinearLayout.class);
    // The field ll_zhibo_encrypt gets the view with id ll_zhibo_list_encrypt, so the field name
    // and the layout id differ.
    target.ll_zhibo_encrypt = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_list_encrypt, "field 'll_zhibo_encrypt'", LinearLayout.class);
    target.ivHotRecomend = Utils.findRequiredViewAsType(source, R.id.iv_hot_recomend, "field 'ivHotRecomend'", ImageView.class);
    target.llZhiboState = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_state, "field 'llZhiboState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance can no longer reach the holder.
    this.target = null;

    target.ivBgItem = null;
    target.ivZhiboStatus = null;
    target.tvZhiboStatus = null;
    target.tvZhiboAdvisor = null;
    target.tvPrice = null;
    target.tvZhiboItemTittle = null;
    target.llZhiboPrice = null;
    target.ll_zhibo_encrypt = null;
    target.ivHotRecomend = null;
    target.llZhiboState = null;
  }
}
