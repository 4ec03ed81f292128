/*
 * Shows a paged list of headline items in a pull-to-refresh RecyclerView, logs analytics events
 * through MobclickAgent, and opens HeadLineDetailActivity for a tapped item. The first resume,
 * pull-down refresh and pull-up load-more all call visitInternet(), which posts currentPage and
 * either rebuilds the adapter for page 1 or appends later pages. The host Activity is captured in
 * onAttach and used as the adapter's context. Unlike the notice list, the resume load happens only
 * once per fragment instance, and a failed request only rolls the page back, with no message.
 */
package com.rentetia.douniu.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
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

public class FragmentNewTouTiao extends BaseFragment {
    private static final String TAG ="FragmentNewTouTiao";
    @BindView(R.id.rv_bar_toutiao)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_toutiao)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_base_title)
    TextView tv_base_title;
    /**
     * Inflated once and reused across view recreations. It is detached below from any old parent,
     * because a view that has a parent cannot be added to another one.
     */
    private View view;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private int currentPage = 1;
    private LinearLayoutManager manager;
    private NewsToutiaoAdapter adapter;

    /**
     * Set by whichever onAttach overload the framework calls. The Context overload casts, which
     * throws ClassCastException if the host context is not an Activity.
     */
    private Activity mActivity = null;
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mActivity = (Activity) activity;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }
    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_toutiao, null);
        }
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean toTopBean) {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Guards the first load. It is set on the first initDataOnResume(), so later resumes keep the
     * list already loaded instead of fetching page 1 again.
     */
    private boolean isShow = false;

    @Override
    public void init() {
        super.init();
        initview();
    }

    private void initview() {
        header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(ColorUtils.getColorAccent(getActivity()), Color.WHITE);
        // Overrides the colours set on the line above, so the header ends up with a white primary
        // colour and a black accent.
        header.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        footer = new ClassicsFooter(getActivity());
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        if (!isShow) {
            isShow = true;
            ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");

            // currentPage is not reset here; on this first load it still holds its initial value
            // of 1.
            visitInternet();
        }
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
                smartRefreshLayout.finishRefresh(500);
                // The analytics event is logged on every pull-down refresh.
                MobclickAgent.onEvent(getContext(), "news_list_select", "看头条列表点击");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the next page is sent; onError steps it back if
                // that request fails.
                currentPage++;
                visitInternet();
                smartRefreshLayout.finishLoadMore(500);
            }
        });

    }

    /**
     * Unlike the notice fragment, this method does not close the spinners itself and leaves that
     * to the listeners' finish calls.
     */
    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        // The notice fragment calls the same endpoint with type 2.
        map.put("type", "0");
        map.put("last_cc_id","0");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.zixunlist2), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                // NewsInternetRequest hands a network error on as a null response.
                if (response == null) {
                    // A null reply gets the same page rollback as a reported error. Execution then
                    // skips the parse below and still reaches the dismiss call.
                    onError(null);
                }
                if (response != null) {
                    // Logged for each non-null reply, including refreshes and load-more pages.
                    MobclickAgent.onEvent(getActivity(), "rwzx_mrkwz","任务中心—每日看文章");
                    final NewsListResult bean = new Gson().fromJson(response, NewsListResult.class);
                    // Page 1, or no adapter yet, replaces the whole list with a new adapter and
                    // layout manager; any later page is appended instead.
                    if (currentPage == 1 || adapter == null) {
                        // Uses the Activity captured in onAttach rather than getActivity() as the
                        // adapter's context.
                        adapter = new NewsToutiaoAdapter(mActivity, bean.data.zixunNewslist);
                        manager = new LinearLayoutManager(getActivity());
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new NewsToutiaoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                if (SingleClickUtils.isFirstClick()) {
                                    MobclickAgent.onEvent(getActivity(), "kantoutiao_list", ",看头条列表点击");
                                    Intent intent = new Intent(ContextUtil.getContext(), HeadLineDetailActivity.class);
                                    intent.putExtra("newsinfoId", Integer.valueOf(bean.data.zixunNewslist.get(postion).ccId));
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        adapter.addData(bean.data.zixunNewslist);
                    }
                }
                // Reached for both null and parsed replies, so the loading dialog shown on the
                // first resume closes either way.
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public String onError(Exception e) {
                // Only pages above 1 are rolled back, so currentPage stays at least 1. No toast is
                // shown here, unlike the notice list.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
