/*
 * Finds eleven views of OrderDetailActivity and stores each in its field. They are the back icon,
 * the title, the asker's name, time and question, three images, a bottom tip, and the grab and
 * call buttons. No listeners are attached here, and unbind only clears the fields.
 */
package com.rentetia.douniu.moudle.askanswer.analyst;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of OrderDetailActivity.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Lookups run in order. If an id is missing or its view has another type, the method throws at
    // that point, and the fields assigned before it stay set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.ivGrabOrder = Utils.findRequiredViewAsType(source, R.id.iv_btn_grab_order, "field 'ivGrabOrder'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_btn_call, "field 'ivCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    // After these assignments the activity holds no reference to the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvQuestion = null;
    target.ivLeft = null;
    target.ivMiddle = null;
    target.ivRight = null;
    target.tvBottomTip = null;
    target.ivGrabOrder = null;
    target.ivCall = null;
  }
}
