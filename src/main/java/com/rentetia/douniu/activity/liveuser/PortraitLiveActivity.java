/*
 * Runs the portrait live-room screen. Each onResume fetches room details, the room ad and the
 * replay list, subscribes to the room's MQTT topic and starts the Aliyun player. A one-second
 * Timer polls the audience count from onCreate onward. liveDetail reads the live status, the
 * free/paid flag, the role, the purchase state and the audition fields, then plays the stream,
 * shows a still image, or shows a trial countdown or purchase overlay. MQTT messages later switch
 * the same views, add chat lines through sendZhiboChat, and turn gifts into scrolling danmaku
 * drawn by BackgroundCacheStuffer and VerticalCenterSpan. onPause unsubscribes the topic, and
 * onDestroy reports the remaining trial seconds and releases timers, player and danmaku.
 */
package com.rentetia.douniu.activity.liveuser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.base.BaseApplication;
import com.rentetia.bean.AudienceNumBean;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.ComplaintActivity;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.adapter.recycleView.GetgiftAdapter;
import com.rentetia.douniu.adapter.recycleView.Lesson.UserChatAdapter;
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
import com.rentetia.douniu.utils.AcFunDanmakuParser;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DealLiveAdUtil;
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.douniu.view.dialog.LiveNopayDialog;
import com.rentetia.douniu.view.dialog.WinLotteryDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.GenerateSign;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.net.observer.DefaultObserver;
import com.rentetia.net.schedulers.SchedulerProvider;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.util.IOUtils;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Call;

@SuppressLint("NonConstantResourceId")
public class PortraitLiveActivity extends BaseActivity {

    private boolean isFinish = false;
    private InputMethodManager imm;
    private RecyclerView rvGift;
    /**
     * Gift popup window. showpopUp builds it once and reuses it; showDialog dismisses it when the
     * user goes to recharge.
     */
    private PopupWindow pw;

    /**
     * Held per activity instance; initView creates it on every create.
     */
    private TimeCount timeCount;
    /**
     * Remaining trial seconds. liveDetail sets it from the detail response, each trial countdown
     * tick overwrites it, and onDestroy reports it to the server as the duration.
     */
    private int seeDuration;
    /**
     * Trial countdown length in milliseconds, seeDuration × 1000; for example 90 seconds gives
     * 90000 ms for the CountDownTimer.
     */
    private int seeDurationMill;
    /**
     * Contribution-rank popup. showPopRank builds it once, full screen width and 60% of screen
     * height, and shows it again on later clicks.
     */
    private PopupWindow pw2;
    private View popup;
    private TextView tvSend;
    private TextView myNiubi;
    private View popupRank;
    private GetgiftAdapter adapter;
    private ZhiboRankAdapter zhiboRankAdapter;
    private LinearLayout llRankNosendgift;
    /**
     * Trial countdown. liveDetail creates it only in automatic audition mode when seeDuration is
     * above zero; onDestroy cancels it if it exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * Copied from the detail response. In manual audition mode, with is_buy "0", a true value
     * stops the player and shows the purchase overlay.
     */
    private boolean auditionEndFlag;
    private UserChatAdapter chatAdapter;
    private static final String TAG = "PortraitLiveActivity";

    private LiveDialog dialog;

    private DanmakuContext mDanMuContext;
    private String mId = "168";
    private String ud_nickname;
    private Toast toast;
    /**
     * Parameters of the last gift send (lgId, lvrId). Each press of the send button rebuilds the
     * map before sendPresent.
     */
    private Map<String, String> map;
    /**
     * Viewer role from the detail response. "1" or "2" reveals the mute buttons and plays paid
     * rooms without a trial. Any value other than "0" lets a chat-item click offer to ban that
     * sender. It stays null until the detail response arrives, which is why the chat click checks
     * it for null.
     */
    private String role;
    private String lvr_id;
    /**
     * Replay list from getHistory; the history buttons open its first entry. It stays null until a
     * response with business code "10" arrives.
     */
    private ArrayList<ZhiboHistoryBeanNew.HistoryInfo> historyInfo;
    /**
     * Whether danmaku and the chat list are visible; the iv_danmu button flips it and both views
     * together.
     */
    private boolean isshowDanMu = true;
    private PullLoadMoreRecyclerView rvRank;
    private String lvr_info;
    private String lvr_name;
    private String lvr_ub_id;
    private String niubi;
    private String yuan;
    private String lvr_is_free;


    private String is_buy;

