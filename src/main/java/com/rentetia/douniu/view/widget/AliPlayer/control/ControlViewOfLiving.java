/*
 * Fullscreen overlay for a live stream that shows the title bar, the bottom control bar, the room
 * info and a danmaku layer, and turns button clicks into listener callbacks. State such as screen
 * mode, lock, play state, danmaku mode and hide type sits in fields, and the update* methods turn
 * it into view visibility and icons. Each show, or each time the view becomes visible, starts a
 * 5-second auto-hide that runs through a weakly held Handler; it is skipped while the chat box has
 * focus. sendTextMessage builds gift danmaku on a worker thread: it downloads an icon, builds
 * styled spans, and tags the item so BackgroundCacheStuffer paints a drawable behind it.
 */
package com.rentetia.douniu.view.widget.AliPlayer.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.utils.AcFunDanmakuParser;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.AliyunScreenMode;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.ITheme;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.ViewAction;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.util.IOUtils;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 *
 * 直播切到全屏后的样式
 */
public class ControlViewOfLiving extends RelativeLayout implements ViewAction, ITheme, View.OnClickListener {
    /**
     * Used only as a prefix in the back-button log line in onClick.
     */
    private static final String TAG = ControlViewOfLiving.class.getSimpleName();
    private View mTitleBar;
    private View mControlBar;
    private ImageView mTitlebarBackBtn;
    private TextView mTitlebarText;
    private ImageView mTitleShare;
    private ImageView mScreenModeBtn;
    private ImageView mScreenLockBtn;
    private ImageView mPlayStateBtn;
    private View mLargeInfoBar;

    private View mSmallInfoBar;

    /**
     * Caller-set permissions for the two bars; updateAllTitleBar and updateAllControlBar show a
     * bar only when its flag is true and the screen is not locked.
     */
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;

    private PlayState mPlayState = PlayState.NotPlaying;
    private boolean mScreenLocked = false;
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;

    /**
     * Stored by setVideoPosition and read back by getVideoPosition; reset() sets it to 0.
     */
    private int mVideoPosition = 0;
    private int mVideoBufferPosition;
    /**
     * Read by HideHandler: while true, the pending auto-hide is dropped instead of hiding the
     * bars. reset() clears it.
     */
    private boolean isSeekbarTouching = false;
    private MediaInfo mAliyunMediaInfo;
    private String mCurrentQuality;
    private boolean mForceQuality = false;
    /**
     * Null until hide() runs. Once it is HideType.End it stays End: hide() will not overwrite it
     * and show() refuses to reveal the bars. Only reset() and setHideType change it back.
     */
    private HideType mHideType = null;
    /**
     * Message code for the delayed auto-hide, paired with a 5000 ms delay.
     */
    private static final int WHAT_HIDE = 0x0;
    private static final int DELAY_TIME = 5000;
    /**
     * Field initializers run before the constructor body, so this context and the stuffer already
     * exist when init() calls initDanmuView.
     */
    private DanmakuContext mDanMuContext = DanmakuContext.create();
    private BackgroundCacheStuffer mBackgroundCacheStuffer = new BackgroundCacheStuffer();
    private AcFunDanmakuParser mParser;
    /**
     * Danmaku mode read by updateDanmuInfo: 0 shows the danmaku, 1 hides it, and 8 or any other
     * value takes the default branch and removes the danmu and gift buttons. The start value 8
     * makes those buttons GONE on first layout.
     */
    private int isOpenDanMu = 8;

    /**
     * Exposes the danmaku view so callers can pass it as the target of sendTextMessage.
     */
    public DanmakuView getDanmakuView() {
        return danmakuView;
    }

