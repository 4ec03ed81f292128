/*
 * Runs the landscape anchor screen of a live broadcast. It starts on a preview panel with a start
 * button and switches to a live panel with a duration timer, a chat list, scrolling gift danmaku,
 * mute and camera buttons, a chat ban and a contribution rank popup. The host activity must inject
 * the pusher, pause listener and push URL through the setters before onCreate, because onCreate
 * registers the pusher's info, error and network listeners and a static MQTT listener. Going live
 * runs startUploadLiveInfo, then startCountdown, then startPushAysnc and initStartLivePushLayout.
 * Each way of ending the live opens ZhiboFinishActivity with the formatted duration and resets
 * currTime.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.gson.Gson;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboChatAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.ZhiboRankAdapter;
import com.rentetia.douniu.base.LiveStatus;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.living.LiveMqttBean;
import com.rentetia.douniu.bean.living.ZhiboChatBean;
import com.rentetia.douniu.bean.living.ZhiboDetailBeanNew;
import com.rentetia.douniu.bean.living.ZhiboPushNew;
import com.rentetia.douniu.bean.living.ZhiboRankBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.douniu.utils.AcFunDanmakuParser;
import com.rentetia.douniu.utils.ContextUtil;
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
 * Fields here are shared between view clicks, pusher callbacks, MQTT messages and HTTP replies, so
 * most flags are read and written from several of those paths.
 */
