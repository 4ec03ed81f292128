/*
 * Looks up ten views in the activity's layout by resource id and stores each in a field of the
 * activity, then clears those fields again on unbind. Building from the activity alone searches
 * from its window's decor view. Unbind may run only once per binding object.
 */
package com.rentetia.douniu.activity.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityMySelfStock_ViewBinding implements Unbinder {
  private ActivityMySelfStock target;

  public ActivityMySelfStock_ViewBinding(ActivityMySelfStock target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMySelfStock_ViewBinding(ActivityMySelfStock target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.backto = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'backto'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.iv_myself_stock_all, "field 'select_all'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_myself_stock_count, "field 'tv_all'", TextView.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_myself_stock_delete, "field 'rl_delete'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_myself_stock_all, "field 'rl_all'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_myself_stock, "field 'mRecyclerView'", RecyclerView.class);
    target.rlBaseTitle = Utils.findRequiredViewAsType(source, R.id.rl_base_title, "field 'rlBaseTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityMySelfStock target = this.target;
    // A second unbind throws; clearing target on the next line is what lets a repeat call be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.back = null;
    target.backto = null;
    target.edit = null;
    target.title = null;
    target.select_all = null;
    target.tv_all = null;
    target.rl_delete = null;
    target.rl_all = null;
    target.mRecyclerView = null;
    target.rlBaseTitle = null;
  }
}
