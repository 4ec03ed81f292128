/*
 * Connects the seven widget fields of SxLiveListAdapter.ViewHolder to views inside one item
 * layout, and later releases them. The constructor looks up each id under source and casts it to
 * the field's type through ButterKnife's Utils, which reports the quoted field name when a
 * required view is absent. unbind nulls all seven fields and the stored target.
 */
package com.rentetia.douniu.adapter.recycleView.Advisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class SxLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SxLiveListAdapter.ViewHolder target;

    public SxLiveListAdapter$ViewHolder_ViewBinding(SxLiveListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_history, "field 'iv'", ImageView.class);
        target.ivheat = Utils.findRequiredViewAsType(source, R.id.iv_heat, "field 'ivheat'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_history, "field 'tvCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_history, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_history, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_zhibo_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SxLiveListAdapter.ViewHolder target = this.target;
        // target is cleared on the first call, so a second unbind on the same binding throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.ivheat = null;
        target.tvCount = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llPrice = null;
    }
}
