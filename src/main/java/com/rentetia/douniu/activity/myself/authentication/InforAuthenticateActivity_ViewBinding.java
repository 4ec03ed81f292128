/*
 * Binds the authentication screen's ImageView, TextView and RelativeLayout fields to their views
 * by resource id, and clears them again on unbind. The constructor looks up every view in the
 * given root and stores it straight into the activity's fields. unbind() must run at most once,
 * after binding, and leaves the activity with null view fields.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class InforAuthenticateActivity_ViewBinding implements Unbinder {
  private InforAuthenticateActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs.
   */
  public InforAuthenticateActivity_ViewBinding(InforAuthenticateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the requested class, so a layout missing any of these ids fails binding at once; the quoted
   * field name goes into that error message.
   */
  public InforAuthenticateActivity_ViewBinding(InforAuthenticateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    target.tvBtnAuthen = Utils.findRequiredViewAsType(source, R.id.tv_btn_authenticate, "field 'tvBtnAuthen'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTips'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlAuthen = Utils.findRequiredViewAsType(source, R.id.rl_authenticate, "field 'rlAuthen'", RelativeLayout.class);
    target.ivAuthenticate = Utils.findRequiredViewAsType(source, R.id.iv_authenticate, "field 'ivAuthenticate'", ImageView.class);
    target.tvAuthenId = Utils.findRequiredViewAsType(source, R.id.tv_authenticate_id, "field 'tvAuthenId'", TextView.class);
    target.tvAutnenText = Utils.findRequiredViewAsType(source, R.id.tv_authenticate_text, "field 'tvAutnenText'", TextView.class);
    target.tvAuthen = Utils.findRequiredViewAsType(source, R.id.tv_authenticate, "field 'tvAuthen'", TextView.class);
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluateResult = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_result, "field 'tvEvaluateResult'", TextView.class);
    target.tvEvaluateText = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_text, "field 'tvEvaluateText'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    InforAuthenticateActivity target = this.target;
    // A second unbind() call lands here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.ivBack = null;
    target.ivCustomerService = null;
    target.tvBtnAuthen = null;
    target.ivTips = null;
    target.tvTips = null;
    target.rlAuthen = null;
    target.ivAuthenticate = null;
    target.tvAuthenId = null;
    target.tvAutnenText = null;
    target.tvAuthen = null;
    target.rlEvaluate = null;
    target.ivEvaluate = null;
    target.tvEvaluateResult = null;
    target.tvEvaluateText = null;
    target.tvEvaluate = null;
  }
}
