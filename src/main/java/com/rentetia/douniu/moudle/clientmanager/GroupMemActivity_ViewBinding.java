/*
 * Binds the back arrow, title and member list of GroupMemActivity from its window and clears them
 * on unbind.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of GroupMemActivity.
 */
public class GroupMemActivity_ViewBinding implements Unbinder {
  private GroupMemActivity target;

  @UiThread
  public GroupMemActivity_ViewBinding(GroupMemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemActivity_ViewBinding(GroupMemActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field groupList is paired with the id group_mem; renaming one means updating this line.
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_mem, "field 'groupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMemActivity target = this.target;
    // Rejects a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.groupList = null;
  }
}
