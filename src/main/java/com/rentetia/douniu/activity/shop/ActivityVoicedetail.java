/*
 * Shows one shop audio item, free or paid. It loads the item's details over the network, fills the
 * header and a WebView, and uses the fee and purchase flags to decide whether the price and buy
 * button appear and which page loads. A tap on the play area plays, pauses or resumes the audio
 * through the inner Player. Player wraps one MediaPlayer, posts an ongoing notification, and
 * updates the seek bar and time labels from a one-second timer. The buy button leads to login or
 * to the pay screen, and a login return, a successful pay result or a set WX_PAY_SUCCESS flag
 * reloads the details. Playback state lives in playState, which the click handler, the player
 * callbacks and the lifecycle methods all share.
 */
package com.rentetia.douniu.activity.shop;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.NetInforUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.Shop.ShopGoodDetail;
import com.rentetia.douniu.bean.Shop.ShopGoodDetailContent;
import com.rentetia.douniu.bean.Shop.ShopGoodsDetailBean;
import com.rentetia.douniu.bean.Shop.ShopGoodsInfoBean;
import com.rentetia.douniu.bean.task.TaskCompleteBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInterRequestUtils;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

//商城购买详情页面
public class ActivityVoicedetail extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.tv_shopVideo_title)
    TextView tvShopVideoTitle;
    @BindView(R.id.ll_shop_video_money)
    LinearLayout llShopVideoMoney;
    @BindView(R.id.tv_shop_video_money)
    TextView tvShopVideoMoney;
    @BindView(R.id.tv_shop_video_pay)
    TextView tvShopVideoPay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.skbProgress)
    SeekBar skbProgress;
    @BindView(R.id.tv_tol_time)
    TextView tvTolTime;
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.sv_shop_video_detail)
    MyScrollview svShopVideoDetail;
    @BindView(R.id.iv_music_bg)
    ImageView ivMusicBg;
    @BindView(R.id.tv_voice_tittle)
    TextView tvVoiceTittle;
    @BindView(R.id.tv_voice_count)
    TextView tvVoiceCount;
    @BindView(R.id.tv_video_date)
    TextView tvVideoDate;
    @BindView(R.id.rl_play_bg)
    RelativeLayout rlPlayBg;
    /**
     * Item id from the intent extra "id". It is sent as detailId or goodId depending on the
     * request path, and it is also passed to the pay flow and to the notification's relaunch
     * intent.
     */
    private String mId;
    /**
     * Subscribe type from the intent. In play(), a value of "2" hides the buy button for an owned
     * item, and any non-empty value hides it for an item not yet owned.
     */
    private String type;
    private double good_price;
    private int good_price_niubi;
    private String sgd_describe;
    private String sgd_context;
    private String sgd_source;
    private String sgd_risk;
    private String sgd_statement;
    private String sgd_name;
    private String url;
    /**
     * Fee flag. "1" means free and any other non-null value means paid. Null, which is what the
     * detail request path leaves it as, is handled like free in both showView() and play().
     */
    private String sg_isfee;
    private String sg_good_name;
    private String create_time;
    private String bought_count;
    private String buttonTextOfPay;
    /**
     * has_buy and has_end are read as integers. The code treats both being 1 as the owned case,
     * which unlocks the full content page and playback and makes the buy button do nothing.
     */
    private int has_buy;
    private int has_end;
    private String scd_context;
    /**
     * Audio source for the play area. It comes from contentUrl on the detail path or from the
     * first content entry on the info path, and it stays null if neither sets it.
     */
    private String content_url;
    private String sgv_video_time;
    private String sgc_invented_count;
    private ArrayList<ShopGoodDetail> shopGoodDetails;
    private ArrayList<ShopGoodDetailContent> content;
    private NotificationManager manager;
    /**
     * Rebuilt by initData() on every reload. Its stop() releases the MediaPlayer and cancels its
     * timer.
     */
    private Player player;
    /**
     * 1 means nothing loaded, 2 means playing or still preparing, and 3 means paused. playmusic()
     * moves 1 to 2, 2 to 3 and 3 back to 2, and onPlayFailed() returns it to 1.
     */
    private int playState = 1;
    private static final String TAG = "ActivityVoicedetail";
    /**
     * Request code for the login screen. Any result for it reloads the details, whatever the
     * result code is.
     */
    private static final int LoginRequestCode = 200;
    /**
     * The progress handler clears this whenever it sees Wi-Fi, so a later switch to cellular asks
     * again.
     */
    private boolean isAllow = false;//记录 是否点击了 允许 蜂窝数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicedetail);
        // Must run after setContentView and before initData(), because the Player built there
        // keeps the bound skbProgress.
        ButterKnife.bind(this);
        LogUtils.e("ActivityVoicedetail----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());

        // initView() must come first, because it reads mId and the notification manager that
        // initData() and the request depend on.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("sg_subscribe_type");
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Stops any old player before building a new one, because a stopped Player has released its
     * MediaPlayer and cancelled its Timer and cannot be reused. Resetting playState to 1 makes the
     * next tap start a fresh load.
     */
    private void initData() {
        if (player != null) {
            player.stop();
            playState = 1;
        }
        player = new Player(skbProgress);
        // 请求网络
        visitInternet();
    }


    private void initListener() {
        ivBaseBackto.setOnClickListener(this);
        tvShopVideoPay.setOnClickListener(this);
        rlPlayBg.setOnClickListener(this);
        ivBaseShare.setOnClickListener(this);

        // The listener reads player.mediaPlayer, so it relies on initData() having built the
        // player already.
        skbProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
    }

    /**
     * 请求网络
     */
    private void visitInternet() {
        // The boolean extra "contentdetail" picks one of two requests. True posts detailId to the
        // detail endpoint and fills the views directly; false posts goodId with page 1 to the info
        // endpoint, stores the fields and calls showView(). Both the response and the error
        // callbacks dismiss the progress dialog, and a businessCode other than "10" only shows
        // businessMessage when that message is non-empty.
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        // 请求详情网络
        boolean b = getIntent().getBooleanExtra("contentdetail", false);
        Boolean isSign = true;
        if (b) {
            HashMap<String, String> params = new HashMap<>();
            params.put("detailId", mId);
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsDetailBean>() {
                @Override
                public void onResponse(ShopGoodsDetailBean shopGoodsDetailBean, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (shopGoodsDetailBean != null) {
                        if (shopGoodsDetailBean.businessCode != null) {
                            // Detail path: the price row and buy button are hidden, and the
                            // WebView gets a JavaScript bridge named JSInterface before it loads
                            // scdContext. The play area then uses this response's contentUrl.
                            if (shopGoodsDetailBean.businessCode.equals("10")) {
                                llShopVideoMoney.setVisibility(View.GONE);
                                tvShopVideoPay.setVisibility(View.GONE);
                                tvShopVideoTitle.setText(shopGoodsDetailBean.sgGoodName);
                                tvVoiceTittle.setText(shopGoodsDetailBean.scdDescribe);
                                tvVoiceCount.setText(shopGoodsDetailBean.sgcInventedCount);
                                tvVideoDate.setText(shopGoodsDetailBean.createTime);

                                //设置WebView属性，能够执行Javascript脚本
                                WebSettingUtil.webSetting(webviewContent);

                                //添加js监听
                                webviewContent.addJavascriptInterface(
                                        new JsInterface(ActivityVoicedetail.this, webviewContent),
                                        "JSInterface");
                                webviewContent.loadUrl(shopGoodsDetailBean.scdContext);
                                content_url = shopGoodsDetailBean.contentUrl;

                            } else {
                                if (!TextUtils.isEmpty(shopGoodsDetailBean.businessMessage)) {
                                    ToastUtils.toastMessage(shopGoodsDetailBean.businessMessage);
                                }
                            }
                        }
                    }
                }
                @Override
                public boolean dealErrorCode(String businessCode, String responseStr) {
                    return false;
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    ToastUtils.toastMessage("加载失败，请稍后重试");
                }
            }).postSign(getResources().getString(R.string.spmallDetail), isSign, params, ShopGoodsDetailBean.class);
        } else { // 请求详情网络
            HashMap<String, String> params = new HashMap<>();
            params.put("goodId", mId);
            params.put("page", "1");
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsInfoBean>() {
                @Override
                public void onResponse(ShopGoodsInfoBean shopGoodsInfoBean, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (shopGoodsInfoBean != null) {
                        if (shopGoodsInfoBean.businessCode != null) {
                            if (shopGoodsInfoBean.businessCode.equals("10")) {

                                String isAgree = shopGoodsInfoBean.isAgree;
                                DialogUtil.showXieYi(isAgree, ActivityVoicedetail.this,1,3,mId);

                                // The button text comes from the server, so the label is not fixed
                                // in the layout.
                                buttonTextOfPay = shopGoodsInfoBean.detail.buttonText;
                                tvShopVideoPay.setText(buttonTextOfPay);
                                // 判断下商品是否 是免费的 1的话是免费时 更改赋值
                                sg_isfee = shopGoodsInfoBean.detail.sgIsFee;
                                create_time = shopGoodsInfoBean.detail.createTime;
                                sgd_describe = shopGoodsInfoBean.detail.sgdDescribe;
                                sg_good_name = shopGoodsInfoBean.detail.sgdTitle;
                                sgd_source = shopGoodsInfoBean.detail.sgdSource;
                                sgd_risk = shopGoodsInfoBean.detail.sgdRisk;
                                sgd_statement = shopGoodsInfoBean.detail.sgdStatement;
                                good_price = shopGoodsInfoBean.detail.yuan;
                                good_price_niubi = shopGoodsInfoBean.detail.niubi;
                                sgd_context = shopGoodsInfoBean.detail.sgdContext;
                                sgd_name = shopGoodsInfoBean.detail.sgdName;
                                // hasBuy and hasEnd must hold integer text. Otherwise
                                // Integer.valueOf throws NumberFormatException, and the fields
                                // after these lines stay unset.
                                has_buy = Integer.valueOf(shopGoodsInfoBean.detail.hasBuy);
                                has_end = Integer.valueOf(shopGoodsInfoBean.detail.hasEnd);
                                bought_count = shopGoodsInfoBean.detail.boughtCount;
                                // Only the first content entry is used. With a null or empty list,
                                // content_url, scd_context, sgv_video_time and sgc_invented_count
                                // keep their earlier values, which are null on the first load.
                                if (shopGoodsInfoBean.contentDetails != null && shopGoodsInfoBean.contentDetails.size() > 0) {
                                    content_url = shopGoodsInfoBean.contentDetails.get(0).contentUrl;
                                    scd_context = shopGoodsInfoBean.contentDetails.get(0).scdContext;
                                    sgv_video_time = shopGoodsInfoBean.contentDetails.get(0).sgvVideoTime;
                                    sgc_invented_count = shopGoodsInfoBean.contentDetails.get(0).sgcInventedCount;
                                }
                                showView();
                            } else {
                                if (!TextUtils.isEmpty(shopGoodsInfoBean.businessMessage)) {
                                    ToastUtils.toastMessage(shopGoodsInfoBean.businessMessage);
                                }
                            }
                        }
                    }
                }
                @Override
                public boolean dealErrorCode(String businessCode, String responseStr) {
                    return false;
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    ToastUtils.toastMessage("加载失败，请稍后重试");
                }
            }).postSign(getResources().getString(R.string.spmallInfo), isSign, params, ShopGoodsInfoBean.class);
        }
    }

    /**
     * Posts an ongoing notification with id 22 showing the item name and description;
     * onPlayFailed() and onDestroy() cancel the same id. Tapping it relaunches this activity with
     * the same id and type extras. Request code 0 with FLAG_UPDATE_CURRENT makes each post replace
     * the extras of the existing pending intent instead of creating another one.
     */
    private void sendCustomViewNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.normal_notification);
        contentView.setTextViewText(R.id.notification_title, sgd_name);
        contentView.setTextViewText(R.id.notification_content, sgd_describe);
        Intent intent = new Intent(this, ActivityVoicedetail.class);
        intent.putExtra("id", mId);
        intent.putExtra("sg_subscribe_type", type);
        intent.putExtra("url", url);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.notification_root, pendingIntent);
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(sgd_name)
                .setOngoing(true) //true使notification变为ongoing，用户不能手动清除
                .setCustomContentView(contentView)
                .setCustomHeadsUpContentView(null)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        manager.notify(22, notification);
    }

    /**
     * Fills the header from the stored fields, then picks the WebView page. sgd_context loads
     * first and is replaced by scd_context when the item is free, owned, or has no fee flag.
     * Example: sg_isfee "0", has_buy 1 and has_end 0 keeps sgd_context, shows the price in the
     * accent color and leaves the buy button active.
     */
    private void showView() {

        tvVideoDate.setText(create_time);
        tvVoiceCount.setText(sgc_invented_count);
        tvVoiceTittle.setText(sg_good_name);
        tvShopVideoTitle.setText(sgd_name);

        //设置WebView属性，能够执行Javascript脚本
        WebSettingUtil.webSetting(webviewContent);

        webviewContent.loadUrl(sgd_context);

        if (sg_isfee != null) {
            if (sg_isfee.equals("1")) {
                tvShopVideoPay.setVisibility(View.GONE);
                llShopVideoMoney.setVisibility(View.GONE);
                webviewContent.loadUrl(scd_context);
                //友盟后台 商品 购买 计数
                MobclickAgent.onEvent(this, "shop_free", "商城免费商品点击量 ");
            } else {
                // Owned paid item: the button and price are greyed, and the full page scd_context
                // loads.
                if (has_buy == 1 && has_end == 1) {
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                    tvShopVideoPay.setBackgroundColor(getResources().getColor(R.color.color69));
                    llShopVideoMoney.setVisibility(View.VISIBLE);
                    // The label shows the niubi amount; the yuan price stored in good_price is not
                    // shown here.
                    tvShopVideoMoney.setText("" + good_price_niubi);
                    tvShopVideoMoney.setTextColor(getResources().getColor(R.color.color69));
                    webviewContent.loadUrl(scd_context);
                } else {
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                    tvShopVideoPay.setBackgroundColor(ColorUtils.getColorAccent(ActivityVoicedetail.this));
                    llShopVideoMoney.setVisibility(View.VISIBLE);
                    tvShopVideoMoney.setText("" + good_price_niubi);
                    tvShopVideoMoney.setTextColor(ColorUtils.getColorAccent(this));
                    webviewContent.loadUrl(sgd_context);
                }
            }
        } else {
            llShopVideoMoney.setVisibility(View.GONE);
            tvShopVideoPay.setVisibility(View.GONE);
            webviewContent.loadUrl(scd_context);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_share:

                // Opens the share board with five listed platforms and the page indicator hidden.
                // Results arrive in shareListener.
                UMWeb web = new UMWeb("http://test1.shop.example/index.php/head/share");
                web.setTitle("商城音频分享标题");//标题
                web.setDescription("商城音频分享描述");//描述
                web.setThumb(new UMImage(this, R.drawable.share_logo));

                ShareBoardConfig config = new ShareBoardConfig();
                config.setIndicatorVisibility(false);
                new ShareAction(this).withText("示例应用\n商城音频分享标题").withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
                break;

            case R.id.rl_play_bg:
                // Copied to a final local so the dialog callback can use it; it holds content_url
                // as it was at the moment of the tap.
                final String playUrl = content_url;
                // 非wifi且未允许蜂窝数据时先询问用户
                if (!NetInforUtils.isWifi(this) && !isAllow) {
                    new AlertDialog.Builder(this).setTitle("温馨提示")
                            .setMessage("当前网络为蜂窝数据，是否允许播放")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    play(playUrl);
                                    dialog.dismiss();
                                    // Once this is set, later taps on cellular skip the dialog
                                    // until the handler sees Wi-Fi again.
                                    isAllow = true;
                                }
                            })
                            .create().show();
                    // The tap ends here while the dialog waits, so only the allow button starts
                    // playback.
                    break;
                }
                play(playUrl);
                break;

            case R.id.tv_shop_video_pay:
                // Not logged in: login opens for a result and the tap stops here. The login return
                // reloads the details through onActivityResult.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {//没登录
                    Intent loginIntent = new Intent(ActivityVoicedetail.this, LoginActivity.class);
                    startActivityForResult(loginIntent, LoginRequestCode);

                    overridePendingTransition(0, 0);
                    return;
                }
                // An owned item needs no purchase, so the tap is ignored.
                if (has_buy == 1 && has_end == 1) {
                    return;
                }
                // The sp_home_banner_buy flag picks the analytics event. The flag is reset to "0"
                // after use, so only one purchase counts toward the banner event.
                if ("1".equals(SpTools.getString(ActivityVoicedetail.this, "sp_home_banner_buy", "0"))) {
                    MobclickAgent.onEvent(ActivityVoicedetail.this, "sp_home_banner_buy", "商城全部商品下的内容购买");
                    //置空
                    SpTools.setString(ActivityVoicedetail.this, "sp_home_banner_buy", "0");
                } else {
                    MobclickAgent.onEvent(ActivityVoicedetail.this, "sp_home_all_buy", "商城全部商品下的内容购买");
                }
                // RiskinfoUtil decides whether payment may go on. Only onCanToPay opens
                // PayActivity, with the Mall goods type value as request code so onActivityResult
                // can reload after RESULT_OK; onCannotToPay does nothing.
                RiskinfoUtil.getRiskinfo(ActivityVoicedetail.this, PayActivity.GoodsType.Mall.getValue(), mId, new RiskinfoUtil.PayListener() {
                    @Override
                    public void onCanToPay() {
                        MySerializableMap payMap = new MySerializableMap();
                        Map<String, Object> payParam = new HashMap<>();
                        payParam.put("goodsId", mId);
                        payParam.put("goodsType", PayActivity.GoodsType.Mall);
                        payParam.put("pmoType", "2");
                        payParam.put("rechargeFrom", "0");
                        payMap.setMap(payParam);
                        Intent intent = new Intent(ActivityVoicedetail.this, PayActivity.class);
                        intent.putExtra("pay_map", payMap);
                        startActivityForResult(intent, PayActivity.GoodsType.Mall.getValue());
                    }

                    @Override
                    public void onCannotToPay(String message) {

                    }
                });
                break;
        }
    }

    /**
     * Gates playback on the fee flags. Free items, items without a fee flag and owned paid items
     * play, while unowned paid items only show a message. For owned items the buy button shows
     * unless type is "2"; for unowned ones it hides whenever type is non-empty.
     */
    private void play(String url) {
        if (sg_isfee != null) {
            if (sg_isfee.equals("1")) {
                playmusic(url);
            } else {
                if (has_buy == 1 && has_end == 1) {
                    if (!TextUtils.isEmpty(type) && type.equals("2")) {
                        tvShopVideoPay.setVisibility(View.GONE);
                    } else {
                        tvShopVideoPay.setVisibility(View.VISIBLE);
                    }
                    playmusic(url);
                } else {
                    if (!TextUtils.isEmpty(type)) {
                        tvShopVideoPay.setVisibility(View.GONE);
                    } else {
                        tvShopVideoPay.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.toastMessage("您还未订阅该商品");
                }
            }
        } else {
            playmusic(url);
        }
    }

    /**
     * Steps through playState. Only state 1 posts the notification and hands the URL to the player
     * for a new load, while states 2 and 3 pause and resume the same MediaPlayer. The background
     * shows the animated GIF while playing and a still bitmap while paused.
     */
    private void playmusic(String url) {
        if (playState == 1) {
            ivPlay.setImageResource(R.drawable.music_pause);

            Glide.with(this)
                    .asGif()
                    .load(R.drawable.music_background)
                    .into(ivMusicBg);

            // Set before loading, so a failed load can put the state and views back.
            playState = 2;
            sendCustomViewNotification();
            player.playUrl(url);
        } else if (playState == 2) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.music_background)
                    .into(ivMusicBg);

            playState = 3;
        } else {
            player.play();
            ivPlay.setImageResource(R.drawable.music_pause);

            Glide.with(this)
                    .asGif()
                    .load(R.drawable.music_background)
                    .into(ivMusicBg);

            playState = 2;
        }
    }


    /**
     * Reached from the MediaPlayer error listener and from playUrl() when setting the source
     * throws. It goes back to state 1 so the next tap reloads, restores the play icon and the
     * still image, and removes notification 22.
     */
    private void onPlayFailed() {
        playState = 1;
        ivPlay.setImageResource(R.drawable.music_play);
        Glide.with(this).asBitmap().load(R.drawable.music_background).into(ivMusicBg);
        manager.cancel(22);
        ToastUtils.toastMessage("音频加载失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webviewContent.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webviewContent.pauseTimers();
        webviewContent.onPause();
        // In state 1 no audio has been started, so there is nothing to pause.
        if (playState == 1) {
            return;
        }
        // Only audio that is actually playing is paused, and state 3 lets the next tap resume with
        // play() instead of reloading.
        if (player.mediaPlayer.isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.drawable.music_play);

            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.music_background)
                    .into(ivMusicBg);

            playState = 3;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels notification 22 and stops the player, which cancels its timer and releases the
        // MediaPlayer. It then clears the purchase-source keys so a later visit starts without
        // them.
        if (webviewContent != null) {
            webviewContent.destroy();
        }
        if (manager != null) {
            manager.cancel(22);
        }
        player.stop();
        SpTools.setString(ActivityVoicedetail.this, "sp_home_banner_buy", null);
        SpTools.setString(ActivityVoicedetail.this, "sp_home_banner_buy", null);
        SpTools.setString(ActivityVoicedetail.this, "sp_home_recommend_buy", null);
        SpTools.setString(ActivityVoicedetail.this, "sp_home_all_buy", null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true WX_PAY_SUCCESS flag triggers one reload, and clearing the flag afterwards keeps
        // later resumes from reloading again.
        if (SpTools.getBoolean(ActivityVoicedetail.this, "WX_PAY_SUCCESS", false)) {
            initData();
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
        }
        // Pairs with pauseTimers() in onPause().
        webviewContent.resumeTimers();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pay result for the Mall request code rebuilds the player and reloads. A
        // login result only reloads the details and leaves the player alone.
        if (requestCode == PayActivity.GoodsType.Mall.getValue() && resultCode == RESULT_OK) {
            initData();
        } else if (requestCode == LoginRequestCode) {
            visitInternet();
        }
    }

    /*****************************************音频播放工具类************************************************/
    private class Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

        private SeekBar skbProgress;
        private MediaPlayer mediaPlayer;
        // 记录播放位置
        public int position;
        /**
         * position and duration hold the last values in milliseconds that the progress handler
         * read.
         */
        public int duration;

        /**
         * Sets up the MediaPlayer on the music stream with buffering, prepared and error
         * listeners. An error goes to onPlayFailed() and returns true so the player counts it as
         * handled, and a setup exception is only logged. The timer starts at once with a
         * one-second period. mTimer and mTimerTask are field initializers, which Java runs before
         * this body, so both are set by the time schedule is called.
         */
        private Player(SeekBar skbProgress) {
            super();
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

        private Timer mTimer = new Timer();

        private TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Locks the Player so that stop(), which nulls mediaPlayer under the same lock,
                // cannot release it between the null check and isPlaying().
                synchronized (Player.this) {
                    if (mediaPlayer == null)
                        return;
                    if (mediaPlayer.isPlaying() && skbProgress.isPressed() == false) {
                        // Runs on the timer's own thread, so it only sends a message, and the
                        // handler touches the views.
                        handleProgress.sendEmptyMessage(0);
                    }
                }
            }
        };
        /**
         * The no-argument Handler binds to the looper of the thread that builds the Player, which
         * is the thread running initData().
         */
        private Handler handleProgress = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mediaPlayer == null)
                    return;
                //非wifi且用户未允许蜂窝数据时暂停播放
                if (!NetInforUtils.isWifi(ActivityVoicedetail.this) && !isAllow) {
                    player.pause();
                    ivPlay.setImageResource(R.drawable.music_play);

                    Glide.with(ActivityVoicedetail.this)
                            .asBitmap()
                            .load(R.drawable.music_background)
                            .into(ivMusicBg);

                    // After this pause, the next tap on cellular shows the permission dialog
                    // again, and allowing playback resumes from state 3.
                    playState = 3;
                    isAllow = false;
                }

                //判断网络 给予提示
                if (NetInforUtils.isWifi(ActivityVoicedetail.this)) {
                    isAllow = false;
                }

                //获取播放位置
                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    // Maps milliseconds onto the bar range. Example: with max 100, position 30000
                    // and duration 120000, the result is 100 * 30000 / 120000 = 25.
                    long pos = skbProgress.getMax() * position / duration;
                    skbProgress.setProgress((int) pos);

                    //设置播放时间
                    tvCurTime.setText(format(position));
                    // The second label shows the time remaining, not the total length.
                    tvTolTime.setText(format(duration - position));
                }
            }
        };

        /**
         * Formats milliseconds as 00:ss under a minute, mm:ss under an hour, and hh:mm:ss
         * otherwise. Example: 7000 gives "00:07"; 125000 gives 2 minutes and 5 seconds, so
         * "02:05"; 3725000 gives "01:02:05".
         */
        private String format(int position) {
            String str = "";
            if (position < 60000) {
                if (position < 10000) {
                    str = "00:0" + position % 60000 / 1000;
                } else {
                    str = "00:" + position % 60000 / 1000;
                }
            } else if (position >= 60000 && position < 3600000) {
                str = getString(position % 3600000 / 60000) + ":" + getString(position % 60000 / 1000);
            } else {
                str = getString(position / 3600000) + ":" + getString(position % 3600000 / 60000) + ":" + getString(position % 60000 / 1000);
            }
            return str;
        }

        /**
         * Pads a value to two digits, and zero or a negative value gives "00". Inside Player this
         * method hides Activity.getString(int), so the calls in format() resolve here.
         */
        private String getString(int p) {
            String str = "";
            if (p > 0) {
                if (p < 10) {
                    str = "0" + p;
                } else {
                    str = "" + p;
                }
            } else {
                str = "00";
            }
            return str;
        }

        private void play() {
            mediaPlayer.start();
        }

        /**
         * @param url url地址
         */
        private void playUrl(String url) {
            // prepareAsync() buffers in the background and onPrepared starts playback. A failure
            // puts the play state and views back and shows a message.
            try {
                mediaPlayer.reset();//把各项参数恢复到初始状态
                mediaPlayer.setDataSource(url);
                // Playback does not start here; onPrepared decides whether to start.
                mediaPlayer.prepareAsync(); //进行缓冲
            } catch (Exception e) {
                e.printStackTrace();
                onPlayFailed();
            }
        }

        private void pause() {
            mediaPlayer.pause();
        }

        /**
         * 停止并释放播放器
         */
        public void stop() {
            // Cancelling the timer first stops further ticks. The MediaPlayer is then stopped,
            // released and nulled under the lock the timer task uses, so a second call finds null
            // and skips it. The Timer cannot be restarted, so this Player is finished after this
            // call.
            mTimer.cancel();
            synchronized (this) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.e("mediaPlayer", "onPrepared");
            // Starts only while playState is still 2; otherwise the prepared player waits for
            // play() on a later tap.
            if (playState == 2) {
                mp.start(); //开始播放
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.e("mediaPlayer", "onCompletion");

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            skbProgress.setSecondaryProgress(percent);
            int currentProgress = skbProgress.getMax()
                    * mediaPlayer.getCurrentPosition()
                    / mediaPlayer.getDuration();
        }
    }

    private class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the target position in milliseconds, not in bar units.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Converts bar units to milliseconds on every change, including the changes the
            // progress handler makes, so releasing a drag seeks to the last value. Example:
            // progress 50 of max 100 on a 200000 ms track gives 100000.
            this.progress = progress * player.mediaPlayer.getDuration()
                    / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seekTo()的参数是相对與影片时间的数字，而不是与seekBar.getMax()相对的数字
            player.mediaPlayer.seekTo(progress);
        }
    }

    /**
     * 分享回调接口
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ActivityVoicedetail.this, "分享成功了", Toast.LENGTH_LONG).show();
            // After a successful share, asks the server to credit the share task. The reply names
            // the task and its points in a toast, and a failed request returns null and shows
            // nothing.
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean taskCompleteBean) {
                    ToastUtils.toastMessage("完成" + taskCompleteBean.getTc_title() + "任务，奖励您" + taskCompleteBean.getTc_reward_niubi() + "积分");
                }

                @Override
                public String onError(Exception e) {
                    return null;
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platform's error message is appended to the failure text.
            Toast.makeText(ActivityVoicedetail.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
