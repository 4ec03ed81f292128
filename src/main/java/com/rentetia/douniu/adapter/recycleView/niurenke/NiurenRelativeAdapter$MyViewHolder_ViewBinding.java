/*
 * Fills the three view fields of NiurenRelativeAdapter.MyViewHolder from a row view and later
 * clears them. Construction looks each id up in source. unbind nulls the fields and the stored
 * holder, so a second call throws.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class NiurenRelativeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NiurenRelativeAdapter.MyViewHolder target;

  public NiurenRelativeAdapter$MyViewHolder_ViewBinding(NiurenRelativeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The same row layout also holds tv_trysee and tv_new, which the other adapter's holder binds,
    // but this holder leaves them alone.
    target.ivRelative = Utils.findRequiredViewAsType(source, R.id.iv_relative, "field 'ivRelative'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvRelative = Utils.findRequiredViewAsType(source, R.id.tv_relative, "field 'tvRelative'", TextView.class);
  }

  @Override
  public void unbind() {
    NiurenRelativeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRelative = null;
    target.ivLock = null;
    target.tvRelative = null;
  }
}
