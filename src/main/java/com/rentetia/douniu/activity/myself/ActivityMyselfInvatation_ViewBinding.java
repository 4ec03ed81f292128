/*
 * Binds ActivityMyselfInvatation's eight annotated view fields by looking up each id in a source
 * view, and clears them again in unbind. findRequiredViewAsType requires each view to exist with
 * the expected type, and the quoted string names the field in its error message. No click
 * listeners are set here; the activity wires its own in initView.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMyselfInvatation_ViewBinding implements Unbinder {
    private ActivityMyselfInvatation target;

    public ActivityMyselfInvatation_ViewBinding(ActivityMyselfInvatation target) {
        // The decor view covers the whole window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMyselfInvatation_ViewBinding(ActivityMyselfInvatation target, View source) {
        this.target = target;

        target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
        target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_invate_erweima, "field 'ivErweima'", ImageView.class);
        target.invateNumber = Utils.findRequiredViewAsType(source, R.id.tv_invate_number, "field 'invateNumber'", TextView.class);
        target.invateCopy = Utils.findRequiredViewAsType(source, R.id.tv_invate_copy, "field 'invateCopy'", TextView.class);
        target.tvInvateCount = Utils.findRequiredViewAsType(source, R.id.tv_invate_count, "field 'tvInvateCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityMyselfInvatation target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBaseBack = null;
        target.tvBaseTitle = null;
        target.ivBaseEdit = null;
        target.ivBaseShare = null;
        target.ivErweima = null;
        target.invateNumber = null;
        target.invateCopy = null;
        target.tvInvateCount = null;
    }
}
