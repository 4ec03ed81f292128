/*
 * Shows a paged list from the userSubList endpoint for the "type" string argument in a
 * pull-to-refresh list. The adapter starts empty when the view is created. initDataOnResume reads
 * the argument and requests the current page, and the pull listener resets or advances curPage
 * before requesting again. A businessCode of "10" replaces the rows on page 1 and appends them on
 * later pages. Other codes show the business message, and a failed call steps curPage back.
 */
package com.rentetia.douniu.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.AdvisorRoomAreaListAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.shouxi.UserSXSubListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentAdvisorArea extends BaseFragment {

    private static final String TAG = "FragmentAdvisorArea";
    @BindView(R.id.rv_advisor)
    PullLoadMoreRecyclerView mRecyclerView;

    View view;
    private String type;
    private int curPage = 1;
    private AdvisorRoomAreaListAdapter adapter;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Writes a lifecycle trace line naming a method taken from the current thread's stack
        // trace.
        LogUtils.e("FragmentAdvisorArea----lifeCycle---->"+Thread.currentThread().getStackTrace()[2].getMethodName());
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_area, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // The adapter is created once with no rows and survives view recreation, so earlier rows
        // stay visible until a page-1 response replaces them.
        if (adapter == null) {
            adapter = new AdvisorRoomAreaListAdapter(getActivity(), null);
            mRecyclerView.setLinearLayout();
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setPullRefreshEnable(true);
        }
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                visitInternet();
                // The pull indicator closes after 200 ms regardless of whether the request has
                // finished.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore() {
                curPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);
            }
        });

    }

    private void visitInternet() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("type", "1");
        param.put("page", curPage + "");
        // addressType carries the "type" argument, which initDataOnResume reads before every
        // request it starts.
        param.put("addressType", type);
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<UserSXSubListBean>() {
            @Override
            public void onResponse(UserSXSubListBean response, int id) {
                if (response != null && response.businessCode != null) {
                    // "10" is success: a load-more to page 3, for example, appends the returned
                    // list and redraws it all. "30" always shows its message, other codes show it
                    // only when it is non-empty, and a null response or code is ignored.
                    if (response.businessCode.equals("10")) {
                        if (curPage == 1) {
                            adapter.setDatas(response.userSubscriptionInfoList);
                        } else {
                            adapter.addDatas(response.userSubscriptionInfoList);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (response.businessCode.equals("30")) {
                        ToastUtils.toastMessage(response.businessMessage);
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage))
                            ToastUtils.toastMessage(response.businessMessage);
                    }
                }

            }

            @Override
            public boolean dealErrorCode(String url, String errorCode) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoing the increment keeps the next load-more on the page that failed. Page 1
                // is never lowered.
                if (curPage > 1) {
                    curPage--;
                }
            }
        }).postSign(getResources().getString(R.string.userSubList), true, param, UserSXSubListBean.class);

    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // The arguments must hold a "type" string, and it is read again on each call before the
        // request.
        type = getArguments().getString("type");
        visitInternet();
    }
}
