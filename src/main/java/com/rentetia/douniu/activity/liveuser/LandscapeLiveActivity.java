package com.rentetia.douniu.activity.liveuser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.AudienceNumBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.ComplaintActivity;
import com.rentetia.douniu.activity.myself.ActivityMyselfBuyAll;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.adapter.recycleView.GetgiftAdapter;
import com.rentetia.douniu.adapter.recycleView.Lesson.UserChatAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboHistoryAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboRankAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.living.LiveAdBean;
import com.rentetia.douniu.bean.living.LiveMqttBean;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.bean.living.ZhiboGiftBeanNew;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.bean.living.ZhiboRankBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DealLiveAdUtil;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.WebScrollview;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.douniu.view.dialog.WinLotteryDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.douniu.view.widget.AliPlayer.control.ControlViewOfLiving;
import com.rentetia.douniu.view.widget.AliPlayer.interfaces.AliyunScreenMode;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.observer.DefaultObserver;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that one onClick switch handles every view registered in
 * initListener; player-control callbacks are set separately in initAliPlayer and onResume.
 */
public class LandscapeLiveActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG="LandscapeLiveActivity";
    /**
     * Shows the room's description page, loaded from lvrInfo in liveDetail, only for rooms whose
     * type is "1"; other rooms show llAdvisorContent instead.
     */
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_advisor_content)
    LinearLayout llAdvisorContent;

    /**
     * Single player view used for both the live stream and replays; startPlay decides which mode
     * it is in, and showPic stops and hides it when only a picture should show.
     */
    @BindView(R.id.bp_zhibo)
    BaseAliPlayerView bpZhibo;
    @BindView(R.id.iv_brief)
    ImageView ivBrief;

    @BindView(R.id.tv_brief)
    TextView tvBrief;

    @BindView(R.id.ll_brief)
    LinearLayout llBrief;
    @BindView(R.id.webscrollview)
    WebScrollview webscrollview;

    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.rv_rank)
    PullLoadMoreRecyclerView rvRank;
    @BindView(R.id.ll_rank_content)
    LinearLayout llRankContent;

    @BindView(R.id.iv_rewatch)
    ImageView ivRewatch;
    @BindView(R.id.tv_rewatch)
    TextView tvRewatch;
    @BindView(R.id.ll_rewatch)
    LinearLayout llRewatch;
    /**
     * Replay list with pull-to-refresh and load-more; its listener, set on the first page-1 result
     * in getHistory, drives historyPage.
     */
    @BindView(R.id.rv_rewath)
    PullLoadMoreRecyclerView rvRewath;
    @BindView(R.id.ll_rewath_content)
    LinearLayout llRewathContent;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    @BindView(R.id.tv_room_tittle)
    TextView tvRoomTittle;
    @BindView(R.id.tv_see_count)
    TextView tvSeeCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_advisor)
    TextView tvAdvisor;
    @BindView(R.id.tv_advisor_jieshao)
    TextView tvAdvisorJieshao;
    @BindView(R.id.iv_advisor)
    ImageView ivAdvisor;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.rv_zhibo_chat)
    RecyclerView rvZhiboChat;
    @BindView(R.id.ll_chat_content)
    LinearLayout llChatContent;
    /**
     * Shows who entered the room when an MQTT chat message with info_type "2" or "3" arrives.
     */
    @BindView(R.id.id_user_enter)
    TextView tvUserEnter;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.iv_zhibo_huifang)
    ImageView ivHuifang;
    @BindView(R.id.tv_zhibo_huifang)
    TextView tvHuifang;
    /**
     * Placeholder picture shown by showPic in place of the player and hidden again by startPlay
     * and showPlay.
     */
    @BindView(R.id.iv_vitamio_detail_img)
    ImageView iv_img;
    @BindView(R.id.rl_douniuba_detail_video)
    RelativeLayout rl_video;

    @BindView(R.id.tv_nopay)
    TextView tvNopay;

    @BindView(R.id.tv_advisor_describe)
    TextView tvAdvisorDescribe;

    @BindView(R.id.iv_kong)
    ImageView iv_kong;

    @BindView(R.id.tv_history_text)
    TextView tvHistoryText;

    @BindView(R.id.iv_sentchat)
    ImageView ivSentchat;

    /**
     * Container whose background showPic replaces with the landscape picture when show_video_bg is
     * true.
     */
    @BindView(R.id.rl_fullScreen)
    RelativeLayout fullScreen;

    @BindView(R.id.ll_gone)
    LinearLayout llGone;

    @BindView(R.id.view)
    View view;

    /**
     * Root frame into which showGotoLiveTipsOnNotFull adds the back-to-live tip in portrait.
     */
    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    @BindView(R.id.iv_goto_live_close)
    ImageView ivGotoLiveClose;

    /**
     * Back-to-live tip; it is detached and re-added either to bpZhibo in full screen or to flRoot
     * otherwise, so at most one parent holds it at a time.
     */
    @BindView(R.id.rl_goto_live)
    RelativeLayout rlGotoLive;

    /**
     * Portrait chat input; its keyboard Send action and the send icon both lead to sendRemark.
     */
    @BindView(R.id.et_chat_portrait)
    EditText etChatPortrait;

    /**
     * Draggable gift button, shown only in portrait by updatePlayerViewMode.
     */
    @BindView(R.id.bt_send_present)
    DragFloatActionButton btSendPresent;

    /**
     * Trial-ended overlay for the small (portrait) player, toggled by showSmallEndView.
     */
    @BindView(R.id.ll_trail_end)
    RelativeLayout llTrailEndSmall;

    @BindView(R.id.ll_sendchat)
    LinearLayout llSendchat;

    @BindView(R.id.sv_zhibo_user)
    ScrollView svZhiboUser;

    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.tv_rank_nosendgift)
    TextView tvRankNosendgift;
    @BindView(R.id.ll_rank_nosendgift)
    LinearLayout llRankNosendgift;
    @BindView(R.id.btn_trial_count_buy)
    TextView btnTrailCountBuy;
    /**
     * Trial-ended overlay for the full-screen player, toggled by showBigEndView.
     */
    @BindView(R.id.ll_trial_end2)
    RelativeLayout llTrailEndBig;
    @BindView(R.id.btn_trail_end_buy2)
    TextView btnTrailEndBuy2;
    @BindView(R.id.btn_trial_count_buy2)
    TextView btnTrailCountBuy2;
    @BindView(R.id.tv_trial_count_text2)
    TextView tvTrailCountTextBig;
    /**
     * Full-screen trial countdown banner; showBigCountView writes the remaining seconds into
     * tvTrailCountTextBig.
     */
    @BindView(R.id.ll_trial_count2)
    LinearLayout llTrailCountBig;
    @BindView(R.id.tv_trial_count_text)
    TextView tvTrailCountTextSmall;
    /**
     * Portrait trial countdown banner; showSmallCountView writes the remaining seconds into
     * tvTrailCountTextSmall.
     */
    @BindView(R.id.ll_trial_count)
    LinearLayout llTrailCountSmall;
    @BindView(R.id.btn_trail_end_buy)
    TextView btnTrailEndBuy1;
    @BindView(R.id.iv_back_big)
    ImageView ivBackBig;
    @BindView(R.id.iv_back_small)
    ImageView ivBackSmall;
    @BindView(R.id.btn_live_end_buy)
    TextView btnLiveEndBuy1;
    /**
     * Overlay with a buy button shown when a paid room has ended and was not bought, or when a
     * manual trial is ended by the server.
     */
    @BindView(R.id.ll_live_end)
    RelativeLayout llLiveEndSmall;
    /**
     * Holds the overlay prompt text; several paths set it to the same purchase prompt before
     * showing an end overlay.
     */
    @BindView(R.id.tv_type_live_stop)
    TextView tvTipTypeLiveStopText;
    /**
     * Overlay shown when the user taps a replay whose lockStatus is not 0.
     */
    @BindView(R.id.ll_live_playback)
    RelativeLayout llLivePlayBack;
    @BindView(R.id.tipTextView)
    TextView tipTextView;
    /**
     * Right-side ad image, used when showLiveAd receives position 1.
     */
    @BindView(R.id.iv_ad_pic_right)
    ImageView ivAdRightPic;
    /**
     * Bottom ad banner, used when showLiveAd receives position 0; its background is the ad picture
     * loaded as a bitmap.
     */
    @BindView(R.id.rl_ad_bottom)
    RelativeLayout rlAdBottom;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_ad_name_bottom)
    TextView tvAdBottomName;
    @BindView(R.id.tv_ad_bottom_price)
    TextView tvAdBottomPrice;
    @BindView(R.id.iv_ad_pic_bottom)
    ImageView ivAdBottomPic;
    @BindView(R.id.iv_goto_live_gif)
    ImageView ivGotoLiveGif;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    WinLotteryDialog mWinLotteryDialog;

    /**
     * price holds the selected gift's cost as a decimal string, parsed to int in sendPresent; yuan
     * and niubi come from the room details, and niubi is shown in tvPrice.
     */
    private String price, yuan, niubi;
    /**
     * Sender name and text of the last type "4" chat message, forwarded to the danmaku overlay.
     */
    private String nickName, danmuInfo;
    private GetgiftAdapter adapter;
    /**
     * Image URL of the gift chosen in the popup; set on each gift click along with lg_id, price
     * and danmuContent.
     */
    private String drawableUrl;
    private String danmuContent;
    /**
     * Parameters of the last gift send (lvrId and lgId), rebuilt on every tap of the send button.
     */
    private Map<String, String> map;
    private RecyclerView rvGift;
    /**
     * Last successful gift-list response; sendPresent lowers its myniubi after a send so the
     * balance stays in step with the popup text.
     */
    private ZhiboGiftBeanNew result;
    private InputMethodManager imm;
    private TextView tvSend;
    private TextView myNiubi;
    private GridLayoutManager gridLayoutManager;
    /**
     * Gift popup; a new one is built on every showpopUp call and the recharge dialog dismisses it
     * after opening the wallet.
     */
    private PopupWindow pw;
    private Boolean isshowDanMu = true;
    /**
     * Chat list overlaid on the player in landscape; created empty in initView, it shares
     * chatAdapter with rvZhiboChat and is attached to bpZhibo the first time landscape layout
     * runs.
     */
    RecyclerView rvHeng;
    /**
     * Trial countdown created in init; liveDetail and onPause cancel it so a fresh detail load
     * never runs two countdowns at once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last room details; null until the first successful liveDetail, which the audience-count
     * callback and init(String) rely on.
     */
    private ZhiboDetailBeanNew bean;
    private String lvr_id;
    private String lvrType;
    /**
     * Live status as a string: "1" running, "0" ended, "2" paused; set by liveDetail and
     * overwritten by MQTT status messages.
     */
    private String lvr_status;
    /**
     * Viewer role from the details; "1" and "2" get ban rights and can open the per-user ban
     * dialog from chat.
     */
    private String role;
    /**
     * Backing list handed to UserChatAdapter when the adapter is first created in sendZhiboChat.
     */
    private ArrayList<LiveMqttBean> mqttBeanList = new ArrayList<>();
    private UserChatAdapter chatAdapter;
    /**
     * Stream URL played by showPlay; taken from the details, then replaced by pull_url when an
     * MQTT message reports the room as running.
     */
    private String lvp_pull_url;
    /**
     * Host id sent as sxUbId in the payment map.
     */
    private String lvr_ub_id;
    private String lvrv_fee;
    private String lvr_img_large_url;
    /**
     * Whether the room-wide chat ban is on; it picks the endpoint in jinyan and is flipped only
     * after a successful reply.
     */
    private boolean isJinYan = false;
    /**
     * Gate for chat: sendRemark and the landscape send refuse when false, sendDanMu echoes locally
     * only when true, and incoming text messages are shown only when true.
     */
    private boolean canPL = true;
    /**
     * Id of the gift chosen in the popup; null until a gift is tapped, and the send button refuses
     * while it is null.
     */
    private String lg_id;
    /**
     * Replay hint from the launching intent; "0" suppresses the automatic replay fetch for ended
     * rooms and makes showPic show the no-room picture.
     */
    private String repeatCount;
    /**
     * Replay page to fetch; 1 rebuilds or replaces the list, higher values append.
     */
    private int historyPage = 1;
    private ZhiboHistoryAdapter historyAdapter;
    private boolean hasClicked = false;
    private String mLiveStatus;
    private String mIsFree;
    /**
     * Purchase flag from the details, "1" bought and "0" not; it defaults to "0" so checks made
     * before the first detail load treat the room as unbought.
     */
    private String mIsBuy="0";
    private String mPayGoodsType;
    /**
     * Is never read in the shown code.
     */
    private boolean isFinish = false;
    private ControlViewOfLiving mControlViewLiving;
    /**
     * Bottom margin, in pixels, that keeps the portrait back-to-live tip above the input bar; read
     * from a dimension in initView.
     */
    private int heightOfInputLayout = 0;
    private LiveDialog dialog;
    private String livingAdress;
    /**
     * Kept so onDestroy can remove exactly the listener registered in getMQTTInfo.
     */
    private MQTTConfig.InteractListener interactListener;
    private ZhiboRankAdapter zhiboRankAdapter;
    /**
     * True while the configuration is landscape; the trial code uses it to choose the big or small
     * overlays.
     */
    private boolean orientationHor = false;
    /**
     * localShow records whether the player controls were last shown during a portrait trial;
     * lacalClick becomes true after any control-view click and switches the countdown to follow
     * the control view's visibility.
     */
    private boolean localShow = true;
    private boolean lacalClick = false;
    private InputMethodManager mInputMethodManager;
    private int screenWidth;
    private int screenHeight;
    /**
     * Request code of the last onActivityResult; while it is 111, onResume skips liveDetail.
     */
    private int mRequestCode = 0;
    /**
     * True when the trial mode is "MANUAL": the trial then ends by a server push of type "10"
     * instead of by the local countdown.
     */
    private boolean isManual = false;
    /**
     * Heartbeat timer and task for startDrawLotteryMonitor; both are created at most once and
     * nulled in onDestroy.
     */
    private Timer mTimer = null;
    private TimerTask mTask = null;
    /**
     * Timer and task polling the audience count once a second from onCreate.
     */
    private Timer mTimerAudienceNum = null;
    private TimerTask mTaskAudienceNum = null;
    /**
     * Set from the replay list: false when the first replay is locked, true after any replay item
     * is tapped.
     */
    boolean isCanPL = false;
    private boolean isFullScreen = false;
    /**
     * Danmaku switch reported by the player: 0 shows the landscape chat overlay, any other value
     * hides it.
     */
    private int isOpenDanmu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on window flags are set before setContentView so the first
        // layout already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_live_landscape);
        ButterKnife.bind(this);
        // A 3-second cooldown ticking once per second, used to block repeated gift sends; it is
        // stored in a static field.
        timeCount = new TimeCount(3000, 1000);
        // initView reads the intent extras (lvr_id and others) and creates rvHeng, which later
        // steps and callbacks use, so it must run first.
        initView();
        initListener();
        initAliPlayer();

        ivComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LandscapeLiveActivity.this, ComplaintActivity.class);
                startActivity(intent);
            }
        });

        // Audience polling starts right away (delay 0) and repeats every 1000 ms; each run only
        // issues a request, and the callback ignores replies until room details exist.
        if (mTimerAudienceNum == null) {
            mTimerAudienceNum = new Timer();
        }

        if (mTaskAudienceNum == null) {
            mTaskAudienceNum = new TimerTask() {
                @Override
                public void run() {
                    realTimeGetAudienceNum();
                }
            };
        }

        if (mTimerAudienceNum != null && mTaskAudienceNum != null) {
            mTimerAudienceNum.schedule(mTaskAudienceNum, 0, 1000);//每隔1秒获取一次观众数
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("TAG",TAG + "---onResume---");
        // Re-read on every resume so lottery results are matched against the current login.
        mUserId = SpTools.getString(this, "USERID", "");
        updatePlayerViewMode();
        // After returning with request code 111, onActivityResult already reloads the replay tab,
        // so the detail reload is skipped; the code stays 111 until another result arrives, so
        // every later resume skips it too.
        if (mRequestCode != 111) {
            liveDetail();
        }
        // The ad is reloaded on every resume, independent of the detail request.
        liveAd();
        // The topic name is kept in a field so onPause unsubscribes from exactly the topic
        // subscribed here, e.g. lvr_id "57" gives "live/57/comm".
        livingAdress = "live/" + lvr_id + "/comm";
        MQTTConfig.getInstance().mqttSubscribe(livingAdress);
        if (bpZhibo != null) {
            bpZhibo.setAutoPlay(true);
            bpZhibo.onResume();
        }
        // A stored payment-success flag forces one more detail reload and is cleared right away,
        // so it triggers only once.
        if(SpTools.getBoolean(this,"WX_PAY_SUCCESS",false)){
            liveDetail();
            SpTools.setBoolean(this,"WX_PAY_SUCCESS",false);
        }
        // Registers a fresh MQTT listener on each resume and replaces the reference kept for
        // onDestroy.
        getMQTTInfo();
        MobclickAgent.onPageStart(this.getClass().getCanonicalName()+"视频直播详情页停留时间");
        // Remembers the player's control view and marks that the user has touched it; during a
        // portrait trial, state 0 means controls shown and any other state means hidden.
        bpZhibo.setOnControlViewListener(new BaseAliPlayerView.OnControlViewListener() {
            @Override
            public void onClick(ControlViewOfLiving controlViewOfLiving, int state) {
                mControlViewLiving = controlViewOfLiving;
                lacalClick = true;
                LogUtils.e("TAG",TAG+"---setOnControlViewListener---"+state+"----"+auditionFlag+"---"+orientationHor);
                if (auditionFlag && !orientationHor) {// 试看状态
                    if (state == 0) {// 显示
                        localShow = true;
                    } else {// 隐藏.
                        localShow = false;
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops room messages while the screen is not in front; onResume subscribes again.
        MQTTConfig.getInstance().mqttUnSubscribe(livingAdress);
        LogUtils.e("onPause---LogUtils---" + isAgree);
        bpZhibo.onStop();
        // Stopping the countdown freezes seeDuration at the last tick, which is the value reported
        // below.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Reports the remaining trial seconds to the server; the signature is an MD5 of the sign
        // token built from timestamp, lvrId and duration, and the call also sends the stored token
        // as a Bearer header.
        String timestamp = System.currentTimeMillis() + "";
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("lvrId", lvr_id);
        map.put("duration",seeDuration+"");
        String sig = SecurityUtil.md5(GenerateSign.getSignToken(map));
        NetWorkManager.getApiService().getLiveTrialTime("Bearer " + SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""), timestamp,sig,lvr_id,seeDuration+"")
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new DefaultObserver<BaseInfoOfResult>() {
                    @Override
                    public void onSuccess(BaseInfoOfResult baseInfoOfResult) {
                        // Only the business code is logged; the report has no effect on this
                        // screen.
                        LogUtils.e("TAG",TAG+"---getLiveTrialTime---"+baseInfoOfResult.businessCode);
                    }

                    @Override
                    public void onException(ExceptionReason exception) {
                        super.onException(exception);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // The heartbeat timer is cancelled and both references cleared, so liveDetail would build
        // a new timer if it ran again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        mTask = null;
        if (mTimerAudienceNum != null) {
            mTimerAudienceNum.cancel();//取消定时器
        }
        // Removes this screen's MQTT listener and releases the player before the activity is torn
        // down.
        MQTTConfig.clearInteractListener(interactListener);
        bpZhibo.onDestroy();
        super.onDestroy();
    }

    /**
     * Decides what the screen shows for freshly fetched details: it hides all four trial overlays,
     * copies the trial seconds and mode, then branches on lvrStatus ("1" live, "0" ended, anything
     * else the no-network picture). Last, when isAgree is set, it starts the player or pauses it
     * behind an agreement dialog. lvrStatus and, in the live branch, role must be non-null because
     * equals is called on them.
     */
    private void init(String lvrStatus, ZhiboDetailBeanNew zdbn) {
        showBigEndView(false);
        showSmallEndView(false);
        showBigCountView(false,0);
        showSmallCountView(false,0);
        String isBuy = zdbn.isBuy;
        seeDuration = zdbn.seeDuration;
        // Seconds become milliseconds for CountDownTimer, e.g. 90 s gives 90000 ms.
        seeDurationMill = seeDuration * 1000;

        String auditionChangeMode = zdbn.auditionChangeMode;
        // Only the exact value "MANUAL" selects the server-driven trial; null, empty or any other
        // value uses the local countdown.
        if (!TextUtils.isEmpty(auditionChangeMode) && "MANUAL".equals(auditionChangeMode)) {
            isManual = true;
        } else {
            isManual = false;
        }

        LogUtils.e("TAG",TAG + "---seeDuration---init=" + seeDuration);
        LogUtils.e("TAG",TAG + "---seeDuration---init-seeDurationMill=" + seeDurationMill);
        LogUtils.e("TAG",TAG + "---seeDuration---init-bean.auditionFlag=" + zdbn.auditionFlag);
        isAgree = zdbn.isAgree;
        LogUtils.e("---isAgree1---"+isAgree);
        if (lvrStatus.equals("1")) {
            llLivePlayBack.setVisibility(View.GONE);
            // When lvrIsFree is "1", the role, purchase and trial rules below apply; any other
            // value goes straight to showPlay in the else branch.
            if ("1".equals(zdbn.lvrIsFree)) {// 是否免费
                canPL = true;
                // Roles "1" and "2" always play, whatever the purchase state.
                if (role.equals("1") || role.equals("2")) {
                    //  管理员?？房间内有管理员权限？
                    canPL = true;
                    showPlay();
                } else {// 不是管理员?？
                    if (isManual) {// 手动触动直播试看结束
                        // In manual mode, playback is blocked only when the room is unbought and
                        // the server has already flagged the trial as ended; otherwise it plays
                        // and waits for a type "10" push.
                        if ("0".equals(isBuy) && auditionEndFlag) {
                            if (bpZhibo != null) {
                                bpZhibo.onStop();
                            }
                            llLiveEndSmall.setVisibility(View.VISIBLE);
                            llLivePlayBack.setVisibility(View.GONE);
                            tvNopay.setVisibility(View.VISIBLE);
                            tvTipTypeLiveStopText.setText("请购买后继续观看");
                        } else {
                            llLiveEndSmall.setVisibility(View.GONE);
                            tvAdvisorDescribe.setVisibility(View.GONE);
                            tvNopay.setVisibility(View.GONE);
                            llLivePlayBack.setVisibility(View.GONE);
                            canPL = true;
                            showPlay();
                        }
                    } else {// 过期类型
                        // Countdown mode: with trial enabled and seconds left, a timer ticks every
                        // second; with none left, the matching end overlay shows at once.
                        if (zdbn.auditionFlag) {// 开启试看
                            canPL = true;
                            if (zdbn.seeDuration > 0) {// 还有剩余试看时长
                                canPL = true;
                                countDownTimer = new CountDownTimer(seeDurationMill, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                        // Remaining whole seconds, truncated, e.g. l = 89400 gives
                                        // 89; onPause reports this value.
                                        seeDuration = (int) (l / 1000);
                                        // In landscape the big banner counts down and, at 0, the
                                        // player pauses and the big end overlay shows.
                                        if (orientationHor) {
                                            if (seeDuration > 0) {
                                                showBigCountView(true,seeDuration);
                                            } else {
                                                bpZhibo.pause();
                                                showBigCountView(false,0);
                                                showBigEndView(true);
                                            }
                                        } else {
                                            // In portrait, reaching 0 always shows the small end
                                            // overlay, even before the checks below.
                                            if (seeDuration == 0) {
                                                showSmallCountView(false,0);
                                                showSmallEndView(true);
                                            }
                                            if (!lacalClick) {
                                                // Without a control-view click the banner waits
                                                // about five seconds: with 60000 ms total, 54 s left
                                                // gives 54000 + 5000 = 59000 < 60000, so it first
                                                // shows at 54 s, while 55 s gives 60000 and stays
                                                // hidden.
                                                if (seeDuration * 1000l + 5000 < seeDurationMill) {
                                                    if (seeDuration > 0) {
                                                        showSmallCountView(true,seeDuration);
                                                    } else {
                                                        bpZhibo.pause();
                                                        showSmallCountView(false,0);
                                                        showSmallEndView(true);
                                                    }
                                                }
                                            } else {// 用户手动点击事件的影响
                                                // After a click the banner follows the control view:
                                                // it shows only while the controls are hidden, so
                                                // they never overlap; with no recorded control view,
                                                // nothing changes here.
                                                if (mControlViewLiving != null) {
                                                    if (mControlViewLiving.getVisibility() != View.VISIBLE) {// 隐藏
                                                        if (seeDuration > 0) {
                                                            showSmallCountView(true,seeDuration);
                                                        } else {
                                                            bpZhibo.pause();
                                                            showSmallCountView(false,0);
                                                            showSmallEndView(true);
                                                        }
                                                    } else {
                                                        if (seeDuration > 0) {
                                                            showSmallCountView(false,seeDuration);
                                                        } else {
                                                            bpZhibo.pause();
                                                            showSmallCountView(false,0);
                                                            showSmallEndView(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    @Override
                                    public void onFinish() {

                                    }
                                }.start();
                                // Playback starts right after the countdown; the countdown only
                                // overlays and pauses, it never starts the player.
                                showPlay();
                            } else {// 试看时长已用完
                                canPL = true;
                                if (orientationHor) {
                                    showBigEndView(true);
                                } else {
                                    showSmallEndView(true);
                                }
                            }
                        } else {// 不是试看
                            // Without a trial, a bought room plays and clears the end overlay; an
                            // unbought room gets the end overlay for the current orientation.
                            if ("1".equals(isBuy)) {
                                showPlay();
                                if (orientationHor) {
                                    showBigEndView(false);
                                } else {
                                    showSmallEndView(false);
                                }
                            } else {
                                canPL = true;
                                if (orientationHor) {
                                    showBigEndView(true);
                                } else {
                                    showSmallEndView(true);
                                }
                            }
                        }
                    }
                }
            } else {
                tvAdvisorDescribe.setVisibility(View.GONE);
                tvNopay.setVisibility(View.GONE);
                canPL = true;
                showPlay();
            }
        } else if (lvrStatus.equals("0")) {// 直播结束
            LogUtils.e("TAG",TAG + "---equals---" + mIsBuy);
            // An ended room that is unbought and has lvrIsFree "1" shows the not-started picture
            // with the buy overlay; otherwise the player is started, so whatever source it holds
            // resumes.
            if ("0".equals(mIsBuy)) {// 未购买状态
                if ("1".equals(zdbn.lvrIsFree)) {
                    showPic(R.drawable.landscape_nostart, R.drawable.landscape_heng_nostart);
                    llLivePlayBack.setVisibility(View.GONE);
                    llLiveEndSmall.setVisibility(View.VISIBLE);
                } else {
                    llLiveEndSmall.setVisibility(View.GONE);
                    bpZhibo.start();
                }
            } else {// 购买状态
                llLiveEndSmall.setVisibility(View.GONE);
                bpZhibo.start();
            }
        } else {
            // Any status other than "1" or "0" (such as the paused "2") shows the no-network
            // picture.
            showPic(R.drawable.landscape_nonet, R.drawable.landscape_heng_nonet);
        }
        // Runs after the status branches, so it can undo their play state: "1" starts the player,
        // any other non-empty value pauses it and shows a dialog that opens the purchases screen
        // (agree_type 5, good_id = room id) or closes this screen on cancel; an empty value skips
        // all of this.
        if (!TextUtils.isEmpty(isAgree)) {
            if ("1".equals(isAgree)) {// 已经签署协议
                LogUtils.e("---isAgree2---"+isAgree);
                bpZhibo.start();
            } else {// 没有签署协议
                LogUtils.e("---isAgree3---"+isAgree);
                bpZhibo.pause();
                AlertDialog.Builder builder = new AlertDialog.Builder(LandscapeLiveActivity.this);
                builder.setMessage("您的服务还未做开通确认，请先在“包年包月”中确认");
                builder.setPositiveButton("前往 >>\n", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent buycontent = new Intent(LandscapeLiveActivity.this, ActivityMyselfBuyAll.class);
                        buycontent.putExtra("agree_type", 5);
                        buycontent.putExtra("good_id", lvr_id);
                        startActivity(buycontent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
                builder.show();
            }
            // A bought room also clears the small end overlays the branches above may have shown.
            if ("1".equals(mIsBuy)) {// 购买状态
                showSmallEndView(false);
                llLiveEndSmall.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shorter status handler called when an MQTT message reports the room running; the only shown
     * caller passes "1", which plays the current stream URL. Status "0" reads bean, so it needs
     * details loaded first.
     */
    private void init(String lvrStatus) {
        if (lvrStatus.equals("1")) {
            showPlay();
        } else if (lvrStatus.equals("0")) {
            if ("0".equals(mIsBuy) && "1".equals(bean.lvrIsFree)) {
                showPic(R.drawable.landscape_nostart, R.drawable.landscape_heng_nostart);
                llLiveEndSmall.setVisibility(View.VISIBLE);
            } else {
                llLiveEndSmall.setVisibility(View.GONE);
                bpZhibo.start();
            }
        } else {
            showPic(R.drawable.landscape_nonet, R.drawable.landscape_heng_nonet);
        }
        // For an ended room the replay list is fetched unless the intent said there are no
        // replays.
        if ("0".equals(lvrStatus)) {
            if (!"0".equals(repeatCount)) {
                startPlayHistoryVideo();
            }
        }
    }

    /**
     * Builds and shows a new gift popup at the bottom of the root each time; its height is 45% of
     * the screen with four columns while show_video_bg is false, and 43% with eight columns
     * otherwise.
     */
    private void showpopUp(ZhiboGiftBeanNew sgbn) {
        View inflate = View.inflate(this, R.layout.living_popup_present, null);
        pw = new PopupWindow(this);
        pw.setWidth(WindowScreenUtils.getScreenWidth(this));
        pw.setContentView(inflate);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        adapter = new GetgiftAdapter(sgbn, this);
        rvGift = (RecyclerView) inflate.findViewById(R.id.rv_gift_items);
        if (!show_video_bg) {
            pw.setHeight((int) (WindowScreenUtils.getScreenHeight(this) * 0.45));
            gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        } else {
            pw.setHeight((int) (WindowScreenUtils.getScreenHeight(this) * 0.43));
            gridLayoutManager = new GridLayoutManager(this, 8, LinearLayoutManager.VERTICAL, false);
        }
        rvGift.setLayoutManager(gridLayoutManager);
        rvGift.setAdapter(adapter);
        adapter.setOnItemClickListener(new GetgiftAdapter.setOnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                // Clears the highlight of every currently attached gift cell, then highlights only
                // the tapped one; cells scrolled out of view are not visited.
                for (int i = 0; rvGift.getChildCount() > i; i++) {
                    View viewtag = rvGift.getChildAt(i);
                    GetgiftAdapter.MyHolder holder = (GetgiftAdapter.MyHolder) rvGift.getChildViewHolder(viewtag);
                    holder.getIv().setBackground(null);
                }
                view.setBackground(getResources().getDrawable(R.drawable.backgroud_bar_zhibo_text));
                // Stores the chosen gift's id, price, text and image for the send step.
                lg_id = sgbn.giftlist.get(pos).lgId;
                price = sgbn.giftlist.get(pos).niubi;
                danmuContent = sgbn.giftlist.get(pos).lgText;
                drawableUrl = sgbn.giftlist.get(pos).lgSmallImgUrl;
            }
        });

        tvSend = (TextView) inflate.findViewById(R.id.tv_present_send);
        myNiubi = (TextView) inflate.findViewById(R.id.et_present_myniubi);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when a gift has been chosen and the cooldown (isRun) is not running.
                if (lg_id != null) {
                    map = new HashMap<>();
                    map.put("lvrId", lvr_id);
                    map.put("lgId", lg_id);
                    if (!isRun) {
                        sendPresent(map);
                    }
                } else {
                    ToastUtils.toastMessage("请选择礼物");
                }
            }
        });
        // Balance shown in the popup; sendPresent parses and lowers it.
        myNiubi.setText(sgbn.myniubi);
        pw.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Lowers the shown balance by the gift price before the request when the result is not
     * negative, e.g. balance 100 and price 30 show 70, while price 130 leaves 100 and lets the
     * server reply decide. Both texts must parse as integers or parseInt throws.
     */
    private void sendPresent(Map<String, String> sgbn) {
        if ((Integer.parseInt(myNiubi.getText().toString()) - Integer.parseInt(price)) >= 0) {
            result.myniubi = (Integer.parseInt(myNiubi.getText().toString()) - Integer.parseInt(price)) + "";
            myNiubi.setText((Integer.parseInt(myNiubi.getText().toString()) - Integer.parseInt(price)) + "");
        }
        // Starts the 3-second cooldown that disables the send button and sets isRun.
        timeCount.start();
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
                if (response != null && response.businessCode != null) {
                    // "10" is success: a centered toast, two stored flags set, and the rank list
                    // refreshed; "30" and "40" toast the server text; "50" opens the recharge
                    // dialog; "20" is silent; other codes toast a non-empty message.
                    if (response.businessCode.equals("10")) {
                        toast = Toast.makeText(LandscapeLiveActivity.this, "礼物赠送成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        SpTools.setBoolean(LandscapeLiveActivity.this, "ALREADYISLOGIN", true);
                        SpTools.setBoolean(LandscapeLiveActivity.this, "MYNIUBI", true);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                requestNetForRank();
                            }
                        }).start();
                    } else if (response.businessCode.equals("30")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("40")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("50")) {
                        showDialog();
                    } else if (response.businessCode.equals("20")) {
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.sendGiftNew), true, sgbn, BaseInfoOfResult.class);
    }

    private void showDialog() {
        // Recharge prompt quoting the gift price; it is 65% of the screen wide, and confirming
        // opens the wallet and closes both the dialog and the gift popup.
        dialog = new LiveDialog(this);
        dialog = new LiveDialog.Builder(this).
                setConfirmName("去充值")
                .setCancelName("不了")
                .setTitle("赠送提示")
                .setMessage("赠送改礼物至少需要" + price + "金牛，是否去充值？")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LandscapeLiveActivity.this, ActivityMyselfNewWallet.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        dialog.dismiss();
                        pw.dismiss();
                    }
                }).create();
        dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(this) * 0.65), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Loads the gift-rank list for this room; the first success builds the adapter and pull
     * listener, later ones swap the data in.
     */
    private void requestNetForRank() {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
            @Override
            public void onResponse(ZhiboRankBeanNew response, int id) {
                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        if (zhiboRankAdapter == null) {
                            zhiboRankAdapter = new ZhiboRankAdapter(response, LandscapeLiveActivity.this);
                            rvRank.setLinearLayout();
                            rvRank.setAdapter(zhiboRankAdapter);
                            rvRank.setPushRefreshEnable(true);
                            rvRank.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                                @Override
                                public void onRefresh() {
                                    // Refresh reloads the rank and hides the spinner after 500 ms
                                    // whether or not the reply has arrived.
                                    requestNetForRank();
                                    rvRank.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvRank.setPullLoadMoreCompleted();
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onLoadMore() {
                                    // Load-more fetches nothing; it only hides the spinner after
                                    // 500 ms, so the rank is a single page.
                                    rvRank.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvRank.setPullLoadMoreCompleted();
                                        }
                                    }, 500);
                                }
                            });
                        } else {
                            zhiboRankAdapter.setData(response);
                            zhiboRankAdapter.notifyDataSetChanged();
                        }
                        // sfSend "0" shows the invitation to send a gift; sfSend must be non-null
                        // here.
                        if (response.sfSend.equals("0")) {
                            llRankNosendgift.setVisibility(View.VISIBLE);
                        } else {
                            llRankNosendgift.setVisibility(View.GONE);
                        }
                    } else if (response.businessCode.equals("20")) {
                    }
                } else {
                    // Reached when the reply or its business code is null; a message is shown only
                    // if present.
                    if (response != null && !TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.getrankNew), true, map, ZhiboRankBeanNew.class);
    }


    /**
     * Static fields are shared by every instance of this screen; isRun stays true while a gift
     * cooldown is ticking.
     */
    private static Toast toast;
    private static boolean isRun = false;
    private static boolean show_video_bg = false;
    private static TimeCount timeCount;
    /**
     * Trial flags copied from the details: auditionFlag turns on the countdown trial,
     * auditionEndFlag marks a manual trial already ended.
     */
    private boolean auditionEndFlag;
    private boolean auditionFlag;
    /**
     * Remaining trial seconds: set from the details, decreased by the countdown and sent to the
     * server in onPause.
     */
    private int seeDuration;
    /**
     * URL of the first replay in the list, played when the central play button is tapped.
     */
    private String mUrlHisFirst;
    private String mUserId;
    private long seeDurationMill;
    /**
     * Agreement state from the details: "1" signed, other non-empty values block playback, and
     * empty skips the check in init.
     */
    String isAgree;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen handles rotation itself, so layout is redone here rather than by recreating
        // the activity.
        updatePlayerViewMode();
    }

    /**
     * Returns true for a fixed set of device names, two of which also require a matching
     * manufacturer; all comparisons ignore case, and for these devices landscape skips the
     * immersive system UI flags.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)

                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));

        LogUtils.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    /**
     * Lays the player out for the current orientation and tracks it in orientationHor and
     * isFullScreen. Portrait gives a fixed-height player with the gift button and no chat overlay;
     * landscape gives a full-screen immersive player with rvHeng attached inside it. In both, an
     * active countdown trial while live re-shows its end overlay or banner.
     */
    private void updatePlayerViewMode() {
        if (bpZhibo != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                LogUtils.e("TAG",TAG + "---updatePlayerViewMode---" + "竖屏" + "----" + "其实是小屏");
                orientationHor = false;
                isFullScreen = false;
                bpZhibo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The chat bar width is set after layout via post; the null check covers the case
                // where the view is gone by the time it runs.
                llSendchat.post(new Runnable() {
                    @Override
                    public void run() {
                        if (llSendchat != null) {
                            ViewGroup.LayoutParams vl = llSendchat.getLayoutParams();
                            vl.width = WindowManager.LayoutParams.MATCH_PARENT;
                            llSendchat.setLayoutParams(vl);
                        }
                    }
                });
                // The player's existing layout params are edited in place to a fixed height from a
                // dimension and full width.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bpZhibo.getLayoutParams();
                params.height = (int) getResources().getDimension(R.dimen.dm320);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                btSendPresent.setVisibility(View.VISIBLE);
                rvHeng.setVisibility(View.GONE);
                showGotoLiveTipsOnNotFull();
                LogUtils.e("TAG",TAG + "---seeDuration---updatePlayerViewMode=" + seeDuration);
                // 非手动变换试看
                if ("1".equals(mLiveStatus) && auditionFlag && !isManual) {// 进行中.
                    if (seeDuration <= 0) {// 结束试看
                        showSmallEndView(true);
                        tvTipTypeLiveStopText.setText("请购买后继续观看");
                    } else {
                        showBigCountView(true,seeDuration);
                    }
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LogUtils.e("TAG",TAG + "---updatePlayerViewMode---" + "横屏");
                orientationHor = true;
                isFullScreen = true;
                // Immersive sticky flags hide the status and navigation bars on every device
                // except those isStrangePhone lists.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    bpZhibo.setSystemUiVisibility(uiOptions);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bpZhibo.getLayoutParams();
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;

                // Looks for any RecyclerView child of the player to decide whether rvHeng is
                // already attached, so it is added only once across rotations.
                boolean isExist = false;
                for (int i = 0; i < bpZhibo.getChildCount(); i++) {
                    if (bpZhibo.getChildAt(i) instanceof RecyclerView) {
                        isExist = true;
                        if (isOpenDanmu==0) {
                            rvHeng.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                if (!isExist) {//添加飘屏view
                    // The overlay is one third of the screen width by half its height, e.g.
                    // 2340x1080 in landscape gives 780x540, pinned left and vertically centered.
                    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(WindowScreenUtils.getScreenWidth(this)/3,WindowScreenUtils.getScreenHeight(this)/2);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    bpZhibo.addView(rvHeng,layoutParams);

                    if (isOpenDanmu==0) {
                        rvHeng.setVisibility(View.VISIBLE);
                    }
                }
                btSendPresent.setVisibility(View.GONE);
                showGotoLiveTipsOnFull();

                LogUtils.e("TAG",TAG + "---seeDuration---updatePlayerViewMode=" + seeDuration);
                // 非手动变换试看
                if ("1".equals(mLiveStatus) && auditionFlag && !isManual) {// 进行中.
                    if (seeDuration <= 0) {// 结束试看
                        showBigEndView(true);
                        tvTipTypeLiveStopText.setText("请购买后继续观看");
                    } else {
                        showBigCountView(true,seeDuration);
                    }
                }
            }
        }

    }

    /**
     * Registers the player callbacks: danmaku toggle, landscape chat send, and the control buttons
     * for ban management, room-wide ban, gift, back and share.
     */
    private void initAliPlayer() {
        bpZhibo.setKeepScreenOn(true);
        bpZhibo.setAutoPlay(true);
        bpZhibo.setTheme(BaseAliPlayerView.Theme.Red);
        bpZhibo.setShareBtnCanVisiable(true);
        bpZhibo.setOnDanmuClickListener(new BaseAliPlayerView.OnDanmuClickListener() {
            @Override
            public void onClick(int flag) {
                // Stored so updatePlayerViewMode applies the same choice when it re-shows the
                // overlay.
                isOpenDanmu=flag;
                if (isOpenDanmu==0) {
                    rvHeng.setVisibility(View.VISIBLE);
                } else {
                    rvHeng.setVisibility(View.GONE);
                }
            }
        });
        bpZhibo.setOnClickLandSendChatBtn(new BaseAliPlayerView.OnClickLandSendChatBtn() {
            @Override
            public void sendChat(String text) {
                // Landscape send rules: empty text and a closed chat gate are both refused with a
                // toast; otherwise the keyboard is hidden and the text goes through sendDanMu.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.toastMessage("评论内容不能为空");
                    return;
                }
                if (!canPL) {
                    ToastUtils.toastMessage("您还未购买");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("lvrId", lvr_id);
                map.put("info", text);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                sendDanMu(map);
            }
        });
        bpZhibo.setOnPlayerBtnClickListener(new BaseAliPlayerView.OnPlayerBtnClickListener() {
            @Override
            public void onClick(int flag) {
                switch (flag) {
                    // Opens the ban-list screen for this room with no transition animation.
                    case 0:// 禁言管理
                        Intent intent = new Intent(LandscapeLiveActivity.this, ActivityBanRoom.class);
                        intent.putExtra("lvr_id", lvr_id);
                        startActivity(intent);
                        LandscapeLiveActivity.this.overridePendingTransition(0, 0);
                        break;
                    // Asks before toggling the room-wide ban; the dialog text depends on isJinYan,
                    // and confirming calls jinyan.
                    case 1:// 全员禁言
                        String text = "是否全员禁言";
                        if (isJinYan) {
                            text = "是否解封禁言";
                        }
                        dialog = new LiveDialog(LandscapeLiveActivity.this);
                        dialog = new LiveDialog.Builder(LandscapeLiveActivity.this).
                                setMessageLeft(false)
                                .setConfirmName("确定")
                                .setCancelName("取消")
                                .setTitleVisiable(false)
                                .setMessage(text)
                                .setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jinyan();
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        break;
                    // The gift panel needs a stored login; without it the login screen opens
                    // instead.
                    case 4:// 礼物
                        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                            startActivity(new Intent(LandscapeLiveActivity.this, LoginActivity.class));
                            return;
                        }
                        requestNetForGift();
                        MobclickAgent.onEvent(LandscapeLiveActivity.this, "douniutv_cell_horizon_gift", "视频直播间横版礼物功能图标点击");
                        break;
                    case 5:// 返回
                        LogUtils.e("TAG",TAG + "---OnClick_Back---");
                        LandscapeLiveActivity.this.finish();
                        break;
                    // Shares the room using the room id and a fixed type code.
                    case 2:// 分享
                        LogUtils.e("TAG",TAG + "---OnClick_Share---");
                        HomeChannelJumpUtils.share(LandscapeLiveActivity.this, lvr_id + "", "9");
                        break;
                }
            }
        });

    }

    /**
     * Toggles the room-wide chat ban: the open endpoint is used when isJinYan is true, the close
     * endpoint otherwise. On "10" the player gets BAN_DANMU if the flag was true before the call
     * and NOT_BAN_DANMU if not, and the flag is then flipped.
     */
    private void jinyan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        String apiMethod;
        if (isJinYan) {
            apiMethod = getResources().getString(R.string.openDanmuNew);
        } else {
            apiMethod = getResources().getString(R.string.closeDanmuNew);
        }
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        if (isJinYan) {
                            bpZhibo.setBan(BAN_DANMU);
                        } else {
                            bpZhibo.setBan(NOT_BAN_DANMU);
                        }
                        isJinYan = !isJinYan;
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("30")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("20")) {
                    }
                } else {
                    if (response != null && !TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(apiMethod, true, map, BaseInfoOfResult.class);
    }

    /**
     * Routes the tabs, buy buttons, back buttons, play controls and send icons to onClick; setting
     * a listener again on the same view only replaces it.
     */
    private void initListener() {
        llChat.setOnClickListener(this);
        llBrief.setOnClickListener(this);
        llRank.setOnClickListener(this);
        llRewatch.setOnClickListener(this);
        btnTrailCountBuy.setOnClickListener(this);
        btnLiveEndBuy1.setOnClickListener(this);

        btnTrailEndBuy1.setOnClickListener(this);
        btnTrailCountBuy2.setOnClickListener(this);
        btnTrailEndBuy2.setOnClickListener(this);
        ivBackSmall.setOnClickListener(this);
        ivBackBig.setOnClickListener(this);
        ivVideoPlay.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        llPay.setOnClickListener(this);
        btSendPresent.setOnClickListener(this);
        llBrief.setOnClickListener(this);
        llRank.setOnClickListener(this);
        llChat.setOnClickListener(this);
        llRewatch.setOnClickListener(this);
        tvRankNosendgift.setOnClickListener(this);
        ivSentchat.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        ivHuifang.setOnClickListener(this);
        rlGotoLive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        LogUtils.e("TAG",TAG + "---onClick---" + v.getId());
        // Checked before the switch: the unselected-replay view plays the replay when the room has
        // ended and is open ("0") or bought, and otherwise goes to payment; with mIsFree empty or
        // the room not ended it does nothing.
        if (v.getId() == R.id.iv_unselect) {
            if (!TextUtils.isEmpty(mIsFree) && "0".equals(mLiveStatus)) {
                if ("0".equals(mIsFree)) {// 开放
                    startPlayHistoryVideo();
                } else {// 不开放
                    if ("0".equals(mIsBuy)) {
                        toPayActivity();
                    } else {// 购买状态
                        startPlayHistoryVideo();
                    }
                }
            }
        }

        switch (v.getId()) {
            // The floating gift button and the rank tab's gift hint both open the gift panel,
            // behind the same login check.
            case R.id.bt_send_present:// 礼物赠送
            case R.id.tv_rank_nosendgift:
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    startActivity(new Intent(LandscapeLiveActivity.this, LoginActivity.class));
                    return;
                }
                requestNetForGift();
                MobclickAgent.onEvent(LandscapeLiveActivity.this, "douniutv_cell_horizon_gift", "视频直播间横版礼物功能图标点击");
                break;
            case R.id.ll_brief:
                // reSetSelect hides the web description, so it is shown again for rooms of type
                // "1".
                reSetSelect(tvBrief, ivBrief, llAdvisorContent);
                if (lvrType.equals("1")) {
                    webscrollview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_rank:
                reSetSelect(tvRank, ivRank, llRankContent);
                requestNetForRank();
                MobclickAgent.onEvent(LandscapeLiveActivity.this, "douniutv_cell_horizon_rank", "视频直播间横版贡献榜图标点击");
                break;
            case R.id.ll_chat:
                reSetSelect(tvChat, ivChat, llChatContent);
                break;
            case R.id.ll_rewatch:// 往期回顾
                reSetSelect(tvRewatch, ivRewatch, llRewathContent);
                // The replay list is fetched only the first time the tab is opened; later updates
                // come from pull-to-refresh.
                if (historyAdapter == null) {
                    getHistory();
                }
                break;
            case R.id.ll_pay:// 直播支付
                toPayActivity();
                break;
            case R.id.iv_back_small:
            case R.id.iv_back_big:
                finish();
                break;
            case R.id.iv_sentchat:// 发送评论
                sendRemark();
                break;
            // Plays the first replay in replay mode, hiding the ended and locked overlays.
            case R.id.iv_video_play:// 往期回顾
                ivVideoPlay.setVisibility(View.GONE);
                if (bpZhibo != null) {
                    bpZhibo.start();
                    llLivePlayBack.setVisibility(View.GONE);
                    llLiveEndSmall.setVisibility(View.GONE);
                    startPlay(mUrlHisFirst, false);
                }
                break;
            // Going back to live reloads the details, which restarts the live stream through init.
            case R.id.rl_goto_live:// 回到直播
                liveDetail();
                break;
            case R.id.btn_trial_count_buy:// 购买直播间
            case R.id.btn_live_end_buy:
            case R.id.btn_trail_end_buy:
            case R.id.btn_trail_end_buy2:
            case R.id.btn_trial_count_buy2:
                toPayActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the portrait chat text; the input is cleared before validation, so rejected text is
     * lost. When chat is closed, a logged-in user gets a toast and a logged-out user goes to
     * login.
     */
    private void sendRemark() {
        String comment_text = etChatPortrait.getText().toString().trim();
        etChatPortrait.setText("");
        if (TextUtils.isEmpty(comment_text)) {
            ToastUtils.toastMessage("评论内容不能为空");
            return;
        }
        if (!canPL) {
            if (SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                ToastUtils.toastMessage("您还未购买");
            } else {
                startActivity(new Intent(LandscapeLiveActivity.this, LoginActivity.class));
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        map.put("info", comment_text);
        sendDanMu(map);
        // The keyboard is hidden using the window token of the bound view, not the input's own
        // token.
        InputMethodManager imm = (InputMethodManager) etChatPortrait.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        MobclickAgent.onEvent(LandscapeLiveActivity.this, "douniutv_cell_comment,", "视频直播间评论功能点击");
    }

    /**
     * Echoes the text into the local chat list at once when chat is open and a login is stored,
     * using message type "3", info_type "1" and fixed colours, then posts it to the server either
     * way. Synchronized so two sends from this activity do not interleave.
     */
    private synchronized void sendDanMu(Map<String, String> map) {
        if (canPL && SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            LiveMqttBean liveMqttBean = new LiveMqttBean("3", new LiveMqttBean.Data());
            liveMqttBean.data.info = map.get("info");
            liveMqttBean.data.info_rgb2 = "FFFFFF";
            liveMqttBean.data.info_rgb = "000000";
            liveMqttBean.data.user_rgb = "fb6733";
            liveMqttBean.data.info_type = "1";
            // The sender falls back to a default label when no nickname is stored.
            liveMqttBean.data.sender = SpTools.getString(this, "NICKNAME", "我");
            sendZhiboChat(liveMqttBean);
        }
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
                if (response != null && response.businessCode != null) {
                    try {
                        // Scrolls the page to the bottom after the server replies; the try block
                        // keeps a scroll failure from skipping the toast below.
                        svZhiboUser.fullScroll(ScrollView.FOCUS_DOWN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "20" is silent; any other code shows the server message.
                    if (response.businessCode.equals("20")) {
                    } else {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastMessage("发送留言失败，请稍后重试");
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.sendChatNew), true, map, BaseInfoOfResult.class);
    }

    /**
     * Fetches the gift list with no parameters; "10" stores the reply in result and opens the
     * popup, "20" is silent, and other codes toast a non-empty message.
     */
    private void requestNetForGift() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboGiftBeanNew>() {
            @Override
            public void onResponse(ZhiboGiftBeanNew response, int id) {
                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        result = response;
                        showpopUp(response);
                    } else if (response.businessCode.equals("20")) {

                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign(getResources().getString(R.string.getgiftNew), true, null, ZhiboGiftBeanNew.class);
    }

    private void initView() {
        // Used only by the chat input's Send handler to hide the keyboard.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Setting the status bar colour is wrapped in a try so an exception there does not stop
        // the rest of the setup.
        try {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Later replaced by the centered toast that sendPresent shows.
        toast = new Toast(this);
        // Room id, type and replay hint come from the launching intent; lvr_id is used by nearly
        // every request and must be present.
        lvr_id = getIntent().getStringExtra("lvr_id");
        lvrType = getIntent().getStringExtra("lvr_type");
        repeatCount = getIntent().getStringExtra("repeat_count");

        // With no type in the intent, both panels keep their layout visibility until liveDetail
        // sets the type.
        if (!TextUtils.isEmpty(lvrType)) {
            if (lvrType.equals("1")) {
                webscrollview.setVisibility(View.VISIBLE);
                llAdvisorContent.setVisibility(View.GONE);
            } else {
                webscrollview.setVisibility(View.GONE);
                llAdvisorContent.setVisibility(View.VISIBLE);
            }

        }
        screenWidth = WindowScreenUtils.getScreenWidth(this);
        // Integer arithmetic divides before multiplying, e.g. width 1080 gives 1080 / 16 = 67,
        // then 67 * 9 = 603, not 607.
        screenHeight = screenWidth / 16 * 9;
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        Glide.with(this).asGif().load(R.drawable.iv_zhibo_tips_a).into(ivGotoLiveGif);

        heightOfInputLayout = (int) getResources().getDimension(R.dimen.dm080);
        // Created here, before any landscape layout or chat message, so sendZhiboChat can attach
        // the adapter and updatePlayerViewMode can add the list to the player later.
        rvHeng = new RecyclerView(this);
        etChatPortrait.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // This case fires when the keyboard's Send action is pressed. Every other
                    // action falls through and returns false.
                    case EditorInfo.IME_ACTION_SEND:
                        sendRemark();
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(etChatPortrait.getWindowToken(),
                                    0);
                        }
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Exposes the shared static show_video_bg value.
     */
    public static boolean getFullScreen() {
        return show_video_bg;
    }

    /**
     * Registers the room-message listener: each payload is parsed from JSON into LiveMqttBean and
     * dispatched on its type. Any exception, such as bad JSON or a missing field, is caught and
     * printed, so one bad message does not stop later ones; most view work is posted with
     * runOnUiThread.
     */
    private void getMQTTInfo() {
        MQTTConfig.setInteractListener(interactListener = new MQTTConfig.InteractListener() {
            @Override
            public void interactionResult(String result) {
                LogUtils.e("---mqtt---" + result);
                try {
                    LiveMqttBean info = new Gson().fromJson(result, LiveMqttBean.class);
                    // Type "1" carries the live status: "2" paused, "0" ended, "1" running.
                    if (info.type.equals("1")) {// 直播状态
                        if (info.data.liveStatus.equals("2")) {// 暂停
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {// 直播暂停
                                    // A pause stops the player and shows the no-network picture;
                                    // lvr_status is updated first so showPic sees "2".
                                    lvr_status = "2";
                                    showPic(R.drawable.landscape_nonet, R.drawable.landscape_heng_nonet);
                                    if (bpZhibo != null) {
                                        bpZhibo.onStop();
                                    }
                                    ToastUtils.toastMessage("主播暂时离开");
                                }
                            });
                        } else if (info.data.liveStatus.equals("0")) {// 结束
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {// 结束
                                    // An end leaves a playing replay alone and only hides the
                                    // back-to-live tip; otherwise the finished picture replaces
                                    // the player.
                                    lvr_status = "0";
                                    // 如果往期回看,不结束播放
                                    if (isPlayingHistoryVideo) {
                                        rlGotoLive.setVisibility(View.GONE);
                                        return;
                                    }
                                    showPic(R.drawable.landscape_finish, R.drawable.landscape_heng_finish);
                                    if (bpZhibo != null) {
                                        bpZhibo.onStop();
                                    }
                                    ToastUtils.toastMessage("直播已结束");
                                }
                            });
                        } else if (info.data.liveStatus.equals("1")) {// 进行中
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {// 进行中
                                    // A restart during a replay only repositions the back-to-live
                                    // tip and asks the user; during live viewing the new pull URL
                                    // is played at once, or the details are reloaded if the player
                                    // is null.
                                    lvr_status = "1";
                                    if (isPlayingHistoryVideo) {
                                        if (bpZhibo.getScreenMode() == AliyunScreenMode.Full) {
                                            showGotoLiveTipsOnFull();
                                        } else {
                                            showGotoLiveTipsOnNotFull();
                                        }
                                        showLiveDialog();
                                        return;
                                    }

                                    if (bpZhibo != null) {
                                        lvp_pull_url = info.data.pull_url;
                                        init("1");
                                    } else {
                                        liveDetail();
                                    }
                                }
                            });
                        }
                    } else if (info.type.equals("3")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Type "3" is chat: info_type "1" is text, shown only while chat
                                // is open; "2" and "3" show an entry banner; "4" goes both into
                                // the chat list and onto the danmaku layer.
                                switch (info.data.info_type) {
                                    case "1"://文字
                                        if (canPL){
                                            sendZhiboChat(info);
                                        }
                                        break;
                                    case "2":
                                    case "3"://进房间
                                        tvUserEnter.setVisibility(View.VISIBLE);
                                        tvUserEnter.setText(info.data.sender + "来了");
                                        // Slides the entry banner 100 px to the right at a fixed
                                        // 40 px vertical offset.
                                        TranslateAnimation anim = new TranslateAnimation(0, 100, 40, 40);
                                        anim.start();
                                        tvUserEnter.setAnimation(anim);
                                        break;
                                    case "4":
                                        sendZhiboChat(info);
                                        nickName = info.data.sender;
                                        danmuInfo = info.data.info;
                                        // The colour is the sender's rgb with "#" prepended, e.g.
                                        // "fb6733" becomes "#fb6733".
                                        sendTextMessage(false, info.data.small_img, "#" + info.data.user_rgb, nickName, danmuInfo);//判断是否图片
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else if (info.type.equals("2")) {//全民禁言
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Type "2" only reports the room-wide ban state by toast; "1"
                                // means on, anything else off.
                                if (info.data.danmuStatus.equals("1")) {
                                    ToastUtils.toastMessage("全民禁言中");
                                } else {
                                    ToastUtils.toastMessage("全民禁言解除");
                                }
                            }
                        });
                    } else if (info.type.equals("4")) {// 不处理
                    } else if ("9".equals(info.type)) {// 撤回弹幕
                        // Type "9" removes a recalled message: the adapter maps message ids to
                        // list positions, and an id it does not know is ignored.
                        if (info.data.msg_id != null) {
                            Integer integer = chatAdapter.getMsgMapOfId().get(info.data.msg_id);
                            if (integer == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chatAdapter.getData().remove((int) integer);
                                    chatAdapter.notifyItemRemoved(integer);
                                }
                            });
                        }
                    } else if ("8".equals(info.type)) {// 广告
                        // Type "8" copies the ad fields; changeType 0 or 1 keeps the pushed
                        // position, any other value sets position -1, which matches neither the
                        // bottom nor the right branch in showLiveAd.
                        LiveAdBean liveAdBean = new LiveAdBean();
                        liveAdBean.position = info.data.position;
                        liveAdBean.imgUrl = info.data.imgUrl;
                        liveAdBean.adName = info.data.adName;
                        liveAdBean.fee = info.data.fee;
                        liveAdBean.type = info.data.type;
                        liveAdBean.condition = info.data.condition;
                        liveAdBean.sxUbId = info.data.sxUbId;
                        liveAdBean.adId = info.data.adId;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (info.data.changeType == 0 || info.data.changeType == 1) {
                                    liveAdBean.position = info.data.position;
                                    showLiveAd(liveAdBean);
                                } else {
                                    liveAdBean.position = -1;
                                    showLiveAd(liveAdBean);
                                }
                            }
                        });
                    } else if ("10".equals(info.type)) {// 是否播放直播试看.
                        // Type "10" ends a manual trial: with status 1, a room that is not open
                        // and not bought stops and shows the end overlay for the current
                        // orientation; every other case starts the player and hides the small end
                        // overlay.
                        if (isManual && info.data.status == 1) {
                            if (!"0".equals(mIsFree) && "0".equals(mIsBuy)) {
                                if (bpZhibo != null) {
                                    bpZhibo.onStop();
                                }
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    llLiveEndSmall.setVisibility(View.VISIBLE);
                                } else {
                                    showBigEndView(true);
                                }
                                tvTipTypeLiveStopText.setText("请购买后继续观看");
                            } else {
                                if (bpZhibo != null) {
                                    bpZhibo.start();
                                }
                                llLiveEndSmall.setVisibility(View.GONE);
                            }
                        } else {
                            if (bpZhibo != null) {
                                bpZhibo.start();
                            }
                            llLiveEndSmall.setVisibility(View.GONE);
                        }
                    } else if ("11".equals(info.type)) {// 中奖记录
                        // Type "11" is a lottery result: userIds is a comma list compared exactly
                        // with the current user id, e.g. "12,34" with user "34" shows the winning
                        // dialog and any other id shows the consolation text.
                        String message = info.data.message;
                        String userIds = info.data.userIds;
                        LogUtils.e("TAG",TAG + "---中奖---" + message);
                        LogUtils.e("TAG",TAG + "---中奖---" + userIds);
                        if (Arrays.asList(userIds.split(",")).contains(mUserId)) {//中奖
                            showWinLotteryDialog(message, true);
                            LogUtils.e("TAG",TAG + "---中奖userId1---" + mUserId);
                        } else {//未中奖
                            String noWinMsg = ("好可惜, 差点就中了");
                            showWinLotteryDialog(noWinMsg, false);
                            LogUtils.e("TAG",TAG + "---中奖userId2---" + mUserId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds and shows a new lottery dialog with the given message and a win or no-win style.
     */
    public void showWinLotteryDialog(String message, boolean isWinning) {
        mWinLotteryDialog = new WinLotteryDialog(this);
        mWinLotteryDialog = new WinLotteryDialog.Builder(this)
                .create(message, isWinning);
        mWinLotteryDialog.show();
    }

    /**
     * Loads the room's ad; a success code passes the reply to showLiveAd, and any other code
     * toasts the server message.
     */
    private void liveAd() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<LiveAdBean>() {
            @Override
            public void onResponse(LiveAdBean response, int id) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    int position = response.position;
                    showLiveAd(response);
                } else {
                    ToastUtils.toastMessage(response.businessMessage);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.appLiveAd), true, map, LiveAdBean.class);
    }

    /**
     * Adds one message to the shared chat list; text messages whose ub_id equals the stored user
     * id are dropped, so the user's own text, already echoed locally by sendDanMu, is not added
     * twice when it comes back.
     */
    private void sendZhiboChat(LiveMqttBean liveMqttBean) {
        if (SpTools.getString(this, "USERID", "").equals(liveMqttBean.data.ub_id) && "1".equals(liveMqttBean.data.info_type)) {
            return;
        }
        // The first message creates the adapter over mqttBeanList and attaches it to both the
        // portrait list and the landscape overlay, so both show the same data.
        if (chatAdapter == null) {
            mqttBeanList.add(liveMqttBean);
            chatAdapter = new UserChatAdapter(this, mqttBeanList);
            rvZhiboChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//垂直
            rvZhiboChat.setAdapter(chatAdapter);

            if (rvHeng != null) {
                rvHeng.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//垂直
                rvHeng.setAdapter(chatAdapter);
            }

            rvZhiboChat.setNestedScrollingEnabled(false);
            chatAdapter.setOnItemClickListener(new UserChatAdapter.setOnItemClick() {
                @Override
                public void onItemClick(View view, int position) {

                    // Moderators (any non-empty role other than "0") can tap another user's
                    // message to open a ban dialog; their own messages open nothing.
                    if (role != null && !role.isEmpty() && !role.equals("0")) {
                        if (!mqttBeanList.get(position).data.ub_id.equals(SpTools.getString(LandscapeLiveActivity.this, "USERID", ""))) {
                            dialog = new LiveDialog(LandscapeLiveActivity.this);
                            dialog = new LiveDialog.Builder(LandscapeLiveActivity.this).
                                    setMessageLeft(false)
                                    .setConfirmName("确定")
                                    .setCancelName("取消")
                                    .setTitle("是否禁言")
                                    .setTitleVisiable(true)
                                    .setMessage("是否将" + chatAdapter.getData().get(position).data.sender + "禁言")
                                    .setNegativeButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            banuserDanMu(mqttBeanList.get(position).data.ub_id);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // The ban dialog is 70% of the screen wide and 23% high.
                            dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(LandscapeLiveActivity.this) * 0.7), (int) (WindowScreenUtils.getScreenHeight(LandscapeLiveActivity.this) * 0.23));
                            dialog.show();
                        }
                    }
                }
            });
        } else {
            chatAdapter.addData(liveMqttBean);
        }
        // The whole list is refreshed, then both lists scroll to the last item and the page
        // scrolls to its bottom.
        chatAdapter.notifyDataSetChanged();
        rvZhiboChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);

        if (rvHeng != null) {
            rvHeng.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
        svZhiboUser.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Bans one user from chat in this room; the argument is that user's id, and any server message
     * is shown as a toast.
     */
    private void banuserDanMu(String toString) {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        map.put("banUbId", toString);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
                if (!TextUtils.isEmpty(response.businessMessage)) {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.banUserDanmuNew), true, map, BaseInfoOfResult.class);
    }


    /**
     * Selects one tab: all four labels go grey, their indicators and content panels hide, then the
     * given label gets the accent colour and its indicator and panel show. The web description is
     * always hidden; callers that need it show it again.
     */
    private void reSetSelect(TextView tv, ImageView iv, LinearLayout ll) {
        tvBrief.setTextColor(getResources().getColor(R.color.color63));
        ivBrief.setVisibility(View.GONE);
        tvChat.setTextColor(getResources().getColor(R.color.color63));
        ivChat.setVisibility(View.GONE);
        tvRank.setTextColor(getResources().getColor(R.color.color63));
        ivRank.setVisibility(View.GONE);
        tvRewatch.setTextColor(getResources().getColor(R.color.color63));
        ivRewatch.setVisibility(View.GONE);

        llAdvisorContent.setVisibility(View.GONE);
        llChatContent.setVisibility(View.GONE);
        llRankContent.setVisibility(View.GONE);
        llRewathContent.setVisibility(View.GONE);

        tv.setTextColor(ColorUtils.getColorAccent(this));
        iv.setVisibility(View.VISIBLE);
        ll.setVisibility(View.VISIBLE);
        webscrollview.setVisibility(View.GONE);

    }

    /**
     * Reloads the room details and then rebuilds the screen through init; the countdown is
     * cancelled first so init can start a fresh one.
     */
    private void liveDetail() {
        if(this.countDownTimer!=null){
            this.countDownTimer.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG, "  ZhiboDetailBeanNew onError: " + e.getMessage());
            }

            @Override
            public void onResponse(ZhiboDetailBeanNew response, int id) {
                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        // On "10" every room field is copied before init runs, because init and
                        // the methods it calls read these fields and not only the reply.
                        bean = response;
                        lvp_pull_url = response.lvpPullUrl;

                        lvr_ub_id = response.lvrUbId;
                        lvrv_fee = response.lvrvFee;
                        yuan = response.yuan;
                        niubi = response.niubi;
                        // The host avatar is cropped to a circle, with a placeholder while
                        // loading.
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.home_adviosr_img);
                        Glide.with(LandscapeLiveActivity.this).load(response.udPhotoFileid).apply(options).into(ivAdvisor);
                        tvAdvisor.setText(response.udNickname);
                        tvSeeCount.setText(response.hotNum);
                        tvAdvisorJieshao.setText(response.udMemo);
                        tvPrice.setText(niubi);
                        tvRoomTittle.setText(response.lvrName);
                        lvrType = response.lvrType;
                        if (response.lvrType.equals("1")) {
                            webscrollview.setVisibility(View.VISIBLE);
                            llAdvisorContent.setVisibility(View.GONE);
                            WebSettingUtil.webSetting(web);
                            web.setWebViewClient(new WebViewClient());
                            web.loadUrl(response.lvrInfo);
                        } else {
                            webscrollview.setVisibility(View.GONE);
                            llAdvisorContent.setVisibility(View.VISIBLE);
                        }
                        role = response.role;
                        // Ban rights are granted to roles "1" and "2"; role must be non-null here.
                        if (role.equals("1") || role.equals("2")) {
                            bpZhibo.setBan(HAVE_BAN_RIGHT);
                        } else {
                            bpZhibo.setBan(NOT_HAVE_BAN_RIGHT);
                        }
                        lvr_status = response.lvrStatus;
                        lvr_img_large_url = response.lvrImgLargeUrl;
                        mLiveStatus = response.lvrStatus;
                        seeDuration = response.seeDuration;
                        auditionFlag = response.auditionFlag;
                        auditionEndFlag = response.auditionEndFlag;

                        mIsBuy = response.isBuy;
                        mIsFree = response.lvrIsFree;
                        mPayGoodsType = response.payGoodsType;
                        // 判断直播状态,是否免费等的各种状态
                        init(response.lvrStatus, response);
                        // Ended rooms auto-load the replay list unless the intent said "0".
                        if ("0".equals(response.lvrStatus)) {
                            if (!"0".equals(repeatCount)) {
                                startPlayHistoryVideo();
                            }
                        }
                        // The heartbeat timer starts with no delay and repeats every 60000 ms;
                        // because the task is created only while null, later detail reloads do not
                        // schedule it again.
                        if (response.openHeartbeat) {
                            if (mTimer == null) {
                                mTimer = new Timer();
                            }
                            if (mTask == null) {
                                mTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        startDrawLotteryMonitor();
                                    }
                                };
                                if (mTimer != null && mTask != null) {
                                    mTimer.schedule(mTask, 0, 60000);
                                }
                            }
                        }
                    } else if (response.businessCode.equals("30")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("20")) {

                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

        }).postSign(getResources().getString(R.string.liveDetailNew), true, map, ZhiboDetailBeanNew.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("TAG",TAG + "---onResume2---");
        // Saved before anything else so the next onResume can skip the detail reload for request
        // 111.
        mRequestCode = requestCode;
        LogUtils.e("TAG",TAG + "---requestCode=" + requestCode + "---resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A successful payment (result code -1, RESULT_OK) reloads the details so init sees the
        // new purchase state.
        if (requestCode == PayActivity.GoodsType.LiveRoom.getValue() && resultCode == -1) {
            liveDetail();
        } else if (requestCode == 111) {
            reSetSelect(tvRewatch, ivRewatch, llRewathContent);
            llAdvisorContent.setVisibility(View.GONE);
            webscrollview.setVisibility(View.GONE);
            if (historyAdapter == null) {
                getHistory();
            } else {
                getHistory();
            }
        }
    }

    /**
     * 开始播放历史视频.
     */
    private void startPlayHistoryVideo() {
        // Hides the back-to-live tip and fetches page 1; the replay itself starts only when the
        // user taps the play button or a list item.
        rlGotoLive.setVisibility(View.GONE);
        historyPage = 1;
        getHistory();
    }

    /**
     * Fetches one page of replays of type "2" for this room. Page 1 builds the adapter the first
     * time (or replaces its data later) and records the first replay URL for the play button when
     * the room has ended; later pages are appended. Both callbacks stop the pull spinner first.
     */
    private void getHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        map.put("page", "" + historyPage);
        map.put("lvrrType", "2");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {
            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                rvRewath.setPullLoadMoreCompleted();
            }

            @Override
            public void onResponse(ZhiboHistoryBeanNew response, int id) {
                rvRewath.setPullLoadMoreCompleted();
                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        if (historyPage == 1) {


                            if (historyAdapter == null) {
                                if (response.info != null && response.info.size() > 0) {
                                    // The first replay is pre-marked as selected before the
                                    // adapter is built.
                                    response.info.get(0).isSelected = true;
                                }
                                historyAdapter = new ZhiboHistoryAdapter(LandscapeLiveActivity.this, response.info);
                                historyAdapter.setChangeColor(true);
                                rvRewath.setLinearLayout();
                                rvRewath.setAdapter(historyAdapter);
                                if (response.info != null && response.info.size() > 0 && "0".equals(lvr_status)) {// 回顾视频
                                    if (!"0".equals(mIsFree)) {// 不开放
                                        if ("1".equals(mIsBuy)) {
                                            ivVideoPlay.setVisibility(View.VISIBLE);
                                        } else {// 未购买
                                            ivVideoPlay.setVisibility(View.VISIBLE);
                                        }
                                    } else {// 开放
                                        ivVideoPlay.setVisibility(View.VISIBLE);
                                    }
                                    mUrlHisFirst = response.info.get(0).lvrrVideo;
                                    // A locked first replay closes isCanPL until any item is
                                    // tapped.
                                    if (response.info.get(0).lockStatus == 1) {
                                        isCanPL = false;
                                    }
                                }
                                historyAdapter.setOnItemClick(new ZhiboHistoryAdapter.OnItemClick() {
                                    @Override
                                    public void onclick(String url, int lockStatus) {
                                        isCanPL = true;
                                        ivVideoPlay.setVisibility(View.GONE);
                                        // lockStatus 0 plays the tapped replay; any other value
                                        // pauses and shows the locked overlay with a toast.
                                        if ("0".equals(lockStatus + "")) {
                                            startPlay(url, false);
                                            bpZhibo.start();
                                            llLivePlayBack.setVisibility(View.GONE);
                                            llLiveEndSmall.setVisibility(View.GONE);
                                        } else {
                                            bpZhibo.pause();
                                            llLivePlayBack.setVisibility(View.VISIBLE);
                                            ToastUtils.toastMessage("往期回放暂未开放");
                                        }
                                        // While the room is not ended, the back-to-live tip is
                                        // placed for the current screen mode.
                                        if (!"0".equals(lvr_status)) {// 直播未结束
                                            if (bpZhibo.getScreenMode() == AliyunScreenMode.Full) {
                                                showGotoLiveTipsOnFull();
                                            } else {
                                                showGotoLiveTipsOnNotFull();
                                            }
                                        }
                                    }
                                });
                                rvRewath.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                                    @Override
                                    public void onRefresh() {
                                        historyPage = 1;
                                        getHistory();
                                    }

                                    @Override
                                    public void onLoadMore() {
                                        // Load-more moves to the next page; the page-1 branch
                                        // never runs for it, so it only appends.
                                        historyPage++;
                                        getHistory();
                                    }
                                });
                                // An empty first page swaps the list for the empty-state text and
                                // picture.
                                if (historyAdapter.getItemCount() == 0) {
                                    rvRewath.setVisibility(View.GONE);
                                    tvHistoryText.setVisibility(View.VISIBLE);
                                    iv_kong.setVisibility(View.VISIBLE);
                                } else {
                                    rvRewath.setVisibility(View.VISIBLE);
                                    tvHistoryText.setVisibility(View.GONE);
                                    iv_kong.setVisibility(View.GONE);
                                }
                            } else {
                                historyAdapter.setData(response.info);
                            }

                            // Runs on every page-1 result, so a refresh also restores the play
                            // button and the first URL.
                            if (response != null && response.info != null && response.info.size() > 0
                                    && "0".equals(lvr_status)) {// 回顾视频
                                ivVideoPlay.setVisibility(View.VISIBLE);
                                mUrlHisFirst = response.info.get(0).lvrrVideo;
                            }

                        } else {
                            historyAdapter.addDatas(response.info);
                        }

                    } else if (response.businessCode.equals("30")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else if (response.businessCode.equals("20")) {
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

        }).postSign(getResources().getString(R.string.zhiboHistoryNew), true, map, ZhiboHistoryBeanNew.class);

    }


    /**
     * Places the back-to-live tip inside the full-screen player; it shows only when the room is
     * not ended and a replay is playing. Its width is half the screen's long side, e.g. a
     * 1080x2340 portrait screen gives 2340 / 2 = 1170, top-centered 15 dp below the edge.
     */
    private void showGotoLiveTipsOnFull() {
        if ("0".equals(lvr_status)) {
            return;
        }
        if (!isPlayingHistoryVideo) {
            return;
        }
        // The tip is detached from its current parent first, because a view can have only one
        // parent.
        ViewGroup vp = (ViewGroup) rlGotoLive.getParent();
        if (vp != null) {
            vp.removeView(rlGotoLive);
        }
        int width = 0;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            width = WindowScreenUtils.getScreenWidth(LandscapeLiveActivity.this);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            width = WindowScreenUtils.getScreenHeight(LandscapeLiveActivity.this);
        }

        RelativeLayout.LayoutParams normal = new RelativeLayout.LayoutParams(width / 2, rlGotoLive.getLayoutParams().height);
        normal.width = width / 2;
        normal.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        normal.addRule(RelativeLayout.CENTER_HORIZONTAL);
        normal.topMargin = UnitTurnUtil.dip2px(LandscapeLiveActivity.this, 15);
        System.out.println("------------全屏提示---" + normal.width + "-" + normal.height);
        rlGotoLive.setLayoutParams(normal);
        rlGotoLive.setVisibility(View.VISIBLE);
        bpZhibo.addView(rlGotoLive);
    }

    /**
     * Places the back-to-live tip at the bottom of the root frame for the small player, under the
     * same conditions as the full-screen version; margins are 15 dp on the sides and top, and
     * heightOfInputLayout at the bottom so it sits above the input bar.
     */
    private void showGotoLiveTipsOnNotFull() {
        if ("0".equals(lvr_status)) {
            return;
        }
        if (!isPlayingHistoryVideo) {
            return;
        }
        System.out.println("------------竖屏提示" + heightOfInputLayout);
        ViewGroup vp = (ViewGroup) rlGotoLive.getParent();
        if (vp != null) {
            vp.removeView(rlGotoLive);
        }
        FrameLayout.LayoutParams normal = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, rlGotoLive.getLayoutParams().height);
        normal.width = FrameLayout.LayoutParams.MATCH_PARENT;
        normal.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int dip2px = UnitTurnUtil.dip2px(LandscapeLiveActivity.this, 15);
        normal.setMargins(dip2px, dip2px, dip2px, heightOfInputLayout);
        rlGotoLive.setLayoutParams(normal);
        if (rlGotoLive != null) {
            flRoot.addView(rlGotoLive);
            rlGotoLive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the player and switches it to live mode (showInfo true: room info, danmaku on, ban
     * rights) or replay mode (false), setting isPlayingHistoryVideo to match. The URL is applied
     * only when isAgree is non-empty and not "0"; otherwise the player keeps its previous source.
     */
    private void startPlay(String urls, boolean showInfo) {
        iv_img.setVisibility(View.GONE);
        ivHuifang.setVisibility(View.GONE);
        tvHuifang.setVisibility(View.GONE);
        tvNopay.setVisibility(View.GONE);
        ivVideoPlay.setVisibility(View.GONE);
        rl_video.setVisibility(View.VISIBLE);
        bpZhibo.setVisibility(View.VISIBLE);

        if (showInfo) {
            isPlayingHistoryVideo = false;
            bpZhibo.setIsLivingPlayer(true);
            if (bean != null) {
                bpZhibo.setShowInfoOfLivingRoom(bean);
            }
            bpZhibo.setOpenDanMu(0);
            if ("1".equals(role) || "2".equals(role)) {
                bpZhibo.setBan(HAVE_BAN_RIGHT);
            } else {
                bpZhibo.setBan(NOT_HAVE_BAN_RIGHT);
            }
        } else {
            isPlayingHistoryVideo = true;
            bpZhibo.setIsLivingPlayer(false);
            bpZhibo.setOpenDanMu(0);
        }

        bpZhibo.setTheme(BaseAliPlayerView.Theme.Red);
        bpZhibo.setShareBtnCanVisiable(true);

        LogUtils.e("---LogUtils---"+isAgree);
        if(!TextUtils.isEmpty(isAgree) && !"0".equals(isAgree)){
            UrlSource source = new UrlSource();
            source.setUri(urls);
            bpZhibo.setLocalSource(source);
        }
    }

    /**
     * Plays the current live URL in live mode and restores the live layout: replay highlights
     * reset, back-to-live tip hidden, chat tab selected and placeholders hidden.
     */
    private void showPlay() {
        LogUtils.e("TAG","-----------------------historyAdapter3---------------------------");
        startPlay(lvp_pull_url, true);
        if (historyAdapter != null) {
            historyAdapter.resetVideoTitleColor();
        }
        rl_video.setVisibility(View.VISIBLE);
        rlGotoLive.setVisibility(View.GONE);
        flRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        reSetSelect(tvChat, ivChat, llChatContent);
        iv_img.setVisibility(View.GONE);
        ivHuifang.setVisibility(View.GONE);
        tvHuifang.setVisibility(View.GONE);

    }

    /**
     * Replaces the player with a still picture: resources is the image for iv_img, vertical is the
     * landscape fallback or full-screen background. For ended rooms of type "1" the large cover
     * image is loaded with vertical as error fallback; otherwise show_video_bg chooses between
     * setting the background and loading resources.
     */
    private void showPic(int resources, int vertical) {
        iv_img.setVisibility(View.VISIBLE);
        bpZhibo.onStop();
        bpZhibo.setVisibility(View.GONE);
        reSetSelect(tvChat, ivChat, llChatContent);
        // For ended rooms the replay hint decides: "0" shows the no-room picture, anything else
        // shows the replay icon, with its label only while mLiveStatus is "1".
        if (repeatCount != null && "0".equals(lvr_status)) {// 回顾视频
            if (repeatCount.equals("0")) {
                ivHuifang.setVisibility(View.GONE);
                tvHuifang.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.zhibo_noroom);
                Glide.with(this).load(R.drawable.zhibo_noroom).apply(options).into(iv_img);

            } else {
                ivHuifang.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(mLiveStatus) && "1".equals(mLiveStatus)) {
                    tvHuifang.setVisibility(View.VISIBLE);
                }
            }
        }
        if (lvrType.equals("1") && "0".equals(lvr_status)) {// 已经结束
            RequestOptions options = new RequestOptions().error(vertical);
            Glide.with(this).load(lvr_img_large_url).apply(options).into(iv_img);
        } else {
            if (show_video_bg) {
                fullScreen.setBackground(getResources().getDrawable(vertical));
            } else {
                RequestOptions options = new RequestOptions()
                        .error(resources);
                Glide.with(this).load(resources).apply(options).into(iv_img);
            }
        }
    }

    /**
     * Codes passed to bpZhibo.setBan: HAVE_BAN_RIGHT and NOT_HAVE_BAN_RIGHT set moderator rights,
     * BAN_DANMU and NOT_BAN_DANMU are used after a room-wide ban toggle.
     */
    public static final int BAN_DANMU = 1;
    public static final int HAVE_BAN_RIGHT = 0;
    public static final int NOT_BAN_DANMU = 2;
    public static final int NOT_HAVE_BAN_RIGHT = 3;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Layout and system UI flags are applied again on every focus change, not only on
        // rotation.
        updatePlayerViewMode();
    }

    /**
     * Shows an ad only for types 1 and 5; any other type hides both ad views. Position 0 fills the
     * bottom banner, 1 the right image, and other positions leave both views as they are.
     */
    private void showLiveAd(LiveAdBean liveAdBean) {
        int type = liveAdBean.type;
        if (type == 1 || type == 5) {

        } else {
            rlAdBottom.setVisibility(View.GONE);
            ivAdRightPic.setVisibility(View.GONE);
            return;
        }
        int position = liveAdBean.position;
        if (position == 0) {// 底部广告
            rlAdBottom.setVisibility(View.VISIBLE);
            ivAdRightPic.setVisibility(View.GONE);
            DealLiveAdUtil.setLiveAdListener(this, rlAdBottom, liveAdBean, lvr_id);
            // The banner picture is loaded as a bitmap and set as the layout's background, so the
            // name and price texts stay on top of it.
            Glide.with(this).asBitmap().load(liveAdBean.imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    rlAdBottom.setBackground(drawable);
                }
            });
            tvAdBottomName.setText(liveAdBean.adName);
            tvAdBottomPrice.setText(liveAdBean.fee + "");
        } else if (position == 1) {// 右侧广告
            rlAdBottom.setVisibility(View.GONE);
            ivAdRightPic.setVisibility(View.VISIBLE);
            DealLiveAdUtil.setLiveAdListener(this, ivAdRightPic, liveAdBean, lvr_id);
            Glide.with(this).load(liveAdBean.imgUrl).into(ivAdRightPic);
        }
    }

    /**
     * Asks whether to leave the replay for the live stream that has just started; confirming
     * reloads the details, which plays the live stream.
     */
    private void showLiveDialog() {
        dialog = new LiveDialog(this);
        dialog = new LiveDialog.Builder(this).
                setConfirmName("立即前往")
                .setCancelName("取消")
                .setTitle("友情——提示")
                .setMessage("直播已开始，是否观看？")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveDetail();
                        dialog.dismiss();
                    }
                }).create();
        dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(this) * 0.65), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * True while the player holds a replay; set only by startPlay, and read by the tip placement
     * and MQTT status handling.
     */
    private boolean isPlayingHistoryVideo = false;

    /**
     * Forwards a danmaku message to the player only when its danmaku view exists.
     */
    private void sendTextMessage(boolean isImage, String imgLink, String color, String nickName, String info) {
        if (bpZhibo.getDanmakuView() != null) {
            bpZhibo.sendTextMessage(isImage, imgLink, color, bpZhibo.getDanmakuView(), nickName, info);
        }
    }

    /**
     * 抽奖活动心跳上报
     */
    private void startDrawLotteryMonitor() {
        // Heartbeat for the lottery, run every minute by mTimer; it sends user id, nickname, room
        // id and two fixed client codes, and ignores the reply.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("nickName", SpTools.getString(this, "NICKNAME", ""));
        params.put("liveId", lvr_id);
        params.put("clientType", "0");
        params.put("systemType", "1");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.drawLotteryMonitor), true, params, BaseInfoOfResult.class);

    }

    /**
     * 进行中的直播间实时观众数量
     */
    private void realTimeGetAudienceNum() {
        // Polled every second; while room details exist, the popularity number replaces
        // bean.hotNum and the player's room info is refreshed.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AudienceNumBean>() {
            @Override
            public void onResponse(AudienceNumBean response, int id) {
                // 直播间详情返回前不更新
                if (bean != null) {
                    bean.hotNum = response.popularNum + "";
                    bpZhibo.setShowInfoOfLivingRoom(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign(getResources().getString(R.string.videoLivingAudienceNum), true, params, AudienceNumBean.class);
    }

    /**
     * 小屏显示倒计时试看
     * @param isVisibility
     * @param seeDuration
     */
    private void showSmallCountView(boolean isVisibility,int seeDuration) {
        // Showing the small countdown hides the big one, so at most one countdown is visible;
        // hiding touches only the small one.
        if (isVisibility) {
            if (tvTrailCountTextSmall != null) {
                llTrailCountSmall.setVisibility(View.VISIBLE);
            }
            if (tvTrailCountTextSmall != null) {
                tvTrailCountTextSmall.setText("您还没有购买，可试看" + seeDuration + "s");
            }
            if (llTrailCountBig != null) {
                llTrailCountBig.setVisibility(View.GONE);
            }
        } else {
            if (llTrailCountSmall != null) {
                llTrailCountSmall.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 小屏显示结束试看提示
     * @param isVisibility
     */
    private void showSmallEndView(boolean isVisibility) {
        // Showing the small end overlay also pauses the player and hides the big end overlay;
        // hiding touches only the small one.
        if (isVisibility) {
            if (bpZhibo != null) {
                bpZhibo.pause();
            }
            if (llTrailEndSmall != null) {
                llTrailEndSmall.setVisibility(View.VISIBLE);
            }
            if (llTrailEndBig != null) {
                llTrailEndBig.setVisibility(View.GONE);
            }
        } else {
            if (llTrailEndSmall != null) {
                llTrailEndSmall.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 全屏显示倒计时试看
     * @param isVisibility
     * @param seeDuration
     */
    private void showBigCountView(boolean isVisibility,int seeDuration) {
        // Showing the big countdown hides the small one; hiding touches only the big one.
        if (isVisibility) {
            if (llTrailCountBig != null) {
                llTrailCountBig.setVisibility(View.VISIBLE);
            }
            if (tvTrailCountTextBig != null) {
                tvTrailCountTextBig.setText("您还没有购买，可试看" + seeDuration + "s");
            }
            if (llTrailCountSmall != null) {
                llTrailCountSmall.setVisibility(View.GONE);
            }
        } else {
            if (llTrailCountBig != null) {
                llTrailCountBig.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 全屏显示结束试看提示
     * @param isVisibility
     */
    private void showBigEndView(boolean isVisibility) {
        // Showing the big end overlay also pauses the player and hides the small end overlay.
        if (isVisibility) {
            if (bpZhibo != null) {
                bpZhibo.pause();
            }
            if (llTrailEndBig != null) {
                llTrailEndBig.setVisibility(View.VISIBLE);
            }
            if (llTrailEndSmall != null) {
                llTrailEndSmall.setVisibility(View.GONE);
            }
        } else {
            if (llTrailEndBig != null) {
                llTrailEndBig.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts payment for this room: without a stored login it opens login instead. When the risk
     * check allows it, the payment screen is started for result with the room's goods code, which
     * onActivityResult uses to reload the details; a refusal does nothing.
     */
    private void toPayActivity() {
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(0, 0);
            return;
        }
        RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.LiveRoom.getValue(),
                lvr_id, new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {
                MySerializableMap map = new MySerializableMap();
                Map<String, Object> pay_map = new HashMap<>();
                // Payment parameters: room id as goodsId, the room goods type, the host id and two
                // fixed "0" codes.
                pay_map.put("goodsId", lvr_id);
                pay_map.put("goodsType", PayActivity.GoodsType.LiveRoom);
                pay_map.put("sxUbId", lvr_ub_id);
                pay_map.put("pmoType", "0");
                pay_map.put("rechargeFrom", "0");
                map.setMap(pay_map);
                Intent intentPay = new Intent(LandscapeLiveActivity.this, PayActivity.class);
                intentPay.putExtra("pay_map", map);
                startActivityForResult(intentPay, PayActivity.GoodsType.LiveRoom.getValue());
            }

            @Override
            public void onCannotToPay(String strMsg) {
            }
        });
    }

    /**
     * Cooldown for the gift send button: while it ticks, the button is not clickable, isRun is
     * true and the label shows the whole seconds left, e.g. 2400 ms left shows 2. It uses tvSend
     * from the latest popup, which exists because it is started only from sendPresent.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setClickable(false);
            isRun = true;
            tvSend.setText("赠送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables sending once the cooldown ends.
            tvSend.setText("赠送");
            tvSend.setClickable(true);
            isRun = false;
        }
    }


}
