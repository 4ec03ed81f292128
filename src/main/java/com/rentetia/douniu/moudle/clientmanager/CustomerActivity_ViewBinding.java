/*
 * Binds CustomerActivity's five view fields and sends clicks on the two contact rows and the back
 * arrow to its onViewClicked. It keeps its own references to those three clickable views, because
 * the back arrow has no field in the activity and every listener has to be removed in unbind.
 * Unbind first nulls the activity's fields and then detaches and drops each listener.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of CustomerActivity. */
public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * Held so unbind can detach the listener; the same object is also stored in the activity's
   * llManager.
   */
  private View llCustomerManagerView;

  private View llCustomerServiceView;

  /**
   * The back arrow is bound only as a click source; the activity has no field for it.
   */
  private View ivBaseBackView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped first because it serves both as the click source and, once
    // castView confirms it is a LinearLayout, as the field value.
    view = Utils.findRequiredView(source, R.id.ll_customer_manager, "field 'llManager' and method 'onViewClicked'");
    target.llManager = Utils.castView(view, R.id.ll_customer_manager, "field 'llManager'", LinearLayout.class);
    llCustomerManagerView = view;
    // DebouncingOnClickListener ignores a repeat click until the first has been handled on the
    // main thread, so a quick double tap does not open two chat screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_manager_name, "field 'tvManagerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_customer_service, "field 'llService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_name, "field 'tvServiceName'", TextView.class);
    // Only the method is bound for iv_base_back, so the lookup still throws if the id is missing,
    // but nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llManager = null;
    target.tvManagerName = null;
    target.llService = null;
    target.tvServiceName = null;

    // Clearing the listeners stops the anonymous listeners, which hold the activity, from staying
    // reachable through these views.
    llCustomerManagerView.setOnClickListener(null);
    llCustomerManagerView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
