package com.rentetia.douniu.view.fragment;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.HomeSearchActivity;
import com.rentetia.douniu.activity.SecondFloorActivity;
import com.rentetia.douniu.activity.advisor.AAdvisorAreaList;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.myself.ActivityMyselfSubscribe;
import com.rentetia.douniu.activity.myself.MessageCenterActivity;
import com.rentetia.douniu.activity.niuda.NiudaActivity;
import com.rentetia.douniu.activity.stock.StockIndexListActivity;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.adapter.RecommendStockAllAdapter;
import com.rentetia.douniu.adapter.recycleView.AppHome.AdvisorAdapter;
import com.rentetia.douniu.adapter.recycleView.AppHome.IndustryAdapter;
import com.rentetia.douniu.adapter.recycleView.AppHome.PlateIndexAdapter;
import com.rentetia.douniu.adapter.recycleView.AppHome.TjAdapter;
import com.rentetia.douniu.adapter.viewPager.HomePicAdapter;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.GetMsgCountBean;
import com.rentetia.douniu.bean.HomeBean;
import com.rentetia.douniu.bean.HomeDialogInfoBean;
import com.rentetia.douniu.bean.HomePlateIndexBean;
import com.rentetia.douniu.bean.RecommendListBean;
import com.rentetia.douniu.bean.shouxi.ShouxiAreaListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.PromotionActivity;
import com.rentetia.douniu.moudle.index.IndexActivity;
import com.rentetia.douniu.moudle.industry.IndustryListActivity;
import com.rentetia.douniu.moudle.industry.IndustryStockInfoActivity;
import com.rentetia.douniu.utils.AppBadgeUtil;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.FloatingImageView;
import com.rentetia.douniu.utils.JudgeLoginStatus;
import com.rentetia.douniu.utils.MyLunBo;
import com.rentetia.douniu.utils.NotificationUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.utils.TIMKitConfig;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.utils.jump.HomeDialogJumpUtil;
import com.rentetia.douniu.utils.jump.WebViewJumpUtil;
import com.rentetia.douniu.view.HomeMydialog;
import com.rentetia.douniu.view.InnerView;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.douniu.view.dialog.HomeCustomDialog;
import com.rentetia.douniu.view.gridviewpager.ChannelModel;
import com.rentetia.douniu.view.gridviewpager.GridItemClickListener;
import com.rentetia.douniu.view.gridviewpager.GridItemLongClickListener;
import com.rentetia.douniu.view.gridviewpager.GridViewPager;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * Home tab. It renders the cached "firstpage/getfirst" response first and then the network copy.
 * It implements ToTopListener so HomeActivity can scroll it back to the top.
 */
public class HomeFragment extends BaseFragment implements HomeActivity.ToTopListener {
    private static final String TAG = "HomeFragment";
    /**
     * The plate-index refresh runs on this pool's threads, never on the main thread.
     */
    ScheduledExecutorService pool = Executors.newScheduledThreadPool(3);
    @BindView(R.id.iv_home_message2)
    public ImageView ivHomeMessage2;
    @BindView(R.id.iv_home_subscribe2)
    public ImageView ivHomeSubscribe2;
    @BindView(R.id.inwerview)
    public InnerView inwerview;
    @BindView(R.id.srl_app_home)
    public SmartRefreshLayout srlAppHome;

