/*
 * Shows one course video identified by the "nc_id" intent extra. onCreate loads its details
 * through visitInternet, which fills the header, advisor card, description WebView and
 * related-course list, then decides whether the player or a buy prompt is shown. The ll_change
 * button pages the related list through change() using currPage. Payment goes through a login
 * check and RiskinfoUtil before PayActivity opens. A RESULT_OK from that payment, or the
 * "WX_PAY_SUCCESS" flag seen in onResume, reloads the details, while lifecycle and configuration
 * callbacks stop, resume and resize the player, filling the screen in landscape.
 */
package com.rentetia.douniu.activity.niurenke;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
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
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityNiurenVideo extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_advosor)
    ImageView ivAdvosor;
    @BindView(R.id.tv_advisor)
    TextView tvAdvisor;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.iv_video_detail_img)
    ImageView ivVideoDetailImg;
    @BindView(R.id.jc_video)
    BaseAliPlayerView jcVideo;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private NiurenRelativeAdapter adapter;

    /**
     * Course id from the launching intent; it is sent as "ncId" in both requests and used as the
     * goods id for sharing and payment, and it is null if the extra is absent.
     */
    private String nc_id;
    /**
     * Page of related courses last requested; it starts at 1, is incremented before each change()
     * call and is stepped back on a network error, never below 1.
     */
    private int currPage = 1;
    /**
     * Details from the last successful visitInternet response; it stays null until then, so the
     * pay and advisor clicks return early before it arrives.
     */
    public CourseVideoInfo result;
    private static final String TAG = "ActivityNiurenVideo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuren_video);
        LogUtils.e("ActivityNiurenVideo----lifeCycle---->"+Thread.currentThread().getStackTrace()[2].getMethodName());
        WindowScreenUtils.transparentBar(this);//沉浸式
        // Binding must come before visitInternet and initAliPlayer, which both use the bound view
        // fields.
        ButterKnife.bind(this);

        nc_id = getIntent().getStringExtra("nc_id");

        visitInternet();
        // The player is configured here, but its source is only set later, inside the details
        // response handler.
        initAliPlayer();
        ivShare.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the player to autoplay with its share button shown, and routes that button (code 2) to
     * the same share call as iv_share.
     */
    private void initAliPlayer() {
        jcVideo.setKeepScreenOn(true);
        jcVideo.setAutoPlay(true);
        jcVideo.setTheme(BaseAliPlayerView.Theme.Red);
        jcVideo.setShareBtnCanVisiable(true);
        /**
         * 视频底部布局点击事件
         */
        jcVideo.setOnPlayerBtnClickListener(new BaseAliPlayerView.OnPlayerBtnClickListener() {

            @Override
            public void onClick(int iconImport) {
                // 2: 分享按钮
                if(iconImport==2){
                    HomeChannelJumpUtils.share(ActivityNiurenVideo.this, nc_id, "8");
                }
            }
        });
    }

    /**
     * Posts a signed request for the course details and rebuilds the whole page from the reply; it
     * runs again after a payment so the bought state shows.
     */
    private void visitInternet() {
        ProgressDialogUtil.showProgressDialog(this, "加载中");
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("ncId", nc_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoInfo>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }


            @Override
            public void onResponse(CourseVideoInfo courseVideoInfo, int id) {
                // A null body or a missing business code is ignored; only code "10" counts as
                // success.
                if (courseVideoInfo == null) return;
                if (courseVideoInfo.businessCode == null) return;
                if (courseVideoInfo.businessCode.equals("10")) {
                    result = courseVideoInfo;

                    String isAgree = result.isAgree;
                    DialogUtil.showXieYi(isAgree,ActivityNiurenVideo.this, 3, 1, nc_id);

                    llChange.setVisibility(View.VISIBLE);
                    Glide.with(ActivityNiurenVideo.this).load(courseVideoInfo.videoInfo.ncNewBigImg).into(ivVideoDetailImg);
                    Glide.with(ActivityNiurenVideo.this).load(result.shouxi.auPhoto).apply(RequestOptions.circleCropTransform().
                            placeholder(R.drawable.home_adviosr_img)).into(ivAdvosor);
                    tvAdvisor.setText(result.shouxi.auName);
                    tvPrice.setText(courseVideoInfo.videoInfo.niubi);
                    tvVideoTitle.setText(courseVideoInfo.videoInfo.ncName);
                    tvPay.setText("订阅" + courseVideoInfo.videoInfo.niubi);

                    // Settings and the "JSInterface" bridge must be in place before loadUrl,
                    // because an added JavaScript interface only takes effect for pages loaded
                    // after it.
                    WebSettingUtil.webSetting(web);
                    web.addJavascriptInterface(new JsInterface(ActivityNiurenVideo.this, web), "JSInterface");

                    web.loadUrl(courseVideoInfo.videoInfo.ncDescribe);
                    tvConcernCount.setText(result.shouxi.dfDycount);
                    // Related courses show as a horizontal list; change() later replaces this
                    // adapter with each new page.
                    adapter = new NiurenRelativeAdapter(ActivityNiurenVideo.this, result.relative);
                    recycleView.setLayoutManager(new LinearLayoutManager(ActivityNiurenVideo.this, RecyclerView.HORIZONTAL, false));
                    recycleView.setAdapter(adapter);

                    // The source is always the first content entry's URL, but it only reaches the
                    // player further down if the player stays visible.
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(result.contentList.get(0).ncdConUrl);
                    // A price string of "0" marks the course as free: the price, cover and pay bar
                    // are hidden, and the player keeps its current visibility.
                    if (courseVideoInfo.videoInfo.niubi.equals("0")) {//是不是免费课程
                        llPrice.setVisibility(View.GONE);
                        ivVideoDetailImg.setVisibility(View.GONE);
                        llPay.setVisibility(View.GONE);

                    } else {
                        //已购买
                        if(courseVideoInfo.videoInfo.hasBuy.equals("1")&&courseVideoInfo.videoInfo.hasEnd.equals("1")){
                            ivVideoDetailImg.setVisibility(View.GONE);
                            llPay.setVisibility(View.GONE);
                            jcVideo.setVisibility(View.VISIBLE);

                        }else{
                            llPrice.setVisibility(View.VISIBLE);
                            ivVideoDetailImg.setVisibility(View.VISIBLE);
                            llPay.setVisibility(View.VISIBLE);
                            // Any playback is stopped before the player is hidden behind the cover
                            // image.
                            jcVideo.onStop();
                            jcVideo.setVisibility(View.GONE);
                        }
                    }

                    // Visibility acts as the lock here: a course whose player was hidden above
                    // never has its URL handed to the player.
                    if(jcVideo.getVisibility()==View.VISIBLE){
                        jcVideo.setLocalSource(urlSource);
                    }



                } else {
                    // Any other code shows the server message as a toast when one is present and
                    // leaves the views as they were.
                    if (!TextUtils.isEmpty(courseVideoInfo.businessMessage)) {
                        ToastUtils.toastMessage(courseVideoInfo.businessMessage);
                    }
                }
            }
        }).postSign(getResources().getString(R.string.courseVideoInfo), true, parameter, CourseVideoInfo.class);
    }


    /**
     * One handler serves every bound click and dispatches by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_advisor, R.id.iv_video_detail_img, R.id.ll_pay, R.id.ll_change,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                HomeChannelJumpUtils.share(ActivityNiurenVideo.this, nc_id, "8");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_video_detail_img:
                // There is no break here: after the toast, a tap on the cover falls through to the
                // ll_pay branch and starts payment as well.
                ToastUtils.toastMessage("请购买后播放");
            case R.id.ll_pay:
                // Before the details arrive there is no advisor id for pay(), so the tap is
                // dropped.
                if (result == null) return;
                if (SingleClickUtils.isFirstClick()) {
                    pay();
                }

                break;
            case R.id.ll_advisor:
                if (result == null) return;
                LogUtils.e("ActivityNiurenVideo----from0509---->"+Thread.currentThread().getStackTrace()[2].getMethodName());
                Intent intent = new Intent(ActivityNiurenVideo.this, ActivityAdvisorStudio.class);
                // sxId arrives as a string; Integer.parseInt throws NumberFormatException if it is
                // not a decimal integer.
                intent.putExtra("id", Integer.parseInt(result.shouxi.sxId));
                startActivity(intent);
                break;
            case R.id.ll_change:
                // The page number is raised before the request; change() rolls it back on a
                // network error, so a retry asks for the same page.
                ProgressDialogUtil.showProgressDialog(ActivityNiurenVideo.this, "加载中。。。");
                currPage++;
                change();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the related-course page for currPage and replaces the list adapter wholesale; an
     * empty page keeps the old list and shows a no-more-data toast instead.
     */
    private void change() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("ncId", nc_id);
        parameter.put("page", "" + currPage);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoInfo>() {

            @Override
            public void onResponse(CourseVideoInfo courseVideoInfo, int id) {
                // The dialog is dismissed first so that the one opened in onViewClicked closes on
                // every response, including the early returns below.
                ProgressDialogUtil.dismissProgressDialog();
                if (courseVideoInfo == null) return;
                if (courseVideoInfo.businessCode == null) return;
                if (courseVideoInfo.businessCode.equals("10")) {//成功
                    if (courseVideoInfo.relative.size() > 0) {
                        adapter = new NiurenRelativeAdapter(ActivityNiurenVideo.this, courseVideoInfo.relative);
                        recycleView.setLayoutManager(new LinearLayoutManager(ActivityNiurenVideo.this, RecyclerView.HORIZONTAL, false));
                        recycleView.setAdapter(adapter);
                    } else {
                        ToastUtils.toastMessage("没有更多数据了");
                    }

                } else {
                    if (!TextUtils.isEmpty(courseVideoInfo.businessMessage)) {
                        ToastUtils.toastMessage(courseVideoInfo.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ProgressDialogUtil.dismissProgressDialog();
                // Undoes the increment from onViewClicked; for example, a failed request for page
                // 3 returns currPage to 2.
                if (currPage > 1) {
                    currPage--;
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                // Business errors also close the loading dialog opened for this request.
                ProgressDialogUtil.dismissProgressDialog();
                return false;
            }
        }).postSign(getResources().getString(R.string.courseRelative), true, parameter, CourseVideoInfo.class);
    }


    /**
     * 支付
     */
    private void pay() {
        // A user who is not logged in is sent to LoginActivity with no transition and nothing else
        // happens, so pay must be tapped again after signing in.
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(ActivityNiurenVideo.this, LoginActivity.class));

            this.overridePendingTransition(0, 0);//无切换动画
        } else {
            // RiskinfoUtil decides, for this course as the Course goods type, whether payment may
            // go ahead; only onCanToPay continues, and onCannotToPay does nothing here.
            RiskinfoUtil.getRiskinfo(ActivityNiurenVideo.this, PayActivity.GoodsType.Course.getValue(), nc_id, new RiskinfoUtil.PayListener() {
                @Override
                public void onCanToPay() {
                    // Payment parameters travel in a MySerializableMap under "pay_map"; goodsType
                    // is the enum itself rather than its value, and sxUbId is the advisor id from
                    // result.
                    MySerializableMap myMap = new MySerializableMap();
                    Map<String, Object> map = new HashMap<>();

                    map.put("goodsId", nc_id);
                    map.put("goodsType", PayActivity.GoodsType.Course);
                    map.put("sxUbId", result.shouxi.sxId);
                    map.put("pmoType", "0");
                    map.put("rechargeFrom", "0");
                    myMap.setMap(map);
                    Intent intent = new Intent(ActivityNiurenVideo.this, PayActivity.class);
                    intent.putExtra("pay_map", myMap);
                    // The Course value doubles as the request code, which onActivityResult matches
                    // to reload the details after a successful payment.
                    startActivityForResult(intent, PayActivity.GoodsType.Course.getValue());

                }

                @Override
                public void onCannotToPay(String message) {

                }

            });
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground; onResume turns autoplay back
        // on and resumes the player.
        jcVideo.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "WX_PAY_SUCCESS" flag triggers one reload and is then cleared, so later resumes do
        // not fetch the details again.
        if (SpTools.getBoolean(this, "WX_PAY_SUCCESS", false)) {
            visitInternet();
            SpTools.setBoolean(this, "WX_PAY_SUCCESS", false);
        }
        // The layout is reapplied here, on configuration change and on focus change, so the player
        // matches the current orientation whenever the window returns.
        updatePlayerViewMode();
        if(jcVideo !=null) {
            LogUtils.i("TAG", "ActivityNiurenVideo-----onResume------------isPlaying=" + jcVideo.isPlaying());
            jcVideo.setAutoPlay(true);
            jcVideo.onResume();
        }

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears down the activity.
        jcVideo.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * 根据屏幕方向调整播放器布局，横屏时全屏显示。
     */
    private void updatePlayerViewMode() {
        // Portrait gives a normal window and a player dm320 tall; landscape makes the player fill
        // its parent and, except on devices matched by isStrangePhone, puts the window into
        // fullscreen with sticky immersive system UI.
        if (jcVideo != null) {

            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                jcVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                ViewGroup.LayoutParams videoPlayerLayoutParams = jcVideo.getLayoutParams();
                videoPlayerLayoutParams.height = (int) this.getResources().getDimension(R.dimen.dm320);
                videoPlayerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Hide the status bar.
                    jcVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

                }
                ViewGroup.LayoutParams videoPlayerLayoutParams = jcVideo.getLayoutParams();
                videoPlayerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoPlayerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                Log.e("dev0114", "updatePlayerViewMode: ");
                jcVideo.setLayoutParams(videoPlayerLayoutParams);
            }
        }
    }

    /**
     * Compares Build.DEVICE, ignoring case, against a fixed list; two of the entries also require
     * a specific Build.MANUFACTURER.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE) || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        LogUtils.e("dev1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the Course payment request reloads the page, so the unlocked state
        // comes from the server rather than being set locally.
        if (requestCode == PayActivity.GoodsType.Course.getValue() && resultCode == RESULT_OK) {
            visitInternet();
        }
    }
}
