/*
 * Binds an ActivityBanRoom layout: the back image and submit button are stored in the activity and
 * wired to onViewClicked(View), while the reason EditText and title TextView are only stored.
 * unbind() clears the four fields, then detaches both listeners through the private view
 * references, and throws if it runs a second time.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityBanRoom_ViewBinding implements Unbinder {
  private ActivityBanRoom target;

  private View viewBaseBackto;

  private View viewSubmit;

  public ActivityBanRoom_ViewBinding(ActivityBanRoom target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityBanRoom_ViewBinding(final ActivityBanRoom target, View source) {
    this.target = target;

    View view;
    // The id lookup throws if the view is absent, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    viewBaseBackto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBanReason = Utils.findRequiredViewAsType(source, R.id.et_ban_reason, "field 'etBanReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    // Submit and back share one handler method, so it must tell them apart by the View argument;
    // debouncing drops repeat taps until the main thread re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityBanRoom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBackto = null;
    target.etBanReason = null;
    target.btSubmit = null;
    target.tvBaseTitle = null;

    viewBaseBackto.setOnClickListener(null);
    viewBaseBackto = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
