/*
 * Shows a single course video. It reads an id from the launching intent, posts it to the course
 * content endpoint, and fills the header image, description page, price, episode list and player
 * from the reply. The reply is kept in result, and the share, pay and episode-popup handlers read
 * it later. The price, purchase and trial flags in the reply decide whether the player is shown
 * and given its URL. Paying passes a login check and a risk check before PayActivity opens; a
 * successful pay result, or a stored pay-success flag seen on resume, reloads the page, and
 * orientation changes resize the player.
 */
package com.rentetia.douniu.activity.niurenke;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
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
import com.rentetia.douniu.view.widget.AliPlayer.BaseAliPlayerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;
import com.rentetia.util.WebSettingUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityOnceVideo extends AppCompatActivity {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_video_detail_img)
    ImageView ivVideoDetailImg;
    @BindView(R.id.jc_video)
    BaseAliPlayerView jcVideo;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_trysee)
    TextView tvTrysee;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_relativeTitle)
    TextView tvRelativeTitle;
    @BindView(R.id.tv_relativeCount)
    TextView tvRelativeCount;
    @BindView(R.id.rl_relativeCount)
    RelativeLayout rlRelativeCount;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Taken from the "ncd_id" intent extra and sent as ncdId on every load; it stays null if the
     * extra is missing.
     */
    private String ncd_id;
    private NiurenOnceRelativeAdapter adapter;
    private static final String TAG = "ActivityOnceVideo";
    /**
     * Holds the last reply whose businessCode was "10"; it is null until such a reply arrives.
     */
    public CourseVideoContentInfo result;

    /**
     * Read from the "autoplay" intent extra, with false when the extra is absent.
     */
    private boolean autoPlay = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the @BindView ids cannot be
        // resolved.
        setContentView(R.layout.activity_niuren_once_video);
        LogUtils.e("TAG", "ActivityOnceVideo--------onCreate---------");
        WindowScreenUtils.transparentBar(this);
        // Binding has to come before initAliPlayer and visitInternet, because both use the bound
        // views.
        ButterKnife.bind(this);
        ncd_id = getIntent().getStringExtra("ncd_id");
        autoPlay = getIntent().getBooleanExtra("autoplay",false);
        // The player is configured before the request, so its settings and listener are in place
        // when a source is set in the reply handler.
        initAliPlayer();
        visitInternet();
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * The listener reads result at click time, so a press before a successful load does nothing.
     */
    private void initAliPlayer(){
        jcVideo.setKeepScreenOn(true);//设置屏幕常亮.
        jcVideo.setAutoPlay(true); //设置自动播放.
        jcVideo.setTheme(BaseAliPlayerView.Theme.Red); //设置主题.
        jcVideo.setShareBtnCanVisiable(true);
        jcVideo.setOnPlayerBtnClickListener(new BaseAliPlayerView.OnPlayerBtnClickListener() {
            @Override
            public void onClick(int btnState) {
                // 2: share button in the player
                if (btnState == 2 && result != null) {
                    // Uses the same share call and analytics event as the top-bar share icon in
                    // onViewClicked.
                    LogUtils.e("TAG", "ActivityOnceVideo=========onViewClicked========" + result.content.fkId);
                    HomeChannelJumpUtils.share(ActivityOnceVideo.this, result.content.fkId, "8");
                    MobclickAgent.onEvent(ActivityOnceVideo.this, "share_college", "斗牛学院详情页分享按钮点击");
                }
            }
        });
    }

    /**
     * Posts ncdId to the endpoint named by the courseVideoContentInfo string resource and parses
     * the reply as CourseVideoContentInfo. It runs from onCreate, after a successful course
     * payment and on resume when the pay flag is set, and each run rewrites the views.
     */
    private void visitInternet() {
        ProgressDialogUtil.showProgressDialog(this,"加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("ncdId", ncd_id);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoContentInfo>() {
            @Override
            public boolean dealErrorCode(String code, String errorMessage) {
                return false;
            }

            @Override
            public void onResponse(CourseVideoContentInfo response, int id) {
                // A null reply or a missing businessCode is ignored. Code "10" fills the page; any
                // other code shows businessMessage as a toast when it is non-empty.
                if (response != null&&response.businessCode!=null ) {
                    if(response.businessCode.equals("10")) {
                        result = response;
                        rlRelativeCount.setVisibility(View.VISIBLE);
                        // The count comes from allcontent; for example, 12 items give "共12集" (12
                        // episodes in total).
                        tvRelativeCount.setText("共" + result.allcontent.size() + "集");
                        Glide.with(ActivityOnceVideo.this).load(result.content.ncdBigImg).into(ivVideoDetailImg);
                        tvConcernCount.setText(result.content.playcount);
                        // The subscribe button reads "订阅" followed by the price string; for
                        // example, niubi "30" gives "订阅30".
                        tvPay.setText("订阅" + result.content.niubi);
                        tvPrice.setText(result.content.niubi);
                        WebSettingUtil.webSetting(web);
                        // The JavaScript interface is registered before loadUrl, because injected
                        // objects appear only in pages loaded after registration.
                        web.addJavascriptInterface(new JsInterface(ActivityOnceVideo.this,web),"JSInterface");
                        web.loadUrl(result.content.ncdDescribe);
                        tvVideoTitle.setText(result.content.ncdName);
                        adapter = new NiurenOnceRelativeAdapter(ActivityOnceVideo.this, result,"0");
                        // Related episodes are laid out as a horizontal strip.
                        recycleView.setLayoutManager(new LinearLayoutManager(ActivityOnceVideo.this, RecyclerView.HORIZONTAL, false));
                        recycleView.setAdapter(adapter);

                        // A source is built for every reply but is handed to the player only if
                        // the player is still visible after the branches below.
                        UrlSource urlSource = new UrlSource();
                        urlSource.setUri(result.content.ncdConUrl);
                        // Case order: price "0" means free; otherwise bought with hasEnd "1" gives
                        // full play; otherwise ncdIsFree "1" gives a trial; otherwise the video is
                        // locked. Example: niubi "30", hasBuy "0", ncdIsFree "1" shows the trial
                        // label, the player and the pay bar, and the source is set.
                        if(result.content.niubi.equals("0")){
                            //免费
                            llPrice.setVisibility(View.GONE);
                            ivVideoDetailImg.setVisibility(View.GONE);
                            llPay.setVisibility(View.GONE);
                        }else{
                            if(result.content.hasBuy.equals("1")&&result.content.hasEnd.equals("1")){
                                //1:用户已订阅 0:用户未订阅
                                ivVideoDetailImg.setVisibility(View.GONE);
                                jcVideo.setVisibility(View.VISIBLE);
                                llPay.setVisibility(View.GONE);
                            }else {
                                if(result.content.ncdIsFree.equals("1")){
                                    //可以试看
                                    ivVideoDetailImg.setVisibility(View.GONE);
                                    llPrice.setVisibility(View.GONE);
                                    llPay.setVisibility(View.VISIBLE);
                                    tvTrysee.setVisibility(View.VISIBLE);
                                    jcVideo.setVisibility(View.VISIBLE);
                                }else{
                                    //不能试看
                                    llPay.setVisibility(View.VISIBLE);
                                    ivVideoDetailImg.setClickable(false);
                                    // The player is stopped before it is hidden, so nothing left
                                    // from an earlier load keeps playing out of sight.
                                    jcVideo.onStop();
                                    jcVideo.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Visibility here reflects the branch taken above; in the free branch it
                        // is whatever the player already had.
                        if(jcVideo.getVisibility() == View.VISIBLE){
                            jcVideo.setLocalSource(urlSource);
                        }
                    }else {
                        if(!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.courseVideoContentInfo), true, map, CourseVideoContentInfo.class);
    }

    /**
     * Dispatches the four bound click ids by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_pay,R.id.iv_share,R.id.rl_relativeCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay:
                if (SingleClickUtils.isFirstClick()) {
                    pay();
                }
                break;
            case R.id.iv_share:
                // Before the first successful load there is no fkId to share, so the tap is
                // ignored.
                if (result == null) {
                    break;
                }
                HomeChannelJumpUtils.share(ActivityOnceVideo.this, result.content.fkId, "8");
                MobclickAgent.onEvent(ActivityOnceVideo.this, "share_college", "斗牛学院详情页分享按钮点击");
                break;
            case R.id.rl_relativeCount:
                shouPopUpWindow();
                break;
        }
    }

    /**
     * 点击查看全部出现的popwindow
     */
    private void shouPopUpWindow() {

        // Dims the whole activity window to alpha 0.4 while the popup is open; the dismiss
        // listener sets it back to 1.
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 0.4f;    //设置背景灰色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(wlBackground);

        View popuwindow = View.inflate(this, R.layout.niuren_allcourse_popup, null);
        PopupWindow usershoucang = new PopupWindow(this);
        // The popup is full screen width and half screen height, and it is shown at the bottom
        // over llRoot.
        usershoucang.setWidth(WindowScreenUtils.getScreenWidth(this));
        usershoucang.setHeight(WindowScreenUtils.getScreenHeight(this) / 2);
        usershoucang.setContentView(popuwindow);
        // -1 is the ARGB int 0xFFFFFFFF, which gives an opaque white background behind the list.
        usershoucang.setBackgroundDrawable(new ColorDrawable(-1));
        usershoucang.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside close the popup, which fires the
        // dismiss listener and restores the window alpha.
        usershoucang.setOutsideTouchable(true);
        RecyclerView recycleview = (RecyclerView) popuwindow.findViewById(R.id.recycleview);
        TextView tvCount = (TextView)popuwindow.findViewById(R.id.tv_count);
        // The header shows the episode count in brackets; for example, 12 items give "(12)".
        tvCount.setText("("+result.allcontent.size()+")");
        NiurenPopupAdapter adapter = new NiurenPopupAdapter(this, result,"0");
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(adapter);
        usershoucang.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        usershoucang.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
                wlBackground.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(wlBackground);

            }
        });
    }

    /**
     * Logged-out users, judged by the "ISLOGIN" preference, are sent to LoginActivity with no
     * transition animation. Logged-in users go through the risk check for this course's fkId, and
     * PayActivity opens only from its onCanToPay callback.
     */
    private void pay() {
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(ActivityOnceVideo.this, LoginActivity.class));
            overridePendingTransition(0, 0);
        } else {
            RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Course.getValue(), result.content.fkId, new RiskinfoUtil.PayListener() {
                @Override
                public void onCanToPay() {

                    // The goods id, goods type, author id and two "0" fields are wrapped in
                    // MySerializableMap and passed as the single "pay_map" extra.
                    MySerializableMap map = new MySerializableMap();
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("goodsId", result.content.fkId);
                    map1.put("goodsType", PayActivity.GoodsType.Course);
                    map1.put("sxUbId",result.content.ncAuthor);
                    map1.put("pmoType","0");
                    map1.put("rechargeFrom","0");
                    map.setMap(map1);

                    Intent intent = new Intent(ActivityOnceVideo.this, PayActivity.class);
                    intent.putExtra("pay_map", map);
                    // The request code is the course goods-type value, which onActivityResult
                    // compares against before it reloads.
                    startActivityForResult(intent, PayActivity.GoodsType.Course.getValue());
                }

                @Override
                public void onCannotToPay(String message) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the pay-success flag is set, the page reloads and the flag is cleared, so each
        // stored success triggers one reload.
        if(SpTools.getBoolean(this,"WX_PAY_SUCCESS",false)){
            visitInternet();
            SpTools.setBoolean(this,"WX_PAY_SUCCESS",false);
        }
        // Sizing is applied again because the orientation may have changed while the activity was
        // paused.
        updatePlayerViewMode();
        if (jcVideo != null) {
            jcVideo.setAutoPlay(true);
            jcVideo.onResume();
        }
        MobclickAgent.onPageStart("college_cell_duration");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("college_cell_duration");
        // The player stops when the activity leaves the foreground; onResume resumes it.
        jcVideo.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player's resources are released before the activity itself is torn down.
        jcVideo.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the activity handles a rotation itself, this resizes the player to match the new
        // orientation.
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * In portrait, the player uses the dm340 dimension as its height and fullscreen is cleared. In
     * landscape, the player fills its parent and goes immersive fullscreen unless isStrangePhone
     * matches. Other orientation values change nothing.
     */
    private void updatePlayerViewMode(){
        if (jcVideo != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears every system UI flag set by the landscape
                // branch.
                jcVideo.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = jcVideo.getLayoutParams();
                layoutParams.height = (int) this.getResources().getDimension(R.dimen.dm340);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On matched devices, landscape only enlarges the player and leaves the status and
                // navigation bars alone.
                if(!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    jcVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                ViewGroup.LayoutParams layoutParams = jcVideo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    protected boolean isStrangePhone() {
        // Compares Build.DEVICE case-insensitively against a fixed list; two of the entries also
        // require a matching Build.MANUFACTURER.
        boolean strange = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        // Logs the device name and the outcome on every call.
        LogUtils.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strange);
        return strange;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the course-payment request with RESULT_OK reloads the page; a cancelled payment
        // leaves it as it is.
        if (requestCode == PayActivity.GoodsType.Course.getValue() && resultCode == RESULT_OK) {
            visitInternet();
        }
    }
}
