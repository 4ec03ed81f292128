/*
 * Binds the back icon, the title text and the WebView shared by CommonActivity subclasses from the
 * decor view or a given root, and clears those fields again on unbind.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class CommonActivity_ViewBinding implements Unbinder {

    private CommonActivity target;

    public CommonActivity_ViewBinding(CommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonActivity_ViewBinding(CommonActivity target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type, so every
        // layout a subclass binds through this class must contain all three ids.
        target.ivBack =  Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.webView = null;
    }

}
