/*
 * Shows the user's capital subscriptions in a paged list. Each resume rebuilds the adapter and
 * pull listener, then loads page 1 with a signed request that carries "page". A reply with code
 * "10" and items shows the list and replaces or appends rows. An empty reply shows the empty state
 * on page 1, or a toast on later pages. Tapping a row records an analytics event and opens the
 * detail activity with the row's codes. `currentPage` is shared between the listeners and the
 * callbacks, and each failed request moves it back one page.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.ziben.ActivtyZibenDetail;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.myself.MySubcribeZibenBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentMyselfSubscribeZiben extends BaseFragment {

    private View view;
    Unbinder unbinder;
    @BindView(R.id.rv_myself_subscribe_ziben) PullLoadMoreRecyclerView rvMyselfSubscribeZiben;
    private BaseRecyclerViewOfSingleTypeAdapter baseRecyclerViewOfSingleTypeAdapter;
    @BindView(R.id.tv_myself_subscribe_ziben) TextView tvMyselfSubscribeZiben;
    @BindView(R.id.iv_bg) ImageView ivBg;
    /**
     * Reused for every row tap and overwritten each time.
     */
    private Intent intent;

    /**
     * Sent as the "page" parameter.
     */
    private int currentPage = 1;
    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_ziben, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every resume, so each resume installs a new, empty adapter and a new pull listener
     * before the reply fills it.
     */
    private void initRecyclerView() {

        rvMyselfSubscribeZiben.setLinearLayout();
        rvMyselfSubscribeZiben.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {//下拉刷新更多
                // On refresh, both the request and the spinner stop wait 200 ms. The null check
                // skips them if the view was unbound during the delay.
                currentPage = 1;
                rvMyselfSubscribeZiben.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvMyselfSubscribeZiben != null) {
                            visitInternet();
                            rvMyselfSubscribeZiben.setPullLoadMoreCompleted();
                        }
                    }
                },200);
            }

            @Override
            public void onLoadMore() {//上拉加载更多
                // The request goes out immediately; only the spinner stop waits 200 ms.
                currentPage++;
                visitInternet();
                rvMyselfSubscribeZiben.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvMyselfSubscribeZiben != null) {
                            rvMyselfSubscribeZiben.setPullLoadMoreCompleted();
                        }
                    }
                }, 200);
            }
        });

        // The adapter is untyped, so rows arrive as Object and are cast to StockValueSub. A row of
        // any other type would fail at the cast.
        baseRecyclerViewOfSingleTypeAdapter = new BaseRecyclerViewOfSingleTypeAdapter(getActivity(), R.layout.item_myself_subscribe_zibentongjian, null) {
            @Override
            public void bindViewHolder(ViewHolder holder, Object itemData) {
                MySubcribeZibenBean.StockValueSub stockValueSub = (MySubcribeZibenBean.StockValueSub) itemData;

                //是否失效（0：未失效 1：已失效）
                if (stockValueSub.isExpired.equals("1")){//不显示日期，显示已失效
                    holder.getView(R.id.tv_item_zibentongjian_date).setVisibility(View.GONE);
                    holder.getView(R.id.tv_item_zibentongjian_date_shixiao).setVisibility(View.VISIBLE);
                }else if (stockValueSub.isExpired.equals("0")){
                    holder.getView(R.id.tv_item_zibentongjian_date).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_item_zibentongjian_date_shixiao).setVisibility(View.GONE);
                }

                holder.setTextOfTextView(R.id.tv_myself_subscribe_zibentongjian_title, stockValueSub.gpName)
                        .setTextOfTextView(R.id.tv_item_zibentongjian_date, stockValueSub.endTime)
                        .setItemListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转资本详情
                                jumpDetilAct(stockValueSub.sviNumCode,stockValueSub.sviCode,stockValueSub.sviSimpleName);
                            }
                        });

            }
        };

        rvMyselfSubscribeZiben.setAdapter(baseRecyclerViewOfSingleTypeAdapter);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // The adapter must exist before the request, because the response handler uses it without
        // a null check.
        initRecyclerView();
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {

        Map<String, String> params = new HashMap<>();
        params.put("page", ""+currentPage);

        new BaseInternetRequestNew(getContext(), new BaseInternetRequestNew.HttpUtilsListenerNew<MySubcribeZibenBean>() {
            @Override
            public void onResponse(MySubcribeZibenBean obj, int code) {
                // The reply may arrive after the views were unbound; in that case nothing is
                // touched.
                if (rvMyselfSubscribeZiben == null) {
                    return;
                }
                if (obj != null && obj.businessCode != null) {
                    if (obj.businessCode.equals("10")) {
                        if (obj.stockValueSubs!=null && obj.stockValueSubs.size()>0){

                            // Switches to the list before filling it, so stale empty-state views
                            // are hidden.
                            dataNotNullInitView();

                            // A page-1 reply replaces the rows, so a refresh drops the appended
                            // pages; a reply for page 3, for example, is added after pages 1 and
                            // 2.
                            if(currentPage==1){
                                baseRecyclerViewOfSingleTypeAdapter.setDataList(obj.stockValueSubs);
                            }else if (currentPage>1){
                                baseRecyclerViewOfSingleTypeAdapter.addDataList(obj.stockValueSubs);
                            }
                        }

                        else if (obj.stockValueSubs == null || obj.stockValueSubs.size() == 0) {
                            // An empty first page hides the recycler and shows the empty state; a
                            // later empty page only toasts.
                            if (currentPage == 1) {
                                dataNullInitView();
                            } else if(currentPage>1){
                                ToastUtils.toastMessage("没有更多数据了");
                            }

                        }

                    }
                    else if (!TextUtils.isEmpty(obj.businessMessage)) {
                        ToastUtils.toastMessage(obj.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                // A failed load-more from page 2 returns to page 1, so the next pull asks for page
                // 2 again; every failure also shows a toast.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtils.toastMessage("网络请求失败，请稍后重试");
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        }).postSign(getResources().getString(R.string.capitalSubcribeNew), true, params, MySubcribeZibenBean.class);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps an Unbinder for the views bound on the root returned by the base class, so
        // onDestroyView can release them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
      // Unbinding sets the bound fields to null, which is what the null checks in the callbacks
      // guard against.
      unbinder.unbind();
    }

    /**
     * Bound to the empty-state text, but taps on it do nothing.
     */
    @OnClick(R.id.tv_myself_subscribe_ziben)
    public void onViewClicked() {

    }

    private void dataNotNullInitView(){

        ivBg.setVisibility(View.GONE);
        tvMyselfSubscribeZiben.setVisibility(View.GONE);
        rvMyselfSubscribeZiben.setVisibility(View.VISIBLE);

    }

    /**
     * The background image and the text view are made visible here.
     */
    private void dataNullInitView(){

        ivBg.setVisibility(View.VISIBLE);
        tvMyselfSubscribeZiben.setVisibility(View.VISIBLE);
        // The recycler is hidden too, so rows from an earlier load do not remain on screen behind
        // the empty state.
        rvMyselfSubscribeZiben.setVisibility(View.GONE);

    }
    private void jumpDetilAct(String code,String sviCode,String simpleName){
        // The analytics event is recorded before each navigation, with a fixed event id and label.
        MobclickAgent.onEvent(getActivity(), "zibenjia_my_subscription",
                "我的订阅中资本通鉴点击量");
        // The detail activity reads the three values under the keys "code", "sviCode" and
        // "simpleName".
        intent = new Intent(getActivity(), ActivtyZibenDetail.class);
        intent.putExtra("code", code);
        intent.putExtra("sviCode", sviCode);
        intent.putExtra("simpleName", simpleName);
        startActivity(intent);
    }
}
