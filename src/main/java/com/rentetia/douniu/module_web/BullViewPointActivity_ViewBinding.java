/*
 * Fills the activity's public view fields from views found under a root, by default the window's
 * decor view, and routes clicks on the font-size label to onViewClicked. The parent binding runs
 * first and fills CommonActivity's fields from the same ids, so back and ivBack, title and
 * tvTitle, and mWebView and webView each hold the same view. unbind reverses all of this and may
 * be called only once.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class BullViewPointActivity_ViewBinding extends CommonActivity_ViewBinding {
    private BullViewPointActivity target;

    /**
     * Kept only so unbind can detach the click listener from the font-size label.
     */
    private View view7f090b48;

    public BullViewPointActivity_ViewBinding(BullViewPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BullViewPointActivity_ViewBinding(final BullViewPointActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'infoTitle'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.tv_information_from, "field 'from'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_information_time, "field 'time'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.tv_information_author, "field 'author'", TextView.class);
        // One lookup serves both the textSize field and the click binding, so the view is found
        // once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_information_content, "field 'textSize' and method 'onViewClicked'");
        target.textSize = Utils.castView(view, R.id.tv_information_content, "field 'textSize'", TextView.class);
        view7f090b48 = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a rapid double tap advances the font size only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_information_text, "field 'll_text'", LinearLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BullViewPointActivity target = this.target;
        // A second unbind fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.edit = null;
        target.title = null;
        target.ivShare = null;
        target.infoTitle = null;
        target.from = null;
        target.time = null;
        target.author = null;
        target.textSize = null;
        target.ll_text = null;
        target.mWebView = null;

        // Detaching the listener drops its reference to the activity held through target.
        view7f090b48.setOnClickListener(null);
        view7f090b48 = null;

        super.unbind();
    }
}
