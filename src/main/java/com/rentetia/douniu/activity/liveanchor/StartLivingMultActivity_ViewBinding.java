/*
 * Binds the start-live screen's views to StartLivingMultActivity's fields and sends clicks on six
 * of them to the activity's single onViewClicked handler. The constructor looks up each id under
 * one root view, casts it to the field's type and stores it on the activity. A missing id or a
 * wrong view type throws at once, naming the field. The six clickable views are also kept in
 * private fields here, so that unbind can remove their listeners after it has nulled the
 * activity's fields. unbind may run only once per binding.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class StartLivingMultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and a null value means the bindings are already
   * cleared.
   */
  private StartLivingMultActivity target;

  /**
   * The click targets are held here as well as on the activity, because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View ivBaseBacktoView;

  private View ivZhiboAdvisorView;

  private View llLandscapeView;

  private View llPortraitView;

  private View tvStartZhiboView;

  private View llUploadImageView;

  @UiThread
  public StartLivingMultActivity_ViewBinding(StartLivingMultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLivingMultActivity_ViewBinding(final StartLivingMultActivity target, View source) {
    this.target = target;

    View view;
    // Each view that is both a field and a click target follows the same order: find it once, cast
    // it into the activity's field, keep it locally, then attach the listener. The quoted text is
    // used only in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    ivBaseBacktoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to
    // onViewClicked. The handler therefore has to tell the targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhibo_advisor, "field 'ivZhiboAdvisor' and method 'onViewClicked'");
    target.ivZhiboAdvisor = Utils.castView(view, R.id.iv_zhibo_advisor, "field 'ivZhiboAdvisor'", ImageView.class);
    ivZhiboAdvisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are found and cast in one call. They get no listener, so unbind
    // has nothing to detach for them.
    target.tvZhiboAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_advisor, "field 'tvZhiboAdvisor'", TextView.class);
    target.etZhiboTittle = Utils.findRequiredViewAsType(source, R.id.et_zhibo_tittle, "field 'etZhiboTittle'", EditText.class);
    target.etZhiboRoomdescribe = Utils.findRequiredViewAsType(source, R.id.et_zhibo_roomdescribe, "field 'etZhiboRoomdescribe'", EditText.class);
    target.tvZhiboPrice = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_price, "field 'tvZhiboPrice'", TextView.class);
    target.rvZhiboPrice = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_price, "field 'rvZhiboPrice'", RecyclerView.class);
    target.ivUploadImage = Utils.findRequiredViewAsType(source, R.id.iv_upload_image, "field 'ivUploadImage'", ImageView.class);
    target.tvZhiboLandscape = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_landscape, "field 'tvZhiboLandscape'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_landscape, "field 'llLandscape' and method 'onViewClicked'");
    target.llLandscape = Utils.castView(view, R.id.ll_landscape, "field 'llLandscape'", LinearLayout.class);
    llLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhiboPortrait = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_portrait, "field 'tvZhiboPortrait'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_portrait, "field 'llPortrait' and method 'onViewClicked'");
    target.llPortrait = Utils.castView(view, R.id.ll_portrait, "field 'llPortrait'", LinearLayout.class);
    llPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_zhibo, "field 'tvStartZhibo' and method 'onViewClicked'");
    target.tvStartZhibo = Utils.castView(view, R.id.tv_start_zhibo, "field 'tvStartZhibo'", TextView.class);
    tvStartZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescribeCount = Utils.findRequiredViewAsType(source, R.id.tv_describe_count, "field 'tvDescribeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_image, "field 'llUploadImage' and method 'onViewClicked'");
    target.llUploadImage = Utils.castView(view, R.id.ll_upload_image, "field 'llUploadImage'", LinearLayout.class);
    llUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivLandscape = Utils.findRequiredViewAsType(source, R.id.iv_landscape, "field 'ivLandscape'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLivingMultActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the view tree after unbinding. Code in
    // the activity that reads them afterwards will see null.
    target.ivBaseBackto = null;
    target.ivZhiboAdvisor = null;
    target.tvZhiboAdvisor = null;
    target.etZhiboTittle = null;
    target.etZhiboRoomdescribe = null;
    target.tvZhiboPrice = null;
    target.rvZhiboPrice = null;
    target.ivUploadImage = null;
    target.tvZhiboLandscape = null;
    target.llLandscape = null;
    target.tvZhiboPortrait = null;
    target.llPortrait = null;
    target.tvStartZhibo = null;
    target.tvDescribeCount = null;
    target.llUploadImage = null;
    target.tvUpload = null;
    target.ivLandscape = null;
    target.ivPortrait = null;

    // Each anonymous listener captures the activity, so it is removed to drop that reference from
    // the views.
    ivBaseBacktoView.setOnClickListener(null);
    ivBaseBacktoView = null;
    ivZhiboAdvisorView.setOnClickListener(null);
    ivZhiboAdvisorView = null;
    llLandscapeView.setOnClickListener(null);
    llLandscapeView = null;
    llPortraitView.setOnClickListener(null);
    llPortraitView = null;
    tvStartZhiboView.setOnClickListener(null);
    tvStartZhiboView = null;
    llUploadImageView.setOnClickListener(null);
    llUploadImageView = null;
  }
}
