/*
 * Binds the adapter's own ckRemove field to the ck_remove view found under the given source view.
 * unbind nulls it, and throws IllegalStateException if called a second time.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class BanRoomListAdapter_ViewBinding implements Unbinder {
  private BanRoomListAdapter target;

  public BanRoomListAdapter_ViewBinding(BanRoomListAdapter target, View source) {
    this.target = target;

    target.ckRemove = Utils.findRequiredViewAsType(source, R.id.ck_remove, "field 'ckRemove'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BanRoomListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckRemove = null;
  }
}
