/*
 * Connects the six views of a banned-room row to BanRoomListAdapter.MyHolder and disconnects them.
 * The constructor fills each field from the inflated row before onBindViewHolder reads it. unbind
 * nulls them all and throws IllegalStateException if called again after clearing.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class BanRoomListAdapter$MyHolder_ViewBinding implements Unbinder {
  private BanRoomListAdapter.MyHolder target;

  public BanRoomListAdapter$MyHolder_ViewBinding(BanRoomListAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivBanroomAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_banroom_advisor, "field 'ivBanroomAdvisor'", ImageView.class);
    target.tvBanroomTittle = Utils.findRequiredViewAsType(source, R.id.tv_banroom_tittle, "field 'tvBanroomTittle'", TextView.class);
    target.tvBanroomAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_banroom_advisor, "field 'tvBanroomAdvisor'", TextView.class);
    target.tvBanroomData = Utils.findRequiredViewAsType(source, R.id.tv_banroom_data, "field 'tvBanroomData'", TextView.class);
    // tv_remove is looked up as an ImageView, so the layout must hold an ImageView under that id
    // or this lookup throws.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", ImageView.class);
    target.ckRemove = Utils.findRequiredViewAsType(source, R.id.ck_remove, "field 'ckRemove'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BanRoomListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent.
    this.target = null;

    target.ivBanroomAdvisor = null;
    target.tvBanroomTittle = null;
    target.tvBanroomAdvisor = null;
    target.tvBanroomData = null;
    target.tvRemove = null;
    target.ckRemove = null;
  }
}
