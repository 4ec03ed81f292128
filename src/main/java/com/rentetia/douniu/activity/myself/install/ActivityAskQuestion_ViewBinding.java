/*
 * Looks up ActivityAskQuestion's thirteen views and writes them into the activity's fields. These
 * are the header icons, two feedback-message images, the submit row, the content and phone inputs,
 * several labels, a RecyclerView and a character counter. No click handlers are attached here, so
 * the activity must wire its own listeners. unbind sets each of the thirteen fields to null, and
 * running it a second time throws.
 */
package com.rentetia.douniu.activity.myself.install;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/** Binds the views of ActivityAskQuestion. */
public class ActivityAskQuestion_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a repeat
   * call.
   */
  private ActivityAskQuestion target;

  @UiThread
  public ActivityAskQuestion_ViewBinding(ActivityAskQuestion target) {
    // Delegates with the decor view, which holds the content tree only once setContentView has
    // run; calling this earlier makes every required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAskQuestion_ViewBinding(ActivityAskQuestion target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field in its message, if the id is missing or has
    // another view type.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.myFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.my_feedback_message, "field 'myFeedbackMessage'", ImageView.class);
    target.myFeedbackMessageNotice = Utils.findRequiredViewAsType(source, R.id.my_feedback_message_notice, "field 'myFeedbackMessageNotice'", ImageView.class);
    // submit is typed as a RelativeLayout, so the layout's submit control must be that container
    // type, not a button.
    target.submit = Utils.findRequiredViewAsType(source, R.id.rl_myself_question_submit, "field 'submit'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_myself_question_content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_myself_question_phone, "field 'phone'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tips, "field 'tvTips'", TextView.class);
    target.tvServicePeriod = Utils.findRequiredViewAsType(source, R.id.tv_myself_question_service_period, "field 'tvServicePeriod'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.tvCharCount = Utils.findRequiredViewAsType(source, R.id.tv_char_count, "field 'tvCharCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAskQuestion target = this.target;
    // Checked before anything is cleared, so a double unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.edit = null;
    target.myFeedbackMessage = null;
    target.myFeedbackMessageNotice = null;
    target.submit = null;
    target.content = null;
    target.phone = null;
    target.tvTips = null;
    target.tvServicePeriod = null;
    target.tvKefu = null;
    target.rvFeedback = null;
    target.tvCharCount = null;
  }
}
