/*
 * Binds the four views of a gift row holder onto its fields, looking each one up by id in the
 * row's view, and clears them again on unbind so the holder stops holding the views.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GetgiftAdapter$MyHolder_ViewBinding implements Unbinder {
  private GetgiftAdapter.MyHolder target;

  public GetgiftAdapter$MyHolder_ViewBinding(GetgiftAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so the row layout must contain all four ids.
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'llPresent'", LinearLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GetgiftAdapter.MyHolder target = this.target;
    // A second call to unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPresent = null;
    target.ivGift = null;
    target.tvGiftName = null;
    target.tvPrice = null;
  }
}
