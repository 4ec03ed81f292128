/*
 * Shows the user's expired services in a paged pull-to-refresh list. onCreate sets the layout and
 * pull listener, then loads page 1. Refresh resets currentPage to 1 and load-more increments it,
 * each before calling visitInternet. visitInternet posts the page number, then either replaces the
 * adapter (page 1) or appends to it (later pages). A failed request steps currentPage back, so the
 * next load-more asks for the same page again.
 */
package com.rentetia.douniu.activity.myself;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.SeverExpireListAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.MyServer.MyServerExpireList;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Lists the user's expired yearly services (opened from the "已失效" button of
 * ActivityMyselfBuyAll, whose layout it shares). Rows open the expired detail screen.
 */
public class ActivityMyselfBuyAllExpire extends BaseActivity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.rv_buy_all)
    PullLoadMoreRecyclerView rvBuyAll;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * 1-based page sent as pageNow. It is changed before each request and rolled back by one on
     * error for pages above 1.
     */
    private int currentPage = 1;
    /**
     * Created anew on each page-1 reply; replies for later pages only append to it.
     */
    private SeverExpireListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_buy_all);
        tvBaseTitle.setText("已失效服务");
        // The shared layout's confirm button is hidden on this screen.
        tvBaseConfirm.setVisibility(View.GONE);
        visitInternet();
        rvBuyAll.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
                // The spinner stops after a fixed 500 ms, not when the reply arrives, so it can
                // end before or after the list updates.
                rvBuyAll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvBuyAll.setPullLoadMoreCompleted();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. If page 3 fails, onError drops currentPage back
                // to 2.
                currentPage++;
                visitInternet();
                rvBuyAll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvBuyAll.setPullLoadMoreCompleted();
                    }
                }, 500);
            }
        });
    }

    private void visitInternet() {
        Map<String, String> paamers = new HashMap<>();
        // The page number is sent as text, for example currentPage 2 becomes "2".
        paamers.put("pageNow", currentPage + "");
        new BaseInternetRequestNew<MyServerExpireList>(this, new BaseInternetRequestNew.HttpUtilsListenerNew<MyServerExpireList>() {
            @Override
            public void onResponse(MyServerExpireList bean, int requstCode) {
                // Replies with no body or no business code are ignored; the list and the page
                // counter stay as they are.
                if (bean == null || bean.businessCode == null) {
                    return;
                }
                // Only code "10" updates the list. Any other code shows its message when one is
                // present.
                if (bean.businessCode.equals("10")) {
                    if (currentPage == 1) {
                        // Whether the list is empty is judged on page 1 only: a null or empty list
                        // shows the placeholder, otherwise it is hidden.
                        llNodata.setVisibility(bean.serverList == null || bean.serverList.size() == 0 ? View.VISIBLE : View.GONE);
                        // A new adapter replaces the old one, so a refresh drops all appended
                        // pages.
                        adapter = new SeverExpireListAdapter(ActivityMyselfBuyAllExpire.this, bean.serverList);
                        rvBuyAll.setLinearLayout();
                        rvBuyAll.setAdapter(adapter);
                    } else if (bean.serverList != null && bean.serverList.size() > 0) {
                        adapter.addData(bean.serverList);
                    } else {
                        // An empty later page leaves currentPage advanced, so the next load-more
                        // asks for the page after it.
                        ToastUtils.toastMessage("没有更多数据了");
                    }
                } else if (!TextUtils.isEmpty(bean.businessMessage)) {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requstCode) {
                // Page 1 is never decremented, so the counter stays at 1 or above.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        }).postSign("douniu/server/expireList", true, paamers, MyServerExpireList.class);
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked(View view) {
        finish();
    }
}
