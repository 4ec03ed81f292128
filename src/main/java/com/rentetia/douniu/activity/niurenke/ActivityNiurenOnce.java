/*
 * Shows one course's detail screen for the id passed as "nc_id": a cover image, a pay bar and two
 * tabs, an introduction plus video or audio content chosen by ncConType. visitInterNet posts ncId
 * and page. On success it stores the response in both courseInfo and the static result, sets up
 * the views, and builds the fragments and the ViewPager adapter. Taps on the cover or the watch
 * entry open ActivityOnceVideo or ActivityOnceSound for one content item. pay() checks login and a
 * risk check before starting PayActivity. After a payment, either a RESULT_OK in onActivityResult
 * or the "WX_PAY_SUCCESS" flag in onResume clears the fragment list and reloads.
 */
package com.rentetia.douniu.activity.niurenke;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.fragment.FragmentNiurenIntroduce;
import com.rentetia.douniu.view.fragment.FragmentNiurenSoundContent;
import com.rentetia.douniu.view.fragment.FragmentNiurenVideoContent;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityNiurenOnce extends AppCompatActivity {
    private static final String TAG = "ActivityNiurenOnce";
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.ll_watch)
    LinearLayout llWatch;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_play)
    ImageView ivplay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Sent as "page". Nothing in this class changes it from 1.
     */
    private int currPage = 1;
    private BarItemAdapter mAdapter;
    /**
     * Tab titles from R.array.fragment_niuren_titles, filled only while the list is empty.
     */
    private List<String> list_title = new ArrayList<>();
    /**
     * onResponse appends to this list, so every reload path clears it first. Without the clear, a
     * reload would add a second pair of tabs.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private String nc_id;
    /**
     * The static field outlives this instance and is read through getDada and getNiurenTitle. It
     * holds the course of the instance last loaded or resumed.
     */
    public static CourseVideoInfo result;
    /**
     * Per-instance copy of the loaded course. The watch handler also uses it as the check that
     * this instance has loaded.
     */
    private CourseVideoInfo courseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuren_once);
        LogUtils.e("TAG", "ActivityNiurenOnce--------onCreate---------");

        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        ButterKnife.bind(this);
        initView();
        visitInterNet();
        ivShare.setVisibility(View.VISIBLE);
    }

    private void initView() {
        nc_id = getIntent().getStringExtra("nc_id");
        // The size check keeps the titles from being added twice.
        if (list_title.size() == 0) {
            String[] targetTitle = ResourceUtil.getResource().getStringArray(R.array.fragment_niuren_titles);
            for (int i = 0; i < targetTitle.length; i++) {
                list_title.add(targetTitle[i]);
            }
        }
    }

    private void visitInterNet() {
        ProgressDialogUtil.showProgressDialog(this, "加载中");
        HashMap<String, String> map = new HashMap<>();
        // Unlike the list screen, nc_id is sent as it arrives, without being parsed.
        map.put("ncId", nc_id);
        map.put("page", "" + currPage);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoInfo>() {
            @Override
            public boolean dealErrorCode(String error_code, String error_message) {
                return false;
            }

            @Override
            public void onResponse(CourseVideoInfo response, int flag) {

                if (response != null && response.businessCode != null) {
                    if (response.businessCode.equals("10")) {
                        result = response;
                        courseInfo = response;
                        String siteagreement = result.isAgree;
                        DialogUtil.showXieYi(siteagreement, ActivityNiurenOnce.this, 3, 1, nc_id);
                        Glide.with(ActivityNiurenOnce.this).load(response.videoInfo.ncNewBigImg).into(ivImg);

                        tvPay.setText("订阅" + response.videoInfo.niubi);
                        // The play icon appears only when the course has at least one content
                        // item.
                        if (result.contentList.size() > 0) {
                            ivplay.setVisibility(View.VISIBLE);
                        }
                        // The bar is hidden when niubi is "0", or when hasEnd and hasBuy are both
                        // "1". These are the same course-wide conditions under which jumpToPlay
                        // opens an item that is not free.
                        if (response.videoInfo.niubi.equals("0") || (response.videoInfo.hasEnd.equals("1") && response.videoInfo.hasBuy.equals("1"))) {
                            llBottom.setVisibility(View.GONE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        // Once hidden, the watch entry is not made visible again by this class,
                        // even after a reload.
                        if (response.listenCount.equals("0")) {
                            llWatch.setVisibility(View.GONE);
                        }

                        // The first tab is always the introduction. When ncConType is "0" the
                        // second tab is video; any other value gives audio and switches the watch
                        // entry to the listen icon and text.
                        list_fragment.add(new FragmentNiurenIntroduce());
                        if (response.videoInfo.ncConType.equals("0")) {
                            list_fragment.add(new FragmentNiurenVideoContent());
                        } else {
                            list_fragment.add(new FragmentNiurenSoundContent());
                            ivListen.setImageResource(R.drawable.shiting);
                            tvWatch.setText("免费试听");
                        }
                        mAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
                        viewpager.setAdapter(mAdapter);
                        tablayout.setupWithViewPager(viewpager);
                        // The limit equals the fragment count, two here, so both tab pages stay
                        // created while the user switches between them.
                        viewpager.setOffscreenPageLimit(list_fragment.size());
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int flag) {

            }
        }).postSign(getResources().getString(R.string.courseVideoInfo), true, map, CourseVideoInfo.class);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_pay,R.id.iv_img, R.id.ll_watch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                LogUtils.e("TAG", "ActivityNiurenOnce--------onViewClicked---------" + nc_id);

                // "8" is passed to the share helper together with the course id.
                HomeChannelJumpUtils.share(this, nc_id, "8");
                //友盟统计分享点击
                MobclickAgent.onEvent(this, "share_college", "斗牛学院详情页分享按钮点击");
                break;
            case R.id.ll_pay:
                // pay() runs only when SingleClickUtils.isFirstClick returns true.
                if(SingleClickUtils.isFirstClick()){
                    pay();
                }
                break;
            case R.id.iv_img:
                jumpToPlay();
                break;
            case R.id.ll_watch:
                // Taps are ignored until this instance has loaded a course. The loop below reads
                // the static result, which onResponse and onResume point at this instance's
                // course.
                if (courseInfo == null) {
                    break;
                }
                // Opens the first item whose ncdIsFree is "1" and stops. If no item is free, the
                // tap does nothing and shows no message.
                for (int i = 0; i < result.contentList.size(); i++) {
                    if (result.contentList.get(i).ncdIsFree.equals("1")) {
                        Intent intent;
                        if (result.videoInfo.ncConType.equals("0")) {
                            intent = new Intent(ActivityNiurenOnce.this, ActivityOnceVideo.class);
                        } else {
                            intent = new Intent(ActivityNiurenOnce.this, ActivityOnceSound.class);
                        }
                        intent.putExtra("ncd_id", result.contentList.get(i).ncdId);
                        intent.putExtra("nc_name", result.contentList.get(i).ncdName);
                        startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }


    /**
     * Scans the items in order and opens the first one that passes: either the item is free, or
     * the whole course is playable (bought and ended, or priced "0"). When the course is playable,
     * the first item always passes. With three items, none free and the course not bought, the
     * toast shows at i = 2. An empty list opens nothing and shows no toast.
     */
    private void jumpToPlay() {
        // Reads the static result, so before this instance's first response it may still hold the
        // course of an instance loaded earlier.
        if (result == null
                || result.contentList == null
                || result.videoInfo == null) {
            return;
        }

        Intent intent;
        for (int i = 0; i < result.contentList.size(); i++) {
            if ("1".equals(result.contentList.get(i).ncdIsFree)
                    || ("1".equals(result.videoInfo.hasBuy) && "1".equals(result.videoInfo.hasEnd)) || "0".equals(result.videoInfo.niubi)) {
                if ("0".equals(result.videoInfo.ncConType)) {
                    intent = new Intent(ActivityNiurenOnce.this, ActivityOnceVideo.class);
                    intent.putExtra("autoplay", true);
                } else {
                    intent = new Intent(ActivityNiurenOnce.this, ActivityOnceSound.class);
                    intent.putExtra("autoplay", true);
                }
                intent.putExtra("ncd_id", result.contentList.get(i).ncdId);
                intent.putExtra("nc_name", result.contentList.get(i).ncdName);
                startActivity(intent);
                break;
            } else {
                // The toast fires only after the last item has also failed, so it shows at most
                // once per tap.
                if (i == result.contentList.size() - 1)
                    ToastUtils.toastMessage("请购买后播放");
            }
        }

    }

    /**
     * When not logged in, opens LoginActivity with no transition animation and stops. Otherwise
     * RiskinfoUtil decides whether to pay. onCanToPay wraps the order fields in a
     * MySerializableMap extra named "pay_map"; onCannotToPay does nothing.
     */
    private void pay() {
        if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(0, 0);
            return;
        }

        RiskinfoUtil.getRiskinfo(this, PayActivity.GoodsType.Course.getValue(), nc_id, new RiskinfoUtil.PayListener() {
            @Override
            public void onCanToPay() {
                MySerializableMap myMap = new MySerializableMap();
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", nc_id);
                map.put("goodsType", PayActivity.GoodsType.Course);
                // Dereferences result.shouxi, so this needs a course to have been loaded into
                // result.
                map.put("sxUbId", result.shouxi.sxId);
                map.put("pmoType", "0");
                map.put("rechargeFrom", "0");
                myMap.setMap(map);
                Intent intent = new Intent(ActivityNiurenOnce.this, PayActivity.class);
                intent.putExtra("pay_map", myMap);
                // The request code is the Course goods value, which onActivityResult matches to
                // trigger the reload.
                startActivityForResult(intent, PayActivity.GoodsType.Course.getValue());
            }

            @Override
            public void onCannotToPay(String errorCode) {

            }
        });
    }

    /**
     * Returns the static course, which is null until some instance has loaded one.
     */
    public static CourseVideoInfo getDada() {
        return result;
    }

    /**
     * Dereferences result.videoInfo, so it throws NullPointerException if no course has been
     * loaded yet.
     */
    public static String getNiurenTitle() {
        return result.videoInfo.ncName;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Points the static result back at this instance's course, in case another instance
        // replaced it while this one was in the background.
        if (courseInfo != null) {
            result = courseInfo;
        }

        // The flag is cleared after the reload starts, so one payment triggers one reload on
        // resume.
        if (SpTools.getBoolean(ActivityNiurenOnce.this, "WX_PAY_SUCCESS", false)) {
            list_fragment.clear();
            visitInterNet();
            SpTools.setBoolean(ActivityNiurenOnce.this, "WX_PAY_SUCCESS", false);
        }

        //友盟统计开始（斗牛学院cell停留时长）
        MobclickAgent.onPageStart("college_cell_duration");
    }


    @Override
    protected void onPause() {
        super.onPause();

        //友盟统计结束（斗牛学院cell停留时长）
        MobclickAgent.onPageEnd("college_cell_duration");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PayActivity.GoodsType.Course.getValue()) {
            // -1 is the value of Activity.RESULT_OK, so other results such as a cancel leave the
            // screen as it is.
            if (resultCode == -1) {
                list_fragment.clear();
                visitInterNet();

            }


        }
    }
}
