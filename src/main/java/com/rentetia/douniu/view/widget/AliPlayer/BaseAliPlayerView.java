/*
 * Plays a URL stream with the Aliyun player on a SurfaceView and lays a ControlViewOfLiving over
 * it for the title bar, controls and danmaku. init builds both views, gives the player the surface
 * only while it exists, and sends player callbacks into the control view. playerState mirrors the
 * player's state and lets start choose between preparing again and simply resuming.
 * startWhenPrepared tells onPrepared whether to begin playback. Callers set a source with
 * setLocalSource and then drive the lifecycle through onStop, onResume and onDestroy; most other
 * setters pass straight through to the control view.
 */
package com.rentetia.douniu.view.widget.AliPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.view.widget.AliPlayer.control.ControlViewOfLiving;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.AliyunScreenMode;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.ViewAction;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 阿里云播放器控件: 画面 (SurfaceView) 上盖一层 ControlViewOfLiving (标题栏, 控制栏, 弹幕).
 * 点击画面显示或隐藏控制层; 全屏按钮在横屏与竖屏之间切换所在的 Activity.
 */
public class BaseAliPlayerView extends RelativeLayout {
    private static final String TAG = "BaseAliPlayerView";

    public enum Theme {
        Red
    }

    public interface OnPlayerBtnClickListener {
        /**
         * @param id 0 禁言管理, 1 全员禁言, 2 分享, 4 礼物, 5 返回
         */
        void onClick(int id);
    }

    public interface OnControlViewListener {
        /**
         * @param state 0 控制层显示, 1 隐藏
         */
        void onClick(ControlViewOfLiving controlViewOfLiving, int state);
    }

    public interface OnDanmuClickListener {
        /**
         * @param flag 0 打开弹幕, 1 关闭弹幕
         */
        void onClick(int flag);
    }

    public interface OnClickLandSendChatBtn {
        void sendChat(String text);
    }

    private SurfaceView surfaceView;
    private ControlViewOfLiving controlView;
    private AliPlayer player;
    private UrlSource source;
    /**
     * Last known player state. The state listener updates it, and setLocalSource and onStop also
     * set it directly, so start can pick prepare or start without waiting for a callback.
     */
    private int playerState = IPlayer.idle;
    /**
     * Copied into startWhenPrepared when a new source is set and when onResume prepares a stopped
     * player again.
     */
    private boolean autoPlay;
    /** 准备完成后是否开始播放 */
    private boolean startWhenPrepared;
    /**
     * Changed only in onConfigurationChanged; the full-screen button never sets it itself.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnControlViewListener onControlViewListener;

    public BaseAliPlayerView(Context context) {
        super(context);
        init();
    }

    public BaseAliPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseAliPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlViewOfLiving(getContext());
        // Added after the surface, so the control layer draws on top of the video.
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player has a display only while the surface exists; surfaceDestroyed clears
                // it again so no frames go to a surface that is gone.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
                // Every state other than started, including prepared and paused, shows the
                // not-playing control.
                controlView.setPlayState(newState == IPlayer.started
                        ? ControlViewOfLiving.PlayState.Playing : ControlViewOfLiving.PlayState.NotPlaying);
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                controlView.setMediaInfo(player.getMediaInfo(), null);
                // setLocalSource and onResume set this from autoPlay, and start sets it to true,
                // so finishing preparation begins playback only when one of them asked for it.
                if (startWhenPrepared) {
                    player.start();
                }
            }
        });
        // Errors are only logged here; this listener does not reset the source or the controls.
        player.setOnErrorListener(errorInfo -> LogUtils.e(TAG, "onError " + errorInfo.getCode() + " " + errorInfo.getMsg()));

        surfaceView.setOnClickListener(v -> {
            int state;
            if (controlView.isShow) {
                controlView.hide(ViewAction.HideType.Normal);
                state = 1;
            } else {
                controlView.show();
                state = 0;
            }
            // The listener runs after the control layer has already been toggled.
            if (onControlViewListener != null) {
                onControlViewListener.onClick(controlView, state);
            }
        });
        controlView.setOnPlayStateClickListener(() -> {
            // Uses the mirrored state, so a paused or prepared player goes through start, which
            // may prepare it again.
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        controlView.setOnScreenModeClickListener(() -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setRequestedOrientation(screenMode == AliyunScreenMode.Full
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, counts as Small.
        screenMode = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? AliyunScreenMode.Full : AliyunScreenMode.Small;
        controlView.setScreenModeStatus(screenMode);
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void setTheme(Theme theme) {
        controlView.setTheme(theme);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 换成新的播放地址并准备播放; 设置了自动播放时准备完成即开始.
     */
    public void setLocalSource(UrlSource urlSource) {
        source = urlSource;
        // The old stream is stopped and the controls reset before the new source is attached, so
        // old media info and play state don't carry over.
        player.stop();
        controlView.reset();
        player.setDataSource(urlSource);
        // Marked initialized at once, so start treats the player as needing preparation until a
        // state callback reports otherwise.
        playerState = IPlayer.initalized;
        startWhenPrepared = autoPlay;
        player.prepare();
    }

