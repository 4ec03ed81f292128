/*
 * Connects fifteen fields of UploadVideoActivity to views found by id in a source view, among them
 * two progress bars, an EditText and a BaseAliPlayerView. Clicks on five views (bt_select_video,
 * tv_vedio_name, bt_upload, iv_base_backto and iv_room_cover) all go to the single onViewClicked
 * handler, which must tell them apart by view id. Binding is marked for the UI thread, and the
 * one-argument constructor searches the window's decor view. unbind reverses all of this once: it
 * nulls each field, detaches the five listeners and throws if it is called again.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  private UploadVideoActivity target;

  /**
   * The five views that get click listeners are also held in these fields, because unbind needs
   * them to detach listeners after the target's fields are cleared.
   */
  private View btSelectVideoClickView;

  private View tvVedioNameClickView;

  private View btUploadClickView;

  private View ivBaseBacktoClickView;

  private View ivRoomCoverClickView;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and castView throws on a wrong type, so a
    // layout that does not match fails here rather than later.
    view = Utils.findRequiredView(source, R.id.bt_select_video, "field 'btSelectVideo' and method 'onViewClicked'");
    target.btSelectVideo = Utils.castView(view, R.id.bt_select_video, "field 'btSelectVideo'", Button.class);
    btSelectVideoClickView = view;
    // Each listener debounces and passes the clicked view on, so all five views share
    // onViewClicked and are told apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vedio_name, "field 'tvVedioName' and method 'onViewClicked'");
    target.tvVedioName = Utils.castView(view, R.id.tv_vedio_name, "field 'tvVedioName'", TextView.class);
    tvVedioNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvUploadName = Utils.findRequiredViewAsType(source, R.id.tv_upload_name, "field 'tvUploadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", Button.class);
    btUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progessbar = Utils.findRequiredViewAsType(source, R.id.progessbar, "field 'progessbar'", ProgressBar.class);
    target.progessbar2 = Utils.findRequiredViewAsType(source, R.id.progessbar2, "field 'progessbar2'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_base_backto, "field 'ivBaseBackto' and method 'onViewClicked'");
    target.ivBaseBackto = Utils.castView(view, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    ivBaseBacktoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_cover, "field 'ivRoomCover' and method 'onViewClicked'");
    target.ivRoomCover = Utils.castView(view, R.id.iv_room_cover, "field 'ivRoomCover'", ImageView.class);
    ivRoomCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadCover = Utils.findRequiredViewAsType(source, R.id.tv_upload_cover, "field 'tvUploadCover'", TextView.class);
    // The player gets the same type check as the plain widgets, so the layout must hold a
    // BaseAliPlayerView or a subclass at this id.
    target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jc_player, "field 'jcPlayer'", BaseAliPlayerView.class);
    target.etTittle = Utils.findRequiredViewAsType(source, R.id.et_tittle, "field 'etTittle'", EditText.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvFailreason = Utils.findRequiredViewAsType(source, R.id.tv_failreason, "field 'tvFailreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoActivity target = this.target;
    // Clearing target first makes a repeat unbind throw rather than null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSelectVideo = null;
    target.tvVedioName = null;
    target.tvUploadName = null;
    target.btUpload = null;
    target.progessbar = null;
    target.progessbar2 = null;
    target.ivBaseBackto = null;
    target.tvBaseTitle = null;
    target.ivRoomCover = null;
    target.tvUploadCover = null;
    target.jcPlayer = null;
    target.etTittle = null;
    target.llDefault = null;
    target.tvFailreason = null;
    target.llReason = null;

    // Listeners are removed through the stored views, not through the target, because the target's
    // fields were just set to null.
    btSelectVideoClickView.setOnClickListener(null);
    btSelectVideoClickView = null;
    tvVedioNameClickView.setOnClickListener(null);
    tvVedioNameClickView = null;
    btUploadClickView.setOnClickListener(null);
    btUploadClickView = null;
    ivBaseBacktoClickView.setOnClickListener(null);
    ivBaseBacktoClickView = null;
    ivRoomCoverClickView.setOnClickListener(null);
    ivRoomCoverClickView = null;
  }
}
