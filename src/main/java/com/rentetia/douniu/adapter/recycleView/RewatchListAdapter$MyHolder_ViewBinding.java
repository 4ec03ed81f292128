/*
 * Binds the seven view fields of a RewatchListAdapter.MyHolder to views found by ID in its row,
 * and clears them again on unbind. The lookups all run eagerly in the constructor, and unbind can
 * succeed only once.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class RewatchListAdapter$MyHolder_ViewBinding implements Unbinder {
  private RewatchListAdapter.MyHolder target;

  public RewatchListAdapter$MyHolder_ViewBinding(RewatchListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent or the view is not of the given class. The
    // quoted string names the field in that error.
    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTitle'", TextView.class);
    target.tvTimeNotice = Utils.findRequiredViewAsType(source, R.id.tv_time_notice, "field 'tvTimeNotice'", TextView.class);
    target.tvZhiboTime = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_time, "field 'tvZhiboTime'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'root'", LinearLayout.class);
    target.ckRemove = Utils.findRequiredViewAsType(source, R.id.ck_remove, "field 'ckRemove'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RewatchListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw the
    // IllegalStateException above instead of running again.
    this.target = null;

    target.ivVideoImg = null;
    target.tvTitle = null;
    target.tvTimeNotice = null;
    target.tvZhiboTime = null;
    target.tvEdit = null;
    target.root = null;
    target.ckRemove = null;
  }
}