    @BindView(R.id.bp_zhibo)
    BaseAliPlayerView bpZhibo;
    @BindView(R.id.iv_nostart)
    ImageView ivNostart;
    @BindView(R.id.tv_see_count)
    TextView tvSeeCount;
    @BindView(R.id.iv_zhibo_advisor)
    ImageView ivZhiboAdvisor;
    @BindView(R.id.iv_sendgift)
    DragFloatActionButton ivSendGift;
    @BindView(R.id.tv_advisor)
    TextView tvAdvisor;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rv_zhibo_chat)
    RecyclerView rvZhiboChat;
    @BindView(R.id.tv_zhibo_history)
    TextView tvHistory;
    @BindView(R.id.rl_advisor_top)
    RelativeLayout rlAdvisorTop;
    @BindView(R.id.dm_danmu)
    DanmakuView danmakuView;
    @BindView(R.id.tv_type_live_stop)
    TextView tvTipTypeLiveStopText;
    @BindView(R.id.iv_zhibo_history)
    ImageView ivHistory;
    @BindView(R.id.et_chatcontent)
    EditText etChatContent;
    @BindView(R.id.iv_danmu)
    ImageView ivDanMu;
    @BindView(R.id.rl_detail_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_ban_danmu)
    ImageView ivBanDanMu;
    @BindView(R.id.iv_ban_room)
    ImageView ivBanRoom;
    @BindView(R.id.tv_trial_count_text)
    TextView tvTrailCountText;
    @BindView(R.id.btn_trial_count_buy)
    TextView btnTrailCountBuy;
    @BindView(R.id.btn_trail_end_buy)
    TextView btnTrailEndBuy;
    @BindView(R.id.btn_live_end_buy)
    TextView btnLiveEndBuy;
    @BindView(R.id.ll_trial_count)
    LinearLayout llTrailCount;//剩余试看时间
    @BindView(R.id.ll_trail_end)
    RelativeLayout llTrailEnd;//试看结束
    @BindView(R.id.ll_live_end)
    RelativeLayout llLiveEnd;
    @BindView(R.id.iv_back_small)
    ImageView ivBackSmall;
    @BindView(R.id.rl_ad_bottom)
    RelativeLayout rlAdBottom;
    @BindView(R.id.iv_ad_pic_right)
    ImageView ivAdRightPic;
    @BindView(R.id.tv_ad_name_bottom)
    TextView tvAdBottomName;
    @BindView(R.id.tv_ad_bottom_price)
    TextView tvAdBottomPrice;
    @BindView(R.id.iv_ad_pic_bottom)
    ImageView ivAdBottomPic;
    @BindView(R.id.iv_history_bottom)
    ImageView ivHistoryBottom;
    @BindView(R.id.iv_complaint)
    ImageView ivComplaint;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_send_chat)
    ImageView ivSendChat;
    /**
     * lvrStatus from the last detail response, compared against TYPE_LIVE_ING and TYPE_LIVE_STOP
     * to choose between playing and a still image.
     */
    private String mLiveStatus;
    private String mNiubi;
    private String repeat_count;
    /**
     * MQTT message type compared against LiveMqttBean.type: "11" carries a lottery result, with a
     * message and a comma-separated userIds list.
     */
    private static final String MQTT_CANCEL_GEIVE = "11";
    private static final String MQTT_STATUS = "1";//直播状态变更 （开始直播，结束直播，暂时离开直播）
    private static final String MQTT_BAN_DANMU = "2";//全民禁言
    private static final String MQTT_DANMU = "3";//弹幕/im消息
    /**
     * Type "8" is handled as a live-room ad change, and the ad fields are copied into a
     * LiveAdBean.
     */
    private static final String MQTT_ENDGIFTE = "8";
    /**
     * Live status values compared against liveStatus in MQTT messages and lvrStatus in the detail
     * response.
     */
    private static final String TYPE_LIVE_ING = "1";
    private static final String TYPE_LIVE_STOP = "0";
    private static final String TYPE_LIVE_OFFLINE = "2";

    //重连计时器
    private CountDownTimer timer = new CountDownTimer(20000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // On each tick, every 2000 ms over the 20000 ms run (about ten times), the player
            // source is reset to lvp_pull_url on a new cached thread pool, off the main thread. A
            // null player or URL skips the tick, and a failure while setting the source is only
            // printed.
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (bpZhibo != null && lvp_pull_url != null) {
                        try {
                            UrlSource urlSource = new UrlSource();
                            urlSource.setUri(lvp_pull_url);
                            bpZhibo.setLocalSource(urlSource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("重连中...");
                    }
                }
            });
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Topic string "live/<lvr_id>/comm". initListener builds and subscribes it on every resume,
     * and onPause unsubscribes the same string.
     */
    private String livingAdress;//订阅地址
    /**
     * Kept so onDestroy can pass this exact listener instance to MQTTConfig.clearInteractListener.
     */
    private MQTTConfig.InteractListener interactListener;//本页注册的mqtt监听
    @BindView(R.id.id_user_enter)
    TextView tvUserEnter;

    /**
     * Backing list of the chat adapter. When the adapter is first created, a system notice is
     * inserted as entry 0, ahead of the first real message.
     */
    private List<LiveMqttBean> mqttBeanList = new ArrayList<>();
    /**
     * Whole-room mute state. jinyan reads it to pick the open or close endpoint and flips it only
     * after a "10" response.
     */
    private boolean isJinYan = false;
    /**
     * Gates display of incoming public chat (info_type "1") and the local echo in sendDanMu. It
     * starts true, and every branch of liveDetail that touches it sets it true.
     */
    private boolean canPL = true;
    /**
     * price, id, danmuContent and drawableUrl hold the gift last tapped in the gift grid; id stays
     * null until a gift is tapped, and the send button checks that.
     */
    private String price;
    private String id;
    private String drawableUrl;
    private String danmuContent;
    /**
     * True while TimeCount is ticking after a gift send; the send button skips sendPresent while
     * it is set.
     */
    private boolean isRun = false;
    /**
     * True when the detail response's auditionChangeMode is "MANUAL". It selects the manual
     * purchase branch in liveDetail and how MQTT type "10" is handled.
     */
    private boolean isManual = false;
    /**
     * nickName and danmuInfo are the sender name and text for the next gift danmaku; they are set
     * just before sendTextMessage reads them.
     */
    private String nickName;
    private String danmuInfo;
    /**
     * Stream URL given to the player. It comes from the detail response and is replaced by
     * pull_url when an MQTT message reports the room live again.
     */
    private String lvp_pull_url;
    /**
     * Heartbeat timer and task. liveDetail creates each only once when openHeartbeat is set, so
     * repeated detail responses never schedule the same TimerTask twice.
     */
    private Timer mTimer = null;
    private TimerTask mTask = null;

    WinLotteryDialog mWinLotteryDialog;
    private LiveNopayDialog noPaydialog;
    /**
     * Current user ID, refreshed in onResume. startDrawLotteryMonitor sends it, and the lottery
     * branch looks for it in the winners list.
     */
    private String mUserId;

    /**
     * Audience-count timer and task created in onCreate; onDestroy cancels the timer.
     */
    private Timer mTimerAudienceNum = null;
    private TimerTask mTaskAudienceNum = null;
    /**
     * A single instance is created with the activity and passed to the danmaku context in
     * initDanMu, so every danmaku background goes through it.
     */
    private BackgroundCacheStuffer mBackgroundCacheStuffer = new BackgroundCacheStuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags are set before setContentView, so the window starts
        // without a status bar and the screen stays on during playback.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_user_vertical);
        // Binding has to happen before initDanMu and the listeners below, because they read the
        // bound views; before binding those fields are null.
        ButterKnife.bind(this);

        // Logs the method name at stack index 2, which is the method making this call.
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        //初始化弹幕
        initDanMu();
        //初始化
        initView();

        //不显示控制栏
        if (null != bpZhibo) {
            bpZhibo.setControlBarCanShow(false);
        }

        /**
         * 点击举报按钮
         */
        ivComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PortraitLiveActivity.this, ComplaintActivity.class);
                startActivity(intent);
            }
        });
        //实时获取观众人数
        if (this.mTimerAudienceNum == null) {
            this.mTimerAudienceNum = new Timer();
        }
        if (this.mTaskAudienceNum == null) {
            this.mTaskAudienceNum = new TimerTask() {
                public void run() {
                    realTimeGetAudienceNum();
                }
            };
        }

        if (this.mTimerAudienceNum != null && this.mTaskAudienceNum != null)
            this.mTimerAudienceNum.schedule(this.mTaskAudienceNum, 0, 1000);
    }

    /**
     * Replaces the player with a still image: stops and hides the player and shows res in
     * ivNostart. When repeat_count is "0", the not-started image is requested first and res is
     * then loaded into the same ImageView. Otherwise, the replay list is fetched if it is still
     * missing and the history button and label are shown. A null repeat_count throws inside the
     * try, so the image and player changes are skipped and the exception is printed.
     */
    private void showPic(int res) {
        try {
            if (repeat_count.equals("0")) {
                Glide.with(this)
                        .load(R.drawable.zhibo_nostart)
                        .into(ivNostart);

            } else {
                if (historyInfo == null) {
                    getHistory();
                }
                ivHistory.setVisibility(View.VISIBLE);
                tvHistory.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(res).into(ivNostart);
            ivNostart.setVisibility(View.VISIBLE);
            bpZhibo.onStop();
            bpZhibo.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of showPic: hides the still image and history controls, shows the player, and points
     * it at lvp_pull_url. Callers must set lvp_pull_url first, either from the detail response or
     * from an MQTT pull_url. The button listener only logs the status it receives.
     */
    private void showPlay() {
        ivHistory.setVisibility(View.GONE);
        tvHistory.setVisibility(View.GONE);
        ivNostart.setVisibility(View.GONE);
        bpZhibo.setVisibility(View.VISIBLE);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(lvp_pull_url);
        bpZhibo.setLocalSource(urlSource);
        bpZhibo.setOnPlayerBtnClickListener(new BaseAliPlayerView.OnPlayerBtnClickListener() {
            @Override
            public void onClick(int status) {
                LogUtils.e("TAG", "PortraitLiveActivity---setOnPlayerBtnClickListener---"+status);
            }
        });
    }

    /**
     * Builds the danmaku context. Scrolling danmaku are limited to 2 lines, and overlap prevention
     * covers scrolling and top-fixed types. Duplicate merging is off, and speed and text scale
     * stay at 1.0. BackgroundCacheStuffer, set last, draws the gift backgrounds. The prepared
     * callback starts the view, so nothing is drawn until prepare completes. Danmaku are added
     * later at runtime by sendTextMessage.
     */
    private void initDanMu() {
        mDanMuContext = DanmakuContext.create();
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanMuContext.setDanmakuStyle(0, 1)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.0f)
                .setScaleTextSize(1.0f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setCacheStuffer(mBackgroundCacheStuffer, null)  // 绘制背景使用BackgroundCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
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
        mParser = new AcFunDanmakuParser();
        danmakuView.prepare(mParser, mDanMuContext);
        danmakuView.enableDanmakuDrawingCache(true);

    }
    private AcFunDanmakuParser mParser;

    /**
     * 根据mqtt处理设置监听
     */
    private void initListener() {
        // Called from onResume on every resume. It attaches the chat editor action, subscribes to
        // the room topic and registers the message listener. Because onPause unsubscribes, each
        // resume subscribes again.
        etChatContent.setOnEditorActionListener(etListener);



        livingAdress = "live/" + lvr_id + "/comm";

        MQTTConfig.getInstance().mqttSubscribe(livingAdress);

        MQTTConfig.setInteractListener(interactListener = new MQTTConfig.InteractListener() {
            @Override
            public void interactionResult(String obj) {
                LogUtils.e("收到来自mqtt的消息0410 垂直。。。........");
                try {

                    // Each payload is parsed with Gson into LiveMqttBean. Any exception, such as
                    // malformed JSON or a missing type or data field, is caught at the bottom and
                    // printed, so that message is dropped and later ones are still handled.
                    LiveMqttBean info = new Gson().fromJson(obj, LiveMqttBean.class);
                    // The status branches post all view work through runOnUiThread. liveStatus "2"
                    // shows the no-network image, "0" shows the finished image, and "1" takes the
                    // new pull_url and calls showPlay. Any other status value changes nothing.
                    if (info.type.equals(MQTT_STATUS)) {

                        if (info.data.liveStatus.equals(TYPE_LIVE_OFFLINE)) {


                            // showPic makes the history controls visible when repeat_count is not
                            // "0", so they are hidden again right after it runs for a temporary
                            // leave.
                            PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPic( R.drawable.vertical_nonet );
                                    ivHistory.setVisibility(View.GONE);
                                    tvHistory.setVisibility(View.GONE);
                                    if (null != bpZhibo) {
                                        bpZhibo.onStop();
                                    }
                                    ToastUtils.toastMessage("主播暂时离开");

                                }
                            });
                        } else if (info.data.liveStatus.equals(TYPE_LIVE_STOP)) {

                            PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPic(R.drawable.vertical_finsh);
                                    ivHistory.setVisibility(View.GONE);
                                    tvHistory.setVisibility(View.GONE);
                                    if (null != bpZhibo) {
                                        bpZhibo.onStop();
                                    }
                                    ToastUtils.toastMessage("直播已结束");
                                }
                            });
                        } else if (info.data.liveStatus.equals(TYPE_LIVE_ING)) {
                            //发送播放地址给播放器
                            PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The URL must be assigned before showPlay, which reads
                                    // lvp_pull_url into the player source.
                                    lvp_pull_url = info.data.pull_url;
                                    ivHistory.setVisibility(View.VISIBLE);
                                    showPlay();

                                }
                            });
                        }
                    } else if (info.type.equals(MQTT_DANMU)) {
                        //im/弹幕消息
                        PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // info_type "1" is public chat, shown only while canPL is true.
                                // "2" and "3" show the entry banner. "4" is a gift, shown in the
                                // chat list and also as a danmaku. Any other value is ignored.
                                switch (info.data.info_type) {
                                    case "1":
                                        //公聊消息
                                        if (canPL) {
                                            sendZhiboChat(info);
                                        }

                                        break;
                                    case "2":
                                    case "3":
                                        //进入直播间消息
                                        tvUserEnter.setVisibility(View.VISIBLE);
                                        tvUserEnter.setText(info.data.sender + "来了");
                                        // TranslateAnimation(0, 100, 40, 40) slides the banner 100
                                        // px to the right at a constant y offset of 40 px.
                                        TranslateAnimation animation = new TranslateAnimation(0, 100, 40, 40);
                                        animation.start();
                                        tvUserEnter.setAnimation(animation);
                                        break;
                                    case "4":
                                        //礼物消息
                                        sendZhiboChat(info);
                                        // Set before sendTextMessage, which reads these
                                        // fields.
                                        nickName = info.data.sender;
                                        danmuInfo = info.data.info;
                                        // The colour is built as "#" + user_rgb, e.g. "fb6733"
                                        // becomes "#fb6733", because Color.parseColor in
                                        // sendTextMessage requires the leading "#".
                                        sendTextMessage(false, info.data.small_img, "#" + info.data.user_rgb);

                                        break;
                                }

                            }
                        });
                    } else if (info.type.equals(MQTT_BAN_DANMU)) {
                        //全民禁言
                        PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // danmuStatus "1" announces that the whole room is muted; any
                                // other value announces that the mute is lifted. Only a toast is
                                // shown; the ban button icon and isJinYan do not change.
                                if (info.data.danmuStatus.equals("1")) {
                                    ToastUtils.toastMessage("全民禁言中");
                                } else {
                                    ToastUtils.toastMessage("全民禁言解除");
                                }
                            }
                        });
                    } else if (MQTT_ENDGIFTE.equals(info.type)) {
                        //直播间广告
                        LiveAdBean liveAdBean = new LiveAdBean();
                        liveAdBean.position = info.data.position;
                        liveAdBean.imgUrl = info.data.imgUrl;
                        liveAdBean.adName = info.data.adName;
                        liveAdBean.fee = info.data.fee;
                        liveAdBean.type = info.data.type;
                        liveAdBean.condition = info.data.condition;
                        liveAdBean.sxUbId = info.data.sxUbId;
                        liveAdBean.adId= info.data.adId;

                        PortraitLiveActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // changeType 0 or 1 shows the ad at its given position. Any other
                                // value forces position to -1, which matches neither position
                                // branch in showLiveAd: a type 1 or 5 ad leaves the ad views as
                                // they were, and any other type hides both.
                                if(info.data.changeType == 0 || info.data.changeType == 1){
                                    showLiveAd(liveAdBean);
                                }else{
                                    liveAdBean.position = -1;
                                    showLiveAd(liveAdBean);
                                }
                            }
                        });

                    } else if ("10".equals(info.type)) {
                        // Type "10": in manual mode, status 1 stops the player and shows the
                        // live-end overlay with a prompt to buy. Any other combination starts the
                        // player and hides that overlay.
                        if (isManual && info.data.status == 1) {//手动切换版本
                            if (null != bpZhibo) {
                                bpZhibo.onStop();
                            }
                            llLiveEnd.setVisibility(View.VISIBLE);
                            tvTipTypeLiveStopText.setText("请购买后继续观看");
                        } else {
                            if (null != bpZhibo) {
                                bpZhibo.start();
                            }
                            llLiveEnd.setVisibility(View.GONE);
                        }
                    } else if (MQTT_CANCEL_GEIVE.equals(info.type)) {
                        String message = info.data.message;
                        String userIds = info.data.userIds;
                        //分割字符串
                        List<String> idList = Arrays.asList(userIds.split(","));
                        if (idList.contains(mUserId)) {
                            showWinLotteryDialog(message, true);
                            LogUtils.e("TAG", "PortraitLiveActivity---userId1---" + mUserId);
                        } else {
                            showWinLotteryDialog("好可惜, 差点就中了", false);
                            LogUtils.e("TAG", "PortraitLiveActivity---userId2---" + mUserId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //实时获取观众人数
    private void realTimeGetAudienceNum() {
        // Runs on the audience Timer thread once per second. It posts liveId and writes
        // popularNum's int value into tvSeeCount; errors are ignored, so the last shown count
        // stays.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", lvr_id);

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<AudienceNumBean>() {
            @Override
            public void onResponse(AudienceNumBean liveAdBean, int id) {
                tvSeeCount.setText(String.valueOf(liveAdBean.popularNum.intValue()));
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.videoLivingAudienceNum),
                true,
                map,
                AudienceNumBean.class);
    }
    /**
     * The dialog returned by Builder.create is the one stored and shown; isWin is passed through
     * to it with the text.
     */
    public void showWinLotteryDialog(String msg, boolean isWin) {
        mWinLotteryDialog = new WinLotteryDialog(this);
        mWinLotteryDialog = new WinLotteryDialog.Builder(this)
                .create(msg, isWin);
        mWinLotteryDialog.show();
    }

    /**
     * Adds a message to the chat list. Public messages (info_type "1") whose ub_id equals the
     * stored USERID are dropped, so the user's own chat coming back over MQTT is not shown twice.
     * sendDanMu's local copy does not set ub_id, so it passes this check. Every other message
     * either creates the adapter or is appended to it.
     */
    private void sendZhiboChat(LiveMqttBean info) {

        LogUtils.e("TAG", "PortraitLiveActivity----sendZhiboChat---");
        if ((SpTools.getString(this, "USERID", "")).equals(info.data.ub_id) && "1".equals(info.data.info_type)) {

            LogUtils.e("TAG", "PortraitLiveActivity----sendZhiboChat2---");
            return;
        } else {
            if (chatAdapter == null) {

                LogUtils.e("TAG", "PortraitLiveActivity----sendZhiboChat3---");

                //系统消息
                LiveMqttBean systemMessage = new LiveMqttBean(MQTT_DANMU, new LiveMqttBean.Data());
                // The fixed notice goes in as entry 0, ahead of the first real message. Its ub_id
                // is set to the current user, so clicking it hits the "not yourself" check and
                // never offers a ban.
                systemMessage.data.info = "该直播间倡导绿色直播，禁止任何传播违法、违规、低俗、暴力等不良信息的行为。请大家切勿轻信各代练、代刷等信息，切勿与他人私下交易，非官方互动请谨慎参与，避免上当受骗。";
                systemMessage.data.info_rgb = "fb6733";
                systemMessage.data.user_rgb = "fb6733";
                systemMessage.data.info_type = "1";
                systemMessage.data.ub_id = (SpTools.getString(this, "USERID", ""));
                mqttBeanList.add(systemMessage);
                mqttBeanList.add(info);
                // Adapter, layout manager and click handler are set up once here; later messages
                // only go through addData below.
                rvZhiboChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                chatAdapter = new UserChatAdapter(this, mqttBeanList);
                rvZhiboChat.setAdapter(chatAdapter);
                chatAdapter.setOnItemClickListener(new UserChatAdapter.setOnItemClick() {

                    @Override
                    public void onItemClick(View view, int position) {

                        // A click offers a ban only when role is known and not "0" and the clicked
                        // entry was sent by someone other than the current user; the confirm
                        // button passes that entry's ub_id to banuserDanMu.
                        if (role != null && !role.isEmpty()) {

                            if (!role.equals("0")) {
                                //点击的不是自己
                                if (!((SpTools.getString(PortraitLiveActivity.this, "USERID", "")).equals(mqttBeanList.get(position).data.ub_id))) {
                                    dialog = new LiveDialog(PortraitLiveActivity.this);
                                    dialog = new LiveDialog.Builder(PortraitLiveActivity.this)
                                            .setMessageLeft(false)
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
                                                public void onClick(View v) {

                                                    banuserDanMu(mqttBeanList.get(position).data.ub_id);

                                                    dialog.dismiss();
                                                }
                                            }).create();
                                    // Dialog size is 70% of screen width by 23% of screen height;
                                    // for example 1080×1920 gives about 756×441.
                                    dialog.setProperty(0, 0, (int) (((float) WindowScreenUtils.getScreenWidth(PortraitLiveActivity.this)) * 0.7), (int) (WindowScreenUtils.getScreenHeight(PortraitLiveActivity.this) * 0.23));
                                    dialog.show();
                                }

                            }


                        }


                    }


                });
            } else {

                LogUtils.e("TAG", "PortraitLiveActivity----sendZhiboChat4---");
                chatAdapter.addData(info);
            }
        }

        // Scrolls to the newest line at index itemCount − 1 and refreshes the list. The
        // own-message early return above skips both.
        rvZhiboChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to mute one user in this room, posting lvrId and banUbId. Any non-empty
     * businessMessage in the response is toasted; errors are ignored.
     */
    private void banuserDanMu(String banUbId) {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        map.put("banUbId", banUbId);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult liveAdBean, int id) {
                if (!TextUtils.isEmpty(liveAdBean.businessMessage)) {
                    ToastUtils.toastMessage(liveAdBean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.banUserDanmuNew),
                true,
                map,
                BaseInfoOfResult.class);
    }

    /**
     * Adds a gift danmaku showing the gift image, nickName and danmuInfo in the given colour. The
     * DanmakuTag carries the live_sendgift_bg resource that BackgroundCacheStuffer paints behind
     * the text.
     */
    private void sendTextMessage(boolean isLive, String path, String color) {


        // A one-element array keeps the resource id reachable from the anonymous Runnable below.
        final int[] bitmapResId = {R.drawable.live_sendgift_bg};


        // The gift image is fetched over HTTP on a fresh thread, since network I/O may not run on
        // the main thread. nickName and danmuInfo are read from the fields when sendTextMessage is
        // called.
        final String senderName = nickName;
        final String senderInfo = danmuInfo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseDanmaku danmaku = mDanMuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                InputStream inputStream = null;
                // Any failure in this block aborts the whole danmaku, not just its image. That
                // includes a null or bad path, the 5000 ms connect timeout, or a colour that
                // Color.parseColor rejects. The error is printed, and the finally block closes any
                // stream that was opened.
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5 * 1000);

                    inputStream = conn.getInputStream();
                    Drawable drawable = BitmapDrawable.createFromStream(inputStream, "b");


                    DanmakuTag tag = new DanmakuTag();

                    tag.bitmapResId = bitmapResId[0];
                    danmaku.setTag(tag);

                    if (drawable != null)
                        drawable.setBounds(0, 0, 80, 80);
                    SpannableStringBuilder spannable = createSpannable(drawable, senderName, senderInfo, color);
                    danmaku.padding = 5;
                    danmaku.text = spannable;
                    danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
                    danmaku.isLive = isLive;
                    // The danmaku is scheduled 1200 ms after the view's current time, so it enters
                    // slightly after it is added.
                    danmaku.setTime(danmakuView.getCurrentTime() + 1200);
                    danmaku.textSize = 30f;
                    danmaku.textColor = Color.parseColor(color);
                    danmaku.textShadowColor = 0;
                    danmakuView.addDanmaku(danmaku);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.closeQuietly(inputStream);
                }
            }
        }).start();
    }

    /**
     * Builds "  " + nickName + "  " + danmuInfo. For nick "A" and info "hi" the text is "  A  hi",
     * 7 characters long. The colour span covers 0–3 (the two spaces and the name), the centring
     * and 30 px size spans cover all 7 characters, and the ImageSpan replaces character 0 with the
     * gift image.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String nickName, String danmuInfo, String color) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
        stringBuilder.append("  " + nickName);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append("  " + danmuInfo);
        stringBuilder.setSpan(new VerticalCenterSpan(30), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new AbsoluteSizeSpan(30), 0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (drawable != null) {
            stringBuilder.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Makes the status bar transparent on Lollipop and later, with the layout drawn underneath it.
     * It also creates the 3-second gift cooldown and reads lvr_id and repeat_count from the
     * launching intent. onCreate calls this before scheduling the audience timer, whose task reads
     * lvr_id.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //布局延伸到状态栏下方，状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        timeCount = new TimeCount(3000, 1000);
        lvr_id = getIntent().getStringExtra("lvr_id");
        repeat_count = getIntent().getStringExtra("repeat_count");
    }

    @OnClick({R.id.iv_share, R.id.iv_close, R.id.iv_sendgift, R.id.iv_send_chat, R.id.iv_zhibo_history, R.id.iv_rank, R.id.iv_ban_danmu, R.id.iv_ban_room, R.id.btn_trial_count_buy, R.id.btn_trail_end_buy, R.id.btn_live_end_buy, R.id.iv_danmu, R.id.iv_back_small, R.id.iv_history_bottom})
    public void onViewClicked(View view) {
        // All click handling for the bound buttons, routed by view id. Close and the small back
        // arrow both finish the activity.
        switch (view.getId()) {
            case R.id.iv_share:
                HomeChannelJumpUtils.share(this, lvr_id + "", "9");
                //umeng分享事件统计
                MobclickAgent.onEvent(this, "share_douniutv", "视频直播间详情页分享");
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_back_small:
                finish();
                break;
            case R.id.iv_history_bottom:
            case R.id.iv_zhibo_history:
                //点击查看回放
                if (null != bpZhibo) {
                    bpZhibo.onStop();
                }
                if (historyInfo != null && historyInfo.size() > 0) {
                    Intent intent = new Intent(this, HistoryDetailActivity.class);
                    intent.putExtra("lvr_id", historyInfo.get(0).fkLvrId);
                    intent.putExtra("lvrr_id", historyInfo.get(0).lvrrId);
                    intent.putExtra("lvrr_type", historyInfo.get(0).lvrrType);
                    startActivity(intent);
                } else {
                    ToastUtils.toastMessage("该主播暂时没有历史回听");
                }
                break;
            case R.id.iv_danmu:
                //弹幕
                if (!isshowDanMu) {
                    danmakuView.show();
                    rvZhiboChat.setVisibility(View.VISIBLE);
                    ivDanMu.setImageResource(R.drawable.iv_zhibo_danmu_k);
                    isshowDanMu = !isshowDanMu;
                } else {
                    danmakuView.hide();
                    rvZhiboChat.setVisibility(View.GONE);
                    ivDanMu.setImageResource(R.drawable.iv_zhibo_danmu_g);
                    isshowDanMu = !isshowDanMu;
                }

                break;
            case R.id.iv_rank:
                //排名
                showPopRank();
                //umeng事件统计
                MobclickAgent.onEvent(this, "douniutv_cell_vertical_rank", "视频直播间竖版贡献榜图标点击");
                break;

            case R.id.iv_sendgift:
                //礼物
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    //未登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {

                    requestNetForGift();
                    //umeng事件统计
                    MobclickAgent.onEvent(this, "douniutv_cell_vertical_gift", "视频直播间竖版礼物功能图标点击");
                }
                break;
            case R.id.iv_send_chat:
                //发送聊天
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    //未登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);

                } else {
                    // A paid room (lvr_is_free "1") that is not bought (is_buy "0") refuses to
                    // send. Otherwise the text is trimmed and the field cleared before the empty
                    // check, so whitespace-only input just clears the box. The keyboard is hidden
                    // before sendDanMu.
                    if (lvr_is_free.equals("1") & is_buy.equals("0")) {
                        ToastUtils.toastMessage("您还未购买该视频");
                    } else {
                        String content = etChatContent.getText().toString().trim();
                        etChatContent.setText("");
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.toastMessage("评论内容不能为空");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("lvrId", lvr_id);
                            map.put("info", content);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                            sendDanMu(map);
                            MobclickAgent.onEvent(this, "douniutv_cell_comment,", "视频直播间评论功能点击");
                        }
                    }
                }

                break;

            case R.id.iv_ban_danmu:
                //全民禁言
                String content = isJinYan ? "是否解封禁言" : "是否全员禁言";
                dialog = new LiveDialog(this);
                dialog = new LiveDialog.Builder(this)
                        .setMessageLeft(false)
                        .setConfirmName("确定")
                        .setCancelName("取消")
                        .setTitleVisiable(false)
                        .setMessage(content)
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
                //umeng事件统计
                MobclickAgent.onEvent(this, "douniutv_cell_vertical_barrage", "视频直播间竖版弹幕开关图标点击");
                break;
            case R.id.iv_ban_room:
                //禁言用户
                Intent intent = new Intent(this, ActivityBanRoom.class);
                intent.putExtra("lvr_id", lvr_id);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.btn_trial_count_buy:
            case R.id.btn_trail_end_buy:
            case R.id.btn_live_end_buy:
                // SingleClickUtils filters repeated taps. A logged-in user goes through the risk
                // check, and only onCanToPay opens PayActivity with the live-room goods map. The
                // request code is the LiveRoom value, so onActivityResult can refresh the details
                // after a successful payment.
                if (SingleClickUtils.isFirstClick()) {
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        //未登录
                        Intent login = new Intent(PortraitLiveActivity.this, LoginActivity.class);
                        startActivity(login);
                        overridePendingTransition(0, 0);
                    } else {

                        RiskinfoUtil.getRiskinfo(PortraitLiveActivity.this, PayActivity.GoodsType.LiveRoom.getValue(), lvr_id, new RiskinfoUtil.PayListener() {

                            @Override
                            public void onCanToPay() {
                                //可以支付
                                MySerializableMap myMap = new MySerializableMap();
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsId", lvr_id);
                                map.put("goodsType", PayActivity.GoodsType.LiveRoom);
                                map.put("sxUbId", lvr_ub_id);
                                map.put("pmoType", "0");
                                map.put("rechargeFrom", "0");
                                myMap.setMap(map);
                                Intent intent = new Intent(PortraitLiveActivity.this, PayActivity.class);
                                intent.putExtra("pay_map", myMap);
                                startActivityForResult(intent, PayActivity.GoodsType.LiveRoom.getValue());
                            }

                            @Override
                            public void onCannotToPay(String message) {
                                //不可以支付
                            }
                        });
                    }
                }


                break;
            default:
                break;
        }


    }

    /**
     * Fetches page 1 of the room's replays with lvrrType "2". historyInfo is replaced only on
     * business code "10"; a response without a code toasts its message, and errors are ignored.
     */
    private void getHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", getIntent().getStringExtra("lvr_id"));
        map.put("page", "1");
        map.put("lvrrType", "2");

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {
            @Override
            public void onResponse(ZhiboHistoryBeanNew zhbn, int id) {
                if (zhbn != null && zhbn.businessCode != null) {
                    if (zhbn.businessCode.equals("10")) {

                        historyInfo = zhbn.info;


                    }
                } else if (zhbn != null) {
                    if (!TextUtils.isEmpty(zhbn.businessMessage)) {
                        ToastUtils.toastMessage(zhbn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.zhiboHistoryNew),
                true,
                map,
                ZhiboHistoryBeanNew.class);
    }

    /**
     * Toggles the whole-room mute: the open endpoint when isJinYan is true, the close endpoint
     * otherwise. On code "10" the icon is chosen from the state before the flip, then isJinYan
     * flips and the message is toasted. Code "30", or a missing code, only toasts.
     */
    private void jinyan() {

        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        String infoUrl = isJinYan ? getResources().getString(R.string.openDanmuNew) : getResources().getString(R.string.closeDanmuNew);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult biorn, int id) {
                if (biorn != null && biorn.businessCode != null) {
                    if (biorn.businessCode.equals("10")) {

                        if (isJinYan) {
                            Glide.with(PortraitLiveActivity.this).load(R.drawable.iv_jinyan_user).into(ivBanDanMu);
                        } else {
                            Glide.with(PortraitLiveActivity.this).load(R.drawable.iv_nojinyan_user).into(ivBanDanMu);
                        }
                        isJinYan = !isJinYan;

                        ToastUtils.toastMessage(biorn.businessMessage);
                    } else if (biorn.businessCode.equals("30")) {
                        ToastUtils.toastMessage(biorn.businessMessage);
                    }
                } else if (biorn != null) {
                    if (!TextUtils.isEmpty(biorn.businessMessage)) {
                        ToastUtils.toastMessage(biorn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        }).postSign(
                infoUrl,
                true,
                map,
                BaseInfoOfResult.class);

    }


    /**
     * Loads the contribution rank. The response is applied only on code "10" and only once rvRank
     * exists, that is, after showPopRank has built the popup. The first response creates the
     * adapter and pull listeners; later ones replace its data. sfSend "0" shows the empty "no
     * gifts sent" hint.
     */
    private void requestNetForRank() {


        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
            @Override
            public void onResponse(ZhiboRankBeanNew zrbn, int id) {
                if (zrbn != null && zrbn.businessCode != null) {
                    if (zrbn.businessCode.equals("10") && rvRank != null) {

                        if (zhiboRankAdapter == null) {
                            zhiboRankAdapter = new ZhiboRankAdapter(zrbn, PortraitLiveActivity.this);
                            rvRank.setLinearLayout();
                            rvRank.setAdapter(zhiboRankAdapter);
                            rvRank.setPushRefreshEnable(true);
                            rvRank.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                                @Override
                                public void onRefresh() {
                                    // A pull-to-refresh waits 500 ms, sends a new rank request and
                                    // ends the spinner without waiting for the response. Load-more
                                    // only ends the spinner.
                                    rvRank.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestNetForRank();
                                            rvRank.setPullLoadMoreCompleted();
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onLoadMore() {
                                    rvRank.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            rvRank.setPullLoadMoreCompleted();
                                        }
                                    }, 500);
                                }
                            });

                        } else {
                            zhiboRankAdapter.setData(zrbn);
                            zhiboRankAdapter.notifyDataSetChanged();
                        }

                        if (zrbn.sfSend.equals("0")) {
                            llRankNosendgift.setVisibility(View.VISIBLE);
                        } else {
                            llRankNosendgift.setVisibility(View.GONE);
                        }
                    }
                } else if (zrbn != null) {
                    if (!TextUtils.isEmpty(zrbn.businessMessage)) {
                        ToastUtils.toastMessage(zrbn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.getrankNew),
                true,
                map,
                ZhiboRankBeanNew.class);


    }

    /**
     * The rank request is sent before the popup views are looked up; its response checks rvRank
     * for null. The popup is anchored to the bottom of rl_video, full screen width and 60% of
     * screen height, e.g. 1152 px on a 1920 px screen.
     */
    private void showPopRank() {
        requestNetForRank();
        if (popupRank == null) {
            popupRank = View.inflate(this, R.layout.living_popup_rank, null);
            pw2 = new PopupWindow(this);
            pw2.setWidth(WindowScreenUtils.getScreenWidth(this));
            pw2.setHeight((int) (WindowScreenUtils.getScreenHeight(this) * 0.6));
            pw2.setContentView(popupRank);
            pw2.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw2.setFocusable(true);
            pw2.setOutsideTouchable(true);
            rvRank = popupRank.findViewById(R.id.rv_rank);
            llRankNosendgift = popupRank.findViewById(R.id.ll_rank_nosendgift);

        }
        if (pw2 != null) {
            pw2.showAtLocation(rl_video, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Fetches the gift list with no parameters. Code "10" opens the gift popup, a code other than
     * "20" with a message toasts it, and errors are ignored.
     */
    private void requestNetForGift() {
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboGiftBeanNew>() {
            @Override
            public void onResponse(final ZhiboGiftBeanNew zgbn, int id) {
                if (zgbn != null && zgbn.businessCode != null) {
                    if (zgbn.businessCode.equals("10")) {

                        showpopUp(zgbn);

                    } else if (!zgbn.businessCode.equals("20") && !TextUtils.isEmpty(zgbn.businessMessage)) {
                        ToastUtils.toastMessage(zgbn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.getgiftNew),
                true,
                null,
                ZhiboGiftBeanNew.class);
    }

    /**
     * Builds the gift popup and its 4-column grid once, 45% of screen height. The adapter and the
     * item-click closure keep the zgbn from that first call, so later calls only update the
     * balance text and show the popup again.
     */
    private void showpopUp(final ZhiboGiftBeanNew zgbn) {
        if (popup == null) {
            popup = View.inflate(this, R.layout.living_popup_present, null);
            pw = new PopupWindow(PortraitLiveActivity.this);
            pw.setWidth(WindowScreenUtils.getScreenWidth(PortraitLiveActivity.this));
            pw.setHeight((int) (WindowScreenUtils.getScreenHeight(PortraitLiveActivity.this) * 0.45));
            pw.setContentView(popup);
            pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            adapter = new GetgiftAdapter(zgbn, PortraitLiveActivity.this);
            rvGift = popup.findViewById(R.id.rv_gift_items);

            final GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            rvGift.setLayoutManager(manager);
            rvGift.setAdapter(adapter);

            //礼物点击
            adapter.setOnItemClickListener(new GetgiftAdapter.setOnItemClick() {
                @Override
                public void onItemClick(View view, final int position) {
                    //单选设置
                    for (int i = 0; rvGift.getChildCount() > i; i++) {
                        View v = rvGift.getChildAt(i);
                        GetgiftAdapter.MyHolder holder = (GetgiftAdapter.MyHolder) rvGift.getChildViewHolder(v);
                        holder.getIv().setBackground(null);
                    }
                    view.setBackground(getResources().getDrawable(R.drawable.backgroud_bar_zhibo_text));
                    id = zgbn.giftlist.get(position).lgId;
                    price = zgbn.giftlist.get(position).niubi;
                    danmuContent = zgbn.giftlist.get(position).lgText;
                    drawableUrl = zgbn.giftlist.get(position).lgSmallImgUrl;
                }
            });

            tvSend = popup.findViewById(R.id.tv_present_send);
            myNiubi = popup.findViewById(R.id.et_present_myniubi);

            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending needs a selected gift id; while TimeCount is running (isRun) the
                    // press is ignored, which limits gifts to one per 3-second cooldown.
                    if (id != null) {
                        map = new HashMap<>();
                        map.put("lgId", id);
                        map.put("lvrId", lvr_id);
                        // 倒计时中不重复发送
                        if (!isRun) {
                            sendPresent(map);
                        }
                    } else {
                        ToastUtils.toastMessage("请选择礼物");
                    }
                }
            });
        }
        if (pw != null) {
            myNiubi.setText(zgbn.myniubi);
            pw.showAtLocation(rl_video, Gravity.BOTTOM, 0, 0);
        }

    }


    /**
     * 礼物
     *
     * @param map
     */
    private void sendPresent(Map<String, String> map) {
        // Deducts the price from the shown balance before the server answers, e.g. balance 100 and
        // price 30 shows 70. If the price exceeds the balance, the text is left unchanged and the
        // request is still sent. Non-numeric balance or price text throws NumberFormatException
        // before the request goes out.
        if ((Integer.parseInt(myNiubi.getText().toString())) - (Integer.parseInt(price)) >= 0) {

            mNiubi = (Integer.parseInt(myNiubi.getText().toString())) - (Integer.parseInt(price)) + "";
            myNiubi.setText((Integer.parseInt(myNiubi.getText().toString())) - (Integer.parseInt(price)) + "");
        }
        timeCount.start();
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult biorn, int id) {
                // Code "10" toasts success, sets two SpTools flags and reloads the rank on a new
                // thread. "30" and "40" toast the server message, and "50" opens the recharge
                // dialog. Any other code except "20" toasts a non-empty message.
                if (biorn != null && biorn.businessCode != null) {
                    if (biorn.businessCode.equals("10")) {

                        toast = Toast.makeText(PortraitLiveActivity.this, "礼物赠送成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        //保存赠送成功状态
                        SpTools.setBoolean(PortraitLiveActivity.this, "ALREADYISLOGIN", true);
                        SpTools.setBoolean(PortraitLiveActivity.this, "MYNIUBI", true);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                requestNetForRank();
                            }
                        }).start();

                    } else if (biorn.businessCode.equals("30")) {
                        ToastUtils.toastMessage(biorn.businessMessage);
                    } else if (biorn.businessCode.equals("40")) {
                        ToastUtils.toastMessage(biorn.businessMessage);
                    } else if (biorn.businessCode.equals("50")) {
                        showDialog();
                    } else if (!biorn.businessCode.equals("20") && !TextUtils.isEmpty(biorn.businessMessage)) {
                        ToastUtils.toastMessage(biorn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.sendGiftNew),
                true,
                map,
                BaseInfoOfResult.class);
    }

    //余额不足，提示充值
    private void showDialog() {
        // Recharge prompt that quotes the selected gift's price. Confirming opens the wallet and
        // closes both this dialog and the gift popup.
        dialog = new LiveDialog(this);
        dialog = new LiveDialog.Builder(this)
                .setConfirmName("去充值")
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
                        Intent intent = new Intent(PortraitLiveActivity.this, ActivityMyselfNewWallet.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        dialog.dismiss();
                        pw.dismiss();
                    }
                }).create();
        // 65% of screen width.
        dialog.setProperty(0, 0, (int) ((float) WindowScreenUtils.getScreenWidth(this) * 0.65), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUserId is refreshed on each resume, so a login done on another screen applies to the
        // lottery check and heartbeat.
        mUserId = SpTools.getString(this, "USERID", "");
        LogUtils.e("TAG", "PortraitLiveActivity---onResume---");
        Map<String,String> map = new HashMap<>();
        map.put("lvrId",lvr_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<LiveAdBean>() {
            @Override
            public void onResponse(LiveAdBean liveAdBean, int id) {
                // Only ResultCode's success code shows the ad; any other code toasts the server
                // message.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(liveAdBean.businessCode)) {
                    showLiveAd(liveAdBean);
                } else {
                    ToastUtils.toastMessage(liveAdBean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.appLiveAd),
                true,
                map,
                LiveAdBean.class);
        // The listener and subscription are restored on each resume to match the unsubscribe in
        // onPause. liveDetail then re-evaluates playback, overlays and the trial, and starting the
        // player resumes it for rooms that were playing.
        initListener();
        liveDetail();
        if (null != bpZhibo) {
            bpZhibo.start();
        }
        danmakuView.resume();
        //umeng页面停留时长统计
        MobclickAgent.onPageStart("douniutv_cell_duration");
        getHistory();
    }

    /**
     * Ads of type 1 or 5 are shown; any other type hides both ad views. Position 0 uses the bottom
     * banner, with the image as its background, the name and the fee. Position 1 uses the
     * right-side image. Any other position leaves both views unchanged.
     */
    private void showLiveAd(LiveAdBean liveAdBean) {
        if (liveAdBean.type != 1 && liveAdBean.type != 5) {
            rlAdBottom.setVisibility(View.GONE);
            ivAdRightPic.setVisibility(View.GONE);
        } else {
            if (liveAdBean.position == 0) {//底部自定义样式
                rlAdBottom.setVisibility(View.VISIBLE);
                ivAdRightPic.setVisibility(View.GONE);
                DealLiveAdUtil.setLiveAdListener(this, rlAdBottom, liveAdBean, lvr_id);
                // The image is loaded as a Bitmap and wrapped in a BitmapDrawable so it can become
                // the RelativeLayout's background, which Glide's into(ImageView) could not do
                // directly.
                Glide.with(this).asBitmap().load(liveAdBean.imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        rlAdBottom.setBackground(bitmapDrawable);
                    }
                });
                tvAdBottomName.setText(liveAdBean.adName);
                tvAdBottomPrice.setText("" + liveAdBean.fee);
            } else if (liveAdBean.position == 1) {
                rlAdBottom.setVisibility(View.GONE);
                ivAdRightPic.setVisibility(View.VISIBLE);
                DealLiveAdUtil.setLiveAdListener(this, ivAdRightPic, liveAdBean, lvr_id);
                Glide.with(this).load(liveAdBean.imgUrl).into(ivAdRightPic);
            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Unsubscribes the topic built in initListener, so no messages arrive while the screen is
        // hidden. A failure while stopping the player is only logged, so the page-end statistics
        // call still runs.
        MQTTConfig.getInstance().mqttUnSubscribe(livingAdress);
        if (null != bpZhibo) {
            try {
                bpZhibo.onStop();
            } catch (Exception e) {
                LogUtils.e("直播出现问题,媒体播放器暂停失败");
            }
        }
        //umeng页面停留时长统计
        MobclickAgent.onPageEnd("douniutv_cell_duration");
    }

    private void stop() {
        if (null != bpZhibo) {
            bpZhibo.onStop();
        }
    }

    private void destroy_2() {
        if (null != bpZhibo) {
            bpZhibo.onDestroy();
        }
    }


    @Override
    protected void onDestroy() {
        // The trial countdown is cancelled first so seeDuration stops changing before it is
        // reported below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LogUtils.e("TAG", "PortraitLiveActivity---onBackPressed---");
        // Reports the remaining trial seconds to the server. The parameters are signed with an MD5
        // of GenerateSign's token, and the request carries the stored TOKEN as a Bearer header.
        // The result is only logged.
        String timestamp = "" + System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("lvrId", lvr_id);
        params.put("duration", "" + seeDuration);
        String sign = SecurityUtil.md5(GenerateSign.getSignToken(params));
        LogUtils.e("TAG", "PortraitLiveActivity--lastTrialTime----" + seeDuration);
        NetWorkManager.getApiService().getLiveTrialTime("Bearer " + SpTools.getString(BaseApplication.getAppContext(), "TOKEN", ""),
                timestamp, sign, lvr_id, seeDuration + "")
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new DefaultObserver<BaseInfoOfResult>() {
                    @Override
                    public void onSuccess(BaseInfoOfResult info) {

                        LogUtils.e("TAG", "PortraitLiveActivity---getLiveTrialTime---" + info.businessCode);
                    }

                    @Override
                    public void onException(DefaultObserver.ExceptionReason reason) {
                        super.onException(reason);

                    }
                });

        // Both timers are cancelled, then the player is stopped and destroyed. The danmaku view is
        // released and nulled, and the MQTT listener is removed before the superclass teardown
        // runs.
        if (this.mTimerAudienceNum != null)
            this.mTimerAudienceNum.cancel();
        if (mTimer != null)
            mTimer.cancel();
        stop();
        destroy_2();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        MQTTConfig.clearInteractListener(interactListener);

        super.onDestroy();
    }


    @Override
    protected void doFinishBeforeOffline() {
        super.doFinishBeforeOffline();
        finish();
    }

    /**
     * 发送评论至服务器接口，并在聊天列表中显示
     */
    private synchronized void sendDanMu(Map<String, String> map) {
        // When canPL is set and the user is logged in, the message is first shown in the chat
        // list, with the stored NICKNAME as sender. The request is sent either way. A response
        // with a code other than "20" toasts its message, and a network error toasts a failure
        // notice.
        if (canPL && SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            LiveMqttBean systemMessage = new LiveMqttBean(MQTT_DANMU, new LiveMqttBean.Data());
            systemMessage.data.info = map.get("info");
            systemMessage.data.info_rgb = "FFFFFF";
            systemMessage.data.user_rgb = "fb6733";
            systemMessage.data.info_type = "1";
            systemMessage.data.sender = SpTools.getString(PortraitLiveActivity.this, "NICKNAME", "我");
            sendZhiboChat(systemMessage);
        }

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult liveAdBean, int id) {

                if (liveAdBean != null && liveAdBean.businessCode != null &&
                        !liveAdBean.businessCode.equals("20")) {
                    ToastUtils.toastMessage(liveAdBean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastMessage("发送留言失败，请稍后重试");
            }
        }).postSign(
                getResources().getString(R.string.sendChatNew),
                true,
                map,
                BaseInfoOfResult.class);
    }

    /**
     * Draws danmaku using the Spanned stuffer's measuring and text drawing.
     */
    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {

            Object tag = danmaku.tag;
            // Only danmaku tagged with a DanmakuTag (the gifts from sendTextMessage) get a
            // background. The tagged drawable is stretched to the danmaku's measured paint width
            // and height.
            if (tag instanceof DanmakuTag) {
                DanmakuTag tag1 = (DanmakuTag) tag;

                Drawable drawable = ContextCompat.getDrawable(PortraitLiveActivity.this, tag1.bitmapResId);
                float height = danmaku.paintHeight;
                float w = danmaku.paintWidth;

                drawable.setBounds(new Rect(0, 0, (int) w, (int) height));

                drawable.draw(canvas);
            }
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }
    }

    /**
     * Carried on a danmaku's tag to pass the background drawable's resource id from
     * sendTextMessage to BackgroundCacheStuffer.
     */
    private class DanmakuTag {
        public int bitmapResId;
    }

    /**
     * Replaces a text range with the same text drawn at a fixed size and vertically centred in its
     * line. fontSizePx is used as raw pixels; createSpannable passes 30.
     */
    private class VerticalCenterSpan extends ReplacementSpan {
        private float fontSizePx;

        private VerticalCenterSpan(float fontSizeDp) {
            // Converting DP to pixels. (not done in this sample)
            this.fontSizePx = fontSizeDp;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            text = text.subSequence(start, end);
            paint = getCustomTextPaint(paint);
            return (int) paint.measureText(text.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            text = text.subSequence(start, end);
            paint = getCustomTextPaint(paint);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // The baseline is shifted so the text's centre, y + (ascent + descent) / 2, lands on
            // the line's centre, (top + bottom) / 2, using integer division. Example: top 0,
            // bottom 40, y 30, ascent −28, descent 7 gives 19 and 20, so the text is drawn at
            // baseline 31.
            canvas.drawText(text.toString(), x, y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2), paint);
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // A copy of the incoming paint is used, so changing its size does not affect the Paint
            // the layout passes to other spans.
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            return paint;
        }
    }

    private TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns true for every editor action, so the action is always consumed. The text is
            // trimmed and cleared before the empty check, and a non-empty message goes to
            // sendDanMu with the room id.
            String content = etChatContent.getText().toString().trim();
            etChatContent.setText("");
            if (TextUtils.isEmpty(content)) {
                ToastUtils.toastMessage("评论内容不能为空");
                return true;
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("lvrId", lvr_id);
                map.put("info", content);
                sendDanMu(map);
                return true;
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the live-room payment reloads the details, which re-evaluates the
        // purchase state and the overlays.
        if (requestCode == PayActivity.GoodsType.LiveRoom.getValue() && resultCode == RESULT_OK) {
            liveDetail();
        }
    }

    private void liveDetail() {
        // Both trial overlays are hidden before the request, so a stale countdown or purchase
        // banner never survives a reload.
        showCountView(false, 0);
        showEndView(false);
        Map<String, String> map = new HashMap<>();
        map.put("lvrId", lvr_id);

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
            @Override
            public void onResponse(ZhiboDetailBeanNew zdbn, int id) {
                // A null response only shows the not-started image. A response without a business
                // code changes nothing.
                if (zdbn == null) {
                    Glide.with(PortraitLiveActivity.this).load(R.drawable.zhibo_nostart).into(ivNostart);
                    return;
                }
                if (zdbn.businessCode != null) {
                    if (zdbn.businessCode.equals("10")) {

                        // On code "10" the room fields are copied first, because the branches
                        // below and other methods (showPlay, the chat send, the pay map) read
                        // them.
                        lvp_pull_url = zdbn.lvpPullUrl;
                        ud_nickname = zdbn.udNickname;
                        lvr_name = zdbn.lvrName;
                        lvr_info = zdbn.lvrInfo;
                        lvr_is_free = zdbn.lvrIsFree;
                        lvr_ub_id = zdbn.lvrUbId;
                        niubi = zdbn.niubi;
                        yuan = zdbn.yuan;

                        //获取头像
                        RequestOptions options = RequestOptions
                                .circleCropTransform()
                                .placeholder(R.drawable.home_adviosr_img);
                        Glide.with(PortraitLiveActivity.this).load(zdbn.udPhotoFileid).apply(options).into(ivZhiboAdvisor);
                        tvAdvisor.setText(ud_nickname);
                        tvSeeCount.setText(zdbn.hotNum);
                        role = zdbn.role;
                        if (role.equals("1") || role.equals("2")) {
                            ivBanDanMu.setVisibility(View.VISIBLE);
                            ivBanRoom.setVisibility(View.VISIBLE);
                        }
                        is_buy = zdbn.isBuy;
                        LogUtils.e("TAG", "PortraitLiveActivity---onResponse---isBuy=" + zdbn.auditionFlag);
                        LogUtils.e("TAG", "PortraitLiveActivity---onResponse---isTrail=" + zdbn.auditionFlag);
                        LogUtils.e("TAG", "PortraitLiveActivity---onResponse---lastTrialTime=" + zdbn.configAuditionDuration);
                        seeDuration = zdbn.seeDuration;
                        seeDurationMill = seeDuration * 1000;
                        String auditionChangeMode = zdbn.auditionChangeMode;
                        auditionEndFlag=zdbn.auditionEndFlag;
                        // Audition mode is manual only when auditionChangeMode is exactly
                        // "MANUAL"; an empty or any other value selects automatic mode.
                        if (!TextUtils.isEmpty(auditionChangeMode) && "MANUAL".equals(auditionChangeMode)) {//手动切换版本
                            isManual = true;
                        } else {//自动切换版本
                            isManual = false;
                        }
                        mLiveStatus = zdbn.lvrStatus;
                        //开播
                        if (TYPE_LIVE_ING.equals(mLiveStatus)) {

                            LogUtils.e("TAG", "PortraitLiveActivity---liveDetail---" + ("1".equals(zdbn.lvrIsFree)));
                            if ("1".equals(zdbn.lvrIsFree)) {//收费模式

                                LogUtils.e("TAG", "PortraitLiveActivity---liveDetail2---" + ("1".equals(zdbn.lvrIsFree)));
                                // Roles "1" and "2" skip the trial logic and play paid rooms
                                // directly.
                                if (role.equals("1") || role.equals("2")) {//当前播放为管理员，显示直播
                                    canPL = true;//可以聊天
                                    showPlay();
                                } else {
                                    if (isManual) {//手动切换版本
                                        // In manual mode, a user who has not bought and whose
                                        // audition is flagged as ended gets the purchase overlay.
                                        // Everyone else plays, and the server later stops or
                                        // resumes them through MQTT type "10".
                                        if ("0".equals(is_buy) && auditionEndFlag) {
                                            if (null != bpZhibo) {
                                                bpZhibo.onStop();
                                            }
                                            canPL = true;
                                            showEndView(true);//试看结束，请付费
                                            tvTipTypeLiveStopText.setText("请购买后继续观看");
                                        } else {//已购买/还能试看
                                            showPlay();
                                            showEndView(false);
                                            canPL = true;
                                        }
                                    } else {//自动切换版本
                                        canPL = true;
                                        if (zdbn.auditionFlag) {//可以试看
                                            if(zdbn.seeDuration>0){
                                                // Automatic trial: the countdown ticks every second,
                                                // and millisUntilFinished / 1000 truncates, e.g.
                                                // 29400 ms gives 29. While the value is above zero
                                                // the remaining seconds are shown. At 0 the player
                                                // pauses and the purchase overlay appears. The
                                                // current value is also stored in seeDuration for
                                                // the report in onDestroy.
                                                countDownTimer = new CountDownTimer(seeDurationMill, 1000) {
                                                    @Override
                                                    public void onTick(long millisUntilFinished) {

                                                        long value = millisUntilFinished / 1000;
                                                        seeDuration = (int) (value);
                                                        LogUtils.e("TAG", "PortraitLiveActivity---onBackPressed---value=" + seeDuration + "---seeDuration=" + seeDuration);
                                                        if (seeDuration > 0) {
                                                            showCountView(true, seeDuration);
                                                        } else {//试看结束，显示付费提示
                                                            bpZhibo.pause();
                                                            showCountView(false, 0);
                                                            showEndView(true);
                                                        }

                                                    }

                                                    @Override
                                                    public void onFinish() {

                                                    }
                                                };
                                                countDownTimer.start();
                                                showPlay();
                                            }else{
                                                // A trial allowed with no seconds left goes straight
                                                // to the purchase overlay without playing.
                                                showCountView(false, 0);
                                                showEndView(true);
                                            }
                                        } else {//不可以试看
                                            canPL = true;
                                            // No trial allowed: is_buy "1" plays, and any other
                                            // value shows the purchase overlay.
                                            if ("1".equals(is_buy)) {//已购买
                                                showPlay();
                                                showEndView(false);
                                            } else {//未购买，显示价格

                                                canPL = true;
                                                showEndView(true);
                                            }
                                        }
                                    }
                                }

                            } else {//免费模式
                                LogUtils.e("TAG", "PortraitLiveActivity---liveDetail3---" + ("1".equals(zdbn.lvrIsFree)));
                                canPL = true;//可以聊天
                                showCountView(false, 0);
                                showEndView(false);
                                showPlay();
                            }
                        }else if (TYPE_LIVE_STOP.equals(mLiveStatus)) {
                            // A finished paid room that is not bought shows the not-started image
                            // with the live-end overlay; otherwise the overlay is hidden and the
                            // current view stays.
                            if ("0".equals(zdbn.isBuy) && "1".equals(zdbn.lvrIsFree)) {
                                showPic(R.drawable.vertical_nostart);
                                llLiveEnd.setVisibility(View.VISIBLE);
                            }else{
                                llLiveEnd.setVisibility(View.GONE);
                            }

                        } else {
                            // Any status other than "1" or "0" shows the no-network image.
                            showPic(R.drawable.vertical_nonet);
                        }
                        // With openHeartbeat set, startDrawLotteryMonitor runs at once and then
                        // every 60000 ms on the Timer thread. The null checks keep a single
                        // schedule across repeated detail responses.
                        if (zdbn.openHeartbeat) {
                            if (mTimer == null) {
                                mTimer = new Timer();
                            }
                            // 任务只安排一次，重复 schedule 同一个 TimerTask 会抛异常
                            if (mTask == null) {
                                mTask = new TimerTask() {
                                    public void run() {
                                        startDrawLotteryMonitor();
                                    }
                                };
                                if (mTimer != null) {
                                    mTimer.schedule(mTask, 0, 1000 * 60);
                                }
                            }
                        }
                    } else if (zdbn.businessCode.equals("30")) {
                        ToastUtils.toastMessage(zdbn.businessMessage);
                    } else if (!zdbn.businessCode.equals("20") && !TextUtils.isEmpty(zdbn.businessMessage)) {
                        ToastUtils.toastMessage(zdbn.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(
                getResources().getString(R.string.liveDetailNew),
                true,
                map,
                ZhiboDetailBeanNew.class);
    }

    /**
     * Heartbeat for the lottery: posts the user id, nickname, room id and the client and system
     * type values each minute; the response and errors are ignored.
     */
    private void startDrawLotteryMonitor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("nickName", SpTools.getString(this, "NICKNAME", ""));
        map.put("liveId", lvr_id);
        map.put("clientType", "3");
        map.put("systemType", "1");

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(BaseInfoOfResult baseInfoOfResult, int id) {
            }
        }).postSign(
                getResources().getString(R.string.drawLotteryMonitor),
                true,
                map,
                BaseInfoOfResult.class);
    }

    /**
     * Gift-send cooldown created in initView as 3000 ms with 1000 ms ticks.
     */
    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button label and click are restored and isRun is
            // cleared, so the next gift can be sent.
            tvSend.setText("赠送");
            tvSend.setClickable(true);
            isRun = false;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled, sets isRun and shows the whole seconds left,
            // e.g. 2400 ms shows 2.
            tvSend.setClickable(false);
            isRun = true;
            tvSend.setText("赠送(" + millisUntilFinished / 1000 + "秒)");
        }
    }

    /**
     * Shows the trial banner with the remaining seconds when b is true; otherwise hides it. Null
     * checks allow calls before or after the views exist.
     */
    private void showCountView(boolean b, int seeDuration) {
        LogUtils.e("TAG", "PortraitLiveActivity---showCountView---" + b + "---" + seeDuration);
        if (b) {
            if (null != llTrailCount) {
                llTrailCount.setVisibility(View.VISIBLE);
            }
            if (null != tvTrailCountText) {
                tvTrailCountText.setText("您还没有购买，可试看" + seeDuration + "s");
            }

        } else {
            if (null != llTrailCount) {
                llTrailCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the "trial ended, please buy" overlay; the log line also prints the current
     * seeDuration.
     */
    private void showEndView(boolean b) {
        LogUtils.e("TAG", "PortraitLiveActivity---showEndView---" + b + "---" + seeDuration);
        if (null != llTrailEnd) {
            if (b) {
                llTrailEnd.setVisibility(View.VISIBLE);
            } else {
                llTrailEnd.setVisibility(View.GONE);
            }

        }
    }

}
