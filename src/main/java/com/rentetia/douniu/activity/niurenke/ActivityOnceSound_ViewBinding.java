/*
 * Connects an ActivityOnceSound's layout views to its fields and click handler, and later undoes
 * that link. The constructor looks up each view by resource id inside the source view, casts it to
 * the field's type and stores it on the target. It then attaches debounced click listeners that
 * forward to target.onViewClicked. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears each field the constructor set
 * and works once, because a second call finds target already null and throws.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityOnceSound_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as cleared, which is what the guard in
     * unbind checks.
     */
    private ActivityOnceSound target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; backClick has no
     * matching field on the target.
     */
    private View shareClick;
    private View payClick;
    private View relativeCountClick;
    private View playBgClick;
    private View backClick;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or every required lookup below fails.
     */
    public ActivityOnceSound_ViewBinding(ActivityOnceSound target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is absent from source; the quoted text only
     * names the field or method in that error message.
     */
    public ActivityOnceSound_ViewBinding(final ActivityOnceSound target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopVideo_title, "field 'tvTitle'", TextView.class);
        // The share view is looked up once, then both cast into the field and given the listener,
        // so the field and the click source are the same view.
        View shareView = Utils.findRequiredView(source, R.id.iv_base_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(shareView, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
        shareClick = shareView;
        // The debouncing listener ignores clicks that follow too quickly on one still being
        // handled, so a rapid double tap reaches onViewClicked once.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvSoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundTitle'", TextView.class);
        target.tvSoundCount = Utils.findRequiredViewAsType(source, R.id.tv_sound_count, "field 'tvSoundCount'", TextView.class);
        target.tvSoundMoney = Utils.findRequiredViewAsType(source, R.id.tv_sound_money, "field 'tvSoundMoney'", TextView.class);
        target.llSoundMoney = Utils.findRequiredViewAsType(source, R.id.ll_sound_money, "field 'llSoundMoney'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        View payView = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(payView, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        payClick = payView;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.wvSound = Utils.findRequiredViewAsType(source, R.id.wv_sound, "field 'wvSound'", WebView.class);
        target.sbSound = Utils.findRequiredViewAsType(source, R.id.sb_sound, "field 'sbSound'", SeekBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivMusicBg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'ivMusicBg'", ImageView.class);
        target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
        target.tvTolTime = Utils.findRequiredViewAsType(source, R.id.tv_tol_time, "field 'tvTolTime'", TextView.class);
        target.tvRelativeTitle = Utils.findRequiredViewAsType(source, R.id.tv_relativeTitle, "field 'tvRelativeTitle'", TextView.class);
        target.tvRelativeCount = Utils.findRequiredViewAsType(source, R.id.tv_relativeCount, "field 'tvRelativeCount'", TextView.class);
        // This view is wired to both handler overloads, as its error text states.
        View relativeCountView = Utils.findRequiredView(source, R.id.rl_relativeCount, "field 'rlRelativeCount', method 'onViewClicked', and method 'onViewClicked'");
        target.rlRelativeCount = Utils.castView(relativeCountView, R.id.rl_relativeCount, "field 'rlRelativeCount'", RelativeLayout.class);
        relativeCountClick = relativeCountView;
        relativeCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every debounced click of this view runs the View overload first, then the
                // no-argument overload.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvTrysee = Utils.findRequiredViewAsType(source, R.id.tv_trysee, "field 'tvTrysee'", TextView.class);
        View playBgView = Utils.findRequiredView(source, R.id.rl_play_bg, "field 'rlPlayBg' and method 'onViewClicked'");
        target.rlPlayBg = Utils.castView(playBgView, R.id.rl_play_bg, "field 'rlPlayBg'", RelativeLayout.class);
        playBgClick = playBgView;
        playBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back arrow has no field on the target; only its listener is bound, and the view is
        // kept so that listener can be removed.
        backClick = Utils.findRequiredView(source, R.id.iv_base_backto, "method 'onViewClicked'");
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so that the field can be nulled before the remaining clears run.
        ActivityOnceSound target = this.target;
        // A second unbind call lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the activity no longer points at its views after unbind.
        target.tvTitle = null;
        target.ivShare = null;
        target.tvSoundTitle = null;
        target.tvSoundCount = null;
        target.tvSoundMoney = null;
        target.llSoundMoney = null;
        target.tvPay = null;
        target.llPay = null;
        target.recycleView = null;
        target.wvSound = null;
        target.sbSound = null;
        target.ivPlay = null;
        target.ivMusicBg = null;
        target.tvCurTime = null;
        target.tvTolTime = null;
        target.tvRelativeTitle = null;
        target.tvRelativeCount = null;
        target.rlRelativeCount = null;
        target.llRoot = null;
        target.tvTrysee = null;
        target.rlPlayBg = null;

        // The anonymous listeners capture target, so they are removed from each stored view to
        // stop the views from keeping the activity reachable.
        shareClick.setOnClickListener(null);
        shareClick = null;

        payClick.setOnClickListener(null);
        payClick = null;

        relativeCountClick.setOnClickListener(null);
        relativeCountClick = null;

        playBgClick.setOnClickListener(null);
        playBgClick = null;

        backClick.setOnClickListener(null);
        backClick = null;

    }
}
