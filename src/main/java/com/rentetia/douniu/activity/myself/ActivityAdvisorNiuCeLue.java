/*
 * Shows a paged list for the lvr_id passed in the Intent. visitInternet posts that id, the current
 * page and isPay "0", then parses the JSON text with Gson. The first response with code "200"
 * creates the adapter and installs the refresh, load-more and item-click listeners. Later
 * responses replace or append rows depending on currentPage. currentPage is shared by the
 * listeners, the response callback and onResume, and each of them changes it before calling
 * visitInternet. onResume reloads page 1 once each time the stored login flag is set.
 */
package com.rentetia.douniu.activity.myself;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.AdvisorNiuCeLueAdapter;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顾问牛策略
 */
public class ActivityAdvisorNiuCeLue extends Activity {


    private AdvisorNiuCeLueAdapter adapter;
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.rv_advisor_home_capital)
    PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Starts false in every new instance, so the progress dialog and the first load happen once
     * per creation.
     */
    private boolean isShow = false;
    /**
     * Taken from the Intent extra "lvr_id"; it is 0 when the extra is absent.
     */
    private int mId;
    /**
     * The page count starts at 1. Load-more raises it before a request, refresh resets it, and an
     * error steps a load-more page back.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_niucelue);
        ButterKnife.bind(this);
        initView();
        if (!isShow) {
            isShow = true;
            ProgressDialogUtil.showProgressDialog(this, "加载中……");
            visitInternet();
        }

    }


    private void visitInternet() {
        Map<String, String> map = new HashMap<String, String>();
        // Numbers are sent as decimal strings, so page 3 is sent as "3".
        map.put("ccUbId" , mId+"");
        map.put("page" , currentPage+"");
        map.put("isPay" , "0");

        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.cankaolist), map, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    AdvisorNiuCeLueBean requestDataBean = new Gson().fromJson(response, AdvisorNiuCeLueBean.class);
                    // Only code "200" changes the list. Other codes leave the rows unchanged and
                    // show no message, and currentPage keeps whatever a load-more set.
                    if (requestDataBean.code.equals("200")) {
                        List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> zixunLists = requestDataBean.data.niuceLveList;
                        // The adapter is null only before the first successful page, so the
                        // listeners are attached only once.
                        if (adapter == null) {
                            mRecyclerView.setLinearLayout();
                            //创建并设置Adapter
                            adapter = new AdvisorNiuCeLueAdapter(ActivityAdvisorNiuCeLue.this, zixunLists);

                            mRecyclerView.setAdapter(adapter);

                            mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                                @Override
                                public void onRefresh() {
                                    // Reset first so that the response takes the replace branch.
                                    currentPage = 1;
                                    // After 700 ms the indicator is closed and the request starts;
                                    // the rows change only when the response arrives.
                                    mRecyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerView.setPullLoadMoreCompleted();
                                            visitInternet();
                                        }
                                    }, 700);

                                }

                                @Override
                                public void onLoadMore() {
                                    // Raised before the request, so page 2 becomes 3 and the
                                    // response takes the append branch.
                                    currentPage++;
                                    mRecyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerView.setPullLoadMoreCompleted();
                                            visitInternet();
                                        }
                                    }, 700);
                                }
                            });

                            adapter.setOnItemClickListener(new AdvisorNiuCeLueAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> data, int position) {
                                    // Opens the target for the tapped row, taken from the list the
                                    // adapter passes.
                                    HomeChannelJumpUtils.advisorNiuCeLueJump(ActivityAdvisorNiuCeLue.this,data.get(position));
                                }
                            });


                        } else {
                            // Only page 1 replaces the list; every other page value appends.
                            if (currentPage == 1) {
                                adapter.setData(zixunLists);
                            } else {
                                adapter.addData(zixunLists);
                            }
                        }
                    }
                } else {
                    // NewsInternetRequest hands a network error on as a null response.
                    onError(null);
                    ToastUtils.toastMessage("网络异常，请稍后再试");
                }

            }

            @Override
            public String onError(Exception e) {
                // An error stops the pull indicator and steps a load-more page back so it is
                // requested again.
                if (currentPage > 1) {
                    currentPage--;
                }
                mRecyclerView.setPullLoadMoreCompleted();
                return null;
            }

        });


    }

    private void initView() {
        // initView runs before the first visitInternet in onCreate, so the request already carries
        // this id.
        mId = getIntent().getIntExtra("lvr_id", 0);


        tvBaseTitle.setText("首席牛视点");
    }

    @OnClick({R.id.iv_base_backto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one set of the flag causes one refresh to page
        // 1.
        boolean refresh = SpTools.getBoolean(this, "ALREADYISLOGIN", false);
        if (refresh) {
            SpTools.setBoolean(this, "ALREADYISLOGIN", false);
            currentPage = 1;
            visitInternet();
        }
    }
}
