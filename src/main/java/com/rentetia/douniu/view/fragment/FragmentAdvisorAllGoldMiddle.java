/*
 * Shows a paged list of gold-pool items of type 1, fetched 20 per page with a signed request and
 * displayed through GoldPoolListAdvisorAdapter in a PullLoadMoreRecyclerView. Every load goes
 * through visitInternet(), which reads the shared currentPage. Resume and pull-down reset it to 1
 * so the adapter is rebuilt, pull-up advances it so the next page is appended, and a failed load
 * steps it back. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroyView, so a ToTopBean event scrolls the list up only while the view exists.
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
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 中线金池：jgcType 1 的金池列表，每页 20 条，下拉刷新、上拉加载。FragmentAdvisorAllGoldShort 的中线版。
 */
public class FragmentAdvisorAllGoldMiddle extends BaseFragment {

    @BindView(R.id.rv_advisor_home_gold)
    PullLoadMoreRecyclerView mRecyclerView;

    private GoldPoolListAdvisorAdapter mGoldAdapter;
    /**
     * The root is inflated once and reused whenever the fragment's view is created again.
     */
    private View view;

    /**
     * This is the page being requested; refresh, load-more and the error rollback all share it.
     */
    private int currentPage = 1;
    private JgcListBean result;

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
        // A reused root may still be attached to its old container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // It is registered on every view creation and unregistered in onDestroyView, keeping the
        // two calls paired.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initDataOnResume() {
        // Every resume starts again from page 1, which makes the response rebuild the adapter
        // instead of appending.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("jgcType", 1 + "");
        param.put("pageNow", currentPage + "");
        param.put("pageSize", 20 + "");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.jgcList), param, true, new ParseListener<String>() {
            @Override
            public void onResponse(String o) {
                // NewsInternetRequest hands a network error on as a null response.
                if (o == null) {
                    onError(null);
                }
                // For a null body, onError has already run and Gson returns null for a null
                // string, so result is null and neither branch below runs.
                result = new Gson().fromJson(o, JgcListBean.class);
                // Only code "200" counts as success; any other code with a parsed body shows the
                // server's message.
                if (result != null && "200".equals(result.code)) {
                    // 第一页重建列表，之后的页追加
                    if (currentPage == 1) {
                        mGoldAdapter = new GoldPoolListAdvisorAdapter(getActivity(), result.data.jgcFaList);
                        mRecyclerView.setLinearLayout();
                        mRecyclerView.setAdapter(mGoldAdapter);
                    } else if (result.data.jgcFaList.size() > 0) {
                        mGoldAdapter.addDatas(result.data.jgcFaList);
                    } else {
                        ToastUtils.toastMessage("没有更多数据了");
                    }
                } else if (result != null) {
                    ToastUtils.toastMessage(result.message);
                }
            }

            @Override
            public String onError(Exception e) {
                // This rolls back the page advanced by onLoadMore, so the next pull-up asks for
                // the same page again. For example, a failed load of page 3 leaves currentPage at
                // 2, and page 1 never drops below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.toastMessage("加载失败，请稍后重试");
                return null;
            }
        });
    }

    @Override
    public void initListener() {
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
                // The spinner is closed on a timer, 1000 ms here and 800 ms for load-more, not
                // when the response arrives.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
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
        // 买入中线金池后回到本页时重新加载一次
        if (CommonVariables.buyGoldPoll_Middle) {
            CommonVariables.buyGoldPoll_Middle = false;
            visitInternet();
        }
    }
}
