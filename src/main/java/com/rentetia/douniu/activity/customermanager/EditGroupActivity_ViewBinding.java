/*
 * Fills EditGroupActivity's seven view fields. The constructors look up each view by id in a
 * source view, the window's decor view by default, and assign it checked against the field's type.
 * unbind sets every field back to null.
 */
package com.rentetia.douniu.activity.customermanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class EditGroupActivity_ViewBinding implements Unbinder {
  private EditGroupActivity target;

  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    // The lookups only succeed once the layout is set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupActivity_ViewBinding(EditGroupActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvFinish'", TextView.class);
    target.etLabelName = Utils.findRequiredViewAsType(source, R.id.et_label_name, "field 'etLabelName'", EditText.class);
    target.tvAddMember = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    target.tvLabelMemNum = Utils.findRequiredViewAsType(source, R.id.tv_label_member_num, "field 'tvLabelMemNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_label_member, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditGroupActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.etLabelName = null;
    target.tvAddMember = null;
    target.tvLabelMemNum = null;
    target.mRecyclerView = null;
  }
}
