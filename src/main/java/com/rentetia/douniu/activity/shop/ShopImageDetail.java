/*
 * Shows a shop item's detail screen: it reads an id and a mode flag from the launching Intent,
 * posts a signed request, and fills the title, cover image, counters and an embedded WebView from
 * the reply. A content-detail reply is displayed directly, while a goods-info reply is copied into
 * instance fields and then rendered by showView, which picks a free, owned or must-buy layout. The
 * buy button goes through a login check, a risk check and then the payment screen. Returning from
 * login, or a successful payment seen in onActivityResult or through a preference flag in
 * onResume, repeats the request so the layout shows the new state.
 */
package com.rentetia.douniu.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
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
import com.rentetia.douniu.utils.ShopDetailMydialog;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShopImageDetail extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ShopImageDetail";
    /**
     * Request code for the login screen; onActivityResult reloads for this code whatever the
     * result code is, so a cancelled login also triggers a reload.
     */
    private static final int LoginRequestCode = 200;

    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_shopImage_title)
    TextView tvShopImageTitle;
    @BindView(R.id.iv_shop_detail_img)
    ImageView ivShopDetailImg;
    @BindView(R.id.tv_subscrib)
    TextView tvSubscrib;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_shop_image_money)
    TextView tvShopImageMoney;
    @BindView(R.id.ll_shop_image_money)
    LinearLayout llShopImageMoney;
    @BindView(R.id.wv_shop_image_detail)
    WebView wvShopImageDetail;
    /**
     * Despite its name, this is bound to the MyScrollview container, not to the WebView.
     */
    @BindView(R.id.sv_shop_image_detail)
    MyScrollview webView;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.tv_shop_video_pay)
    TextView tvShopVideoPay;
    @BindView(R.id.tv_video_date)
    TextView tvVideoDate;
    @BindView(R.id.ll_look_detail)
    LinearLayout llLookDetail;

    private ArrayList<ShopGoodDetail> shopGoodDetails;
    private String mId;
    private String sgd_name;
    private String sgd_context;
    private String sgd_source;
    private String scd_title;
    private String scd_describe;
    private String scd_context;
    private String sgc_invented_count;
    private String sg_good_name;
    private String sg_isfee;
    /**
     * Filled from the reply's yuan field; showView displays good_price_niubi instead.
     */
    private double good_price;
    /**
     * Parsed from the reply. Both equal to 1 is the only state treated as owned: showView loads
     * the full content, and the buy click does nothing.
     */
    private int has_buy, has_end;
    private String buttonTextOfPay;
    private String type;
    private String sgi_img_url;
    private int good_price_niubi;
    private String create_time;
    /**
     * Kept in a field so the dialog's own negative-button listener can dismiss it.
     */
    private ShopDetailMydialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_image_detail);
        ButterKnife.bind(this);
        LogUtils.e("ShopImageDetail----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // initView must run before initData, because visitInternet sends mId in its request.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The same id serves as detailId or goodId in the request, and later as the goods id for
        // the risk check and payment.
        mId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("sg_subscribe_type");

    }

    private void initData() {
        visitInternet();
    }

    private void initListener() {
        ivBaseBackto.setOnClickListener(this);
        tvShopVideoPay.setOnClickListener(this);
        llLookDetail.setOnClickListener(this);
        ivBaseShare.setOnClickListener(this);
    }

    /**
     * After a successful share, this shows a toast and reports the share to the server; the reward
     * toast is built from the returned task title and points. Reward errors are swallowed, and
     * start and cancel events are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShopImageDetail.this, "分享成功了", Toast.LENGTH_LONG).show();
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean taskCompleteBean) {
                    ToastUtils.toastMessage("完成" + taskCompleteBean.getTc_title() + "任务，奖励您" + taskCompleteBean.getTc_reward_niubi() +"积分");
                }

                @Override
                public String onError(Exception e) {
                    return null;
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShopImageDetail.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Shows a progress dialog that each response and error callback dismisses. The "contentdetail"
     * extra, which defaults to false, picks the request: true asks for a content detail by
     * detailId, false asks for goods info by goodId.
     */
    private void visitInternet() {
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        boolean isNews = getIntent().getBooleanExtra("contentdetail", false);
        // Reply codes: "10" fills the screen; "30" always shows its message; "20" stays silent;
        // any other code shows its message only when the message is non-empty. A null bean or null
        // code only closes the dialog.
        if (isNews) {
            HashMap<String, String> params = new HashMap<>();
            params.put("detailId", mId);
            BaseInternetRequestNew requestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsDetailBean>() {
                @Override
                public void onResponse(ShopGoodsDetailBean bean, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (bean != null) {
                        if (bean.businessCode != null) {
                            if (bean.businessCode.equals("10")) {

                                // This path has no purchase, so the price row and the buy button
                                // are hidden.
                                llShopImageMoney.setVisibility(View.GONE);
                                tvShopVideoPay.setVisibility(View.GONE);
                                tvSubscrib.setText(bean.scdDescribe);
                                tvShopImageTitle.setText(bean.scdTitle);
                                tv_source.setText(bean.sgcInventedCount);
                                tvVideoDate.setText(bean.createTime);
                                Glide.with(ShopImageDetail.this).load(bean.sgiImgUrl).apply(new RequestOptions().placeholder(R.drawable.advisor_detail).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivShopDetailImg);
                                WebSettingUtil.webSetting(wvShopImageDetail);

                                // The interface is registered under "JSInterface" before loadUrl,
                                // so page scripts can reach it as soon as the page loads.
                                wvShopImageDetail.addJavascriptInterface(new JsInterface(ShopImageDetail.this, wvShopImageDetail), "JSInterface"); //添加JS监听
                                wvShopImageDetail.loadUrl(bean.scdContext);
                                wvShopImageDetail.setVisibility(View.VISIBLE);

                            } else if (bean.businessCode.equals("30")) {
                                ToastUtils.toastMessage(bean.businessMessage);
                            } else if (!bean.businessCode.equals("20")) {
                                if (!TextUtils.isEmpty(bean.businessMessage)) {
                                    ToastUtils.toastMessage(bean.businessMessage);
                                }
                            }
                        }
                    }

                }

                @Override
                public boolean dealErrorCode(String businessCode, String errorMessage) {
                    return false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    ToastUtils.toastMessage("加载失败，请稍后重试");
                }
            });
            requestNew.postSign(getResources().getString(R.string.spmallDetail), true, params, ShopGoodsDetailBean.class);
        } else {
            // The goods request always asks for page "1".
            HashMap<String, String> params = new HashMap<>();
            params.put("goodId", mId);
            params.put("page", "1");
            BaseInternetRequestNew requestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsInfoBean>() {
                @Override
                public void onResponse(ShopGoodsInfoBean bean, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (bean != null) {
                        if (bean.businessCode != null) {
                            if (bean.businessCode.equals("10")) {

                                //判断是否同意风险提示
                                String isAgree = bean.isAgree;
                                // Called on every successful load, including reloads after login
                                // or payment, with the agreement state from the reply.
                                DialogUtil.showXieYi(isAgree, ShopImageDetail.this,1,3, mId);

                                buttonTextOfPay = bean.detail.buttonText;
                                tvShopVideoPay.setText(buttonTextOfPay);
                                sg_isfee = bean.detail.sgIsFee;
                                sg_good_name = bean.detail.sgdTitle;
                                create_time = bean.detail.createTime;
                                sgd_source = bean.detail.sgdSource;
                                good_price = bean.detail.yuan;
                                good_price_niubi = bean.detail.niubi;
                                sgd_context = bean.detail.sgdContext;
                                sgd_name = bean.detail.sgdName;
                                // Integer.valueOf throws NumberFormatException if the value is not
                                // an integer string.
                                has_buy = Integer.valueOf(bean.detail.hasBuy);
                                has_end = Integer.valueOf(bean.detail.hasEnd);
                                // Only the first content entry is used. If the list is null or
                                // empty, the scd_* fields keep their previous values, which are
                                // null on the first load.
                                if (bean.contentDetails != null && bean.contentDetails.size() > 0) {
                                    scd_title = bean.contentDetails.get(0).scdTitle;
                                    scd_describe = bean.contentDetails.get(0).scdDescribe;
                                    scd_context = bean.contentDetails.get(0).scdContext;
                                    sgc_invented_count = bean.contentDetails.get(0).sgcInventedCount;
                                }
                                sgi_img_url = bean.imgs.sgiImgUrl;
                                // Called only after every field is assigned, because showView
                                // reads them all.
                                showView();

                            } else if (!TextUtils.isEmpty(bean.businessMessage)) {
                                ToastUtils.toastMessage(bean.businessMessage);
                            }
                        }
                    }

                }

                @Override
                public boolean dealErrorCode(String businessCode, String errorMessage) {
                    return false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ProgressDialogUtil.dismissProgressDialog();
                    ToastUtils.toastMessage("加载失败，请稍后重试");
                }
            });
            requestNew.postSign(getResources().getString(R.string.spmallInfo), true, params, ShopGoodsInfoBean.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.iv_base_share:
                // The shared link, title, description and text are fixed strings; they do not
                // depend on the loaded item.
                UMWeb web = new UMWeb("http://test1.example/index.php/head/MTk1MzE%3D");
                web.setTitle("商城图文分享标题");//标题
                web.setThumb(new UMImage(this, R.drawable.share_logo));
                web.setDescription("商城图文分享描述");//描述
                //图标是否显示
                ShareBoardConfig config = new ShareBoardConfig();
                config.setIndicatorVisibility(false);
                new ShareAction(this).withText("示例资讯\n商城图文分享标题")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
                break;
            case R.id.ll_look_detail:
                // The dialog shows sgd_context as its background and closes through its negative
                // button.
                dialog = new ShopDetailMydialog.Builder(this)
                        .setBackground(sgd_context)
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).create();
                // Sized to 80% of the screen width and 60% of its height, truncated to int; for
                // example, a 1080x1920 screen gives 864x1152.
                dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(this) * 0.8), (int) (WindowScreenUtils.getScreenHeight(this) * 0.6));
                dialog.show();
                break;
            case R.id.tv_shop_video_pay://购买
                // A user who is not logged in is sent to login with no transition animation, and
                // the click ends there; onActivityResult reloads afterwards.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    startActivityForResult(new Intent(this, LoginActivity.class), LoginRequestCode);
                    overridePendingTransition(0, 0);
                    break;
                }

                // Owned and ended (both equal to 1): the click does nothing.
                if (has_buy == 1 && has_end == 1){

                }else{
                    // If the banner flag is "1", the purchase is logged under the banner event and
                    // the flag is reset to "0", so only the first purchase click after arriving
                    // from the banner counts there. Every other click is logged under the
                    // all-goods event.
                    if ("1".equals(SpTools.getString(this, "sp_home_banner_buy", "0"))){
                        MobclickAgent.onEvent(this, "sp_home_banner_buy", "商城全部商品下的内容购买");
                        SpTools.setString(this, "sp_home_banner_buy", "0");
                    }else{
                        MobclickAgent.onEvent(this,"sp_home_all_buy","商城全部商品下的内容购买");
                    }

                    // RiskinfoUtil decides whether payment may go ahead. Only onCanToPay
                    // continues; onCannotToPay takes no action here.
                    RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Mall.getValue(), mId, new RiskinfoUtil.PayListener() {
                        @Override
                        public void onCanToPay() {
                            // The plain map is wrapped so it can travel as the serializable
                            // "pay_map" extra.
                            MySerializableMap myMap = new MySerializableMap(); //保存payactivity需要传递的参数
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsId", mId);
                            map.put("goodsType", PayActivity.GoodsType.Mall);
                            map.put("pmoType", "2");
                            map.put("rechargeFrom", "0");
                            myMap.setMap(map);

                            Intent intent = new Intent(ShopImageDetail.this, PayActivity.class);
                            intent.putExtra("pay_map", myMap);
                            // The Mall type value doubles as the request code, which
                            // onActivityResult matches together with RESULT_OK.
                            startActivityForResult(intent, PayActivity.GoodsType.Mall.getValue());
                        }

                        @Override
                        public void onCannotToPay(String result) {

                        }
                    });
                }

                break;
        }
    }

    /**
     * Chooses between three layouts. With sg_isfee "1" (free), the look-detail row is shown, the
     * buy button and price are hidden, and scd_context loads. Any other value, null included, goes
     * to the paid logic: an owned item (has_buy and has_end both 1) gets a grey button, grey price
     * and scd_context; otherwise the sgd_context preview loads, the look-detail row is hidden, and
     * the button and price use the accent color.
     */
    private void showView() {
        tvSubscrib.setText(sg_good_name);
        tvShopImageTitle.setText(sgd_name);
        // A missing count is shown as "0".
        if (sgc_invented_count == null) {
            tv_source.setText("0");
        } else {
            tv_source.setText(sgc_invented_count);
        }
        tvVideoDate.setText(create_time);
        Glide.with(this).load(sgi_img_url).apply(new RequestOptions().placeholder(R.drawable.advisor_detail).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivShopDetailImg);
        WebSettingUtil.webSetting(wvShopImageDetail);
        if (sg_isfee != null) {
            if (sg_isfee.equals("1")) {    //免费的
                llLookDetail.setVisibility(View.VISIBLE);//查看有权限
                tvShopVideoPay.setVisibility(View.GONE);//购买按钮消失
                llShopImageMoney.setVisibility(View.GONE);
                wvShopImageDetail.loadUrl(scd_context);
                MobclickAgent.onEvent(ShopImageDetail.this, "shop_free", "商城免费商品点击量 ");
            } else {      //付费的
                if (has_buy == 1 && has_end == 1) { //查看
                    tvShopVideoPay.setVisibility(View.VISIBLE);
                    llLookDetail.setVisibility(View.VISIBLE);
                    // The setBackgroundColor call that follows replaces this drawable with a plain
                    // color.
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                    tvShopVideoPay.setBackgroundColor(this.getResources().getColor(R.color.color69));
                    llShopImageMoney.setVisibility(View.VISIBLE);
                    tvShopImageMoney.setTextColor(this.getResources().getColor(R.color.color69));
                    wvShopImageDetail.loadUrl(scd_context);
                } else {  //购买
                    wvShopImageDetail.loadUrl(sgd_context);
                    llLookDetail.setVisibility(View.GONE);//查看无权限
                    tvShopImageMoney.setText(good_price_niubi + "");
                    tvShopImageMoney.setTextColor(ColorUtils.getColorAccent(this));
                    tvShopVideoPay.setVisibility(View.VISIBLE);
                    llShopImageMoney.setVisibility(View.VISIBLE);
                    tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                    tvShopVideoPay.setBackgroundColor(ColorUtils.getColorAccent(this));
                    wvShopImageDetail.loadUrl(sgd_context);
                }
            }
            wvShopImageDetail.setVisibility(View.VISIBLE);
            // The price text is set whichever branch ran, even when the free branch has hidden its
            // row.
            tvShopImageMoney.setText(good_price_niubi + "");
        } else {  //付费的
            if (has_buy == 1 && has_end == 1) {//查看
                tvShopVideoPay.setVisibility(View.VISIBLE);
                llLookDetail.setVisibility(View.VISIBLE);
                tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                tvShopVideoPay.setBackgroundColor(this.getResources().getColor(R.color.color69));
                llShopImageMoney.setVisibility(View.VISIBLE);
                tvShopImageMoney.setTextColor(this.getResources().getColor(R.color.color69));
                wvShopImageDetail.loadUrl(scd_context);
            } else {//购买
                wvShopImageDetail.loadUrl(sgd_context);
                llLookDetail.setVisibility(View.GONE);//查看无权限
                tvShopImageMoney.setText(good_price_niubi + "");
                tvShopImageMoney.setTextColor(ColorUtils.getColorAccent(this));
                tvShopVideoPay.setVisibility(View.VISIBLE);
                llShopImageMoney.setVisibility(View.VISIBLE);
                tvShopVideoPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                tvShopVideoPay.setBackgroundColor(ColorUtils.getColorAccent(this));
                wvShopImageDetail.loadUrl(sgd_context);
            }
            wvShopImageDetail.setVisibility(View.VISIBLE);
            tvShopImageMoney.setText(good_price_niubi + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The payment-success flag is cleared before reloading, so each successful payment
        // triggers one reload. The two integer flags are then set to 1 in the app-wide
        // preferences.
        if(SpTools.getBoolean(this, "WX_PAY_SUCCESS", false)) {
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
            initData();
            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
            SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 1);
        }


        // Paired with onPause. WebView timers are paused and resumed for every WebView in the
        // process, not just this one.
        wvShopImageDetail.onResume();
        wvShopImageDetail.resumeTimers();
    }

    /**
     * When the player's backPress returns true, it has handled the press and the activity stays
     * open.
     */
    @Override
    public void onBackPressed() {
        //播放器
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
        // The WebView is destroyed here after super.onBackPressed, and again in onDestroy behind a
        // null check.
        wvShopImageDetail.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing videos so that none keep playing while the screen is in the
        // background.
        JCVideoPlayer.releaseAllVideos();
        wvShopImageDetail.onPause();
        wvShopImageDetail.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvShopImageDetail != null) {
            wvShopImageDetail.destroy();
        }

        // Clears the purchase-source analytics flags so a later screen does not log purchases
        // under these entries.
        SpTools.setString(this,"sp_home_banner_buy",null);
        SpTools.setString(this, "sp_home_banner_buy",null);
        SpTools.setString(this, "sp_home_recommend_buy",null);
        SpTools.setString(this, "sp_home_all_buy",null);
    }

    /**
     * 支付成功或登录返回后重新加载数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A payment reloads only on RESULT_OK, while a login reloads for any result code, so the
        // screen reflects the new login state.
        if (requestCode == PayActivity.GoodsType.Mall.getValue() && resultCode == RESULT_OK) {
            initData();
        }
        if (requestCode == LoginRequestCode) {
            initData();
        }
    }
}
