/*
 * Finds each of the five views AddSpeechActivity uses by id and assigns it to the matching field,
 * then clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each lookup requires the view to exist with the stated type, so a layout missing one
 * fails while binding. unbind may run only once: a second call finds target null and throws.
 */
package com.rentetia.douniu.activity.customermanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class AddSpeechActivity_ViewBinding implements Unbinder {
  private AddSpeechActivity target;

  public AddSpeechActivity_ViewBinding(AddSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSpeechActivity_ViewBinding(AddSpeechActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_base_repay, "field 'tvSave'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCharNum = Utils.findRequiredViewAsType(source, R.id.tv_char_num, "field 'tvCharNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.etContent = null;
    target.tvCharNum = null;
  }
}
