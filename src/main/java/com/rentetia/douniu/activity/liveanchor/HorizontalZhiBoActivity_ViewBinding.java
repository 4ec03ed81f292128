/*
 * Binds the activity's SurfaceView, ViewPager and FrameLayout fields from its layout by id and
 * clears them again in unbind; no click listeners are set.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class HorizontalZhiBoActivity_ViewBinding implements Unbinder {
  private HorizontalZhiBoActivity target;

  @UiThread
  public HorizontalZhiBoActivity_ViewBinding(HorizontalZhiBoActivity target) {
    // Looks the ids up under the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalZhiBoActivity_ViewBinding(HorizontalZhiBoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has a different type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_horizontal, "field 'surfaceView'", SurfaceView.class);
    target.vpHorizontal = Utils.findRequiredViewAsType(source, R.id.vp_horizontal, "field 'vpHorizontal'", ViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_horizontal, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalZhiBoActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.vpHorizontal = null;
    target.frameLayout = null;
  }
}
