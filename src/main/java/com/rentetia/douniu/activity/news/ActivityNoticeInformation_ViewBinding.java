/*
 * Binds the title bar, header and PDF views of the article screen into the matching @BindView
 * fields of ActivityNoticeInformation, and clears them on unbind. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root. The
 * constructor fills 10 fields and unbind nulls the same 10.
 */
package com.rentetia.douniu.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.rentetia.douniu.R;

public class ActivityNoticeInformation_ViewBinding implements Unbinder {
    private ActivityNoticeInformation target;

    public ActivityNoticeInformation_ViewBinding(ActivityNoticeInformation target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityNoticeInformation_ViewBinding(ActivityNoticeInformation target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        // The share icon is also required, so a layout without it fails at bind time instead of
        // when onCreate makes it visible.
        target.share = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'share'", ImageView.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'infoTitle'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.tv_information_from, "field 'from'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_information_time, "field 'time'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.tv_information_author, "field 'author'", TextView.class);
        target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_information_text, "field 'll_text'", LinearLayout.class);
        // The view is cast to the PDF library's view class, so a different view type under this id
        // fails here.
        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_information, "field 'mPDFView'", PDFView.class);
    }

    @Override
    public void unbind() {
        ActivityNoticeInformation target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.edit = null;
        target.title = null;
        target.share = null;
        target.infoTitle = null;
        target.from = null;
        target.time = null;
        target.author = null;
        target.ll_text = null;
        target.mPDFView = null;
    }
}
