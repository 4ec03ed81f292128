/*
 * Binds the settings activity's title bar, option rows and version labels from a layout to its
 * fields, and clears them again on unbind. Lookups run in the constructor against a root view, and
 * the single target reference lets unbind run at most once.
 */
package com.rentetia.douniu.activity.myself.install;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is the only state the binding keeps.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // identifies which binding failed.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_myself_shezhi_cache, "field 'tv_cache'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_contact, "field 'contact'", LinearLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_question, "field 'question'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_code, "field 'code'", LinearLayout.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_cache, "field 'cache'", LinearLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_update, "field 'update'", LinearLayout.class);
    target.llPersonelOption = Utils.findRequiredViewAsType(source, R.id.ll_personel_option, "field 'llPersonelOption'", LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_myself_logout, "field 'llLogout'", LinearLayout.class);
    target.quit = Utils.findRequiredViewAsType(source, R.id.ll_myself_she_quit, "field 'quit'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_version'", TextView.class);
    target.tvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a repeat call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so a field added there needs a matching
    // reset here.
    target.back = null;
    target.edit = null;
    target.title = null;
    target.tv_cache = null;
    target.contact = null;
    target.question = null;
    target.code = null;
    target.cache = null;
    target.update = null;
    target.llPersonelOption = null;
    target.llLogout = null;
    target.quit = null;
    target.tv_version = null;
    target.tvUpdateTip = null;
  }
}
