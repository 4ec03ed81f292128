/*
 * Binds ActivityNiurenVideo's player, detail image, price, pay, WebView, list, back, share, change
 * and advisor views to the activity's fields. Taps on six views go to a single onViewClicked: the
 * detail image, pay row, back, share, change row and advisor row. The advisor row has no activity
 * field, so only view83e refers to it. The constructor needs the content view to be set. unbind
 * clears the fifteen fields, then the six listeners, and throws if called twice.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

public class ActivityNiurenVideo_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null to mark the binding as cleared.
     */
    private ActivityNiurenVideo target;

    /**
     * These six views are kept so unbind can remove the listeners. view4b8, view208 and view598
     * here hold the pay row, back icon and share icon.
     */
    private View view76f;
    private View view4b8;
    private View view208;
    private View view598;
    private View view006;
    private View view83e;

    public ActivityNiurenVideo_ViewBinding(ActivityNiurenVideo target) {
        // Searches the window's decor view, so every id must exist somewhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityNiurenVideo_ViewBinding(ActivityNiurenVideo target, View source) {
        this.target = target;

        View view;
        // The layout must place a BaseAliPlayerView under jc_video, or the cast throws
        // IllegalStateException at bind time.
        target.jcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jcVideo'", BaseAliPlayerView.class);
        // The detail image is both a field and a click target, so it is found untyped, cast, and
        // also stored for unbind.
        view = Utils.findRequiredView(source, R.id.iv_video_detail_img, "field 'ivVideoDetailImg' and method 'onViewClicked'");
        target.ivVideoDetailImg = Utils.castView(view, R.id.iv_video_detail_img, "field 'ivVideoDetailImg'", ImageView.class);
        view76f = view;
        // Debounced: a repeat tap before the posted re-enable step runs never reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view4b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price row and pay text are plain fields. Taps go to the pay row bound just above.
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        // The WebView's id is web, and it gets no listener from this class.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share icon's click handler is the same onViewClicked, which must branch on v's id to
        // act.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
        target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        view006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
        // ivAdvosor and tvAdvisor are plain fields. Taps on the advisor area go through ll_advisor
        // below instead.
        target.ivAdvosor = Utils.findRequiredViewAsType(source, R.id.iv_advosor, "field 'ivAdvosor'", ImageView.class);
        target.tvAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_advisor, "field 'tvAdvisor'", TextView.class);
        // Click-only binding: no field is set, so view83e is the sole reference this class keeps
        // to the advisor row.
        view = Utils.findRequiredView(source, R.id.ll_advisor, "method 'onViewClicked'");
        view83e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityNiurenVideo target = this.target;
        // Throws if unbind already ran, since target is then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fifteen fields are cleared. ll_advisor has none and is released through view83e below.
        target.jcVideo = null;
        target.ivVideoDetailImg = null;
        target.tvPrice = null;
        target.tvVideoTitle = null;
        target.llPay = null;
        target.llPrice = null;
        target.tvPay = null;
        target.web = null;
        target.recycleView = null;
        target.ivBack = null;
        target.ivShare = null;
        target.llChange = null;
        target.tvConcernCount = null;
        target.ivAdvosor = null;
        target.tvAdvisor = null;

        // Six listeners are removed through the stored views, because the activity fields are
        // already null.
        view76f.setOnClickListener(null);
        view76f = null;
        view4b8.setOnClickListener(null);
        view4b8 = null;
        view208.setOnClickListener(null);
        view208 = null;
        view598.setOnClickListener(null);
        view598 = null;
        view006.setOnClickListener(null);
        view006 = null;
        view83e.setOnClickListener(null);
        view83e = null;
    }
}
