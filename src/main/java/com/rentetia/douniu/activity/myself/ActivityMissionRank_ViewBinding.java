/*
 * Copies view references from the ActivityMissionRank layout into that activity's fields, and
 * later sets those fields back to null. The one-argument constructor searches the activity's
 * window decor view, and the two-argument constructor searches any root the caller passes.
 * Butterknife treats each lookup as required, so construction fails if a listed id is missing or
 * its view has the wrong type. unbind may succeed only once for each binding object.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;

public class ActivityMissionRank_ViewBinding implements Unbinder {
  private ActivityMissionRank target;

  @UiThread
  public ActivityMissionRank_ViewBinding(ActivityMissionRank target) {
    // The decor view only holds these views after the activity has set its content view, so this
    // constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMissionRank_ViewBinding(ActivityMissionRank target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.relatvMyselfRank = Utils.findRequiredViewAsType(source, R.id.relatv_myself_rank, "field 'relatvMyselfRank'", RelativeLayout.class);
    target.recyclerOthersRank = Utils.findRequiredViewAsType(source, R.id.recycler_others_rank, "field 'recyclerOthersRank'", RecyclerView.class);
    target.relatvMissionRank = Utils.findRequiredViewAsType(source, R.id.relatv_mission_rank, "field 'relatvMissionRank'", LinearLayout.class);
    target.srlMissionRank = Utils.findRequiredViewAsType(source, R.id.srl_mission_rank, "field 'srlMissionRank'", SmartRefreshLayout.class);
    target.imageMyheadRank = Utils.findRequiredViewAsType(source, R.id.image_myhead_rank, "field 'imageMyheadRank'", ImageView.class);
    target.tvMynameRank = Utils.findRequiredViewAsType(source, R.id.tv_myname_rank, "field 'tvMynameRank'", TextView.class);
    target.tvRankMyself = Utils.findRequiredViewAsType(source, R.id.tv_rank_myself, "field 'tvRankMyself'", TextView.class);
    target.jinniuCountRank = Utils.findRequiredViewAsType(source, R.id.jinniu_count_rank, "field 'jinniuCountRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMissionRank target = this.target;
    // A second unbind throws here instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so from this point the binding no
    // longer holds the activity.
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.relatvMyselfRank = null;
    target.recyclerOthersRank = null;
    target.relatvMissionRank = null;
    target.srlMissionRank = null;
    target.imageMyheadRank = null;
    target.tvMynameRank = null;
    target.tvRankMyself = null;
    target.jinniuCountRank = null;
  }
}
