/*
 * Shows the news-flash list ten items per request, rebuilding it on pull-to-refresh and appending
 * to it on pull-up. The refresh and load-more listeners move currentPage before calling
 * visitInternet(), and the response callback pulls it back when the server reports no such page.
 * The first resume triggers the initial load, and a ToTopBean posted on EventBus scrolls the list
 * to the top while the view exists.
 */
package com.rentetia.douniu.view.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.NewExpressAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.newsexpress.NewsExpressResult;
import com.rentetia.douniu.internet.NewsInterRequestUtils;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯页的快讯，每页 10 条，下拉刷新、上拉加载
 */
public class FragmentNewExpress extends BaseFragment {

    @BindView(R.id.srl_express)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_fragment_new_express)
    RecyclerView mRecyclerView;

    private View view;
    private NewExpressAdapter mExpressAdapter;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    /**
     * Page number sent with the next request, starting at 1; it is changed before each request and
     * clamped by the response when it runs past totalPage.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    /**
     * Set on the first resume so that later resumes do not reload the list.
     */
    private boolean isShow = false;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_express, null);
        }
        // A view can have only one parent, so the cached layout is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // Matched by unregister in onDestroyView; EventBus throws if the same subscriber registers
        // twice, so the pair must stay together.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the thread that posted the ToTopBean, and the RecyclerView may only be
     * changed on the main thread, so the event must be posted from there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean toTopBean) {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void init() {
        super.init();
        header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(ColorUtils.getColorAccent(getActivity()), Color.WHITE);
        footer = new ClassicsFooter(getActivity());
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                visitInternet();
                // Closes the header after 500 ms whether or not the request has answered.
                smartRefreshLayout.finishRefresh(500);
                MobclickAgent.onEvent(getContext(), "marketnews_list", "快讯列表点击");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first because visitInternet() sends currentPage as the page to
                // fetch, e.g. page 2 after the first page.
                currentPage++;
                visitInternet();
                smartRefreshLayout.finishLoadMore(500);
            }
        });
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
        NewsInterRequestUtils.getNewsExpressInformation(currentPage + "", "10", "false", new NewsInterRequestUtils.ForNewsExpressInfoListener() {
            @Override
            public void onResponseMessage(NewsExpressResult bean, String totalPageString) {
                // parseInt throws NumberFormatException if the count is not a plain integer.
                totalPage = Integer.parseInt(totalPageString);
                // Example: totalPage 3 and currentPage 4 gives min(4, 3) = 3; totalPage 0 gives
                // max(1, 0) = 1, so the page stays within 1..totalPage, or at 1.
                if (totalPage <= 0 || currentPage > totalPage) {
                    // 超过最后一页：页码退回，下次上拉仍请求下一页
                    currentPage = Math.max(1, Math.min(currentPage, totalPage));
                    ToastUtils.toastMessage("没有更多数据了");
                    return;
                }
                // Page 1 replaces the adapter and layout manager, dropping earlier items, while
                // later pages append to the existing adapter; the null check covers a later page
                // arriving before any adapter exists.
                if (currentPage == 1 || mExpressAdapter == null) {
                    mExpressAdapter = new NewExpressAdapter(getActivity(), bean.item);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(mExpressAdapter);
                } else {
                    mExpressAdapter.addDatas(bean.item);
                }
            }
        });
    }
}
