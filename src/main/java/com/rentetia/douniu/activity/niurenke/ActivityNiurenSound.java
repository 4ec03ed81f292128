/*
 * Shows one paid or free audio course: it loads the course by the id passed in the Intent, fills
 * the price, subscription and description views, lists related courses, and plays the first audio
 * item. `visitInterNet` stores the response in `result`, which later drives the play gate, the pay
 * parameters and the visibility of the pay bar. The inner `Player` wraps a `MediaPlayer`, and its
 * timer updates the seek bar once a second. `Player` shares `playState` and `isAllow` with the
 * activity, so taps, lifecycle callbacks and player callbacks all move the same state. Paying goes
 * through a login check and a risk check, then `PayActivity`; a successful return reloads the
 * course.
 */
package com.rentetia.douniu.activity.niurenke;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenRelativeAdapter;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DialogUtil;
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

public class ActivityNiurenSound extends AppCompatActivity {
    private static final String TAG = "ActivityNiurenSound";
    @BindView(R.id.iv_base_share)
    ImageView ivShare;
    @BindView(R.id.tv_shopVideo_title)
    TextView tvTitle;
    @BindView(R.id.iv_music_bg)
    ImageView ivMusicBg;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.tv_tol_time)
    TextView tvTolTime;
    @BindView(R.id.sb_sound)
    SeekBar sbSound;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_sound_count)
    TextView tvSoundCount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_sound_money)
    TextView tvSoundMoney;
    @BindView(R.id.tv_sound_title)
    TextView tvSoundTitle;
    @BindView(R.id.wv_sound)
    WebView wvSound;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ll_sound_money)
    LinearLayout llSoundMoney;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Course id read from the "ncId" extra; sent with every request and used as the pay goods id.
     */
    private String nc_id;
    /**
     * Page of related courses. `ll_change` raises it before `change()` requests that page.
     */
    private int currPage = 1;//当前加载页
    private NiurenRelativeAdapter adapter;
    /**
     * Latest successful course response. It stays null until the first load succeeds; `rl_play_bg`
     * checks for null, while `pay()` and `play()` read fields from it.
     */
    private CourseVideoInfo result;
    private Player player;
    /**
     * Written by `playmusic`, `onPause`, the progress handler and `Player.resetPlayState`.
     * `onPrepared` reads it to decide whether to start the audio.
     */
    private int playState = 1;//1未开始 2播放中 3已暂停
    private NotificationManager manager;
    /**
     * Set once the user allows playback on a non-Wi-Fi network. The progress handler clears it
     * whenever Wi-Fi is seen, so a later switch to mobile data asks again.
     */
    private boolean isAllow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuren_sound);
        LogUtils.e("ActivityNiurenSound----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        ButterKnife.bind(this);
        initView();
        // `initView` must run first because it reads `nc_id`, which the request sends as "ncId".
        visitInterNet();
        ivShare.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化view
     */
    private void initView() {
        nc_id = getIntent().getStringExtra("nc_id");
        tvTitle.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);
        // The `Player` constructor also starts the one-second progress timer, so the timer runs
        // before any audio is loaded.
        player = new Player(sbSound);
        //获取通知服务
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }


    /**
     * 网络请求
     */
    private void visitInterNet() {
        ProgressDialogUtil.showProgressDialog(this, "加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("ncId", nc_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoInfo>() {
            @Override
            public void onResponse(CourseVideoInfo result, int id) {
                // The business code "10" marks success. Any other code only shows
                // `businessMessage`, and only when that message is not empty.
                if (result != null && result.businessCode != null) {
                    if (result.businessCode.equals("10")) {
                        // Keeps the response for later taps. Until this runs, playing is ignored
                        // and pay has no `shouxi` to read.
                        ActivityNiurenSound.this.result = result;
                        //是否需要显示协议并弹出
                        String isAgree = result.isAgree;
                        DialogUtil.showXieYi(isAgree, ActivityNiurenSound.this, 3, 1, nc_id);
                        llChange.setVisibility(View.VISIBLE);
                        tvSoundCount.setText(result.shouxi.dfDycount);
                        tvPay.setText("订阅" + result.videoInfo.niubi);
                        tvSoundMoney.setText(result.videoInfo.niubi);
                        tvSoundTitle.setText(result.videoInfo.ncName);
                        WebSettingUtil.webSetting(wvSound);
                        //js交互
                        wvSound.addJavascriptInterface(new JsInterface(ActivityNiurenSound.this, wvSound), "JSInterface");
                        // `ncDescribe` is loaded as a URL, so the description page comes from the
                        // server. `JsInterface` is attached before loading so the page can call
                        // it.
                        wvSound.loadUrl(result.videoInfo.ncDescribe);


                        adapter = new NiurenRelativeAdapter(ActivityNiurenSound.this, result.relative);
                        recycleView.setLayoutManager(new LinearLayoutManager(ActivityNiurenSound.this, RecyclerView.HORIZONTAL, false));
                        recycleView.setAdapter(adapter);

                        /* 价格为0表示免费*/
                        if (result.videoInfo.niubi.equals("0")) {
                            llSoundMoney.setVisibility(View.GONE);
                            llPay.setVisibility(View.GONE);
                        } else {
                            /* 已购买且已完结*/
                            if (result.videoInfo.hasBuy.equals("1") && result.videoInfo.hasEnd.equals("1")) {
                                llPay.setVisibility(View.GONE);
                            } else {
                                llSoundMoney.setVisibility(View.VISIBLE);
                                llPay.setVisibility(View.VISIBLE);
                            }
                        }

                    } else if (!TextUtils.isEmpty(result.businessMessage)) {
                        ToastUtils.toastMessage(result.businessMessage);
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
        }).postSign(getResources().getString(R.string.courseVideoInfo), true, map, CourseVideoInfo.class);


    }

    /**
     * Handles back, share, the related-course refresh, pay, and the play/pause area.
     */
    @OnClick({R.id.iv_base_backto, R.id.iv_base_share, R.id.ll_change, R.id.ll_pay, R.id.rl_play_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_share:
                HomeChannelJumpUtils.share(this, nc_id, "8");
                MobclickAgent.onEvent(this, "share_college", "斗牛学院详情页分享按钮点击");
                break;
            case R.id.ll_change:
                ProgressDialogUtil.showProgressDialog(this, "加载中。。。");
                // The page number is increased before the request. `change()` steps it back only
                // in `onError`.
                currPage++;
                change();
                break;
            case R.id.ll_pay:
                // `SingleClickUtils` filters rapid repeat taps so one tap opens at most one pay
                // flow.
                if (SingleClickUtils.isFirstClick()) {
                    pay();
                }
                break;
            case R.id.rl_play_bg:
                if (result == null) {
                    break;
                }
                /* 如果不是wifi下播放，进行提示*/
                if (!NetInforUtils.isWifi(ActivityNiurenSound.this) && !isAllow) {
                    new AlertDialog.Builder(ActivityNiurenSound.this).setTitle("温馨提示").setMessage("当前处于非WIFI状态，是否允许播放")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            play(result.contentList.get(0).ncdConUrl);
                            dialogInterface.dismiss();
                            isAllow = true;
                        }
                    }).create().show();
                    return;
                }
                // Always plays the first entry of `contentList`. The same call toggles pause and
                // resume through `playState`.
                play(result.contentList.get(0).ncdConUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 去支付
     */
    private void pay() {
        // Logged-out users are sent to login instead. `RiskinfoUtil` decides through `onCanToPay`
        // or `onCannotToPay` whether the pay screen opens.
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(ActivityNiurenSound.this, LoginActivity.class));
            overridePendingTransition(0, 0);
        } else {
            RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Course.getValue(), nc_id, new RiskinfoUtil.PayListener() {
                @Override
                public void onCanToPay() {
                    MySerializableMap map = new MySerializableMap();
                    Map<String, Object> mParams = new HashMap<>();
                    mParams.put("goodsId", nc_id);//课程id
                    mParams.put("goodsType", PayActivity.GoodsType.Course);//商品类型
                    // Needs `result` from a successful load, because `shouxi.sxId` is read here.
                    mParams.put("sxUbId", result.shouxi.sxId);
                    mParams.put("pmoType", "0");//支付方式
                    mParams.put("rechargeFrom", "0");//充值来源
                    map.setMap(mParams);
                    Intent intent = new Intent(ActivityNiurenSound.this, PayActivity.class);
                    intent.putExtra("pay_map", map);
                    // The request code equals the Course goods-type value, and `onActivityResult`
                    // matches on it.
                    startActivityForResult(intent, PayActivity.GoodsType.Course.getValue());
                }

                @Override
                public void onCannotToPay(String s) {

                }
            });

        }
    }


    /**
     * 换一批相关课程
     */
    private void change() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ncId", nc_id);
        map.put("page", currPage + "");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoInfo>() {
            @Override
            public void onResponse(CourseVideoInfo result, int id) {
                if (result != null && result.businessCode != null) {
                    if (result.businessCode.equals("10")) {
                        // An empty page keeps the current adapter and only shows a toast. A page
                        // that has items replaces the adapter and layout manager completely.
                        if (result.relative.size() > 0) {
                            adapter = new NiurenRelativeAdapter(ActivityNiurenSound.this, result.relative);
                            recycleView.setLayoutManager(new LinearLayoutManager(ActivityNiurenSound.this, RecyclerView.HORIZONTAL, false));
                            recycleView.setAdapter(adapter);
                        } else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }

                    } else if (!TextUtils.isEmpty(result.businessMessage)) {
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back the page that `ll_change` added, so the next tap asks for the same
                // page again; the page never drops below 1.
                if (currPage > 1) {
                    currPage--;
                }
            }
        }).postSign(getResources().getString(R.string.courseRelative), true, map, CourseVideoInfo.class);


    }

    /**
     * Uses the same rule as the pay bar: free when `niubi` is "0", or bought with `hasEnd` equal
     * to "1". Otherwise it only shows a toast, and `playState` stays the same.
     */
    private void play(String path) {
        /* 价格为0表示免费*/
        if (result.videoInfo.niubi.equals("0")) {
            playmusic(path);
        } else {
            /* 已购买且已完结*/
            if (result.videoInfo.hasBuy.equals("1") && result.videoInfo.hasEnd.equals("1")) {
                playmusic(path);
            } else {
                ToastUtils.toastMessage("您还未订阅该商品");
            }
        }

    }

    private void playmusic(String path) {

        //播放状态 1未开始 2播放中 3已暂停
        if (playState == 1) {
            ivPlay.setImageResource(R.drawable.music_pause);
            // The GIF background marks playing; the static drawable replaces it on pause.
            Glide.with(this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
            player.playUrl(path);
        } else if (playState == 2) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);
            ivMusicBg.setImageResource(R.drawable.music_background);
            playState = 3;
        } else {
            player.play();
            ivPlay.setImageResource(R.drawable.music_pause);
            Glide.with(this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvSound.onPause();
        wvSound.pauseTimers();
        //监测播放状态
        if (player.mediaPlayer.isPlaying()) {

            player.play();
            ivPlay.setImageResource(R.drawable.music_pause);
            Glide.with(this).asGif().load(R.drawable.music_background).into(ivMusicBg);
            playState = 2;
        } else if (playState != 1) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);
            ivMusicBg.setImageResource(R.drawable.music_background);
            playState = 3;
        }


        // Ends the page-duration event that `onResume` starts with the same name.
        MobclickAgent.onPageEnd("college_cell_duration");
    }

    @Override
    protected void onDestroy() {
        //销毁webview
        wvSound.destroy();
        //取消id为22的通知
        if (manager != null) {
            // Cancels notification id 22 through the manager fetched in `initView`.
            manager.cancel(22);
        }
        /*停止并释放播放器*/
        player.stop();
        //清除首页购买标记
        SpTools.setString(this, "sp_home_banner_buy", null);
        SpTools.setString(this, "sp_home_banner_buy", null);
        SpTools.setString(this, "sp_home_recommend_buy", null);
        SpTools.setString(this, "sp_home_all_buy", null);
        super.onDestroy();

    }


    /**
     * Owns the `MediaPlayer` together with the timer and main-thread handler that update the seek
     * bar and time labels. `stop()` ends all of them, and the player cannot be used afterwards.
     */
    private class Player implements
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnErrorListener {

        private SeekBar skbProgress;

        private MediaPlayer mediaPlayer;
        /**
         * Last position and duration in milliseconds, refreshed by the progress handler.
         */
        public int position;
        public int duration;
        /**
         * Timer定时器
         **/
        private Timer mTimer = new Timer();
        /**
         * Runs on the timer thread. It posts a tick only while audio is playing and the user is
         * not dragging the seek bar. It locks on `Player`, like `stop()`, so it never reads
         * `mediaPlayer` while `stop()` is clearing it.
         */
        private TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (Player.this) {
                    if (mediaPlayer == null) return;
                    if (mediaPlayer.isPlaying() && skbProgress.isPressed() == false) {
                        handleProgress.sendEmptyMessage(0);
                    }
                }
            }
        };
        /**
         * Created with the no-argument `Handler` constructor while the activity is built, so ticks
         * run on the main thread and can touch views.
         */
        private Handler handleProgress = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Pauses playback once the device is off Wi-Fi and the user has not allowed mobile
                // data.
                if (!NetInforUtils.isWifi(ActivityNiurenSound.this) && !isAllow) {
                    player.pause();
                    ivPlay.setImageResource(R.drawable.music_play);
                    ivMusicBg.setImageResource(R.drawable.music_background);
                    playState = 3;
                    isAllow = false;
                }
                if (NetInforUtils.isWifi(ActivityNiurenSound.this)) {
                    isAllow = false;
                }
                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    // Scales the position to the bar's range. For example, a max of 100, a
                    // position of 30000 and a duration of 120000 give 100*30000/120000 = 25. The
                    // right-hand label shows the time remaining, not the total.
                    long pos = skbProgress.getMax() * position / duration;
                    skbProgress.setProgress((int) pos);
                    tvCurTime.setText(format(position));
                    tvTolTime.setText(format(duration - position));
                }
            }
        };

        /**
         * Errors while setting up the `MediaPlayer` are only logged; the timer is scheduled either
         * way.
         */
        private Player(SeekBar skbProgress) {
            super();
            this.skbProgress = skbProgress;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
            } catch (Exception e) {
                Log.e("mediaPlayer", "error", e);
            }
            // First run at once, then every 1000 ms until `stop()` cancels the timer.
            mTimer.schedule(mTimerTask, 0, 1000);
        }


        /**
         * Formats milliseconds as mm:ss below one hour and hh:mm:ss from one hour up. For example,
         * 9500 gives "00:09", 75000 gives "01:15", and 3725000 gives "01:02:05".
         */
        private String format(int millisecond) {
            if (millisecond < 60000) {//小于1分钟
                if (millisecond < 10000) {//小于10秒
                    return "00:0" + millisecond % 60000 / 1000;
                } else {//大于等于10秒
                    return "00:" + millisecond % 60000 / 1000;
                }
            } else if (millisecond >= 60000 && millisecond < 3600000) {//大于等于1分钟小于1小时
                return getString(millisecond % 3600000 / 60000) + ":" + getString(millisecond % 60000 / 1000);
            } else {//大于等于1小时
                return getString(millisecond / 3600000) + ":" + getString(millisecond % 3600000 / 60000) + ":" + getString(millisecond % 60000 / 1000);
            }
        }

        /**
         * Pads to two digits. For example, 7 gives "07" and 12 gives "12"; zero or a negative
         * value gives "00".
         */
        private String getString(int s) {
            if (s > 0) {
                return s < 10 ? "0" + s : "" + s;
            } else {
                return "00";
            }
        }

        /**
         * 播放音乐
         */
        private void play() {
            mediaPlayer.start();
        }

        /**
         * 播放网络音频
         */
        private void playUrl(String videoUrl) {
            try {
                // `reset` returns the player to its idle state, which `setDataSource` requires
                // even after earlier playback.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(videoUrl);//videoUrl为网络地址
                // Preparing is asynchronous, and `onPrepared` starts playback later. If setting
                // the source throws, `resetPlayState` puts the UI back to "not started".
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                resetPlayState();
            }
        }

        /**
         * 暂停播放
         */
        private void pause() {
            // The `isPlaying` check keeps `pause` from being called while the player is preparing
            // or stopped.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        /**
         * 停止播放
         */
        public synchronized void stop() {
            // Cancels the timer and removes queued ticks before releasing, so no handler reads
            // `mediaPlayer` after it becomes null.
            mTimer.cancel();
            handleProgress.removeCallbacksAndMessages(null);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.e("mediaPlayer", "onPrepared");
            // Starts only when the state is still 2 at prepare time. If the user paused during
            // buffering, the state is 3 and the audio stays paused.
            if (playState == 2) {
                mp.start();
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e("mediaPlayer", "onError");
            resetPlayState();
            // Returning true marks the error as handled, and the state goes back to 1 so the next
            // tap reloads the URL.
            return true;
        }

        /**
         * Clears the Glide GIF request before setting the static image, so a running GIF does not
         * overwrite it.
         */
        private void resetPlayState() {
            playState = 1;
            ivPlay.setImageResource(R.drawable.music_play);
            Glide.with(ActivityNiurenSound.this).clear(ivMusicBg);
            ivMusicBg.setImageResource(R.drawable.music_background);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.e("mediaPlayer", "onCompletion");
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // The buffering percent (0–100) is shown as secondary progress. This matches the seek
            // bar's range only when its max is 100.
            skbProgress.setSecondaryProgress(percent);
            int currentProgress = skbProgress.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //微信支付成功后刷新数据
        if (SpTools.getBoolean(this, "WX_PAY_SUCCESS", false)) {
            //请求数据
            visitInterNet();
            // The flag is cleared after the reload starts, so each Wi-Fi pay success triggers one
            // refresh.
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
        }
        //恢复webview
        wvSound.onResume();
        wvSound.resumeTimers();
        MobclickAgent.onPageStart("college_cell_duration");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the course pay request and only when the result is `RESULT_OK`, so the
        // pay bar reflects the new purchase.
        if (requestCode == PayActivity.GoodsType.Course.getValue()){
            if (resultCode == Activity.RESULT_OK){
                visitInterNet();
            }
        }
    }
}
