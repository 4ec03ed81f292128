/*
 * Attaches SplashActivity's ad image and countdown text to the views with matching ids, and clears
 * both fields in unbind. The binding keeps the activity only until unbind runs, and a second
 * unbind throws.
 */
package com.rentetia.douniu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views of SplashActivity. */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The id, the field and the type must all match the layout, or binding fails immediately.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_ads, "field 'mImageView'", ImageView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.tv_count_down = null;
  }
}
