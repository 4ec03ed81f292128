/*
 * Binds the vertical live-broadcast screen's views to VerticalZhiBoActivity and sends clicks on
 * thirteen views to its one onViewClicked handler. Six of the clickable views are also stored in
 * activity fields. The other seven are bound only for their click handler and have no field on the
 * activity. The lookup and cast path is the same as for the other screens, and unbind clears 19
 * activity fields and then detaches all 13 listeners. Because one handler serves every target, it
 * has to switch on the clicked view's id.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalZhiBoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, which makes any later unbind call throw.
   */
  private VerticalZhiBoActivity target;

  /**
   * One private field per clickable view. These are the only references the binding keeps to the
   * seven targets that have no activity field, and unbind uses them to remove the listeners.
   */
  private View rlRootView;

  private View ivVlDanmuView;

  private View ivSwitchCameraView;

  private View ivJingyinBottomView;

  private View ivVoice1View;

  private View llVFenxiangView;

  private View ivVlCloseView;

  private View ivVlSendView;

  private View ivVlEditView;

  private View ivVlMoreView;

  private View tvVStartZhiboPushView;

  private View ivVClose1View;

  private View ivVSwitchCamera1View;

  @UiThread
  public VerticalZhiBoActivity_ViewBinding(VerticalZhiBoActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalZhiBoActivity_ViewBinding(final VerticalZhiBoActivity target, View source) {
    this.target = target;

    View view;
    // The root layout itself is a click target, so a tap on empty space in it also reaches
    // onViewClicked. Its field name rlRoot differs from its id rl_v_root, and a view that is not a
    // PercentRelativeLayout makes the cast throw.
    view = Utils.findRequiredView(source, R.id.rl_v_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_v_root, "field 'rlRoot'", PercentRelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SurfaceView and the DanmakuView, which comes from the master.flame.danmaku library, are
    // only found and cast here. Any setup of them is left to the activity.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_vertical, "field 'surfaceView'", SurfaceView.class);
    target.ivVlUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vl_user_photo, "field 'ivVlUserPhoto'", ImageView.class);
    target.tvVlHomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_vl_home_number, "field 'tvVlHomeNumber'", TextView.class);
    target.tvVlSeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_vl_see_number, "field 'tvVlSeeNumber'", TextView.class);
    target.tvVlTime = Utils.findRequiredViewAsType(source, R.id.tv_vl_time, "field 'tvVlTime'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_vl_edit, "field 'llEdit'", LinearLayout.class);
    target.etZhiboV = Utils.findRequiredViewAsType(source, R.id.et_zhibo_v, "field 'etZhiboV'", EditText.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_vl_menu, "field 'llMenu'", LinearLayout.class);
    target.dmDanmu = Utils.findRequiredViewAsType(source, R.id.dm_vl_danmu, "field 'dmDanmu'", DanmakuView.class);
    target.rvVlDanmu = Utils.findRequiredViewAsType(source, R.id.rv_vl_danmu, "field 'rvVlDanmu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_vl_danmu, "field 'ivVlDanmu' and method 'onViewClicked'");
    target.ivVlDanmu = Utils.castView(view, R.id.iv_vl_danmu, "field 'ivVlDanmu'", ImageView.class);
    ivVlDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitchCamera' and method 'onViewClicked'");
    target.ivSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitchCamera'", ImageView.class);
    ivSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jingyin_bottom, "field 'ivJingyinBottom' and method 'onViewClicked'");
    target.ivJingyinBottom = Utils.castView(view, R.id.iv_jingyin_bottom, "field 'ivJingyinBottom'", ImageView.class);
    ivJingyinBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    // Several field names differ from their ids: rl_preview is bound to rl_v_preview, iv_mute to
    // iv_v_mute and, below, iv_voice to iv_v_voice_1. Renaming an id means updating the id
    // constant here, not the field name.
    target.rl_preview = Utils.findRequiredViewAsType(source, R.id.rl_v_preview, "field 'rl_preview'", RelativeLayout.class);
    target.iv_mute = Utils.findRequiredViewAsType(source, R.id.iv_v_mute, "field 'iv_mute'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_v_voice_1, "field 'iv_voice' and method 'onViewClicked'");
    target.iv_voice = Utils.castView(view, R.id.iv_v_voice_1, "field 'iv_voice'", ImageView.class);
    ivVoice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_v_fenxiang, "field 'll_v_fenxiang' and method 'onViewClicked'");
    target.ll_v_fenxiang = Utils.castView(view, R.id.ll_v_fenxiang, "field 'll_v_fenxiang'", LinearLayout.class);
    llVFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are bound only for their click handler, so the error text names just
    // the method. Nothing is cast, because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_vl_close, "method 'onViewClicked'");
    ivVlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vl_send, "method 'onViewClicked'");
    ivVlSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vl_edit, "method 'onViewClicked'");
    ivVlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vl_more, "method 'onViewClicked'");
    ivVlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start-push control is a plain click target like the others. Its action depends entirely
    // on the matching branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_v_start_zhibo_push, "method 'onViewClicked'");
    tvVStartZhiboPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_v_close1, "method 'onViewClicked'");
    ivVClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_v_switch_camera1, "method 'onViewClicked'");
    ivVSwitchCamera1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalZhiBoActivity target = this.target;
    // This check makes unbind single-use: the first call clears target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to the views, including the SurfaceView and
    // DanmakuView. The activity must not use these fields after unbind.
    target.rlRoot = null;
    target.surfaceView = null;
    target.ivVlUserPhoto = null;
    target.tvVlHomeNumber = null;
    target.tvVlSeeNumber = null;
    target.tvVlTime = null;
    target.llEdit = null;
    target.etZhiboV = null;
    target.llMenu = null;
    target.dmDanmu = null;
    target.rvVlDanmu = null;
    target.ivVlDanmu = null;
    target.ivSwitchCamera = null;
    target.ivJingyinBottom = null;
    target.ivJingyin = null;
    target.rl_preview = null;
    target.iv_mute = null;
    target.iv_voice = null;
    target.ll_v_fenxiang = null;

    // Listeners are removed for all 13 click targets, including the seven that never had an
    // activity field. Each listener captures the activity, so leaving them attached would keep it
    // reachable from the views.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    ivVlDanmuView.setOnClickListener(null);
    ivVlDanmuView = null;
    ivSwitchCameraView.setOnClickListener(null);
    ivSwitchCameraView = null;
    ivJingyinBottomView.setOnClickListener(null);
    ivJingyinBottomView = null;
    ivVoice1View.setOnClickListener(null);
    ivVoice1View = null;
    llVFenxiangView.setOnClickListener(null);
    llVFenxiangView = null;
    ivVlCloseView.setOnClickListener(null);
    ivVlCloseView = null;
    ivVlSendView.setOnClickListener(null);
    ivVlSendView = null;
    ivVlEditView.setOnClickListener(null);
    ivVlEditView = null;
    ivVlMoreView.setOnClickListener(null);
    ivVlMoreView = null;
    tvVStartZhiboPushView.setOnClickListener(null);
    tvVStartZhiboPushView = null;
    ivVClose1View.setOnClickListener(null);
    ivVClose1View = null;
    ivVSwitchCamera1View.setOnClickListener(null);
    ivVSwitchCamera1View = null;
  }
}
