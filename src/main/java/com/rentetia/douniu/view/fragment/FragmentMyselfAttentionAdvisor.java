/*
 * Loads a paged list from the userSubList endpoint and shows it through HomeAdvisorAdapter in a
 * PullLoadMoreRecyclerView. The list type comes from getListType(), so a subclass can reuse the
 * whole screen. visitInternet() sends the shared currentPage: resume and pull-down reset it to 1,
 * which rebuilds the adapter and updates the no-data view, and pull-up increments it so results
 * are appended. A failed page after the first steps currentPage back, and tapping a row opens the
 * advisor studio with that row's id.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.adapter.recycleView.HomeAdvisorAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.shouxi.UserSXSubListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我关注的投顾（userSubList type 2），分页，下拉刷新、上拉加载，点击进入投顾工作室
 */
public class FragmentMyselfAttentionAdvisor extends BaseFragment {

    @BindView(R.id.rv_myself_attention_advisor)
    PullLoadMoreRecyclerView mRecyclerView;

    private View view;
    private View llNodata;
    private HomeAdvisorAdapter adapter;
    private int currentPage = 1;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_attention_advisor, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        llNodata = view.findViewById(R.id.ll_nodata);
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> params = new HashMap<>();
        params.put("type", getListType());
        params.put("page", currentPage + "");
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<UserSXSubListBean>() {
            @Override
            public void onResponse(UserSXSubListBean beans, int requestCode) {
                mRecyclerView.setPullLoadMoreCompleted();
                // A failed page beyond the first is rolled back. For example, a load-more of page
                // 3 answered with a code other than "10" leaves currentPage at 2.
                if ((beans == null || !"10".equals(beans.businessCode)) && currentPage > 1) {
                    currentPage--;
                }
                // A null body or a null code stops here after the rollback, without a message.
                if (beans == null || beans.businessCode == null) {
                    return;
                }
                if (beans.businessCode.equals("10")) {
                    // Page 1 replaces the adapter and its click listener; the no-data view is
                    // decided only here, so empty later pages leave it as it is.
                    if (currentPage == 1) {
                        llNodata.setVisibility(beans.userSubscriptionInfoList.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter = new HomeAdvisorAdapter(getActivity(), beans.userSubscriptionInfoList);
                        mRecyclerView.setLinearLayout();
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new HomeAdvisorAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View v, int id, int position) {
                                Intent in = new Intent(getActivity(), ActivityAdvisorStudio.class);
                                in.putExtra("id", id);
                                startActivity(in);
                            }
                        });
                    } else {
                        adapter.addDatas(beans.userSubscriptionInfoList);
                    }
                } else if (!TextUtils.isEmpty(beans.businessMessage)) {
                    ToastUtils.toastMessage(beans.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                // A network failure rolls back a load-more page just as a bad code does, and it
                // also closes the spinner.
                if (currentPage > 1) {
                    currentPage--;
                }
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }).postSign(getResources().getString(R.string.userSubList), true, params, UserSXSubListBean.class);
    }

    /**
     * userSubList 的 type：2 我关注的投顾
     */
    protected String getListType() {
        // Subclasses override this; FragmentAdvisorShouxi returns "1".
        return "2";
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Here the response callbacks close the spinner, not a timer.
                currentPage = 1;
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                visitInternet();
            }
        });
    }
}
