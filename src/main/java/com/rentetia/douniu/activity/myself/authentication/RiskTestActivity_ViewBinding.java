/*
 * Binds RiskTestActivity's title, edit icon, confirm text and view pager to their views and routes
 * clicks on the back icon to onViewClicked. The back icon is kept in a field so unbind can detach
 * its listener.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.NoScrollViewPager;

public class RiskTestActivity_ViewBinding implements Unbinder {
  private RiskTestActivity target;

  /**
   * Holds the back icon only so unbind can remove its click listener.
   */
  private View view7f090329;

  public RiskTestActivity_ViewBinding(RiskTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskTestActivity_ViewBinding(final RiskTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.tvBaseConfirm = Utils.findRequiredViewAsType(source, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    target.vpMyselfRisk = Utils.findRequiredViewAsType(source, R.id.vp_myself_risk, "field 'vpMyselfRisk'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    view7f090329 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
    // handled, so a double tap opens one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RiskTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.tvBaseConfirm = null;
    target.vpMyselfRisk = null;

    // Removing the listener first stops the old anonymous listener from reaching the activity
    // after unbinding.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
