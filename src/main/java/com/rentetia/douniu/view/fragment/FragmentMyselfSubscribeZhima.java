/*
 * Shows the user's subscribed reports as a paged list of 20 items per request. Each resume resets
 * `currentPage` to 1 and posts a signed request with pageNow and pageSize. A progress dialog stays
 * up until the request succeeds or fails. A reply with business code "10" replaces the list on
 * page 1 and appends on later pages. An empty result shows the empty state on page 1, or a toast
 * on later pages. The adapter is only created by the first non-empty reply. Pull refresh and
 * load-more both change the shared `currentPage`, and a failed request moves it back one page.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.base.TempConstants;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.activity.zhima.ActivityZhimaIndex;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.zhima.ZhimaSubscribeListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentMyselfSubscribeZhima extends BaseFragment {

    @BindView(R.id.rv_myself_subscribe_capital)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * Sent as pageNow. Load-more raises it before the request, and onError lowers it again, but
     * only while it is above 1.
     */
    private int currentPage = 1;
    /**
     * Stays null until the first non-empty reply calls initRecycleView, so an empty first page can
     * arrive while it is still null.
     */
    BaseRecyclerViewOfSingleTypeAdapter baseRecyclerViewOfSingleTypeAdapter;

    @BindView(R.id.tv_myself_subscribe_capital) TextView tvMyselfSubscribeCapital;
    @BindView(R.id.iv_bg) ImageView ivBg;

    private View view;
    /**
     * Comes from the binding in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is inflated once and reused when the fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_capital, null);
        }
        // A reused view may still hang on its old container and must be detached before Android
        // can attach it again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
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
        // Every resume reloads page 1 and replaces whatever the list showed before.
        currentPage = 1;
        visitInternet();
    }

    private void initRecycleView() {

        // Starts with no data; rows arrive later through setDataList or addDataList in the
        // response handler.
        baseRecyclerViewOfSingleTypeAdapter = new BaseRecyclerViewOfSingleTypeAdapter<ZhimaSubscribeListBean.ReportInfo>
                (getActivity(), R.layout.item_myself_subscribe_capital, null) {
            @Override
            public void bindViewHolder(ViewHolder holder, ZhimaSubscribeListBean.ReportInfo itemBean) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_myself_subscrobe_capital_img);
                TextView tvFrom = (TextView) holder.getView(R.id.tv_myself_subscrobe_capital_from);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_myself_subscrobe_capital_title);
                TextView tvCount = (TextView) holder.getView(R.id.tv_myself_subscrobe_capital_count);
                // Visibility is set in both branches, so a recycled row does not keep the image
                // state of the row it showed before.
                if (!TextUtils.isEmpty(itemBean.img1)) {
                    holder.getView(R.id.iv_myself_subscrobe_capital_img).setVisibility(View.VISIBLE);
                    // The placeholder shows while Glide loads the image; DiskCacheStrategy.ALL
                    // caches both the source and the resized image on disk.
                    Glide.with(getActivity()).load(itemBean.img1)
                            .apply(new RequestOptions().placeholder(R.drawable.shop_sunscribe_default)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into((ImageView) holder.getView(R.id.iv_myself_subscrobe_capital_img));
                } else {
                    holder.getView(R.id.iv_myself_subscrobe_capital_img).setVisibility(View.GONE);

                }
                tvTitle.setText(itemBean.title);
                tvFrom.setText(itemBean.ubName);
                tvCount.setText(itemBean.subNum);
                // Tapping a row opens ActivityZhimaContent with the report id under the key "id".
                holder.setItemListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ActivityZhimaContent.class);
                        intent.putExtra("id", itemBean.id);
                        startActivity(intent);
                    }
                });
            }
        };

        // Runs once per adapter, because initRecycleView is only called while the adapter is still
        // null.
        mRecyclerView.setAdapter(baseRecyclerViewOfSingleTypeAdapter);
        mRecyclerView.setLinearLayout();
        mRecyclerView.setPushRefreshEnable(true);

    }

    private void visitInternet() {
        // Shown before every request; both onResponse and onError dismiss it.
        ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        Map<String, String> params = new HashMap<>();
        // For example, after a resume and two load-mores, `currentPage` is 3, so this sends
        // pageNow "3" with pageSize "20".
        params.put("pageNow", "" + currentPage);
        params.put("pageSize", "20");
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<ZhimaSubscribeListBean>() {
            @Override
            public void onResponse(ZhimaSubscribeListBean obj, int code) {
                ProgressDialogUtil.dismissProgressDialog();
                // The reply can arrive after onDestroyView has unbound the views, which sets the
                // bound fields to null, so nothing is touched then.
                if (mRecyclerView == null) {
                    return;
                }
                // A null reply or a missing businessCode is ignored; only the dialog was
                // dismissed.
                if (obj != null && obj.businessCode != null) {
                    if (obj.businessCode.equals("10")) {
                        // An empty list on the first page shows the empty-state view; on a later
                        // page it only reports that nothing more exists. Either way nothing is
                        // added to the list; an empty first page also clears it.
                        if (obj.reportInfoList == null || obj.reportInfoList.size() == 0) {
                            if (currentPage == 1) {
                                tvMyselfSubscribeCapital.setVisibility(View.VISIBLE);
                                ivBg.setVisibility(View.VISIBLE);
                                if (baseRecyclerViewOfSingleTypeAdapter != null) {
                                    baseRecyclerViewOfSingleTypeAdapter.setDataList(null);
                                }
                            } else if (currentPage > 1) {
                                ToastUtils.toastMessage("没有更多内容了！");
                            }
                            return;
                        }
                        if (obj.reportInfoList != null && obj.reportInfoList.size() > 0) {
                            // The adapter is created lazily on the first reply that has items.
                            if (baseRecyclerViewOfSingleTypeAdapter == null) {
                                initRecycleView();
                            }

                            // The first page hides the empty state and replaces the rows; later
                            // pages add to the end.
                            if (currentPage == 1) {
                                tvMyselfSubscribeCapital.setVisibility(View.GONE);
                                ivBg.setVisibility(View.GONE);
                                baseRecyclerViewOfSingleTypeAdapter.setDataList(obj.reportInfoList);
                            } else {
                                baseRecyclerViewOfSingleTypeAdapter.addDataList(obj.reportInfoList);
                            }
                        }
                    } else if (obj.businessCode.equals("30")) {
                        ToastUtils.toastMessage(obj.businessMessage);
                    } else {
                        if (!TextUtils.isEmpty(obj.businessMessage)) {
                            ToastUtils.toastMessage(obj.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                ProgressDialogUtil.dismissProgressDialog();
                // Undoes the load-more increment, so a retry asks for the same page again. For
                // example, a failed load of page 3 sets it back to 2, and the next load-more asks
                // for 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public boolean dealErrorCode(String result, String errCode) {
                return false;
            }
        }).postSign(getResources().getString(R.string.zhimaSubList), true, params, ZhimaSubscribeListBean.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvMyselfSubscribeCapital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished, and TempConstants.str is set to a label before
                // ActivityZhimaIndex starts.
                getActivity().finish();
                TempConstants.str =" 知马研报";
                Intent intent = new Intent(getActivity(), ActivityZhimaIndex.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                visitInternet();
                // The spinner is stopped after a fixed 1000 ms. The null check covers the case
                // where the view is destroyed during that delay.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // The request goes out immediately with the raised page; if it fails, onError
                // lowers the page again.
                currentPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                }, 1000);
            }
        });
    }
    /**
     * Binds the views again on the root returned by the base class and keeps this Unbinder, so
     * onDestroyView can release the bindings.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
      // Unbinding sets the bound view fields to null, which is why the delayed runnables and the
      // response handler check mRecyclerView before using it.
      unbinder.unbind();
    }

}