public class FHorizontalPush extends Fragment {
    /**
     * Static, so the elapsed seconds outlive this fragment instance and carry over to the next one
     * in the same process. Each end of the live sets it back to 0: dofinish, the violation and
     * network-lost dialogs, and the preview's close button.
     */
    private static int currTime = 0;
    @BindView(R.id.iv_hl_user_photo)
    ImageView ivHlUserPhoto;
    @BindView(R.id.tv_hl_home_number)
    TextView tvHlHomeNumber;
    @BindView(R.id.tv_hl_time)
    TextView tvHlTime;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.tv_hl_see_number)
    TextView tvHlSeeNumber;
    Unbinder unbinder;
    @BindView(R.id.ll_h_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_hl_menu)
    LinearLayout llMenu;
    @BindView(R.id.rv_hl_danmu)
    RecyclerView rvHlDanmu;
    @BindView(R.id.dm_hl_danmu)
    DanmakuView dmDanmu;
    @BindView(R.id.iv_hl_danmu)
    ImageView ivHlDanmu;
    @BindView(R.id.rl_h_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_hl_preview)
    RelativeLayout rl_hl_preview;
    @BindView(R.id.rl_hl_live)
    RelativeLayout rl_hl_live;
    @BindView(R.id.et_zhibo_h)
    EditText etZhiboH;
    @BindView(R.id.tv_start_zhibo_push)
    TextView tv_start_zhibo_push;
    @BindView(R.id.iv_hl_mute)
    ImageView iv_hl_mute;
    @BindView(R.id.iv_jingyin_bottom)
    ImageView ivJingyinBottom;
    @BindView(R.id.ll_hl_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_hl_voice_1)
    ImageView voice;
    @BindView(R.id.ll_hl_fenxiang)
    LinearLayout ll_hl_fenxinag;
    TextView tv_countdown_number;

    private SurfaceView surfaceView;
    private String mPushUrl;
    private AlivcLivePusher mAlivcLivePusher = null;
    private InputMethodManager imm;
    /**
     * Taken once from the pusher in onCreate and not refreshed by the shown code; it is public, so
     * the host activity can read it.
     */
    public boolean isPushing = false;
    /**
     * Set by onPause. Cleared only by a matching reply inside reconnet, by dofinish or by
     * onDetach. While it is true, onNetworkRecovery does not restart the timer and each onResume
     * asks the server again.
     */
    private boolean isPause = false;
    /**
     * Cleared only in dofinish. After that the runnable stops rescheduling itself even if
     * something posts it again.
     */
    private boolean isRun = true;
    /**
     * The meaning is inverted: true means the danmaku view and the chat list are hidden, false
     * means they are shown.
     */
    private boolean danmuShow = false;
    /**
     * Built once in onCreate with only the room id. Both rank requests reuse it, so every rank
     * fetch sends the same parameters.
     */
    private HashMap<String, String> rankMap;
    private PullLoadMoreRecyclerView rv;
    /**
     * Built lazily on the first tap of the more button and reused after that, so its listeners are
     * wired exactly once.
     */
    private PopupWindow pwMore = null;
    /**
     * Built lazily on the first rank result; later results only push new data into the existing
     * adapter.
     */
    private PopupWindow pwRank = null;
    /**
     * One field shared by every LiveDialog in this class. Each button handler dismisses through
     * this field, so it is reassigned just before each dialog is shown.
     */
    private LiveDialog dialog;
    private ZhiboRankAdapter adapter;
    private ZhiboChatAdapter chatAdapter;
    private ZhiboChatBean bean;
    /**
     * Room-wide chat ban state. The start-live reply sets it to false only when lvrIsDanmu is
     * exactly "0", so an empty or any other value counts as banned. jinyan flips it after a
     * successful toggle.
     */
    private boolean isJinYan = false;
    /**
     * Exists only after showMorePopup has inflated its layout; jinyan uses it, and jinyan is
     * reachable only from that popup.
     */
    private ImageView iv_jinyan;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment. The duration runnable runs on it.
     */
    private Handler handlerTime = new Handler();
    /**
     * Anchor mute state. Both mute buttons share it, and initStartLivePushLayout reads it to sync
     * the bottom mute icon when the live starts.
     */
    private boolean isJingYin = false;
    // Ticks the live duration once a second while running
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRun) {
                currTime++;
                tvHlTime.setText(TimeFormatUtil.getTime(currTime));
                handlerTime.postDelayed(runnable, 1000);
            }
        }
    };
    /**
     * Main-looper handler, created lazily by onPushStarted and by the show helpers. Whichever of
     * them runs first creates it.
     */
    private Handler handler;
    private LiveMqttBean liveBean;
    String title;
    /**
     * Holds the countdown dialog so that the countdown's completion callback can dismiss it.
     */
    private DialogFragment mDialogFragment;
    private DanmakuContext mDanMuContext;
    private AcFunDanmakuParser mParser;

    /**
     * startUploadLiveInfo overwrites this with the URL the server returns before the push starts.
     */
    public void setPushUrl(String mPushUrl) {
        this.mPushUrl = mPushUrl;
    }

    /**
     * Must be called before onCreate. Otherwise the listeners, capture volume and isPushing
     * snapshot are skipped there.
     */
    public void setAlivcLivePusher(AlivcLivePusher mAlivcLivePusher) {
        this.mAlivcLivePusher = mAlivcLivePusher;
    }

    /**
     * onPause calls this without a null check, so the host must set it before the fragment first
     * pauses.
     */
    private HorizontalZhiBoActivity.PauseState mStateListener = null;

    public void setStateListener(HorizontalZhiBoActivity.PauseState stateListener) {
        this.mStateListener = stateListener;
    }

    /**
     * Read from the activity intent in onCreate. It forms the MQTT topic "live/<lvId>/comm" and
     * the lvrId parameter of every request.
     */
    private String lvId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the pusher's callbacks into the three listener fields declared further down. Their
        // field initializers have already run at this point, so the fields are not null.
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
            mAlivcLivePusher.setCaptureVolume(50);
            isPushing = mAlivcLivePusher.isPushing();
        }
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        lvId = getActivity().getIntent().getStringExtra("lvId");
        rankMap = new HashMap<>();
        rankMap.put("lvrId", lvId);
        // Seeds the chat with a fixed notice at position 0. The chat click handler skips position
        // 0, so the notice can never be muted.
        ArrayList<ZhiboChatBean> list = new ArrayList<>();
        ZhiboChatBean noticeBean = new ZhiboChatBean();
        noticeBean.type = 1;
        noticeBean.chatContent = "斗牛TV直播间倡导绿色直播，禁止传播违法、违规、低俗、暴力等不良行为。请不要相信直播间中出现的广告信息，非官方互动请谨慎参与，避免上当受骗。";
        noticeBean.info_rgb = "#fb6733";
        noticeBean.user_rgb = "#fb6733";
        noticeBean.ub_id = SpTools.getString(getActivity(), "USERID", "");
        list.add(noticeBean);
        chatAdapter = new ZhiboChatAdapter(getActivity(), list);
        // The listener is static and process-wide. onDestroy clears it, so messages stop reaching
        // this fragment once it is gone.
        MQTTConfig.setInteractListener(new MQTTConfig.InteractListener() {
            @Override
            public void interactionResult(String result) {
                try {
                    // Each message is JSON parsed into LiveMqttBean. Malformed JSON or a missing
                    // data object throws, and the outer catch drops the message.
                    final LiveMqttBean liveBean = new Gson().fromJson(result, LiveMqttBean.class);
                    final ZhiboChatBean bean = new ZhiboChatBean();
                    bean.chatContent = liveBean.data.info;
                    bean.nickName = liveBean.data.sender;
                    // Colors arrive without the leading '#'. A missing value therefore becomes the
                    // text "#null", which fails to parse later.
                    bean.info_rgb = "#" + liveBean.data.info_rgb2;
                    bean.user_rgb = "#" + liveBean.data.user_rgb;
                    bean.stress_rgb = "#" + liveBean.data.stress_rgb;
                    bean.ub_id = liveBean.data.ub_id;
                    // Dispatches on the message type. Type "1" and unknown types do nothing; "2"
                    // is chat, "3" is the viewer count, and "4" forces the live to stop.
                    switch (liveBean.type) {
                        case "1"://通告
                            break;
                        case "2"://弹幕
                            // The runnable reads this message's own liveBean and bean, which
                            // later incoming messages do not overwrite.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A message may land after dofinish unbound the views: then
                                    // it changes nothing.
                                    if (rvHlDanmu == null) {
                                        return;
                                    }
                                    // Both plain and paid chat show as row type 1, announcements
                                    // as type 3 and gifts as type 4. A gift is also sent as a
                                    // scrolling danmaku. Unknown info types add no row but still
                                    // scroll the list.
                                    switch (liveBean.data.info_type) {
                                        case "1"://普通弹幕
                                        case "2"://付费弹幕
                                            bean.type = 1;
                                            chatAdapter.addData(bean);
                                            break;
                                        case "3"://公告
                                            bean.type = 3;
                                            chatAdapter.addData(bean);
                                            break;
                                        case "4"://赠送礼物
                                            bean.type = 4;
                                            bean.imgUrl = liveBean.data.small_img;
                                            bean.gift_name = liveBean.data.gift_name;
                                            chatAdapter.addData(bean);
                                            sendTextMessage(liveBean.data.sender, liveBean.data.small_img, liveBean.data.info, "#" + liveBean.data.user_rgb);
                                            break;
                                    }
                                    rvHlDanmu.smoothScrollToPosition(chatAdapter.getItemCount());
                                }
                            });
                            break;
                        case "3"://参与人数
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A message may land after dofinish unbound the views: then
                                    // it changes nothing.
                                    if (tvHlSeeNumber == null) {
                                        return;
                                    }
                                    tvHlSeeNumber.setText(liveBean.data.real_num);
                                }
                            });
                            break;
                        // The push is stopped as soon as this dialog is shown, not when the button
                        // is pressed. Dismissing the dialog without the button leaves the activity
                        // open with the push already stopped.
                        case "4"://主播违规阻断
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String reason = liveBean.data.reason;
                                        new AlertDialog.Builder(getActivity())
                                                .setTitle("开播状态异常，请您稍后再试")
                                                .setMessage(reason)
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The event, the finish screen with the formatted
                                                        // duration and the currTime reset follow the same
                                                        // steps as the network-lost dialog.
                                                        EventBus.getDefault().post(new LiveStatus(true));
                                                        Intent intent = new Intent(getActivity(), ZhiboFinishActivity.class);
                                                        intent.putExtra("time", TimeFormatUtil.getTime(currTime));
                                                        currTime = 0;
                                                        intent.putExtra("lvr_id", lvId);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                        getActivity().finish();
                                                    }
                                                })
                                                .setCancelable(true)
                                                .show()
                                                .setCanceledOnTouchOutside(true);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.push_horizontal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The title bar and the menu bar get the full window width. The edit bar gets the same
        // LayoutParams object as the menu bar, so the two share that width.
        ViewGroup.LayoutParams titleLp = llTitle.getLayoutParams();
        titleLp.width = WindowScreenUtils.getWidth(getActivity());
        llTitle.setLayoutParams(titleLp);
        ViewGroup.LayoutParams menuLp = llMenu.getLayoutParams();
        menuLp.width = WindowScreenUtils.getWidth(getActivity());
        llEdit.setLayoutParams(menuLp);
        llMenu.setLayoutParams(menuLp);
        // Saves the room id to preferences under LVID so that other screens can read it.
        SpTools.setString(getActivity(), "LVID", lvId);
        tvHlHomeNumber.setText("房间号: " + lvId);
        // Has to follow ButterKnife.bind, because it uses the bound danmaku view.
        initDanMu();

        rvHlDanmu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvHlDanmu.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new ZhiboChatAdapter.setOnItemClick() {
            @Override
            public void onItemClick(View v, int positon) {
                if (positon == 0) {
                    return;
                } else if (("" + chatAdapter.getData().get(positon).ub_id).equals(SpTools.getString(getActivity(), "USERID", ""))) {
                    // own messages cannot be muted
                } else {
                    dialog = new LiveDialog.Builder(getActivity())
                            .setMessageLeft(false)
                            .setConfirmName("确定")
                            .setCancelName("取消")
                            .setTitleVisiable(false)
                            .setMessage("是否将" + chatAdapter.getData().get(positon).nickName + "禁言")
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Bans only the tapped sender. The reply's business message is
                                    // shown as a toast whatever its code, and errors are ignored.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("lvrId", lvId);
                                    params.put("banUbId", chatAdapter.getData().get(positon).ub_id);
                                    BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                                            new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                                                @Override
                                                public void onResponse(BaseInfoOfResult bi, int method) {
                                                    if (!TextUtils.isEmpty(bi.businessMessage)) {
                                                        ToastUtils.toastMessage(bi.businessMessage);
                                                    }
                                                }

                                                @Override
                                                public boolean dealErrorCode(String errorCode, String errorMessage) {
                                                    return false;
                                                }

                                                @Override
                                                public void onError(Call call, Exception e, int method) {

                                                }
                                            });
                                    instancs.postSign(getResources().getString(R.string.banUserDanmuNew), true,
                                            params, BaseInfoOfResult.class);
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
            }
        });
        try {

            // Loads the anchor's avatar URL stored in preferences under IMGURL, circle-cropped,
            // with a placeholder. Any exception is logged and the screen still opens.
            String portraitUrl = SpTools.getString(getContext(), "IMGURL", "");
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.home_adviosr_img);
            Glide.with(this)
                    .load(portraitUrl)
                    .apply(options)
                    .into(ivHlUserPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void initDanMu() {
        // Configures the danmaku: at most 2 rows of right-to-left scrolling items, no merging of
        // duplicates, and no overlap for scrolling or fixed-top items. SpannedCacheStuffer is used
        // so that the spannable gift text keeps its icon and colors.
        mDanMuContext = DanmakuContext.create();
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        mDanMuContext.setDanmakuStyle(0, 1f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.0f)
                .setScaleTextSize(1.0f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesPair) // 设置最大显示行数
                .preventOverlapping(new HashMap<Integer, Boolean>() {{
                    put(BaseDanmaku.TYPE_SCROLL_RL, true);
                    put(BaseDanmaku.TYPE_FIX_TOP, true);
                }}); // 设置防弹幕重叠，null为允许重叠
        dmDanmu.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // The view starts drawing only after prepare has finished, so items added before
                // then wait until this callback runs.
                dmDanmu.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {

            }
        });
        mParser = new AcFunDanmakuParser();
        dmDanmu.prepare(mParser, mDanMuContext);
        dmDanmu.enableDanmakuDrawingCache(true);
    }

    private void sendTextMessage(final String name, final String imgUrl, final String content, final String color) {
        // Runs on a new thread because it downloads the gift image over HTTP before building the
        // item.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseDanmaku danmaku = mDanMuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                InputStream in = null;
                try {
                    URL url = new URL(imgUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Connecting gives up after 5 seconds. The exception is then caught and this
                    // gift produces no danmaku.
                    conn.setConnectTimeout(5 * 1000);
                    in = conn.getInputStream();
                    // Decoding returns null for data that is not an image. The text is then built
                    // without an icon rather than failing.
                    Drawable drawable = BitmapDrawable.createFromStream(in, "b");
                    // The tag carries a drawable resource id on the danmaku item, set before the
                    // text.
                    DanmakuTag tag = new DanmakuTag();
                    tag.bitmapResId = R.drawable.live_sendgift_bg;
                    danmaku.setTag(tag);
                    if (drawable != null)
                        drawable.setBounds(0, 0, 80, 80);
                    SpannableStringBuilder span = createSpannable(drawable, name, content, color);
                    danmaku.padding = 5;
                    danmaku.text = span;
                    danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
                    danmaku.isLive = false;
                    // Schedules the item 1200 ms after the view's current time, so it enters
                    // shortly after arrival rather than at once.
                    danmaku.setTime(dmDanmu.getCurrentTime() + 1200);
                    danmaku.textSize = 30f;
                    // parseColor throws on a malformed color such as "#null". The catch then drops
                    // the whole danmaku.
                    danmaku.textColor = Color.parseColor(color);
                    danmaku.textShadowColor = 0;
                    dmDanmu.addDanmaku(danmaku);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, so the image stream is closed either way.
                    IOUtils.closeQuietly(in);
                }
            }
        }).start();
    }

    /**
     * Builds two spaces, the name, two spaces and the content. For name "abc" and content "hi" the
     * text is "  abc  hi": the color covers 0 to 5 and the size spans cover 0 to 9.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String name, final String content, String color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("");
        spannable.append("  " + name);
        // only the sender name is colored
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append("  " + content);
        // The replacement span covers the whole text, so it measures and draws every character at
        // 30 px, vertically centered.
        spannable.setSpan(new VerticalCenterSpan(30f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(30), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (drawable != null) {
            // Covers only index 0, the first leading space, so the icon takes that space's place
            // before the name.
            spannable.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    /**
     * Draws its text at a fixed size and shifts the baseline so the text sits in the vertical
     * middle of the line box.
     */
    private class VerticalCenterSpan extends ReplacementSpan {
        private float fontSizePx;

        private VerticalCenterSpan(float fontSizePx) {
            this.fontSizePx = fontSizePx;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            CharSequence charSequence = text.subSequence(start, end);
            TextPaint customPaint = getCustomTextPaint(paint);
            // Width is measured at fontSizePx. The font metrics argument is left untouched, so the
            // line height comes from the surrounding text.
            return (int) customPaint.measureText(charSequence.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            CharSequence charSequence = text.subSequence(start, end);
            TextPaint customPaint = getCustomTextPaint(paint);
            Paint.FontMetricsInt m = customPaint.getFontMetricsInt();

            // Shift between the text's middle and the line's middle. With y=40, ascent=-28,
            // descent=8, top=0 and bottom=50 this is (40+8+40-28)/2 - 50/2 = 30 - 25 = 5, so the
            // baseline moves to 35.
            int transY = (y + m.descent + y + m.ascent) / 2 - (bottom + top) / 2;

            canvas.drawText(
                    charSequence.toString(),
                    x,
                    y - transY,
                    customPaint);
        }

        //获取一个自定义的TextPaint
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Copies the incoming paint, so changing the size does not alter the paint the layout
            // keeps using.
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            return paint;
        }
    }

    /**
     * Simple holder attached to each gift danmaku.
     */
    private class DanmakuTag {
        public int bitmapResId;
    }

    /**
     * 主播推流状态监听
     */
    private AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {

        }

        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
            showToast(getString(R.string.stop_preview));
        }

        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            // Records that a real push has begun. onPushResumed, onNetworkRecovery and reconnet
            // all branch on this flag.
            isBeginPush = true;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Moves to the main thread before building the request, and skips it if the fragment
            // has already left its activity.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("lvrId", lvId);
                        BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                                new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
                                    @Override
                                    public void onResponse(ZhiboDetailBeanNew zdbn, int method) {
                                        if (zdbn != null && zdbn.businessCode != null) {
                                            // Code "10" only refreshes the ban state, "30" and
                                            // "40" always toast, "20" is silent, and any other
                                            // code toasts when a message is present.
                                            if (zdbn.businessCode.equals("10")) {
                                                if (!TextUtils.isEmpty(zdbn.lvrIsDanmu) && zdbn.lvrIsDanmu.equals("0")) {
                                                    isJinYan = false;
                                                } else {
                                                    isJinYan = true;
                                                }
                                            } else if (zdbn.businessCode.equals("30")) {
                                                ToastUtils.toastMessage(zdbn.businessMessage);
                                            } else if (zdbn.businessCode.equals("40")) {
                                                ToastUtils.toastMessage(zdbn.businessMessage);
                                            } else if (zdbn.businessCode.equals("20")) {
                                            } else {
                                                if (!TextUtils.isEmpty(zdbn.businessMessage)) {
                                                    ToastUtils.toastMessage(zdbn.businessMessage);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int method) {

                                    }

                                    @Override
                                    public boolean dealErrorCode(String errorCode, String errorMessage) {
                                        return false;
                                    }

                                });
                        instancs.postSign(getResources().getString(R.string.startLiveNew), true,
                                params, ZhiboDetailBeanNew.class);

                        // Beauty is switched on right after the start-live request is sent,
                        // without waiting for its reply.
                        mAlivcLivePusher.setBeautyOn(true);

                    }
                }
            });
        }

        @Override
        public void onPushPauesed(final AlivcLivePusher pusher) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // Pauses the pusher on the main thread; a failure is only logged.
                            mAlivcLivePusher.pause();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
            showToast(getString(R.string.resume_push));
            // A resume that arrives before any push has started is reported only by the toast,
            // without resuming the pusher.
            if (!isBeginPush) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // The pusher is resumed first, and then the push is started again to
                            // the current mPushUrl.
                            mAlivcLivePusher.resume();
                            mAlivcLivePusher.startPushAysnc(mPushUrl);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            showToast(getString(R.string.stop_push));
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // Calls stopPush again on the main thread after the pusher reports a
                            // stop; any exception is logged.
                            mAlivcLivePusher.stopPush();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
            showToast(getString(R.string.restart_success));
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {

        }

        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {

        }

        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBefore, int countAfter) {

        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int currentBitrate, int targetBitrate) {

        }

        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int currentFps, int targetFps) {

        }

        @Override
        public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo statsInfo) {

        }

    };
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
            // Reports the error in a dialog. The push is left as it is.
            showDialog(getString(R.string.system_error) + error.toString());
        }

        @Override
        public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
            // A null error is skipped, so no dialog is shown for it.
            if (error != null) {
                showDialog(getString(R.string.sdk_error) + error.toString());
            }
        }
    };
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {

        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
            showNetWorkDialog(getString(R.string.network_poor));
            // Stops the duration timer. onNetworkRecovery restarts it while a started push is not
            // paused. reconnet and initStartLivePushLayout also post the runnable again.
            handlerTime.removeCallbacks(runnable);
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
            showToast(getString(R.string.network_recovery));
            // removeCallbacks comes before the new post, so only one tick chain runs. Without it,
            // two chains would add 2 seconds for each real second.
            if (isBeginPush && !isPause) {
                handlerTime.removeCallbacks(runnable);
                handlerTime.postDelayed(runnable, 1000);
            }
            if (mAlivcLivePusher != null) {
                try {
                    // A recovered network with no active push is rebuilt in order: stop, restart,
                    // resume, and then an async start to mPushUrl.
                    if (!mAlivcLivePusher.isPushing()) {
                        mAlivcLivePusher.stopPush();
                        mAlivcLivePusher.restartPush();
                        mAlivcLivePusher.resume();
                        mAlivcLivePusher.startPushAysnc(mPushUrl);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        @Override
        public void onReconnectStart(final AlivcLivePusher pusher) {
            // Losing the network here ends the live for the user: the only button opens the finish
            // screen and closes the activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("网络异常").setMessage("您已断开网络")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post(new LiveStatus(true));
                                    Intent intent = new Intent(getActivity(), ZhiboFinishActivity.class);
                                    intent.putExtra("time", TimeFormatUtil.getTime(currTime));
                                    currTime = 0;
                                    intent.putExtra("lvr_id", lvId);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                    builder.setCancelable(true).show().setCanceledOnTouchOutside(true);

                }
            });

        }

        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {
            showDialog(getString(R.string.reconnect_fail));
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // Stops the duration timer before the push, so the time stops counting
                            // from this failure.
                            handlerTime.removeCallbacks(runnable);
                            mAlivcLivePusher.stopPush();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {
            showToast(getString(R.string.reconnect_success));
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @Override
        public void onConnectionLost(AlivcLivePusher pusher) {

        }

        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {
            showDialog(getString(R.string.senddata_timeout));

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {
                            // Asks the pusher to reconnect to the same URL after a send timeout,
                            // on the main thread.
                            mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
            return null;
        }

        @Override
        public void onSendMessage(AlivcLivePusher pusher) {
            showToast(getString(R.string.send_message));
        }

        @Override
        public void onConnectFail(AlivcLivePusher pusher) {
            showDialog(getString(R.string.connect_fail));
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAlivcLivePusher != null) {
                        try {

                            // A failed connect triggers the same async reconnect to mPushUrl.
                            mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }

        @Override
        public void onPacketsLost(AlivcLivePusher pusher) {

        }
    };

    private void showToast(final String text) {
        // Returns early when the fragment has no activity or there is no text.
        if (getActivity() == null || text == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again when the post runs, because the fragment may have left its
                // activity between the post and the run.
                if (getActivity() != null) {
                    Toast toast = Toast.makeText(getActivity(), text,
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Same posting pattern as showToast. The OK button does nothing but close the dialog.
     */
    private void showDialog(final String message) {
        if (getActivity() == null || message == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.dialog_title));
                    builder.setMessage(message);
                    builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            }
        });
    }

    private void showNetWorkDialog(final String message) {
        if (getActivity() == null || message == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.dialog_title));
                    builder.setMessage(message);
                    builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // The neutral button retries the push at mPushUrl. Only IllegalStateException
                    // is caught, so other exceptions from the pusher are not.
                    builder.setNeutralButton(getString(R.string.reconnect), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                mAlivcLivePusher.reconnectPushAsync(mPushUrl);
                            } catch (IllegalStateException exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onPause() {
        // The flag is set before the host is told, so reconnet on the next onResume knows a resume
        // check is needed.
        isPause = true;
        mStateListener.updatePause(true);
        // Without this the runnable would keep ticking in the background and the live duration
        // would include paused time.
        handlerTime.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Clears both flags, so a fragment attached again starts as never paused and not yet
        // pushing.
        isPause = false;
        isBeginPush = false;
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        reconnet();
    }

    /**
     * Does nothing unless the fragment was paused. It then asks the server for the room status and
     * decides from the reply whether to resume the timer and the pusher.
     */
    private void reconnet() {
        if (mAlivcLivePusher != null) {
            try {
                if (isPause) {
                    Map<String, String> params = new HashMap<>();
                    params.put("lvrId", lvId);
                    BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                            new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboDetailBeanNew>() {
                                @Override
                                public void onResponse(ZhiboDetailBeanNew zdbn, int method) {
                                    if (zdbn != null && zdbn.businessCode != null) {
                                        if (zdbn.businessCode.equals("10")) {
                                            // lvrStatus "1" resumes the pusher. The timer restarts
                                            // only when a push had already begun, through an
                                            // immediate post, so one tick lands at once.
                                            if (zdbn.lvrStatus.equals("1")) {
                                                if (isPause) {
                                                    isPause = false;
                                                    if (!isBeginPush) {
                                                        mAlivcLivePusher.resumeAsync();
                                                        return;
                                                    }
                                                    handlerTime.post(runnable);
                                                    try {
                                                        // Resumes synchronously only when the pusher is not
                                                        // pushing, then always calls resumeAsync.
                                                        if (!mAlivcLivePusher.isPushing()) {
                                                            mAlivcLivePusher.resume();
                                                        }
                                                        mAlivcLivePusher.resumeAsync();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else if (zdbn.lvrStatus.equals("0")) {
                                                if (isPause) {
                                                    isPause = false;
                                                    mAlivcLivePusher.resumeAsync();
                                                }
                                            }
                                        } else if (zdbn.businessCode.equals("30")) {
                                            ToastUtils.toastMessage(zdbn.businessMessage);
                                        } else if (zdbn.businessCode.equals("40")) {
                                            ToastUtils.toastMessage(zdbn.businessMessage);
                                        } else if (zdbn.businessCode.equals("20")) {
                                        } else {
                                            if (!TextUtils.isEmpty(zdbn.businessMessage)) {
                                                ToastUtils.toastMessage(zdbn.businessMessage);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int method) {

                                }

                                @Override
                                public boolean dealErrorCode(String errorCode, String errorMessage) {
                                    return false;
                                }

                            });
                    instancs.postSign(getResources().getString(R.string.reConnectNew), true,
                            params, ZhiboDetailBeanNew.class);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStop() {
        // Stores the formatted duration under LVLENGTH with the application context, so the value
        // outlives this fragment.
        SpTools.setString(ContextUtil.getContext(), "LVLENGTH", TimeFormatUtil.getTime(currTime));
        super.onStop();
    }

    @OnClick({R.id.iv_hl_close, R.id.iv_hl_close1, R.id.iv_hl_send, R.id.iv_hl_edit, R.id.iv_hl_more, R.id.iv_hl_danmu, R.id.ll_hl_fenxiang, R.id.rl_h_root, R.id.tv_start_zhibo_push, R.id.iv_hl_voice_1, R.id.iv_switch_camera, R.id.iv_jingyin_bottom, R.id.iv_switch_camera1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hl_close:
                dialog = new LiveDialog.Builder(getActivity())
                        .setMessageLeft(false)
                        .setConfirmName("确定")
                        .setCancelName("取消")
                        .setTitleVisiable(false)
                        .setMessage("请确认是否关闭直播")
                        .setNegativeButton(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // dofinish unbinds the views and finishes the activity, and only
                                // after that is the dialog dismissed.
                                dofinish();
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.setProperty(0, 0, (int) getResources().getDimension(R.dimen.dm417),
                        (int) getResources().getDimension(R.dimen.dm241));
                dialog.show();
                break;
            case R.id.iv_hl_close1:
                dialog = new LiveDialog.Builder(getActivity())
                        .setMessageLeft(false)
                        .setConfirmName("确定")
                        .setCancelName("取消")
                        .setTitleVisiable(false)
                        .setMessage("请确认是否关闭直播")
                        .setNegativeButton(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                dialog.dismiss();
                                // The preview close resets the counter and leaves through the
                                // activity's doFinsh instead of the finish screen.
                                currTime = 0;
                                HorizontalZhiBoActivity.instance.doFinsh();


                            }
                        })
                        .create();
                dialog.setProperty(0, 0, (int) getResources().getDimension(R.dimen.dm417),
                        (int) getResources().getDimension(R.dimen.dm241));
                dialog.show();
                break;
            case R.id.iv_switch_camera:
            case R.id.iv_switch_camera1:
                mAlivcLivePusher.switchCamera();
                break;
            // Swaps the menu bar for the input bar, focuses the field and opens the keyboard.
            case R.id.iv_hl_edit:
                llEdit.setVisibility(View.VISIBLE);
                llMenu.setVisibility(View.GONE);
                etZhiboH.setFocusable(true);
                etZhiboH.setFocusableInTouchMode(true);
                etZhiboH.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) etZhiboH.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etZhiboH, 0);
                break;
            case R.id.iv_hl_more:
                showMorePopup();
                break;
            case R.id.ll_hl_fenxiang:
                HomeChannelJumpUtils.share(getActivity(), lvId + "", "9");
                break;
            case R.id.iv_hl_send:
                llMenu.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                // Whitespace-only input trims to empty and gets the "enter content" toast.
                // Non-empty text is sent over MQTT to this room.
                String text = etZhiboH.getText().toString().trim();
                etZhiboH.setText("");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (!TextUtils.isEmpty(text)) {
                    MQTTConfig.sendText(getActivity(), lvId, text);
                } else {
                    ToastUtils.toastMessage("请输入内容");
                }
                break;
            case R.id.iv_hl_danmu:
                // Hides or shows the danmaku view and the chat list together, and swaps the button
                // icon to match.
                if (danmuShow) {
                    danmuShow = false;
                    ivHlDanmu.setImageResource(R.drawable.iv_zhibo_danmu_k);
                    dmDanmu.show();
                    rvHlDanmu.setVisibility(View.VISIBLE);
                } else {
                    danmuShow = true;
                    ivHlDanmu.setImageResource(R.drawable.iv_zhibo_danmu_g);
                    dmDanmu.hide();
                    rvHlDanmu.setVisibility(View.GONE);
                }
                break;
            // A tap on the background closes the input bar and the keyboard and brings back the
            // menu.
            case R.id.rl_h_root:
                llMenu.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(etZhiboH.getWindowToken(), 0);
                break;
            case R.id.tv_start_zhibo_push:
                // Reads the room info from the activity intent before requesting the push URL.
                title = getActivity().getIntent().getStringExtra("ivr_info");
                startUploadLiveInfo(title);
                break;
            case R.id.iv_hl_voice_1:
                // Both mute buttons flip the same flag, but each updates only its own indicator
                // and icon.
                if (!isJingYin) {
                    isJingYin = true;
                    mAlivcLivePusher.setMute(true);
                    iv_hl_mute.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.drawable.voice_c).into(voice);

                } else {
                    isJingYin = false;
                    mAlivcLivePusher.setMute(false);
                    iv_hl_mute.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.voice).into(voice);
                }

                break;

            case R.id.iv_jingyin_bottom:
                if (!isJingYin) {
                    isJingYin = true;
                    mAlivcLivePusher.setMute(true);
                    ivJingyin.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.drawable.sound_off).into(ivJingyinBottom);

                } else {
                    isJingYin = false;
                    mAlivcLivePusher.setMute(false);
                    ivJingyin.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.sound).into(ivJingyinBottom);
                }

                break;
        }
    }


    /**
     * The order matters: unsubscribe, stop the timer, release the danmaku and unbind the views;
     * format the duration before resetting currTime; then finish the host activity and clear its
     * static instance.
     */
    public void dofinish() {
        isPause = false;
        String topic = "live/" + lvId
                + "/comm";
        MQTTConfig.getInstance().mqttUnSubscribe(topic);
        // With isRun false, a tick that is already queued runs once more but does not reschedule.
        isRun = false;
        handlerTime.removeCallbacks(runnable);
        dmDanmu.release();
        // After this every bound view field is null, which the MQTT runnables and onDestroy check
        // for.
        unbinder.unbind();
        Intent intent = new Intent(getActivity(), ZhiboFinishActivity.class);
        intent.putExtra("time", TimeFormatUtil.getTime(currTime));
        intent.putExtra("lvr_id", lvId);
        startActivity(intent);
        currTime = 0;
        HorizontalZhiBoActivity.instance.finish();
        HorizontalZhiBoActivity.instance = null;

    }


    /**
     * The first call builds a popup half the screen wide and full height with an adapter holding
     * b. Later calls only replace the adapter's data and show it again.
     */
    private void showRankPopup(ZhiboRankBeanNew b) {
        if (pwRank == null) {
            pwRank = new PopupWindow(getActivity());
            View v = View.inflate(getActivity(), R.layout.rank_horizontal, null);
            rv = (PullLoadMoreRecyclerView) v.findViewById(R.id.rv_rank_horizontal);
            rv.setLinearLayout();
            adapter = new ZhiboRankAdapter(b, getActivity());
            rv.setAdapter(adapter);
            int w = (int) (WindowScreenUtils.getScreenWidth(getActivity()) * 0.5);
            pwRank.setWidth(w);
            pwRank.setHeight(WindowScreenUtils.getScreenHeight(getActivity()));
            pwRank.setOutsideTouchable(true);
            pwRank.setContentView(v);
            pwRank.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            pwRank.setFocusable(true);
            // Push-up loading is turned off, so only pull-to-refresh reloads the ranking.
            rv.setPushRefreshEnable(false);
            rv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                            new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
                                @Override
                                public void onResponse(ZhiboRankBeanNew zrbn, int method) {
                                    // A null reply or a code other than "10" clears the refresh
                                    // indicator at once.
                                    if (zrbn == null || !"10".equals(zrbn.businessCode)) {
                                        rv.setPullLoadMoreCompleted();
                                    }
                                    if (zrbn != null && zrbn.businessCode != null) {
                                        if (zrbn.businessCode.equals("10")) {
                                            adapter.setData(zrbn);
                                            rv.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // After a "10" response the refresh indicator is
                                                    // cleared 500 ms later.
                                                    rv.setPullLoadMoreCompleted();
                                                }
                                            }, 500);
                                        }
                                    } else if (zrbn != null && !TextUtils.isEmpty(zrbn.businessMessage)) {
                                        ToastUtils.toastMessage(zrbn.businessMessage);
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int method) {
                                    // A failed refresh also clears the indicator, so the list does
                                    // not stay in its loading state.
                                    rv.setPullLoadMoreCompleted();
                                }

                                @Override
                                public boolean dealErrorCode(String errorCode, String errorMessage) {
                                    return false;
                                }

                            });
                    instancs.postSign(getResources().getString(R.string.getrankNew), true,
                            rankMap, ZhiboRankBeanNew.class);

                }

                @Override
                public void onLoadMore() {
                }
            });
        } else {
            adapter.setData(b);
        }
        pwRank.showAtLocation(rlRoot, Gravity.RIGHT, 0, 0);
    }

    private void showMorePopup() {
        if (pwMore == null) {
            pwMore = new PopupWindow(getActivity());
            View v = View.inflate(getActivity(), R.layout.pw_zhibo_h_more, null);
            LinearLayout llJinyan = (LinearLayout) v.findViewById(R.id.ll_h_jinyan);
            LinearLayout llContribution = (LinearLayout) v.findViewById(R.id.ll_contribution);
            LinearLayout llFenxiang = (LinearLayout) v.findViewById(R.id.ll_fenxiang);
            iv_jinyan = (ImageView) v.findViewById(R.id.iv_jinyan_h);
            // The panel is a tenth of the screen wide and full height, shown at the right edge.
            int w = (int) (WindowScreenUtils.getScreenWidth(getActivity()) * 0.1);
            pwMore.setWidth(w);
            pwMore.setHeight(WindowScreenUtils.getScreenHeight(getActivity()));
            pwMore.setOutsideTouchable(true);
            pwMore.setContentView(v);
            pwMore.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pwMore.setFocusable(true);
            llFenxiang.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                }
            });
            llJinyan.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The question depends on the current ban state: it offers a ban when the room
                    // is open and a lift when it is banned.
                    String title = "是否全员禁言";
                    if (isJinYan) {
                        title = "是否解封禁言";
                    }
                    dialog = new LiveDialog(getActivity());
                    dialog = new LiveDialog.Builder(getActivity())
                            .setMessageLeft(false)
                            .setConfirmName("确定")
                            .setCancelName("取消")
                            .setTitleVisiable(false)
                            .setMessage(title)
                            .setNegativeButton(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    jinyan();
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                }
            });
            llContribution.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Fetches the ranking with rankMap and opens the rank popup only on code "10".
                    // Code "20" is silent and other codes toast their message.
                    BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                            new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRankBeanNew>() {
                                @Override
                                public void onResponse(ZhiboRankBeanNew zrbn, int method) {
                                    if (zrbn != null && zrbn.businessCode != null) {
                                        if (zrbn.businessCode.equals("10")) {
                                            showRankPopup(zrbn);
                                        } else if (zrbn.businessCode.equals("20")) {
                                        } else {
                                            if (!TextUtils.isEmpty(zrbn.businessMessage)) {
                                                ToastUtils.toastMessage(zrbn.businessMessage);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int method) {

                                }

                                @Override
                                public boolean dealErrorCode(String errorCode, String errorMessage) {
                                    return false;
                                }

                            });
                    instancs.postSign(getResources().getString(R.string.getrankNew), true,
                            rankMap, ZhiboRankBeanNew.class);

                }
            });
            // This listener replaces the one set on the same view earlier in this method.
            llFenxiang.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    HomeChannelJumpUtils.share(getActivity(), lvId + "", "9");
                }
            });
        }
        pwMore.showAtLocation(rlRoot, Gravity.RIGHT, 0, 0);
    }

    /**
     * Sends the opposite of the current state: the open endpoint when banned, the close endpoint
     * when open.
     */
    private void jinyan() {
        Map<String, String> params = new HashMap<>();
        params.put("lvrId", lvId);
        String id;
        if (isJinYan) {
            id = getResources().getString(R.string.openDanmuNew);
            // The icon changes as soon as the request is built. isJinYan flips only when the reply
            // code is "10".
            Glide.with(getActivity()).load(R.drawable.iv_zhibo_remove_jinyan).into(iv_jinyan);
        } else {
            id = getResources().getString(R.string.closeDanmuNew);
            Glide.with(getActivity()).load(R.drawable.iv_zhibo_jinyan).into(iv_jinyan);
        }
        BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                    @Override
                    public void onResponse(BaseInfoOfResult bi, int method) {
                        if (bi != null && bi.businessCode != null) {
                            if (bi.businessCode.equals("10")) {
                                ToastUtils.toastMessage(bi.businessMessage);
                                isJinYan = (!isJinYan);
                            } else if (bi.businessCode.equals("30")) {
                                ToastUtils.toastMessage(bi.businessMessage);
                            }
                        } else if (bi != null && !TextUtils.isEmpty(bi.businessMessage)) {
                            ToastUtils.toastMessage(bi.businessMessage);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int method) {

                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMessage) {
                        return false;
                    }

                });
        instancs.postSign(id, true, params, BaseInfoOfResult.class);
    }

    @Override
    public void onDestroy() {
        // Cleanup for every exit path: the timer stops and the danmaku is released only while its
        // view is still bound, because dofinish may already have released it.
        super.onDestroy();
        handlerTime.removeCallbacks(runnable);
        if (dmDanmu != null) {
            dmDanmu.release();
        }
        MQTTConfig.getInstance().mqttUnSubscribe("live/" + lvId + "/comm");
        MQTTConfig.setInteractListener(null);
    }

    /**
     * 0 on the first start request. It becomes 1 once the anchor confirms the code "70" prompt,
     * and every later request then sends isForce=1.
     */
    private int is_force = 0;

    private void initStartLivePushLayout() {
        // Swaps the preview panel for the live panel and subscribes to the room topic, so chat and
        // viewer counts start arriving.
        rl_hl_live.setVisibility(View.VISIBLE);
        rl_hl_preview.setVisibility(View.GONE);
        String topic = "live/" + lvId
                + "/comm";
        MQTTConfig.getInstance().mqttSubscribe(topic);

        // Syncs the bottom mute indicator with a mute already chosen during preview.
        if (isJingYin) {

            ivJingyin.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.sound_off).into(ivJingyinBottom);

        } else {
            ivJingyin.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.sound).into(ivJingyinBottom);
        }
        // The first tick comes one second after going live.
        handlerTime.postDelayed(runnable, 1000);
    }

    private boolean isBeginPush = false;

    /**
     * Asks the server for a push URL using the room settings from the intent. Code "10" leads to
     * the countdown and code "70" offers a forced retry.
     */
    private void startUploadLiveInfo(String title) {
        ProgressDialogUtil.showProgressDialog(getActivity(), "请稍后...");
        Map params = new HashMap<>();
        // Falls back to an empty map when the intent has no usable "map" extra.
        MySerializableMap b = (MySerializableMap) getActivity().getIntent().getSerializableExtra("map");
        if (b != null && b.getMap() != null) {
            params = b.getMap();
        }
        Map<String, String> params1 = new HashMap<>();
        // Copies only entries whose value is a String. From a map with "a" set to "x" and "b" set
        // to 5, only "a" is sent, together with isForce.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            if (entry.getValue() instanceof String) {
                params1.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        params1.put("isForce", is_force + "");
        BaseInternetRequestNew instancs = new BaseInternetRequestNew(getActivity(),
                new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboPushNew>() {
                    @Override
                    public void onResponse(ZhiboPushNew b, int method) {
                        ProgressDialogUtil.dismissProgressDialog();
                        if (b != null && b.businessCode != null) {
                            if (b.businessCode.equals("10")) {
                                mPushUrl = b.lvpPushUrl;
                                // A "10" reply without a push URL stops here with an error toast
                                // and no countdown.
                                if (TextUtils.isEmpty(mPushUrl)) {
                                    ToastUtils.toastMessage("开播失败，请联系工作人员！");
                                    return;
                                }

                                startCountdown(3);


                            } else if (b.businessCode.equals("30")) {

                                ToastUtils.toastMessage(b.businessMessage);
                            } else if (b.businessCode.equals("20")) {

                            } else if (b.businessCode.equals("70")) {
                                dialog = new LiveDialog(getActivity());
                                dialog = new LiveDialog.Builder(getActivity())
                                        .setMessageLeft(false)
                                        .setConfirmName("确定")
                                        .setCancelName("取消")
                                        .setTitleVisiable(false)
                                        .setMessage(b.businessMessage)
                                        .setNegativeButton(new android.view.View.OnClickListener() {
                                            @Override
                                            public void onClick(android.view.View v) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton(new android.view.View.OnClickListener() {
                                            @Override
                                            public void onClick(android.view.View v) {
                                                // Retrying with isForce=1 asks the server to start
                                                // the live despite the condition reported in the
                                                // message.
                                                is_force = 1;
                                                startUploadLiveInfo(title);
                                                dialog.dismiss();
                                            }
                                        })
                                        .create();
                                dialog.show();
                            } else if (b.businessCode.equals("40")) {

                                ToastUtils.toastMessage(b.businessMessage);
                            }
                        } else if (b != null && !TextUtils.isEmpty(b.businessMessage)) {
                            ToastUtils.toastMessage(b.businessMessage);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int method) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // A transport failure shows a dialog that only closes; the anchor stays on
                        // the preview and can press start again.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("网络异常").setMessage("上传直播间信息失败！")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.setCancelable(true).show().setCanceledOnTouchOutside(true);

                            }
                        });
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMessage) {
                        return false;
                    }

                });
        instancs.postSign(getResources().getString(R.string.getLiveNew), true,
                params1, ZhiboPushNew.class);

    }


    /**
     * Shows a full-screen countdown from current. When it reaches the end, the dialog is
     * dismissed, the push starts to mPushUrl and the live layout is shown.
     */
    private void startCountdown(int current) {
        CountdownView cv = new CountdownView(getActivity());
        cv.setmCountdownNumber(current);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View mView = inflater.inflate(R.layout.item_countdown, null);
        LinearLayout l = mView.findViewById(R.id.ll_countdown);
        // Alpha 216 out of 255 makes the countdown backdrop mostly opaque.
        l.getBackground().setAlpha(216);
        CountdownTextView tv_countdown_number = mView.findViewById(R.id.tv_countdown_number);
        tv_countdown_number.setCountdownNumber(current);
        tv_countdown_number.setListener(new CountdownTextView.EndOfCountdownListener() {
            @Override
            public void completed() {
                // Dismissed only while the dialog is still attached; otherwise the dismiss is
                // skipped.
                if (mDialogFragment != null && mDialogFragment.isAdded()) {
                    mDialogFragment.dismiss();
                }
                // The push starts only after the countdown, so the anchor does not go on air
                // before it ends.
                mAlivcLivePusher.startPushAysnc(mPushUrl);
                initStartLivePushLayout();
            }
        });
        // Cannot be cancelled by back or an outside tap, so the countdown always reaches
        // completed.
        mDialogFragment = new MyDialogFragment.Builder(getActivity(), R.style.SnowDialog)
                .setDialogView(mView)
                .setCancelable(false)
                .setCancelableOutside(false)
                .show();
    }
}
