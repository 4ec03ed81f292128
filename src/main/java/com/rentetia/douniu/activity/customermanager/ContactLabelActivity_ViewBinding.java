/*
 * Binds the seven views ContactLabelActivity uses by id, searching the given source view or, with
 * the one-argument constructor, the activity window's decor view. Each lookup requires the view to
 * exist with the stated type, so a layout missing one of these ids fails while binding. unbind
 * nulls the same seven fields and clears target. ContactLabelActivity calls it once, from
 * onDestroy.
 */
package com.rentetia.douniu.activity.customermanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ContactLabelActivity_ViewBinding implements Unbinder {
  private ContactLabelActivity target;

  public ContactLabelActivity_ViewBinding(ContactLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactLabelActivity_ViewBinding(ContactLabelActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabelGroupSend = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvLabelGroupSend'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.tvAllSelectText = Utils.findRequiredViewAsType(source, R.id.tv_all_select_text, "field 'tvAllSelectText'", TextView.class);
    target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvComfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactLabelActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLabelGroupSend = null;
    target.llSelectAll = null;
    target.ivAllSelect = null;
    target.tvAllSelectText = null;
    target.tvComfirm = null;
  }
}
