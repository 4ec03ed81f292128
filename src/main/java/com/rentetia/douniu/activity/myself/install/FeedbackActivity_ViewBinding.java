/*
 * Binds the feedback activity's widgets from an inflated layout to its fields, and releases them
 * again on unbind. The constructor looks up each widget by resource id under a source view, casts
 * it to the field's declared type and assigns it straight into the activity. unbind then nulls the
 * same fields. The activity reference is the binding's only state, so unbind works once per
 * binding and must come after construction.
 */
package com.rentetia.douniu.activity.myself.install;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // makes it throw with the quoted field name in the message, and fields assigned before the
    // failure stay set.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_myself_question_phone, "field 'phone'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_myself_question_content, "field 'content'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.rl_myself_question_submit, "field 'submit'", RelativeLayout.class);
    target.myFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.my_feedback_message, "field 'myFeedbackMessage'", ImageView.class);
    target.myFeedbackMessageNotice = Utils.findRequiredViewAsType(source, R.id.my_feedback_message_notice, "field 'myFeedbackMessageNotice'", ImageView.class);
    // The image and container lookups below are required like the rest, so a layout lacking any
    // one of these ids fails the whole binding.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.deleteLeft = Utils.findRequiredViewAsType(source, R.id.delete_left, "field 'deleteLeft'", ImageView.class);
    target.deleteMiddle = Utils.findRequiredViewAsType(source, R.id.delete_middle, "field 'deleteMiddle'", ImageView.class);
    target.deleteRight = Utils.findRequiredViewAsType(source, R.id.delete_right, "field 'deleteRight'", ImageView.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvServicePeriod = Utils.findRequiredViewAsType(source, R.id.tv_myself_question_service_period, "field 'tvServicePeriod'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind on the same binding lands here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any repeat call.
    this.target = null;

    // After these resets, any activity code that reads a bound field gets null, so view access
    // must stop before unbind is called.
    target.rvType = null;
    target.back = null;
    target.edit = null;
    target.title = null;
    target.phone = null;
    target.content = null;
    target.submit = null;
    target.myFeedbackMessage = null;
    target.myFeedbackMessageNotice = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.rlLeft = null;
    target.rlMiddle = null;
    target.rlRight = null;
    target.deleteLeft = null;
    target.deleteMiddle = null;
    target.deleteRight = null;
    target.ivAddIcon = null;
    target.tvPicCount = null;
    target.tvKefu = null;
    target.tvServicePeriod = null;
    target.tvTips = null;
  }
}
