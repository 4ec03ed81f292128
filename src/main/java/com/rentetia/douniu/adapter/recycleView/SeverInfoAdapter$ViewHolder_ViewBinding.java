/*
 * Binds the three view fields of a SeverInfoAdapter.ViewHolder by ID lookups in the row, each
 * failing at once with the field name if the ID is missing or the class differs, and nulls them on
 * unbind.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class SeverInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeverInfoAdapter.ViewHolder target;

  public SeverInfoAdapter$ViewHolder_ViewBinding(SeverInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_advisor, "field 'ivAdvisor'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
  }

  @Override
  public void unbind() {
    SeverInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.ivAdvisor = null;
    target.tvTittle = null;
    target.tvEndtime = null;
  }
}
