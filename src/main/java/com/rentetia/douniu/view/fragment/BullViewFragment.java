/*
 * Shows a paged list of paid and free reference articles in a pull-to-refresh recycler view, and
 * sends a tap to the article, to login, or to payment. visitInternet posts the page number held in
 * currentPage. On a 200 code it replaces the adapter's data for page 1 and appends later pages.
 * Each item tap records the tapped list and position in list and pos. A payment that returns
 * through onActivityResult, or a WeChat payment flagged in shared preferences and seen in
 * onResume, then marks that item bought and opens its detail screen. A ToTopBean event scrolls the
 * list back to the top.
 */
package com.rentetia.douniu.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.Advisor.AdvisorNiuCeLueAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.AdvisorNiuCeLueBean;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BullViewFragment extends BaseFragment {
    private static final String TAG = "BullViewFragment";


    /**
     * 展示这个碎片时所需要的变量
     */
    @BindView(R.id.rv_advisor_all_reference)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * Kept after the first inflation and reused when the view is rebuilt, so the layout is
     * inflated only once per fragment instance.
     */
    private View view;


    /**
     * 适配器
     */
    private AdvisorNiuCeLueAdapter adapter;
    /**
     * 联网请求的参数
     */
    private HashMap<String, String> map;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 要跳转到详情的数据的position
     */
    private int pos;
    /**
     * 要跳转到详情数据的源数据
     */
    List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> list;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViewOnCreateView. Because the view can be created
        // again, each register needs this unregister first, as EventBus rejects a subscriber that
        // is already registered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on whatever thread posted the ToTopBean, so the post must come from the main thread for
     * the scroll to touch the view.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ToTopBean bus) {
        mRecyclerView.scrollToTop();
    }


    /*******************************************************************
     * 生命周期方法
     ******************************************************************/


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName() + "---isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null)
            view = inflater.inflate(R.layout.fragment_advisor_all_reference, null);
        // The cached view may still be attached to the container from the previous view creation,
        // so it is detached before being returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        LogUtils.e(TAG + "----lifeCycle---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (parent != null)
            parent.removeView(view);
        ButterKnife.bind(this, view);

        EventBus.getDefault().register(this);

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            //刷新数据
            @Override
            public void onRefresh() {
                // Pull-down always restarts from page 1, which makes visitInternet replace the
                // adapter data instead of appending.
                currentPage = 1;
                // The 400 ms delay lets the pull animation show before the indicator is closed;
                // the request is sent only after the indicator is already completed.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                        visitInternet();
                    }
                }, 400);
            }

            //加载更多数据
            @Override
            public void onLoadMore() {
                // The next page comes from how many items are loaded, at 10 items per page: 20
                // loaded items give 20 / 10 + 1 = 3.
                currentPage = (adapter.getItemCount()) / 10 + 1;
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                        visitInternet();
                    }
                }, 400);
            }
        });
        return view;
    }




    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Each time data is initialised on resume the list restarts from page 1, so the first page
        // replaces whatever was shown.
        currentPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        // The parameter map is reused between requests and cleared so no key from an earlier call
        // is sent again.
        if (map == null)
            map = new HashMap<>();
        else
            map.clear();
        // Page numbers start at 1, and isPay is always sent as 0 from here.
        map.put("page", currentPage + "");
        map.put("isPay", "0");
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.cankaolist), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String str) {
                // A null body counts as a network failure and only shows a toast. A body whose
                // code is not 200 is ignored without a message.
                if (str != null) {
                    Gson gson = new Gson();
                    AdvisorNiuCeLueBean bean = gson.fromJson(str, AdvisorNiuCeLueBean.class);
                    if (bean.code.equals("200")) {
                        // Page 1 resets the layout and either creates the adapter on the first
                        // success or replaces its data; later pages append to the existing
                        // adapter.
                        if (currentPage == 1) {
                            mRecyclerView.setLinearLayout();
                            if (adapter == null) {
                                adapter = new AdvisorNiuCeLueAdapter(getActivity(), bean.data.niuceLveList);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.setData(bean.data.niuceLveList);
                            }
                        } else {
                            adapter.addData(bean.data.niuceLveList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.toastMessage("网络异常，请稍后再试");
                }

                // 首次请求失败时还没有适配器
                if (adapter == null) {
                    return;
                }

                // The listener is set again after every response once an adapter exists; the
                // tapped list and position come from the adapter at click time.
                adapter.setOnItemClickListener(new AdvisorNiuCeLueAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, final List<AdvisorNiuCeLueBean.ZixunData.NiuceLveList> list, final int position) {
                        // Any exception in the branches below, such as a ccId that Integer.valueOf
                        // cannot parse, is printed and swallowed, and pos and list are still
                        // recorded afterwards.
                        try {
                            // There are three cases. An item already bought (hasBuy is 1) opens
                            // its detail with ccFee as the fee. An item with no price (yuan is 0
                            // or null) opens the free detail with niubi as the fee. Any other item
                            // needs login and then payment.
                            if (list.get(position).hasBuy.equals("1")) {
                                Intent intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                                intent.putExtra("type", "视点详情");
                                intent.putExtra("newsinfoId", Integer.valueOf(list.get(position).ccId));
                                intent.putExtra("fee", list.get(position).ccFee);
                                getContext().startActivity(intent);

                                MobclickAgent.onEvent(getContext(), "home_dacankao", "首页进入大参考详情");
                            } else {
                                //参考收费
                                if ("0".equals(list.get(position).yuan) || list.get(position).yuan == null) {
                                    Intent intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
                                    intent.putExtra("type", "参考详情");
                                    intent.putExtra("newsinfoId", Integer.valueOf(list.get(position).ccId));
                                    intent.putExtra("fee", list.get(position).niubi);
                                    getContext().startActivity(intent);

                                    MobclickAgent.onEvent(getContext(), "home_dacankao", "首页进入大参考详情");
                                } else {
                                    // A logged-out user is sent to login and the tap ends there,
                                    // so the item has to be tapped again after logging in.
                                    if (!SpTools.getBoolean(ContextUtil.getContext(), "ISLOGIN", false)) {

                                        Intent intent = new Intent(getContext(), LoginActivity.class);
                                        getContext().startActivity(intent);
                                        return;
                                    }

                                    // RiskinfoUtil decides whether payment may go ahead for this
                                    // Strategy goods id. Only onCanToPay continues, and
                                    // onCannotToPay does nothing here.
                                    RiskinfoUtil.getRiskinfo(getActivity(), PayActivity.GoodsType.Strategy.getValue(), list.get(position).ccId, new RiskinfoUtil.PayListener() {
                                        @Override
                                        public void onCanToPay() {
                                            MySerializableMap mySerializableMap = new MySerializableMap();
                                            Map<String, Object> mapData = new HashMap<>();
                                            mapData.put("goodsId", list.get(position).ccId);
                                            mapData.put("goodsType", PayActivity.GoodsType.Strategy);
                                            mapData.put("sxUbId", list.get(position).ccUbIdString);
                                            mapData.put("pmoType", "0");
                                            mapData.put("rechargeFrom", "0");
                                            mySerializableMap.setMap(mapData);

                                            Intent intent = new Intent(getContext(), PayActivity.class);
                                            intent.putExtra("pay_map", mySerializableMap);
                                            // The Strategy goods type value is the request code,
                                            // so onActivityResult can tell this payment result
                                            // from other results.
                                            startActivityForResult(intent, PayActivity.GoodsType.Strategy.getValue());
                                        }

                                        @Override
                                        public void onCannotToPay(String message) {

                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Recorded so onActivityResult and onResume know which item a finished
                        // payment belongs to.
                        pos = position;
                        BullViewFragment.this.list = list;
                    }
                });
            }     // End onResponse

            @Override
            public String onError(Exception e) {
                // A failed request only closes the pull indicator; no message is shown and the
                // adapter is left unchanged.
                mRecyclerView.setPullLoadMoreCompleted();
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 从支付跳转回来
         */
        if (requestCode == PayActivity.GoodsType.Strategy.getValue() && resultCode == Activity.RESULT_OK) {
            // list stays null until an item has been tapped. With a list of 5 items, pos 4 passes
            // the size check and pos 5 fails it.
            if (list != null && list.size() - 1 >= pos && list.get(pos) != null) {
                list.get(pos).hasBuy = "1";
                adapter.notifyDataSetChanged();
                paySuccessAndJumpToContent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 从微信支付回来不走onActivityResult
         */
        if (SpTools.getBoolean(getContext(), "WX_PAY_SUCCESS", false)) {
            SpTools.setBoolean(getContext(), "WX_PAY_SUCCESS", false);
            if (list != null && list.size() - 1 >= pos && list.get(pos) != null) {
                list.get(pos).hasBuy = "1";
                adapter.notifyDataSetChanged();
                paySuccessAndJumpToContent();
            }
        }
    }

    /**
     * Opens the bought item as a 视点详情 detail, the same screen a tap on an already bought item
     * opens. Callers must have checked list and pos first.
     */
    private void paySuccessAndJumpToContent() {
        Intent intent = new Intent(ContextUtil.getContext(), BullViewPointActivity.class);
        intent.putExtra("type", "视点详情");
        intent.putExtra("newsinfoId", Integer.valueOf(this.list.get(pos).ccId));
        intent.putExtra("fee", this.list.get(pos).ccFee);
        getContext().startActivity(intent);

        MobclickAgent.onEvent(getContext(), "home_dacankao", "首页进入大参考详情");
    }

}
