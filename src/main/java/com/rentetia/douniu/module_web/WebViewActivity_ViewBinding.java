/*
 * ButterKnife binding for WebViewActivity that adds baseTitle on top of what
 * CommonActivity_ViewBinding binds. The superclass constructor binds first. unbind clears
 * baseTitle before handing the rest to the superclass, and throws IllegalStateException if it is
 * called a second time.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class WebViewActivity_ViewBinding extends CommonActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'baseTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;

    super.unbind();
  }
}
