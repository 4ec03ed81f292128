/*
 * Shows the user's subscription list from the userSubList endpoint (type "2") page by page, inside
 * a pull-to-refresh and load-more recycler. visitInternet posts currentPage. A "10" reply on page
 * 1 rebuilds the adapter and the empty-state view, and a "10" reply on a later page appends to the
 * existing adapter. Refresh resets the page to 1, load-more raises it before the request, and
 * onError takes the rise back. The first "10" reply clears isFirst, and from then on every
 * onResume reloads page 1, for example after returning from ActivityAdvisorStudio.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.adapter.recycleView.HomeAdvisorAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.shouxi.UserSXSubListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ActivityMyselfAttentionAdvisor extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ActivityMyselfAttention";
    @BindView(R.id.iv_base_back)
    ImageView back;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_base_edit)
    ImageView edit;
    @BindView(R.id.rv_myself_attention_advisor)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private HomeAdvisorAdapter adapter;

    /**
     * 1-based page number sent as "page". Refresh, load-more, onResume and the error rollback all
     * write it, and visitInternet reads it when the request is built.
     */
    private int currentPage = 1;

    /**
     * Stays true until the first "10" reply. While it is true, onResume does not reload, so the
     * onResume that follows onCreate does not send a second request next to the one from initdata.
     */
    private boolean isFirst = true;//标记刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_attention_advisor);
        ButterKnife.bind(this);
        title.setText("我的关注");
        edit.setVisibility(View.INVISIBLE);
        initdata();
        initListener();
    }

    /**
     * Only this first load shows the progress dialog; refresh and load-more rely on the recycler's
     * own indicator. Both callbacks dismiss the dialog either way.
     */
    private void initdata() {
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        visitInternet();
    }

    /**
     * Takes the page from currentPage when called, so callers must set the page before calling.
     */
    private void visitInternet() {
        Map<String, String> paamers = new HashMap<>();
        paamers.put("type", "2");
        paamers.put("page", currentPage + "");
        new BaseInternetRequestNew
                (this, new BaseInternetRequestNew.HttpUtilsListenerNew<UserSXSubListBean>() {
                    @Override
                    public void onError(Call call, Exception e, int requstCode) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // Load-more raised the page before sending, so a failure steps it back:
                        // page 3 fails, the page returns to 2, and the next pull asks for 3 again.
                        // Page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.toastMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void onResponse(UserSXSubListBean beans, int requstCode) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // A null reply or a missing businessCode is ignored without any message.
                        if (beans != null && beans.businessCode != null) {
                            if (beans.businessCode.equals("10")) {
                                isFirst = false;
                                // Page 1 replaces the whole adapter, dropping any appended pages,
                                // and attaches a new click listener each time.
                                if (currentPage == 1) {
                                    // An empty first page shows the no-data view; an empty later
                                    // page leaves the current view as it is.
                                    if (beans.userSubscriptionInfoList.size() == 0) {
                                        llNodata.setVisibility(View.VISIBLE);
                                    } else {
                                        llNodata.setVisibility(View.GONE);
                                    }
                                    adapter = new HomeAdvisorAdapter(ActivityMyselfAttentionAdvisor.this, beans.userSubscriptionInfoList);
                                    mRecyclerView.setLinearLayout();
                                    mRecyclerView.setAdapter(adapter);

                                    adapter.setOnItemClickListener(new HomeAdvisorAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int DepartmentPosition, int StaffPosition) {
                                            LogUtils.e(TAG + "----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                                            Intent in = new Intent(ActivityMyselfAttentionAdvisor.this, ActivityAdvisorStudio.class);
                                            // The first position reported by the adapter is passed
                                            // on as the "id" extra.
                                            in.putExtra("id", DepartmentPosition);
                                            startActivity(in);
                                            // Switches screens with no animation.
                                            overridePendingTransition(0, 0);
                                        }
                                    });
                                } else {
                                    // Appends to the adapter built by the last page-1 reply.
                                    adapter.addDatas(beans.userSubscriptionInfoList);
                                }
                            } else if (beans.businessCode.equals("30")) {
                                ToastUtils.toastMessage(beans.businessMessage);
                            } else if (beans.businessCode.equals("20")) {

                            } else {
                                if (!TextUtils.isEmpty(beans.businessMessage))
                                    ToastUtils.toastMessage(beans.businessMessage);
                            }
                        }

                    }
                }
                ).postSign(getResources().
                        getString(R.string.userSubList), true, paamers, UserSXSubListBean.class);


    }

    private void initListener() {
        //点击
        back.setOnClickListener(this);

        //下拉上啦
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // The refresh indicator is cleared on a fixed 500 ms timer, not when the reply
                // arrives.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 500);
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again if the request fails.
                currentPage++;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 500);
                visitInternet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes a loading dialog that is still showing when the user leaves.
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until a first load has succeeded; after that, coming back to this screen always
        // reloads from page 1.
        if (!isFirst) {
            currentPage = 1;
            visitInternet();
        }
    }
}
