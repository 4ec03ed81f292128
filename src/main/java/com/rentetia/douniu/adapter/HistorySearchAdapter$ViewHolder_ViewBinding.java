/*
 * Binds the history row's title view into HistorySearchAdapter.ViewHolder. The constructor finds
 * tv_item in the source view and stores it as tvTitle, failing if it is missing or is not a
 * TextView. unbind releases it.
 */
package com.rentetia.douniu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class HistorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.ViewHolder target;

  public HistorySearchAdapter$ViewHolder_ViewBinding(HistorySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistorySearchAdapter.ViewHolder target = this.target;
    // target is cleared below, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
