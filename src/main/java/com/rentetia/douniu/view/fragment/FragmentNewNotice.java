/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView and opens
 * ActivityNoticeInformation for a tapped item. Resume, pull-down refresh and pull-up load-more all
 * end in visitInternet(), which posts currentPage and builds the list from the JSON reply: page 1
 * replaces the adapter and later pages append to it. currentPage is the state shared between the
 * listeners and the reply callback, and a failed reply steps it back. init() must run before
 * initListener(), because initListener() attaches the header and footer that init() creates.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.news.ActivityNoticeInformation;
import com.rentetia.douniu.adapter.recycleView.NewsToutiaoAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.NewsListResult;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.SingleClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最新公告fragment
 */
public class FragmentNewNotice extends BaseFragment {

    @BindView(R.id.rv_fragment_new_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_notice)
    SmartRefreshLayout smartRefreshLayout;

    private ClassicsFooter footer;
    private ClassicsHeader header;
    /**
     * Page to request next, where 1 means a fresh list. Refresh resets it, load-more raises it
     * before the request, and a failed request for page 2 or later undoes that rise.
     */
    private int currentPage = 1;
    private NewsToutiaoAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Inflated once and kept across view recreations, so later calls reuse the same layout instead
     * of inflating a new one.
     */
    private View view;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_notice, null);
        }
        // The cached view may still sit in the old container, and a view that has a parent cannot
        // be added to another one, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same subscriber, so this call must stay
        // paired with the unregister in onDestroyView().
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the thread that posts the ToTopBean; it jumps the list to its first item.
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
    public void initDataOnResume() {
        super.initDataOnResume();
        // Each resume reloads from page 1, so pages added by load-more are replaced by a fresh
        // first page.
        ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        currentPage = 1;
        visitInternet();
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                visitInternet();
                // The spinner is closed after 500 ms whether or not the reply has arrived; the
                // list is redrawn later, when the callback runs.
                smartRefreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so that visitInternet() sends the next page. For
                // example, on page 2 a load-more asks for 3, and onError steps it back to 2 if
                // that request fails.
                currentPage++;
                visitInternet();
                smartRefreshLayout.finishLoadMore(500);
            }
        });
    }

    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        // The headline fragment calls the same endpoint with type 0; apart from this value, only
        // the click target differs between the two lists.
        map.put("type", "2");
        map.put("last_cc_id","0");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.zixunlist2), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // NewsInternetRequest hands a network error on as a null response.
                if (response == null) {
                    // A null reply gets the same page rollback and toast as a reported error.
                    // Execution then skips the parse below and still reaches the dismiss call.
                    onError(null);
                }
                if (response != null) {
                    final NewsListResult bean = new Gson().fromJson(response, NewsListResult.class);
                    // Page 1, or no adapter yet, starts a new list: a fresh adapter and layout
                    // manager replace the old ones, so earlier items disappear. The adapter ==
                    // null check also covers a first reply that arrives for a page after 1.
                    if (currentPage == 1 || adapter == null) {
                        adapter = new NewsToutiaoAdapter(getActivity(), bean.data.zixunNewslist);
                        manager = new LinearLayoutManager(getActivity());
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new NewsToutiaoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                if (SingleClickUtils.isFirstClick()) {
                                    Intent intent = new Intent(ContextUtil.getContext(), ActivityNoticeInformation.class);
                                    intent.putExtra("type", "公告详情");
                                    // The tapped item's ccId goes to the detail screen as an
                                    // Integer extra under newsinfoId, next to a type extra.
                                    intent.putExtra("newsinfoId", Integer.valueOf(bean.data.zixunNewslist.get(postion).ccId));
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Later pages are appended to the existing adapter's data.
                        adapter.addData(bean.data.zixunNewslist);
                    }
                }
                // Reached for both null and parsed replies, so the loading dialog from
                // initDataOnResume() closes either way.
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public String onError(Exception e) {
                // Only pages above 1 are rolled back, so currentPage never drops below 1. For
                // example, a failed load of page 3 leaves it at 2 for the next attempt.
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(ContextUtil.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                return null;
            }
        });
        // These calls close any spinner right after the request is sent, on top of the listeners'
        // own finish calls.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }
}
