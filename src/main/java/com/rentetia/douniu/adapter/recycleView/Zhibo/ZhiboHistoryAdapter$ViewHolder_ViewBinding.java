/*
 * Finds the nine views of a replay-list row by id and assigns them to the holder's fields, failing
 * with the field's name if any view is missing or has another type. unbind nulls every field so
 * the holder no longer references the views.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ZhiboHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhiboHistoryAdapter.ViewHolder target;

  public ZhiboHistoryAdapter$ViewHolder_ViewBinding(ZhiboHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivShowAccessory = Utils.findRequiredViewAsType(source, R.id.iv_show_accessory, "field 'ivShowAccessory'", ImageView.class);
    // The field iv is bound to the iv_cover id; the two names differ.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'ivHotIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This nested RecyclerView is later given its own adapter and layout manager by the list
    // adapter when an entry is expanded.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhiboHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.ivShowAccessory = null;
    target.iv = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.ivLock = null;
    target.ivHotIcon = null;
    target.tvName = null;
    target.mRecyclerView = null;
  }
}
