/*
 * Binds ConsumeActivity's back arrow, two consume-type tabs and pager from a root view. Each of
 * the three clickable views is stored in a field and also given a listener that forwards to the
 * same onViewClicked with the clicked view. unbind clears the four fields, detaches the three
 * listeners, and throws if the binding was already cleared.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of ConsumeActivity. */
public class ConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards makes a second unbind throw.
   */
  private ConsumeActivity target;

  /**
   * This view and the next two are the clickable views, kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvShopconsumeView;

  private View tvOtherconsumeView;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(final ConsumeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the view is both a field and a click source. The cast
    // throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab forwards to the same handler as the back arrow, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_shopconsume, "field 'tvShopconsume' and method 'onViewClicked'");
    target.tvShopconsume = Utils.castView(view, R.id.tv_shopconsume, "field 'tvShopconsume'", TextView.class);
    tvShopconsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otherconsume, "field 'tvOtherconsume' and method 'onViewClicked'");
    target.tvOtherconsume = Utils.castView(view, R.id.tv_otherconsume, "field 'tvOtherconsume'", TextView.class);
    tvOtherconsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no listener, so unbind only clears its field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_myself_consume, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShopconsume = null;
    target.tvOtherconsume = null;
    target.mViewPager = null;

    // The listeners are removed so the views stop forwarding clicks to the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShopconsumeView.setOnClickListener(null);
    tvShopconsumeView = null;
    tvOtherconsumeView.setOnClickListener(null);
    tvOtherconsumeView = null;
  }
}
