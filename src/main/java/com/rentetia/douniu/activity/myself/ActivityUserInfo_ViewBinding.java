/*
 * Wires the views of the ActivityUserInfo screen into its fields and sends clicks on the confirm
 * text and the back button to its onViewClicked, then undoes all of it on unbind. The constructor
 * looks each id up under the source view and stops with an error if one is missing. unbind clears
 * the target's fields and removes both listeners, and it may run only once.
 */
package com.rentetia.douniu.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityUserInfo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether unbind has already run.
   */
  private ActivityUserInfo target;

  /**
   * Kept here only so unbind can remove the click listener later.
   */
  private View tvBaseConfirmView;

  /**
   * The back button has no field on the target, so this is the only reference to it that unbind
   * can use.
   */
  private View ivBaseBackView;

  public ActivityUserInfo_ViewBinding(ActivityUserInfo target) {
    // Uses the activity's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserInfo_ViewBinding(final ActivityUserInfo target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_base_confirm, "field 'tvBaseConfirm' and method 'onViewClicked'");
    target.tvBaseConfirm = Utils.castView(view, R.id.tv_base_confirm, "field 'tvBaseConfirm'", TextView.class);
    tvBaseConfirmView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMyselfUserInfo = Utils.findRequiredViewAsType(source, R.id.et_myself_user_info, "field 'etMyselfUserInfo'", EditText.class);
    // Only the click is bound here, so the view is not cast to a type.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "method 'onViewClicked'");
    ivBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityUserInfo target = this.target;
    // A second call to unbind throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.ivBaseEdit = null;
    target.tvBaseConfirm = null;
    target.etMyselfUserInfo = null;

    // The views stay reachable through this object until their listeners are removed and the
    // references dropped.
    tvBaseConfirmView.setOnClickListener(null);
    tvBaseConfirmView = null;
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
  }
}
