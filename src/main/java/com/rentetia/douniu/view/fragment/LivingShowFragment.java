/*
 * Lists live shows page by page, with a signed POST to app/textLive/list for each page. Pull-down
 * and every resume ask for page 1, which replaces the list, sets totalPage and switches between
 * the list and the empty view. Pull-up asks for the next page, which is appended, and stops with a
 * toast once totalPage is reached. A failed request moves the page counter back. A ToTopBean event
 * scrolls the list to the top, and tapping a row opens LivingActivity with that row's ids.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.livingshow.LivingShowListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投顾页的直播秀：所有投顾的图文直播（直播中与往期），分页，点击进入 LivingActivity
 */
public class LivingShowFragment extends BaseFragment {

    @BindView(R.id.plrv_living_show)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;

    private View view;
    private BaseRecyclerViewOfSingleTypeAdapter<LivingShowListBean.History> adapter;
    /**
     * The page asked for by the latest request, counted from 1.
     */
    private int currentPage = 1;
    /**
     * Set only from a page-1 response, so before the first successful load, load-more stops at
     * page 1.
     */
    private int totalPage = 1;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_living_show, null);
        }
        // The same view is returned on every creation, so it is first detached from any old parent
        // that still holds it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so the fields always point into the view that is returned.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so ToTopBean events reach this fragment only
        // while it has a view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the poster's thread, so the event must be posted from the main
     * thread because the handler scrolls a view.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean bean) {
        mRecyclerView.scrollToTop();
    }

    @Override
    public void init() {
        super.init();
        if (adapter == null) {
            // Built once with no data and kept across view recreation; visitInternet fills it
            // later.
            adapter = new BaseRecyclerViewOfSingleTypeAdapter<LivingShowListBean.History>(getActivity(), R.layout.item_living_show, null) {
                @Override
                public void bindViewHolder(ViewHolder holder, final LivingShowListBean.History item) {
                    // Tag names are joined with a trailing space and then trimmed, e.g. "A" and
                    // "B" give "A B " and then "A B"; a null tag list gives "".
                    String tags = "";
                    if (item.tagNames != null) {
                        for (LivingShowListBean.TagName tag : item.tagNames) {
                            tags = tags + tag.tagName + " ";
                        }
                    }
                    // 状态 "0" 为直播中，其余为往期
                    holder.setTextOfTextView(R.id.tv_nickname, item.nickName)
                            .setTextOfTextView(R.id.tv_title, item.tlTitle)
                            .setTextOfTextView(R.id.tv_tags, tags.trim())
                            .setTextOfTextView(R.id.tv_status, "0".equals(item.status) ? "直播中" : "往期")
                            .setTextOfTextView(R.id.tv_playcount, item.tlCount + ("0".equals(item.status) ? "正在观看" : "观看"))
                            .setTextOfTextView(R.id.tv_time, item.startTime);
                    // getActivity is null once the fragment is detached, and Glide needs a context
                    // to load into.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(item.photo).into((ImageView) holder.getView(R.id.iv_photo));
                    }
                    // The row's item is captured as final, so a tap sends the data of the row that
                    // was bound, not of a recycled one.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LivingActivity.class);
                            intent.putExtra("id", item.tlId);
                            intent.putExtra("record_id", item.recordId);
                            intent.putExtra("status", item.status);
                            intent.putExtra("sx_id", item.sxId);
                            intent.putExtra("sx_name", item.nickName);
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        // Runs on every init, so the list is given a fresh vertical layout each time before the
        // kept adapter is attached.
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                // With totalPage 3 and currentPage 3, no request is sent, and the footer must be
                // stopped here or it would keep spinning.
                if (currentPage >= totalPage) {
                    ToastUtils.toastMessage("没有更多数据了");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                // The counter moves before the request; onError moves it back if the request
                // fails.
                currentPage++;
                visitInternet();
            }
        });
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Every resume reloads from page 1 and replaces whatever was shown.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNow", currentPage + "");
        new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<LivingShowListBean>() {
            @Override
            public void onResponse(LivingShowListBean information, int id) {
                // Stopping the spinner first ensures it ends on every outcome, including the early
                // returns below.
                mRecyclerView.setPullLoadMoreCompleted();
                if (information == null || information.businessCode == null) {
                    return;
                }
                // Only business code "10" counts as success; any other code shows the server
                // message when there is one and leaves the list unchanged.
                if (!information.businessCode.equals("10")) {
                    if (!TextUtils.isEmpty(information.businessMessage)) {
                        ToastUtils.toastMessage(information.businessMessage);
                    }
                    return;
                }
                // Page 1 sets totalPage and chooses the view, e.g. an empty or null list hides the
                // list and shows llRequestFail.
                if (currentPage == 1) {
                    totalPage = information.pageTotal;
                    boolean empty = information.histories == null || information.histories.size() == 0;
                    mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    llRequestFail.setVisibility(empty ? View.VISIBLE : View.GONE);
                    adapter.setDataList(information.histories);
                } else {
                    // Later pages are appended, and totalPage keeps the value from page 1.
                    adapter.addDataList(information.histories);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Going back one page makes the next pull-up request the same page again, e.g. a
                // failed page 3 leaves currentPage at 2; a failure on page 1 leaves it at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }).postSign("app/textLive/list", true, map, LivingShowListBean.class);
    }
}
