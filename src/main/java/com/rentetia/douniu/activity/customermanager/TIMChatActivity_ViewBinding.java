/*
 * Fills nine view fields of TIMChatActivity: a top tip with its icon and text, a question-detail
 * panel with an inner layout and a close icon, and a bottom tip with its text. Each view is looked
 * up by id in the source view and checked against the field's type. unbind nulls every field and
 * can run only once.
 */
package com.rentetia.douniu.activity.customermanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class TIMChatActivity_ViewBinding implements Unbinder {
  private TIMChatActivity target;

  public TIMChatActivity_ViewBinding(TIMChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TIMChatActivity_ViewBinding(TIMChatActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw with the field name in the message.
    target.llAskAnswerTopTip = Utils.findRequiredViewAsType(source, R.id.ll_ask_answer_top_tip, "field 'llAskAnswerTopTip'", LinearLayout.class);
    target.ivAskAnswerTopTips = Utils.findRequiredViewAsType(source, R.id.iv_top_tip, "field 'ivAskAnswerTopTips'", ImageView.class);
    target.tvAskAnswerTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvAskAnswerTopTips'", TextView.class);
    target.llQuestionDetail = Utils.findRequiredViewAsType(source, R.id.ll_question_detail, "field 'llQuestionDetail'", LinearLayout.class);
    target.llQuestionDetailSub = Utils.findRequiredViewAsType(source, R.id.ll_question_detail_sub, "field 'llQuestionDetailSub'", LinearLayout.class);
    target.ivCloseQuestionDetail = Utils.findRequiredViewAsType(source, R.id.iv_close_question_detail, "field 'ivCloseQuestionDetail'", ImageView.class);
    // Field names and ids differ here: tvEndAsk binds tv_see_question and llBottomTip binds
    // ll_client_manager_client, so search layouts by these ids.
    target.tvEndAsk = Utils.findRequiredViewAsType(source, R.id.tv_see_question, "field 'tvEndAsk'", TextView.class);
    target.llBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_client_manager_client, "field 'llBottomTip'", LinearLayout.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above and throw.
    this.target = null;

    target.llAskAnswerTopTip = null;
    target.ivAskAnswerTopTips = null;
    target.tvAskAnswerTopTips = null;
    target.llQuestionDetail = null;
    target.llQuestionDetailSub = null;
    target.ivCloseQuestionDetail = null;
    target.tvEndAsk = null;
    target.llBottomTip = null;
    target.tvBottomTip = null;
  }
}
