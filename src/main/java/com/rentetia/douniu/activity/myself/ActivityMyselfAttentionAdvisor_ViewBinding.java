/*
 * Looks up five views of ActivityMyselfAttentionAdvisor into its fields (back, title, edit, a
 * pull-to-load-more list and a no-data row) and clears them again in unbind. No click listeners
 * are attached here, so clicks on back or edit are not wired by this binding.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/** Binds the views of ActivityMyselfAttentionAdvisor. */
public class ActivityMyselfAttentionAdvisor_ViewBinding implements Unbinder {
  private ActivityMyselfAttentionAdvisor target;

  @UiThread
  public ActivityMyselfAttentionAdvisor_ViewBinding(ActivityMyselfAttentionAdvisor target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no listener captures it.
   */
  @UiThread
  public ActivityMyselfAttentionAdvisor_ViewBinding(ActivityMyselfAttentionAdvisor target, View source) {
    this.target = target;

    // Field names such as back and edit differ from their ids iv_base_back and iv_base_edit.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_attention_advisor, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyselfAttentionAdvisor target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.edit = null;
    target.mRecyclerView = null;
    target.llNodata = null;
  }
}
