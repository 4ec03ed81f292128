/*
 * Binds the seven row views of AdvisorRoomListAdapter.MyHolder to their ids and releases them. The
 * constructor must finish before onBindViewHolder reads any field, and unbind sets every field
 * back to null. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class AdvisorRoomListAdapter$MyHolder_ViewBinding implements Unbinder {
  private AdvisorRoomListAdapter.MyHolder target;

  /**
   * A missing id or a view of another class throws at once, with the quoted field name in the
   * message, so holder creation fails instead of a later null dereference.
   */
  public AdvisorRoomListAdapter$MyHolder_ViewBinding(AdvisorRoomListAdapter.MyHolder target,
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
    AdvisorRoomListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