    public void start() {
        // With no source there is nothing to prepare, so start does nothing; this also covers
        // calls after onDestroy.
        if (source == null) {
            return;
        }
        // Example: after onStop the state is stopped, so start prepares again and onPrepared calls
        // player.start once ready; from paused it calls player.start directly.
        if (playerState == IPlayer.stopped || playerState == IPlayer.initalized || playerState == IPlayer.error) {
            startWhenPrepared = true;
            player.prepare();
        } else {
            player.start();
        }
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return playerState == IPlayer.started;
    }

    /**
     * 页面不可见时停止播放; onResume 或 start 重新准备.
     */
    public void onStop() {
        player.stop();
        // A view with no source keeps its state, so onResume will not prepare it.
        if (source != null) {
            playerState = IPlayer.stopped;
        }
    }

    public void onResume() {
        // Only a player stopped by onStop is prepared again. Whether it then plays depends on
        // autoPlay, not on what it was doing before.
        if (source != null && playerState == IPlayer.stopped) {
            startWhenPrepared = autoPlay;
            player.prepare();
        }
    }

    public void onDestroy() {
        player.stop();
        // The released player is never recreated here; clearing source makes later start and
        // onResume calls return without touching it.
        player.release();
        source = null;
        playerState = IPlayer.idle;
    }

    public void setShareBtnCanVisiable(boolean canVisiable) {
        controlView.setShareBtnCanVisiable(canVisiable);
    }

    public void setControlBarCanShow(boolean canShow) {
        controlView.setControlBarCanShow(canShow);
    }

    /**
     * 直播与回放共用一个播放器; 回放没有禁言管理.
     */
    public void setIsLivingPlayer(boolean isLivingPlayer) {
        if (!isLivingPlayer) {
            // Level 3 hides both ban buttons. Passing true changes nothing, so buttons hidden
            // earlier stay hidden.
            controlView.updateBanIv(3);
        }
    }

    public void setShowInfoOfLivingRoom(ZhiboDetailBeanNew bean) {
        controlView.updateShowInfoOfRoom(bean);
    }

    /**
     * @param isOpenDanMu 0 显示弹幕, 1 隐藏弹幕, 其它值不显示弹幕按钮
     */
    public void setOpenDanMu(int isOpenDanMu) {
        controlView.updateDanmuInfo(isOpenDanMu);
    }

    /**
     * @param banStatus 0 两个禁言按钮都显示, 1 禁言, 2 禁止弹幕, 3 都不显示
     */
    public void setBan(int banStatus) {
        controlView.updateBanIv(banStatus);
    }

    public DanmakuView getDanmakuView() {
        return controlView.getDanmakuView();
    }

    public void sendTextMessage(boolean isLive, String drawableUrl, String textColor, DanmakuView danmakuView, String me, String message) {
        controlView.sendTextMessage(isLive, drawableUrl, textColor, danmakuView, me, message);
    }

    public void setOnPlayerBtnClickListener(final OnPlayerBtnClickListener listener) {
        // The null check runs on each click, so passing null installs a handler that ignores
        // clicks rather than removing it.
        controlView.setOnClickBtn(id -> {
            if (listener != null) {
                listener.onClick(id);
            }
        });
    }

    public void setOnControlViewListener(OnControlViewListener listener) {
        onControlViewListener = listener;
    }

    public void setOnDanmuClickListener(final OnDanmuClickListener listener) {
        controlView.setmOnDanMuClickListener(isOpenDanMu -> {
            // The control view's own danmaku state is updated first, so the caller's listener sees
            // it already switched.
            controlView.updateDanmuInfo(isOpenDanMu);
            if (listener != null) {
                listener.onClick(isOpenDanMu);
            }
        });
    }

    public void setOnClickLandSendChatBtn(final OnClickLandSendChatBtn listener) {
        controlView.setOnLandSendChatBtnListener(chat -> {
            if (listener != null) {
                listener.sendChat(chat);
            }
        });
    }
}
