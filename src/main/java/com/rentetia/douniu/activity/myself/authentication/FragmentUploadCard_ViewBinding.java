/*
 * Binds a FragmentUploadCard to its view tree: two EditTexts, a tips TextView and the submit
 * TextView, whose clicks go to the fragment's onViewClicked. Only the constructor that takes a
 * root view exists, so the fragment must pass its inflated view. unbind nulls the fields and
 * detaches the click listener, and calling it twice throws.
 */
package com.rentetia.douniu.activity.myself.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views and click handlers of FragmentUploadCard. */
public class FragmentUploadCard_ViewBinding implements Unbinder {
  private FragmentUploadCard target;

  /**
   * Kept apart from target.tvSubmit so unbind can still reach the view and remove its listener
   * after that field has been nulled.
   */
  private View tvSubmitView;

  @UiThread
  public FragmentUploadCard_ViewBinding(final FragmentUploadCard target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Looked up as a plain View first, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on submit yields one onViewClicked call.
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
    FragmentUploadCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.tvTips = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
