/*
 * Shows a two-column grid of course videos for the id in the host activity's intent, paged by
 * currPage. Every initDataOnResume reloads page 1. Pull-to-refresh does the same, and load-more
 * raises currPage; all three go through visitInternet. The BaseInternetRequestNew listener builds
 * a fresh adapter for the first page, appends on later pages, and on failure steps currPage back
 * and shows a toast. Only businessCode "10" counts as success; any other code shows
 * businessMessage if it is non-empty.
 */
package com.rentetia.douniu.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenListMoreAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.niurenke.CourseVideoListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class FragmentAdvisorHomeLesson extends BaseFragment {
    /**
     * Filled from the intent's "id" extra on each initDataOnResume, default 0, and sent as sxId.
     */
    private int sx_id;
    private NiurenListMoreAdapter adapter;
    /**
     * 1-based page sent as "page"; refresh sets it to 1, load-more raises it first, and onError
     * lowers it while it is above 1.
     */
    private int currPage = 1;
    @BindView(R.id.rv_advisor_home_direct)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;
    private View view;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_home_direct, null);
        }
        // Same cached-view rule: the kept view is detached from any old parent before it is
        // returned.
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();

        // There is no run-once guard, so every call re-reads the id and reloads from the first page.
        sx_id = getActivity().getIntent().getIntExtra("id", 0);
        currPage = 1;
        visitInternet();
    }

    @Override
    public void initListener() {
        super.initListener();
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currPage = 1;
                visitInternet();
                // The spinner stops after 500 ms, whether or not the response has arrived.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setPullLoadMoreCompleted();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                currPage++;
                visitInternet();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setPullLoadMoreCompleted();
                    }
                }, 200);

            }
        });

    }

    private void visitInternet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sxId", sx_id + "");
        // Only the page number is sent; no page size goes with the request.
        map.put("page", currPage + "");
        BaseInternetRequestNew baseInternetRequestNews = new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoListBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: a failed request for page 3 puts currPage back to 2, so the next
                // load-more retries page 3.
                if (currPage > 1) {
                    currPage--;
                }
                ToastUtils.toastMessage("加载失败");
            }

            @Override
            public void onResponse(CourseVideoListBean response, int id) {
                // A missing body or businessCode is ignored: neither the list, the fail layout nor
                // currPage changes.
                if (response == null || response.businessCode == null) {
                    return;
                }
                if (response.businessCode.equals("10")) {
                    // The first page always builds a new adapter and grid, even when empty, so a
                    // refresh replaces the whole list. The fail layout is shown here and hidden
                    // again once videos arrive.
                    if (currPage == 1 || adapter == null) {
                        /**1----------------刷新或首次进入 直接set-------------------*/
                        if (response.videos == null || response.videos.size() == 0) {
                            llRequestFail.setVisibility(View.VISIBLE);
                        } else {
                            llRequestFail.setVisibility(View.GONE);
                        }
                        adapter = new NiurenListMoreAdapter(getActivity(), response.videos);
                        adapter.setNeedLogin(true);
                        recyclerView.setGridLayout(2);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // An empty later page leaves currPage at its raised value, because only
                        // onError steps it back, so a further load-more asks for the next number.
                        if (response.videos != null && response.videos.size() > 0) {
                            adapter.addDatas(response.videos);
                        } else {
                            ToastUtils.toastMessage("没有更多数据了");
                        }
                    }
                } else if (!TextUtils.isEmpty(response.businessMessage)) {
                    ToastUtils.toastMessage(response.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String errorCode, String message) {
                // Returns false for every error code passed in.
                return false;
            }
        });
        // The response is parsed into CourseVideoListBean, which is the type the listener above
        // receives.
        baseInternetRequestNews.postSign(getResources().getString(R.string.courseVideoAllList), true, map, CourseVideoListBean.class);
    }

}
