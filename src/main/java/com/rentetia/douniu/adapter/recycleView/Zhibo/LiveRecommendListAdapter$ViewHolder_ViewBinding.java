/*
 * Looks up the five views of a recommended-live row by resource id and stores them in the matching
 * fields of LiveRecommendListAdapter.ViewHolder. unbind later sets those fields and this object's
 * own target to null. The constructor must run first, and unbind may run only once: a second call
 * finds target null and throws.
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

public class LiveRecommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveRecommendListAdapter.ViewHolder target;

  @UiThread
  public LiveRecommendListAdapter$ViewHolder_ViewBinding(LiveRecommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not an
    // ImageView. The quoted field name is used in that error message.
    target.ivBgItem = Utils.findRequiredViewAsType(source, R.id.iv_bg_item, "field 'ivBgItem'", ImageView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_recommend_lock, "field 'iv_lock'", ImageView.class);
    target.ivZhiboStatus = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_status, "field 'ivZhiboStatus'", ImageView.class);
    target.tvZhiboStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_status, "field 'tvZhiboStatus'", TextView.class);
    target.llZhiboState = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_state, "field 'llZhiboState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecommendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgItem = null;
    target.iv_lock = null;
    target.ivZhiboStatus = null;
    target.tvZhiboStatus = null;
    target.llZhiboState = null;
  }
}
