/*
 * Binds the views of the FHorizontalPush fragment's layout to its fields and routes clicks on
 * thirteen views to its single onViewClicked(View) handler. The constructor looks each view up
 * under the given source view. It casts the view where the target has a field for it, and keeps
 * each clickable view in a field of this class. unbind later uses those fields to remove the
 * listeners, and it clears every target field the constructor set. The constructor has to run
 * before the fragment touches its bound fields, and unbind can succeed only once.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class FHorizontalPush_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private FHorizontalPush target;

    /**
     * Clickable views are held here, apart from the target's fields, because seven of them (both
     * close views, edit, send, more and both camera switches) have no field in the target, and
     * unbind needs every one to detach its listener.
     */
    private View rlRootView;
    private View ivHlDanmuView;
    private View ivJingyinBottomView;
    private View voiceView;
    private View tvStartZhiboPushView;
    private View llHlFenxiangView;
    private View ivHlCloseView;
    private View ivHlClose1View;
    private View ivHlEditView;
    private View ivHlSendView;
    private View ivHlMoreView;
    private View ivSwitchCameraView;
    private View ivSwitchCamera1View;

    @UiThread
    public FHorizontalPush_ViewBinding(final FHorizontalPush target, View source) {
        this.target = target;

        View view;
        // rlRoot is both a field and a click target, so it is found once, cast into the field,
        // remembered for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.rl_h_root, "field 'rlRoot' and method 'onViewClicked'");
        target.rlRoot = Utils.castView(view, R.id.rl_h_root, "field 'rlRoot'", RelativeLayout.class);
        rlRootView = view;
        // Each listener is a DebouncingOnClickListener, which ignores clicks that arrive before it
        // re-enables itself on the main thread, so a quick double tap reaches onViewClicked once;
        // the clicked view is passed on, and onViewClicked has to tell the sources apart by that
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views the fragment only reads or updates, with no click handler, are looked up and cast
        // in one step and are not kept in this class.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_hl_title, "field 'llTitle'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_hl_menu, "field 'llMenu'", LinearLayout.class);
        target.ivHlUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hl_user_photo, "field 'ivHlUserPhoto'", ImageView.class);
        target.tvHlHomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_hl_home_number, "field 'tvHlHomeNumber'", TextView.class);
        target.tvHlSeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_hl_see_number, "field 'tvHlSeeNumber'", TextView.class);
        target.tvHlTime = Utils.findRequiredViewAsType(source, R.id.tv_hl_time, "field 'tvHlTime'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_h_edit, "field 'llEdit'", LinearLayout.class);
        target.etZhiboH = Utils.findRequiredViewAsType(source, R.id.et_zhibo_h, "field 'etZhiboH'", EditText.class);
        // The class argument is what the found view is checked against, so dm_hl_danmu must be a
        // DanmakuView and rv_hl_danmu a RecyclerView in the layout.
        target.dmDanmu = Utils.findRequiredViewAsType(source, R.id.dm_hl_danmu, "field 'dmDanmu'", DanmakuView.class);
        target.rvHlDanmu = Utils.findRequiredViewAsType(source, R.id.rv_hl_danmu, "field 'rvHlDanmu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_hl_danmu, "field 'ivHlDanmu' and method 'onViewClicked'");
        target.ivHlDanmu = Utils.castView(view, R.id.iv_hl_danmu, "field 'ivHlDanmu'", ImageView.class);
        ivHlDanmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_jingyin_bottom, "field 'ivJingyinBottom' and method 'onViewClicked'");
        target.ivJingyinBottom = Utils.castView(view, R.id.iv_jingyin_bottom, "field 'ivJingyinBottom'", ImageView.class);
        ivJingyinBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hl_voice_1, "field 'voice' and method 'onViewClicked'");
        target.voice = Utils.castView(view, R.id.iv_hl_voice_1, "field 'voice'", ImageView.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_hl_mute = Utils.findRequiredViewAsType(source, R.id.iv_hl_mute, "field 'iv_hl_mute'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_zhibo_push, "field 'tv_start_zhibo_push' and method 'onViewClicked'");
        target.tv_start_zhibo_push = Utils.castView(view, R.id.tv_start_zhibo_push, "field 'tv_start_zhibo_push'", TextView.class);
        tvStartZhiboPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_hl_live = Utils.findRequiredViewAsType(source, R.id.rl_hl_live, "field 'rl_hl_live'", RelativeLayout.class);
        target.rl_hl_preview = Utils.findRequiredViewAsType(source, R.id.rl_hl_preview, "field 'rl_hl_preview'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_hl_fenxiang, "field 'll_hl_fenxinag' and method 'onViewClicked'");
        target.ll_hl_fenxinag = Utils.castView(view, R.id.ll_hl_fenxiang, "field 'll_hl_fenxinag'", LinearLayout.class);
        llHlFenxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are bound for clicks only: the description mentions just the
        // method, nothing is written into the target, and the view is kept solely in this class's
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_hl_close, "method 'onViewClicked'");
        ivHlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hl_close1, "method 'onViewClicked'");
        ivHlClose1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hl_edit, "method 'onViewClicked'");
        ivHlEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hl_send, "method 'onViewClicked'");
        ivHlSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hl_more, "method 'onViewClicked'");
        ivHlMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both camera-switch views and both close views go to the same onViewClicked, so any
        // difference in behaviour between them comes only from how that handler treats each view.
        view = Utils.findRequiredView(source, R.id.iv_switch_camera, "method 'onViewClicked'");
        ivSwitchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_camera1, "method 'onViewClicked'");
        ivSwitchCamera1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FHorizontalPush target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the twenty target fields that the constructor assigned are cleared; the close,
        // edit, send, more and camera views never had target fields.
        target.rlRoot = null;
        target.llTitle = null;
        target.llMenu = null;
        target.ivHlUserPhoto = null;
        target.tvHlHomeNumber = null;
        target.tvHlSeeNumber = null;
        target.tvHlTime = null;
        target.llEdit = null;
        target.etZhiboH = null;
        target.dmDanmu = null;
        target.rvHlDanmu = null;
        target.ivHlDanmu = null;
        target.ivJingyin = null;
        target.ivJingyinBottom = null;
        target.voice = null;
        target.iv_hl_mute = null;
        target.tv_start_zhibo_push = null;
        target.rl_hl_live = null;
        target.rl_hl_preview = null;
        target.ll_hl_fenxinag = null;

        // Each anonymous listener holds the target it was created with, so removing the listeners
        // means the views no longer keep the fragment reachable; each view field is nulled right
        // after its listener is removed.
        rlRootView.setOnClickListener(null);
        rlRootView = null;
        ivHlDanmuView.setOnClickListener(null);
        ivHlDanmuView = null;
        ivJingyinBottomView.setOnClickListener(null);
        ivJingyinBottomView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        tvStartZhiboPushView.setOnClickListener(null);
        tvStartZhiboPushView = null;
        llHlFenxiangView.setOnClickListener(null);
        llHlFenxiangView = null;
        ivHlCloseView.setOnClickListener(null);
        ivHlCloseView = null;
        ivHlClose1View.setOnClickListener(null);
        ivHlClose1View = null;
        ivHlEditView.setOnClickListener(null);
        ivHlEditView = null;
        ivHlSendView.setOnClickListener(null);
        ivHlSendView = null;
        ivHlMoreView.setOnClickListener(null);
        ivHlMoreView = null;
        ivSwitchCameraView.setOnClickListener(null);
        ivSwitchCameraView = null;
        ivSwitchCamera1View.setOnClickListener(null);
        ivSwitchCamera1View = null;
    }
}
