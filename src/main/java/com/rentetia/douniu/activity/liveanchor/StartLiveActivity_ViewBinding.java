/*
 * Connects StartLiveActivity's annotated fields to views found under a root view, and routes six
 * clicks to its onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type. It gives each clickable view a debouncing listener and keeps that view in a
 * field so unbind can detach it. unbind nulls every field and listener and works only once; a
 * second call throws IllegalStateException.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private StartLiveActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090c72;

  private View view7f090329;

  private View view7f0905e9;

  private View view7f0905e7;

  private View view7f0905e8;

  private View view7f090d4b;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Searches the window's decor view, so the layout must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so a layout mismatch fails at bind time
    // rather than on first use.
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_start_upload, "field 'ivUpload'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_start_user, "field 'ivUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_start_user, "field 'tvUser'", TextView.class);
    target.etLive = Utils.findRequiredViewAsType(source, R.id.et_start_live, "field 'etLive'", EditText.class);
    target.tvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_start_landscape, "field 'tvLandscape'", TextView.class);
    target.tvPortrait = Utils.findRequiredViewAsType(source, R.id.tv_start_portrait, "field 'tvPortrait'", TextView.class);
    // tvPayZhibo is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_pay_zhibo, "field 'tvPayZhibo' and method 'onViewClicked'");
    target.tvPayZhibo = Utils.castView(view, R.id.tv_pay_zhibo, "field 'tvPayZhibo'", TextView.class);
    view7f090c72 = view;
    // Further clicks are ignored until the main thread posts again, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivLandscape = Utils.findRequiredViewAsType(source, R.id.iv_landscape, "field 'ivLandscape'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_upload, "method 'onViewClicked'");
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_landscape, "method 'onViewClicked'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_portrait, "method 'onViewClicked'");
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_live, "method 'onViewClicked'");
    view7f090d4b = view;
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
    StartLiveActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
    target.ivUser = null;
    target.tvUser = null;
    target.etLive = null;
    target.tvLandscape = null;
    target.tvPortrait = null;
    target.tvPayZhibo = null;
    target.tvUpload = null;
    target.ivLandscape = null;
    target.ivPortrait = null;

    // Removing the listeners means these views no longer hold the activity through their click
    // callbacks.
    view7f090c72.setOnClickListener(null);
    view7f090c72 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f090d4b.setOnClickListener(null);
    view7f090d4b = null;
  }
}
