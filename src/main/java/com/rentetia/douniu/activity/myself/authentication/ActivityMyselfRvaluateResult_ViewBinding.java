/*
 * Connects ActivityMyselfRvaluateResult's annotated fields to views found under a source view, and
 * routes clicks on three of those views to its onViewClicked. The constructor looks up each id
 * with ButterKnife's Utils helpers, which throw if an id is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners later. unbind nulls
 * every field and listener and works only once; a second call throws IllegalStateException.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMyselfRvaluateResult_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ActivityMyselfRvaluateResult target;

  /**
   * The view references below are kept only so unbind can remove the click listeners set on them.
   */
  private View view7f090a4f;

  private View view7f090329;

  private View view7f090c50;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView, or the
   * ids will not be found.
   */
  @UiThread
  public ActivityMyselfRvaluateResult_ViewBinding(ActivityMyselfRvaluateResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyselfRvaluateResult_ViewBinding(final ActivityMyselfRvaluateResult target,
      View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // tv_base_test is both a bound field and a click target. It is found once as a plain View,
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_base_test, "field 'test' and method 'onViewClicked'");
    target.test = Utils.castView(view, R.id.tv_base_test, "field 'test'", TextView.class);
    view7f090a4f = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_rvaluate_result, "field 'result'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_rvaluate_content, "field 'content'", TextView.class);
    target.ivTangle1 = Utils.findRequiredViewAsType(source, R.id.iv_tangle1, "field 'ivTangle1'", ImageView.class);
    target.orangeView1 = Utils.findRequiredView(source, R.id.orange_view1, "field 'orangeView1'");
    target.ivTangle2 = Utils.findRequiredViewAsType(source, R.id.iv_tangle2, "field 'ivTangle2'", ImageView.class);
    target.orangeView2 = Utils.findRequiredView(source, R.id.orange_view2, "field 'orangeView2'");
    target.ivTangle3 = Utils.findRequiredViewAsType(source, R.id.iv_tangle3, "field 'ivTangle3'", ImageView.class);
    target.orangeView3 = Utils.findRequiredView(source, R.id.orange_view3, "field 'orangeView3'");
    target.ivTangle4 = Utils.findRequiredViewAsType(source, R.id.iv_tangle4, "field 'ivTangle4'", ImageView.class);
    target.orangeView4 = Utils.findRequiredView(source, R.id.orange_view4, "field 'orangeView4'");
    target.ivTangle5 = Utils.findRequiredViewAsType(source, R.id.iv_tangle5, "field 'ivTangle5'", ImageView.class);
    target.orangeView5 = Utils.findRequiredView(source, R.id.orange_view5, "field 'orangeView5'");
    target.tvTpye1 = Utils.findRequiredViewAsType(source, R.id.tv_tpye1, "field 'tvTpye1'", TextView.class);
    target.tvTpye2 = Utils.findRequiredViewAsType(source, R.id.tv_tpye2, "field 'tvTpye2'", TextView.class);
    target.tvTpye3 = Utils.findRequiredViewAsType(source, R.id.tv_tpye3, "field 'tvTpye3'", TextView.class);
    target.tvTpye4 = Utils.findRequiredViewAsType(source, R.id.tv_tpye4, "field 'tvTpye4'", TextView.class);
    target.tvTpye5 = Utils.findRequiredViewAsType(source, R.id.tv_tpye5, "field 'tvTpye5'", TextView.class);
    // The back button is only a click target. No field holds it, so its view is kept solely in
    // view7f090329 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f090c50 = view;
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
    ActivityMyselfRvaluateResult target = this.target;
    // Guards against a second unbind: the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step throws, a repeated call
    // still hits the guard above.
    this.target = null;

    target.edit = null;
    target.title = null;
    target.test = null;
    target.result = null;
    target.content = null;
    target.ivTangle1 = null;
    target.orangeView1 = null;
    target.ivTangle2 = null;
    target.orangeView2 = null;
    target.ivTangle3 = null;
    target.orangeView3 = null;
    target.ivTangle4 = null;
    target.orangeView4 = null;
    target.ivTangle5 = null;
    target.orangeView5 = null;
    target.tvTpye1 = null;
    target.tvTpye2 = null;
    target.tvTpye3 = null;
    target.tvTpye4 = null;
    target.tvTpye5 = null;

    // Removing the listeners releases the anonymous classes that captured the target activity.
    view7f090a4f.setOnClickListener(null);
    view7f090a4f = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090c50.setOnClickListener(null);
    view7f090c50 = null;
  }
}
