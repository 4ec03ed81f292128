/*
 * Routes clicks on the view with id tv_base_backto to the activity's onViewClicked, keeping that
 * view so unbind can detach the listener.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  private View view7f090a4b;

  public ChannelActivity_ViewBinding(ChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_backto, "method 'onViewClicked'");
    view7f090a4b = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from calling into the activity after unbind.
    view7f090a4b.setOnClickListener(null);
    view7f090a4b = null;
  }
}
