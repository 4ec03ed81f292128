/*
 * Binds the seven row views of the area list holder to their layout ids and clears them again. The
 * constructor fills each holder field from the inflated row, so it must finish before the
 * adapter's onBindViewHolder reads any field. unbind nulls every field and may run only once for a
 * given binding.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class AdvisorRoomAreaListAdapter$MyHolder_ViewBinding implements Unbinder {
  private AdvisorRoomAreaListAdapter.MyHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field when the row has no view
   * with that id or the view has another class, so a layout change fails at holder creation rather
   * than at bind time.
   */
  public AdvisorRoomAreaListAdapter$MyHolder_ViewBinding(AdvisorRoomAreaListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvHomeAdvisorName = Utils.findRequiredViewAsType(source, R.id.tv_home_advisor_name, "field 'tvHomeAdvisorName'", TextView.class);
    target.ivHomeAdvisorImg = Utils.findRequiredViewAsType(source, R.id.iv_home_advisor_img, "field 'ivHomeAdvisorImg'", ImageView.class);
    target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
    target.ivAdvisorType = Utils.findRequiredViewAsType(source, R.id.iv_advisor_type, "field 'ivAdvisorType'", ImageView.class);
    target.tvHomeAdvisorDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_advisor_detail, "field 'tvHomeAdvisorDetail'", TextView.class);
    target.ivHomeAdvisorStar = Utils.findRequiredViewAsType(source, R.id.iv_home_advisor_star, "field 'ivHomeAdvisorStar'", ImageView.class);
    target.tvHomeAdvisorNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_advisor_number, "field 'tvHomeAdvisorNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvisorRoomAreaListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first is what makes a repeated unbind throw.
    this.target = null;

    target.tvHomeAdvisorName = null;
    target.ivHomeAdvisorImg = null;
    target.ivgrade = null;
    target.ivAdvisorType = null;
    target.tvHomeAdvisorDetail = null;
    target.ivHomeAdvisorStar = null;
    target.tvHomeAdvisorNumber = null;
  }
}
