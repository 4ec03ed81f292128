/*
 * Lists the user's service records page by page from the serverValidList endpoint, sending the
 * page as "pageNow". onCreate first opens the agreement dialog with values from the intent, then
 * loads page 1 and attaches the pull listeners. A "10" reply on page 1 rebuilds the adapter and
 * empty-state view, and on later pages it appends. Load-more raises the page before the request,
 * and onError rolls it back. The title-bar confirm button opens ActivityMyselfBuyAllExpire.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.SeverListAdapter;
import com.rentetia.douniu.bean.MyServer.MyServerValidList;
import com.rentetia.douniu.bean.MyselfSeverListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityMyselfBuyAll extends AppCompatActivity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseRepay;
    @BindView(R.id.rv_buy_all)
    PullLoadMoreRecyclerView rvBuyAll;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private MyselfSeverListBean bean;
    /**
     * 1-based page number shared by the pull listeners, visitInternet and the error rollback.
     */
    private int currentPage=1;
    private SeverListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_buy_all);
        ButterKnife.bind(this);
        initView();
        Intent intent=getIntent();
        // agree_type falls back to 0 when the extra is missing, and good_id is null then; the "0"
        // and 2 arguments are passed as they stand.
        DialogUtil.showXieYi("0",this,2,intent.getIntExtra("agree_type",0),
                intent.getStringExtra("good_id"));//显示协议弹窗
        visitInternet();
        initListener();
    }

    private void initListener() {
        rvBuyAll.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Here the request goes out before the 500 ms timer is posted; the timer clears
                // the indicator whether or not the reply has arrived.
                currentPage = 1;
                visitInternet();
                rvBuyAll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvBuyAll.setPullLoadMoreCompleted();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before visitInternet reads it; onError steps it back, so a failed page is
                // asked for again on the next pull.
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
        paamers.put("pageNow", currentPage+"");
        new BaseInternetRequestNew
                (this, new BaseInternetRequestNew.HttpUtilsListenerNew<MyServerValidList>() {
                    @Override
                    public void onResponse(MyServerValidList bean, int requstCode) {
                        // Only businessCode "10" touches the list; a null reply or code is
                        // ignored.
                        if (bean != null && bean.businessCode != null) {
                            if (bean.businessCode.equals("10")) {
                                // Page 1 builds a new adapter, so a refresh drops every page
                                // appended before.
                                if (currentPage == 1) {
                                    // The no-data view is updated only on page 1; an empty later
                                    // page changes nothing.
                                    if (bean.serverList.size() == 0) {
                                        llNodata.setVisibility(View.VISIBLE);
                                    } else {
                                        llNodata.setVisibility(View.GONE);
                                    }
                                    adapter = new SeverListAdapter(ActivityMyselfBuyAll.this, bean.serverList);
                                    rvBuyAll.setLinearLayout();
                                    rvBuyAll.setAdapter(adapter);
                                } else {
                                    // Appends to the adapter made by the last page-1 reply.
                                    adapter.addData(bean.serverList);

                                }
                            } else if (bean.businessCode.equals("30")) {
                                // "30" toasts the message as sent, and "20" is silent; other codes
                                // toast only a non-empty message.
                                ToastUtils.toastMessage(bean.businessMessage);
                            } else if (bean.businessCode.equals("20")) {

                            } else {
                                if (!TextUtils.isEmpty(bean.businessMessage))
                                    ToastUtils.toastMessage(bean.businessMessage);
                            }
                        }

                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int requstCode) {
                        // Page 1 stays at 1; higher pages step back one, for example 4 back to 3.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }
                }
                ).postSign(getResources().getString(R.string.serverValidList), true, paamers, MyServerValidList.class);

    }

    private void initView() {
        tvBaseTitle.setText("包年服务列表");
        // The confirm button becomes the link to the expired list, and its label is set here.
        tvBaseRepay.setVisibility(View.VISIBLE);
        tvBaseRepay.setText("已失效");
    }

    @OnClick({R.id.iv_base_back, R.id.tv_base_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_confirm:
               startActivity(new Intent(this,ActivityMyselfBuyAllExpire.class));
               // Opens the expired list with no transition animation.
               overridePendingTransition(0,0);
                break;
        }
    }
}
