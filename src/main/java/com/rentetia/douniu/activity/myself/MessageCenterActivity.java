/*
 * Shows the signed-in user's server messages, split into a "today" list and an older list, each in
 * its own RecyclerView with its own MessageAdapter. visitInternet fetches one page at a time:
 * pull-to-refresh resets currentPage to 1, and load-more raises it before fetching. A tap reports
 * the message as read, lowers the unread counters and opens a screen chosen by the message type in
 * JumpToDetail. A long press offers deletion through confirmDialog. The edit icon marks everything
 * read and reloads page 1, and onPause records into static state, readable through getHasMessage
 * and getMessageCount, whether any loaded message is still unread.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.LandscapeLiveActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.adapter.recycleView.MessageAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.CourseResult;
import com.rentetia.douniu.bean.MessageInfo;
import com.rentetia.douniu.bean.stock.ZibenDetailBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.ActivityShipinWeb;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.utils.AppBadgeUtil;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.StringUtils;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MessageCenterActivity";
    /**
     * Static, so it outlives this screen and can be read through getHasMessage after the activity
     * is paused. It starts true and is only rewritten by reviewData.
     */
    private static boolean hasMessage = true;
    /**
     * Unread count shared through getMessageCount. It is set from the launching intent and lowered
     * by one each time an unread message is opened.
     */
    private static String messageCount = "0";
    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.ll_message_request_fail)
    LinearLayout llMessageRequestFail;
    @BindView(R.id.ll_today_news)
    LinearLayout llTodayNews;
    @BindView(R.id.ll_time_news)
    LinearLayout llTimeNews;
    @BindView(R.id.rv_today_news)
    RecyclerView rvTodayNews;
    @BindView(R.id.rv_time_news)
    RecyclerView rvTimeNews;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Only ever set to null, by finishAll.
     */
    Intent mIntent;
    private MessageAdapter mAdapter;
    private MessageAdapter mtodayAdapter;
    private CourseResult result;
    /**
     * Page count reported by the server. A requested page above it is treated as "no more data".
     */
    private int totlePage = 0;
    /**
     * One-based page index sent as pageNow. It is reset to 1 by refresh and mark-all-read, and
     * raised by load-more.
     */
    private int currentPage = 1;
    /**
     * Older messages loaded so far, across all pages. It starts empty rather than null, and its
     * indexes match the positions the older adapter reports.
     */
    private List<CourseResult.DataInfo.MessageContent> sys_message = new ArrayList<>();
    /**
     * Today's messages loaded so far. It stays null until the first successful response, so
     * readers check for null.
     */
    private List<CourseResult.DataInfo.MessageContent> sys_today_message;
    private boolean isAllRead = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_message);
        ButterKnife.bind(this);
        LogUtils.e("TAG", "MessageCenterActivity-------onCreate------");
        LogUtils.e("MessageCenterActivity----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        title.setText("消息中心");
        edit.setImageResource(R.drawable.brush);
        // Can be null if the launcher supplied no "count" extra. The integer parsing in the click
        // handlers and getMessageCount relies on a numeric string here.
        messageCount = getIntent().getStringExtra("count");
        initData();
        initListener();
    }

    /**
     * The request is sent whether or not the user is logged in. A later response with rows can
     * show the lists again over the empty panel set here.
     */
    private void initData() {
        visitInternet();

        // The edit (mark all read) icon is only offered to a logged-in user. Otherwise the empty
        // panel replaces both lists.
        if (SpTools.getBoolean(this, "ISLOGIN", false)) {
            edit.setVisibility(View.VISIBLE);
        } else {
            llMessageRequestFail.setVisibility(View.VISIBLE);
            llTodayNews.setVisibility(View.GONE);
            llTimeNews.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a signed request for page currentPage, 10 rows per page. The response fills or extends
     * both lists and creates or updates their adapters.
     */
    private void visitInternet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNow", currentPage + "");
        params.put("pageSize", "10");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.messageIndex), params, true, new ParseListener<String>() {
            @Override
            public void onResponse(String analysis) {
                // A failed request arrives here as null; a failed later page is asked for again
                // on the next pull.
                if (analysis == null) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    return;
                }
                result = new Gson().fromJson(analysis, CourseResult.class);

                // The page total arrives as a string and must parse as an int. For example, "3"
                // gives totlePage 3.
                totlePage = Integer.parseInt(result.data.pageTotal);
                // With totlePage 3, pages 1 to 3 are shown. A load-more that asks for page 4 lands
                // in the else branch and only toasts. A total of 0 also lands there, even for page
                // 1.
                if (totlePage > 0 && currentPage <= totlePage) {
                    // Later pages are added to the rows already loaded, so a position indexes the
                    // whole list.
                    if (currentPage == 1) {
                        sys_message = result.data.beforeOneDayMsg;
                        sys_today_message = result.data.oneDayMsg;
                    } else {
                        sys_message = appendPage(sys_message, result.data.beforeOneDayMsg);
                        sys_today_message = appendPage(sys_today_message, result.data.oneDayMsg);
                    }
                    // Page 1 replaces what both adapters hold, and it or any page that finds an
                    // adapter missing creates it. Other pages go to the else branch and append.
                    if (currentPage == 1 || mAdapter == null || mtodayAdapter == null) {
                        /**  无数据时显示空页面  */

                        if ((sys_today_message == null || sys_today_message.size() == 0) && (sys_message == null || sys_message.size() == 0)) {
                            // Both lists are empty, so only the empty panel is shown. Either
                            // non-empty list below hides it again.
                            llMessageRequestFail.setVisibility(View.VISIBLE);
                            llTodayNews.setVisibility(View.GONE);
                            llTimeNews.setVisibility(View.GONE);
                        }

                        // The older list gets its adapter on first use. Later page-1 loads hand
                        // the adapter the new list and redraw it.
                        if (sys_message != null && sys_message.size() > 0) {
                            llMessageRequestFail.setVisibility(View.GONE);
                            llTimeNews.setVisibility(View.VISIBLE);
                            if (mAdapter == null) {
                                mAdapter = new MessageAdapter(MessageCenterActivity.this, sys_message);
                                rvTimeNews.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvTimeNews.setAdapter(mAdapter);
                            } else {
                                mAdapter.setMessageDatas(sys_message);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Listeners are set again on every pass through this branch, each
                            // replacing the one set before on the same adapter.
                            mAdapter.setOnItemClickListener(new MessageAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, CourseResult.DataInfo.MessageContent beanResult) {
                                    //前台点击某条消息上报
                                    NewsInternetRequest.getMessageReadStatus(beanResult.smId);
                                    // A clickStatus of "0" marks an unread message. The count only
                                    // drops for a message that was still unread, so opening it
                                    // again does not lower it twice.
                                    if (beanResult.clickStatus.equals("0")) {
                                        messageCount = (Integer.valueOf(messageCount) - 1) + "";
                                    }
                                    // The badge is lowered only on API 26 and above, and only when
                                    // the stored count is at least 1. For example, a stored 5 with
                                    // an unread message sets the badge to 4.
                                    final int unReadNum = SpTools.getInt2(MessageCenterActivity.this, "app_badge_unread_num", 0);
                                    LogUtils.e("TAG", "MessageCenterActivity----------unReadNum----------unReadNum=" + unReadNum);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        if (unReadNum >= 1 && "0".equals(beanResult.clickStatus)) {
                                            //未读数量改变上报
                                            AppBadgeUtil.setBadge(MessageCenterActivity.this, unReadNum - 1, 1);
                                        }
                                    }

                                    // This flag is set after the two unread checks above, because
                                    // flipping it first would make both checks skip this message.
                                    beanResult.clickStatus = "1";


                                    JumpToDetail(beanResult);
                                }
                            });
                            // A long press also counts as reading the message: it is reported,
                            // counted and flagged read before the delete prompt appears.
                            mAdapter.setOnLongClickListener(new MessageAdapter.OnLongClickListener() {
                                @Override
                                public void onLongClick(int position, CourseResult.DataInfo.MessageContent beanResult) {
                                    NewsInternetRequest.getMessageReadStatus(beanResult.smId);
                                    if (beanResult.clickStatus.equals("0")) {
                                        messageCount = (Integer.valueOf(messageCount) - 1) + "";
                                    }
                                    final int unReadNum = SpTools.getInt2(MessageCenterActivity.this, "app_badge_unread_num", 0);
                                    LogUtils.e("TAG", "MessageCenterActivity----------unReadNum----------unReadNum=" + unReadNum);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        if (unReadNum >= 1 && "0".equals(beanResult.clickStatus)) {
                                            //未读数量改变上报
                                            AppBadgeUtil.setBadge(MessageCenterActivity.this, unReadNum - 1, 2);
                                        }
                                    }
                                    beanResult.clickStatus = "1";
                                    // The position indexes sys_message, which confirmDialog edits
                                    // when the delete succeeds.
                                    confirmDialog(position, beanResult, false);  //是否为今天消息
                                }
                            });

                        }
                        // The today list gets the same adapter creation and update as the older
                        // list above, on its own RecyclerView.
                        if (sys_today_message != null && sys_today_message.size() > 0) {
                            llMessageRequestFail.setVisibility(View.GONE);
                            llTodayNews.setVisibility(View.VISIBLE);
                            if (mtodayAdapter == null) {
                                mtodayAdapter = new MessageAdapter(MessageCenterActivity.this, sys_today_message);
                                rvTodayNews.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvTodayNews.setAdapter(mtodayAdapter);
                            } else {
                                mtodayAdapter.setMessageDatas(sys_today_message);
                                mtodayAdapter.notifyDataSetChanged();
                            }
                            mtodayAdapter.setOnItemClickListener(new MessageAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, CourseResult.DataInfo.MessageContent beanResult) {
                                    //前台点击某条消息上报
                                    NewsInternetRequest.getMessageReadStatus(beanResult.smId);
                                    // The badge check runs before the count check here, but both
                                    // read clickStatus before it is set to "1" below.
                                    final int unReadNum = SpTools.getInt2(MessageCenterActivity.this, "app_badge_unread_num", 0);
                                    LogUtils.e("TAG", "MessageCenterActivity----------unReadNum----------unReadNum=" + unReadNum);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        if (unReadNum >= 1 && "0".equals(beanResult.clickStatus)) {
                                            //未读数量改变上报
                                            AppBadgeUtil.setBadge(MessageCenterActivity.this, unReadNum - 1, 3);
                                        }
                                    }
                                    if (beanResult.clickStatus.equals("0")) {
                                        messageCount = (Integer.valueOf(messageCount) - 1) + "";
                                    }

                                    beanResult.clickStatus = "1";

                                    JumpToDetail(beanResult);
                                }
                            });

                            // Unlike the older list's long press, this one neither reports the
                            // read nor sets clickStatus, so the message stays unread for
                            // reviewData.
                            mtodayAdapter.setOnLongClickListener(new MessageAdapter.OnLongClickListener() {
                                @Override
                                public void onLongClick(int position, CourseResult.DataInfo.MessageContent beanResult) {
                                    final int unReadNum = SpTools.getInt2(MessageCenterActivity.this, "app_badge_unread_num", 0);
                                    LogUtils.e("TAG", "MessageCenterActivity----------unReadNum----------unReadNum=" + unReadNum);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        if (unReadNum >= 1 && "0".equals(beanResult.clickStatus)) {
                                            //未读数量改变上报
                                            AppBadgeUtil.setBadge(MessageCenterActivity.this, unReadNum - 1, 4);
                                        }
                                    }
                                    confirmDialog(position, beanResult, true);
                                }
                            });
                        }
                    } else {
                        // These fields hold every row loaded so far; this page's rows are handed to
                        // the existing adapters.
                        if (result.data.beforeOneDayMsg != null && result.data.beforeOneDayMsg.size() > 0) {
                            // The adapters get only this page's rows. The fields above were
                            // already extended with them through appendPage.
                            mAdapter.addDatas(result.data.beforeOneDayMsg);
                        }
                        if (result.data.oneDayMsg != null && result.data.oneDayMsg.size() > 0) {

                            mtodayAdapter.addDatas(result.data.oneDayMsg);
                        }
                    }
                } else {
                    // Reached when the server reports no pages or currentPage is beyond totlePage.
                    ToastUtils.toastMessage("没有更多数据了");
                }
            }

            @Override
            public String onError(Exception error) {
                return null;
            }
        });
    }

    /**
     * Returns a new list holding the shown rows followed by the page's rows, with either input
     * allowed to be null. For example, 10 shown rows plus a 10-row page give 20; null plus a
     * 10-row page gives 10.
     */
    private List<CourseResult.DataInfo.MessageContent> appendPage(List<CourseResult.DataInfo.MessageContent> shown, List<CourseResult.DataInfo.MessageContent> page) {
        List<CourseResult.DataInfo.MessageContent> all = new ArrayList<>();
        if (shown != null) {
            all.addAll(shown);
        }
        if (page != null) {
            all.addAll(page);
        }
        return all;
    }

    /**
     * 根据消息类型跳转到对应页面
     *
     * @param beanResult
     */
    private void JumpToDetail(CourseResult.DataInfo.MessageContent beanResult) {
        LogUtils.e("TAG", "MessageCenterActivity-----JumpToDetail------type=" + beanResult.type + "---id=" + beanResult.id + "--smId=" + beanResult.smId + "--smUbId=" + beanResult.smUbId + "---sxUbId=" + beanResult.sxUbId);

        // Chooses the destination from the message type string, which must be non-null for the
        // equals calls. Types 0, 3, 6, 7 and 8, and any type not listed, open nothing.
        if (beanResult.type.equals("1")) { //type: 1-直播间【LivingActivity】

            Intent intent = new Intent(MessageCenterActivity.this, LivingActivity.class);
            intent.putExtra("id",  beanResult.jumpParams);        //【lvr_id】
            intent.putExtra("sx_id",  beanResult.sxUbId);          //交易对象id
            startActivity(intent);
            overridePendingTransition(0, 0);

        } else if (beanResult.type.equals("2") || "30".equals(beanResult.type)) {//type:2 - 金池私享详情【GoldPondDetailActivity】  30 - 做单详情【GoldPondDetailActivity】

            Intent intent = new Intent(MessageCenterActivity.this, GoldPondDetailActivity.class);
            // jumpParams and sxUbId must both parse as ints here; a non-numeric value throws
            // NumberFormatException.
            intent.putExtra("jgcId", Integer.parseInt(beanResult.jumpParams));           //【jgc_id=jumpParams且id=sx_ub_id】
            intent.putExtra("id", Integer.parseInt(beanResult.sxUbId));           //交易对象id
            startActivity(intent);
            overridePendingTransition(0, 0);

        } else if (beanResult.type.equals("0") || beanResult.type.equals("3")) {
            // 不跳转

        } else if (beanResult.type.equals("5")) {     //type:5 - 直播预告【LivingActivity】

            Intent intent = new Intent(MessageCenterActivity.this, LivingActivity.class);
            intent.putExtra("id",  beanResult.jumpParams);    //【lvr_id】
            intent.putExtra("sx_id",  beanResult.sxUbId);      //交易对象id
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (beanResult.type.equals("6") || beanResult.type.equals("7") || beanResult.type.equals("8")) {
            // 不跳转

        } else if ("11".equals(beanResult.type)) { //type:11 - 直接跳转浏览器
            // Hands the jumpParams URI to any app that can view it via ACTION_VIEW.
            Uri uri = Uri.parse(beanResult.jumpParams);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } else if ("12".equals(beanResult.type)) { //type:12 - 内部跳转H5页面【ActivityShipinWeb】

            Intent intent = new Intent(MessageCenterActivity.this, ActivityShipinWeb.class);
            intent.putExtra("url",  beanResult.jumpParams);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if ("14".equals(beanResult.type)) {       //type=14  头条详情 【HeadLineDetailActivity】

            Intent intent = new Intent(MessageCenterActivity.this, HeadLineDetailActivity.class);
            // jumpParams must be numeric for Integer.valueOf, as it must for types 13 and 15
            // below.
            intent.putExtra("newsinfoId", Integer.valueOf( beanResult.jumpParams));
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if ("15".equals(beanResult.type) || "13".equals(beanResult.type)) {  //type=15  纯文本模式  13-前头牛市（金融服务）

            Intent intent = new Intent(MessageCenterActivity.this, BullViewPointActivity.class);
            intent.putExtra("type", "参考详情");
            intent.putExtra("newsinfoId", Integer.valueOf( beanResult.jumpParams));
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if ("16".equals(beanResult.type)) { //type=16 -大咖主页【ActivityAdvisorStudio】

            LogUtils.e("MessageCenterActivity----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());

            Intent intent = new Intent(MessageCenterActivity.this, ActivityAdvisorStudio.class);
            intent.putExtra("id",  beanResult.jumpParams);
            intent.putExtra("position", "");
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (beanResult.type.equals("17") ) { //type:17 - 商品系列详情

            // Types 17 and 20 make the same call with jumpParams.
            HomeChannelJumpUtils.jumpToShopDetail(this, beanResult.jumpParams);

        } else if (beanResult.type.equals("18")) {        //type:18 - 牛币兑换  不需要id

            startActivity(new Intent(MessageCenterActivity.this, ActivityNiuBiDetail.class));
            overridePendingTransition(0, 0);
        } else if (beanResult.type.equals("19")) {        //type:19 - 金池私享

            HomeChannelJumpUtils.jumpToGoldPond(this, beanResult.sxUbId, beanResult.jumpParams,0);

        } else if (beanResult.type.equals("20")) {  //type:20 - 股市交易 jumpParams = 课程ID

            HomeChannelJumpUtils.jumpToShopDetail(this, beanResult.jumpParams);

        } else if (beanResult.type.equals("21")) {//type:21 - 话题【 ActivityNiurenOnce / ActivityNiurenSound / ActivityNiurenVideo】

            // A logged-out user is sent to login instead of the topic.
            if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // jumpParams needs at least three parts. For example, parts [id, "0", "0"] open
            // ActivityNiurenVideo, [id, "1", "0"] open ActivityNiurenSound, and any third part
            // other than "0" opens ActivityNiurenOnce. Fewer than three parts opens nothing.
            ArrayList<String> splits = StringUtils.splitDouhao(beanResult.jumpParams);
            if (splits.size() < 3) {
                return;
            }
            if (splits.get(2).equals("0")) {//代表话题属于牛人课
                if (splits.get(1).equals("0")) { //代表牛人课属于视频课
                    Intent intent = new Intent(MessageCenterActivity.this, ActivityNiurenVideo.class);
                    intent.putExtra("nc_id", splits.get(0));
                    intent.putExtra("nc_name", beanResult.title);
                    startActivity(intent);
                } else {                                     //代表牛人课属于语音课
                    Intent intent = new Intent(MessageCenterActivity.this, ActivityNiurenSound.class);
                    intent.putExtra("nc_id", splits.get(0));
                    intent.putExtra("nc_name", beanResult.title);
                    startActivity(intent);
                }

            } else {  //代表话题属于专车课
                Intent intent = new Intent(MessageCenterActivity.this, ActivityNiurenOnce.class);
                intent.putExtra("nc_id", splits.get(0));
                intent.putExtra("nc_name", beanResult.title);
                startActivity(intent);

            }


        } else if (beanResult.type.equals("22")) { //type=22 - 小班课【横竖电视直播间】
            // Types 22 and 23 both pass jumpParams to toLive, which works out the screen and
            // orientation from it.
            toLive(beanResult.jumpParams);
        } else if (beanResult.type.equals("23")) { //type=23 - 直播回顾【横竖电视直播间】
            toLive(beanResult.jumpParams);
        } else if (beanResult.type.equals("24")) { //type=24 - 智码
            // Without smUbId nothing is opened.
            if (TextUtils.isEmpty(beanResult.smUbId)) {
                return;
            }
            Intent intent = new Intent(MessageCenterActivity.this, ActivityZhimaContent.class);
            intent.putExtra("id", beanResult.smUbId);
            startActivity(intent);
        } else if ("50".equals(beanResult.type)) {//type=50投研大全详情
            Intent intent = new Intent(MessageCenterActivity.this, ChaogenDetailActivity.class);
            intent.putExtra("detailId", beanResult.jumpParams);
            startActivity(intent);
        } else if ("1029".equals(beanResult.type)) {//type=1029互动问答页面
           JumpToActivityUtil.jumpToAskActivity(this);
        } else if ("1030".equals(beanResult.type)) {//type=1030互动做单
            String smUbId = beanResult.smUbId;
            String sxUbId = beanResult.sxUbId;

            // Opens the screen only when both ids are present and equal; otherwise it does
            // nothing.
            if (TextUtils.isEmpty(sxUbId) || TextUtils.isEmpty(smUbId)) {
                return;
            }
            if (smUbId.equals(sxUbId)) {
                JumpToActivityUtil.jumpToAnalysGrapOrderActivity(this);
            }
        } else if ("1031".equals(beanResult.type)) {//type=1031强弱分析

            String smUbId = beanResult.smUbId;
            String sxUbId = beanResult.sxUbId;

            if (TextUtils.isEmpty(sxUbId) || TextUtils.isEmpty(smUbId)) {
                return;
            }
            // With both ids present, it opens the screen when smUbId is "0" or when the two ids
            // are equal. For example, "0"/"7" opens it, "5"/"5" opens it, and "5"/"7" does
            // nothing.
            if ("0".equals(smUbId)) {
                JumpToActivityUtil.jumpToAnalysGrapOrderActivity(this);
            } else if (!"0".equals(smUbId) && sxUbId.equals(smUbId)) {
                JumpToActivityUtil.jumpToAnalysGrapOrderActivity(this);
            }

        }
    }

    /**
     * Splits the id string into at least three parts: part 0 is the lvr_id, part 1 picks the
     * orientation and part 2 marks a replay.
     */
    private void toLive(String lvr_id) {
        Intent intent = null;
        String lvrid;

        ArrayList<String> splits = StringUtils.splitDouhao(lvr_id);
        if (splits.size() < 3) {
            return;
        }
        // Examples: [id, x, "1"] opens LandscapeLiveActivity with lvr_type "1" whatever x is. [id,
        // "0", "0"] opens it with lvr_type "0". [id, "1", "0"] opens PortraitLiveActivity. Any
        // other part 1 leaves intent null.
        if (splits.get(2).equals("1")) {//是回顾
            lvrid = splits.get(0);
            intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
            intent.putExtra("lvr_id", lvrid);
            intent.putExtra("lvr_type", "1");
        } else {
            if (splits.get(1).equals("0")) { //进入横屏直播
                lvrid = splits.get(0);
                intent = new Intent(ContextUtil.getContext(), LandscapeLiveActivity.class);
                intent.putExtra("lvr_id", lvrid);
                intent.putExtra("lvr_type", "0");
            } else if (splits.get(1).equals("1")) { // 进入竖屏直播
                lvrid = splits.get(0);
                intent = new Intent(ContextUtil.getContext(), PortraitLiveActivity.class);
                intent.putExtra("lvr_id", lvrid);
                intent.putExtra("lvr_type", "0");
            }

        }
        // No branch matched, so there is nothing to start.
        if (intent == null) {
            return;
        }

        // The activity is started through ContextUtil.getContext() rather than this activity.
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtil.getContext().startActivity(intent);
    }

    /**
     * Asks before deleting one message. On server success it removes the row at position from the
     * today list or the older list, chosen by isTodayNews, and redraws that adapter.
     */
    private void confirmDialog(final int position, final CourseResult.DataInfo.MessageContent bean, final boolean isTodayNews) {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        mDialog.show();
        View view = View.inflate(this, R.layout.layout_message_dialog, null);
        mDialog.getWindow().setContentView(view);
        TextView content = view.findViewById(R.id.tv_message_dialog_info);
        content.setText("确定要删除此条消息吗");
        View cannel = view.findViewById(R.id.tv_contract_dialog_cannel);
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        View confirm = view.findViewById(R.id.tv_contract_dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is only changed in the success callback, so a failed delete leaves the
                // row on screen.
                NewsInternetRequest.deleteMessage(bean.smId, "2", new ParseListener<MessageInfo>() {
                    @Override
                    public void onResponse(MessageInfo messageInfo) {

                        //删除成功
                        if (isTodayNews) {
                            // Removal is by the index captured at long-press time, so it relies on
                            // the list not having changed in between.
                            sys_today_message.remove(position);
                            mtodayAdapter.setMessageDatas(sys_today_message);
                            mtodayAdapter.notifyDataSetChanged();
                        } else {
                            sys_message.remove(position);
                            mAdapter.setMessageDatas(sys_message);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public String onError(Exception error) {
                        return error.toString();
                    }
                });


                // The dialog closes as soon as the request is sent, without waiting for its
                // result.
                mDialog.dismiss();
            }
        });
        // Only the two buttons can close the dialog, not a touch outside it.
        mDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Wires the back and edit icons to onClick and attaches the refresh header and the refresh and
     * load-more handlers.
     */
    private void initListener() {
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartRefresh.setRefreshHeader(classicsHeader);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which replaces both lists and their adapter
                // data.
                currentPage = 1;
                visitInternet();

                // The refresh indicator is closed right after visitInternet returns, not from the
                // response callback. finishLoadMore below does the same.
                smartRefresh.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. A failed response lowers it again in
                // visitInternet.
                currentPage++;
                visitInternet();
                smartRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the back and edit icons registered in initListener.
        switch (v.getId()) {
            case R.id.iv_base_back:
                // finishAll only clears mIntent before the activity finishes.
                finishAll();
                finish();
                break;
            case R.id.iv_base_edit:
                NetForRead();
                break;
        }
    }

    /**
     * Asks the server to mark every message read, with no parameters. Only a "200" code has any
     * effect.
     */
    private void NetForRead() {
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.allRead), null, true, new ParseListener<String>() {
            @Override
            public void onResponse(String analysis) {
                ZibenDetailBean resBean = new Gson().fromJson(analysis, ZibenDetailBean.class);

                // On success the launcher badge is cleared on API 26 and above, the server's
                // message is toasted, and page 1 is fetched again to show the new read flags.
                if ("200".equals(resBean.code)) {
                    //未读数清零，都设置为已读
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //未读数量改变上报
                        AppBadgeUtil.setBadge(MessageCenterActivity.this, 0, 5);
                    }


                    ToastUtils.toastMessage(resBean.message);
                    currentPage = 1;
                    visitInternet();


                }

            }

            @Override
            public String onError(Exception error) {
                return null;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The unread flag is recomputed every time the screen leaves the foreground, so
        // getHasMessage reflects what this screen last held.
        reviewData();
    }


    /**
     * Sets hasMessage to true if any loaded message in either list still has clickStatus "0", and
     * false otherwise, including when both lists are null.
     */
    private void reviewData() {
        /**统计是否还有未读消息*/
        hasMessage = false;
        if (sys_message != null) {
            for (CourseResult.DataInfo.MessageContent messageContent : sys_message
            ) {
                if (messageContent.clickStatus.equals("0")) {
                    hasMessage = true;
                    break;
                }
            }
        }
        if (sys_today_message != null) {
            for (CourseResult.DataInfo.MessageContent messageContent : sys_today_message
            ) {
                if (messageContent.clickStatus.equals("0")) {
                    hasMessage = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the count only when it is positive, otherwise "-1". For example, "3" gives "3" and
     * "0" gives "-1". messageCount must be a numeric string or Integer.valueOf throws.
     */
    public static String getMessageCount() {
        return Integer.valueOf(messageCount) > 0 ? messageCount : "-1";
    }

    /**
     * Returns the value last computed by reviewData, or true if no instance has paused yet.
     */
    public static boolean getHasMessage() {
        return hasMessage;
    }


    /**
     * Clears mIntent; nothing else is released here.
     */
    private void finishAll() {
        mIntent = null;
    }
}
