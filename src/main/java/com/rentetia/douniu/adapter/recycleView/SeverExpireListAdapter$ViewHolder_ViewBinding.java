/*
 * Fills the five view fields of a SeverExpireListAdapter.ViewHolder by ID lookups in the row, and
 * nulls them on unbind. Each lookup fails immediately, naming its field, if the ID is missing or
 * the view has a different class.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class SeverExpireListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeverExpireListAdapter.ViewHolder target;

  public SeverExpireListAdapter$ViewHolder_ViewBinding(SeverExpireListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_advisor, "field 'ivAdvisor'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_sever_title, "field 'tvTittle'", TextView.class);
    target.ivbg = Utils.findRequiredViewAsType(source, R.id.iv_sever_bg, "field 'ivbg'", ImageView.class);
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_sever_see, "field 'llSee'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_sever_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SeverExpireListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again on
    // an already released holder.
    this.target = null;

    target.ivAdvisor = null;
    target.tvTittle = null;
    target.ivbg = null;
    target.llSee = null;
    target.tvDate = null;
  }
}
