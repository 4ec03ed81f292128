/*
 * Shows one mall good's detail page. It reads the good's id and type extras and posts a signed
 * request for one page of the good's info, then fills the header, price, content list and buy
 * button from the reply. The response callback stores the reply in the shared fields mInfoBean and
 * mDetail, which refreshData, initDetailList and initBuyPager then read, and currPage decides
 * whether views are built fresh (page 1) or the list is appended to. Purchase flags in the reply
 * choose one of four layouts and add or delete the JPush tag "sp_<goodId>" to match. Buying passes
 * a risk check and then PayActivity; a good result, or a WeChat-paid flag seen in onResume, resets
 * to page 1 and reloads.
 */
package com.rentetia.douniu.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.ShopDetailListAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.MySerializableMap;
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
import com.rentetia.douniu.utils.DragFloatActionButton;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.ShopDetailMydialog;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/*
* 商品详情列表页 --- 作用，展示商品详情列表，为用户选择
* */
public class ActivityDetailList extends BaseActivity   {
    /**
     * Used as the prefix of the lifecycle log written in onCreate.
     */
    private static final String TAG = "ActivityDetailList";
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.rv_activity_detail_list)
    RecyclerView recyclerView;
    @BindView(R.id.web_describe)
    WebView webDescribe;
    @BindView(R.id.wb_activity_detail_list)
    WebView webView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.iv_activity_detail)
    ImageView ivActivityDetail;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_topay_pay)
    TextView tvToPay;
    @BindView(R.id.smart_detail_list)
    SmartRefreshLayout loadMore;
    @BindView(R.id.tv_subscribCount)
    TextView tvSubscribCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shop_qi)
    TextView qi;
    @BindView(R.id.tv_shop_detail_nodata)
    TextView noData;
    @BindView(R.id.ll_look_detail)
    LinearLayout llLookDetail;

    @BindView(R.id.ll_shop_money)
    LinearLayout llShopMoney;

    public ActivityDetailList() {
    }
    private ShopGoodsInfoBean mInfoBean = new ShopGoodsInfoBean();
    /**
     * Stays null until the first reply arrives; refreshData and the item click handler read it, so
     * they only run after a reply that has a detail.
     */
    private ShopGoodsInfoBean.Detail mDetail =null;
    private ShopDetailListAdapter adapter;
    private ShopDetailMydialog dialog;
    /**
     * Holds the URL of the first content item of the latest page; it is only updated when that
     * page has at least one item.
     */
    private String contentUrl="";
    @BindView(R.id.tv_base_repay)
    TextView tvBaseRepay;
    @BindView(R.id.bt_repay)
    DragFloatActionButton btRepay;
    /**
     * Read from the "from_sub" extra; visitInternet sends the same goodId and page parameters on
     * both of its branches.
     */
    private boolean fromSub;
    /**
     * One-based page of content items. Load more increments it before requesting, onError steps it
     * back, and a successful payment resets it to 1 so the whole page is rebuilt.
     */
    private int currPage = 1;
    /**
     * Set by both repay entry points. Together with paySuccess it triggers the repay dialog on the
     * next reply, and that dialog's confirm button clears it.
     */
    private boolean isRepay = false;
    /**
     * Copies of page-1 detail fields, kept for later pages and for the detail dialog; buttonTest
     * is the server's button label.
     */
    private String sgdSource,sgdContext,mCount,buttonTest;
    /**
     * Set only in onResume when the WeChat-paid preference flag is found.
     */
    private boolean paySuccess = false;

    /**
     * ButterKnife must bind before initView touches the views, and initView must run before
     * initData because it reads goodId from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list);
        ButterKnife.bind(this);
        // Logs TAG with the method name taken from the current thread's stack frame at index 2.
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        initView();
        initData();
    }


    private void initData() {

        visitInternet();
    }

    /**
     * Filled from intent extras in initView. goodId goes into request parameters, pay parameters
     * and push tags, and onResume also parses it as an integer.
     */
    private String goodId;
    private String sgdType;
    private String subscribeType;
    private String url;

    private void initView() {
        ivBaseEdit.setVisibility(View.GONE);
        goodId = getIntent().getStringExtra("id");
        sgdType = getIntent().getStringExtra("sg_good_type");//1视频 2音频 3图文 4专场
        subscribeType = getIntent().getStringExtra("sg_subscribe_type");//1按年 2按期 3按赛季
        //是否被订阅的列表跳转过来
        fromSub = getIntent().getBooleanExtra("from_sub", false);
        // Only per-period goods ("2") show the period label beside the price.
        if( "2".equals(subscribeType))
            qi.setVisibility(View.VISIBLE);
        else
            qi.setVisibility(View.GONE);

        // Pull-to-refresh is off; paging happens only through load more, whose listener is
        // attached in initDetailList.
        loadMore.setEnableRefresh(false);
    }

    /**
     * Posts params to url and parses the reply as ShopGoodsInfoBean. On page 1 it fills the
     * header; on every page it rebuilds or extends the list through refreshData; and after a paid
     * repay it shows the confirmation dialog.
     */
    public void showSpmallInfo(String url,HashMap params){
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsInfoBean>() {

            @Override
            public void onResponse(ShopGoodsInfoBean bean, int type) {
                // Both fields are replaced before the null check, so a reply without a detail
                // still replaces mInfoBean.
                mDetail = bean.detail;
                mInfoBean = bean;

                // With no detail, only the progress dialog is closed and the views keep their
                // previous state.
                if(mDetail==null){
                    ProgressDialogUtil.dismissProgressDialog();
                    return;
                }
                // Any exception while laying out is printed and swallowed, so the views can be
                // left partly updated.
                try {
                    ShopGoodsInfoBean.Imgs imgs = bean.imgs;

                    //显示协议
                    DialogUtil.showXieYi(bean.isAgree,ActivityDetailList.this, 1, 3, mDetail.goodId);
                    // Header text, price, counters and image are filled only for page 1; later
                    // pages only refresh the list and button state.
                    if(currPage == 1){
                        tvBaseTitle.setText(mDetail.sgdName);
                        tvTittle.setText(mDetail.sgdDescribe);
                        tvMoney.setText(mDetail.niubi+"");
                        sgdSource  = mDetail.sgdSource;
                        sgdContext = mDetail.sgdContext;
                        mCount = mDetail.boughtCount;
                        buttonTest = mDetail.buttonText;
                        // A missing bought count is shown as "0" instead of leaving the view
                        // empty.
                        if(mCount ==null){
                            tvSubscribCount.setText("0");
                        }else{
                            tvSubscribCount.setText(mCount);
                        }
                        refreshData( );
                        String sgiImgUrl = imgs.sgiImgUrl;
                        if(sgiImgUrl!=null) {
                            Glide.with(ActivityDetailList.this)
                                    .load(sgiImgUrl)
                                    .apply(new RequestOptions()
                                            .placeholder(getResources().getDrawable(R.drawable.shop_defout_horizontal_msall))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(ivActivityDetail);
                        }
                    }else{
                        refreshData( );
                    }

                    // Runs only when the user pressed a repay control and onResume then saw the
                    // WeChat-paid flag, so an ordinary reload never shows this dialog.
                    if(isRepay && paySuccess){//是否支付成功啊
                        final AlertDialog dialog = new AlertDialog.Builder(ActivityDetailList.this).create();
                        dialog.show();
                        View view = View.inflate(ActivityDetailList.this, R.layout.dialog_repay,null);
                        dialog.getWindow().setContentView(view);
                        // The dialog cannot be cancelled, so the confirm button is the only way
                        // out, and that button also resets both flags.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        TextView tvRepayContent = view.findViewById(R.id.tv_repay_content);
                        TextView tvRepayConfirm = view.findViewById(R.id.tv_repay_confirm);
                        tvRepayContent.setText(mDetail.rebuyDialogText);
                        tvRepayConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing both flags keeps the next reply, for example from load
                                // more, from showing the dialog again.
                                isRepay = false;
                                paySuccess = false;
                                tvToPay.setText(buttonTest);
                                tvToPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                                // setBackgroundColor replaces the background drawable set on the
                                // line before with a plain grey colour.
                                tvToPay.setBackgroundColor(ActivityDetailList.this.getResources().getColor(R.color.color69));
                                dialog.dismiss();
                            }
                        });
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public boolean dealErrorCode(String code, String mes) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment made by load more so the same page is requested again next
                // time. For example, a failed page 3 drops currPage back to 2, and the next scroll
                // asks for 3 again.
                if (currPage > 1) {
                    currPage--;
                }
                ProgressDialogUtil.dismissProgressDialog();
                ToastUtils.toastMessage("加载失败，请稍后重试");
            }
        }).postSign(url, true, params, ShopGoodsInfoBean.class);
    }
    /**
     * Sends the good's id and the current page as strings, for example goodId and page "2" on the
     * first load-more.
     */
    private void visitInternet() {
        HashMap map = new HashMap();
        if (fromSub) {
            map.put("goodId",goodId);
            map.put("page",currPage+"");
            showSpmallInfo(getResources().getString(R.string.spmallInfo),map);
        } else {
            map.put("goodId",goodId);
            map.put("page",currPage+"");
            showSpmallInfo(getResources().getString(R.string.spmallInfo),map);
        }

    }

    /**
     * Rebuilds or extends the list first, then chooses a layout from sgIsFee, hasBuy and hasEnd,
     * then shows the header image for image-text goods.
     */
    private void refreshData( ) {

        initDetailList();
        // When sgIsFee is "1", the price block, the description web view and the pay button are
        // hidden, only the detail entry stays, and the push tag is removed.
        if("1".equals(mDetail.sgIsFee)){
            webDescribe.setVisibility(View.GONE);
            llLookDetail.setVisibility(View.VISIBLE);
            llShopMoney.setVisibility(View.GONE);
            tvToPay.setVisibility(View.GONE);

            //设置推送的标签
            Set<String> set = new HashSet<>();
            set.add("sp_" + goodId);
            // The tag is "sp_" followed by the id, so goodId "42" gives "sp_42".
            JPushInterface.deleteTags(this, 4, set);

        }else{
            llShopMoney.setVisibility(View.VISIBLE);
            // Bought and ended: the detail entry and a greyed button are shown, and the push tag
            // is added.
            if("1".equals(mDetail.hasBuy) && "1".equals(mDetail.hasEnd)){//是否购买,是否过期
                webDescribe.setVisibility(View.GONE);
                llLookDetail.setVisibility(View.VISIBLE);

                tvToPay.setVisibility(View.VISIBLE);
                // Season subscriptions ("3") never show the repay label, even when ended.
                if(!subscribeType.equals("3")){//过赛季
                    tvBaseRepay.setVisibility(View.VISIBLE);//自身状态是过期  且 不是按赛季则可再次购买
                }

                // An empty server label falls back to the "subscribed" text.
                if(buttonTest.isEmpty()){
                    tvToPay.setText("已订阅");
                }else {
                    tvToPay.setText(buttonTest);
                }

                tvMoney.setTextColor(getResources().getColor(R.color.color69));
                qi.setTextColor(getResources().getColor(R.color.color69));
                tvToPay.setBackgroundResource(R.drawable.backgroud_button_gary_color);
                tvToPay.setBackgroundColor(getResources().getColor(R.color.color69));

                //设置推送的标签
                Set<String> set = new HashSet<>();
                set.add("sp_" + goodId);
                // This branch and onResume are the only places that add the tag; every other
                // branch of refreshData deletes it.
                JPushInterface.addTags(this, 4, set);
                }else if("1".equals(mDetail.hasBuy) && "0".equals(mDetail.hasEnd)){//是否购买,是否过期

                webDescribe.setVisibility(View.GONE);
                tvBaseRepay.setVisibility(View.GONE);//自身状态不是过期则不显示再次支付标识
                webDescribe.addJavascriptInterface(new JsInterface(this, webDescribe), "JSInterface");
                webDescribe.loadUrl(sgdContext);

                llLookDetail.setVisibility(View.VISIBLE);
                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setText(mDetail.buttonText);
                tvToPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                tvToPay.setBackgroundColor(ColorUtils.getColorAccent(this));

                ivActivityDetail.setClickable(true);
                // initBuyPager runs right after this and turns load more off again, so this branch
                // ends with paging disabled.
                loadMore.setEnableLoadMore(true);
                initBuyPager();

                //设置推送的标签
                Set<String> set = new HashSet<>();
                set.add("sp_" + goodId);
                JPushInterface.deleteTags(this, 4, set);

            }else{
                webDescribe.setVisibility(View.GONE);
                tvBaseRepay.setVisibility(View.GONE);
                llLookDetail.setVisibility(View.GONE);
                webView.addJavascriptInterface(new JsInterface(this, webView), "JSInterface");
                webView.loadUrl(mDetail.sgdContext);

                tvToPay.setVisibility(View.VISIBLE);
                tvToPay.setText(buttonTest);
                tvToPay.setBackgroundResource(R.drawable.backgroud_button_app_color);
                tvToPay.setBackgroundColor(ColorUtils.getColorAccent(this));
                initBuyPager();

                //设置推送的标签
                Set<String> set = new HashSet<>();
                set.add("sp_" + goodId);
                JPushInterface.deleteTags(this, 4, set);
            }
        }
        // Only image-text goods ("3") show the header image here, and it is loaded again only on
        // page 1.
        if (!TextUtils.isEmpty(sgdType)) {
            if (sgdType.equals("3")) {
                ivActivityDetail.setVisibility(View.VISIBLE);
                if(currPage == 1){
                    Glide.with(this)
                            .load(mInfoBean.imgs.sgiImgUrl)
                            .apply(new RequestOptions()
                                    .placeholder(getResources().getDrawable(R.drawable.shop_defout_horizontal_msall))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivActivityDetail);
                }

            }
        }
    }

    private double goodPrice;
    private int goodPriceNiubi;
    /**
     * Switches the page to web mode. It shows webView, applies the shared web settings and
     * disables load more so the web content is not paged. It also copies the yuan and niubi prices
     * into fields.
     */
    private void initBuyPager() {
        goodPrice = mDetail.yuan;
        goodPriceNiubi = mDetail.niubi;

        tvToPay.setVisibility(View.VISIBLE);
        tvToPay.setText(mDetail.buttonText);
        ivActivityDetail.setClickable(true);
        webView.setVisibility(View.VISIBLE);
        WebSettingUtil.webSetting(webView);
        loadMore.setEnableLoadMore(false);
    }
    /**
     * Hides the web view and re-enables load more on every reply. refreshData may then switch back
     * to web mode through initBuyPager.
     */
    private void initDetailList() {
        webView.setVisibility(View.GONE);
        ivActivityDetail.setVisibility(View.VISIBLE);
        ivActivityDetail.setClickable(false);
        loadMore.setEnableLoadMore(true);
        // contentDetails must be non-null, because its size is read without a check.
        if (mInfoBean.contentDetails.size()>0){
            contentUrl = mInfoBean.contentDetails.get(0).contentUrl;
        }

        if(currPage == 1){
            recyclerView.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are made for every page-1 reply, so a reload after
            // payment replaces the list instead of appending to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false));
            adapter = new ShopDetailListAdapter(this,mInfoBean);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new ShopDetailListAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Reads from the adapter's data, which holds every page added so far, so the
                    // clicked position matches the combined list.
                    String needBuy = adapter.getData().contentDetails.get(position).needBuy;
                    LogUtils.i("TAG","-----setOnItemClickListener-----needBuy="+needBuy);
                    LogUtils.i("TAG","-----setOnItemClickListener-----sgSubscribeType="+adapter.getData().detail.sgSubscribeType);
                    //needBuy是否需要在购买
                    if ("2".equals(adapter.getData().detail.sgSubscribeType)&& "1".equals(needBuy)){

                        //按期订阅单独购买跳转Pay界面
                        MySerializableMap payMap = new MySerializableMap();
                        Map<String, Object> payParams = new HashMap<>();
                        payParams.put("goodsId", goodId);
                        payParams.put("goodsType", PayActivity.GoodsType.Mall);
                        payParams.put("pmoType", "2");//支付渠道
                        payParams.put("rechargeFrom", "0");//充值位置或功能
                        payMap.setMap(payParams);
                        Intent intent = new Intent(ActivityDetailList.this, PayActivity.class);
                        intent.putExtra("pay_map", payMap);
                        // The Mall goods-type value is the request code, and onActivityResult
                        // matches on it.
                        startActivityForResult(intent, PayActivity.GoodsType.Mall.getValue());
                    }else{
                        jumpToDetail(mDetail.sgGoodType,adapter.getData().contentDetails.get(position),position);
                    }
                }
            });
        }else{
            // Later pages are appended to the existing adapter, which must have been created by a
            // page-1 reply.
            adapter.addData(mInfoBean);
            adapter.notifyDataSetChanged();
        }

        // The listener is attached again on every reply. Each trigger advances the page, sends the
        // request, and closes the footer after a fixed 500 ms, whether or not the reply has
        // arrived.
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                currPage++;
                visitInternet();
                loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore.finishLoadMore();
                    }
                }, 500);

            }
        });
    }
    /**
     * Maps the good type to a screen: "1" opens video, "2" opens audio and "3" opens image-text.
     * Any other type leaves i at -1 and nothing opens.
     */
    private void jumpToDetail(String goodType, ShopGoodsInfoBean.ContentDetail contentDetail , int position){
        /*跳转到音频VoiceDetail 图文ShopImageDetail 视频ShopVideoDetail*/
        int i = -1;
        switch (goodType) {
            case "1":
                i = 1;
                break;
            case "2":
                i = 0;
                break;
            case "3":
                i = 2;
                break;
        }
        switch (i) {
            case 0://音频类跳转
                Intent intentVoice= new Intent(this,ActivityVoicedetail.class);
                // Each target gets the content item's id as a string and the "contentdetail" flag
                // set to true.
                intentVoice.putExtra("id",contentDetail.id+"");
                intentVoice.putExtra("contentdetail",true);
                startActivity(intentVoice);
                // Passing zero for both animations turns off the transition.
                overridePendingTransition(0,0);
                break;
            case 1://视频类跳转
                Intent intentVideo = new Intent(this,ShopVideoDetail.class);
                intentVideo.putExtra("id",contentDetail.id+"");
                intentVideo.putExtra("contentdetail",true);
                startActivity(intentVideo);
                overridePendingTransition(0,0);
                break;
            case 2://图文类跳转
                Intent intentImage = new Intent(this,ShopImageDetail.class);
                intentImage.putExtra("id",contentDetail.id+"");
                intentImage.putExtra("contentdetail",true);
                startActivity(intentImage);
                overridePendingTransition(0,0);
                break;
        }
    }
    /**
     * One handler for all bound clicks; the header image and the pay button share the purchase
     * path.
     */
    @OnClick({R.id.tv_topay_pay,R.id.iv_base_share, R.id.iv_base_back,R.id.iv_activity_detail, R.id.ll_look_detail, R.id.tv_base_repay,R.id.bt_repay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_share:
                // The link, title and text are the same for every good shown here.
                String url = "http://share.example/index.php/head/MTk1MzE%3D";
                String title = "商城订阅类分享标题";
                String shareContent = "商城订阅类分享描述";

                //分享
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(shareContent);//描述
                web.setThumb(new UMImage(this, R.drawable.share_logo));
                ShareBoardConfig config = new ShareBoardConfig();
                // Hides the page indicator of the share board.
                config.setIndicatorVisibility(false);

                // Offers five targets: Sina Weibo, QQ, Qzone, WeChat and WeChat Moments. Results
                // go to shareListener.
                new ShareAction(this).withText("斗牛财经\n" + title).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open(config);
                break;
            case R.id.bt_repay:
                //DragFloatActionButton监听-再次支付
                isRepay = true;
                getSubscribeFee();
                break;
            case R.id.iv_base_back:
                finish();
                break;

            case R.id.ll_look_detail:
                //详情
                 dialog = new ShopDetailMydialog.Builder(this)
                       .setBackground(sgdContext)
                       .setNegativeButton(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                              dialog.dismiss();
                           }
                       })
                       .create();
                                dialog.setProperty(0, 0, (int) (WindowScreenUtils.getScreenWidth(this) * 0.8), (int) (WindowScreenUtils.getScreenHeight(this) * 0.6));
                        dialog.show();

                break;
            case R.id.tv_base_repay://再次支付
                isRepay = true;
                getSubscribeFee();
                break;
            case R.id.iv_activity_detail:
            case R.id.tv_topay_pay:
                //条转支付页面
                boolean isLogin = SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false);

                if (!isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(0, 0);
                    return;
                }else if(tvToPay.getText().equals("立即订阅") || tvToPay.getText().equals("立即购买")){
                    tvToPay.setClickable(true);
                getSubscribeFee();
                }else{
                    tvToPay.setClickable(false);
                return;
                }
                break;
        }
    }

    /**
     * Runs the risk check for this good. Only onCanToPay opens PayActivity for a result, and
     * onCannotToPay does nothing here.
     */
    private void getSubscribeFee() {
        RiskinfoUtil.getRiskinfo(ActivityDetailList.this, PayActivity.GoodsType.Mall.getValue(), goodId,new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {

                MySerializableMap payMap = new MySerializableMap();
                Map<String, Object> payParams = new HashMap<>();
                payParams.put("goodsId", goodId);
                payParams.put("goodsType", PayActivity.GoodsType.Mall);
                payParams.put("pmoType", "2");//支付渠道
                payParams.put("rechargeFrom", "0");//充值位置或功能
                payMap.setMap(payParams);
                Intent intent = new Intent(ActivityDetailList.this, PayActivity.class);
                intent.putExtra("pay_map", payMap);
                startActivityForResult(intent, PayActivity.GoodsType.Mall.getValue());
            }

            @Override
            public void onCannotToPay(String riskCode) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset as soon as it is read, so each WeChat payment triggers one reload, one
        // tag add and one repay dialog.
        boolean payWx = SpTools.getBoolean(this, "WX_PAY_SUCCESS", false);
        if (payWx){
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
            paySuccess = true;//微信支付成功
            currPage = 1;
            initData();
            // The tag is only added for a positive numeric id; goodId must parse as an integer
            // here.
            if (Integer.valueOf(goodId) >0){
                //设置推送的标签
                Set<String> set = new HashSet<>();
                set.add("sp_" + goodId);
                JPushInterface.addTags(this, 4, set);
            }
            // Records in shared preferences that a WeChat payment and a mall purchase succeeded.
            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
            SpTools.setInt(ContextUtil.getContext(), "SHOPBUY",1);//商城支付成功标示
        }
        // Pairs with the pause calls in onPause so the web view's timers only run while the screen
        // is visible.
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (JCVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        webView.onPause();
        webView.pauseTimers();

    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful Mall payment reloads from page 1; a cancelled payment leaves the
        // current page and list as they are.
        if (requestCode == PayActivity.GoodsType.Mall.getValue() && resultCode == Activity.RESULT_OK) {
            currPage = 1;
            initData();
        }
    }

    /**
     * Handles share results; only success and failure show feedback.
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

            // After a successful share, the server is asked to credit the share task, and its
            // reply toast shows the task title and the reward.
            Toast.makeText(ActivityDetailList.this, "分享成功了", Toast.LENGTH_LONG).show();
            NewsInterRequestUtils.shareForNiuBi(new ParseListener<TaskCompleteBean>() {
                @Override
                public void onResponse(TaskCompleteBean bean) {
                    ToastUtils.toastMessage("完成" + bean.getTc_title() +
                            "任务，奖励您" + bean.getTc_reward_niubi() + "积分");

                }

                @Override
                public String onError(Exception e) {

                    // Errors from the reward request are ignored and produce no message.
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

            // The toast appends the throwable's message to the failure text.
            Toast.makeText(ActivityDetailList.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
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
