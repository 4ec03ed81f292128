/*
 * Connects PortraitLiveActivity's fields to views in its layout and routes clicks on fourteen
 * views to the activity's single onViewClicked(View) handler, all set up in the two-argument
 * constructor. Each lookup goes through ButterKnife's Utils, which throws when an id is absent or
 * the view has a different type, so the layout and the field types must match. The clickable views
 * are also kept in private fields so unbind can later null every target field and detach every
 * listener. unbind may run only once; the second call throws because the target has already been
 * cleared.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class PortraitLiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PortraitLiveActivity target;

  /**
   * This and the other View fields below each keep one clickable view only so unbind can remove
   * its listener; they are not read anywhere else.
   */
  private View liveEndBuyView;

  private View trailEndBuyView;

  private View trailCountBuyView;

  private View backSmallView;

  private View sendGiftView;

  private View rankView;

  private View sendChatView;

  private View danmuView;

  private View banDanmuView;

  private View historyBottomView;

  private View historyView;

  private View closeView;

  private View banRoomView;

  private View shareView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public PortraitLiveActivity_ViewBinding(PortraitLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PortraitLiveActivity_ViewBinding(final PortraitLiveActivity target, View source) {
    this.target = target;

    target.llLiveEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_end, "field 'llLiveEnd'", RelativeLayout.class);
    // Reused as a temporary for each clickable view: it is looked up, cast into the target field,
    // stored for unbind, then given a listener.
    View view;
    // The description text is used only in the error message when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.btn_live_end_buy, "field 'btnLiveEndBuy' and method 'onViewClicked'");
    // Cast separately from the lookup so the same View reference can also be stored and given a
    // listener.
    target.btnLiveEndBuy = Utils.castView(view, R.id.btn_live_end_buy, "field 'btnLiveEndBuy'", TextView.class);
    liveEndBuyView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself, so the activity tells them
        // apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.llTrailEnd = Utils.findRequiredViewAsType(source, R.id.ll_trail_end, "field 'llTrailEnd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_trail_end_buy, "field 'btnTrailEndBuy' and method 'onViewClicked'");
    target.btnTrailEndBuy = Utils.castView(view, R.id.btn_trail_end_buy, "field 'btnTrailEndBuy'", TextView.class);
    trailEndBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ids here use "trial" while the field names use "Trail"; renaming either side has to keep
    // this line pointing at an id that exists in the layout.
    target.llTrailCount = Utils.findRequiredViewAsType(source, R.id.ll_trial_count, "field 'llTrailCount'", LinearLayout.class);
    target.tvTrailCountText = Utils.findRequiredViewAsType(source, R.id.tv_trial_count_text, "field 'tvTrailCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_trial_count_buy, "field 'btnTrailCountBuy' and method 'onViewClicked'");
    target.btnTrailCountBuy = Utils.castView(view, R.id.btn_trial_count_buy, "field 'btnTrailCountBuy'", TextView.class);
    trailCountBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_small, "field 'ivBackSmall' and method 'onViewClicked'");
    target.ivBackSmall = Utils.castView(view, R.id.iv_back_small, "field 'ivBackSmall'", ImageView.class);
    backSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTipTypeLiveStopText = Utils.findRequiredViewAsType(source, R.id.tv_type_live_stop, "field 'tvTipTypeLiveStopText'", TextView.class);
    // The player view must be a BaseAliPlayerView in the layout, otherwise this lookup throws
    // during binding.
    target.bpZhibo = Utils.findRequiredViewAsType(source, R.id.bp_zhibo, "field 'bpZhibo'", BaseAliPlayerView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_detail_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sendgift, "field 'ivSendgift' and method 'onViewClicked'");
    // The gift button is cast to DragFloatActionButton, so the layout element must be that class
    // or a subclass.
    target.ivSendGift = Utils.castView(view, R.id.iv_sendgift, "field 'ivSendgift'", DragFloatActionButton.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups like this one bind a field without any click handling.
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.dm_danmu, "field 'danmakuView'", DanmakuView.class);
    target.rvZhiboChat = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_chat, "field 'rvZhiboChat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_chat, "field 'ivSendChat' and method 'onViewClicked'");
    target.ivSendChat = Utils.castView(view, R.id.iv_send_chat, "field 'ivSendChat'", ImageView.class);
    sendChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names 'etChatcontent' while the field is etChatContent; the string only
    // feeds the error message, so the mismatch does not affect binding.
    target.etChatContent = Utils.findRequiredViewAsType(source, R.id.et_chatcontent, "field 'etChatcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_danmu, "field 'ivDanmu' and method 'onViewClicked'");
    target.ivDanMu = Utils.castView(view, R.id.iv_danmu, "field 'ivDanmu'", ImageView.class);
    danmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ban_danmu, "field 'ivBanDanmu' and method 'onViewClicked'");
    target.ivBanDanMu = Utils.castView(view, R.id.iv_ban_danmu, "field 'ivBanDanmu'", ImageView.class);
    banDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_bottom, "field 'ivHistoryBottom' and method 'onViewClicked'");
    target.ivHistoryBottom = Utils.castView(view, R.id.iv_history_bottom, "field 'ivHistoryBottom'", ImageView.class);
    historyBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound for the activity to use but have no click handling here.
    target.ivNostart = Utils.findRequiredViewAsType(source, R.id.iv_nostart, "field 'ivNostart'", ImageView.class);
    target.ivZhiboAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_advisor, "field 'ivZhiboAdvisor'", ImageView.class);
    target.tvAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_advisor, "field 'tvAdvisor'", TextView.class);
    target.tvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tvSeeCount'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhibo_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_zhibo_history, "field 'ivHistory'", ImageView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAdvisorTop = Utils.findRequiredViewAsType(source, R.id.rl_advisor_top, "field 'rlAdvisorTop'", RelativeLayout.class);
    // Same pattern as the other clickable views: field, stored reference and debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_ban_room, "field 'ivBanRoom' and method 'onViewClicked'");
    target.ivBanRoom = Utils.castView(view, R.id.iv_ban_room, "field 'ivBanRoom'", ImageView.class);
    banRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAdRightPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic_right, "field 'ivAdRightPic'", ImageView.class);
    target.rlAdBottom = Utils.findRequiredViewAsType(source, R.id.rl_ad_bottom, "field 'rlAdBottom'", RelativeLayout.class);
    target.ivAdBottomPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic_bottom, "field 'ivAdBottomPic'", ImageView.class);
    target.tvAdBottomName = Utils.findRequiredViewAsType(source, R.id.tv_ad_name_bottom, "field 'tvAdBottomName'", TextView.class);
    target.tvAdBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_ad_bottom_price, "field 'tvAdBottomPrice'", TextView.class);
    target.tvUserEnter = Utils.findRequiredViewAsType(source, R.id.id_user_enter, "field 'tvUserEnter'", TextView.class);
    target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
    // The share view gets a listener but no field on the activity, so shareView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every binding this class made; the activity must not use its bound fields after this
   * returns.
   */
  @Override
  public void unbind() {
    PortraitLiveActivity target = this.target;
    // A second call finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Nulling each bound field drops the activity's references to the layout's views.
    target.llLiveEnd = null;
    target.btnLiveEndBuy = null;
    target.llTrailEnd = null;
    target.btnTrailEndBuy = null;
    target.llTrailCount = null;
    target.tvTrailCountText = null;
    target.btnTrailCountBuy = null;
    target.ivBackSmall = null;
    target.tvTipTypeLiveStopText = null;
    target.bpZhibo = null;
    target.rl_video = null;
    target.ivSendGift = null;
    target.ivRank = null;
    target.danmakuView = null;
    target.rvZhiboChat = null;
    target.ivSendChat = null;
    target.etChatContent = null;
    target.ivDanMu = null;
    target.ivBanDanMu = null;
    target.ivHistoryBottom = null;
    target.ivNostart = null;
    target.ivZhiboAdvisor = null;
    target.tvAdvisor = null;
    target.tvSeeCount = null;
    target.llOperate = null;
    target.ivHistory = null;
    target.tvHistory = null;
    target.ivClose = null;
    target.rlAdvisorTop = null;
    target.ivBanRoom = null;
    target.ivAdRightPic = null;
    target.rlAdBottom = null;
    target.ivAdBottomPic = null;
    target.tvAdBottomName = null;
    target.tvAdBottomPrice = null;
    target.tvUserEnter = null;
    target.ivComplaint = null;

    // Each listener holds the activity through its captured target, so removing it stops the view
    // from keeping the activity alive; the stored reference is then dropped.
    liveEndBuyView.setOnClickListener(null);
    liveEndBuyView = null;
    trailEndBuyView.setOnClickListener(null);
    trailEndBuyView = null;
    trailCountBuyView.setOnClickListener(null);
    trailCountBuyView = null;
    backSmallView.setOnClickListener(null);
    backSmallView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    sendChatView.setOnClickListener(null);
    sendChatView = null;
    danmuView.setOnClickListener(null);
    danmuView = null;
    banDanmuView.setOnClickListener(null);
    banDanmuView = null;
    historyBottomView.setOnClickListener(null);
    historyBottomView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    banRoomView.setOnClickListener(null);
    banRoomView = null;
    // The share view is detached too, even though it was never assigned to an activity field.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
