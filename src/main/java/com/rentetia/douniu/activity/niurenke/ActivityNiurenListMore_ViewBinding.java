/*
 * Binds the list screen's RecyclerView, SmartRefreshLayout, back icon and title text to
 * ActivityNiurenListMore fields. Taps on the back icon and on the title both go to onViewClicked,
 * and unbind reverses all of this once.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class ActivityNiurenListMore_ViewBinding implements Unbinder {
    private ActivityNiurenListMore target;

    /**
     * These two views are kept so that unbind can remove the listeners set on the back icon and
     * the title.
     */
    private View viewf94;
    private View view66e;

    public ActivityNiurenListMore_ViewBinding(ActivityNiurenListMore target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityNiurenListMore_ViewBinding(ActivityNiurenListMore target, View source) {
        this.target = target;

        View view;
        // Fields with no click handler use the one-step typed lookup. A missing id or a wrong
        // class throws IllegalStateException naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
        target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
        viewf94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title text is clickable too, so onViewClicked receives either this view or the back
        // icon and must branch on the view id.
        view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle' and method 'onViewClicked'");
        target.tvBaseTitle = Utils.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        view66e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityNiurenListMore target = this.target;
        // Throws on a repeated unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartrefresh = null;
        target.ivBaseBackto = null;
        target.tvBaseTitle = null;

        // Detached through the stored views, since the activity fields are already null at this
        // point.
        viewf94.setOnClickListener(null);
        viewf94 = null;
        view66e.setOnClickListener(null);
        view66e = null;
    }
}
