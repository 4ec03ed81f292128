/*
 * Adds ContractDetailActivity's PDF viewer and WebView fields on top of the shared bindings made
 * by the parent from the same root. mWebView and the inherited webView come from the same id, so
 * they hold the same view.
 */
package com.rentetia.douniu.module_web;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.rentetia.douniu.R;

public class ContractDetailActivity_ViewBinding extends CommonActivity_ViewBinding {


    private ContractDetailActivity target;

    public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.pdfInformation =  Utils.findRequiredViewAsType(source, R.id.pdf_information, "field 'pdfInformation'", PDFView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ContractDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfInformation = null;
        target.mWebView = null;

        // This class's own fields are cleared first, then the parent clears the shared back, title
        // and WebView fields.
        super.unbind();
    }
}
