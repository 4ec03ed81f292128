/*
 * Sets AskAnswerFragment's three link texts and two lists from the views with matching ids in the
 * inflated layout. unbind nulls all five fields, and it can run only once.
 */
package com.rentetia.douniu.moudle.askanswer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Binds the views of AskAnswerFragment.
 */
public class AskAnswerFragment_ViewBinding implements Unbinder {
  private AskAnswerFragment target;

  public AskAnswerFragment_ViewBinding(AskAnswerFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class. AskAnswerFragment
    // binds again on every view creation, so each new binding fills the same fields on the reused
    // view.
    target.tvQuickAsk = Utils.findRequiredViewAsType(source, R.id.tv_quick_ask, "field 'tvQuickAsk'", TextView.class);
    target.tvMoreAnalyst = Utils.findRequiredViewAsType(source, R.id.tv_more_analyst, "field 'tvMoreAnalyst'", TextView.class);
    target.tvMoreReply = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'tvMoreReply'", TextView.class);
    target.rvAnalyst = Utils.findRequiredViewAsType(source, R.id.rv_analyst, "field 'rvAnalyst'", RecyclerView.class);
    target.rvGoodReply = Utils.findRequiredViewAsType(source, R.id.rv_good_reply, "field 'rvGoodReply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskAnswerFragment target = this.target;
    // Throws on a repeat unbind, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuickAsk = null;
    target.tvMoreAnalyst = null;
    target.tvMoreReply = null;
    target.rvAnalyst = null;
    target.rvGoodReply = null;
  }
}
