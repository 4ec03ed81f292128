/*
 * Shows one advisor's live-show list on a pull-to-refresh, load-more recycler view. onCreateView
 * binds the views, reads the advisor id from the host activity's intent, builds the adapter and
 * requests page 1. Refresh resets currentPage to 1, and load more advances it until totalPage is
 * passed. Each request sends sxId and pageNow. A page-1 response replaces the list and sets
 * totalPage, later pages append, and a network error steps the page back. Tapping a row opens
 * LivingActivity with that row's ids and status.
 */
package com.rentetia.douniu.activity.advisor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfMultiTypeAdapter;
import com.rentetia.douniu.adapter.recycleView.common.BaseViewHolder;
import com.rentetia.douniu.adapter.recycleView.common.MultiItemTypeSupport;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.livingshow.LivingShowHistoryListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 工作室界面直播秀列表页
 */
public class FragmentLivingShowOfStudio extends BaseFragment {
    /**
     * These are the two row view types returned by getItemViewType and mapped to layouts in
     * getItemLayoutId.
     */
    private static final int TopLayout = 0;
    private static final int NormalLayout = 1;

    Unbinder unbinder;
    View view;
    @BindView(R.id.plrv_studio_livingshow)
    PullLoadMoreRecyclerView plrvStudioLivingshow;
    /**
     * The page counter starts at 1. totalPage is updated only by a successful page-1 response, so
     * until then load more is limited to page 1.
     */
    int currentPage = 1;
    int totalPage = 1;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;

