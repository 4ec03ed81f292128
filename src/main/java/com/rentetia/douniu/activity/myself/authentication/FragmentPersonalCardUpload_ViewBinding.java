/*
 * Connects the 11 annotated view fields of FragmentPersonalCardUpload to views found under a
 * source view. Five of those views (both image slots, their close icons and the submit button)
 * also forward clicks to the fragment's onViewClicked. Each lookup throws if its id is missing or
 * of the wrong type. The five clickable views are kept so unbind can remove their listeners.
 * unbind nulls every field and listener, and a second call throws IllegalStateException.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class FragmentPersonalCardUpload_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; nulling it in unbind marks the binding as cleared.
   */
  private FragmentPersonalCardUpload target;

  /**
   * These five view references exist only so unbind can detach the click listeners set on them.
   */
  private View view7f090337;

  private View view7f090338;

  private View view7f090339;

  private View view7f09033a;

  private View view7f0900df;

  /**
   * Only a source-view constructor exists, so the caller must pass the fragment's inflated root
   * view.
   */
  @UiThread
  public FragmentPersonalCardUpload_ViewBinding(final FragmentPersonalCardUpload target,
      View source) {
    this.target = target;

    View view;
    // The first six fields have no click handler and are looked up directly as their declared
    // types.
    target.ivCardUploadTips = Utils.findRequiredViewAsType(source, R.id.iv_card_upload_tips, "field 'ivCardUploadTips'", ImageView.class);
    target.tvCardUploadTips = Utils.findRequiredViewAsType(source, R.id.tv_card_upload_tips, "field 'tvCardUploadTips'", TextView.class);
    target.llCardUploadTips = Utils.findRequiredViewAsType(source, R.id.ll_card_upload_tips, "field 'llCardUploadTips'", LinearLayout.class);
    target.etCardUploadCardType = Utils.findRequiredViewAsType(source, R.id.et_card_upload_card_type, "field 'etCardUploadCardType'", EditText.class);
    target.etCardUploadName = Utils.findRequiredViewAsType(source, R.id.et_card_upload_name, "field 'etCardUploadName'", EditText.class);
    target.etCardUploadNumber = Utils.findRequiredViewAsType(source, R.id.et_card_upload_number, "field 'etCardUploadNumber'", EditText.class);
    // Clickable fields are found once as a View, stored for unbind, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_card_upload_1, "field 'ivCardUpload1' and method 'onViewClicked'");
    target.ivCardUpload1 = Utils.castView(view, R.id.iv_card_upload_1, "field 'ivCardUpload1'", ImageView.class);
    view7f090337 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_upload_1_close, "field 'ivCardUpload1Close' and method 'onViewClicked'");
    target.ivCardUpload1Close = Utils.castView(view, R.id.iv_card_upload_1_close, "field 'ivCardUpload1Close'", ImageView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_upload_2, "field 'ivCardUpload2' and method 'onViewClicked'");
    target.ivCardUpload2 = Utils.castView(view, R.id.iv_card_upload_2, "field 'ivCardUpload2'", ImageView.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_upload_2_close, "field 'ivCardUpload2Close' and method 'onViewClicked'");
    target.ivCardUpload2Close = Utils.castView(view, R.id.iv_card_upload_2_close, "field 'ivCardUpload2Close'", ImageView.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit control is bound as a TextView, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_card_upload_submit, "field 'btnCardUploadSubmit' and method 'onViewClicked'");
    target.btnCardUploadSubmit = Utils.castView(view, R.id.btn_card_upload_submit, "field 'btnCardUploadSubmit'", TextView.class);
    view7f0900df = view;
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
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    FragmentPersonalCardUpload target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardUploadTips = null;
    target.tvCardUploadTips = null;
    target.llCardUploadTips = null;
    target.etCardUploadCardType = null;
    target.etCardUploadName = null;
    target.etCardUploadNumber = null;
    target.ivCardUpload1 = null;
    target.ivCardUpload1Close = null;
    target.ivCardUpload2 = null;
    target.ivCardUpload2Close = null;
    target.btnCardUploadSubmit = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the fragment
    // is no longer reachable through its views.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
  }
}
