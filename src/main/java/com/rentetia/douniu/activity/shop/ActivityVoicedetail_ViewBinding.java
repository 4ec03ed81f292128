/*
 * Fills an ActivityVoicedetail's view fields with views found by id under a root view, and clears
 * them again in unbind. Unlike the shop binding, it attaches no click listeners, so it keeps no
 * view references of its own. A binding can be unbound only once, and the layout must exist before
 * construction because every lookup is required.
 */
package com.rentetia.douniu.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.MyScrollview;

public class ActivityVoicedetail_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind throw.
   */
  private ActivityVoicedetail target;

  /**
   * Searches from the window's decor view, which needs the content view to be set first.
   */
  public ActivityVoicedetail_ViewBinding(ActivityVoicedetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVoicedetail_ViewBinding(ActivityVoicedetail target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a view of the wrong class throws
    // IllegalStateException naming the field, and no partial binding is returned.
    target.ivBaseBackto = Utils.findRequiredViewAsType(source, R.id.iv_base_backto, "field 'ivBaseBackto'", ImageView.class);
    target.tvShopVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopVideo_title, "field 'tvShopVideoTitle'", TextView.class);
    target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'tvVideoDate'", TextView.class);
    target.tvShopVideoMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_video_money, "field 'tvShopVideoMoney'", TextView.class);
    target.llShopVideoMoney = Utils.findRequiredViewAsType(source, R.id.ll_shop_video_money, "field 'llShopVideoMoney'", LinearLayout.class);
    target.rlPlayBg = Utils.findRequiredViewAsType(source, R.id.rl_play_bg, "field 'rlPlayBg'", RelativeLayout.class);
    target.ivMusicBg = Utils.findRequiredViewAsType(source, R.id.iv_music_bg, "field 'ivMusicBg'", ImageView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.svShopVideoDetail = Utils.findRequiredViewAsType(source, R.id.sv_shop_video_detail, "field 'svShopVideoDetail'", MyScrollview.class);
    target.tvShopVideoPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_video_pay, "field 'tvShopVideoPay'", TextView.class);
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    target.tvTolTime = Utils.findRequiredViewAsType(source, R.id.tv_tol_time, "field 'tvTolTime'", TextView.class);
    target.tvVoiceTittle = Utils.findRequiredViewAsType(source, R.id.tv_voice_tittle, "field 'tvVoiceTittle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvVoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_voice_count, "field 'tvVoiceCount'", TextView.class);
    target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityVoicedetail target = this.target;
    // The check is made before anything is cleared, so a repeated call changes nothing on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any code still using them after unbind
    // gets a NullPointerException.
    target.ivBaseBackto = null;
    target.tvShopVideoTitle = null;
    target.tvVideoDate = null;
    target.tvShopVideoMoney = null;
    target.llShopVideoMoney = null;
    target.rlPlayBg = null;
    target.ivMusicBg = null;
    target.skbProgress = null;
    target.webviewContent = null;
    target.svShopVideoDetail = null;
    target.tvShopVideoPay = null;
    target.tvCurTime = null;
    target.tvTolTime = null;
    target.tvVoiceTittle = null;
    target.ivPlay = null;
    target.tvVoiceCount = null;
    target.ivBaseShare = null;
  }
}
