/*
 * Binds the three views of a hot-function row into HotFunctionAdapter.ViewHolder. The name,
 * describe and icon ids become tvName, tvDescribe and ivIcon, and each lookup fails if the view is
 * absent or has the wrong type. unbind nulls all three fields and may run only once per binding.
 */
package com.rentetia.douniu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class HotFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotFunctionAdapter.ViewHolder target;

  public HotFunctionAdapter$ViewHolder_ViewBinding(HotFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'tvDescribe'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotFunctionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescribe = null;
    target.ivIcon = null;
  }
}
