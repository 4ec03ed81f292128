/*
 * Shows an advisor's studio page. On creation it binds the views, makes the window draw under the
 * status bar, reads the advisor id and an optional module type from the intent, and requests the
 * advisor's info with postSign. A successful response builds one tab per powerList entry, opens
 * the tab matching moduleType, and fills the header with tags, name, badges, avatar, follower
 * count, intro and follow icons. Scroll callbacks on nsStudio fade the title bar from transparent
 * to the accent color as the header scrolls away. A follow click either opens login, setting
 * isShow so onResume reloads the page, or posts a follow or unfollow request; isGunZhu holds the
 * follow state that both the info response and the follow response write.
 */
package com.rentetia.douniu.activity.advisor;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.zhima.FragmentZhimaList;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.bean.AdvisorHomeInfoBean;
import com.rentetia.douniu.bean.shouxi.UserSXSubBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.TablayoutUtil;
import com.rentetia.douniu.view.fragment.FragmentAdvisorHomeGold;
import com.rentetia.douniu.view.fragment.FragmentAdvisorHomeLesson;
import com.rentetia.douniu.view.fragment.FragmentAdvisorHomeReference;
import com.rentetia.douniu.view.fragment.FragmentAdvisorHomeZhibo;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首席工作室
 */
public class ActivityAdvisorStudio extends AppCompatActivity {

    private static final String TAG = ActivityAdvisorStudio.class.getSimpleName();

