/*
 * Shows a paged list of reference items for the id from the host activity's intent, sent as
 * ccUbId. The adapter, linear layout, pull listener and item-click handler are set up once inside
 * initViewOnCreateView, while the adapter field is still null. The first load runs once from
 * initDataOnResume behind a progress dialog. After any non-null response isFirst turns false, and
 * from then on each onResume reloads page 1. A clicked item's position is kept in nowPosition, and
 * the next successful page load scrolls back to it and clears it.
 */
package com.rentetia.douniu.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.AdvisorNiuCeLueAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class FragmentAdvisorHomeReference extends BaseFragment {
    private View view;
    private int mId;
    /**
     * -1 means there is no position to return to; a click sets it, and it is reset after the list
     * scrolls back.
     */
    private int nowPosition = -1;
    private AdvisorNiuCeLueAdapter adapter;
    private int currentPage = 1;
    private boolean isShow = false;
    /**
     * Stays true until a non-null response arrives, so onResume reloads nothing until the first
     * load has answered.
     */
    private boolean isFirst = true;
    @BindView(R.id.rv_advisor_home_capital)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;
    /**
     * Reused for each request and cleared first, so a request sends only the current two keys.
     */
    private HashMap<String, String> map;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_advisor_home_capital, null);
        }
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        mId = getActivity().getIntent().getIntExtra("id", 0);

        // Runs only on the first creation: the adapter field survives later calls together with
        // the cached view, so listeners are not attached twice.
        if (adapter == null) {
            mRecyclerView.setLinearLayout();
            // Starts with null data; the first page arrives through setData.
            adapter = new AdvisorNiuCeLueAdapter(getActivity(), null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    currentPage = 1;
                    // Here the request is sent only after the 700 ms delay, right after the
                    // spinner stops, so the spinner never waits on the response.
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
                public void onItemClick(View itemView, List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> datas, int position) {
                    // Remembered so that the reload on returning from the opened item can scroll
                    // back to it.
                    nowPosition = position;
                    HomeChannelJumpUtils.advisorNiuCeLueJump(getActivity(), datas.get(position));
                }
            });
        }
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
            ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
            visitInternet();
        }

    }

    private void visitInternet() {
        // Every load goes through here to visitInternetNoCache; the two methods do the same work.
        visitInternetNoCache();
    }

    private void visitInternetNoCache() {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        map.put("ccUbId", mId + "");
        map.put("page", currentPage + "");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.cankaolist), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String content) {
                // NewsInternetRequest hands a network error on as a null response.
                if (content == null) {
                    // The null case also reaches the else branch below, which shows a
                    // network-error toast after onError has run.
                    onError(null);
                }
                if (content != null) {
                    // Set on any non-null body, even one that then fails to parse or has a non-200
                    // code.
                    isFirst = false;
                    AdvisorNiuCeLueBean result = new Gson().fromJson(content, AdvisorNiuCeLueBean.class);
                    // A null result or any code other than "200" is dropped without a message.
                    if (result != null && result.code.equals("200")) {
                        if (currentPage == 1) {
                            if (result.data.niuceLveList == null || result.data.niuceLveList.size() == 0) {
                                llRequestFail.setVisibility(View.VISIBLE);
                                // An empty first page returns before the scroll-back below, so
                                // nowPosition stays set for the next load.
                                return;
                            } else {
                                llRequestFail.setVisibility(View.GONE);
                                adapter.setData(result.data.niuceLveList);
                            }
                        } else {
                            // Later pages are passed on even when empty, and no end-of-list
                            // message is shown.
                            adapter.addData(result.data.niuceLveList);
                        }
                        LogUtils.e("TAG", "------------nowPosition-------------------" + nowPosition);
                        // Example: after item 7 is tapped and the user comes back, onResume
                        // reloads page 1, this scrolls to position 7, and the value goes back to
                        // -1.
                        if (nowPosition != -1) {
                            mRecyclerView.getRecyclerView().smoothScrollToPosition(nowPosition);
                            nowPosition = -1;
                        }

                    }
                } else {
                    ToastUtils.toastMessage("网络异常，请稍后再试");
                }

            }

            @Override
            public String onError(Exception e) {
                // A failed later page puts currentPage back one step, so the next load-more asks
                // for the same page.
                if (currentPage > 1) {
                    currentPage--;
                }
                // The pull state is stopped again on failure.
                mRecyclerView.setPullLoadMoreCompleted();
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {//reload the first page after the initial load
            // Going back to page 1 means the next load-more asks for page 2 again.
            currentPage = 1;
            visitInternet();
        }

    }
}