    @BindView(R.id.ll_home_title)
    public LinearLayout llTitle;
    @BindView(R.id.tv_message_count)
    public TextView tvMessageCount;
    @BindView(R.id.vp_category)
    public GridViewPager viewPagerCategory;
    @BindView(R.id.item_home_pic_ll)
    public LinearLayout picLl;
    @BindView(R.id.viewAnimator)
    public ViewAnimator viewAnimator;
    @BindView(R.id.scroll_home)
    public MyScrollview scrollHome;
    @BindView(R.id.fab_aiindex)
    public FloatingImageView fabAiIndex;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.rv_recomend_stock)
    RecyclerView rvRecomendStock;
    @BindView(R.id.rl_first_floor)
    RelativeLayout rlFirstFloor;
    private int endcolor;
    private View view;
    Unbinder unbinder;
    private boolean isFirst = true;
    private AdvisorAdapter sxAdapter;
    private Intent intent;
    private HomePicAdapter mPicAdapter;
    private MyLunBo mMyLunBO;
    private RecyclerView rvTuijian;
    private TjAdapter tjAdapter;
    private HomeMydialog homeMydialog;
    private HomeCustomDialog dialog;
    private RecyclerView rvShouxi;
    private View shouxi;
    private View action;
    private final long TIME_INTERVAL = 5000;
    private boolean isOnPause;
    private View tuijian;
    private RecyclerView mRecyclerViewPlateIndex;
    private PlateIndexAdapter mPlateIndexAdapter;
    @Override
    public void toTopListener(String str) {
        // Only the string "0" scrolls to the top; any other value is ignored.
        if (scrollHome != null && "0".equals(str)){
            scrollHome.scrollTo(0,0);
        }
    }

    /**
     * This task runs on a pool thread, so it hops to the UI thread before it issues the request
     * and updates the adapter. The task can still fire when the activity is finishing or the
     * fragment is no longer added, so each run checks both.
     */
    class IndexFreshTask extends TimerTask{
        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing()){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()){
                            new BaseInternetRequestNew<HomePlateIndexBean>(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<HomePlateIndexBean>() {
                                @Override
                                public void onResponse(HomePlateIndexBean obj, int requestCode) {
                                    if (obj != null && ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(obj.businessCode)){
                                        // The result is applied only while the first tab
                                        // (mTypeIndex 1) is selected. When the second tab is
                                        // showing, the response is dropped so it cannot overwrite
                                        // that tab's list.
                                        if (mTypeIndex == 1){
                                            mPlateIndexAdapter.refreshData(obj.info);
                                        }
                                    }else if (obj != null){
                                        ToastUtils.toastMessage(obj.businessMessage);
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int requestCode) {

                                }

                                @Override
                                public boolean dealErrorCode(String code, String message) {
                                    return false;
                                }
                            }).getSign("firstpage/refreshHsIndex", true,null, HomePlateIndexBean.class);
                        }
                    }
                });
            }
        }
    }
    IndexFreshTask mIndexFreshTask;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity, or the cast below throws ClassCastException. mActivity
        // is kept for the IM login callback and for sizing the image dialog.
        mActivity = (Activity) context;
        ((HomeActivity) getActivity()).setToTopLinstener(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {

        // The inflated view outlives onCreateView and is reused when the fragment's view is
        // created again. It must be detached from its old parent first, because adding a view that
        // still has a parent throws IllegalStateException. ButterKnife is bound again on every
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);

        // The notification-permission check runs once per fragment instance, not on every view
        // creation.
        if (!isFirstCheckNotificationSet){
            NotificationUtil.checkNotificationEnable(getActivity());
            isFirstCheckNotificationSet = true;
        }

        // The cached response fills the screen before the network reply arrives.
        loadCacheData();

        srlAppHome.setEnableLoadMore(true);
        srlAppHome.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtils.e("TAG", "HomeFragment---onLoadMore");
                // Load-more only raises curPage. With curPage above 1, loadFirstPageInfo goes to
                // refreshBottom and only appends recommendations. The spinner is closed after 500
                // ms whether or not a response has arrived.
                curPage++;
                loadFirstPageInfo(viewPagerCategory.getCurIndex());
                srlAppHome.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.e("TAG", "HomeFragment---onRefresh");
                // Going back to page 1 makes the next response rebuild the banner, the channels,
                // the scrolling text and all bottom modules.
                curPage = 1;
                loadFirstPageInfo(viewPagerCategory.getCurIndex());
                srlAppHome.finishRefresh(500);
                MobclickAgent.onEvent(getContext(), "home_refresh", "App首页刷新请求数");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                LogUtils.e("TAG", "HomeFragment---onStateChanged---" + oldState + " " + newState);
                if(oldState == RefreshState.TwoLevel){
                    Toast.makeText(getActivity(), "打开T楼", Toast.LENGTH_SHORT).show();
                }else if(oldState == RefreshState.TwoLevelFinish){
                    //双楼关闭
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // percent > 2 means the header has been pulled past twice its height.
                // onHeaderMoving fires on every move event, so SingleClickUtils and the static
                // HomeActivity.hasToSecondFloor flag stop one drag from starting
                // SecondFloorActivity several times.
                if (percent > 2 && SingleClickUtils.isFirstClick() && !HomeActivity.hasToSecondFloor){
                    LogUtils.e("TAG", "HomeFragment" + "---" + HomeActivity.hasToSecondFloor + "---onHeaderMoving---"+"isDragging="+isDragging+"---percent="+percent+"---offset="+offset+"---headerHeight="+headerHeight+"---maxDragHeight="+maxDragHeight);
                    HomeActivity.hasToSecondFloor = true;
                    Intent i = new Intent(getActivity(), SecondFloorActivity.class);
                    startActivityForResult(i, 0);
                    getActivity().overridePendingTransition(R.anim.second_enter, R.anim.main_exit);
                }
            }
        });



        return view;
    }

    private void loadCacheData() {
        // Nothing is shown from the cache when no JSON has been stored yet.
        String msg = SpTools.getString(getContext(), "get_first_json", null);
        if (!TextUtils.isEmpty(msg)) {
            HomeBean homeBean = new Gson().fromJson(msg, HomeBean.class);

            if (homeBean != null) {
                // messageCount must be a decimal integer string. "0" hides the badge, and anything
                // non-numeric makes Integer.valueOf throw NumberFormatException.
                messageCount = homeBean.data.messageCount;
                String userSig = homeBean.data.userSig;
                if (curPage == 1) {
                    if (userSig != null) {
                        LogUtils.e(SpTools.getString(getContext(), "USERID", ""));
                        // IM login is tried only when the IM SDK has no logged-in user, so a
                        // reload does not log in again. After a successful login, if the host
                        // activity's intent carries a "chatInfo" extra, the chat screen opens with
                        // is_shouxi, role (default -1) and that chatInfo.
                        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                            TIMKitConfig.login(getContext(), SpTools.getString(getContext(), "USERID", ""), userSig, new TIMKitConfig.IMLoginStateListener() {
                                @Override
                                public void onSuccess(Object sdata) {
                                    if (mActivity != null) {
                                        if ((ChatInfo) mActivity.getIntent().getSerializableExtra("chatInfo") != null) {
                                            Intent intent = new Intent(getContext(), TIMChatActivity.class);
                                            intent.putExtra("is_shouxi",
                                                    mActivity.getIntent().getStringExtra("is_shouxi"));
                                            intent.putExtra("role",
                                                    mActivity.getIntent().getIntExtra("role", -1));
                                            intent.putExtra("chatInfo",
                                                    (ChatInfo) mActivity.getIntent().getSerializableExtra("chatInfo"));
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                }
                            });
                        }
                    }
                    // setUnradMessShow runs right after this block and sets the same view again.
                    // For "120", the text shown at the end is "99+", not "...".
                    if (messageCount.equals("0")) {
                        tvMessageCount.setVisibility(View.GONE);
                    } else {
                        tvMessageCount.setVisibility(View.VISIBLE);
                        if (Integer.valueOf(messageCount) > 99) {
                            tvMessageCount.setText("...");
                        } else {
                            tvMessageCount.setText(messageCount);
                        }
                    }
                    setUnradMessShow(tvMessageCount, messageCount);
                    initLunBo(homeBean);
                    initChannelEntrance(homeBean, 0);
                    initLunBoWenZi(homeBean);
                    initBottomModule(homeBean);
                }
            }
        }
    }

    private boolean isFirstCheckNotificationSet = false;

    @Override
    public void initListener() {
        // View.OnScrollChangeListener exists from API 23, so older devices use MyScrollview's own
        // listener. Both fade the title bar from transparent to the accent color over the first
        // 400 px. For example, scrollY 100 gives a fraction of 0.25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollHome.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int
                        oldScrollX, int oldScrollY) {

                    if (scrollY < 400 && scrollY >= 0) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        endcolor = ColorUtils.getColorAccent(getActivity());
                        int evaluate = (int) argbEvaluator.evaluate((float) scrollY / 400,
                                getResources().getColor(R.color.transparent), endcolor);
                        llTitle.setBackgroundColor(evaluate);

                    } else {
                        llTitle.setBackgroundColor(endcolor);
                        llTitle.setAlpha(1);
                    }
                }
            });
        } else {
            scrollHome.setOnScrollListener(new MyScrollview.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {

                    if (scrollY < 400 && scrollY >= 0) {
                        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                        endcolor = ColorUtils.getColorAccent(getActivity());
                        int evaluate = (int) argbEvaluator.evaluate((float) scrollY / 400,
                                getResources().getColor(R.color.transparent), endcolor);
                        llTitle.setBackgroundColor(evaluate);

                    } else {
                        llTitle.setBackgroundColor(endcolor);
                        llTitle.setAlpha(1);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        LogUtils.e("HomeFragment----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        searchRecommendStockList();

        // The carousel is stopped in onPause and restarted only when a pause actually happened
        // before this resume.
        if (isOnPause){
            if (mMyLunBO != null){
                mMyLunBO.restartLunBO();
            }
            isOnPause = false;
        }

        // When logged out, the studio adapter is told via isExit. When logged in, the
        // "isattention" flag is cleared before the studio list is refreshed from "SHOUXIID"
        // (default "0,0"), so each flag is applied once. Exceptions here, including sxAdapter
        // being null when no type "2" module was built, are logged and not rethrown.
        if (!SpTools.getBoolean(getActivity(), "ISLOGIN", false)){
            if (sxAdapter != null) sxAdapter.isExit();
        }else{
            try {
                if (SpTools.getBoolean(getActivity(), "isattention", false)){
                    SpTools.setBoolean(getActivity(), "isattention", false);
                    sxAdapter.refreshData(SpTools.getString(getActivity(), "SHOUXIID", "0,0"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getPopDialog();

        // Either flag forces a full reload. Both are cleared first, so the reload happens once per
        // flag set.
        if (SpTools.getBoolean(getActivity(), "RELOGIN", false) || SpTools.getBoolean(ContextUtil.getContext(), "BUY", false)) {
            SpTools.setBoolean(getActivity(), "RELOGIN", false);
            SpTools.setBoolean(ContextUtil.getContext(), "BUY", false);
            if (viewPagerCategory.getCurIndex() != 0) {
                loadFirstPageInfo(viewPagerCategory.getCurIndex());
            } else {
                loadFirstPageInfo(0);
            }
        }

        hasUserMessage();

        // Lifts the floating button by the tab bar height so it sits above HomeActivity's tabs.
        int homeTabHeight = ((HomeActivity) getActivity()).getTabHostHeight();
        fabAiIndex.setMarginBottom(homeTabHeight);

        LogUtils.e("TAG", "HomeFragment-----userId------" + SpTools.getString(ContextUtil.getContext(), "USERID", ""));
        super.onResume();
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        LogUtils.e("HomeFragment----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Reloads the feed from page 1 while keeping the current channel-grid page, then checks
        // the account status.
        curPage = 1;
        if (viewPagerCategory.getCurIndex() != 0) {
            loadFirstPageInfo(viewPagerCategory.getCurIndex());
        } else {
            loadFirstPageInfo(0);
        }

        checkUserCanable();
    }

    private int curPage = 1;
    private String messageCount = "0";

    /**
     * 更新消息中心消息展示状态
     */
    private void updateBadgeAndMessageCenterMessageNum() {
        // The reply updates the badge only on Android 8.0 and above.
        new BaseInternetRequestNew<GetMsgCountBean>(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<GetMsgCountBean>() {
            @Override
            public void onResponse(GetMsgCountBean obj, int requestCode) {
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(obj.businessCode)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setUnradMessShow(tvMessageCount, obj.msgCount + "");
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

        }).postSign("firstpage/getMsgCount", true, new HashMap(), GetMsgCountBean.class);
    }

    private RecommendStockAllAdapter recommendStockAllAdapter;

    // 读取推荐的股票
    private void searchRecommendStockList() {
        // Uses the same curPage counter as the home feed, with 10 items per page. Each response
        // replaces the adapter rather than appending to it. Nothing here makes the row visible
        // again, so once an empty list hides it, it stays hidden for this view.
        Map<String, String> map = new HashMap<>();
        map.put("flag", "1");
        map.put("pageNow", curPage + "");
        map.put("pageSize", "10");
        map.put("recommend", "1");
        new BaseInternetRequestNew<RecommendListBean>(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<RecommendListBean>() {
            @Override
            public void onResponse(RecommendListBean obj, int requestCode) {
                LogUtils.e("---searchRecommendStockList2---" + obj.data);
                LogUtils.e("---searchRecommendStockList3---" + (obj.list == null ? 0 : obj.list.size()));
                recommendStockAllAdapter = new RecommendStockAllAdapter(getActivity(), obj.list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                rvRecomendStock.setLayoutManager(layoutManager);
                rvRecomendStock.setAdapter(recommendStockAllAdapter);
                //如果是空就隐藏
                if (obj.list == null || obj.list.size() < 1) {
                    rvRecomendStock.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                LogUtils.e("---searchRecommendStockList---onError");
            }

        }).postSign("recommendapp/listappRecommendClass", true, map, RecommendListBean.class);
    }

    @Override
    public void onPause() {
        isOnPause = true;
        if (mMyLunBO != null){
            mMyLunBO.stopLunBO();
        }
        super.onPause();
    }

    /**
     * The floating button and the subscription and research entries go to the login screen when
     * the user is not logged in.
     */
    @OnClick({R.id.iv_home_subscribe2, R.id.iv_home_message2, R.id.ll_home_research, R.id.ll_home_zibentongjian, R.id.fab_aiindex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_aiindex:
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    intent = new Intent(ContextUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                intent = new Intent(getActivity(), NiudaActivity.class);
                SpeechUtility.createUtility(getActivity(), "appid=" + "YOUR_IFLYTEK_APPID");
                //语音包名
                if (niudaBean != null && niudaBean.data != null && niudaBean.data.voiceName != null) {
                    intent.putExtra("voiceName", niudaBean.data.voiceName);
                } else {
                    intent.putExtra("voiceName", "xiaoyan");
                }
                if (niudaBean != null && niudaBean.data != null) {
                    intent.putExtra("isVoice", niudaBean.data.isVoice);
                    intent.putExtra("iconImg", niudaBean.data.homePageImg);
                }
                startActivity(intent);
                MobclickAgent.onEvent(getContext(), "home_niuda", "App首页牛大点击");
                break;
            case R.id.iv_home_message2:
                intent = new Intent(ContextUtil.getContext(), MessageCenterActivity.class);
                // The unread count is passed to the message center as a string.
                intent.putExtra("count", messageCount);
                MobclickAgent.onEvent(getActivity(), "home_messageCenter", "首页点击消息中心按钮");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.iv_home_subscribe2:
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    intent = new Intent(ContextUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(ContextUtil.getContext(), ActivityMyselfSubscribe.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    MobclickAgent.onEvent(getContext(), "home_mysubscription", "App首页我的订阅入口点击");
                }
                break;
            case R.id.ll_home_research:
                intent = new Intent(ContextUtil.getContext(), HomeSearchActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                MobclickAgent.onEvent(getActivity(), "home_search", "首页搜索框点击量");
                break;
            case R.id.ll_home_zibentongjian:
                MobclickAgent.onEvent(getActivity(), "zibenjia_entrance", "资本通鉴入口点击量");
                if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    intent = new Intent(getActivity(), ActivityZibentongjian.class);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * 检查账号状态，给出提示或警告
     */
    private void checkUserCanable() {
        new BaseInternetRequestNew<BaseInfoOfResult>(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult obj, int requestCode) {
                // A null result or code is ignored. For non-success codes, "30" is a toast and
                // "20" is a warning dialog, or a toast when no context is attached. Any other code
                // is silent.
                if (obj != null && obj.businessCode != null && !ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(obj.businessCode)) {

                    if (obj.businessCode.equals("30")) {
                        //友情提示
                        ToastUtils.toastMessage(obj.businessMessage);
                    } else if (obj.businessCode.equals("20")) {
                        //警告
                        if (getContext() != null) {
                            new AlertDialog.Builder(getContext()).setTitle("警告")
                                    .setMessage(obj.businessMessage)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            if (!TextUtils.isEmpty(obj.businessMessage)) {
                                ToastUtils.toastMessage(obj.businessMessage);
                            }
                        }

                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign("basic/closure", true, null, BaseInfoOfResult.class);
    }

    /**
     * The parameter is only used as the channel-grid page to show again after a page-1 rebuild.
     * The raw page-1 response is stored under "get_first_json" before parsing, so the next start can
     * render it through loadCacheData. requestNiuda is sent on every call, alongside the main
     * request.
     */
    private void loadFirstPageInfo(int newInfomationManagerClassfyIds) {
        HashMap requestParams = new HashMap();
        requestParams.put("page", curPage + "");
        NewsInternetRequest.postSignNewRequest("firstpage/getfirst", requestParams, true,
                new ParseListener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // NewsInternetRequest hands a network error on as a null response.
                        if (s == null) {
                            onError(null);
                        }
                        if (curPage == 1) {
                            SpTools.setString(getContext(), "get_first_json", s);
                        }
                        if (s != null) {
                            HomeBean homeBean = new Gson().fromJson(s, HomeBean.class);

                            if (homeBean == null) return;
                            // homeBean.data must be present. Page 1 rebuilds the whole screen. Any
                            // later page only appends type "3" recommendation items.
                            messageCount = homeBean.data.messageCount;
                            String userSig = homeBean.data.userSig;
                            if (curPage == 1) {

                                if (userSig != null) {
                                    LogUtils.e(SpTools.getString(getContext(), "USERID", ""));
                                    if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                                        TIMKitConfig.login(getContext(), SpTools.getString(getContext(), "USERID", ""), userSig, new TIMKitConfig.IMLoginStateListener() {
                                            @Override
                                            public void onSuccess(Object sdata) {
                                                if (mActivity != null) {
                                                    if ((ChatInfo) mActivity.getIntent().getSerializableExtra("chatInfo") != null) {
                                                        Intent intent = new Intent(getContext(), TIMChatActivity.class);
                                                        intent.putExtra("is_shouxi",
                                                                mActivity.getIntent().getStringExtra("is_shouxi"));
                                                        intent.putExtra("role",
                                                                mActivity.getIntent().getIntExtra("role", -1));
                                                        intent.putExtra("chatInfo",
                                                                (ChatInfo) mActivity.getIntent().getSerializableExtra("chatInfo"));
                                                        startActivity(intent);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {

                                            }
                                        });

                                    }
                                }

                                setUnradMessShow(tvMessageCount, messageCount);

                                initLunBo(homeBean);
                                initChannelEntrance(homeBean, newInfomationManagerClassfyIds);
                                initLunBoWenZi(homeBean);
                                initBottomModule(homeBean);

                                //更新消息中心消息的展示状态
                                updateBadgeAndMessageCenterMessageNum();

                            } else {
                                refreshBottom(homeBean);
                            }

                        } else {
                            ToastUtils.toastMessage("网络异常，请稍后再试");
                        }

                    }

                    @Override
                    public String onError(Exception e) {
                        // Only the refresh spinner is closed here. A failed load-more is already
                        // closed by finishLoadMore(500) in onLoadMore.
                        srlAppHome.finishRefresh(500);
                        if (curPage > 1) {
                            curPage--;
                        }
                        return null;
                    }
                });

        //请求牛大数据
        requestNiuda();
    }

    /**
     * The TextView parameter is not used; the body always writes the tvMessageCount field. The
     * string must parse as an int. For example, "0" hides the badge, "37" shows 37 and "150" shows
     * "99+". On Android 8.0 and above, the launcher badge is also set to the parsed count.
     */
    private void setUnradMessShow(TextView messageCount, String string) {
        LogUtils.e("TAG", "HomeFragment---------------messageCount=" + string);

        //设置角标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppBadgeUtil.setBadge(getActivity(), Integer.parseInt(string), 6);
        }
        if (string.equals("0")) {
            tvMessageCount.setVisibility(View.GONE);
        } else {
            tvMessageCount.setVisibility(View.VISIBLE);
            if (Integer.parseInt(string) > 99) {
                tvMessageCount.setText("99+");
            } else {
                tvMessageCount.setText(string);
            }
        }
    }

    private HomeBean niudaBean;

    private void requestNiuda() {
        NewsInternetRequest.postSignNewRequest("app/niuda/init", null, true, new ParseListener<String>() {
            @Override
            public void onResponse(String s) {
                niudaBean = new Gson().fromJson(s, HomeBean.class);
                // Success here is checked on code "200", not on businessCode. isHidden "1" hides
                // the floating button. Otherwise a GIF is loaded into it, with a fixed drawable on
                // error, and the disk cache keeps the original data.
                if (niudaBean != null && niudaBean.code.equals("200")) {

                    if (niudaBean.data.isHidden.equals("1")) {
                        fabAiIndex.setVisibility(View.GONE);
                    } else {
                        fabAiIndex.setVisibility(View.VISIBLE);
                        if (getActivity() == null) return;
                        Glide.with(getActivity()).asGif()
                                .load(niudaBean.data.iconImg)
                                .apply(new RequestOptions()
                                        .error(R.drawable.iv_ai_fhome2)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                )
                                .into(fabAiIndex);
                    }

                }
            }

            @Override
            public String onError(Exception e) {
                return null;
            }
        });
    }

    /**
     * Only used for pages after the first. Every type "3" module in the response is appended to
     * the existing recommendation list.
     */
    private void refreshBottom(HomeBean homeBean) {
        for (int i = 0; i < homeBean.data.modelList.size(); i++) {
            if (homeBean.data.modelList.get(i).modelType.equals("3")) {
                initTuijian(homeBean, i);
            }
        }
    }

    //首页轮播
    private void initLunBo(HomeBean homeBean) {
        // An empty banner list leaves the current banner as it is. The adapter and MyLunBo are
        // created once and then only get new data and size. startLunBO is called only when MyLunBo
        // is first created.
        if (homeBean.data.bannerImgList.size() > 0) {

            if (mPicAdapter == null) {
                mPicAdapter = new HomePicAdapter(homeBean.data.bannerImgList, getActivity());
            } else {
                mPicAdapter.setDatas(homeBean.data.bannerImgList);
                mMyLunBO.setLunBoSize(homeBean.data.bannerImgList.size());
            }
            if (mMyLunBO == null) {
                mMyLunBO = new MyLunBo(picLl, inwerview, homeBean.data.bannerImgList.size());
                mMyLunBO.startLunBO();
            }else{
                mMyLunBO.setLunBoSize(homeBean.data.bannerImgList.size());
            }

            inwerview.setAdapter(mPicAdapter);
        }
    }

    //首页频道入口
    private void initChannelEntrance(HomeBean homeBean, int pos) {
        // The click listener captures this copy of the list, so a later load does not change the
        // list that an earlier listener reads. Null entries get no grid cell.
        List<HomeBean.HomeDataBean.IconManageList> channelList = new ArrayList<>(homeBean.data.iconManageList);
        channelList.removeAll(Collections.singleton(null));
        List<ChannelModel> channels = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {

            HomeBean.HomeDataBean.IconManageList channel = channelList.get(i);
            channels.add(new ChannelModel(channel.icName, channel.icPicture));
        }
        // Ten icons per grid page. showPage(pos) returns the grid to the page that was shown
        // before the reload.
        viewPagerCategory.setPageSize(10)
                //设置Item点击回调
                .setGridItemClickListener(new GridItemClickListener() {
                    @Override
                    public void click(int page, int pagePosition, String position) {
                        HomeChannelJumpUtils.homeIconsJump(getActivity(), channelList.get(pagePosition), pagePosition);
                    }
                })
                //长按回调
                .setGridItemLongClickListener(new GridItemLongClickListener() {
                    @Override
                    public void click(int page, int pagePosition, String pagePos) {
                    }
                })
                .init(channels);
        viewPagerCategory.showPage(pos);

    }

    //首页轮播文字
    private void initLunBoWenZi(HomeBean homeBean) {
        // With no text items, the current scrolling text stays. Otherwise one single-line TextView
        // is added per item, and on later loads the old views are removed first.
        if (homeBean.data.bannerTextList != null && homeBean.data.bannerTextList.size() > 0) {
            int textColor = Color.parseColor("#222222");

            if (!isFirst) {
                viewAnimator.clearAnimation();
                viewAnimator.removeAllViews();
            }
            for (int j = 0; j < homeBean.data.bannerTextList.size(); j++) {

                TextView textView = new TextView(getActivity());
                textView.setText(homeBean.data.bannerTextList.get(j).context);
                textView.setTextColor(textColor);
                textView.setTextSize(13.5f);
                textView.setSingleLine(true);
                viewAnimator.addView(textView);
                int finalJ = j;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "home_bannertext", "首页Banner文字");
                            HomeChannelJumpUtils.homeTextandPicJump(getActivity(), homeBean.data.bannerTextList.get(finalJ));

                            HomeBean.HomeDataBean.BannerList bannerList = homeBean.data.bannerTextList.get(finalJ);
                            String str = bannerList.url;
                            //行情快讯
                            if ("m1017".equals(bannerList.type) || "m1002".equals(bannerList.type)) {
                                // Market-news types "m1017" and "m1002" get ncProType and
                                // ncConType appended, and live type "m1003" gets lvrLiveType and
                                // lvrType. For url U, P and C, the result is "U,P,C"; other types
                                // use the url alone.
                                str = bannerList.url + "," + bannerList.ncProType + "," + bannerList.ncConType;
                            }//直播
                            else if ("m1003".equals(bannerList.type)) {
                                str = bannerList.url + "," + bannerList.lvrLiveType + "," + bannerList.lvrType;
                            }
                            LogUtils.i("TAG", "HomeFragment------HomeJump------" + str + "----" + bannerList.ncProType + "----" + bannerList.ncConType);
                            WebViewJumpUtil.jumpToActivity(getActivity(), bannerList.type, str);


                    }
                });
            }
            // The handler cycle reposts itself, so a second start would run two loops and double
            // the scroll speed. isFirst makes the start happen only once per fragment instance.
            // Later loads rebuild the TextViews but leave the running loop alone.
            if (isFirst) {
                handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
            }
            isFirst = false;
        }
    }

    private View mPlateIndexVew;
    private TextView tvPlateIndexName;
    private RecyclerView mRecyclerViewIndustry;
    private IndustryAdapter mIndustryAdapter;
    private View viewIndustry;
    private TextView tvIndustryName;
    private TextView tvShouxi;
    private HomeBean.HomeDataBean.ModelList modelListIndex;
    private HomeBean.HomeDataBean.ModelList modelListIndex2;
    private TextView tvName2;
    //底部模块
    private void initBottomModule(HomeBean homeBean) {

        // The bottom area is rebuilt on every page-1 load. Module views that are cached in fields
        // are added back after removeAllViews, since a View can have only one parent at a time.
        if (llBottom.getChildCount() != 0) {
            llBottom.removeAllViews();
        }

        for (int i = 0; i < homeBean.data.modelList.size(); i++) {

            // modelType picks the module: "2" studio list, "3" recommendations, "6" promotion
            // image, "8" plate index, "9" industry, "10" the second plate tab. tvName2 is created
            // by the "8" branch, so a "10" entry must come after an "8" entry in modelList.
            switch (homeBean.data.modelList.get(i).modelType) {
                case "2":
                    initShouxi(homeBean, i);
                    break;
                case "3":
                    initTuijian(homeBean, i);
                    break;
                case "6":
                    initHongBao(homeBean, i);
                    break;
                case "8":
                    modelListIndex = homeBean.data.modelList.get(i);
                    initPlateIndex(modelListIndex);
                    break;
                case "9":
                    initIndustry(homeBean.data.modelList.get(i));
                    break;
                case "10":
                    modelListIndex2 = homeBean.data.modelList.get(i);
                    tvName2.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * 1 means the first plate tab: items open StockInfoActivity and periodic refresh is applied. 2
     * means the second tab: items open IndexActivity and at most four items are shown.
     */
    private int mTypeIndex = 1;
    private void initPlateIndex(HomeBean.HomeDataBean.ModelList modelList) {
        if (mPlateIndexVew == null){
            mPlateIndexVew = View.inflate(getActivity(), R.layout.home_plate_index, null);
            tvPlateIndexName = mPlateIndexVew.findViewById(R.id.tv_name);
            tvPlateIndexName.setText(modelList.modelName);

            tvName2 = mPlateIndexVew.findViewById(R.id.tv_name2);

            mRecyclerViewPlateIndex = mPlateIndexVew.findViewById(R.id.rv_home_plate_index);
            mPlateIndexAdapter = new PlateIndexAdapter(getActivity(), modelList.info);
            mRecyclerViewPlateIndex.setAdapter(mPlateIndexAdapter);

            // Plate index items are laid out in four columns.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),4);
            mRecyclerViewPlateIndex.setLayoutManager(linearLayoutManager);

            mPlateIndexAdapter.setOnItemClickListener(new PlateIndexAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int index, int position, HomeBean.HomeDataBean.ModelList.InfoBean infoBean) {
                    if (infoBean != null){
                        //跳转行情
                        Intent intent;
                            if (mTypeIndex == 1){
                                intent = new Intent(getContext(), StockInfoActivity.class);
                            }else{
                                intent = new Intent(getContext(), IndexActivity.class);
                            }

                        intent.putExtra("code", infoBean.securityID);
                        intent.putExtra("StockName", infoBean.symbol);
                        getActivity().startActivity(intent);
                    }
                }
            });

            tvPlateIndexName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTypeIndex = 1;
                    mPlateIndexAdapter.UpdateData(modelListIndex.info);
                    tvPlateIndexName.setTextSize(16f);
                    tvPlateIndexName.setTextColor(getResources().getColor(R.color.color_black));
                    tvName2.setTextSize(14f);
                    tvName2.setTextColor(getResources().getColor(R.color.color_666));

                    mPlateIndexVew.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                }
            });

            tvName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTypeIndex = 2;
                    // More than 3 items means at least 4, so subList(0, 4) caps the list at four.
                    // For example, 7 items show the first 4 and 3 items show all 3.
                    if (modelListIndex2.info.size()>3){
                        mPlateIndexAdapter.UpdateData(modelListIndex2.info.subList(0,4));
                    }else{
                        mPlateIndexAdapter.UpdateData(modelListIndex2.info);
                    }
                    tvPlateIndexName.setTextSize(14f);
                    tvPlateIndexName.setTextColor(getResources().getColor(R.color.color_666));
                    tvName2.setTextSize(16f);
                    tvName2.setTextColor(getResources().getColor(R.color.color_black));
                    mPlateIndexVew.findViewById(R.id.tv_more).setVisibility(View.GONE);

                }
            });

            mPlateIndexVew.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), StockIndexListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });

            // needRefresh is compared as the string "true". The schedule starts with no delay and
            // repeats every PLATE_INDEX_REFRESH_INTERVAL (5000 ms). Because it sits inside the
            // inflate-once branch, it is scheduled once per created plate view, not once per page
            // load.
            if ("true".equals(modelList.needRefresh)){
                if (mIndexFreshTask == null){
                    mIndexFreshTask = new IndexFreshTask();
                }
                pool.scheduleAtFixedRate(mIndexFreshTask, 0, PLATE_INDEX_REFRESH_INTERVAL,
                        TimeUnit.MILLISECONDS);

            }


        } else {
            // On later loads only the title and data change, and the listeners set up at creation
            // stay in place. Those listeners read modelListIndex and modelListIndex2, so they
            // always see the latest load.
            tvPlateIndexName.setText(modelList.modelName);
            mPlateIndexAdapter.setDatas(modelList.info);
        }

        llBottom.addView(mPlateIndexVew);
    }

    private static final int PLATE_INDEX_REFRESH_INTERVAL = 5 * 1000;

    private void initIndustry(HomeBean.HomeDataBean.ModelList modelList) {
        if (viewIndustry == null){
            viewIndustry = View.inflate(getActivity(), R.layout.home_industry, null);
            tvIndustryName = viewIndustry.findViewById(R.id.tv_name);
            tvIndustryName.setText(modelList.modelName);

            mRecyclerViewIndustry = viewIndustry.findViewById(R.id.rv_industry_index);
            mIndustryAdapter = new IndustryAdapter(getActivity(), modelList.info);
            mRecyclerViewIndustry.setAdapter(mIndustryAdapter);

            // Industry items are laid out in three vertical columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerViewIndustry.setLayoutManager(gridLayoutManager);

            mIndustryAdapter.setOnItemClickListener(new IndustryAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int index, int position, HomeBean.HomeDataBean.ModelList.InfoBean infoBean) {
                    if (infoBean != null){
                        //跳转 行业
                        Intent intent = new Intent(getContext(), IndustryStockInfoActivity.class);
                        intent.putExtra("code", infoBean.leadingSecurityId);
                        intent.putExtra("StockName", infoBean.leadingStockName);
                        intent.putExtra("blockName", infoBean.blockName);
                        intent.putExtra("blockCode", infoBean.blockCode);
                        getActivity().startActivity(intent);
                    }
                }
            });

            viewIndustry.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), IndustryListActivity.class);
                    startActivity(intent);
                }
            });


        } else {
            tvIndustryName.setText(modelList.modelName);
            mIndustryAdapter.setDatas(modelList.info);
        }

        llBottom.addView(viewIndustry);
    }

    /**
     * The view, adapter and "more" handler are created once; later loads only change the title and
     * data. In the area-list reply, "10" with a non-empty arrList opens the list, "30" is a toast,
     * "20" is silent, and other codes toast a non-empty message.
     */
    private void initShouxi(HomeBean homeBean, int i) {
        if (shouxi == null) {
            shouxi = View.inflate(getActivity(), R.layout.home_shouxi, null);
            tvShouxi = shouxi.findViewById(R.id.tv_name);
            tvShouxi.setText(homeBean.data.modelList.get(i).modelName);
            rvShouxi = shouxi.findViewById(R.id.rv_home_shouxi);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rvShouxi.setLayoutManager(linearLayoutManager);
            sxAdapter = new AdvisorAdapter(getActivity(), homeBean.data.modelList.get(i).info);
            rvShouxi.setAdapter(sxAdapter);
            sxAdapter.setOnItemClickListener(new AdvisorAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int childPosition) {
                    LogUtils.e("HomeFragment----from0509---->"+Thread.currentThread().getStackTrace()[2].getMethodName());
                    Intent intent = new Intent(getActivity(), ActivityAdvisorStudio.class);
                    intent.putExtra("id", position);
                    startActivity(intent);
                }
            });
            shouxi.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(getActivity(), "home_shouxiMore", "首页首席工作室点击更多按钮");
                    new BaseInternetRequestNew<ShouxiAreaListBean>(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<ShouxiAreaListBean>() {
                        @Override
                        public void onResponse(ShouxiAreaListBean obj, int requestCode) {
                            if (obj != null && obj.businessCode != null) {
                                if (obj.businessCode.equals("10")) {
                                    if (obj.arrList.size() > 0) {
                                        intent = new Intent(getActivity(), AAdvisorAreaList.class);
                                        intent.putExtra("listBean", obj);
                                        getActivity().startActivity(intent);
                                        getActivity().overridePendingTransition(0, 0);
                                    }
                                } else if (obj.businessCode.equals("30")) {
                                    //友情提示
                                    ToastUtils.toastMessage(obj.businessMessage);
                                } else if (!obj.businessCode.equals("20")) {
                                    if (!TextUtils.isEmpty(obj.businessMessage)) {
                                        ToastUtils.toastMessage(obj.businessMessage);
                                    }

                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {

                        }

                        @Override
                        public boolean dealErrorCode(String code, String message) {
                            return false;
                        }
                    }).postSign(getResources().getString(R.string.sxAreaArr), true, null, ShouxiAreaListBean.class);
                }
            });

        } else {
            tvShouxi.setText(homeBean.data.modelList.get(i).modelName);
            sxAdapter.setDatas(homeBean.data.modelList.get(i).info);
        }


        llBottom.addView(shouxi);
    }

    private TextView tvTuijian;
    /**
     * Page 1 creates a new view and adapter each time and adds it to the bottom area. Later pages
     * append to the existing adapter, and an empty page only shows the "no more data" toast.
     */
    private void initTuijian(HomeBean homeBean, int pos) {
        if (curPage == 1) {
            tuijian = View.inflate(getActivity(), R.layout.home_tuijian, null);
            tvTuijian = tuijian.findViewById(R.id.tv_home_tuijian);
            tvTuijian.setText(homeBean.data.modelList.get(pos).modelName);
            rvTuijian = tuijian.findViewById(R.id.rv_tuijian);
            rvTuijian.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            tjAdapter = new TjAdapter(getActivity(), homeBean.data.modelList.get(pos).info);
            tjAdapter.setOnItemClickListener(new TjAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, HomeBean.HomeDataBean.ModelList.InfoBean info, int pos) {
                    HomeChannelJumpUtils.homeTuijianJump(view, getActivity(), info, pos);
                    MobclickAgent.onEvent(getContext(), "home_todayRecommend", "App首页今日推荐点击");
                }
            });
            rvTuijian.setAdapter(tjAdapter);
            llBottom.addView(tuijian);
        } else {
            if (homeBean.data.modelList.get(pos).info.size() > 0) {
                tjAdapter.addData(homeBean.data.modelList.get(pos).info);
            } else {
                ToastUtils.toastMessage("没有更多数据了");
            }

        }
    }

    /**
     * The first info entry supplies the image and the links, so the list must not be empty. The
     * view and its click handler are built only on the first call. Later loads add the same view
     * back, still bound to the first entry.
     */
    private void initHongBao(HomeBean homeBean, int i) {
        HomeBean.HomeDataBean.ModelList.InfoBean info = homeBean.data.modelList.get(i).info.get(0);
        if (action == null) {
            action = View.inflate(getActivity(), R.layout.home_action, null);
            ImageView iv_hongbao_go = action.findViewById(R.id.iv_hongbao_go);
            Glide.with(getActivity()).load(info.actionImgUrl).into(iv_hongbao_go);
            iv_hongbao_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PromotionActivity.class);
                        intent.putExtra("shareUrl", info.actionShareUrl);
                        // The page URL is actionUrl followed by the stored TOKEN (default "0") and
                        // "&timestamp=" plus the current time in milliseconds. The logged string
                        // leaves out the token.
                        intent.putExtra("url", info.actionUrl + SpTools.getString(getActivity(),
                                "TOKEN", "0") + "&timestamp=" + System.currentTimeMillis());
                        LogUtils.e("TAG", "----------putExtra------------" + info.actionUrl
                                + "&timestamp=" + System.currentTimeMillis());
                        startActivity(intent);
                    }
                }
            });
        }
        llBottom.addView(action);
    }

    /**
     * 更新消息中心未读数的展示
     */
    private void hasUserMessage() {
        //有消息并且已经登录
        if (!"0".equals(messageCount) && JudgeLoginStatus.getUserLoginStatus(AppApplication.getAppContext())) {
            tvMessageCount.setVisibility(View.VISIBLE);
            if (!isFirst) {
                if (!MessageCenterActivity.getMessageCount().equals("-1") && !messageCount.equals("0")) {
                    messageCount = MessageCenterActivity.getMessageCount();
                    if (Integer.valueOf(messageCount) > 99) {
                        tvMessageCount.setText("...");
                    } else {
                        tvMessageCount.setText(messageCount);
                    }
                }
            }
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }
        if (!MessageCenterActivity.getHasMessage()) {
            tvMessageCount.setVisibility(View.GONE);
        }
    }

    /**
     * A popup shows only for businessCode "10" with isShow set. smDisplayType "0" gives the text
     * dialog; any other value gives the image dialog. A new one is not built while the same kind
     * is already showing. Closing without going on reports the dismissal through getPushDetail.
     */
    private void getPopDialog() {
        new BaseInternetRequestNew<HomeDialogInfoBean>(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<HomeDialogInfoBean>() {
            @Override
            public void onResponse(HomeDialogInfoBean obj, int requestCode) {
                if (obj != null && obj.businessCode != null) {
                    if (obj.businessCode.equals("10") && obj.isShow) {
                        //0—代表是弹框    1—代表是悬浮框
                        if (obj.smDisplayType.equals("0")) {
                            // The check stops a second resume from stacking another text popup on
                            // top of one that is still open.
                            if (homeMydialog == null || !homeMydialog.isShowing()) {
                                homeMydialog = new HomeMydialog(getActivity());
                                homeMydialog.setTitle(obj.smTitle);
                                homeMydialog.setMessage(obj.smContext);
                                homeMydialog.setYesOnclickListener("立即前往", new HomeMydialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        homeMydialog.dismiss();
                                        HomeDialogJumpUtil.getPushMessage(getActivity(), homeMydialog, obj);
                                        MobclickAgent.onEvent(getActivity(), "home_alert", "首页弹框");
                                    }
                                });
                                homeMydialog.setNoOnclickListener("", new HomeMydialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        homeMydialog.dismiss();

                                        getPushDetail(obj.smId);
                                    }
                                });

                                // The dialog cannot be cancelled, so it closes only through its
                                // two buttons. The transparent window background leaves only the
                                // dialog layout's own background visible.
                                homeMydialog.setCancelable(false);
                                Window window = homeMydialog.getWindow();
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                homeMydialog.show();
                            }
                        } else {
                            HomeCustomDialog.Builder builder = new HomeCustomDialog.Builder(getActivity());
                            if (dialog == null || !dialog.isShowing()) {
                                dialog = builder
                                        .setBackground(obj.smImg)
                                        .setNegativeButton(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                getPushDetail(obj.smId);
                                            }
                                        })
                                        .setPositiveButton(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                HomeDialogJumpUtil.getPushMessage(getActivity(), dialog, obj);
                                                MobclickAgent.onEvent(getActivity(), "home_alert", "首页弹框");
                                            }
                                        })
                                        .create();
                                // The width and height are 280 dp and 300 dp, converted to pixels
                                // for the attached activity.
                                dialog.setProperty(0, -100, UnitTurnUtil.dip2px(mActivity, 280), UnitTurnUtil.dip2px(mActivity, 300));
                                dialog.show();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(obj.businessMessage)) {
                            ToastUtils.toastMessage(obj.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {

            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign("msg/popup", true, null, HomeDialogInfoBean.class);
    }

    private Activity mActivity = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * handleMessage runs on the main thread and can touch viewAnimator. Each message of what 2
     * posts the next one, so a single sendEmptyMessageDelayed starts a cycle that repeats every
     * TIME_INTERVAL (5000 ms).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    viewAnimator.setOutAnimation(ContextUtil.getContext(), R.anim.slide_up_out);
                    viewAnimator.setInAnimation(ContextUtil.getContext(), R.anim.slide_down_in);
                    viewAnimator.showNext();

                    handler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                    break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isFirst here means a recreated view takes the rebuild path in initLunBoWenZi
        // (clear, then refill). The already-running 5 s handler cycle is not started a second
        // time.
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        pool.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics page time starts only when the fragment is added. It ends whenever the
        // fragment becomes invisible.
        if (getUserVisibleHint()) {
            if (isAdded()) {
                MobclickAgent.onPageStart("home_duration");
            }

        } else {
            MobclickAgent.onPageEnd("home_duration");
        }
    }


    /**
     * Reports the popup message by its smId as "messageId". A non-success reply shows the server
     * message as a toast.
     */
    public void getPushDetail(String smId) {
        Map<String, String> params = new HashMap<>();
        params.put("messageId", smId);

        new BaseInternetRequestNew<BaseInfoOfResult>(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult obj, int requestCode) {
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(obj.businessCode)) {
                    ToastUtils.toastMessage(obj.businessMessage);
                }

            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }
        }).postSign("msg/popupRecord", true, params, BaseInfoOfResult.class);
    }

}
