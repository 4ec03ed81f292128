/*
 * Shows a paged list of gold-pool entries (jgcType 0, 20 per page) in a pull-to-refresh list and
 * loads it on resume. visitInternet sends currentPage: page 1 installs a new adapter, later pages
 * append, and a failed request steps currentPage back. Refresh resets to page 1 after a one-second
 * delay, while load-more increments at once. Both close the pull indicator after a fixed delay,
 * whether or not the response has arrived. The fragment registers with EventBus when the view is
 * created, so a ToTopBean event scrolls the list to the top until onDestroyView unregisters it.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.GoldPoolListAdvisorAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.CommonVariables;
import com.rentetia.douniu.view.HomeMydialog;
import com.rentetia.douniu.view.dialog.HomeCustomDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAdvisorAllGoldShort extends BaseFragment {

    @BindView(R.id.rv_advisor_home_gold)
    PullLoadMoreRecyclerView mRecyclerView;

    private GoldPoolListAdvisorAdapter mGoldAdapter;
    private View view;

    /**
     * This is a 1-based page number sent as "pageNow". Only the pull listener and onError change
     * it.
     */
    private int currentPage = 1;
    private HomeMydialog dialog;
    private JgcListBean result;
    private HomeCustomDialog imgDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean bean) {
        mRecyclerView.scrollToTop();
    }

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_home_gold, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so each view creation must follow a destroy.
        EventBus.getDefault().register(this);
        initListener();
        return view;
    }

    @Override
    public void initDataOnResume() {
        visitInternet();
    }

    private void visitInternet() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("jgcType", 0 + "");
        param.put("pageNow", currentPage + "");
        param.put("pageSize", 20 + "");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.jgcList), param, true, new ParseListener<String>() {
            @Override
            public void onResponse(String o) {
                // NewsInternetRequest hands a network error on as a null response.
                if (o == null) {
                    onError(null);
                }
                result = new Gson().fromJson(o, JgcListBean.class);
                // Only code "200" counts as success. On page 1, for example after a refresh, a new
                // adapter and linear layout are installed. On a later page an empty list shows a
                // "no more data" toast, and currentPage stays advanced.
                if (result != null && result.code.equals("200")) {
                    if (currentPage == 1) {
                        mGoldAdapter = new GoldPoolListAdvisorAdapter(getActivity(), result.data.jgcFaList);
                        mRecyclerView.setLinearLayout();
                        mRecyclerView.setAdapter(mGoldAdapter);
                    } else if (mGoldAdapter != null) {
                        if (result.data.jgcFaList.size() > 0) {
                            mGoldAdapter.addDatas(result.data.jgcFaList);
                        } else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }
                    }
                } else if (result != null) {
                    ToastUtils.toastMessage(result.message);
                }
            }

            @Override
            public String onError(Exception e) {
                // For example, load-more moves page 2 to 3, the request fails, and currentPage
                // returns to 2. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });
    }

    @Override
    public void initListener() {
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mGoldAdapter = null;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        mGoldAdapter = null;
                        visitInternet();
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.setPullLoadMoreCompleted();
                            }
                        }, 1000);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 800);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared static flag is cleared before reloading, so it triggers only one extra
        // request until it is set again.
        if(CommonVariables.buyGoldPoll_Short){
            CommonVariables.buyGoldPoll_Short = false;
            visitInternet();
        }
    }
}
