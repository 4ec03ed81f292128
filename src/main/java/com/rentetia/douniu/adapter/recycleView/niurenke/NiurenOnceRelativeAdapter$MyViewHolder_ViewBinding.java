/*
 * Binds the five views of one related-episode row into NiurenOnceRelativeAdapter.MyViewHolder and
 * clears them again. The constructor looks each view up in source by id and writes it into the
 * holder's fields. unbind nulls the same fields and drops the holder reference, so it can run only
 * once.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class NiurenOnceRelativeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NiurenOnceRelativeAdapter.MyViewHolder target;

  public NiurenOnceRelativeAdapter$MyViewHolder_ViewBinding(
      NiurenOnceRelativeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view is not the
    // stated type, and the quoted field name appears in that error.
    target.ivRelative = Utils.findRequiredViewAsType(source, R.id.iv_relative, "field 'ivRelative'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvRelative = Utils.findRequiredViewAsType(source, R.id.tv_relative, "field 'tvRelative'", TextView.class);
    target.tvTrysee = Utils.findRequiredViewAsType(source, R.id.tv_trysee, "field 'tvTrysee'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    NiurenOnceRelativeAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRelative = null;
    target.ivLock = null;
    target.tvRelative = null;
    target.tvTrysee = null;
    target.tvNew = null;
  }
}
