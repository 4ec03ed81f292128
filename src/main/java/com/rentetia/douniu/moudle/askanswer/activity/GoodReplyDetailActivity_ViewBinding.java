/*
 * Binds the detail screen's annotated view fields. The constructor finds each required view by id
 * under a root view and assigns it to the activity's field, and unbind later sets those fields to
 * null. Both steps act on the same target, and unbind may be called only once.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GoodReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as cleared.
   */
  private GoodReplyDetailActivity target;

  @UiThread
  public GoodReplyDetailActivity_ViewBinding(GoodReplyDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView, or
    // the lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodReplyDetailActivity_ViewBinding(GoodReplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.tvTitleArticle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleArticle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBack'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'rlUser'", RelativeLayout.class);
    target.ivHeadAnalyst = Utils.findRequiredViewAsType(source, R.id.iv_head_analyst, "field 'ivHeadAnalyst'", ImageView.class);
    target.tvNameAnaylst = Utils.findRequiredViewAsType(source, R.id.tv_name_analyst, "field 'tvNameAnaylst'", TextView.class);
    target.tvTimeAnalyst = Utils.findRequiredViewAsType(source, R.id.tv_time_analyst, "field 'tvTimeAnalyst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodReplyDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they are not kept alive
    // after unbinding.
    target.tvTitle = null;
    target.tvTitleArticle = null;
    target.webView = null;
    target.ivBack = null;
    target.rlUser = null;
    target.ivHeadAnalyst = null;
    target.tvNameAnaylst = null;
    target.tvTimeAnalyst = null;
  }
}
