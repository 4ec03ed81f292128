/*
 * Binds the back icon, title, pay text and introduction WebView of
 * ActivityAdvisorServiceIntroduction. Clicks on the back icon and on the pay text both go to
 * target.onViewClicked, which has to tell them apart by the view it receives. The two clickable
 * views are kept in fields so that unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package com.rentetia.douniu.activity.advisor;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of ActivityAdvisorServiceIntroduction. */
public class ActivityAdvisorServiceIntroduction_ViewBinding implements Unbinder {
  private ActivityAdvisorServiceIntroduction target;

  /**
   * Held only so that unbind can remove the listener.
   */
  private View ivBaseBackView;

  private View tvAdvisorServiceTopayView;

  @UiThread
  public ActivityAdvisorServiceIntroduction_ViewBinding(ActivityAdvisorServiceIntroduction target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAdvisorServiceIntroduction_ViewBinding(final ActivityAdvisorServiceIntroduction target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw view also needs the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advisor_service_topay, "field 'tvAdvisorPay' and method 'onViewClicked'");
    target.tvAdvisorPay = Utils.castView(view, R.id.tv_advisor_service_topay, "field 'tvAdvisorPay'", TextView.class);
    tvAdvisorServiceTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvAdvisorServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_advisor_service_introduction, "field 'wvAdvisorServiceIntroduction'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdvisorServiceIntroduction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.tvAdvisorPay = null;
    target.wvAdvisorServiceIntroduction = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    tvAdvisorServiceTopayView.setOnClickListener(null);
    tvAdvisorServiceTopayView = null;
  }
}
