/*
 * Runs the anchor side of a portrait live broadcast: camera preview, a start request and a
 * countdown, then pushing video through AlivcLivePusher. A chat list and gift danmaku are fed by
 * MQTT messages on the room topic. onCreate must call initView and initDanMu before initAliPlayer,
 * because initAliPlayer subscribes to MQTT and incoming messages write to the chat adapter and
 * danmaku context. The flags isPause, isBeginPush and isRun, with currTime and mPushUrl, are
 * shared by the lifecycle methods, the pusher callbacks and the server responses. These decide
 * whether returning to the screen resumes the preview or restarts the push, and what the finish
 * screen shows.
 */
package com.rentetia.douniu.activity.liveanchor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboChatAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboRankAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.LiveStatus;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.living.LiveMqttBean;
import com.rentetia.douniu.bean.living.ZhiboChatBean;
import com.rentetia.douniu.bean.living.ZhiboDetailBean;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.bean.living.ZhiboPushNew;
import com.rentetia.douniu.bean.living.ZhiboRankBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.AcFunDanmakuParser;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.TimeFormatUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.CountdownTextView;
import com.rentetia.douniu.view.CountdownView;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.douniu.view.widget.MyDialogFragment;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.util.IOUtils;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Anchor broadcast screen: it owns the pusher, the elapsed-time clock and the chat and danmaku
 * views, and hands the elapsed time and room id to ZhiboFinishActivity when the broadcast ends.
 */
public class VerticalZhiBoActivity extends BaseActivity{

    private final static String TAG = "VerticalZhiBoActivity";
    /**
     * Built once in initAliPlayer and passed to init; onDestroy drops the reference.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    /**
     * Null until initAliPlayer, and null again after dofinish or onDestroy; most callers check for
     * null, but the click handlers call it directly.
     */
    private AlivcLivePusher mAlivcLivePusher = null;


    @BindView(R.id.surface_vertical)
    SurfaceView surfaceView;
    @BindView(R.id.rv_vl_danmu)
    RecyclerView rvVlDanmu;
    @BindView(R.id.iv_vl_user_photo)
    ImageView ivVlUserPhoto;
    @BindView(R.id.iv_vl_danmu)
    ImageView ivVlDanmu;
    @BindView(R.id.tv_vl_see_number)
    TextView tvVlSeeNumber;
    @BindView(R.id.tv_vl_home_number)
    TextView tvVlHomeNumber;
    @BindView(R.id.tv_vl_time)
    TextView tvVlTime;
    @BindView(R.id.iv_switch_camera)
    ImageView ivSwitchCamera;

    @BindView(R.id.dm_vl_danmu)
    DanmakuView dmDanmu;
    /**
     * Shared with sendTextMessage, which creates each gift danmaku from this context's factory, so
     * initDanMu must run before any MQTT gift message can arrive.
     */
    private DanmakuContext mDanMuContext;
    private AcFunDanmakuParser mParser;
    /**
     * True while the danmaku view and chat list are hidden; it starts false, so the first tap on
     * the danmaku button hides them.
     */
    private boolean danmuShow = false;
    private ZhiboChatAdapter chatAdapter;
    private String lvId;
    /**
     * Set in onPause and cleared only by a reconnect response, so reconnet does nothing on the
     * first onResume after onCreate.
     */
    private boolean isPause = false;    //进入后台时设置
    /**
     * Gates the clock runnable; only dofinish clears it, which ends the one-second chain for good.
     */
    private boolean isRun = true;
    private boolean isPushing = false;  //初始化时获取的推流状态

    private PopupWindow pwMore = null;
    private ZhiboChatBean bean;
    private LiveMqttBean liveBean;

    /**
     * Created lazily on the main looper in onPushStarted so the start-live request runs on the
     * main thread.
     */
    private Handler handler;
    /**
     * Created while the activity is constructed, so it posts to the main thread; only the
     * elapsed-time runnable is posted to it.
     */
    private Handler handlerTime = new Handler();
    /**
     * Elapsed broadcast time in whole seconds, raised by the runnable and formatted by
     * TimeFormatUtil.getTime for the label and the finish screen.
     */
    private int currTime = 0;
    private boolean isJinYan = false;    //true 为全员禁言，false 为不禁言
    private boolean isJingYin = false;
    /**
     * Becomes true in onPushStarted and false in onDestroy; it picks between exit and exitPreview
     * on back and between resuming preview or restarting the push after a pause.
     */
    private boolean isBeginPush=false;

    /**
     * Adds one second per run and posts itself again after 1000 ms, so each post that is not
     * removed keeps its own chain ticking; removeCallbacks stops every pending chain at once.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once isRun is false, the chain ends at this run without posting again.
            if (isRun){
                currTime++;
                tvVlTime.setText(TimeFormatUtil.getTime(currTime));

                handlerTime.postDelayed(runnable,1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags are set before setContentView so the layout is
        // measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//        这是是否保持屏幕常亮的
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_azhi_bo);
        ButterKnife.bind(this);
        // Kept in a field so the start button can pass it to startUploadLiveInfo later.
        title = getIntent().getStringExtra("ivr_info");

        // Order matters: the chat adapter and danmaku context must exist before initAliPlayer
        // subscribes to MQTT, because the listener writes to both as soon as messages arrive.
        initView();
        initDanMu();
        initAliPlayer();
    }

    /**
     * Builds the chat list with one fixed notice row at position 0, and lets the anchor tap any
     * other row to ask the server to block that sender.
     */
    private void initView(){
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // This seed row is why position 0 is skipped in the click handler and why the list is
        // never empty.
        ArrayList<ZhiboChatBean> list = new ArrayList<>();
        ZhiboChatBean bean = new ZhiboChatBean();
        bean.type = 1;
        bean.chatContent = "斗牛TV直播间倡导绿色直播，禁止传播违法、违规、低俗、暴力等不良行为。请不要相信直播间中出现的广告信息，非官方互动请谨慎参与，避免上当受骗。";
        bean.info_rgb = "#fb6733";
        bean.user_rgb = "#fb6733";
        bean.ub_id = SpTools.getString(this, "USERID", "");
        list.add(bean);
        chatAdapter = new ZhiboChatAdapter(this, list);
        rvVlDanmu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvVlDanmu.setAdapter(chatAdapter);
        // The row position is captured when the dialog is built, and the confirm button reads the
        // nickname and ub_id from that same position in the adapter data.
        chatAdapter.setOnItemClickListener(new ZhiboChatAdapter.setOnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                //0时为直播间欢迎语，则不处理
                if (position == 0){
                    return;
                }
                LiveDialog.Builder builder = new LiveDialog.Builder(VerticalZhiBoActivity.this);
                // The shared dialog field holds whichever LiveDialog was built last, so each
                // button handler dismisses the dialog currently stored there.
                dialog = builder
                        .setMessageLeft(false)
                        .setConfirmName("确定")
                        .setCancelName("取消")
                        .setTitleVisiable(false)
                        .setMessage("是否将" + chatAdapter.getData().get(position).nickName + "禁言")
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request carries the room id and the sender's ub_id; the
                                // server decides the outcome and only its message is shown.
                                Map<String,String> map = new HashMap<>();
                                map.put("lvrId",lvId);
                                map.put("banUbId",chatAdapter.getData().get(position).ub_id);
                                new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                                    @Override
                                    public void onResponse(BaseInfoOfResult biofr, int requestCode) {
                                        // Any non-empty businessMessage is toasted whatever the
                                        // business code is; a failed request shows nothing because
                                        // onError is empty.
                                        if (!TextUtils.isEmpty(biofr.businessMessage)){
                                            ToastUtils.toastMessage(biofr.businessMessage);
                                        }
                                    }

                                    @Override
                                    public boolean dealErrorCode(String errorCode, String errorMessage) {
                                        return false;
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int requestCode) {

                                    }
                                }).postSign(getResources().getString(R.string.banUserDanmuNew),true,map,BaseInfoOfResult.class);

