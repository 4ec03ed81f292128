/*
 * Binds the question-detail screen's views to its fields, then clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches whatever view it
 * is given; each id listed must exist there as the stated type. unbind nulls every field the
 * constructor set and works only once.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Uses the whole window as the search root, so the layout must already be set on the activity.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name is used in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTip'", LinearLayout.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.tvQuickAskShow = Utils.findRequiredViewAsType(source, R.id.ll_quick_ask_show, "field 'tvQuickAskShow'", TextView.class);
    target.llAnalyst = Utils.findRequiredViewAsType(source, R.id.ll_analyst, "field 'llAnalyst'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_base_done, "field 'tvCancelOrder'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.tvAppointResult = Utils.findRequiredViewAsType(source, R.id.tv_appoint_result, "field 'tvAppointResult'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.llVoiceBottom = Utils.findRequiredViewAsType(source, R.id.ll_voice_bottom, "field 'llVoiceBottom'", RelativeLayout.class);
    target.tvBottomClientService = Utils.findRequiredViewAsType(source, R.id.tv_bottom_client_service, "field 'tvBottomClientService'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second call throws because target is cleared here; the fields are then nulled so the
    // activity keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same seventeen fields as the constructor, so a new binding must be added in both places.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivMiddle = null;
    target.ivRight = null;
    target.tvAnswer = null;
    target.llTopTip = null;
    target.tvTopTip = null;
    target.tvQuickAskShow = null;
    target.llAnalyst = null;
    target.recyclerView = null;
    target.tvCancelOrder = null;
    target.llVoice = null;
    target.tvAppointResult = null;
    target.tvAppointTime = null;
    target.llVoiceBottom = null;
    target.tvBottomClientService = null;
  }
}
