/*
 * Binds ActivityMyselfMission's view fields and its two click targets. The back icon is both a
 * bound field and a click source, while the ranking row is only a click source, so its view is
 * held in llTaskRankingView just to detach the listener later. Both listeners forward to
 * onViewClicked, which tells them apart by view id.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMyselfMission_ViewBinding implements Unbinder {
    private ActivityMyselfMission target;
    private View ivBaseBackView;
    private View llTaskRankingView;

    public ActivityMyselfMission_ViewBinding(ActivityMyselfMission target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can call back into it.
     */
    public ActivityMyselfMission_ViewBinding(final ActivityMyselfMission target, View source) {
        this.target = target;

        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        View view;
        // The description names both the field and the method so an error message points at the
        // right annotation.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_base_back, "field 'iv_back'", ImageView.class);
        ivBaseBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'iv_edit'", ImageView.class);
        target.mission_parent = Utils.findRequiredViewAsType(source, R.id.recycler_mission_items, "field 'mission_parent'", RecyclerView.class);
        target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
        target.tvTaskProgressCurrent = Utils.findRequiredViewAsType(source, R.id.tv_task_progress_current, "field 'tvTaskProgressCurrent'", TextView.class);
        target.pbTaskProgress = Utils.findRequiredViewAsType(source, R.id.pb_task_progress, "field 'pbTaskProgress'", ProgressBar.class);
        target.tvTodayJinniu = Utils.findRequiredViewAsType(source, R.id.tv_today_jinniu, "field 'tvTodayJinniu'", TextView.class);
        target.imageView_top = Utils.findRequiredViewAsType(source, R.id.iv_mission_top, "field 'imageView_top'", ImageView.class);
        // The ranking row has no field in the activity, so only its view is kept here.
        view = Utils.findRequiredView(source, R.id.ll_task_ranking, "method 'onViewClicked'");
        llTaskRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMyselfMission target = this.target;
        // The target is cleared first, so a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBaseTitle = null;
        target.iv_back = null;
        target.iv_edit = null;
        target.mission_parent = null;
        target.tvTaskProgress = null;
        target.tvTaskProgressCurrent = null;
        target.pbTaskProgress = null;
        target.tvTodayJinniu = null;
        target.imageView_top = null;

        // The listeners are removed so the two held views no longer call into the released
        // activity.
        ivBaseBackView.setOnClickListener(null);
        ivBaseBackView = null;
        llTaskRankingView.setOnClickListener(null);
        llTaskRankingView = null;
    }
}
