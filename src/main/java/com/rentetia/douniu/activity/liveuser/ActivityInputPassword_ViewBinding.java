/*
 * Binds an ActivityInputPassword layout with seven view fields and four clickable views: back, the
 * eye container and two text actions all forward taps to the single onViewClicked(View), which
 * must branch on the view passed in. The eye ImageView itself is stored but has no listener. Each
 * clickable view is also held privately, so unbind(), which may run once, can detach the listeners
 * after the activity fields are nulled.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityInputPassword_ViewBinding implements Unbinder {
  private ActivityInputPassword target;

  private View viewBaseBack;

  private View viewInputEye;

  private View viewInputInto;

  private View viewInputCall;

  /**
   * Searches the decor view, so setContentView must already have run.
   */
  public ActivityInputPassword_ViewBinding(ActivityInputPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityInputPassword_ViewBinding(final ActivityInputPassword target, View source) {
    this.target = target;

    View view;
    // The description string feeds the exception thrown when the id is missing; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onViewClicked'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    viewBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.etZhiboInputPassword = Utils.findRequiredViewAsType(source, R.id.et_zhibo_input_password, "field 'etZhiboInputPassword'", EditText.class);
    target.ivZhiboInputEye = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_input_eye, "field 'ivZhiboInputEye'", ImageView.class);
    // Taps are taken on this LinearLayout, not on the ivZhiboInputEye image bound above, which
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_zhibo_input_eye, "field 'llZhiboInputEye' and method 'onViewClicked'");
    target.llZhiboInputEye = Utils.castView(view, R.id.ll_zhibo_input_eye, "field 'llZhiboInputEye'", LinearLayout.class);
    viewInputEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhibo_input_into, "field 'tvZhiboInputInto' and method 'onViewClicked'");
    target.tvZhiboInputInto = Utils.castView(view, R.id.tv_zhibo_input_into, "field 'tvZhiboInputInto'", TextView.class);
    viewInputInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhibo_input_call, "field 'tvZhiboInputCall' and method 'onViewClicked'");
    target.tvZhiboInputCall = Utils.castView(view, R.id.tv_zhibo_input_call, "field 'tvZhiboInputCall'", TextView.class);
    viewInputCall = view;
    // As with the other three, the debounced listener ignores repeat taps until it re-enables on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityInputPassword target = this.target;
    // target is nulled before anything else, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.etZhiboInputPassword = null;
    target.ivZhiboInputEye = null;
    target.llZhiboInputEye = null;
    target.tvZhiboInputInto = null;
    target.tvZhiboInputCall = null;

    // Detaching the four listeners releases the handlers that capture the activity.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewInputEye.setOnClickListener(null);
    viewInputEye = null;
    viewInputInto.setOnClickListener(null);
    viewInputInto = null;
    viewInputCall.setOnClickListener(null);
    viewInputCall = null;
  }
}
