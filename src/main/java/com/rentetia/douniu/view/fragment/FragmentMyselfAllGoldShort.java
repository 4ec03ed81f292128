/*
 * Shows a paged list of gold-pool entries, twenty per page, in a pull-to-refresh, load-more
 * recycler view, loaded through a signed POST request. The shared field currentPage drives each
 * request. It is reset to 1 on data init and on refresh, raised before a load-more, and lowered
 * again when a later page fails. A page-1 answer replaces the adapter, and later pages append to
 * it. onResume refetches the current page once whenever a shared flag has been set elsewhere.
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
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.CommonVariables;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

public class FragmentMyselfAllGoldShort extends BaseFragment {

    /**
     * Inflated root kept across calls to initViewOnCreateView, so the same view is reused instead
     * of being inflated again.
     */
    private View view;

    @BindView(R.id.rv_advisor_home_gold)
    PullLoadMoreRecyclerView mRecyclerView;

    private GoldPoolListAdvisorAdapter mGoldAdapter;


    private JgcListBean result;

    /**
     * 1-based page number sent as pageNow; each response is handled by the value this field holds
     * when the response arrives.
     */
    private int currentPage = 1;
    
    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_home_gold, null);
        }

        // A reused view may still be attached to its earlier container; a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initDataOnResume() {
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("djfType", "0");
        // Falls back to "0" when no user id is stored.
        map.put("sxId", SpTools.getString(getActivity(), "USERID", "0"));
        map.put("pageNow", currentPage + "");
        map.put("pageSize", 20 + "");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.myselfgp), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // NewsInternetRequest hands a network error on as a null response.
                if (response == null) {
                    // onError only undoes a page increment and execution continues; Gson turns a
                    // null string into a null result, so the check below returns.
                    onError(null);
                }
                result = new Gson().fromJson(response, JgcListBean.class);
                // Only code "200" counts as success; otherwise the server message is shown when a
                // body was parsed.
                if (result == null || !result.code.equals("200")) {
                    if (result != null) {
                        ToastUtils.toastMessage(result.message);
                    }
                    return;
                }
                // Page 1 builds a new adapter, which also replaces the rows shown before a
                // refresh.
                if (currentPage == 1) {
                    mGoldAdapter = new GoldPoolListAdvisorAdapter(getActivity(), result.data.jgcFaList);
                    mRecyclerView.setLinearLayout();
                    mRecyclerView.setAdapter(mGoldAdapter);
                } else {
                    // An empty later page leaves the list as it is and tells the user there is no
                    // more data.
                    if (result.data.jgcFaList.size() > 0)
                        mGoldAdapter.addDatas(result.data.jgcFaList);
                    else ToastUtils.toastMessage("没有更多数据了");
                }
            }

            @Override
            public String onError(Exception ex) {
                // Rolls back the increment from onLoadMore: a failed page 3 sets currentPage back
                // to 2, so the next load-more asks for page 3 again. Page 1 never drops below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The refetch waits 1000 ms and the spinner is stopped 1000 ms after that, about
                // two seconds after the pull, whether or not the response has come back.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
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
                // The page is raised before the request, and onError lowers it again on failure.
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
        // The flag is cleared before fetching, so each setting triggers one reload; that reload
        // uses the current value of currentPage, not page 1.
        if (CommonVariables.buyGoldPoll_Short) {
            CommonVariables.buyGoldPoll_Short = false;
            visitInternet();
        }

    }
}
