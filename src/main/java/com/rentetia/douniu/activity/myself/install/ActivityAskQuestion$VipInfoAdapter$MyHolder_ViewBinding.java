package com.rentetia.douniu.activity.myself.install;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class ActivityAskQuestion$VipInfoAdapter$MyHolder_ViewBinding implements Unbinder {
  private ActivityAskQuestion.VipInfoAdapter.MyHolder target;

  public ActivityAskQuestion$VipInfoAdapter$MyHolder_ViewBinding(
      ActivityAskQuestion.VipInfoAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivHomeAdvisorImg = Utils.findRequiredViewAsType(source, R.id.iv_home_advisor_img, "field 'ivHomeAdvisorImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_advisor_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivAdvisorType = Utils.findRequiredViewAsType(source, R.id.iv_advisor_type, "field 'ivAdvisorType'", ImageView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.rvEnterLive = Utils.findRequiredViewAsType(source, R.id.rv_enter_live, "field 'rvEnterLive'", RelativeLayout.class);
    target.rvEnterConversation = Utils.findRequiredViewAsType(source, R.id.rv_enter_conversation, "field 'rvEnterConversation'", RelativeLayout.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAskQuestion.VipInfoAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeAdvisorImg = null;
    target.tvName = null;
    target.ivGrade = null;
    target.ivAdvisorType = null;
    target.tvAttentionCount = null;
    target.rvEnterLive = null;
    target.rvEnterConversation = null;
    target.tvMessageCount = null;
  }
}