    private DanmakuView danmakuView;
    /**
     * Bound by id in findAllViews. Several of these hold the same views as the m-prefixed fields;
     * for example, alivcTitleBack and mTitlebarBackBtn both come from R.id.alivc_title_back.
     */
    LinearLayout titlebar;
    ImageView alivcTitleBack;
    ImageView iv_landscape_ban_room;
    TextView alivcTitleTitle;
    ImageView alivcTitleMore;
    ImageView alivcTitleDownload;
    ImageView alivcScreenLock;
    EditText etLandscapeChat;
    ImageView ivLandscapeSendchat;
    ImageView ivLandscapeSendgift;
    ImageView ivLandscapeDanmu;
    LinearLayout llLandscapeOperate;
    RelativeLayout alivcInfoLargeBar;
    TextView tvRoomAdvisor;
    TextView tvHot;
    TextView tvRoomNumber;
    LinearLayout llRoomContent;
    ImageView ivZhiboDanmu;
    LinearLayout alivcInfoSmallBar;
    ImageView alivcScreenMode;
    ImageView alivcPlayerState;
    LinearLayout controlbar;
    ImageView iv_ladnsape_ban_danmu;
    ImageView ivPlayZhibo;

    /**
     * Each constructor ends in init(), so the layout and listeners exist whichever way the view is
     * built.
     */
    public ControlViewOfLiving(Context context) {
        super(context);
        init();
    }

