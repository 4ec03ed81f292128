package com.rentetia.douniu.view.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView with pull-down to refresh and pull-up (or scrolling to the end) to load more,
 * both on by default. The pulling, header and footer are SmartRefreshLayout's; the list reports
 * them to one PullLoadMoreListener, and the caller ends either with setPullLoadMoreCompleted.
 * Starts with a vertical linear layout.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PullLoadMoreListener pullLoadMoreListener;

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> {
            if (pullLoadMoreListener != null) {
                pullLoadMoreListener.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (pullLoadMoreListener != null) {
                pullLoadMoreListener.onLoadMore();
            }
        });
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Vertical list, one item per row.
     */
    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Vertical grid of spanCount columns.
     */
    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    /**
     * The layout manager in use (a grid one is a LinearLayoutManager too).
     */
    public LinearLayoutManager getLinearLayoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Pull-down refresh on or off.
     */
    public void setPullRefreshEnable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Pull-up load-more on or off.
     */
    public void setPushRefreshEnable(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * Ends a running refresh or load-more; does nothing when neither runs.
     */
    public void setPullLoadMoreCompleted() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.pullLoadMoreListener = listener;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