                                // The dialog closes as soon as the request is sent, without
                                // waiting for the response.
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            }
        });
    }

    @OnClick({R.id.iv_vl_danmu,
            R.id.iv_vl_edit,
            R.id.iv_vl_send,
            R.id.ll_v_fenxiang,
            R.id.iv_vl_more,
            R.id.iv_vl_close,  //右上角关闭直播
            R.id.iv_v_close1,
            R.id.iv_v_switch_camera1,
            R.id.tv_v_start_zhibo_push,
            R.id.rl_v_root,
            R.id.iv_jingyin_bottom,
            R.id.iv_v_voice_1,
            R.id.iv_switch_camera,
            })
    public void onViewClicked(View view) {
        // Both camera buttons, the preview one and the live one, share one case because they do
        // the same thing.
        switch (view.getId()) {
            case R.id.iv_switch_camera:
            case R.id.iv_v_switch_camera1:
                //切换前后摄像头
                mAlivcLivePusher.switchCamera();
                break;
            case R.id.iv_v_close1:
                exitPreview();
                break;
            // The countdown and push start only after the server responds with a push URL; see
            // startUploadLiveInfo.
            case R.id.tv_v_start_zhibo_push:
                //获取直播间推流地址等信息完成后，启动开播倒计时
                startUploadLiveInfo(title);

                break;
            // Unlike the preview close button, this path goes through exit, which stops the push
            // and opens the finish screen.
            case R.id.iv_vl_close:
                exit();
                break;
            // Tapping the live area dismisses the input bar: the menu returns and the keyboard is
            // hidden.
            case R.id.rl_v_root:
                llMenu.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(etZhiboV.getWindowToken(), 0);
                break;
            // Toggles both the danmaku overlay and the chat list together, switching the button
            // icon to match the new state.
            case R.id.iv_vl_danmu:
                if (danmuShow) {
                    danmuShow = false;
                    ivVlDanmu.setImageResource(R.drawable.iv_zhibo_danmu_k);
                    dmDanmu.show();
                    rvVlDanmu.setVisibility(View.VISIBLE);
                } else {
                    danmuShow = true;
                    ivVlDanmu.setImageResource(R.drawable.iv_zhibo_danmu_g);
                    dmDanmu.hide();
                    rvVlDanmu.setVisibility(View.GONE);
                }
                break;
            // The edit text is made focusable and focused before showSoftInput, since the keyboard
            // opens only for a focused view.
            case R.id.iv_vl_edit:
                llMenu.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);
                etZhiboV.setFocusable(true);
                etZhiboV.setFocusableInTouchMode(true);
                etZhiboV.requestFocus();
                InputMethodManager m = (InputMethodManager) etZhiboV.getContext().getSystemService(INPUT_METHOD_SERVICE);
                m.showSoftInput(etZhiboV, 0);
                break;
            // Input is trimmed and cleared before sending, so a message of only spaces counts as
            // empty and triggers the prompt toast.
            case R.id.iv_vl_send:
                llMenu.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                String msg = etZhiboV.getText().toString().trim();
                etZhiboV.setText("");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (!TextUtils.isEmpty(msg)){

                    // The text goes out through MQTTConfig on this room's id; nothing is added to
                    // the chat list locally.
                    MQTTConfig.sendText(this,lvId,msg);
                }else {
                    ToastUtils.toastMessage("请输入内容");
                }
                break;
            case R.id.ll_v_fenxiang:
                HomeChannelJumpUtils.share(this,lvId+"","9");
                break;
            case R.id.iv_vl_more:
                showPopup();
                break;
            // This mute button belongs to the preview layout and updates iv_mute and iv_voice,
            // while iv_jingyin_bottom below updates the live layout's icons; both flip the same
            // isJingYin flag.
            case R.id.iv_v_voice_1:
                if (isJingYin){
                    mAlivcLivePusher.setMute(false);
                    isJingYin = false;
                    iv_mute.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.voice).into(iv_voice);
                }else {
                    mAlivcLivePusher.setMute(true);
                    isJingYin = true;
                    iv_mute.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.voice_c).into(iv_voice);
                }
                break;
            // When the live layout first appears, initStartLivePushLayout copies isJingYin onto
            // these icons, so a mute chosen during preview shows up correctly.
            case R.id.iv_jingyin_bottom:
                if (isJingYin){
                    mAlivcLivePusher.setMute(false);
                    isJingYin = false;
                    ivJingyin.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.sound).into(ivJingyinBottom);
                }else {
                    mAlivcLivePusher.setMute(true);
                    isJingYin = true;
                    ivJingyin.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.sound_off).into(ivJingyinBottom);
                }
                break;
        }
    }

    /**
     * Configures the danmaku view for at most two scrolling lines, with overlap prevention for
     * scrolling and top-fixed items, and a span-aware cache so image-and-text gifts render.
     */
    private void initDanMu() {
        // 设置最大显示行数
        mDanMuContext = DanmakuContext.create();
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanMuContext.setDanmakuStyle(0, 1) // 弹幕样式及其参数
                .setDuplicateMergingEnabled(false) // 是否启用合并重复弹幕
                .setScrollSpeedFactor(1.0f) // 设置弹幕滚动速度系数,只对滚动弹幕有效
                .setScaleTextSize(1.0f) // 设置弹幕大小
                .setCacheStuffer(new SpannedCacheStuffer(), null) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair) // 设置最大显示行数
                .preventOverlapping(overlappingEnablePair);
        // The view starts drawing only after prepare finishes parsing, through the prepared
        // callback; the other callbacks are left empty.
        dmDanmu.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                dmDanmu.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });

        // prepare needs both the parser and the configured context, so the context must be fully
        // set up before this call.
        mParser = new AcFunDanmakuParser();
        dmDanmu.prepare(mParser, mDanMuContext);
        dmDanmu.enableDanmakuDrawingCache(true);
    }

    /**
     * Starts as the push_url extra and is replaced by lvpPushUrl from the start-live response
     * before the countdown; each push start, resume and reconnect reads it.
     */
    private String mPushUrl;
    /**
     * 初始化阿里推流控件
     */
    private void initAliPlayer() {
        // Reads the push URL and room id from the launching intent, subscribes to room messages,
        // configures the pusher and registers the surface callback that starts the preview.
        mPushUrl = getIntent().getStringExtra("push_url");
        lvId = getIntent().getStringExtra("lvId");
        // Saved under LVID in shared preferences as well as the field, so other screens can read
        // the current room.
        SpTools.setString(this,"LVID",lvId);
        tvVlHomeNumber.setText("房间号: " + lvId);
        // Built once with the room id and reused unchanged by every rank request.
        rankMap = new HashMap<>();
        rankMap.put("lvrId",lvId);

        // Needs lvId already set, because the topic is built from it.
        initMqtt();

        mAlivcLivePushConfig = new AlivcLivePushConfig();

        // The preview starts only in surfaceCreated, which runs on a later main-thread pass, so
        // the pusher below is initialised by then.
        surfaceView.getHolder().addCallback(mCallback);//SurfaceView用于显示视频预览

        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);    //视频推流分辨率
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);    //视频推流质量控制模式：自定义
        // With QM_CUSTOM the encoder starts at 900 Kbps and stays between the 400 Kbps floor and
        // the 1200 Kbps target.
        mAlivcLivePushConfig.setTargetVideoBitrate(1200);   //目标码率(单位：Kbps)
        mAlivcLivePushConfig.setMinVideoBitrate(400);   //最低码率(单位：Kbps)
        mAlivcLivePushConfig.setInitialVideoBitrate(900);   //初始码率(单位：Kbps)
        // Beauty stays off during preview; onPushStarted turns it on once the push is running.
        mAlivcLivePushConfig.setBeautyOn(false);    //推流前关闭美颜

        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);//推流预览时屏幕方向设置
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);//视频帧率
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);//设置音频编码方式
        mAlivcLivePusher = new AlivcLivePusher();
        mAlivcLivePusher.init(this, mAlivcLivePushConfig);//初始化

        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);//设置推流事件监听回调
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);//设置推流异常监听回调
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);//设置推流网络连接状态监听回调

            mAlivcLivePusher.setCaptureVolume(50);//采集音量

            isPushing = mAlivcLivePusher.isPushing();
        }
        // Loads the saved avatar URL with a circular crop; an empty URL leaves the placeholder
        // drawable showing.
        try {
            String stringURL = SpTools.getString(this, "IMGURL","");
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.home_adviosr_img);
            Glide.with(this).load(stringURL).apply(options).into(ivVlUserPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to the room topic and routes each JSON message by its type: "3" adds chat rows or
     * gifts, "4" updates the viewer count, "5" stops the push and shows the server's reason. For
     * lvId "123" the topic is "live/123/comm".
     */
    private void initMqtt() {
        String type = "comm";
        String group = "live";
        String sp = "/";
        String topic = group + sp + lvId + sp + type;
        MQTTConfig.getInstance().mqttSubscribe(topic);
        // The listener is static on MQTTConfig; onDestroy resets it to null so messages stop
        // reaching this activity.
        MQTTConfig.setInteractListener(new MQTTConfig.InteractListener() {
            @Override
            public void interactionResult(String s) {
                try {
                    // Parsing runs on the calling thread, and any malformed JSON or missing field
                    // is caught below and the message is dropped; views are touched only inside
                    // runOnUiThread.
                    final LiveMqttBean liveBean = new Gson().fromJson(s,LiveMqttBean.class);
                    // These locals hide the bean and liveBean fields, which this handler never
                    // writes.
                    final ZhiboChatBean bean = new ZhiboChatBean();
                    // Message types other than "3", "4" and "5" fall through the switch and are
                    // ignored.
                    switch (liveBean.type){
                        case "3":
                            //聊天弹幕
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        bean.chatContent = liveBean.data.info;
                                        bean.nickName = liveBean.data.sender;
                                        // Colours arrive without the hash sign, so "fb6733"
                                        // becomes "#fb6733" for Color.parseColor in the adapter
                                        // and danmaku.
                                        bean.info_rgb= "#"+liveBean.data.info_rgb;
                                        bean.user_rgb= "#"+liveBean.data.user_rgb;
                                        bean.stress_rgb= "#"+liveBean.data.stress_rgb;
                                        bean.ub_id= liveBean.data.ub_id;
                                        // info_type "1" and "2" both make a type-1 row, "3" a
                                        // type-3 row and "4" a gift row that also flies across as
                                        // danmaku; any other value adds nothing but still scrolls.
                                        switch (liveBean.data.info_type){
                                            case "1":
                                            case "2":
                                                bean.type = 1;
                                                chatAdapter.addData(bean);
                                                break;
                                            case "3":
                                                bean.type = 3;
                                                chatAdapter.addData(bean);
                                                break;
                                            case "4":
                                                bean.type = 4;
                                                bean.imgUrl = liveBean.data.small_img;
                                                bean.gift_name = liveBean.data.gift_name;
                                                chatAdapter.addData(bean);
                                                sendTextMessage(
                                                        liveBean.data.sender,
                                                        liveBean.data.small_img,
                                                        liveBean.data.info,
                                                        "#"+liveBean.data.user_rgb);
                                                break;
                                        }
                                        // Scrolls to the item count, one past the last index,
                                        // which brings the newest row into view.
                                        rvVlDanmu.smoothScrollToPosition(chatAdapter.getItemCount());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            break;
                        case "4":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // real_num is shown as received, with no formatting.
                                    tvVlSeeNumber.setText(liveBean.data.real_num);
                                }
                            });
                            break;
                        case "5":
                            //直播间状态
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Stops the push right after showing the dialog, so the
                                        // stream ends even if the anchor never taps the button.
                                        String reason = liveBean.data.reason;
                                        AlertDialog alertDialog = new AlertDialog.Builder(VerticalZhiBoActivity.this)
                                                .setTitle("开播状态异常，请您稍后再试")
                                                .setMessage(reason)
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                                                {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming posts LiveStatus(true) on EventBus,
                                                        // then opens the finish screen with the formatted
                                                        // elapsed time and room id, the same extras dofinish
                                                        // passes.
                                                        EventBus.getDefault().post(new LiveStatus(true));

                                                        Intent intent = new Intent(VerticalZhiBoActivity.this, ZhiboFinishActivity.class);
                                                        intent.putExtra("time", TimeFormatUtil.getTime(currTime));
                                                        intent.putExtra("lvr_id", lvId);
                                                        startActivity(intent);
                                                        VerticalZhiBoActivity.this.finish();
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(true)
                                                .show();
                                        alertDialog.setCanceledOnTouchOutside(true);
                                        mAlivcLivePusher.stopPush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds one scrolling gift danmaku: fetches the gift image over HTTP on a new thread, then
     * adds the item to the danmaku view. Any failure, such as a bad URL, a timeout or a bad
     * colour, is caught and that danmaku is dropped.
     */
    private void sendTextMessage(String nickname, String url, String chatContent, String user_rgb) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Created from the shared context's factory so it picks up the style set in
                // initDanMu.
                BaseDanmaku danmaku = mDanMuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

                InputStream inputStream = null;

                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                    //设置访问网络方式
                    connection.setRequestMethod("GET");
                    // Only the connect step has a 5000 ms limit; reading the stream has no timeout
                    // set.
                    connection.setConnectTimeout(5000);
                    inputStream = connection.getInputStream();
                    //将InputStream转成Drawable
                    Drawable img = BitmapDrawable.createFromStream(inputStream, "b");
                    DanmakuTag tag = new DanmakuTag();
                    tag.bitmapResId = R.drawable.live_sendgift_bg;
                    // The tag carries the gift background drawable id alongside the danmaku.
                    danmaku.setTag(tag);

                    // Fixes the icon at 80 by 80 pixels, because ImageSpan sizes itself from the
                    // drawable bounds.
                    if (img != null) img.setBounds(0, 0, 80, 80);

                    SpannableStringBuilder spannable = createSpannable(img,nickname,chatContent,user_rgb);

                    danmaku.padding = 5;  // 在背景绘制模式下增加padding
                    danmaku.text = spannable;
                    danmaku.priority = 1;  // 一定会显示
                    danmaku.isLive = false;
                    // Scheduled 1200 ms after the view's current time so it enters just ahead of
                    // the playhead.
                    danmaku.setTime(dmDanmu.getCurrentTime() + 1200);
                    danmaku.textSize = 30;
                    // The same user colour is used for the danmaku text and for the nickname span,
                    // so a bad colour string throws here and drops the item.
                    danmaku.textColor = Color.parseColor(user_rgb);
                    danmaku.textShadowColor = 0;

                    dmDanmu.addDanmaku(danmaku);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on both success and failure, and closeQuietly copes with the null left
                    // when the connection fails before a stream opens.
                    IOUtils.closeQuietly(inputStream);
                }
            }
        }).start();
    }

    /**
     * Builds "  nickname  content": the nickname and its two leading spaces get the user colour,
     * the whole text gets a 30-pixel size and the vertical-centring span, and the first space is
     * replaced by the gift icon when there is one. For "Ann" and "hi" the text is "  Ann  hi",
     * length 9, with the colour on 0–5 and the icon on 0–1.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String nickname, String chatContent, String user_rgb) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        spannableStringBuilder.append("  " +nickname);
        // The range is taken before the content is appended, so the colour covers only the leading
        // spaces and the nickname.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(user_rgb)), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("  " + chatContent);
        VerticalCenterSpan what = new VerticalCenterSpan(30f);
        spannableStringBuilder.setSpan(what, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30);
        spannableStringBuilder.setSpan(sizeSpan, 0, spannableStringBuilder.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ImageSpan imageSpan = new ImageSpan(drawable);

        // Without a drawable the leading space stays as plain text.
        if (drawable != null) {
            spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  // 利用span替换表情占位符文本
        }
        return spannableStringBuilder;
    }

    /**
     * Holds a drawable resource id attached to each gift danmaku with setTag.
     */
    private class DanmakuTag {
        public int bitmapResId;

    }

    /**
     * 支持垂直居中的文字Span
     */
    private class VerticalCenterSpan extends ReplacementSpan {

        /**
         * The value is used directly as a pixel text size in getCustomTextPaint; 30f gives
         * 30-pixel text.
         */
        private VerticalCenterSpan(float sizeSp) {
            fontSizePx = sizeSp ;
        }

        private float fontSizePx;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            CharSequence sequence = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);
            return (int) textPaint.measureText(sequence.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            CharSequence sequence = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            // Moves the baseline so the glyph centre meets the line centre, using integer halves.
            // With y=100, ascent -24, descent 6, top 70 and bottom 110: glyph centre (182)/2 = 91,
            // line centre 180/2 = 90, shift 1, so text draws at 99.
            float transY = y - ((y + metricsInt.descent + y + metricsInt.ascent) / 2 - (bottom + top) / 2);
            canvas.drawText(sequence.toString(), x, transY, textPaint);
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Copies the source paint so colour and typeface carry over while the text size change
            // does not leak back to the caller.
            TextPaint textPaint = new TextPaint(srcPaint);
            textPaint.setTextSize(fontSizePx);
            return textPaint;
        }

    }

    /**
     * 显示更多选项的类
     * 分享:
     * 禁言:
     */
    private void showPopup() {
        if (pwMore == null) {
            pwMore = new PopupWindow(this);
            View view = View.inflate(this, R.layout.pw_zhibo_v_more, null);
            LinearLayout jinyan = view.findViewById(R.id.ll_v_jinyan);
            LinearLayout gongxian = view.findViewById(R.id.ll_contribution);
            LinearLayout fenxiang = view.findViewById(R.id.ll_fenxiang);
            iv_jinyan = view.findViewById(R.id.iv_jinyan);
            pwMore.setWidth(WindowScreenUtils.getScreenWidth(this));
            // Full screen width and a tenth of the height; on a 1920-pixel-tall screen that is 192
            // pixels.
            pwMore.setHeight((int) (WindowScreenUtils.getScreenHeight(this) * 0.1));
            pwMore.setOutsideTouchable(true);
            pwMore.setContentView(view);
            pwMore.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pwMore.setFocusable(true);
            // This empty listener is replaced by the one set further down on the same view; only
            // the last setOnClickListener counts.
            fenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The dialog text follows the current isJinYan value, and jinyan itself decides which
            // endpoint to call from the same flag.
            jinyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tips;
                    if (isJinYan){
                        tips = "是否取消全员禁言";
                    }else {
                        tips = "是否全员禁言";
                    }
                    dialog = new LiveDialog(VerticalZhiBoActivity.this);
                    LiveDialog.Builder builder = new LiveDialog.Builder(VerticalZhiBoActivity.this);
                    dialog = builder
                            .setMessageLeft(false)
                            .setConfirmName("确定")
                            .setCancelName("取消")
                            .setTitleVisiable(false)
                            .setMessage(tips)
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
                            })
                            .create();
                    dialog.show();
                }
            });

            // Requests the ranking with rankMap; code "10" opens or refreshes the rank popup, "20"
            // does nothing, and any other code toasts the server message.
            gongxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
                        @Override
                        public void onResponse(ZhiboRankBeanNew zrbn, int requestCode) {
                            if (zrbn!=null && zrbn.businessCode!=null){
                                if (zrbn.businessCode.equals("10")){
                                    showRankPopup(zrbn);
                                }else if (zrbn.businessCode.equals("20")){

                                }else {
                                    if (!TextUtils.isEmpty(zrbn.businessMessage)){
                                        ToastUtils.toastMessage(zrbn.businessMessage);
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMessage) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {

                        }
                    }).postSign(getResources().getString(R.string.getrankNew),true,rankMap,ZhiboRankBeanNew.class);
                }
            });

            fenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeChannelJumpUtils.share(VerticalZhiBoActivity.this,lvId+"","9");
                }
            });
        }
        pwMore.showAtLocation(llMenu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 主播查看排名的页面PopWindow
     * @param zrbn
     */
    private PopupWindow pwRank;
    private Map<String,String> rankMap;
    private PullLoadMoreRecyclerView rv;
    private ZhiboRankAdapter adapter;
    /**
     * Builds the rank popup and its adapter from the first response and reuses them later, only
     * swapping the data. Pull-to-refresh re-requests with rankMap, and pull-up is disabled.
     */
    private void showRankPopup(ZhiboRankBeanNew zrbn) {
        if (pwRank == null) {
            pwRank = new PopupWindow(this);
            View view = View.inflate(this, R.layout.rank_horizontal, null);
            rv = view.findViewById(R.id.rv_rank_horizontal);
            rv.setLinearLayout();
            adapter = new ZhiboRankAdapter(zrbn,this);
            rv.setAdapter(adapter);
            // Popup height is 40% of the screen; a 1920-pixel-tall screen gives 768 pixels.
            int height = (int)(WindowScreenUtils.getScreenHeight(this)*0.4);
            pwRank.setWidth(WindowScreenUtils.getScreenWidth(this));
            pwRank.setHeight(height);
            pwRank.setOutsideTouchable(true);
            pwRank.setContentView(view);
            pwRank.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            pwRank.setFocusable(true);
            rv.setPushRefreshEnable(false);
            rv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    //刷新数据
                    new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
                        @Override
                        public void onResponse(ZhiboRankBeanNew zcbn, int requestCode) {
                            // A null response or any code other than "10" ends the refresh spinner
                            // at once; on "10" it ends 500 ms after the new data is set.
                            if (zcbn == null || !"10".equals(zcbn.businessCode)) {
                                rv.setPullLoadMoreCompleted();
                            }
                            if (zcbn!=null && zcbn.businessCode!=null){
                                if (zcbn.businessCode.equals("10")){
                                    adapter.setData(zcbn);
                                    rv.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rv.setPullLoadMoreCompleted();
                                        }
                                    }, 500);
                                }else if (zcbn.businessCode.equals("20")){

                                }else {
                                    if (!TextUtils.isEmpty(zcbn.businessMessage)){
                                        ToastUtils.toastMessage(zcbn.businessMessage);
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMessage) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            // Network failure also ends the spinner, so the list is never left
                            // stuck refreshing.
                            rv.setPullLoadMoreCompleted();
                        }
                    }).postSign(getResources().getString(R.string.getrankNew),true, rankMap,ZhiboRankBeanNew.class);
                }

                @Override
                public void onLoadMore() {
                    //上拉加载已禁用
                }
            });
        }else {
            // On a later call the existing popup and adapter stay, and only the data is replaced.
            adapter.setData(zrbn);
        }
        pwRank.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 推流事件回调
     */
    private AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPreviewStarted---" + pusher.toString());
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPreviewStoped---" + pusher.toString());
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPushStarted---" + pusher.toString());
            isBeginPush = true;

            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 通知服务端开播，并获取全员禁言状态
                    Map<String,String> map = new HashMap<>();
                    map.put("lvrId",lvId);
                    new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
                        @Override
                        public void onResponse(ZhiboDetailBeanNew zdbn, int requestCode) {
                            if (zdbn!=null && zdbn.businessCode!=null){
                                if (zdbn.businessCode.equals("10")){
                                    // Only the exact value "0" clears isJinYan; empty, null or any
                                    // other value sets it.
                                    if (!TextUtils.isEmpty(zdbn.lvrIsDanmu) && zdbn.lvrIsDanmu.equals("0")){
                                        isJinYan = false;
                                    }else {
                                        isJinYan = true;
                                    }
                                }else if (zdbn.businessCode.equals("30")){
                                    ToastUtils.toastMessage(zdbn.businessMessage);
                                }else if (zdbn.businessCode.equals("40")){
                                    ToastUtils.toastMessage(zdbn.businessMessage);
                                }else if (zdbn.businessCode.equals("20")){
                                }else {
                                    if (!TextUtils.isEmpty(zdbn.businessMessage)){
                                        ToastUtils.toastMessage(zdbn.businessMessage);
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMessage) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {

                        }
                    }).postSign(getResources().getString(R.string.startLiveNew),true,map,ZhiboDetailBeanNew.class);

                    // Beauty turns on once the push is running, after being off for the preview.
                    mAlivcLivePusher.setBeautyOn(true);
                }
            });
        }

        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPushPauesed---" + pusher.toString());
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPushResumed---" + pusher.toString());
            // Before the first push, a resume only restores the preview, so nothing is restarted
            // here.
            if (!isBeginPush) {
                return;
            }
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // After the push has begun, a resume re-issues an async push start
                            // with the current URL.
                            mAlivcLivePusher.startPushAysnc(mPushUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPushStoped---" + pusher.toString());
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onFirstFramePreviewed---" + pusher.toString());
        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher,int a,int b) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onDropFrame---" + pusher.toString());
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher,int a,int b) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onAdjustBitRate---" + pusher.toString());
        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher,int a,int b) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onAdjustFps---" + pusher.toString());
        }

        @Override
        public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo alivcLivePushStatsInfo) {

        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onFirstAVFramePushed---" + pusher.toString());
        }

        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
            LogUtils.e("TAG", "VerticalZhiBoActivity---AlivcLivePushInfoListener---onPushRestarted---" + pusher.toString());
        }
    };

    /**
     * 错误接口回调类，用来获取推流过程中的异常事件
     */
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {
            // On system errors the pusher is restarted on the main thread; SDK errors are ignored.
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() { //系统报错时重新推流
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        mAlivcLivePusher.restartPush();
                    }
                }
            });
        }

        @Override
        public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {

        }
    };

    /**
     * 获取网络状态的接口，用来获取推流过程中的网络状态
     */
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
            // Stops the clock while the network is poor. It starts again where runnable is
            // posted again: initStartLivePushLayout, reconnet after a pause, or network recovery.
            handlerTime.removeCallbacks(runnable);  //网络差的时候暂停计时
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
            // Restarts the clock only when the push is live, the screen is in the foreground and
            // the broadcast has not ended; pending ticks are removed first so only one chain runs.
            if (isBeginPush && !isPause && isRun) {
                handlerTime.removeCallbacks(runnable);
                handlerTime.postDelayed(runnable, 1000);
            }
        }

        @Override
        public void onReconnectStart(final AlivcLivePusher alivcLivePusher) {
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        // A failed connection retries with the current URL from the main thread.
        @Override
        public void onConnectFail(final AlivcLivePusher alivcLivePusher) {
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onSendMessage(AlivcLivePusher alivcLivePusher) {

        }

        @Override
        public void onConnectionLost(AlivcLivePusher alivcLivePusher) {
        }

        @Override
        public void onReconnectSucceed(final AlivcLivePusher alivcLivePusher) {
            // Delegates to reconnet, which does nothing unless isPause is set.
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reconnet();
                }
            });
        }

        @Override
        public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
        }


        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
            // Returning null gives the pusher no refreshed URL when the current one's
            // authentication expires.
            return null;
        }

        @Override

        public void onSendDataTimeout(final AlivcLivePusher alivcLivePusher) {

            // A send timeout is handled like a failed connection, by reconnecting to the current
            // URL.
            VerticalZhiBoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
        }
    };

    /**
     * Surface创建后开始预览
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        // The preview begins on the surface as soon as it exists; a failure is only printed,
        // leaving the screen without a preview.
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (mAlivcLivePusher != null) {
                try {
                    mAlivcLivePusher.startPreview(surfaceView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        }
    };

    private ImageView iv_jinyan;
    private LiveDialog dialog;
    /**
     * Stops the clock and pauses the pusher when the screen goes to the background; isPause makes
     * the next onResume run the reconnect check.
     */
    @Override
    protected void onPause() {
        isPause = true; //退到后台
        handlerTime.removeCallbacks(runnable);
        if (mAlivcLivePusher != null) {
            try {
                //退到后台时暂停推流
                mAlivcLivePusher.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (isBeginPush){
            exit();
        }else {
            exitPreview();
        }
    }

    /**
     * Confirms and then just finishes, leaving all pusher, MQTT and danmaku cleanup to onDestroy.
     */
    private void exitPreview(){
        dialog = new LiveDialog.Builder(this)
                .setMessageLeft(false)
                .setConfirmName("确定")
                .setCancelName("取消")
                .setTitleVisiable(false)
                .setMessage("请确认是否关闭直播")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        // Sizes the dialog from the dm417 and dm241 dimension resources.
        dialog.setProperty(0, 0, (int) getResources().getDimension(R.dimen.dm417), (int) getResources().getDimension(R.dimen.dm241));
        dialog.show();

    }

    /**
     * Confirms and then runs dofinish, which stops the push and opens the finish screen.
     */
    private void exit() {
        dialog = new LiveDialog.Builder(this)
                .setMessageLeft(false)
                .setConfirmName("确定")
                .setCancelName("取消")
                .setTitleVisiable(false)
                .setMessage("请确认是否关闭直播")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dofinish();
                    }
                })
                .create();
        dialog.setProperty(0, 0, (int) getResources().getDimension(R.dimen.dm417), (int) getResources().getDimension(R.dimen.dm241));
        dialog.show();

    }

    @Override
    protected void onStop() {
        // Stops the push whenever the screen is no longer visible; reconnet restarts it when the
        // anchor returns.
        super.onStop();
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reconnet();
    }

    /**
     * After a pause, asks the server for the room status through two endpoints, reConnect and
     * reConnectNew, that share the same handling. Status "1" restarts the clock and the push if it
     * had begun, or resumes the preview if not. Status "0" only resumes the preview.
     */
    private void reconnet() {
        if (mAlivcLivePusher != null) {
            try {
                if (isPause){
                    Map<String,String> map = new HashMap<>();
                    map.put("lvrId",lvId);
                    NewsInternetRequest.postSignRequest(getResources().getString(R.string.reConnect), map, new ParseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The legacy response is parsed by hand with Gson; a result code other
                            // than "10" toasts the server's info text.
                            if (response != null) {
                                ZhiboDetailBean bean = new Gson().fromJson(response, ZhiboDetailBean.class);
                                if (bean.result.code.equals("10")) {
                                    if (bean.info.lvr_status.equals("1")) {
                                        //开播状态
                                        if (isPause){
                                            isPause = false;
                                            if (!isBeginPush){
                                                mAlivcLivePusher.resumeAsync();
                                            }else {
                                                // The clock restarts before the push so the label
                                                // keeps counting while the async start connects.
                                                handlerTime.post(runnable);
                                                try {
                                                    // The pusher is resumed first if it is not pushing,
                                                    // so startPushAysnc begins from a running pipeline.
                                                    if (!mAlivcLivePusher.isPushing()){
                                                        mAlivcLivePusher.resume();
                                                    }
                                                    mAlivcLivePusher.startPushAysnc(mPushUrl);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else if (bean.info.lvr_status.equals("0")){
                                        //中断状态
                                        if (isPause){
                                            isPause = false;
                                            mAlivcLivePusher.resumeAsync();
                                        }
                                    }
                                }else {
                                    ToastUtils.toastMessage(bean.result.info);
                                }
                            }
                        }

                        @Override
                        public String onError(Exception e) {
                            return null;
                        }
                    });
                    new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
                        @Override
                        public void onResponse(ZhiboDetailBeanNew zdbn, int requestCode) {
                            if (zdbn!=null && zdbn.businessCode!=null){
                                if (zdbn.businessCode.equals("10")){
                                    if (zdbn.lvrStatus.equals("1")){
                                        //开播
                                        if (isPause){
                                            isPause = false;
                                            if (!isBeginPush){
                                                mAlivcLivePusher.resumeAsync();
                                            }else {
                                                handlerTime.post(runnable);
                                                try {
                                                    if (!mAlivcLivePusher.isPushing()){
                                                        mAlivcLivePusher.resume();
                                                    }
                                                    mAlivcLivePusher.startPushAysnc(mPushUrl);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }else if (zdbn.lvrStatus.equals("0")){
                                        //中断
                                        if (isPause){
                                            isPause = false;
                                            mAlivcLivePusher.resumeAsync();
                                        }
                                    }
                                }else if (zdbn.businessCode.equals("30")){
                                    ToastUtils.toastMessage(zdbn.businessMessage);
                                }else if (zdbn.businessCode.equals("40")){
                                    ToastUtils.toastMessage(zdbn.businessMessage);
                                }else if (zdbn.businessCode.equals("20")){
                                }else {
                                    if (!TextUtils.isEmpty(zdbn.businessMessage)){
                                        ToastUtils.toastMessage(zdbn.businessMessage);
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean dealErrorCode(String errorCode, String errorMessage) {
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {

                        }
                    }).postSign(getResources().getString(R.string.reConnectNew),true,map,ZhiboDetailBeanNew.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tears down the broadcast: stops and destroys the pusher, leaves the room topic, stops the
     * clock, then opens the finish screen with the elapsed time and room id.
     */
    private void dofinish() {
        // 停止推流
        if (mAlivcLivePusher != null) {
            try {
                if (mAlivcLivePusher.isPushing()) {
                    mAlivcLivePusher.stopPush();//停止推流
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Destroy runs even when stopPush throws, and the field is then nulled so
                // onDestroy and the callbacks skip it.
                mAlivcLivePusher.destroy();
                mAlivcLivePusher = null;
            }


        }

        String type = "comm";
        String group = "live";
        String sp = "/";
        String topic = group + sp + lvId + sp + type;
        MQTTConfig.getInstance().mqttUnSubscribe(topic);

        // Clearing isRun as well as removing callbacks means any tick already running will not
        // post again.
        isRun = false;
        handlerTime.removeCallbacks(runnable);
        Intent intent = new Intent(this, ZhiboFinishActivity.class);
        intent.putExtra("time",TimeFormatUtil.getTime(currTime));
        intent.putExtra("lvr_id",lvId);
        startActivity(intent);
        // currTime is reset only after its formatted value has been copied into the intent.
        currTime = 0;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the danmaku view, leaves the topic, drops the static MQTT listener and destroys
        // the pusher if dofinish has not already done so; an IllegalStateException from destroy is
        // caught so teardown carries on.
        if (dmDanmu != null) {
            dmDanmu.release();
        }
        String type = "comm";
        String group = "live";
        String sp = "/";
        MQTTConfig.getInstance().mqttUnSubscribe(group + sp + lvId + sp + type);
        MQTTConfig.setInteractListener(null);
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.destroy();   //释放推流资源
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        surfaceView = null;
        mAlivcLivePushConfig = null;
        mAlivcLivePusher = null;
        isBeginPush = false;
        super.onDestroy();
    }

    /**
     * Picks the endpoint from the current isJinYan value and swaps the popup icon right away, but
     * flips the flag only when the server answers "10". For example, from false it calls
     * closeDanmuNew, shows iv_zhibo_jinyan, and on "10" the flag becomes true.
     */
    private void jinyan(){
        Map<String,String> map = new HashMap<>();
        map.put("lvrId", lvId);
        String url;
        if (isJinYan){
            url = getResources().getString(R.string.openDanmuNew);
            Glide.with(VerticalZhiBoActivity.this).load(R.drawable.iv_zhibo_remove_jinyan).into(iv_jinyan);
        }else {
            url = getResources().getString(R.string.closeDanmuNew);
            Glide.with(VerticalZhiBoActivity.this).load(R.drawable.iv_zhibo_jinyan).into(iv_jinyan);
        }
        new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult biofr, int requestCode) {
                if (biofr!=null && biofr.businessCode!=null){
                    if (biofr.businessCode.equals("10")){
                        ToastUtils.toastMessage(biofr.businessMessage);
                        isJinYan = !isJinYan;
                    }else if (biofr.businessCode.equals("30")){
                        ToastUtils.toastMessage(biofr.businessMessage);
                    }else if (biofr.businessCode.equals("20")){
                    }
                }else {
                    if (biofr != null && !TextUtils.isEmpty(biofr.businessMessage)){
                        ToastUtils.toastMessage(biofr.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }
        }).postSign(url,true,map,BaseInfoOfResult.class);
    }

    /**
     * Holds the countdown dialog so the countdown's completion can dismiss it.
     */
    private DialogFragment mDialogFragment; //倒计时的框
    /**
     * Sent as isForce; it becomes 1 after the anchor confirms a "70" response and stays 1 for
     * later requests.
     */
    private int is_force = 0;
    private String title;
    /**
     * 上传直播间信息，完成开播，并启动推流流程
     */
    private void startUploadLiveInfo(String title) {
        ProgressDialogUtil.showProgressDialog(this,"请稍后...");
        // 开播参数由上一页面传入
        Map map = new HashMap<>();
        // A missing "map" extra or a null inner map leaves the request with only isForce.
        MySerializableMap myMap=(MySerializableMap)getIntent().getSerializableExtra("map");
        if (myMap != null) {
            if (null != myMap.getMap()) {
                map = myMap.getMap();
            }
        }
        Map<String, String> newMap = new HashMap<>();
        Set<Map.Entry> entrySet = map.entrySet();
        // Only String values are copied: {"a":"x","b":5} becomes {"a":"x"}, plus isForce.
        for (Map.Entry entry : entrySet) {
            if (entry.getValue() instanceof String){
                newMap.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        newMap.put("isForce",""+is_force);
        new BaseInternetRequestNew(VerticalZhiBoActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboPushNew>() {
            @Override
            public void onResponse(ZhiboPushNew zpn, int requestCode) {
                if (zpn!=null && zpn.businessCode!=null){
                    if (zpn.businessCode.equals("10")){
                        // The push URL from this response replaces the one from the intent, and
                        // every later push call uses it.
                        mPushUrl = zpn.lvpPushUrl;
                        if (TextUtils.isEmpty(mPushUrl)) {
                            ToastUtils.toastMessage("开播失败，请联系工作人员！");
                        } else {
                            startCountdown(3);
                        }
                    }else if (zpn.businessCode.equals("30")){
                        ToastUtils.toastMessage(zpn.businessMessage);
                    }else if (zpn.businessCode.equals("20")){
                    }else if (zpn.businessCode.equals("70")){
                        dialog = new LiveDialog(VerticalZhiBoActivity.this);
                        LiveDialog.Builder builder = new LiveDialog.Builder(VerticalZhiBoActivity.this);
                        dialog = builder
                                .setMessageLeft(false)
                                .setConfirmName("确定")
                                .setCancelName("取消")
                                .setTitleVisiable(false)
                                .setMessage(zpn.businessMessage)
                                .setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        is_force = 1;
                                        startUploadLiveInfo(title);
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        dialog.show();
                    }else if (zpn.businessCode.equals("40")){
                        ToastUtils.toastMessage(zpn.businessMessage);
                    }
                }else {
                    if (zpn != null && !TextUtils.isEmpty(zpn.businessMessage)){
                        ToastUtils.toastMessage(zpn.businessMessage);
                    }
                }
            }


            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }
        }).postSign(getResources().getString(R.string.getLiveNew),true,newMap,ZhiboPushNew.class);
    }

    TextView tv_countdown_number;

    /**
     * 开播前的倒计时框，倒计时结束后开始推流
     */
    private void startCountdown(int a) {
        CountdownView countdownView = new CountdownView(this);
        countdownView.setmCountdownNumber(a);
        View countView = getLayoutInflater().inflate(R.layout.item_countdown, null);
        LinearLayout countDown = (LinearLayout) countView.findViewById(R.id.ll_countdown);
        // 216 of 255 leaves the countdown background about 85% opaque.
        countDown.getBackground().setAlpha(216);

        CountdownTextView tv_countdown_number = (CountdownTextView) countView.findViewById(R.id.tv_countdown_number);

        tv_countdown_number.setCountdownNumber(a);
        tv_countdown_number.setListener(new CountdownTextView.EndOfCountdownListener() {
            @Override
            public void completed() {
                // isAdded keeps dismiss from running on a fragment that was never attached or has
                // already been removed.
                if(mDialogFragment !=null && mDialogFragment.isAdded()){
                    mDialogFragment.dismiss();
                }
                mAlivcLivePusher.startPushAysnc(mPushUrl);
                initStartLivePushLayout();
            }
        });

        mDialogFragment = new MyDialogFragment.Builder(this,R.style.SnowDialog)
                .setDialogView(countView)
                .setCancelable(false)
                .setCancelableOutside(false)
                .show();

    }

    /**
     * Swaps the preview layout for the live one, applies the current mute state to the live icons
     * and starts the clock one second later.
     */
    private void initStartLivePushLayout(){
        rl_preview.setVisibility(View.GONE);
        rlRoot.setVisibility(View.VISIBLE);

        if (isJingYin){
            ivJingyin.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.sound_off).into(ivJingyinBottom);
        }else {
            ivJingyin.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.sound).into(ivJingyinBottom);
        }

        // The first tick arrives after a full second, so the label shows one second only once a
        // second has passed.
        handlerTime.postDelayed(runnable, 1000);
    }

    private InputMethodManager imm;
    @BindView(R.id.ll_vl_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_vl_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_v_fenxiang)
    LinearLayout ll_v_fenxiang;
    @BindView(R.id.et_zhibo_v)
    EditText etZhiboV;
    @BindView(R.id.rl_v_preview)
    RelativeLayout rl_preview;
    @BindView(R.id.rl_v_root)
    PercentRelativeLayout rlRoot;
    @BindView(R.id.iv_v_mute)
    ImageView iv_mute;
    @BindView(R.id.iv_v_voice_1)
    ImageView iv_voice;
    @BindView(R.id.iv_jingyin_bottom)
    ImageView ivJingyinBottom;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;

    @Override
    protected void doFinishBeforeOffline() {
        super.doFinishBeforeOffline();
        dofinish();
    }

}
