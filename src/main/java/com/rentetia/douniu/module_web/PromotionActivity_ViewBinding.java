/*
 * Wires PromotionActivity to its layout. The constructor finds the back button, the web view, the
 * share button and the share text, and stores them in the activity's fields. Clicks on both
 * buttons go to the activity's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of PromotionActivity. */
public class PromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live; null after unbind, which marks the binding as cleared.
   */
  private PromotionActivity target;

  private View ivBaseBackView;

  private View ivBaseShareView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent. A
    // layout without the back button therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    ivBaseBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_hongbao, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
    ivBaseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mWebView = null;
    target.ivShare = null;
    target.tvShare = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    ivBaseShareView.setOnClickListener(null);
    ivBaseShareView = null;
  }
}
