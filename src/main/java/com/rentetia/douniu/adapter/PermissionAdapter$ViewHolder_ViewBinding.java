/*
 * Binds the five views of a permission row into PermissionAdapter.ViewHolder: title text, content
 * text, the logo, the check area and its check mark. Each lookup fails at once if the id is
 * missing or the view has another type; for example, ll_check must be a RelativeLayout. unbind
 * nulls every field and throws on a second call, because target is cleared first.
 */
package com.rentetia.douniu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class PermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PermissionAdapter.ViewHolder target;

  public PermissionAdapter$ViewHolder_ViewBinding(PermissionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvDescribe'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivIcon'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PermissionAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so every call after the first lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescribe = null;
    target.ivIcon = null;
    target.llCheck = null;
    target.ivCheck = null;
  }
}
