/*
 * Looks up eight views of ClientSearchActivity by id and stores them in its fields, then nulls
 * them all on unbind so the binding no longer hands out the activity's views. No click or text
 * listeners are attached here; wiring events is left to the activity.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of ClientSearchActivity.
 */
public class ClientSearchActivity_ViewBinding implements Unbinder {
  private ClientSearchActivity target;

  /**
   * Binds against the window's decor view, so the ids are searched through the whole window
   * hierarchy, the content layout included.
   */
  @UiThread
  public ClientSearchActivity_ViewBinding(ClientSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSearchActivity_ViewBinding(ClientSearchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The field named tvCancel receives the view with id tv_search; renaming either side must keep
    // this pairing.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_et_clear, "field 'ivClear'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // recyclerView is paired with the id recycleview exactly as that id is spelled in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvNoContact = Utils.findRequiredViewAsType(source, R.id.tv_no_contact, "field 'tvNoContact'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientSearchActivity target = this.target;
    // Fails on a second unbind, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvContact = null;
    target.recyclerView = null;
    target.tvNoContact = null;
  }
}
