/*
 * Binds LlcActivity's annotated fields to views found by id under a root view. Clicks on the back,
 * refresh and question views are routed to goBack through ButterKnife's debouncing listener, which
 * drops rapid repeat taps. The one-argument constructor uses the window's decor view as the root.
 * unbind clears every field and listener once; a second call throws IllegalStateException.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class LlcActivity_ViewBinding implements Unbinder {
  private LlcActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View view7f09032d;

  private View view7f09032c;

  private View view7f090329;

  public LlcActivity_ViewBinding(LlcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LlcActivity_ViewBinding(final LlcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_refresh, "field 'ivKefu' and method 'goBack'");
    target.ivKefu = Utils.castView(view, R.id.iv_base_refresh, "field 'ivKefu'", ImageView.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_question, "field 'ivQuestion' and method 'goBack'");
    target.ivQuestion = Utils.castView(view, R.id.iv_base_question, "field 'ivQuestion'", ImageView.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_big_turn, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'goBack'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LlcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.edit = null;
    target.ivKefu = null;
    target.ivQuestion = null;
    target.mTitle = null;
    target.mWebView = null;

    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
