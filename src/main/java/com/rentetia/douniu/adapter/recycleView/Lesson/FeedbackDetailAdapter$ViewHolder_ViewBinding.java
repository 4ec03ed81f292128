/*
 * Connects the three TextView fields of FeedbackDetailAdapter.ViewHolder to views in a row and
 * clears them again. The constructor fills them by id, and unbind sets them back to null.
 */
package com.rentetia.douniu.adapter.recycleView.Lesson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class FeedbackDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackDetailAdapter.ViewHolder target;

  public FeedbackDetailAdapter$ViewHolder_ViewBinding(FeedbackDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView, naming the field
    // in the message.
    target.tvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tvFeedbackCount'", TextView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.tvFeedbackDate = Utils.findRequiredViewAsType(source, R.id.tv_feedback_date, "field 'tvFeedbackDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackCount = null;
    target.tvFeedbackContent = null;
    target.tvFeedbackDate = null;
  }
}