    /**
     * Created anew in every successful info response, so each reload replaces the pager's
     * fragments and titles.
     */
    private BarItemAdapter adapter;
    /**
     * Advisor id used as ubUdId in the info request and as idParam in the follow request; it is
     * also passed to the live and report tab fragments and written into the SHOUXIID preference.
     */
    public int mId;
    /**
     * 用户是否关注
     */
    private boolean isGunZhu = false;
    /**
     * Holds a wbField key naming the tab to open first; null, empty or an unknown key leaves the
     * first tab selected.
     */
    private String moduleType;
    @BindView(R.id.tv_advisor_home_introduce)
    TextView introduce;//首席的简介
    @BindView(R.id.iv_advisor_home_img)
    ImageView mView;//首席头像
    @BindView(R.id.tv_advisor_home_name)
    TextView name;//首席名称
    @BindView(R.id.tv_advisor_home_count)
    TextView mCount;//关注人数
    @BindView(R.id.iv_advisor_home_guanzhu)
    ImageView guanzhu;//关注按钮
    @BindView(R.id.iv_advisor_type)
    ImageView ivAdvisorType;//用户身份标签
    @BindView(R.id.iv_advisor_grade)
    ImageView ivAdvisorGrade;//用户等级标签
    @BindView(R.id.iv_studio_title_headicon)
    ImageView ivStudioTitleHeadicon;//首页title首席头像
    @BindView(R.id.tv_studio_title_shouxiname)
    TextView tvStudioTitleShouxiname;//首页title首席名称
    @BindView(R.id.iv_studio_title_subscription)
    ImageView ivStudioTitleSubscription;//首页title关注按钮
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;//要随滑动向上偏移的布局（标签、用户信息）
    @BindView(R.id.tab_studio)
    TabLayout tabStudio;
    @BindView(R.id.vp_studio)
    ViewPager vpStudio;
    @BindView(R.id.iv_studio_back)
    ImageView ivStudioBack;
    @BindView(R.id.v_studio_statusbar)
    View vStudioStatusbar;
    @BindView(R.id.rl_studio_title)
    RelativeLayout rlStudioTitle;
    @BindView(R.id.rl_title_hide)
    RelativeLayout rlTitleHide;
    @BindView(R.id.rl_title_show)
    RelativeLayout rlTitleShow;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Custom nested-scrolling parent; onResume hands it the scroll distance and title height, and
     * it reports scroll positions to the listener set in onCreate.
     */
    @BindView(R.id.ns_studio)
    NestedScrollingParentLinearLayoutImp nsStudio;
    /**
     * Layout height of the title bar, read once in onCreate; it is the divisor part of the fade
     * fraction.
     */
    private int titleHeight;
    /**
     * Set to true only when a follow click sends the user to login, so onResume reloads once after
     * returning and then clears it.
     */
    private boolean isShow = false;
    /**
     * Theme accent color; it is the opaque end of the title fade and the solid title color once
     * the header has scrolled past.
     */
    int endcolor;
    /**
     * Maps each wbField to its tab index and is rebuilt on every successful response; a repeated
     * wbField keeps the last index.
     */
    private Map<String, Integer> jumpIndexMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_studio);
        ButterKnife.bind(this);
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Runs before the status-bar spacer is sized, because content is laid out beneath the
        // status bar only after this call.
        fullScreen(this);
        // Falls back to 26 when the intent carries no id.
        mId = getIntent().getIntExtra("id", 26);
        moduleType = getIntent().getStringExtra("moduleType");
        // The spacer view gets exactly the status bar height so the header starts below the system
        // icons while the title bar color still shows behind them.
        int statusBarHeight = WindowScreenUtils.getStatusBarHeight(ActivityAdvisorStudio.this);
        ViewGroup.LayoutParams layoutParams = vStudioStatusbar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vStudioStatusbar.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlStudioTitle.getLayoutParams();
        titleHeight = lp.height;
        // Top and right padding are forced to 0 while left and bottom padding are kept.
        rlStudioTitle.setPadding(rlStudioTitle.getPaddingLeft(), 0, 0, rlStudioTitle.getPaddingBottom());
        rlStudioTitle.setLayoutParams(lp);
        endcolor = ColorUtils.getColorAccent(ActivityAdvisorStudio.this);
        // API 23 and above use the platform scroll listener; older versions use the layout's own
        // callback. Both bodies are identical, so a change to the fade must be made in both.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            nsStudio.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //1.改变标题布局透明度
                    if (scrollY < rlTopLayout.getMeasuredHeight() - rlStudioTitle.getMeasuredHeight() && scrollY >= 0) {
                        // 标题栏背景随滑动渐变
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        // Fraction is scrollY divided by header height minus titleHeight. For
                        // example, with a 600 px header, a 150 px title and scrollY 225, the
                        // fraction is 0.5 and the color is halfway between transparent and
                        // endcolor.
                        Object color = argbEvaluator.evaluate((float) scrollY / (rlTopLayout.getMeasuredHeight() - titleHeight), getResources().getColor(R.color.transparent), endcolor);
                        rlStudioTitle.setBackgroundColor((Integer) color);
                        // While inside the fade range, rlTitleShow is visible and rlTitleHide is
                        // gone; past the range, or at a negative scroll, the two are swapped.
                        rlTitleHide.setVisibility(View.GONE);
                        rlTitleShow.setVisibility(View.VISIBLE);
                    } else {
                        // 设置标题栏背景非透明
                        rlStudioTitle.setBackgroundColor(endcolor);
                        // Alpha is reset to fully opaque so the solid color is not dimmed.
                        rlStudioTitle.setAlpha(1);
                        rlTitleHide.setVisibility(View.VISIBLE);
                        rlTitleShow.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Pre-23 path that mirrors the listener above.
            nsStudio.setOnScrollChangedOfNestedScrollingImp(new NestedScrollingParentLinearLayoutImp.OnScrollChangedOfNestedScrollingImp() {
                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //1.改变标题布局透明度
                    if (scrollY < rlTopLayout.getMeasuredHeight() - rlStudioTitle.getMeasuredHeight() && scrollY >= 0) {
                        // 标题栏背景随滑动渐变
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        Object color = argbEvaluator.evaluate((float) scrollY / (rlTopLayout.getMeasuredHeight() - titleHeight), getResources().getColor(R.color.transparent), endcolor);
                        rlStudioTitle.setBackgroundColor((Integer) color);
                        rlTitleHide.setVisibility(View.GONE);
                        rlTitleShow.setVisibility(View.VISIBLE);
                    } else {
                        // 设置标题栏背景非透明
                        rlStudioTitle.setBackgroundColor(endcolor);
                        rlStudioTitle.setAlpha(1);
                        rlTitleHide.setVisibility(View.VISIBLE);
                        rlTitleShow.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Loaded last, after the scroll listeners are in place.
        visitInternet();
    }

    //首席信息接口的访问
    private void visitInternet() {
        // Shows a loading dialog before each info request, including reloads from onResume and
        // onNewIntent.
        ProgressDialogUtil.showProgressDialog(ActivityAdvisorStudio.this, "加载中……");
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string.
        map.put("ubUdId", mId + "");
        new BaseInternetRequestNew(ActivityAdvisorStudio.this, new BaseInternetRequestNew.HttpUtilsListenerNew<AdvisorHomeInfoBean>() {
            @Override
            public void onResponse(AdvisorHomeInfoBean info, int requestCode) {
                // A null response or a missing businessCode changes nothing on screen.
                if (info != null && info.businessCode != null) {
                    // Code "10" is success; only this branch builds tabs and fills the header.
                    if (info.businessCode.equals("10")) {
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();

                        jumpIndexMap = new HashMap<>();
                        // Tabs follow powerList order: entry i gets title i, and its wbField picks
                        // the fragment type.
                        for (int i = 0; i < info.powerList.size(); i++) {
                            titles.add(info.powerList.get(i).wbName);
                            if (info.powerList.get(i).wbField.equals("us_nrk_root")) {
                                fragments.add(new FragmentAdvisorHomeLesson());
                            } else if (info.powerList.get(i).wbField.equals("us_ncl_root")) {
                                fragments.add(new FragmentAdvisorHomeReference());
                            } else if (info.powerList.get(i).wbField.equals("us_text_live_root")) {
                                fragments.add(new FragmentLivingShowOfStudio());
                            } else if (info.powerList.get(i).wbField.equals("us_jgc_root")) {
                                fragments.add(new FragmentAdvisorHomeGold());
                            } else if (info.powerList.get(i).wbField.equals("us_video_live_root")) {
                                // The live tab receives the room id from sxInfo and the advisor id
                                // as string arguments.
                                String lvrId = info.sxInfo.lvrId;
                                FragmentAdvisorHomeZhibo fragmentAdvisorHomeZhibo = new FragmentAdvisorHomeZhibo();
                                Bundle args = new Bundle();
                                args.putString("lvr_id", lvrId);
                                args.putString("ud_ub_id", mId + "");
                                fragmentAdvisorHomeZhibo.setArguments(args);
                                fragments.add(fragmentAdvisorHomeZhibo);
                            } else if (info.powerList.get(i).wbField.equals("us_report_root")) {
                                fragments.add(FragmentZhimaList.newInstance(Integer.toString(mId)));
                            }
                            // Index i is recorded so moduleType can be turned into a tab position.
                            jumpIndexMap.put(info.powerList.get(i).wbField, i);
                        }
                        //根据moduleType跳转到相应的Tab
                        int tagIndex = 0;
                        // Example: moduleType "us_ncl_root" at powerList index 1 makes tagIndex 1;
                        // a key missing from the map keeps 0.
                        if (!TextUtils.isEmpty(moduleType)) {
                            Integer position = jumpIndexMap.get(moduleType);
                            if (position != null) {
                                tagIndex = position;
                            }
                        }
                        adapter = new BarItemAdapter(getSupportFragmentManager(), fragments, titles);
                        vpStudio.setAdapter(adapter);
                        // The pager item is set before setupWithViewPager, so the TabLayout picks
                        // up that item as its selected tab.
                        vpStudio.setCurrentItem(tagIndex);
                        tabStudio.setupWithViewPager(vpStudio);
                        /**
                         * tablayout长度与title一致
                         */
                        tabStudio.post(new Runnable() {
                            @Override
                            public void run() {
                                TablayoutUtil.setIndicator(tabStudio, UnitTurnUtil.px2dip(ContextUtil.getContext(), 10), UnitTurnUtil.px2dip(ContextUtil.getContext(), 10));
                            }
                        });

                        // usLabel is a comma list, and up to three labels fill tv1 to tv3. For
                        // example, "a,b" shows tv1 "a" and tv2 "b". An empty string splits to one
                        // empty item, so the isEmpty check keeps tv1 hidden; four or more labels
                        // show none.
                        String sxTags = info.sxInfo.usLabel;
                        String[] split = sxTags.split(",");
                        if (split.length == 1&&!TextUtils.isEmpty(sxTags)) {
                            tv1.setVisibility(View.VISIBLE);
                            tv1.setText(split[0]);
                        } else if (split.length == 2) {
                            tv1.setVisibility(View.VISIBLE);
                            tv1.setText(split[0]);
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText(split[1]);
                        } else if (split.length == 3) {
                            tv1.setVisibility(View.VISIBLE);
                            tv1.setText(split[0]);
                            tv2.setVisibility(View.VISIBLE);
                            tv2.setText(split[1]);
                            tv3.setVisibility(View.VISIBLE);
                            tv3.setText(split[2]);
                        }

                        tvStudioTitleShouxiname.setText(info.sxInfo.udNickname);
                        name.setText(info.sxInfo.udNickname);

                        // Identity and grade badge images are loaded without transformation.
                        Glide.with(ActivityAdvisorStudio.this).load(info.sxInfo.sxInfoImg).into(ivAdvisorType);
                        Glide.with(ActivityAdvisorStudio.this).load(info.sxInfo.gradeImg).into(ivAdvisorGrade);

                        // The same circle-crop options, with a placeholder and full disk caching,
                        // are used for the header avatar and the title avatar.
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .placeholder(R.drawable.home_adviosr_img2)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(ActivityAdvisorStudio.this).load(info.sxInfo.udPhotoFileid).apply(options).into(mView);
                        Glide.with(ActivityAdvisorStudio.this).load(info.sxInfo.udPhotoFileid).apply(options).into(ivStudioTitleHeadicon);
                        // The follower count is shown as the server string.
                        mCount.setText(info.sxInfo.dyCount);
                        introduce.setText(info.sxInfo.udMemo);
                        // "1" means already followed; both follow icons and isGunZhu are set from
                        // it, so the next click unfollows.
                        if (info.sxInfo.isAttention.equals("1")) {
                            guanzhu.setImageResource(R.drawable.iv_advisor_guanzhu1);
                            ivStudioTitleSubscription.setImageResource(R.drawable.iv_livingshow_white_unsub);
                            isGunZhu = true;
                        } else {
                            guanzhu.setImageResource(R.drawable.red_iv_advisor_guanzhu);
                            ivStudioTitleSubscription.setImageResource(R.drawable.iv_livingshow_white_sub);
                            isGunZhu = false;
                        }
                    } else if (info.businessCode.equals("20")) {
                        // Code "20" shows its message even if empty; other codes show a message
                        // only when it is non-empty.
                        ToastUtils.toastMessage(info.businessMessage);
                    } else {
                        if (!TextUtils.isEmpty(info.businessMessage)) {
                            ToastUtils.toastMessage(info.businessMessage);
                        }

                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.sxInfoOfStudio), true, map, AdvisorHomeInfoBean.class);
    }

    //关注
    private void subscribeInternet(int idParam, int type, int action) {
        // Parameters are sent as strings; the caller always passes type 6.
        Map<String, String> map = new HashMap<>();
        map.put("idParam", "" + idParam);
        map.put("type", "" + type);
        map.put("action", action + " ");//0关注 1取消
        new BaseInternetRequestNew(ActivityAdvisorStudio.this, new BaseInternetRequestNew.HttpUtilsListenerNew<UserSXSubBean>() {
            @Override
            public void onResponse(UserSXSubBean info, int requestCode) {
                if (info != null && info.businessCode != null) {
                    // On success the analytics event is sent and isattention is stored true, for a
                    // follow and an unfollow alike.
                    if (info.businessCode.equals("10")) {
                        //友盟统计
                        MobclickAgent.onEvent(ActivityAdvisorStudio.this, "shouxi_guanzhu", "首席主页点击关注");
                        SpTools.setBoolean(ActivityAdvisorStudio.this, "isattention", true);
                        // The new state comes from the action that was requested, not from the
                        // response.
                        if (action == 0) {
                            isGunZhu = true;
                            ToastUtils.toastMessage("关注成功");
                            guanzhu.setImageResource(R.drawable.iv_advisor_guanzhu1);
                            ivStudioTitleSubscription.setImageResource(R.drawable.iv_livingshow_white_unsub);
                            // Stored as "id,flag"; for example, following advisor 26 writes "26,1"
                            // and unfollowing writes "26,0".
                            SpTools.setString(ActivityAdvisorStudio.this, "SHOUXIID", mId + "," + "1");
                        } else {
                            isGunZhu = false;
                            ToastUtils.toastMessage("取消关注成功");
                            guanzhu.setImageResource(R.drawable.red_iv_advisor_guanzhu);
                            ivStudioTitleSubscription.setImageResource(R.drawable.iv_livingshow_white_sub);
                            SpTools.setString(ActivityAdvisorStudio.this, "SHOUXIID", mId + "," + "0");
                        }
                        // An empty count leaves the displayed count unchanged; the return only
                        // skips this setText, since the icons are already updated.
                        if (TextUtils.isEmpty(info.dyCount))
                            return;
                        mCount.setText(info.dyCount);
                    } else if (info.businessCode.equals("30")) {
                        ToastUtils.toastMessage(info.businessMessage);
                    } else if (info.businessCode.equals("20")) {
                    } else {
                        if (!TextUtils.isEmpty(info.businessMessage)) {
                            ToastUtils.toastMessage(info.businessMessage);
                        }

                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.userSub), true, map, UserSXSubBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a login trip started from a follow click, and only if ALREADYISLOGIN
        // is true; isShow is cleared so this happens once.
        if (SpTools.getBoolean(ActivityAdvisorStudio.this, "ALREADYISLOGIN", false) && isShow) {
            isShow = false;
            visitInternet();
        }
        //支付结果
        boolean playOk = SpTools.getBoolean(this, "ASKBUY", false);
        if (playOk) {
            // The ASKBUY flag is cleared before the dialog is built, so the payment dialog appears
            // once per set flag.
            SpTools.setBoolean(ActivityAdvisorStudio.this, "ASKBUY", false);
            final AlertDialog mDialog;
            mDialog = new AlertDialog.Builder(ActivityAdvisorStudio.this).create();
            // The dialog is shown first, and then its window content is replaced with the custom
            // layout; the confirm button only dismisses it.
            mDialog.show();
            View inflate = View.inflate(ActivityAdvisorStudio.this, R.layout.activity_pay_ok_dialog, null);
            Window window = mDialog.getWindow();
            window.setContentView(inflate);
            View confirm = inflate.findViewById(R.id.tv_pay_ok_dialog_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        // Posted so the header has been measured. The scrollable distance is the header height
        // minus the title height (for example 600 − 150 = 450 px), and both values are handed to
        // nsStudio on every resume.
        rlTopLayout.post(new Runnable() {
            @Override
            public void run() {
                // measure(0, 0) uses UNSPECIFIED specs, so the title reports its natural height;
                // this local titleHeight shadows the field and leaves the field unchanged.
                rlStudioTitle.measure(0, 0);
                rlStudioTitle.measure(0, 0);
                int titleHeight = rlStudioTitle.getMeasuredHeight();
                int mCanScrollDistance = rlTopLayout.getMeasuredHeight() - titleHeight;
                nsStudio.setmCanScrollDistance(mCanScrollDistance);
                nsStudio.setTitleLayoutHeight(titleHeight);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for later reads. The id falls back to 0 here, and
        // moduleType is not re-read, so the earlier value still selects the tab.
        setIntent(intent);
        mId = intent.getIntExtra("id", 0);
        visitInternet();
    }

    /**
     * The header follow button and the title follow button share one handler.
     */
    @OnClick({R.id.iv_studio_back, R.id.iv_advisor_home_guanzhu, R.id.iv_studio_title_subscription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_studio_back:
                finish();
                break;
            case R.id.iv_advisor_home_guanzhu:
            case R.id.iv_studio_title_subscription:
                // Without the ISLOGIN flag, login opens and isShow marks the page for reload in
                // onResume.
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    isShow = true;
                    startActivity(new Intent(ContextUtil.getContext(), LoginActivity.class));
                } else {
                    // Follows with action 0 when not followed and unfollows with action 1 when
                    // followed; type is 6 in both cases.
                    if (!isGunZhu) {
                        subscribeInternet(mId, 6, 0);
                    } else {
                        subscribeInternet(mId, 6, 1);
                    }
                }
                break;
        }
    }

    /**
     * 内容延伸到状态栏，状态栏透明
     */
    private void fullScreen(Activity activity) {
        // Below API 19 the window is left unchanged; API 19 and 20 use a translucent status bar,
        // and API 21 and above use a fully transparent one.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                // Layout-stable plus layout-fullscreen lets content draw under the status bar, and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏透明
                TypedValue typedValue = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // The translucent flag is OR-ed in, so the window's other flags are kept.
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }
}