    public ControlViewOfLiving(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlViewOfLiving(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the layout must be inflated before findAllViews, and the fields must be bound
     * before setViewListener and updateAllViews use them. The danmaku setup comes last because it
     * needs danmakuView.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_control_living, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
        initDanmuView();
    }

    /**
     * 初始化弹幕
     */
    private void initDanmuView() {
        // Limits right-to-left scrolling danmaku to three rows on screen.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Both the scrolling and the fixed-top types map to true, and the map is handed to
        // preventOverlapping below.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        // BackgroundCacheStuffer extends SpannedCacheStuffer, so it keeps span-aware text drawing
        // and adds the tag-driven background. No duplicate merging, with speed and text scale left
        // at 1.0.
        mDanMuContext.setDanmakuStyle(0, 1.0f).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.0f).setScaleTextSize(1.0f)
                .setCacheStuffer(new SpannedCacheStuffer(), null) //设置文本绘制助手
                .setCacheStuffer(mBackgroundCacheStuffer, null) //设置背景绘制助手
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        // Only prepared() does anything: it starts rendering once prepare() below has finished
        // with the parser. The other callbacks are left empty.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {
                danmakuView.start();
            }
        });
        // prepare hands the parser and the configured context to the view; the view calls back
        // prepared() above when it is ready.
        mParser = new AcFunDanmakuParser();
        danmakuView.prepare(mParser, mDanMuContext);
        danmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * Casts fail with ClassCastException if the layout's widget types change. Apart from the null
     * checks in updateAllTitleBar and updateAllControlBar, the later code uses these fields
     * without testing for null. Note that mTitleShare is bound to the alivc_title_download id.
     */
    private void findAllViews() {
        mTitleBar = findViewById(R.id.titlebar);
        mControlBar = findViewById(R.id.controlbar);
        mTitlebarBackBtn = (ImageView)findViewById(R.id.alivc_title_back);
        mTitlebarText = (TextView)findViewById(R.id.alivc_title_title);
        mTitleShare = (ImageView)findViewById(R.id.alivc_title_download);
        mScreenModeBtn = (ImageView)findViewById(R.id.alivc_screen_mode);
        mScreenLockBtn = (ImageView)findViewById(R.id.alivc_screen_lock);
        mPlayStateBtn = (ImageView)findViewById(R.id.alivc_player_state);
        mLargeInfoBar = findViewById(R.id.alivc_info_large_bar);
        mSmallInfoBar = findViewById(R.id.alivc_info_small_bar);

        alivcTitleBack = (ImageView) findViewById(R.id.alivc_title_back);
        alivcTitleTitle = (TextView) findViewById(R.id.alivc_title_title);
        alivcTitleMore = (ImageView) findViewById(R.id.alivc_title_more);
        titlebar = (LinearLayout) findViewById(R.id.titlebar);
        alivcScreenLock = (ImageView) findViewById(R.id.alivc_screen_lock);
        etLandscapeChat = (EditText) findViewById(R.id.et_landscape_chat);
        ivLandscapeSendchat = (ImageView) findViewById(R.id.iv_landscape_sendchat);
        ivLandscapeSendgift = (ImageView) findViewById(R.id.iv_landscape_sendgift);
        ivLandscapeDanmu = (ImageView) findViewById(R.id.iv_landscape_danmu);
        llLandscapeOperate = (LinearLayout) findViewById(R.id.ll_landscape_operate);
        alivcInfoLargeBar = (RelativeLayout) findViewById(R.id.alivc_info_large_bar);
        tvRoomAdvisor = (TextView) findViewById(R.id.tv_room_advisor);
        tvHot = (TextView) findViewById(R.id.tv_hot);
        tvRoomNumber = (TextView) findViewById(R.id.tv_room_number);
        llRoomContent = (LinearLayout) findViewById(R.id.ll_room_content);
        ivZhiboDanmu = (ImageView) findViewById(R.id.iv_zhibo_danmu);
        alivcInfoSmallBar = (LinearLayout) findViewById(R.id.alivc_info_small_bar);
        alivcScreenMode = (ImageView) findViewById(R.id.alivc_screen_mode);
        controlbar = (LinearLayout) findViewById(R.id.controlbar);
        danmakuView = (DanmakuView) findViewById(R.id.danmakuView);
        iv_landscape_ban_room = (ImageView) findViewById(R.id.iv_landscape_ban_room);
        iv_ladnsape_ban_danmu = (ImageView) findViewById(R.id.iv_ladnsape_ban_danmu);
    }

    /**
     * Back, gift, ban-room, ban-danmu and the download/share icon go through this class's onClick
     * and reach onClickBtn with an int code. The other buttons get their own anonymous listeners
     * that forward to typed callbacks.
     */
    private void setViewListener() {
        mTitlebarBackBtn.setOnClickListener(this);
        mTitleShare.setOnClickListener(this);
        // Tracks chat focus in the static isInputting so HideHandler keeps the bars up while
        // typing. Losing focus restarts the 5 s timer.
        etLandscapeChat.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//接获焦点
                    isInputting = true;
                } else {//失去焦点
                    isInputting = false;
                    hideDelayed();
                }
            }
        });
        alivcTitleMore.setOnClickListener(this);
        ivLandscapeSendgift.setOnClickListener(this);
        iv_landscape_ban_room.setOnClickListener(this);
        iv_ladnsape_ban_danmu.setOnClickListener(this);
        mTitlebarBackBtn.setOnClickListener(this);

        // Only forwards the click; the icon changes when the owner calls setPlayState.
        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mOnPlayStateClickListener) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        alivcScreenMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mOnScreenModeClickListener) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });
        // With no listener the click does nothing, not even the toggle. Any value other than 1
        // becomes 1, so the first tap from the initial 8 gives 1. Only the field and the callback
        // change here; icons and danmakuView visibility update when updateDanmuInfo is called.
        ivZhiboDanmu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnDanMuClickListener) {
                    //图标跟着变
                    if (isOpenDanMu == 1) {
                        isOpenDanMu = 0;
                    } else {
                        isOpenDanMu = 1;
                    }
                    mOnDanMuClickListener.onDanMuClick(isOpenDanMu);
                }
            }
        });
        // Landscape twin of the button above. Both share isOpenDanMu, so a toggle on either flips
        // the same mode.
        ivLandscapeDanmu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnDanMuClickListener) {
                    //图标跟着变
                    if (isOpenDanMu == 1) {
                        isOpenDanMu = 0;
                    } else {
                        isOpenDanMu = 1;
                    }
                    mOnDanMuClickListener.onDanMuClick(isOpenDanMu);
                }
            }
        });
        // Hands the raw text to the listener and then empties the box. clearFocus fires the focus
        // listener with false, which clears isInputting and restarts auto-hide. Without a listener
        // the text is left in place.
        ivLandscapeSendchat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onLandSendChatBtnListener) {
                    onLandSendChatBtnListener.sendChat(etLandscapeChat.getText().toString());
                    etLandscapeChat.setText("");
                    etLandscapeChat.clearFocus();
                }
            }
        });
        // Replaces the listener this view got earlier in the method, so More clicks reach
        // mOnShowMoreClickListener rather than onClick.
        alivcTitleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnShowMoreClickListener) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });


    }

    /**
     * Stored by its setter; no other code shown here reads it.
     */
    private boolean isMtsSource;

    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    /**
     * 设置titlebar是否可以显示
     * 顶部消失的标题栏
     * @param canShow
     */
    public void setTitleBarCanShow(boolean canShow) {
        // Re-evaluates at once, so a false value hides the title bar even while unlocked.
        mTitleBarCanShow = canShow;
        updateAllTitleBar();
    }

    /**
     * 设置控制条（底部）是否可以显示
     * @param canShow
     */
    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        updateAllControlBar();
    }

    /**
     * Stores the mode and reapplies it. Example: 1 makes both danmu buttons and the gift button
     * visible, hides danmakuView and sets the g icons; 0 shows danmakuView with the k icons; 8
     * only makes the three buttons GONE and leaves danmakuView as it was.
     */
    public void updateDanmuInfo(int isOpenDanMu) {
        this.isOpenDanMu = isOpenDanMu;
        switch (isOpenDanMu) {
            case 0:
                ivZhiboDanmu.setVisibility(VISIBLE);
                ivLandscapeDanmu.setVisibility(VISIBLE);
                ivLandscapeSendgift.setVisibility(VISIBLE);
                danmakuView.show();
                ivZhiboDanmu.setImageResource(R.drawable.iv_zhibo_danmu_k2);
                ivLandscapeDanmu.setImageResource(R.drawable.iv_zhibo_danmu_k);
                break;
            case 1:
                ivZhiboDanmu.setVisibility(VISIBLE);
                ivLandscapeDanmu.setVisibility(VISIBLE);
                ivLandscapeSendgift.setVisibility(VISIBLE);
                danmakuView.hide();
                ivZhiboDanmu.setImageResource(R.drawable.iv_zhibo_danmu_g2);
                ivLandscapeDanmu.setImageResource(R.drawable.iv_zhibo_danmu_g);
                break;
            case 8:
            default:
                ivZhiboDanmu.setVisibility(GONE);
                ivLandscapeDanmu.setVisibility(GONE);
                ivLandscapeSendgift.setVisibility(GONE);
                break;
        }
    }

    /**
     * Recomputes everything that depends on the mode. In Full the large info bar is visible and
     * the small one invisible, in Small it is the reverse, and the mode icon and lock button
     * follow.
     */
    @Override
    public void setScreenModeStatus(AliyunScreenMode mode) {
        mAliyunScreenMode = mode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
        updateShowMoreBtn();
        updateScreenShotBtn();
        updateScreenRecorderBtn();
        updateDownloadBtn();
    }

    private void updateScreenRecorderBtn() {
    }

    private void updateScreenShotBtn() {
    }

    public void showMoreButton() {
    }

    private void updateShowMoreBtn() {
    }

    public void updateDownloadBtn() {
    }

    /**
     * 设置视频信息
     *
     * @param zdbn
     */
    public void updateShowInfoOfRoom(ZhiboDetailBeanNew zdbn) {
        // zdbn must be non-null; its fields are written straight into the title and room-info
        // views.
        mTitlebarText.setText(zdbn.lvrName);
        tvRoomAdvisor.setText(zdbn.lvrName);
        tvRoomNumber.setText(zdbn.lvrId);
        tvHot.setText(zdbn.hotNum);
    }

    /**
     * 更新按钮方式
     *
     * @param banStatus (0:两个都显示 1：禁言 2 禁止弹幕 3:都不显示)
     */
    public void updateBanIv(int banStatus) {
        // Cases 1 and 2 touch only the danmu-ban icon and leave the room-ban button as it was.
        // Example: calling 3 and then 1 leaves the room-ban button GONE while the danmu-ban button
        // reappears with the an_excuse image. Values outside 0 to 3 change nothing.
        switch (banStatus) {
            case 0:
                iv_ladnsape_ban_danmu.setVisibility(VISIBLE);
                iv_landscape_ban_room.setVisibility(VISIBLE);
                break;
            case 1:
                iv_ladnsape_ban_danmu.setVisibility(VISIBLE);
                iv_ladnsape_ban_danmu.setImageResource(R.drawable.an_excuse);
                break;
            case 2:
                iv_ladnsape_ban_danmu.setVisibility(VISIBLE);
                iv_ladnsape_ban_danmu.setImageResource(R.drawable.excuse);
                break;
            case 3:
                iv_ladnsape_ban_danmu.setVisibility(GONE);
                iv_landscape_ban_room.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setTheme(BaseAliPlayerView.Theme theme) {
    }

    public enum PlayState {
        Playing,
        NotPlaying
    }

    /**
     * Only the icon is updated; playback itself is driven by the owner.
     */
    public void setPlayState(PlayState state) {
        mPlayState = state;
        updatePlayStateBtn();
    }

    /**
     * The quality string is only stored; the title text is refreshed from the media info.
     */
    public void setMediaInfo(MediaInfo info, String mq) {
        mAliyunMediaInfo = info;
        mCurrentQuality = mq;
        updateTitleView();
    }

    public void hideMoreButton() {
        alivcTitleMore.setVisibility(GONE);
    }

    /**
     * Locking makes both bars INVISIBLE whatever their canShow flags are. Unlocking shows each bar
     * again only if its flag allows it.
     */
    public void setScreenLockStatus(boolean isLock) {
        mScreenLocked = isLock;
        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateScreenShotBtn();
        updateScreenRecorderBtn();
        updateDownloadBtn();
    }

    public void setVideoPosition(int position) {
        mVideoPosition = position;
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }

    /**
     * Re-renders all state-driven views from the fields. show() and reset() use it, and it ends by
     * reapplying the danmaku mode.
     */
    private void updateAllViews() {
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateScreenShotBtn();
        updateScreenRecorderBtn();
        updateDownloadBtn();

        updateDanmuInfo(isOpenDanMu);
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its layout space. For example, canShow true
     * with lock on still hides it.
     */
    private void updateAllControlBar() {
        boolean canShow = false;
        if(mControlBarCanShow && !mScreenLocked) {
            canShow = true;
        }

        if(null != mControlBar) {
            mControlBar.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    private void updateAllTitleBar() {
        boolean canShow = false;
        if(mTitleBarCanShow && !mScreenLocked) {
            canShow = true;
        }

        if(null != mTitleBar) {
            mTitleBar.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * A literal "null" title is treated like a missing one, so the title shows as blank instead of
     * the word.
     */
    private void updateTitleView() {
        if(null != mAliyunMediaInfo && null != mAliyunMediaInfo.getTitle()
                && !"null".equals(mAliyunMediaInfo.getTitle())) {
            mTitlebarText.setText(mAliyunMediaInfo.getTitle());
        } else {
            mTitlebarText.setText("");
        }
    }

    /**
     * Only Full and Small are handled; any other mode leaves the bar's visibility as it was.
     */
    private void updateSmallInfoBar() {
        if(mAliyunScreenMode == AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(INVISIBLE);
        } else if(mAliyunScreenMode == AliyunScreenMode.Small) {
            mSmallInfoBar.setVisibility(VISIBLE);
        }
    }

    private void updateLargeInfoBar() {
        if(mAliyunScreenMode == AliyunScreenMode.Small) {
            mLargeInfoBar.setVisibility(INVISIBLE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mLargeInfoBar.setVisibility(VISIBLE);
        }
    }

    private void updateScreenModeBtn() {
        if(mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_small);
        } else {
            mScreenModeBtn.setImageResource(R.drawable.alivc_screen_mode_large);
        }
    }

    /**
     * Outside Full, both the lock button and the More button are set to GONE; in Full their
     * visibility is left as it is and only the icon follows the lock state.
     */
    private void updateScreenLockBtn() {
        if (mScreenLocked) {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_lock);
        } else {
            mScreenLockBtn.setImageResource(R.drawable.alivc_screen_unlock);
        }

        if (mAliyunScreenMode != AliyunScreenMode.Full) {
            mScreenLockBtn.setVisibility(GONE);
            alivcTitleMore.setVisibility(GONE);
        }
    }

    private void updatePlayStateBtn() {
        if(mPlayState == PlayState.NotPlaying) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_play);
        } else if (mPlayState == PlayState.Playing) {
            mPlayStateBtn.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    /**
     * Fires when this view or an ancestor changes visibility. Becoming visible restarts the 5 s
     * auto-hide.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if( visibility == View.VISIBLE){
            hideDelayed();
        }
    }


    public void setHideType(HideType hideType) {
        this.mHideType = hideType;
    }

    private OnDanMuClickListener mOnDanMuClickListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnBackClickListener mOnBackClickListener;
    private OnSeekListener mOnSeekListener;
    private OnQualityBtnClickListener mOnQualityBtnClickListener;
    private OnScreenLockClickListener mOnScreenLockClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnMenuClickListener mOnMenuClickListener;
    private OnDownloadClickListener onDownloadClickListener;

    /**
     * Maps the view to an int for onClickBtn: back 5, gift 4, ban room 0, ban danmu 1,
     * download/share 2. Other ids are ignored, and nothing is sent when no callback is set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alivc_title_back:
                if (null != onClickBtn) {
                    LogUtils.e("TAG", TAG + "---OnClick_Back---");
                    onClickBtn.onClick(5);
                }
                break;
            case R.id.iv_landscape_sendgift:
                if (null != onClickBtn) {
                    onClickBtn.onClick(4);
                }
                break;
            case R.id.iv_landscape_ban_room:
                if (null != onClickBtn) {
                    onClickBtn.onClick(0);
                }
                break;
            case R.id.iv_ladnsape_ban_danmu:
                if (null != onClickBtn) {
                    onClickBtn.onClick(1);
                }
                break;
            case R.id.alivc_title_download:
                if (null != onClickBtn) {
                    onClickBtn.onClick(2);
                }
                break;
        }
    }

    public interface OnDownloadClickListener {
        void onDownloadClick();
    }

    public interface OnMenuClickListener {
        void onMenuClick();
    }
    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnQualityBtnClickListener {
        void onQualityBtnClick(View view, List<TrackInfo> tracks, String currentTrack);
        void onHideQualityView();
    }

    public interface OnScreenLockClickListener {
        void onClick();
    }

    public interface OnSeekListener {
        void onProgressChanged(int progress);
        void onSeekStart(int progress);
        void onSeekEnd(int seekBarProgress);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /**
     * Static, so the value is shared by every instance; the static HideHandler reads it directly.
     */
    private static boolean isInputting = false;//标示是否正在输入

    /**
     * Holds the view weakly so a pending delayed message does not keep a detached view alive. The
     * no-argument Handler constructor binds to the Looper of the thread that builds the view.
     */
    private static class HideHandler extends Handler {

        private WeakReference<ControlViewOfLiving> controlViewWeakReference;

        public HideHandler(ControlViewOfLiving cView) {
            controlViewWeakReference = new WeakReference<ControlViewOfLiving>(cView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may already have been collected; in that case the message is ignored.
            ControlViewOfLiving cView = controlViewWeakReference.get();
            if (cView != null) {
                // A hide that falls while seeking or typing is dropped, not postponed; the next
                // hideDelayed call schedules a new one.
                if (!cView.isSeekbarTouching && !isInputting) {
                    cView.hide(HideType.Normal);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Removing the pending message first restarts the countdown instead of stacking hides.
     * Example: calls at t=0 s and t=3 s give one hide at t=8 s.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    private HideHandler mHideHandler = new HideHandler(this);
    /**
     * Shown state as this class sees it; it drives the getVisibility override.
     */
    public boolean isShow = true;

    /**
     * Clears the hide type, media info, position, play state and seek flag, then re-renders. The
     * lock state, screen mode, danmaku mode and canShow flags are kept.
     */
    @Override
    public void reset() {
        mHideType = null;
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekbarTouching = false;
        updateAllViews();
    }

    /**
     * 设置全屏|小屏按钮是否可以显示
     * 底部全屏按钮
     * @param canShow
     */
    public void setScreenModeBtnVisiable(boolean canShow) {
        if(canShow) {
            mScreenModeBtn.setVisibility(View.VISIBLE);
        } else {
            mScreenModeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title bar directly without checking mTitleBarCanShow or the lock; the next
     * updateAllTitleBar call replaces this value.
     */
    public void setToolBarOfControlVisiable(boolean canShow) {
        if (canShow) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * While mHideType is End, the bars are kept hidden. Otherwise the bars are shown, all views
     * re-rendered and auto-hide scheduled.
     */
    @Override
    public void show() {
        // 播放完成不会显示隐藏的界面
        if (mHideType == HideType.End) {
            isShow = false;
            mTitleBar.setVisibility(View.INVISIBLE);
            mControlBar.setVisibility(View.INVISIBLE);
            hideQualityDialog();
        } else {
            isShow = true;
            mTitleBar.setVisibility(View.VISIBLE);
            mControlBar.setVisibility(View.VISIBLE);
            updateAllViews();
            hideDelayed();
        }
    }

    /**
     * Reports isShow instead of the View's own flag. After hide() the root view stays VISIBLE
     * while this returns GONE, and it never returns INVISIBLE.
     */
    @Override
    public int getVisibility() {
        return isShow ? View.VISIBLE : View.GONE;
    }

    /**
     * Used both by callers and by HideHandler with Normal. An End already stored is never
     * downgraded.
     */
    @Override
    public void hide(HideType hideType) {
        isShow = false;
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        mTitleBar.setVisibility(View.INVISIBLE);
        mControlBar.setVisibility(View.INVISIBLE);
        hideQualityDialog();
    }

    /**
     * Asks the quality listener, if set, to close its view together with the bars.
     */
    private void hideQualityDialog() {
        if (null != mOnQualityBtnClickListener) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }


    public void setVideoBufferPosition(int position) {
        mVideoBufferPosition = position;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public void setOnQualityBtnClickListener(OnQualityBtnClickListener listener) {
        mOnQualityBtnClickListener = listener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener listener) {
        mOnScreenLockClickListener = listener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.mOnBackClickListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.mOnSeekListener = listener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        this.mOnPlayStateClickListener = listener;
    }

    public void setmOnDanMuClickListener(OnDanMuClickListener listener) {
        this.mOnDanMuClickListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.mOnShowMoreClickListener = listener;
    }

    /**
     * 发送弹幕
     * @param isLive
     * @param drawableUrl
     * @param textColor
     * @param mDanmakuView
     * @param me
     * @param message
     */
    public void sendTextMessage(final boolean isLive, final String drawableUrl, final String textColor, final DanmakuView mDanmakuView, final String me, final String message) {
        // Runs off the UI thread because it opens a network connection. Any exception, such as a
        // bad URL, a network failure or a colour string Color.parseColor cannot read, is printed
        // and the danmaku is dropped. The stream is closed in every case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The danmaku is created from the shared context, so it uses the style set in
                // initDanmuView.
                BaseDanmaku danmaku = mDanMuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, mDanMuContext);
                InputStream in = null;
                try {
                    URL url = new URL(drawableUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect timeout is limited to 5 s; the read has no timeout set
                    // here.
                    conn.setConnectTimeout(5 * 1000);
                    in = conn.getInputStream();
                    // Null when the bytes cannot be decoded; the danmaku is then sent without an
                    // icon.
                    Drawable drawable = BitmapDrawable.createFromStream(in, "b");
                    // The tag is what makes BackgroundCacheStuffer.drawBackground paint
                    // live_sendgift_bg behind this item.
                    DanmakuTag tag = new DanmakuTag();
                    tag.bitmapResId = R.drawable.live_sendgift_bg;
                    danmaku.setTag(tag);
                    if (drawable != null) {
                        // Fixes the icon at 80 by 80 px whatever its source size.
                        drawable.setBounds(0, 0, 80, 80);
                    }
                    SpannableStringBuilder spannable = createSpannable(drawable, me, message, textColor);
                    danmaku.padding = 5;
                    danmaku.text = spannable;
                    danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
                    danmaku.isLive = isLive;    // 是否是直播弹幕
                    // Scheduled 1200 ms ahead of the target view's current danmaku time.
                    danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
                    danmaku.textSize = 30f;
                    danmaku.textColor = Color.parseColor(textColor);
                    danmaku.textShadowColor = 0;
                    mDanmakuView.addDanmaku(danmaku);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    IOUtils.closeQuietly(in);
                }

            }
        }).start();
    }

    /**
     * 发送礼物弹幕
     * @param me
     * @param message
     * @param color
     * @return
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String me, String message, String color) {
        // Builds "  " + me + "  " + message. Example with me "ab" and message "x": "  ab  x" has
        // length 7. The colour covers 0 to 4, and the vertical-centre span and the 30 px size span
        // cover 0 to 7. The icon span covers index 0, replacing the first leading space.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        String text1 = "  " + me;
        //主播id颜色和位置
        spannableStringBuilder.append(text1);
        // INCLUSIVE_EXCLUSIVE ends at the current length, so text appended later at that point is
        // not coloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //送什么礼物的文字和位置
        String text2 = "  " + message;
        spannableStringBuilder.append(text2);
        spannableStringBuilder.setSpan(new VerticalCenterSpan(30f), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //字体大小
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(30), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The span is attached only when the drawable exists; with null the text keeps its two
        // leading spaces.
        ImageSpan span = new ImageSpan(drawable);
        if (drawable != null) {
            spannableStringBuilder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 横屏按钮点击回调
     */
    private OnClickBtn onClickBtn;

    /**
     * Receives the int codes listed in onClick.
     */
    public interface OnClickBtn {
        void onClick(int id);
    }

    public void setOnClickBtn(OnClickBtn onClickBtn) {
        this.onClickBtn = onClickBtn;
    }

    /**
     * @param canVisiable
     */
    public void setShareBtnCanVisiable(boolean canVisiable) {
        // mTitleShare is the view with id alivc_title_download.
        if (canVisiable) {
            mTitleShare.setVisibility(View.VISIBLE);
        } else {
            mTitleShare.setVisibility(View.GONE);
        }
    }

    private OnLandSendChatBtnListener onLandSendChatBtnListener;

    public void setOnLandSendChatBtnListener(OnLandSendChatBtnListener onLandSendChatBtnListener) {
        this.onLandSendChatBtnListener = onLandSendChatBtnListener;
    }

    public interface OnLandSendChatBtnListener {
        void sendChat(String chat);
    }

    public interface OnDanMuClickListener {
        void onDanMuClick(int isOpenDanMu);
    }
    /**
     * An inner, non-static class because drawBackground needs getContext() of the enclosing view.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        /**
         * Only items tagged with DanmakuTag get a background. The drawable is stretched to the
         * danmaku's paint width and height and anchored at 0,0; the left and top arguments are not
         * used.
         */
        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            if (danmaku.tag instanceof DanmakuTag) {
                DanmakuTag danmakuTag = (DanmakuTag) danmaku.tag;
                Drawable drawable = ContextCompat.getDrawable(getContext(), danmakuTag.bitmapResId);
                float height = danmaku.paintHeight;
                float right = danmaku.paintWidth;
                Rect rect = new Rect(0, 0, (int) right, (int) height);
                drawable.setBounds(rect);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Marker and payload for gift danmaku: the drawable resource drawn behind the item.
     */
    private class DanmakuTag {
        public int bitmapResId;
    }

    /**
     * Draws its range at a fixed text size and centres it vertically in the line box.
     */
    private class  VerticalCenterSpan extends ReplacementSpan {
        private float fontSizePx;

        private VerticalCenterSpan(float fontSizePx) {
            super();
            this.fontSizePx = fontSizePx;
        }

        /**
         * Width is measured with a copy of the paint set to fontSizePx, so the layout matches what
         * draw() renders.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            CharSequence subText = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);
            return (int) textPaint.measureText(subText.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            CharSequence subText = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);

            // Text centre at baseline y is y + (ascent + descent) / 2; shifting the baseline by
            // its distance from the line centre aligns the two. Example: top 0, bottom 40, y 30,
            // ascent -28, descent 7 gives (7+30+30-28)/2 = 19 with integer division, line centre
            // 20, so the baseline is 30-(19-20) = 31.
            Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
            // 将文字中心移到 (top + bottom) / 2，使其在行内垂直居中
            canvas.drawText(subText.toString(), x,
                    y - ((fmi.descent + y + y + fmi.ascent) / 2 - (bottom + top) / 2), textPaint);
        }

        /**
         * Works on a copy so the host paint's size is left unchanged for the rest of the line.
         */
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            return paint;
        }
    }
}
