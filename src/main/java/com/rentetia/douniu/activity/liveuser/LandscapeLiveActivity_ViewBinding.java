/*
 * Resolves every view of the landscape live screen from a root view and assigns each to the
 * matching field of the activity. The views cover the player, the trial and live-end overlays, the
 * chat, brief, rank and rewatch tabs, the advisor panel, the payment area and the ad slots. Each
 * lookup is required, so a missing id or a view of the wrong class throws IllegalStateException,
 * and the layout and this list must change together. No listeners are attached here. unbind nulls
 * every field once and throws on a second call.
 */
package com.rentetia.douniu.activity.liveuser;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.view.WebScrollview;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;

/**
 * Holds only the target reference, because the bound views themselves live in the activity's own
 * fields.
 */
public class LandscapeLiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and nulling it is how unbind detects a repeated
     * call.
     */
    private LandscapeLiveActivity target;

    /**
     * Binds against the window's decor view, which only contains these ids after the activity has
     * set its content view.
     */
    public LandscapeLiveActivity_ViewBinding(LandscapeLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assignments run top to bottom, so an exception part-way through leaves the earlier fields
     * set and the later ones still null.
     */
    public LandscapeLiveActivity_ViewBinding(LandscapeLiveActivity target, View source) {
        this.target = target;

        // The "Small" overlays (live end, playback, trial end, trial count) use ids separate from
        // the "Big" set bound from llTrailEndBig on, so the layout needs both. The ids here are
        // spelled both trail and trial, and each field maps to the exact id shown.
        target.llLiveEndSmall = Utils.findRequiredViewAsType(source, R.id.ll_live_end, "field 'llLiveEndSmall'", RelativeLayout.class);
        target.btnLiveEndBuy1 = Utils.findRequiredViewAsType(source, R.id.btn_live_end_buy, "field 'btnLiveEndBuy1'", TextView.class);
        target.llLivePlayBack = Utils.findRequiredViewAsType(source, R.id.ll_live_playback, "field 'llLivePlayBack'", RelativeLayout.class);
        target.llTrailEndSmall = Utils.findRequiredViewAsType(source, R.id.ll_trail_end, "field 'llTrailEndSmall'", RelativeLayout.class);
        target.btnTrailEndBuy1 = Utils.findRequiredViewAsType(source, R.id.btn_trail_end_buy, "field 'btnTrailEndBuy1'", TextView.class);
        target.llTrailCountSmall = Utils.findRequiredViewAsType(source, R.id.ll_trial_count, "field 'llTrailCountSmall'", LinearLayout.class);
        target.tvTrailCountTextSmall = Utils.findRequiredViewAsType(source, R.id.tv_trial_count_text, "field 'tvTrailCountTextSmall'", TextView.class);
        target.btnTrailCountBuy = Utils.findRequiredViewAsType(source, R.id.btn_trial_count_buy, "field 'btnTrailCountBuy'", TextView.class);
        // The small and big overlays each have their own back button, bound to different ids.
        target.ivBackSmall = Utils.findRequiredViewAsType(source, R.id.iv_back_small, "field 'ivBackSmall'", ImageView.class);
        target.tvTipTypeLiveStopText = Utils.findRequiredViewAsType(source, R.id.tv_type_live_stop, "field 'tvTipTypeLiveStopText'", TextView.class);
        target.llTrailEndBig = Utils.findRequiredViewAsType(source, R.id.ll_trial_end2, "field 'llTrailEndBig'", RelativeLayout.class);
        target.btnTrailEndBuy2 = Utils.findRequiredViewAsType(source, R.id.btn_trail_end_buy2, "field 'btnTrailEndBuy2'", TextView.class);
        target.llTrailCountBig = Utils.findRequiredViewAsType(source, R.id.ll_trial_count2, "field 'llTrailCountBig'", LinearLayout.class);
        target.tvTrailCountTextBig = Utils.findRequiredViewAsType(source, R.id.tv_trial_count_text2, "field 'tvTrailCountTextBig'", TextView.class);
        target.btnTrailCountBuy2 = Utils.findRequiredViewAsType(source, R.id.btn_trial_count_buy2, "field 'btnTrailCountBuy2'", TextView.class);
        target.ivBackBig = Utils.findRequiredViewAsType(source, R.id.iv_back_big, "field 'ivBackBig'", ImageView.class);
        // The field and id names differ here: tvUserEnter reads id_user_enter, so a search by
        // field name will not find the layout entry.
        target.tvUserEnter = Utils.findRequiredViewAsType(source, R.id.id_user_enter, "field 'tvUserEnter'", TextView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.ivComplaint = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'ivComplaint'", ImageView.class);
        // The check casts to BaseAliPlayerView, so a subclass of it in the layout also binds,
        // while any other player view throws.
        target.bpZhibo = Utils.findRequiredViewAsType(source, R.id.bp_zhibo, "field 'bpZhibo'", BaseAliPlayerView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_vitamio_detail_img, "field 'iv_img'", ImageView.class);
        target.tvNopay = Utils.findRequiredViewAsType(source, R.id.tv_nopay, "field 'tvNopay'", TextView.class);
        target.ivHuifang = Utils.findRequiredViewAsType(source, R.id.iv_zhibo_huifang, "field 'ivHuifang'", ImageView.class);
        target.tvHuifang = Utils.findRequiredViewAsType(source, R.id.tv_zhibo_huifang, "field 'tvHuifang'", TextView.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_douniuba_detail_video, "field 'rl_video'", RelativeLayout.class);
        // Each tab (chat, brief, rank, rewatch) binds a label, an icon and a container in that
        // order, and all twelve ids must be present.
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
        target.ivBrief = Utils.findRequiredViewAsType(source, R.id.iv_brief, "field 'ivBrief'", ImageView.class);
        target.llBrief = Utils.findRequiredViewAsType(source, R.id.ll_brief, "field 'llBrief'", LinearLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.tvRewatch = Utils.findRequiredViewAsType(source, R.id.tv_rewatch, "field 'tvRewatch'", TextView.class);
        target.ivRewatch = Utils.findRequiredViewAsType(source, R.id.iv_rewatch, "field 'ivRewatch'", ImageView.class);
        target.llRewatch = Utils.findRequiredViewAsType(source, R.id.ll_rewatch, "field 'llRewatch'", LinearLayout.class);
        target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
        // This is the only lookup without a type check, because the field is a plain View, so any
        // view class at this id binds.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rvZhiboChat = Utils.findRequiredViewAsType(source, R.id.rv_zhibo_chat, "field 'rvZhiboChat'", RecyclerView.class);
        target.svZhiboUser = Utils.findRequiredViewAsType(source, R.id.sv_zhibo_user, "field 'svZhiboUser'", ScrollView.class);
        // The portrait chat input and its send controls are bound alongside the landscape views in
        // this one pass.
        target.etChatPortrait = Utils.findRequiredViewAsType(source, R.id.et_chat_portrait, "field 'etChatPortrait'", EditText.class);
        target.ivSentchat = Utils.findRequiredViewAsType(source, R.id.iv_sentchat, "field 'ivSentchat'", ImageView.class);
        target.llSendchat = Utils.findRequiredViewAsType(source, R.id.ll_sendchat, "field 'llSendchat'", LinearLayout.class);
        target.llChatContent = Utils.findRequiredViewAsType(source, R.id.ll_chat_content, "field 'llChatContent'", LinearLayout.class);
        // The WebView and the scroll view around it are separate fields, and both must exist at
        // their own ids.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.webscrollview = Utils.findRequiredViewAsType(source, R.id.webscrollview, "field 'webscrollview'", WebScrollview.class);
        // The ids for the advisor panel, from the room title through the description container,
        // all belong to one content block.
        target.tvRoomTittle = Utils.findRequiredViewAsType(source, R.id.tv_room_tittle, "field 'tvRoomTittle'", TextView.class);
        target.ivAdvisor = Utils.findRequiredViewAsType(source, R.id.iv_advisor, "field 'ivAdvisor'", ImageView.class);
        target.tvAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_advisor, "field 'tvAdvisor'", TextView.class);
        target.tvAdvisorJieshao = Utils.findRequiredViewAsType(source, R.id.tv_advisor_jieshao, "field 'tvAdvisorJieshao'", TextView.class);
        target.tvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tvSeeCount'", TextView.class);
        target.tvAdvisorDescribe = Utils.findRequiredViewAsType(source, R.id.tv_advisor_describe, "field 'tvAdvisorDescribe'", TextView.class);
        target.llAdvisorContent = Utils.findRequiredViewAsType(source, R.id.ll_advisor_content, "field 'llAdvisorContent'", LinearLayout.class);
        // The rank and rewatch lists are each paired with views for their empty state, such as
        // tvRankNosendgift and iv_kong, which sit next to the list.
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", PullLoadMoreRecyclerView.class);
        target.tvRankNosendgift = Utils.findRequiredViewAsType(source, R.id.tv_rank_nosendgift, "field 'tvRankNosendgift'", TextView.class);
        target.llRankNosendgift = Utils.findRequiredViewAsType(source, R.id.ll_rank_nosendgift, "field 'llRankNosendgift'", LinearLayout.class);
        target.llRankContent = Utils.findRequiredViewAsType(source, R.id.ll_rank_content, "field 'llRankContent'", LinearLayout.class);
        target.rvRewath = Utils.findRequiredViewAsType(source, R.id.rv_rewath, "field 'rvRewath'", PullLoadMoreRecyclerView.class);
        target.iv_kong = Utils.findRequiredViewAsType(source, R.id.iv_kong, "field 'iv_kong'", ImageView.class);
        target.tvHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tvHistoryText'", TextView.class);
        target.llRewathContent = Utils.findRequiredViewAsType(source, R.id.ll_rewath_content, "field 'llRewathContent'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
        target.llGone = Utils.findRequiredViewAsType(source, R.id.ll_gone, "field 'llGone'", LinearLayout.class);
        // The price text and its pay container are bound apart from the buy buttons of the trial
        // overlays above.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // The button is only cast here and gets no click listener, so unbind has nothing to detach
        // and only clears the field.
        target.btSendPresent = Utils.findRequiredViewAsType(source, R.id.bt_send_present, "field 'btSendPresent'", DragFloatActionButton.class);
        // The field named fullScreen reads the id rl_fullScreen.
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_fullScreen, "field 'fullScreen'", RelativeLayout.class);
        target.ivGotoLiveGif = Utils.findRequiredViewAsType(source, R.id.iv_goto_live_gif, "field 'ivGotoLiveGif'", ImageView.class);
        target.ivGotoLiveClose = Utils.findRequiredViewAsType(source, R.id.iv_goto_live_close, "field 'ivGotoLiveClose'", ImageView.class);
        target.rlGotoLive = Utils.findRequiredViewAsType(source, R.id.rl_goto_live, "field 'rlGotoLive'", RelativeLayout.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        // The ad views are a right-side picture plus a bottom bar made of a picture, a name and a
        // price, each at its own id.
        target.ivAdRightPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic_right, "field 'ivAdRightPic'", ImageView.class);
        target.rlAdBottom = Utils.findRequiredViewAsType(source, R.id.rl_ad_bottom, "field 'rlAdBottom'", RelativeLayout.class);
        target.ivAdBottomPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic_bottom, "field 'ivAdBottomPic'", ImageView.class);
        target.tvAdBottomName = Utils.findRequiredViewAsType(source, R.id.tv_ad_name_bottom, "field 'tvAdBottomName'", TextView.class);
        target.tvAdBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_ad_bottom_price, "field 'tvAdBottomPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        LandscapeLiveActivity target = this.target;
        // A second unbind reaches this check with the target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, and the resets below go through the local copy taken above.
        this.target = null;

        // Every field set in the constructor is reset here in the same order. A field added to one
        // list must be added to the other, or the activity keeps a view after unbind.
        target.llLiveEndSmall = null;
        target.btnLiveEndBuy1 = null;
        target.llLivePlayBack = null;
        target.llTrailEndSmall = null;
        target.btnTrailEndBuy1 = null;
        target.llTrailCountSmall = null;
        target.tvTrailCountTextSmall = null;
        target.btnTrailCountBuy = null;
        target.ivBackSmall = null;
        target.tvTipTypeLiveStopText = null;
        target.llTrailEndBig = null;
        target.btnTrailEndBuy2 = null;
        target.llTrailCountBig = null;
        target.tvTrailCountTextBig = null;
        target.btnTrailCountBuy2 = null;
        target.ivBackBig = null;
        target.tvUserEnter = null;
        target.ivVideoPlay = null;
        target.ivComplaint = null;
        // Only the reference is dropped: nothing here stops or releases the player.
        target.bpZhibo = null;
        target.iv_img = null;
        target.tvNopay = null;
        target.ivHuifang = null;
        target.tvHuifang = null;
        target.rl_video = null;
        target.tvChat = null;
        target.ivChat = null;
        target.llChat = null;
        target.tvBrief = null;
        target.ivBrief = null;
        target.llBrief = null;
        target.tvRank = null;
        target.ivRank = null;
        target.llRank = null;
        target.tvRewatch = null;
        target.ivRewatch = null;
        target.llRewatch = null;
        target.llTabLayout = null;
        // The untyped view field is cleared like the typed ones.
        target.view = null;
        target.rvZhiboChat = null;
        target.svZhiboUser = null;
        target.etChatPortrait = null;
        target.ivSentchat = null;
        target.llSendchat = null;
        target.llChatContent = null;
        // As with the player, the WebView is not destroyed here, only dereferenced.
        target.web = null;
        target.webscrollview = null;
        target.tvRoomTittle = null;
        target.ivAdvisor = null;
        target.tvAdvisor = null;
        target.tvAdvisorJieshao = null;
        target.tvSeeCount = null;
        target.tvAdvisorDescribe = null;
        target.llAdvisorContent = null;
        target.rvRank = null;
        target.tvRankNosendgift = null;
        target.llRankNosendgift = null;
        target.llRankContent = null;
        target.rvRewath = null;
        target.iv_kong = null;
        target.tvHistoryText = null;
        target.llRewathContent = null;
        target.img = null;
        target.tipTextView = null;
        target.llGone = null;
        target.tvPrice = null;
        target.llPay = null;
        target.rlRoot = null;
        // No listener was set on this button, so clearing the field is the only step it needs.
        target.btSendPresent = null;
        target.fullScreen = null;
        target.ivGotoLiveGif = null;
        target.ivGotoLiveClose = null;
        target.rlGotoLive = null;
        target.flRoot = null;
        target.ivAdRightPic = null;
        target.rlAdBottom = null;
        target.ivAdBottomPic = null;
        target.tvAdBottomName = null;
        // After this last reset the activity holds none of the views bound in the constructor, and
        // this binding can no longer be used.
        target.tvAdBottomPrice = null;
    }
}
