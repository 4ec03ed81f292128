/*
 * Shows a vertical list of recommended videos and a two-column grid of current live rooms, each
 * filled from a signed POST request. It also has a button that asks the server to create a live
 * room and then opens the matching start-live screen. On every resume, currPage is reset to 1,
 * initView rebuilds the grid adapter and pull-to-refresh handlers, and both lists are fetched.
 * Refresh and load-more change the shared currPage before calling liveList. A LiveStatus event
 * from the EventBus reloads the first page.
 */
package com.rentetia.douniu.activity.liveuser;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveanchor.StartLiveActivity;
import com.rentetia.douniu.activity.liveanchor.StartLivingMultActivity;
import com.rentetia.douniu.adapter.recycleView.Zhibo.LiveListAdapter;
import com.rentetia.douniu.adapter.recycleView.Zhibo.LiveRecommendListAdapter;
import com.rentetia.douniu.base.LiveStatus;
import com.rentetia.douniu.bean.living.KaiBoBeanNew;
import com.rentetia.douniu.bean.living.SingleLiveResponseVOList;
import com.rentetia.douniu.bean.living.ZhiboListBeanNew;
import com.rentetia.douniu.bean.living.ZhiboRecommendListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TVHomeActivity extends AppCompatActivity{
    private static final String TAG = "TVHomeActivity";

    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto; // 返回键
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle; // 中间标题
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_start_zhibo)
    LinearLayout llStartZhibo; // 开始开播
    @BindView(R.id.rv_zhibo_recommend)
    RecyclerView rvZhiboRecommend; // 未开播广告视频，上下滑动
    @BindView(R.id.rv_zhibo_list)
    RecyclerView rvZhiboList; // 当前直播列表，双列

    /**
     * Set from the create-live response and passed on as the lvId extra; nothing else in this
     * activity reads it.
     */
    private String lvId; //开播成功返回的直播间id
    private LiveListAdapter adapter;
    /**
     * Page number sent as the page parameter. 1 means a fresh list, and each load-more adds one.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_list);
        ButterKnife.bind(this);

        // Pairs with the unregister in onDestroy, so onEvent can be delivered for the whole life
        // of the activity, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset before initView so the new empty adapter is filled from page 1, which setDatas
        // replaces rather than appends to.
        currPage=1;
        // Runs on every resume, so coming back from a start-live screen rebuilds the grid,
        // reattaches the refresh listeners and makes the start button clickable again.
        initView();
        liveRecommand();
        liveList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Every case falls through to break, so no orientation gets its own handling and only the
        // superclass logic runs.
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE://当前横屏
            case Configuration.ORIENTATION_PORTRAIT://当前竖屏
            default:
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveStatus status) {
        // Only a LiveStatus with isColsure set triggers a reload, and only the live grid is
        // refetched, not the recommended list. It is delivered on the main thread, so it may touch
        // the adapter.
        if (status.isColsure) {
            currPage=1;
            liveList();
        }
    }

    @OnClick({R.id.iv_base_backto, R.id.ll_start_zhibo})
    public void onViewClicked(View view) {
        // Both views are wired to this one handler by the view binding, so the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.ll_start_zhibo:
                dealCreateLivePlay();
                break;
        }
    }

    /**
     * 直播推荐列表
     */
    private void liveRecommand() {
        // The recommended list has no paging. No parameters are sent, and each successful response
        // builds a new adapter and layout manager that replace the old ones.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboRecommendListBean>() {

            @Override
            public void onResponse(ZhiboRecommendListBean baseResponsebean, int id) {
                if (baseResponsebean != null) {
                    if (baseResponsebean.businessCode != null) {
                        // Code 10 is treated as success. 30 always toasts the message, 20 ends
                        // silently, and any other code toasts only when the message is non-empty.
                        if (baseResponsebean.businessCode.equals("10")) {


                            LiveRecommendListAdapter adapter = new LiveRecommendListAdapter(TVHomeActivity.this, baseResponsebean.appSingleLiveResponseVOList);
                            adapter.setPhoneNumber(baseResponsebean.phone);
                            rvZhiboRecommend.setLayoutManager(new LinearLayoutManager(TVHomeActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvZhiboRecommend.setAdapter(adapter);
                        } else {
                            if (baseResponsebean.businessCode.equals("30")) {
                                ToastUtils.toastMessage(baseResponsebean.businessMessage);
                            } else if (baseResponsebean.businessCode.equals("20")) {
                                return;
                            } else if (!TextUtils.isEmpty(baseResponsebean.businessMessage)) {
                                ToastUtils.toastMessage(baseResponsebean.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.liveRecommendListNew), true, null, ZhiboRecommendListBean.class);
    }

    /**
     * 直播列表
     */
    private void liveList() {
        Map<String, String> map = new HashMap<>();
        // The page goes into the form map as a string; for example, currPage 3 sends page=3.
        map.put("page", currPage + "");
        final int page = currPage;

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboListBeanNew>() {
            @Override
            public void onResponse(ZhiboListBeanNew baseResponsebean, int id) {
                if (baseResponsebean != null) {
                    if (baseResponsebean.businessCode != null) {
                        if (baseResponsebean.businessCode.equals("10")) {
                            // An isLiveHost of 1 or 2 shows the start button and any other value
                            // hides it. This is checked on every successful page, load-more pages
                            // included.
                            if(baseResponsebean.isLiveHost.equals("1")||baseResponsebean.isLiveHost.equals("2")){
                                llStartZhibo.setVisibility(View.VISIBLE);
                            }else{
                                llStartZhibo.setVisibility(View.GONE);
                            }

                            // The page is taken when the request is sent, not when the response
                            // arrives. Page 1 replaces the adapter contents and later pages append to
                            // them.
                            if (page == 1) {
                                adapter.setDatas(baseResponsebean.appSingleLiveResponseVOList);
                            } else {
                                adapter.addDatas(baseResponsebean.appSingleLiveResponseVOList);
                            }
                            adapter.setPhoneNumber(baseResponsebean.phone);
                        } else {
                            // Same code handling as the recommended list: 30 and other non-empty
                            // messages toast, and 20 returns without feedback.
                            if (baseResponsebean.businessCode.equals("30")) {
                                ToastUtils.toastMessage(baseResponsebean.businessMessage);
                            } else if (baseResponsebean.businessCode.equals("20")) {
                                return;
                            } else if (!TextUtils.isEmpty(baseResponsebean.businessMessage)) {
                                ToastUtils.toastMessage(baseResponsebean.businessMessage);
                            }
                        }
                    }
                }

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.liveListNew), true, map, ZhiboListBeanNew.class);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvBaseTitle.setText("斗牛TV");

        // Starts empty, so the grid shows nothing until a page-1 response from liveList calls
        // setDatas.
        ArrayList<SingleLiveResponseVOList> list = new ArrayList<>();
        adapter = new LiveListAdapter(TVHomeActivity.this, list);
        rvZhiboList.setLayoutManager(new GridLayoutManager(TVHomeActivity.this, 2, GridLayoutManager.VERTICAL, false));
        // The count check stops repeated resumes from stacking a new decoration each time, which
        // would add the offsets again.
        if (rvZhiboList.getItemDecorationCount() == 0) rvZhiboList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even adapter positions are the left column and odd ones the right, matching the
                // two-span grid. Position 0 gets right=5 and position 1 gets left=5, leaving a
                // 10-pixel gap between columns and none at the outer edges. A detached view
                // reports -1, and -1 % 2 is -1 in Java, so it takes the right-column branch.
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = 5;
                } else {
                    outRect.left = 5;
                    outRect.right = 0;
                }
            }
        });
        rvZhiboList.setAdapter(adapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColors(getResources().getColor(R.color.white), 0xFF000000);
        smartRefresh.setRefreshHeader(classicsHeader);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and also refetches the recommended list.
                currPage = 1;
                liveList();
                liveRecommand();//获得没播放时的视频列表

                // The refresh indicator is closed as soon as the requests are sent, without
                // waiting for their responses.
                smartRefresh.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after page 1 the first load-more sets currPage to 2 and that page
                // is appended; a later refresh sets it back to 1.
                currPage += 1;
                liveList();

                smartRefresh.finishLoadMore();
            }
        });

        // Restores clicks that dealCreateLivePlay switches off after it opens a start-live screen.
        llStartZhibo.setClickable(true);
    }


    /**
     * 处理开始直播
     */
    private void dealCreateLivePlay() {
        // Asks the server to create a live room with no parameters. On success, lvrIsFree decides
        // which start screen opens.
        new BaseInternetRequestNew(TVHomeActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<KaiBoBeanNew>() {
            @Override
            public void onResponse(KaiBoBeanNew kaiBoResponsebean, int id) {
                if (kaiBoResponsebean != null) {
                    if (kaiBoResponsebean.businessCode != null) {
                        // Unlike the list requests, here 20 and 30 both toast, other codes do
                        // nothing, and a null code toasts a non-empty message.
                        if (kaiBoResponsebean.businessCode.equals("10")) {
                            LogUtils.e("TAG", "TVHomeActivity--visitInternet---" + kaiBoResponsebean.info.lvrvFee);
                            lvId = kaiBoResponsebean.info.lvrId;
                            // An lvrIsFree of 0 or 2 opens StartLiveActivity, which also gets
                            // lvr_can_collect. Any other value opens StartLivingMultActivity,
                            // which gets lvrv_fee instead.
                            if (kaiBoResponsebean.info.lvrIsFree.equals("0") || kaiBoResponsebean.info.lvrIsFree.equals("2")) {
                                //免费直播
                                Intent intent = new Intent(TVHomeActivity.this, StartLiveActivity.class);
                                intent.putExtra("lvId", lvId);
                                intent.putExtra("lvr_name", kaiBoResponsebean.info.lvrName);
                                intent.putExtra("lvr_info", kaiBoResponsebean.info.lvrInfo);
                                intent.putExtra("lvr_img_small_url", kaiBoResponsebean.info.lvrImgSmallUrl);
                                intent.putExtra("lvr_can_collect",kaiBoResponsebean.info.lvrCanCollect);
                                intent.putExtra("lvr_live_type",kaiBoResponsebean.info.lvrLiveType);
                                startActivity(intent);
                                // Disabling the button blocks a second create request until
                                // onResume runs initView, which makes it clickable again.
                                llStartZhibo.setClickable(false);

                            } else {
                                //收费直播
                                Intent intent = new Intent(TVHomeActivity.this, StartLivingMultActivity.class);
                                intent.putExtra("lvId", lvId);
                                intent.putExtra("lvr_name", kaiBoResponsebean.info.lvrName);
                                intent.putExtra("lvr_info", kaiBoResponsebean.info.lvrInfo);
                                intent.putExtra("lvr_img_small_url", kaiBoResponsebean.info.lvrImgSmallUrl);
                                intent.putExtra("lvr_live_type",kaiBoResponsebean.info.lvrLiveType);
                                intent.putExtra("lvrv_fee", kaiBoResponsebean.info.lvrvFee);
                                startActivity(intent);
                                llStartZhibo.setClickable(false);
                            }

                        } else {
                            if (kaiBoResponsebean.businessCode.equals("30")) {
                                ToastUtils.toastMessage(kaiBoResponsebean.businessMessage);
                            } else if (kaiBoResponsebean.businessCode.equals("20")) {
                                ToastUtils.toastMessage(kaiBoResponsebean.businessMessage);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(kaiBoResponsebean.businessMessage)) {
                            ToastUtils.toastMessage(kaiBoResponsebean.businessMessage);
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        }).postSign(getResources().getString(R.string.createLiveNew), true, null, KaiBoBeanNew.class);
    }
}
