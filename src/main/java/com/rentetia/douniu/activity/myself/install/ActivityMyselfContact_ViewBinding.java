/*
 * Binds ActivityMyselfContact's header (back, title, edit), a disclaimer row, an image and three
 * contact text views to the activity's fields, and nulls all eight on unbind. One constructor
 * searches the activity's decor view, and the other searches a root view passed in. unbind is
 * one-shot; calling it again throws IllegalStateException.
 */
package com.rentetia.douniu.activity.myself.install;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views of ActivityMyselfContact. */
public class ActivityMyselfContact_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards.
   */
  private ActivityMyselfContact target;

  @UiThread
  public ActivityMyselfContact_ViewBinding(ActivityMyselfContact target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyselfContact_ViewBinding(ActivityMyselfContact target, View source) {
    this.target = target;

    // Shares the iv_base_back, tv_base_title and iv_base_edit ids with the other header-based
    // screens, so this layout must include that header.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.ll_myself_disclaimer, "field 'disclaimer'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wxNumber, "field 'tvWxNumber'", TextView.class);
    target.tvXlNumber = Utils.findRequiredViewAsType(source, R.id.tv_xlNumber, "field 'tvXlNumber'", TextView.class);
    // The description string repeats the field's underscore name, so a failed lookup reports the
    // right field.
    target.tv_callphone = Utils.findRequiredViewAsType(source, R.id.tv_callphone, "field 'tv_callphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyselfContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.edit = null;
    target.disclaimer = null;
    target.ivShow = null;
    target.tvWxNumber = null;
    target.tvXlNumber = null;
    target.tv_callphone = null;
  }
}
