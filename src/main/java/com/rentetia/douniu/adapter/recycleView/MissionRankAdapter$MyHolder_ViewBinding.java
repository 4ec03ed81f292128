/*
 * Finds the views of a ranking row by id and assigns them to the fields of a
 * MissionRankAdapter.MyHolder, then clears them again in unbind.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class MissionRankAdapter$MyHolder_ViewBinding implements Unbinder {
  private MissionRankAdapter.MyHolder target;

  public MissionRankAdapter$MyHolder_ViewBinding(MissionRankAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the message names the field so the broken binding can be traced.
    target.tvRankOther = Utils.findRequiredViewAsType(source, R.id.tv_rank_other, "field 'tvRankOther'", TextView.class);
    target.imageOtherheadRank = Utils.findRequiredViewAsType(source, R.id.image_otherhead_rank, "field 'imageOtherheadRank'", ImageView.class);
    target.tvOthernameRank = Utils.findRequiredViewAsType(source, R.id.tv_othername_rank, "field 'tvOthernameRank'", TextView.class);
    target.jinniuCountRankOther = Utils.findRequiredViewAsType(source, R.id.jinniu_count_rank_other, "field 'jinniuCountRankOther'", TextView.class);
    target.jinniuTvOther = Utils.findRequiredViewAsType(source, R.id.jinniu_tv_other, "field 'jinniuTvOther'", TextView.class);
    target.relatvMyselfRank = Utils.findRequiredViewAsType(source, R.id.relatv_myself_rank, "field 'relatvMyselfRank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MissionRankAdapter.MyHolder target = this.target;
    // Unbind works once: it drops the holder reference first, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so the adapter must not bind into this holder
    // again.
    target.tvRankOther = null;
    target.imageOtherheadRank = null;
    target.tvOthernameRank = null;
    target.jinniuCountRankOther = null;
    target.jinniuTvOther = null;
    target.relatvMyselfRank = null;
  }
}
