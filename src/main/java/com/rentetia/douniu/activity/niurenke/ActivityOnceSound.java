/*
 * Shows one course audio item: it fetches the item's content record by the "ncdId" from the
 * launching intent, fills the title, play count, price, description web view and episode lists,
 * and decides which payment panels to show. The play area leads through to_start, which checks
 * price, trial and purchase flags, then through play, which drives the inner Player through the
 * shared playState (1 not started, 2 playing, 3 paused). Player wraps one MediaPlayer and a
 * one-second timer whose handler moves the seek bar, updates the time labels and pauses off Wi-Fi
 * unless the user allowed mobile data. The pay button checks login, then a risk check, then opens
 * PayActivity. A successful payment result, or a stored WX_PAY_SUCCESS flag seen in onResume,
 * reloads the record so the panels and access rules reflect the purchase.
 */
package com.rentetia.douniu.activity.niurenke;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.NetInforUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenOnceRelativeAdapter;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenPopupAdapter;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.niurenke.CourseVideoContentInfo;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Description : 牛人课程音频播放
 */
public class ActivityOnceSound extends AppCompatActivity {

    private static final String TAG = "ActivityOnceSound";
    @BindView(R.id.tv_shopVideo_title)
    TextView tvTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_music_bg)
    ImageView ivMusicBg;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.tv_tol_time)
    TextView tvTolTime;
    @BindView(R.id.wv_sound)
    WebView wvSound;
    @BindView(R.id.tv_sound_title)
    TextView tvSoundTitle;
    @BindView(R.id.tv_sound_count)
    TextView tvSoundCount;
    @BindView(R.id.tv_sound_money)
    TextView tvSoundMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_sound_money)
    LinearLayout llSoundMoney;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_relativeTitle)
    TextView tvRelativeTitle;
    @BindView(R.id.tv_relativeCount)
    TextView tvRelativeCount;
    @BindView(R.id.rl_relativeCount)
    RelativeLayout rlRelativeCount;
    @BindView(R.id.iv_base_share)
    ImageView ivShare;
    @BindView(R.id.tv_trysee)
    TextView tvTrysee;
    @BindView(R.id.sb_sound)
    SeekBar sbSound;
    @BindView(R.id.rl_play_bg)
    RelativeLayout rlPlayBg;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Built once in initView and released in onDestroy; clicks and lifecycle callbacks reach the
     * MediaPlayer only through it.
     */
    private Player player;
    /**
     * Goes 1 to 2 on the first tap, then toggles between 2 and 3; only onPlayFailed puts it back
     * to 1, which makes the next tap load the url again instead of resuming.
     */
    private int playState = 1; //播放状态 1还未播放,2正在播放,3暂停
    /**
     * Null until the first response with business code "10"; onViewClicked ignores every button
     * except back while it is null, because to_start, pay, the popup and share all read from it.
     */
    private CourseVideoContentInfo result;
    private int currPage = 1;
    private NiurenOnceRelativeAdapter adapter;
    /**
     * Only used in onDestroy, to cancel one notification by its id.
     */
    private NotificationManager manager;
    /**
     * Taken from the "autoplay" extra; when true, a successful load simulates a tap on the play
     * area.
     */
    private boolean autoPlay;
    /**
     * Sent as "ncdId" in every content request, including the reloads after payment.
     */
    private String ncd_id;


    /**
     * ButterKnife.bind must run before initView, because initView hides bound views and hands the
     * bound seek bar to the Player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuren_sound);
        LogUtils.e("TAG", "ActivityOnceSound--------onCreate---------");
        ButterKnife.bind(this);
        initView();
        autoPlay = getIntent().getBooleanExtra("autoplay", false);
        visitInterNet();
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Building the Player here also starts its one-second progress timer, before any content has
     * loaded.
     */
    private void initView() {
        ncd_id = getIntent().getStringExtra("ncd_id");
        tvTitle.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        player = new Player(sbSound);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }
    /**
     * Serves both the first load and every reload after payment; each successful response rebuilds
     * the adapter, reloads the web view and re-evaluates the payment panels from scratch.
     */
    private void visitInterNet() {
        //网络请求
        ProgressDialogUtil.showProgressDialog(ActivityOnceSound.this, "加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("ncdId", ncd_id);
        new BaseInternetRequestNew(ActivityOnceSound.this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoContentInfo>() {
            @Override
            public boolean dealErrorCode(String msg, String errorCode) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CourseVideoContentInfo response, int id) {
                // A null response or a missing business code ends the callback without touching
                // the views.
                if (response == null || response.businessCode == null) {
                    return;
                }
                // Only business code "10" is handled as success; any other code shows the server's
                // businessMessage when it is non-empty.
                if (response.businessCode.equals("10")) {
                    result = response;
                    tvSoundCount.setText(result.content.playcount);
                    tvPay.setText("订阅" + result.content.niubi);
                    tvSoundMoney.setText(result.content.niubi);
                    WebSettingUtil.webSetting(wvSound);
                    wvSound.addJavascriptInterface(new JsInterface(ActivityOnceSound.this, wvSound), "JSInterface");
                    // The description field is loaded as a url into the web view, with the
                    // JsInterface bridge exposed to its pages as "JSInterface".
                    wvSound.loadUrl(result.content.ncdDescribe);
                    tvSoundTitle.setText(result.content.ncdName);
                    tvRelativeTitle.setText("全部课程");
                    // The episode count is the size of allcontent, so three entries show 共3集.
                    tvRelativeCount.setText("共" + result.allcontent.size() + "集");
                    rlRelativeCount.setVisibility(View.VISIBLE);
                    adapter = new NiurenOnceRelativeAdapter(ActivityOnceSound.this, result, "1");
                    recycleView.setLayoutManager(new LinearLayoutManager(ActivityOnceSound.this, RecyclerView.HORIZONTAL, false));
                    recycleView.setAdapter(adapter);
                    /*支付按钮显示逻辑*/
                    if (result.content.niubi.equals("0")) {
                        // Checked in order and the first match wins: price "0" hides price and
                        // pay; bought and ended hides both; free trial shows the trial label and
                        // pay button but hides the price; otherwise only the pay panel is made
                        // visible. to_start applies the matching access rules.
                        llSoundMoney.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                    } else if (result.content.hasBuy.equals("1") && result.content.hasEnd.equals("1")){
                        //已订阅
                        llSoundMoney.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);
                    } else if (result.content.ncdIsFree.equals("1")) {
                        //可免费试听
                        tvTrysee.setVisibility(View.VISIBLE);
                        llSoundMoney.setVisibility(View.GONE);
                        llPay.setVisibility(View.VISIBLE);
                    } else {
                        //未订阅
                        llPay.setVisibility(View.VISIBLE);
                    }
                    if(autoPlay){
                        // performClick goes through onViewClicked, so auto-play still passes the
                        // Wi-Fi prompt and the subscription check.
                        rlPlayBg.performClick();
                    }
                } else {
                    if (!TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }
            }
        }).postSign(this.getResources().getString(R.string.courseVideoContentInfo), true, map, CourseVideoContentInfo.class);
    }

    @OnClick(R.id.rl_relativeCount)
    public void onViewClicked() {
    }

    /**
     * The back button works before data arrives; every other button needs result, so taps during
     * loading are dropped.
     */
    @OnClick({R.id.iv_base_backto, R.id.iv_base_share, R.id.ll_pay, R.id.rl_play_bg, R.id.rl_relativeCount})
    public void onViewClicked(View view) {
        if (result == null && view.getId() != R.id.iv_base_backto) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.ll_pay:
                if (SingleClickUtils.isFirstClick()) {
                    pay();
                }
                break;
            case R.id.rl_play_bg:
                // Plays at once on Wi-Fi or once the user has allowed mobile data; otherwise a
                // confirmation dialog asks first. Accepting sets isAllow, so later taps skip the
                // question until the progress handler clears it on Wi-Fi.
                if (NetInforUtils.isWifi(ActivityOnceSound.this) || isAllow) {
                    to_start();
                } else {
                    new AlertDialog.Builder(ActivityOnceSound.this).setTitle("温馨提示").setMessage("当前处于非WIFI状态，是否允许播放")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            to_start();
                            dialog.dismiss();
                            isAllow = true;
                        }
                    }).create().show();
                }
                break;
            case R.id.rl_relativeCount:
                shouPopUpWindow();
                break;
            case R.id.iv_base_share:
                HomeChannelJumpUtils.share(ActivityOnceSound.this, result.content.fkId, "8");
                MobclickAgent.onEvent(ActivityOnceSound.this, "share_college", "斗牛学院详情页分享按钮点击");
                break;
        }
    }

    /**
     * Without a stored login, it opens LoginActivity with no transition and returns, and the user
     * must tap pay again afterwards. With a login, RiskinfoUtil runs first and only its onCanToPay
     * path reaches PayActivity.
     */
    private void pay() {
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            Intent intent = new Intent(ActivityOnceSound.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }
        RiskinfoUtil.getRiskinfo(ActivityOnceSound.this, PayActivity.GoodsType.Course.getValue(), result.content.fkId, new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {
                // PayActivity gets the goods id, the course goods type and the author id inside a
                // MySerializableMap under "pay_map". The request code is the course type value,
                // which onActivityResult matches to trigger a reload.
                MySerializableMap map = new MySerializableMap();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("goodsId", result.content.fkId);
                map1.put("goodsType", PayActivity.GoodsType.Course);
                map1.put("sxUbId", result.content.ncAuthor);
                map1.put("pmoType", "0");
                map1.put("rechargeFrom", "0");
                map.setMap(map1);
                Intent intent = new Intent(ActivityOnceSound.this, PayActivity.class);
                intent.putExtra("pay_map", map);
                startActivityForResult(intent, PayActivity.GoodsType.Course.getValue());
            }

            @Override
            public void onCannotToPay(String risk) {

            }
        });
    }

    /**
     * Sets the activity window's alpha to 0.4 and shows a popup at the bottom, full screen width
     * and half its height, listing every episode with the count in brackets. The dismiss listener
     * sets the alpha back to 1.
     */
    private void shouPopUpWindow() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        View view = View.inflate(this, R.layout.niuren_allcourse_popup, null);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(WindowScreenUtils.getScreenWidth(this));
        popupWindow.setHeight(WindowScreenUtils.getScreenHeight(this) / 2);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable with a background set, so a tap outside or back closes
        // the popup and runs the dismiss listener that restores the alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvCount.setText("(" + result.allcontent.size() + ")");
        NiurenPopupAdapter adapter = new NiurenPopupAdapter(this, result, "1");
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(adapter);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
    }


    /**
     * Set when the user accepts playback off Wi-Fi; the progress handler clears it whenever Wi-Fi
     * is detected, so a later move to mobile data pauses and asks again.
     */
    private boolean isAllow;

    /**
     * Playback is allowed when the price is "0" or a free trial exists, or when hasBuy and hasEnd
     * are both "1"; anything else shows a not-subscribed toast. The first test uses |, so both
     * comparisons are evaluated.
     */
    private void to_start() {
        if (result.content.niubi.equals("0") | result.content.ncdIsFree.equals("1")) {
            play(result.content.ncdConUrl);
        } else if (result.content.hasBuy.equals("1") && result.content.hasEnd.equals("1")) {
            play(result.content.ncdConUrl);
        } else {
            ToastUtils.toastMessage("您还未订阅该商品");
        }
    }

    /**
     * The url is only used in state 1, where playback is loaded from the start; state 2 pauses and
     * state 3 resumes the loaded track. A playing state shows the pause icon over an animated
     * background, and a paused state shows the play icon over a still frame.
     */
    private void play(String url) {
        if (playState == 1) {
            ivPlay.setImageResource(R.drawable.music_pause);
            Glide.with(ActivityOnceSound.this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
            // playState is set to 2 before the asynchronous load, so onPrepared knows to start; if
            // the user pauses first, onPrepared sees 3 and leaves playback stopped.
            player.playUrl(url);
        } else if (playState == 2) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);
            Glide.with(ActivityOnceSound.this).asBitmap().load(R.drawable.music_background).into(ivMusicBg);
            playState = 3;
        } else {
            player.play();
            ivPlay.setImageResource(R.drawable.music_pause);
            Glide.with(ActivityOnceSound.this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
        }
    }

    /**
     * The web view and its timers are paused, but audio that is playing keeps going: start is
     * called again and the UI stays in state 2. If playback had begun but is not playing now, the
     * UI shows paused and the state becomes 3.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wvSound.onPause();
        wvSound.pauseTimers();
        if (player.mediaPlayer.isPlaying()) {
            player.play();
            ivPlay.setImageResource(R.drawable.music_pause);
            Glide.with(ActivityOnceSound.this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
        } else if (playState != 1) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);
            Glide.with(ActivityOnceSound.this).asBitmap().load(R.drawable.music_background).into(ivMusicBg);
            playState = 3;
        }
        // Closes the analytics page timing that onResume opens under the same name.
        MobclickAgent.onPageEnd("college_cell_duration");
    }

    /**
     * Releases the web view, cancels the notification, stops the timer and releases the
     * MediaPlayer, then clears several stored purchase keys by writing null. No Player method may
     * run after player.stop.
     */
    @Override
    protected void onDestroy() {
        wvSound.destroy();
        if (manager != null) {
            manager.cancel(22);
        }
        player.stop();
        SpTools.setString(ActivityOnceSound.this, "sp_home_banner_buy", null);
        SpTools.setString(ActivityOnceSound.this, "sp_home_banner_buy", null);
        SpTools.setString(ActivityOnceSound.this, "sp_home_recommend_buy", null);
        SpTools.setString(ActivityOnceSound.this, "sp_home_all_buy", null);
        super.onDestroy();
    }

    /**
     * A stored WX_PAY_SUCCESS flag reloads the content and is then reset, so each set flag causes
     * one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SpTools.getBoolean(this, "WX_PAY_SUCCESS", false)) {
            visitInterNet();
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
        }
        wvSound.onResume();
        wvSound.resumeTimers();
        MobclickAgent.onPageStart("college_cell_duration");
    }

    /**
     * All callbacks and the handler read and write the outer playState, isAllow and views. The
     * Handler is created without a Looper while the Player is built in onCreate, so its messages
     * run on the main thread; the Timer thread only posts to it.
     */
    private class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
        private SeekBar skbProgress;
        private MediaPlayer mediaPlayer;
        /**
         * Both are in milliseconds and refreshed on each handler tick while audio is playing.
         */
        public int position;
        public int duration;

        private Timer mTimer = new Timer();


        @Override
        public void onPrepared(MediaPlayer player) {
            LogUtils.e("mediaPlayer", "onPrepared");
            // Starts only if the state is still 2 when preparation finishes, so a pause tapped
            // during loading is kept.
            if (playState == 2) {
                player.start();
            }
        }

        /**
         * Returning to state 1 makes the next tap call playUrl, which resets the MediaPlayer
         * before loading again.
         */
        private void onPlayFailed() {
            playState = 1;
            ivPlay.setImageResource(R.drawable.music_play);
            Glide.with(ActivityOnceSound.this).asBitmap().load(R.drawable.music_background).into(ivMusicBg);
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            LogUtils.e("mediaPlayer", "onCompletion");
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // The buffering percent, 0 to 100, is written unchanged as the secondary progress.
            skbProgress.setSecondaryProgress(percent);
            int currentProgress = skbProgress.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
        }

        /*把毫秒转化成时间格式
         * */
        private String format(int time) {
            // Formats milliseconds: under a minute as 00:ss, under an hour as mm:ss, otherwise
            // hh:mm:ss. For example 9000 gives 00:09, 75000 gives 01:15, and 3725000 gives
            // 01:02:05.
            String currentTime = "";
            if (time < 60000) {
                if (time < 10000) {
                    currentTime = "00:0" + time % 60000 / 1000;
                } else {
                    currentTime = "00:" + time % 60000 / 1000;
                }
            } else if (time >= 60000 && time < 3600000) {
                currentTime = twoDigits(time % 3600000 / 60000) + ":" + twoDigits(time % 60000 / 1000);
            } else {
                currentTime = twoDigits(time / 3600000) + ":" + twoDigits(time % 3600000 / 60000) + ":" + twoDigits(time % 60000 / 1000);
            }
            return currentTime;
        }

        /**
         * Values of zero or less give "00", 1 to 9 get a leading zero, and larger values are
         * unchanged, so 7 gives "07" and 123 gives "123".
         */
        private String twoDigits(int d) {
            String result = "";
            if (d > 0) {
                if (d < 10) {
                    result = "0" + d;
                } else {
                    result = d + "";
                }
            } else {
                result = "00";
            }
            return result;
        }

        /*继续播放
         * */
        private void play() {
            // Resumes the loaded track without a reset; play reaches this only from state 3.
            mediaPlayer.start();
        }

        /*从头播放指定地址的音频
         * */
        private void playUrl(String videoUrl) {
            // reset lets a new data source be set whatever state the player is in. prepareAsync
            // returns at once and onPrepared does the start. An exception thrown here, such as a
            // bad url, sends the UI back to state 1; later errors come through the error listener.
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                onPlayFailed();
            }
        }

        private void pause() {
            // The isPlaying check makes a call before start or after a pause do nothing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        /**
         * Runs on the Timer's own thread, so it only posts an empty message and leaves all view
         * work to the handler.
         */
        private TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handleProgress.sendEmptyMessage(0);
            }
        };

        private Handler handleProgress = new Handler() {
            public void handleMessage(Message msg) {
                // Skips the tick when nothing is playing or the user is holding the seek bar, so a
                // drag is not overwritten.
                if (mediaPlayer == null || !mediaPlayer.isPlaying() || skbProgress.isPressed()) {
                    return;
                }
                // Off Wi-Fi without permission, playback is paused and the UI shows paused; the
                // position update below still runs on this tick. On Wi-Fi, isAllow is cleared.
                if (NetInforUtils.isWifi(ActivityOnceSound.this) || isAllow) {

                } else {
                    player.pause();
                    ivPlay.setImageResource(R.drawable.music_play);
                    Glide.with(ActivityOnceSound.this).asBitmap().load(R.drawable.music_background).into(ivMusicBg);
                    playState = 3;
                    isAllow = false;
                }
                if (NetInforUtils.isWifi(ActivityOnceSound.this)) {
                    isAllow = false;
                }
                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();

                if (duration > 0) {
                    // The progress value is scaled to the bar's max; with max 100, position 30000
                    // and duration 120000 it gives 25. The total-time label shows the time
                    // remaining, here 90000, displayed as 01:30.
                    long pos = skbProgress.getMax() * position / duration;
                    skbProgress.setProgress((int) pos);
                    tvCurTime.setText(format(position));
                    tvTolTime.setText(format(duration - position));
                }
            }
        };

        /**
         * The error listener resets the UI and returns true to mark the error as handled. The
         * timer is scheduled with no delay and a one-second period even if creating the
         * MediaPlayer threw.
         */
        private Player(SeekBar skbProgress) {
            this.skbProgress = skbProgress;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        onPlayFailed();
                        return true;
                    }
                });
            } catch (Exception e) {
                Log.e("mediaPlayer", "error", e);
            }
            mTimer.schedule(mTimerTask, 0, 1000);
        }

        /**
         * Each resource is nulled after release, so a second call does nothing, and a progress
         * message already queued finds mediaPlayer null and returns.
         */
        public void stop() {
            /*停止发送进度消息的定时任务
             * */
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {

                mTimerTask.cancel();
                mTimerTask = null;
            }

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful course payment reloads the content, which refreshes hasBuy and with it
        // the payment panels and play access.
        if (requestCode == PayActivity.GoodsType.Course.getValue() && resultCode == RESULT_OK) {
            visitInterNet();
        }
    }


}