    /**
     * The advisor id sent with every request. It is 0 when the host intent has no "id" extra.
     */
    int sxId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_studio_livingshow, null);
        // Binding has to come before initView and visitInternet, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        sxId = getActivity().getIntent().getIntExtra("id", 0);
        initView();
        visitInternet();
        return view;
    }

    /**
     * Sets up the pull listener and the adapter. The adapter and the type support are created only
     * when still null: the fields belong to the fragment, so a recreated view reuses the same
     * adapter and its rows.
     */
    private void initView() {
        plrvStudioLivingshow.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and the page-1 response then replaces the
                // list instead of appending.
                currentPage = 1;
                visitInternet();
            }

            @Override
            public void onLoadMore() {

                // Example: with totalPage 3 and currentPage 3, the increment gives 4, which is
                // past the last page, so no request is sent.
                currentPage++;
                if (currentPage > totalPage) {
                    ToastUtils.toastMessage("没有更多数据了");
                    // Without a request no response will stop the load-more indicator, so it is
                    // stopped here after one second.
                    plrvStudioLivingshow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be destroyed and unbound within the delay: then this
                            // changes nothing.
                            if (plrvStudioLivingshow == null) {
                                return;
                            }
                            plrvStudioLivingshow.setPullLoadMoreCompleted();
                        }
                    }, 1000);
                    return;
                }
                visitInternet();
            }
        });

        if (multiItemTypeSupport == null)
            multiItemTypeSupport = new MultiItemTypeSupport<LivingShowHistoryListBean.TextLives>() {

                @Override
                public int getItemViewType(int position, LivingShowHistoryListBean.TextLives itemBean) {
                    // Only status "0" chooses the top layout. Any other status, null included,
                    // falls to the normal layout because "0".equals(null) is false.
                    if ("0".equals(itemBean.status)) {
                        return TopLayout;
                    } else {
                        return NormalLayout;
                    }
                }

                @Override
                public int getItemLayoutId(int itemType) {
                    switch (itemType) {
                        case TopLayout:
                            return R.layout.item_studio_livingshow_top;
                        case NormalLayout:
                            return R.layout.item_studio_livingshow_normal;
                    }
                    // Returned only for an unknown type, which getItemViewType above never
                    // produces.
                    return 0;
                }

            };

        if (adapter == null)
            adapter = new BaseRecyclerViewOfMultiTypeAdapter<LivingShowHistoryListBean.TextLives>(getContext(), multiItemTypeSupport, null) {

                @Override
                public void bindViewHolder(BaseViewHolder holder, LivingShowHistoryListBean.TextLives itemBean) {
                    // The listener is set on every bind, so a recycled holder opens the row it
                    // currently shows, not the one it showed before.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), LivingActivity.class);
                            intent.putExtra("id", itemBean.liveId);
                            intent.putExtra("record_id", itemBean.recordId);
                            intent.putExtra("status", itemBean.status);
                            intent.putExtra("sx_id", itemBean.sxId);
                            intent.putExtra("sx_name", "ShouXiName");
                            startActivity(intent);
                        }
                    });

                    // The two cases match the row types from getItemViewType, so each branch
                    // touches only ids that exist in its own layout.
                    switch (itemType) {
                        case TopLayout:
                            // Glide needs a context, so the image is skipped while the fragment is
                            // detached.
                            if (getContext() != null) {
                                Glide.with(getContext()).load(R.drawable.iv_livingshow_top).into((ImageView) holder.getView(R.id.iv_livingshow_top_gif));
                            }
                            holder.setTextOfTextView(R.id.tv_livingshow_top_title, itemBean.tlTitle)
                                    .setTextOfTextView(R.id.tv_livingshow_top_playcount, itemBean.tlCount + "正在观看直播...");
                            // The notice row is hidden again when recommends is empty, so a
                            // recycled holder does not keep an earlier row's notice.
                            if (!TextUtils.isEmpty(itemBean.recommends)) {
                                holder.setTextOfTextView(R.id.tv_livingshow_top_notice, itemBean.recommends);
                                holder.getView(R.id.ll_notice).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.ll_notice).setVisibility(View.GONE);
                            }
                            break;

                        case NormalLayout:
                            holder.setTextOfTextView(R.id.tv_title, itemBean.tlTitle)
                                    .setTextOfTextView(R.id.tv_history_playcount, itemBean.tlCount + "观看")
                                    .setTextOfTextView(R.id.tv_history_time, itemBean.startTime);
                            break;
                    }
                }
            };

        plrvStudioLivingshow.setLinearLayout();
        plrvStudioLivingshow.setAdapter(adapter);
    }


    BaseRecyclerViewOfMultiTypeAdapter<LivingShowHistoryListBean.TextLives> adapter;
    MultiItemTypeSupport<LivingShowHistoryListBean.TextLives> multiItemTypeSupport;

    /**
     * Sends the advisor id and current page, both as strings, to the URL held in the
     * livingShowHistoryList string resource. The response decides whether the list is replaced,
     * appended to or left alone.
     */
    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("sxId", sxId + "");
        map.put("pageNow", currentPage + "");
        new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<LivingShowHistoryListBean>() {

            @Override
            public void onResponse(LivingShowHistoryListBean information, int id) {
                // The response can arrive after onDestroyView has unbound the views and set this
                // field to null. In that case nothing is touched.
                if (plrvStudioLivingshow == null) {
                    return;
                }
                plrvStudioLivingshow.setPullLoadMoreCompleted();

                if (information != null && information.businessCode != null) {
                    // Only businessCode "10" is treated as data. A null response or a null code
                    // only stops the indicator.
                    if (information.businessCode.equals("10")) {

                        if (currentPage == 1) {
                            // totalPage is read only from page 1, which is what the load-more
                            // check compares against.
                            totalPage = information.pageTotal;
                            if (information.lives != null && information.lives.size() > 0) {
                                plrvStudioLivingshow.setVisibility(View.VISIBLE);
                                llRequestFail.setVisibility(View.GONE);
                                adapter.setDataList(information.lives);
                            } else {
                                // An empty first page hides the list and shows the failure layout
                                // in its place.
                                plrvStudioLivingshow.setVisibility(View.GONE);
                                llRequestFail.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llRequestFail.setVisibility(View.GONE);
                            if (information.lives != null && information.lives.size() > 0) {
                                // Later pages are appended, and an empty later page only shows a
                                // toast. The page counter stays advanced in that case.
                                adapter.addDataList(information.lives);
                            } else {
                                ToastUtils.toastMessage("没有更多数据了！");
                            }
                        }
                    } else {
                        // Any other code shows its message when it has one, and otherwise passes
                        // silently.
                        if (!TextUtils.isEmpty(information.businessMessage))
                            ToastUtils.toastMessage(information.businessMessage);
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                // Returns false for every code.
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error steps the page back, stops the indicator and keeps the current list.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (plrvStudioLivingshow == null) {
                    return;
                }
                plrvStudioLivingshow.setPullLoadMoreCompleted();
            }

        }).postSign(getResources().getString(R.string.livingShowHistoryList), true, map, LivingShowHistoryListBean.class);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, and the null checks in the delayed runnable and
        // the request callbacks rely on that.
        unbinder.unbind();
    }
}
