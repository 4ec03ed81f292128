/*
 * Looks up the four views of GoldHistoryHoldActivity by id and assigns them to its fields. A
 * missing id or a view of the wrong type fails at bind time. unbind nulls those fields and the
 * target, and a second unbind throws.
 */
package com.rentetia.douniu.activity.goldpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GoldHistoryHoldActivity_ViewBinding implements Unbinder {
  private GoldHistoryHoldActivity target;

  public GoldHistoryHoldActivity_ViewBinding(GoldHistoryHoldActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoldHistoryHoldActivity_ViewBinding(GoldHistoryHoldActivity target, View source) {
    this.target = target;

    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gold_sell, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldHistoryHoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call hits the throw above.
    this.target = null;

    target.tvBaseTitle = null;
    target.ivBaseBack = null;
    target.ivBaseEdit = null;
    target.mRecyclerView = null;
  }
}
