/*
 * Butter Knife binding for SeverListAdapter.ViewHolder. The constructor looks up five views in the
 * item layout by id and stores them in the holder's fields, and unbind() clears them again. Only
 * one unbind() is allowed per binding.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class SeverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeverListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted text names the field in that error.
   */
  public SeverListAdapter$ViewHolder_ViewBinding(SeverListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_advisor, "field 'ivAdvisor'", ImageView.class);
    target.ivbg = Utils.findRequiredViewAsType(source, R.id.iv_sever_bg, "field 'ivbg'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_sever_title, "field 'tvTittle'", TextView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_sever_see, "field 'llSee'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_sever_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SeverListAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind() fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvisor = null;
    target.ivbg = null;
    target.tvTittle = null;
    target.llSee = null;
    target.tvDate = null;
  }
}
