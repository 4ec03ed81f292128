/*
 * Binds ActivityNiurenSound's title, price, pay, list, WebView, SeekBar, play and timing views to
 * the activity's fields. Taps on five views go to a single onViewClicked: share, pay row, change
 * row, back and play background. Two of those five, the back icon and the play background, have no
 * activity field, so this class holds the only references to them. unbind clears the sixteen
 * fields, then removes all five listeners, and may run only once.
 */
package com.rentetia.douniu.activity.niurenke;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityNiurenSound_ViewBinding implements Unbinder {
    /**
     * This is the activity being filled. A null value means unbind has already run.
     */
    private ActivityNiurenSound target;

    /**
     * These hold the five clicked views for listener removal. The last two are the sole references
     * to the back icon and the play background.
     */
    private View view208;
    private View view4b8;
    private View view598;
    private View view5ab;
    private View viewabc;

    /**
     * Uses the window's decor view as root, so the content view must already be set.
     */
    public ActivityNiurenSound_ViewBinding(ActivityNiurenSound target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or mismatched class throws IllegalStateException naming the field, so layout
     * and field types must stay in step.
     */
    public ActivityNiurenSound_ViewBinding(ActivityNiurenSound target, View source) {
        this.target = target;

        View view;
        // The id tv_shopVideo_title is bound into tvTitle. The field and id names differ, so
        // renaming the id in the layout breaks this line.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopVideo_title, "field 'tvTitle'", TextView.class);
        // The share icon's id is iv_base_share, while its field is ivShare.
        view = Utils.findRequiredView(source, R.id.iv_base_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
        view208 = view;
        // Each listener forwards to the same onViewClicked, and the debounce drops a repeat tap
        // that arrives before the re-enable step runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'tvSoundTitle'", TextView.class);
        target.tvSoundCount = Utils.findRequiredViewAsType(source, R.id.tv_sound_count, "field 'tvSoundCount'", TextView.class);
        target.tvSoundMoney = Utils.findRequiredViewAsType(source, R.id.tv_sound_money, "field 'tvSoundMoney'", TextView.class);
        target.llSoundMoney = Utils.findRequiredViewAsType(source, R.id.ll_sound_money, "field 'llSoundMoney'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view4b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        // The WebView and the SeekBar are bound as plain fields. Any listeners for them must come
        // from the activity.
        target.wvSound = Utils.findRequiredViewAsType(source, R.id.wv_sound, "field 'wvSound'", WebView.class);
        target.sbSound = Utils.findRequiredViewAsType(source, R.id.sb_sound, "field 'sbSound'", SeekBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivMusicBg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'ivMusicBg'", ImageView.class);
        target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
        target.tvTolTime = Utils.findRequiredViewAsType(source, R.id.tv_tol_time, "field 'tvTolTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
        target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        view598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for its click only: the description names just the method, and no activity field
        // receives this view. view5ab is therefore its only reference here.
        view = Utils.findRequiredView(source, R.id.iv_base_backto, "method 'onViewClicked'");
        view5ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The play background is click-only in the same way, reachable from this class only
        // through viewabc.
        view = Utils.findRequiredView(source, R.id.rl_play_bg, "method 'onViewClicked'");
        viewabc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityNiurenSound target = this.target;
        // Throws on a second unbind, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sixteen fields are cleared. iv_base_backto and rl_play_bg have no field and are reached
        // only through view5ab and viewabc below.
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
        target.llChange = null;

        // Each of the five listeners is removed through its stored view, and the view is then
        // dropped, so no listener keeps target alive.
        view208.setOnClickListener(null);
        view208 = null;
        view4b8.setOnClickListener(null);
        view4b8 = null;
        view598.setOnClickListener(null);
        view598 = null;
        view5ab.setOnClickListener(null);
        view5ab = null;
        viewabc.setOnClickListener(null);
        viewabc = null;
    }
}
