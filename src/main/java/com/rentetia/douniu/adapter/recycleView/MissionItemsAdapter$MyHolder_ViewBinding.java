/*
 * Looks up each view of a mission list row by its resource id and stores it in the matching field
 * of a MissionItemsAdapter.MyHolder, then clears those fields again in unbind. The constructor
 * fills the fields once. unbind may run only once after that, because it drops the holder
 * reference and a second call finds it null.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class MissionItemsAdapter$MyHolder_ViewBinding implements Unbinder {
  private MissionItemsAdapter.MyHolder target;

  public MissionItemsAdapter$MyHolder_ViewBinding(MissionItemsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view is of
    // another type, so the layout and these fields must change together.
    target.imageMissionTitle = Utils.findRequiredViewAsType(source, R.id.image_mission_title, "field 'imageMissionTitle'", ImageView.class);
    target.tvTitleMission = Utils.findRequiredViewAsType(source, R.id.tv_title_mission, "field 'tvTitleMission'", TextView.class);
    target.tvRewardSign = Utils.findRequiredViewAsType(source, R.id.tv_reward_sign, "field 'tvRewardSign'", TextView.class);
    target.tvCountMissionSign = Utils.findRequiredViewAsType(source, R.id.tv_count_mission_sign, "field 'tvCountMissionSign'", TextView.class);
    target.toMissionSign = Utils.findRequiredViewAsType(source, R.id.to_mission_sign, "field 'toMissionSign'", ImageView.class);
    target.llMyselfMissionSign = Utils.findRequiredViewAsType(source, R.id.ll_myself_mission_sign, "field 'llMyselfMissionSign'", LinearLayout.class);
    // The two dividers are kept as plain View, so no type check is made for them.
    target.viewDividerSmall = Utils.findRequiredView(source, R.id.view_divider_small, "field 'viewDividerSmall'");
    target.viewDividerBig = Utils.findRequiredView(source, R.id.view_divider_big, "field 'viewDividerBig'");
  }

  @Override
  public void unbind() {
    MissionItemsAdapter.MyHolder target = this.target;
    // A second unbind finds the reference already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views held by the holder; any later use of them from the
    // adapter would hit null.
    target.imageMissionTitle = null;
    target.tvTitleMission = null;
    target.tvRewardSign = null;
    target.tvCountMissionSign = null;
    target.toMissionSign = null;
    target.llMyselfMissionSign = null;
    target.viewDividerSmall = null;
    target.viewDividerBig = null;
  }
}
