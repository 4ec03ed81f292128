/*
 * Shows a paged list of gold-pool items for the id passed in the host activity's intent,
 * requesting 20 rows per page. The view is inflated once and kept in a field. The first load runs
 * only once from initDataOnResume, guarded by isShow. Pull-to-refresh resets currentPage to 1 and
 * load-more raises it, and both then call visitInternet. Its callback replaces the adapter data on
 * page 1 and appends on later pages; on error it rolls currentPage back, so the next load-more
 * asks for the same page again.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.GoldPoolListAdvisorHomeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.goldpool.JgcListBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.CommonVariables;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

public class FragmentAdvisorHomeGold extends BaseFragment {
    private View view;
    private int mId;
    /**
     * Set by the first initDataOnResume call so later resumes do not reload; nothing here clears
     * it.
     */
    private boolean isShow = false;
    private GoldPoolListAdvisorHomeAdapter mGoldAdapter;
    private JgcListBean result;
    /**
     * 1-based page sent as pageNow: onRefresh sets it to 1, onLoadMore raises it before the
     * request, and onError lowers it again while it is above 1.
     */
    private int currentPage = 1;
    @BindView(R.id.recycleview)
    PullLoadMoreRecyclerView recycleview;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_pool, null);
        }
        // A View can have only one parent, so the cached view is detached from any earlier parent
        // before it is returned for re-adding.
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        // A missing extra gives 0, which is then sent as sxId.
        mId = getActivity().getIntent().getIntExtra("id", 0);
        return view;
    }

    @Override
    public void init() {
        super.init();


    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        if (!isShow) {
            isShow = true;
            visitInternet();
        }
    }

    private void visitInternet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sxId", mId + "");//ta的id
        map.put("pageNow", currentPage + "");
        map.put("pageSize", 20 + "");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.jgcList), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String content) {
                // NewsInternetRequest hands a network error on as a null response.
                if (content == null) {
                    onError(null);
                }
                // Gson returns null for a null string, so after the onError call above a failed
                // request ends at the null check below.
                result = new Gson().fromJson(content, JgcListBean.class);
                if (result == null) {
                    return;
                }
                // Any code other than the string "200" shows the server message and leaves the
                // list as it was.
                if (!result.code.equals("200")) {
                    ToastUtils.toastMessage(result.message);
                    return;
                }
                if (currentPage == 1) {
                    // An empty first page shows the fail layout and returns before touching the
                    // adapter, so rows from an earlier load stay in it.
                    if (result.data.jgcFaList == null || result.data.jgcFaList.size() == 0) {
                        llRequestFail.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        llRequestFail.setVisibility(View.GONE);
                    }
                    /**1----------------刷新或首次进入 直接set-------------------*/
                    if (mGoldAdapter == null) {
                        mGoldAdapter = new GoldPoolListAdvisorHomeAdapter(getActivity(), result.data.jgcFaList);
                        recycleview.setLinearLayout();
                        recycleview.setAdapter(mGoldAdapter);
                    } else {
                        mGoldAdapter.setDatas(result.data.jgcFaList);
                    }

                } else {
                    /**2----------------加载更多 add-------------------*/
                    if (result.data.jgcFaList != null && result.data.jgcFaList.size() > 0) {//有数据
                        mGoldAdapter.addDatas(result.data.jgcFaList);
                    } else {
                        ToastUtils.toastMessage("没有更多数据了");
                    }

                }
            }

            @Override
            public String onError(Exception e) {
                // Example: a failed load-more from page 2 to 3 puts currentPage back to 2, so the
                // next pull asks for 3 again.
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
        recycleview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
                // The pull spinner stops after a fixed 1000 ms, whether or not the response has
                // arrived.
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycleview.setPullLoadMoreCompleted();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                currentPage++;
                visitInternet();
                recycleview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycleview.setPullLoadMoreCompleted();
                    }
                }, 200);
                // Scrolls to the current last row right after the request is sent, before any new
                // rows can arrive.
                recycleview.getRecyclerView().smoothScrollToPosition(mGoldAdapter.getItemCount() - 1);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only clears the shared buyGoldPoll flag; no reload follows from it here.
        if (CommonVariables.buyGoldPoll) {
            CommonVariables.buyGoldPoll = false;
        }


    }
}
