/*
 * Wires ActivityNiurenOnce's layout views into the activity's fields: image, back, share, tabs,
 * view pager, play, pay and watch controls. Taps on five of them go to onViewClicked: the image,
 * back, share, watch row and pay row. The constructor needs the content view to exist already.
 * unbind clears the fields first, then the five listeners, and may be called only once.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;

public class ActivityNiurenOnce_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, which also stops a second unbind.
     */
    private ActivityNiurenOnce target;

    /**
     * One field per clicked view, in the order bound below. unbind walks the same set to remove
     * their listeners.
     */
    private View view6af;
    private View view309;
    private View viewd40;
    private View viewbb6;
    private View view100;

    /**
     * Binds against the decor view, so any id anywhere in the window can match.
     */
    public ActivityNiurenOnce_ViewBinding(ActivityNiurenOnce target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityNiurenOnce_ViewBinding(ActivityNiurenOnce target, View source) {
        this.target = target;

        View view;
        // A clickable view takes two steps: an untyped find kept for unbind, then a cast into the
        // field. Either step throws IllegalStateException naming 'ivImg' if the id is missing or
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view6af = view;
        // Debounced: a second tap that lands before the posted re-enable runs is dropped. This
        // also blocks a near-simultaneous tap on another debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewd40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // TabLayout and ViewPager are bound as plain fields, and any linking between them happens
        // in the activity.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The id iv_play fills ivplay. That view gets no listener from this class.
        target.ivplay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivplay'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        // The watch and pay rows carry the click listeners, while tvWatch and tvPay are bound as
        // plain fields without one.
        view = Utils.findRequiredView(source, R.id.ll_watch, "field 'llWatch' and method 'onViewClicked'");
        target.llWatch = Utils.castView(view, R.id.ll_watch, "field 'llWatch'", LinearLayout.class);
        viewbb6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityNiurenOnce target = this.target;
        // Throws if bindings were already cleared, so unbind must be paired with a single bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the twelve fields leaves the activity with null views. Code that runs after
        // unbind must not touch them.
        target.ivImg = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tablayout = null;
        target.viewpager = null;
        target.ivplay = null;
        target.tvPay = null;
        target.llWatch = null;
        target.llPay = null;
        target.llBottom = null;
        target.ivListen = null;
        target.tvWatch = null;

        // The five stored views are the only way to reach the clicked views here, because the
        // fields above are already null.
        view6af.setOnClickListener(null);
        view6af = null;
        view309.setOnClickListener(null);
        view309 = null;
        viewd40.setOnClickListener(null);
        viewd40 = null;
        viewbb6.setOnClickListener(null);
        viewbb6 = null;
        view100.setOnClickListener(null);
        view100 = null;
    }
}
