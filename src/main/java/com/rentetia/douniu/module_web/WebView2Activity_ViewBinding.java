/*
 * ButterKnife binding that fills WebView2Activity's tvTitle, webView and baseTitle from its view
 * tree and later clears them. The one-argument constructor searches the window's decor view, and
 * each lookup throws if the id is missing or the view has another type. unbind nulls the fields
 * once and throws IllegalStateException if it is called again.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class WebView2Activity_ViewBinding implements Unbinder {
  private WebView2Activity target;

  public WebView2Activity_ViewBinding(WebView2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebView2Activity_ViewBinding(WebView2Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'baseTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebView2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.baseTitle = null;
  }
}
