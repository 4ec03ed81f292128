/*
 * Shows the user's subscribed shop goods as a paged linear list, with a placeholder text and image
 * when the first page is empty. A response for page 1 replaces the content, reusing one adapter
 * through setData, and a response for any later page appends through addDatas. The field
 * currentPage is shared by the resume hooks, the pull listeners and the response handler, and a
 * failed request steps it back by one. A stored boolean named SUBSCRIBE, when it is true, makes
 * onResume drop the adapter, reload and clear the flag. Tapping an item sends it to one of four
 * detail screens, chosen by its subscribe type and goods type.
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

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.shop.ActivityDetailList;
import com.rentetia.douniu.activity.shop.ActivityShop;
import com.rentetia.douniu.activity.shop.ActivityVoicedetail;
import com.rentetia.douniu.activity.shop.ShopImageDetail;
import com.rentetia.douniu.activity.shop.ShopVideoDetail;
import com.rentetia.douniu.adapter.recycleView.MyselfSubscribeShopAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.Shop.ShopGoodsSubscribeBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FragmentMyselfSubscribeShop extends BaseFragment {

    @BindView(R.id.rv_myself_subscribe_shop)
    PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Created on the first non-empty page 1 and reused afterwards through setData, so its click
     * listener is attached only once. onResume sets it back to null when the SUBSCRIBE flag is
     * set.
     */
    private MyselfSubscribeShopAdapter mSubscribeShopAdapter;
    @BindView(R.id.iv_bg)
    ImageView ivBg;


    Unbinder unbinder;

    @BindView(R.id.tv_myself_subscribe_shop)
    TextView wait;

    private View view;
    /**
     * 1-based page number sent as the page parameter. It also decides whether a response replaces
     * or appends.
     */
    private int currentPage = 1;
    /**
     * Items of the most recent response only, not the total shown so far.
     */
    private List<ShopGoodsSubscribeBean.Subscribe> list;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Inflate once, then detach the cached view from any previous parent before handing it
        // back.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_shop, null);
        }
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
        // Every resume restarts from page 1.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        map.put("page", currentPage + "");
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<ShopGoodsSubscribeBean>(){
                    @Override
                    public void onResponse(ShopGoodsSubscribeBean response, int id) {
                        // After onDestroyView unbinds the view, the bound fields are null, so a
                        // late response is ignored.
                        if (mRecyclerView == null) {
                            return;
                        }
                        if (response != null && response.businessCode != null) {
                            if (response.businessCode.equals("10")) {
                                list = response.subscribes;
                                if (currentPage == 1) {
                                    // A null list and an empty list are treated the same: the
                                    // placeholder is shown and the list itself is hidden.
                                    if (list == null || list.size() == 0) {
                                        wait.setVisibility(View.VISIBLE);
                                        ivBg.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        wait.setVisibility(View.GONE);
                                        ivBg.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // A new adapter gets the click listener that routes to
                                        // jumpDetail; an existing adapter just takes the new list.
                                        if (mSubscribeShopAdapter == null) {
                                            mSubscribeShopAdapter = new MyselfSubscribeShopAdapter(getActivity(), list);
                                            mSubscribeShopAdapter.setOnItemClickListener(new MyselfSubscribeShopAdapter.MyItemClickListener() {
                                                @Override
                                                public void onItemClick(String subscribeType, String goodsType, String id) {
                                                    jumpDetail(subscribeType, goodsType, id);
                                                }
                                            });
                                            mRecyclerView.setAdapter(mSubscribeShopAdapter);
                                        } else {
                                            mSubscribeShopAdapter.setData(list);
                                        }
                                        // The linear layout is applied again on every non-empty
                                        // first page.
                                        mRecyclerView.setLinearLayout();
                                    }
                                } else {
                                    // Later pages append non-empty results; an empty page shows
                                    // the end-of-list toast and leaves the list as it is.
                                    if (list != null && list.size() > 0) {
                                        mSubscribeShopAdapter.addDatas(list);
                                    }else {
                                        ToastUtils.toastMessage("没有更多了");
                                    }
                                }
                            } else if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The page count rolls back only above 1, so a failed load-more retries
                        // the same page next time.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String businessMessage) {
                        return false;
                    }

                }

        ).postSign(getResources().getString(R.string.spmallSubscribe), true, map, ShopGoodsSubscribeBean.class);
    }

    /**
     * Routing rules: subscribe type "1" with goods type "1" opens ShopVideoDetail, with "2" opens
     * ActivityVoicedetail, and with any other goods type opens ShopImageDetail. Any other
     * subscribe type opens ActivityDetailList, which also receives the goods type. For example,
     * ("1","2") opens ActivityVoicedetail, and ("3","1") opens ActivityDetailList with
     * sg_good_type set to "1".
     */
    private void jumpDetail(String subscribeType, String goodsType, String id) {
        Intent intent;
        if (subscribeType.equals("1")) {
            if (goodsType.equals("1")) {
                intent = new Intent(getActivity(), ShopVideoDetail.class);
            } else if (goodsType.equals("2")) {
                intent = new Intent(getActivity(), ActivityVoicedetail.class);
            } else {
                intent = new Intent(getActivity(), ShopImageDetail.class);
            }
        } else {
            intent = new Intent(getActivity(), ActivityDetailList.class);
            intent.putExtra("sg_good_type", goodsType);
        }
        // Every target gets the subscribe type, the item id and a from_sub flag set to true.
        intent.putExtra("sg_subscribe_type", subscribeType);
        intent.putExtra("from_sub", true);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host activity is finished before the shop screen is started.
                getActivity().finish();
                startActivity(new Intent(getActivity(), ActivityShop.class));
            }
        });

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                currentPage = 1;
                // Unlike load-more, refresh defers the request itself by 200 ms. It sends the
                // request only if the view is still bound, then ends the indicator at once,
                // without waiting for the response.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) {
                            visitInternet();
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                }, 200);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request and is not rolled back on an empty
                // page; onError steps it back.
                currentPage++;
                visitInternet();
                // The load-more indicator ends after a fixed 200 ms, independent of the response.
                mRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mRecyclerView != null) {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is read with a default of false and cleared right after the reload, so each
        // time it is set it causes one rebuild. With the adapter nulled, the next non-empty page-1
        // response creates a new adapter instead of calling setData.
        boolean refresh = SpTools.getBoolean(getActivity(), "SUBSCRIBE", false);
        if (refresh) {
            mSubscribeShopAdapter = null;
            visitInternet();
            SpTools.setBoolean(getActivity(), "SUBSCRIBE", false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is bound again, and the Unbinder is kept so onDestroyView can
        // release the bindings, which nulls the widget fields that the callbacks check.
        View viewc = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, viewc);
        return viewc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
