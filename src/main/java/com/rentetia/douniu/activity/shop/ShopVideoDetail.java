/*
 * Shows one shop video item: it reads an id and a "contentdetail" flag from the launching intent,
 * posts one of two signed requests, and fills the title, count and date views, a WebView page and
 * the video player from the response. With the flag set, the item is shown as unlocked at once.
 * Otherwise showView picks a free, bought or locked layout from the item's fee and purchase
 * fields. A locked item's pay button goes through login and a risk check before PayActivity opens,
 * and a return from login or a successful payment runs the same request again. Lifecycle callbacks
 * pause and resume the player and WebView, and orientation changes switch the player between a
 * fixed height and full screen.
 */
package com.rentetia.douniu.activity.shop;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.rentetia.douniu.bean.Shop.SubscribeShopBean;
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
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is the click listener for the back, share and pay views, which initListener wires
 * up after the views are bound.
 */
public class ShopVideoDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.jc_videoplayer_shop_detail)
    BaseAliPlayerView jcVideoplayerShopDetail;
    @BindView(R.id.ll_shop_video_money)
    LinearLayout llShopVideoMoney;
    /**
     * Bound to the scroll container, not to a WebView; page content is loaded into webviewContent.
     */
    @BindView(R.id.sv_shop_video_detail)
    MyScrollview webView;
    @BindView(R.id.tv_shop_video_pay)
    TextView tvShopVideoPay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_subscribCount)
    TextView tvSubscribCount;
    @BindView(R.id.tv_shopVideo_title)
    TextView tvShopVideoTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.tv_shop_video_money)
    TextView tvShopVideoMoney;
    @BindView(R.id.iv_advisor_all_secret_detail_img)
    ImageView ivAdvisorAllSecretDetailImg;
    @BindView(R.id.iv_shop_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private static final String TAG = "ShopVideoDetail";
    /**
     * Request code for LoginActivity; onActivityResult reloads the item for this code whatever the
     * result code is.
     */
    private static final int LoginRequestCode = 200;

    /**
     * Taken from the "id" extra; sent as "detailId" or "goodId" depending on the request, and as
     * "goodsId" when paying.
     */
    private String mId;
    private String buttonTextOfPay;
    /**
     * "1" selects the free layout in showView, any other non-null value the paid layouts, and null
     * a layout like the free one.
     */
    private String sg_isfee;
    private String sg_good_name;
    private String create_time;
    private String sgd_source;
    private double good_price;
    /**
     * Shown as the price text in both paid layouts.
     */
    private int good_price_niubi;
    private SubscribeShopBean info;
    private String sgd_context;
    /**
     * Together with has_end: when both are 1 the paid item plays and the pay click does nothing.
     */
    private int has_buy;
    private int has_end;
    private String sgd_name;
    private String type;
    private ArrayList<ShopGoodDetail> shopGoodDetails;
    private ArrayList<ShopGoodDetailContent> content;
    private String scd_describe;
    /**
     * Comes from the first content detail only; when a response has no content details it keeps
     * whatever an earlier load set, or stays null.
     */
    private String content_url;
    private String scd_context;
    private String sgc_invented_count;
    private String sgi_img_url;
    private String scd_title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_detail);
        // Binding must happen before any view field is touched, including the WebView used on the
        // next line.
        ButterKnife.bind(this);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Registers the bridge under the name "JSInterface" before any page is loaded, so every
        // page loaded later can reach it.
        webviewContent.addJavascriptInterface(new JsInterface(this, webviewContent), "JSInterface");
        initView();
        // initView must run first because the request built here reads mId.
        initData();
        initAliPlayer();
        initListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the player layout so it matches the new orientation.
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes also re-apply the layout, so window flags match the current orientation
        // after the window comes back.
        updatePlayerViewMode();
    }


    /**
     * 如果对某些特定机型需要在特殊时候面对屏幕方向等进行特殊处理，按照以下方式进行全屏切换
     */

    private void updatePlayerViewMode() {
        // Portrait gives the player a fixed height from dm320 and shows the toolbar; landscape
        // fills the screen with the player and hides the toolbar. The window flags and immersive
        // mode are set only when isStrangePhone returns false.
        if (jcVideoplayerShopDetail != null) {
            int mConfiguration = this.getResources().getConfiguration().orientation; //获取屏幕方向
            if (mConfiguration == Configuration.ORIENTATION_PORTRAIT) {
                toolbar.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears every system UI flag set by the landscape
                // branch and shows the bars again.
                jcVideoplayerShopDetail.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = jcVideoplayerShopDetail.getLayoutParams();
                layoutParams.height = (int) this.getResources().getDimension(R.dimen.dm320);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (mConfiguration == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Immersive sticky mode hides the status and navigation bars, and a swipe
                    // brings them back only for a moment.
                    jcVideoplayerShopDetail.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                toolbar.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = jcVideoplayerShopDetail.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    protected boolean isStrangePhone() {
        // Matches Build.DEVICE against a fixed list, ignoring case; two entries match only when
        // Build.MANUFACTURER also matches.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        LogUtils.e("dev1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    private void initAliPlayer() {
        //设置是否开启屏幕常亮
        jcVideoplayerShopDetail.setKeepScreenOn(true);
        // With autoplay on, playback starts as soon as a source is handed over through
        // setLocalSource.
        jcVideoplayerShopDetail.setAutoPlay(true);
        jcVideoplayerShopDetail.setTheme(BaseAliPlayerView.Theme.Red);
    }

    private void initListener() {
        ivBaseBackto.setOnClickListener(this);
        ivBaseShare.setOnClickListener(this);
        tvShopVideoPay.setOnClickListener(this);
    }

    private void initView() {
        // Both extras may be absent, which leaves the fields null; a null mId is still put into
        // the request map.
        mId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("sg_subscribe_type");
    }

    private void initData() {
        visitInternet();
    }

    private void visitInternet() {
        // The dialog is dismissed inside the response callbacks; the error callbacks leave it
        // alone.
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        // When true, the id names a single content detail and the item is shown as playable, with
        // no price, pay button or cover.
        boolean contentdetail = getIntent().getBooleanExtra("contentdetail", false);
        if (contentdetail) {
            HashMap<String, String> map = new HashMap<>();
            map.put("detailId", mId);
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsDetailBean>() {
                @Override
                public void onResponse(ShopGoodsDetailBean bean, int statusCode) {
                    if (bean == null || bean.businessCode == null) {
                        ProgressDialogUtil.dismissProgressDialog();
                        return;
                    }
                    // "10" is the only code that fills the views; it hides the pay and cover
                    // views, loads the scdContext page and gives contentUrl to the player.
                    if (bean.businessCode.equals("10")) {
                        ProgressDialogUtil.dismissProgressDialog();
                        NetInforUtils.isWifi(ShopVideoDetail.this);
                        tvShopVideoPay.setVisibility(View.GONE);
                        llShopVideoMoney.setVisibility(View.GONE);
                        ivVideoPlay.setVisibility(View.GONE);
                        ivAdvisorAllSecretDetailImg.setVisibility(View.GONE);
                        jcVideoplayerShopDetail.setVisibility(View.VISIBLE);
                        tvVideoTitle.setText(bean.scdDescribe);
                        tvShopVideoTitle.setText(bean.sgGoodName);
                        tvSubscribCount.setText(bean.sgcInventedCount);
                        tvDate.setText(bean.createTime);
                        WebSettingUtil.webSetting(webviewContent);
                        webviewContent.loadUrl(bean.scdContext);
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(bean.contentUrl);
                        jcVideoplayerShopDetail.setLocalSource(urlSource);
                    } else if (bean.businessCode.equals("30")) {
                        ToastUtils.toastMessage(bean.businessMessage);
                    } else if (bean.businessCode.equals("20")) {
                    } else if (!TextUtils.isEmpty(bean.businessMessage)) {
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public boolean dealErrorCode(String errorCode, String errorDesc) {
                    return false;
                }
            }).postSign(getResources().getString(R.string.spmallDetail), true, map, ShopGoodsDetailBean.class);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("goodId", mId);
            // Always asks for the first page.
            map.put("page", "1");
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsInfoBean>() {
                @Override
                public void onResponse(ShopGoodsInfoBean shopGoodsInfoBean, int id) {
                    // Dismissed before the null check, so the dialog closes on every response,
                    // even an empty one.
                    ProgressDialogUtil.dismissProgressDialog();
                    NetInforUtils.isWifi(ShopVideoDetail.this);
                    if (shopGoodsInfoBean == null || shopGoodsInfoBean.businessCode == null) return;
                    if (shopGoodsInfoBean.businessCode.equals("10")) {
                        String isAgree = shopGoodsInfoBean.isAgree;
                        DialogUtil.showXieYi(isAgree, ShopVideoDetail.this, 1, 3, mId);
                        buttonTextOfPay = shopGoodsInfoBean.detail.buttonText;
                        tvShopVideoPay.setText(buttonTextOfPay);
                        sg_isfee = shopGoodsInfoBean.detail.sgIsFee;
                        sg_good_name = shopGoodsInfoBean.detail.sgdTitle;
                        create_time = shopGoodsInfoBean.detail.createTime;
                        sgd_source = shopGoodsInfoBean.detail.sgdSource;
                        good_price = shopGoodsInfoBean.detail.yuan;
                        good_price_niubi = shopGoodsInfoBean.detail.niubi;
                        sgd_context = shopGoodsInfoBean.detail.sgdContext;
                        // Integer.valueOf throws NumberFormatException if hasBuy is null or not a
                        // decimal integer string; the same holds for hasEnd on the next line.
                        has_buy = Integer.valueOf(shopGoodsInfoBean.detail.hasBuy);
                        has_end = Integer.valueOf(shopGoodsInfoBean.detail.hasEnd);
                        sgd_name = shopGoodsInfoBean.detail.sgdName;
                        // Only the first content detail is read; an empty or null list leaves the
                        // three fields as they were.
                        if (shopGoodsInfoBean.contentDetails != null && shopGoodsInfoBean.contentDetails.size() > 0) {
                            content_url = shopGoodsInfoBean.contentDetails.get(0).contentUrl;
                            scd_context = shopGoodsInfoBean.contentDetails.get(0).scdContext;
                            sgc_invented_count = shopGoodsInfoBean.contentDetails.get(0).sgcInventedCount;
                        }
                        // imgs is read without a null check, unlike contentDetails above.
                        sgi_img_url = shopGoodsInfoBean.imgs.sgiImgUrl;
                        showView();
                    } else if (!TextUtils.isEmpty(shopGoodsInfoBean.businessMessage)) {
                        ToastUtils.toastMessage(shopGoodsInfoBean.businessMessage);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public boolean dealErrorCode(String errorCode, String errorDesc) {
                    return false;
                }

            }).postSign(getResources().getString(R.string.spmallInfo), true, map, ShopGoodsInfoBean.class);

        }
    }

    /**
     * Sets the text views and loads sgd_context first; the free and bought branches then load
     * scd_context over it. Example: sg_isfee "0", has_buy 1, has_end 0 goes to the locked branch,
     * which shows the cover image and hides the player.
     */
    private void showView() {

        tvDate.setText(create_time);
        tvSubscribCount.setText(sgc_invented_count);
        tvVideoTitle.setText(sg_good_name);
        tvShopVideoTitle.setText(sgd_name);

        WebSettingUtil.webSetting(webviewContent);
        webviewContent.loadUrl(sgd_context);

        if (sg_isfee != null) {
            if (sg_isfee.equals("1")) {
                //免费视频
                tvShopVideoPay.setVisibility(View.GONE);
                // The pay button and price row are hidden because a free item needs no payment.
                llShopVideoMoney.setVisibility(View.GONE);
                ivAdvisorAllSecretDetailImg.setVisibility(View.GONE);
                ivVideoPlay.setVisibility(View.GONE);
                jcVideoplayerShopDetail.setVisibility(View.VISIBLE);
                // Replaces the sgd_context page loaded above with the content page.
                webviewContent.loadUrl(scd_context);
                MobclickAgent.onEvent(this, "shop_free", "商城免费商品点击量 ");
            } else {
                //付费视频

                if (has_buy == 1 && has_end == 1) {
                    //判断有没有购买或者训练营有没有结束
                    //已购买和尚未结束
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                    // The background color set here replaces the drawable set on the line before.
                    tvShopVideoPay.setBackgroundColor(getResources().getColor(R.color.color69));
                    llShopVideoMoney.setVisibility(View.VISIBLE);
                    ivAdvisorAllSecretDetailImg.setVisibility(View.GONE);
                    ivVideoPlay.setVisibility(View.GONE);
                    // Concatenating with "" turns the int into text, so a price of 30 shows as
                    // "30".
                    tvShopVideoMoney.setText(good_price_niubi + "");
                    tvShopVideoMoney.setTextColor(getResources().getColor(R.color.color69));
                    jcVideoplayerShopDetail.setVisibility(View.VISIBLE);
                    webviewContent.loadUrl(scd_context);

                } else {
                    //已过期的视频商品或者尚未购买的视频商品都显示是付费商品也需要支付积分
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                    // The color comes from the theme accent, so the pay button stands out in the
                    // locked state.
                    tvShopVideoPay.setBackgroundColor(ColorUtils.getColorAccent(this));
                    llShopVideoMoney.setVisibility(View.VISIBLE);
                    tvShopVideoMoney.setText(good_price_niubi + "");

                    ivAdvisorAllSecretDetailImg.setVisibility(View.VISIBLE);
                    ivVideoPlay.setVisibility(View.GONE);
                    // The cover image stands in for the hidden player, with a placeholder drawable
                    // until it loads and every version cached on disk.
                    Glide.with(this)
                            .load(sgi_img_url)
                            .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.shop_defout_horizontal_msall))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivAdvisorAllSecretDetailImg);
                    // Stops any playback before the player is hidden, so a reload that locks the
                    // item does not leave audio running.
                    jcVideoplayerShopDetail.onStop();
                    jcVideoplayerShopDetail.setVisibility(View.GONE);
                    webviewContent.loadUrl(sgd_context);
                }
            }
        } else {
            // A null fee flag is shown like a free item: the player is visible, the content page
            // loads and the pay views are hidden.
            llShopVideoMoney.setVisibility(View.GONE);
            ivAdvisorAllSecretDetailImg.setVisibility(View.GONE);
            ivVideoPlay.setVisibility(View.GONE);
            tvShopVideoPay.setVisibility(View.GONE);
            jcVideoplayerShopDetail.setVisibility(View.VISIBLE);
            webviewContent.loadUrl(scd_context);
            tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
            tvShopVideoPay.setBackgroundColor(getResources().getColor(R.color.color69));
        }
        // The source is set in every branch, including the locked one; content_url may be null
        // when no content details came back.
        UrlSource player = new UrlSource();
        player.setUri(content_url);
        jcVideoplayerShopDetail.setLocalSource(player);

    }

    @Override
    protected void onResume() {
        super.onResume();
        SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
        SpTools.getInt(ContextUtil.getContext(), "SHOPBUY", 0);
        // The flag is cleared before the reload, so one successful payment triggers exactly one
        // extra request; two other preference keys are then set to 1.
        boolean weixin_pay_success = SpTools.getBoolean(this, "WX_PAY_SUCCESS", false);
        if (weixin_pay_success) {
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
            initData();
            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
            SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 1);
        }
        // Orientation may have changed while the activity was paused.
        updatePlayerViewMode();

        if (jcVideoplayerShopDetail != null) {
            // Autoplay is turned on again before the player's own onResume runs.
            jcVideoplayerShopDetail.setAutoPlay(true);
            jcVideoplayerShopDetail.onResume();
        }

        webviewContent.onResume();
        // Pairs with pauseTimers in onPause; on Android these timers are shared by every WebView
        // in the process, not just this one.
        webviewContent.resumeTimers();
    }

    @Override
    public void onBackPressed() {
        // When the static player call returns true, it has handled the back press and the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
        // The WebView is destroyed after finishing; onDestroy calls destroy on it again.
        webviewContent.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases players of that static video library; the Ali-based player is stopped
        // separately in onStop.
        JCVideoPlayer.releaseAllVideos();

        webviewContent.onPause();
        // Pauses JavaScript timers for all WebViews while this screen is in the background.
        webviewContent.pauseTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (jcVideoplayerShopDetail != null)
            jcVideoplayerShopDetail.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Each view is checked for null before it is released.
        if (jcVideoplayerShopDetail != null)
            jcVideoplayerShopDetail.onDestroy();
        if (webviewContent != null)
            webviewContent.destroy();

        // Clears the purchase-source keys when the screen goes away; the pay click reads
        // "sp_home_banner_buy" with "0" as its default.
        SpTools.setString(this, "sp_home_banner_buy", null);
        SpTools.setString(this, "sp_home_banner_buy", null);
        SpTools.setString(this, "sp_home_recommend_buy", null);
        SpTools.setString(this, "sp_home_all_buy", null);
    }


    @Override
    public void onClick(View v) {
        // Dispatch goes by view id, and only the three views given this listener reach it.
        switch (v.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_share:
                // The share link, title, description and thumbnail are fixed and do not depend on
                // the item shown.
                UMWeb web = new UMWeb("http://share.example/index.php/head/MTk1MzE%3D");
                web.setTitle("商城视频分享标题");
                web.setDescription("商城视频分享描述");
                web.setThumb(new UMImage(this, R.drawable.share_logo));
                ShareBoardConfig config = new ShareBoardConfig();
                config.setIndicatorVisibility(false);
                // Opens a share board with five platforms and its indicator hidden; results go to
                // shareListener.
                new ShareAction(this)
                        .withText("示例应用\n商城视频分享标题")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open(config);
                break;
            case R.id.tv_shop_video_pay:
                // A user who is not logged in is sent to LoginActivity with no transition
                // animation; nothing is paid, and the item reloads when login returns.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, LoginRequestCode);
                    overridePendingTransition(0, 0);//取消动画
                    return;
                }
                // A bought item whose has_end is also 1 needs no payment, so the click is ignored.
                if (has_buy == 1 && has_end == 1) {
                    return;
                }
                // "1" marks a purchase that started from the banner; it is reset to "0" so only
                // this purchase is counted under the banner event.
                if ("1".equals(SpTools.getString(this, "sp_home_banner_buy", "0"))) {
                    //banner
                    MobclickAgent.onEvent(this, "sp_home_banner_buy", "商城全部商品下的内容购买");
                    SpTools.setString(this, "sp_home_banner_buy", "0");
                } else {
                    //全部商品
                    MobclickAgent.onEvent(this, "sp_home_all_buy", "商城全部商品下的内容购买");
                }
                // The risk check runs before any payment screen opens; only onCanToPay leads on,
                // and onCannotToPay does nothing.
                RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Mall.getValue(), mId, new RiskinfoUtil.PayListener() {
                    @Override
                    public void onCanToPay() {
                        // The map is wrapped in MySerializableMap so it can travel as one intent
                        // extra under "pay_map".
                        MySerializableMap map = new MySerializableMap();
                        Map<String, Object> payMap = new HashMap<>();
                        payMap.put("goodsId", mId);
                        payMap.put("goodsType", PayActivity.GoodsType.Mall);
                        payMap.put("pmoType", "2");
                        payMap.put("rechargeFrom", "0");
                        map.setMap(payMap);
                        Intent intent = new Intent(ShopVideoDetail.this, PayActivity.class);
                        intent.putExtra("pay_map", map);
                        // Uses the Mall value as its request code, which onActivityResult matches
                        // to reload after a successful payment.
                        startActivityForResult(intent, PayActivity.GoodsType.Mall.getValue());
                    }

                    @Override
                    public void onCannotToPay(String message) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A payment causes a reload only with RESULT_OK; login causes one whatever the result.
        if (requestCode == PayActivity.GoodsType.Mall.getValue() && resultCode == RESULT_OK) {
            initData();
        }
        if (requestCode == LoginRequestCode) {
            initData();
        }
    }

    /**
     * Created with the activity and handed to every ShareAction opened from the share click.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // After the success toast, a reward request is sent; its callback shows the task title
            // and reward amount.
            Toast.makeText(ShopVideoDetail.this, "分享成功了", Toast.LENGTH_LONG).show();
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean mData) {
                    // The message is built from the task title and the reward count returned by
                    // the server.
                    ToastUtils.toastMessage("完成" + mData.getTc_title() + "任务，奖励您"+mData.getTc_reward_niubi()+"积分");
                }

                @Override
                public String onError(Exception e) {
                    // Errors show no message; the callback just returns null.
                    return null;
                }
            });
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast adds the throwable's message to the fixed text.
            Toast.makeText(ShopVideoDetail.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
