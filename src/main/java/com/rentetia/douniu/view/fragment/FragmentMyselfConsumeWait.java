/*
 * Shows a paged list of expense records that the user can pay for or delete. visitInternet asks
 * the server for page currentPage; an answer for the awaited page either gives the adapter its
 * data and wires the pay and delete handlers (page 1) or appends rows (later pages), then advances
 * currentPage. initDataOnResume, pull-to-refresh and the purchase flags checked in onResume
 * restart from page 1, while load-more requests the next page until currentPage passes totlePage.
 * Paying first passes RiskinfoUtil and then opens PayActivity with the record's order fields;
 * deleting asks for confirmation and removes the row once the server answers code "10".
 */
package com.rentetia.douniu.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.XiaoFeiWaitAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.bean.myself.ExpensesRecordBean;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.RiskinfoUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentMyselfConsumeWait extends BaseFragment {

    /**
     * Cached root view, kept across view recreation so the layout is inflated only once per
     * fragment instance.
     */
    private View view;
    /**
     * Page count from the last applied answer; it is 0 before any page arrives and after a reset,
     * which makes onLoadMore refuse to load.
     */
    private int totlePage = 0;
    /**
     * One-based number of the next page to request.
     */
    private int currentPage = 1;
    private final int pageSize = 15;
    /**
     * Built on an applied first page when none exists; refresh and the reload in onResume set it
     * back to null so a new one is built.
     */
    private XiaoFeiWaitAdapter adapter;

    @BindView(R.id.rv_myself_consume_wait)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;

    @Override
    public View initViewOnCreateView(LayoutInflater layoutInflater) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_myself_consume_wait, null);
        }
        // The cached view may still be attached to the container of an earlier view, and a View
        // can have only one parent, so it is detached before being returned.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        // Binding runs on every call, so the annotated fields always point at the views of the
        // cached root.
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
        // The request closes this dialog when its answer or its failure arrives (BaseInternetRequest).
        ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        // Starts over from the first page, but the existing adapter is kept and refilled.
        currentPage = 1;
        visitInternet();
    }

    public void visitInternet() {
        // All values are sent as strings; pageNow is the page captured just below.
        Map map = new HashMap<>();
        map.put("type", "0");
        map.put("pageNow", currentPage+"");
        map.put("pageSize", pageSize+"");
        // Captured so the answer can be matched against currentPage when it arrives.
        final int page = currentPage;
        BaseInternetRequestUtil.selectExpensesRecord(getContext(), map, ExpensesRecordBean.class, new BaseInternetRequestUtil.RequestResultListener<ExpensesRecordBean>() {
            @Override
            public void onSuccess(ExpensesRecordBean expensesRecordBean) {
                // An answer for a page other than the one now awaited (a second page-1 load
                // already applied, or a load-more overtaken by a refresh) is dropped.
                if (page != currentPage) {
                    return;
                }
                // A null answer or a missing businessCode is ignored; only code "10" counts as
                // success, and any other code shows businessMessage when it is not empty.
                if (expensesRecordBean != null && expensesRecordBean.businessCode != null) {
                    if (expensesRecordBean.businessCode.equals("10")) {
                        ProgressDialogUtil.dismissProgressDialog();
                        // An empty list shows the no-order image in place of the list and leaves
                        // currentPage and totlePage unchanged.
                        if (expensesRecordBean.expensesRecordList.size() == 0) {
                            ivNoOrder.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.INVISIBLE);
                        } else {
                            totlePage = expensesRecordBean.pageTotal;
                            // A page is applied only if the server reports at least one page and
                            // the requested page is within range; for example, pageTotal 0 with a
                            // non-empty list changes nothing and currentPage stays put.
                            if (totlePage > 0 && currentPage <= totlePage) {
                                if (currentPage == 1) {
                                    // The adapter is built only when none exists; otherwise the
                                    // existing one receives the new list through updateDatas.
                                    if (adapter == null)
                                        adapter = new XiaoFeiWaitAdapter(getActivity(), expensesRecordBean.expensesRecordList);
                                    adapter.updateDatas(expensesRecordBean.expensesRecordList);
                                    ivNoOrder.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // The layout manager, adapter and both click listeners are set
                                    // again on every applied first page, replacing the earlier
                                    // ones.
                                    mRecyclerView.setLinearLayout();
                                    mRecyclerView.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new XiaoFeiWaitAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position, ExpensesRecordBean.SingleExpensesRecordInfo info) {
                                            MobclickAgent.onEvent(getActivity(), "xiaofeijilu_zf", "消费记录待支付点击支付数");
                                            // info.type must be a decimal integer string or
                                            // Integer.valueOf throws; the pay screen opens only
                                            // when RiskinfoUtil calls onCanToPay, and
                                            // onCannotToPay does nothing here.
                                            RiskinfoUtil.getRiskinfo(getActivity(), Integer.valueOf(info.type), info.goodsId + "", new RiskinfoUtil.PayListener() {
                                                @Override
                                                public void onCanToPay() {
                                                    // The order fields reach PayActivity as a
                                                    // serializable map under pay_map; goodsType holds
                                                    // the enum from getGoodsTypeByValue, which may be
                                                    // null.
                                                    MySerializableMap myMap = new MySerializableMap();
                                                    Map params = new HashMap<>();
                                                    params.put("goodsId", info.goodsId);
                                                    params.put("goodsType", PayActivity.GoodsType.getGoodsTypeByValue(info.type));
                                                    params.put("sxUbId", info.sxUbId);
                                                    // Mall goods get pmoType "2"; every other type,
                                                    // including one getGoodsTypeByValue cannot map, gets
                                                    // "0".
                                                    if (PayActivity.GoodsType.getGoodsTypeByValue(info.type) != null && PayActivity.GoodsType.getGoodsTypeByValue(info.type) == PayActivity.GoodsType.Mall) {
                                                        params.put("pmoType", "2");
                                                    } else {
                                                        params.put("pmoType", "0");
                                                    }
                                                    params.put("rechargeFrom", "0");
                                                    params.put("orderNo", info.sorOrderno);
                                                    params.put("pmoId", info.pmoId);
                                                    myMap.setMap(params);
                                                    Intent intent = new Intent(getContext(), PayActivity.class);
                                                    intent.putExtra("pay_map", myMap);
                                                    intent.putExtra("pmo_order_id", info.goodsId);
                                                    intent.putExtra("pay_type", PayActivity.pay_types[1]);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onCannotToPay(String s) {

                                                }
                                            });
                                        }
                                    });
                                    //消费记录待支付点击删除
                                    adapter.setOnItemDeleteClickListener(new XiaoFeiWaitAdapter.MyItemDeleteClickListener() {
                                        @Override
                                        public void onItemClick(View v, final int positon, final ExpensesRecordBean.SingleExpensesRecordInfo info) {
                                            new AlertDialog.Builder(getActivity())
                                                    .setTitle("确认删除该订单")
                                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Records of type "4" are deleted through
                                                            // delShopOrder by pmoId and sorOrderno; all other
                                                            // types go to delConsumeOrder with pmoId and
                                                            // pmoOrder.
                                                            if (info.type.equals("4")) {
                                                                deleteDoneOrder(info.pmoId + "", info.sorOrderno, positon);
                                                            } else {
                                                                Map<String, String> map = new HashMap<>();
                                                                map.put("pmoId", info.pmoId);
                                                                map.put("pmoOrder", info.pmoOrder);
                                                                BaseInternetRequestUtil.delConsumeOrder(getContext(), map,
                                                                        BaseInfoOfResult.class, new BaseInternetRequestUtil.RequestResultListener<BaseInfoOfResult>() {
                                                                            @Override
                                                                            public void onSuccess(BaseInfoOfResult baseInfoOfResult) {
                                                                                if (baseInfoOfResult != null && baseInfoOfResult.businessCode != null) {
                                                                                    if (baseInfoOfResult.businessCode.equals("10")) {
                                                                                        // positon is the index captured when the delete icon
                                                                                        // was clicked; the row is removed only after code
                                                                                        // "10", and then the whole list is redrawn.
                                                                                        adapter.deleteItem(positon);
                                                                                        adapter.notifyDataSetChanged();
                                                                                    } else {
                                                                                        if (!TextUtils.isEmpty(baseInfoOfResult.businessMessage)) {
                                                                                            ToastUtils.toastMessage(baseInfoOfResult.businessMessage);
                                                                                        }
                                                                                    }
                                                                                }
                                                                                dialog.dismiss();

                                                                            }

                                                                            // A network failure leaves the row in place and only
                                                                            // shows a generic toast.
                                                                            @Override
                                                                            public void onFail(Exception e) {
                                                                                dialog.dismiss();
                                                                                ToastUtils.toastMessage("服务器出小差了，请稍后再试");
                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    });
                                } else {
                                    // Later pages are appended; the redraw is posted to the view's
                                    // message queue, and the load-more indicator is cleared 600 ms
                                    // later.
                                    adapter.addDatas(expensesRecordBean.expensesRecordList);
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    mRecyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerView.setPullLoadMoreCompleted();
                                        }
                                    }, 600);
                                }
                                // currentPage moves on only here, after a page has been applied,
                                // so the next request asks for the following page; for example,
                                // after page 1 of 3 it becomes 2.
                                currentPage++;
                            }
                        }
                        ProgressDialogUtil.dismissProgressDialog();
                    } else if (!TextUtils.isEmpty(expensesRecordBean.businessMessage)) {
                        ToastUtils.toastMessage(expensesRecordBean.businessMessage);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failure only shows a toast and does not advance currentPage, so a later
                // load-more asks for the same page again.
                ToastUtils.toastMessage("服务器出小差了，请稍后再试");
            }
        });
    }

    /**
     * Deletes a type "4" record by order number and id and removes row positon when the server
     * answers code "10"; a failed request changes nothing on screen.
     */
    private void deleteDoneOrder(String id, String orderNo, final int positon) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderId", id);
        BaseInternetRequestUtil.delShopOrder(getContext(), map,
                BaseInfoOfResult.class, new BaseInternetRequestUtil.RequestResultListener<BaseInfoOfResult>() {
                    @Override
                    public void onSuccess(BaseInfoOfResult baseInfoOfResult) {
                        if (baseInfoOfResult != null && baseInfoOfResult.businessCode != null) {
                            if (baseInfoOfResult.businessCode.equals("10")) {
                                adapter.deleteItem(positon);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (!TextUtils.isEmpty(baseInfoOfResult.businessMessage)) {
                                    ToastUtils.toastMessage(baseInfoOfResult.businessMessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets both counters and drops the adapter so page 1 builds a fresh one;
                // the indicator is cleared after 500 ms whether or not the answer has arrived.
                currentPage = 1;
                totlePage = 0;
                adapter = null;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Once the last page is applied, currentPage is past totlePage: with pageTotal 3,
                // pages 1 to 3 load and currentPage ends at 4, so the next load-more only shows a
                // toast and closes the indicator after 200 ms. Before any page is applied
                // totlePage is 0, so load-more is refused as well.
                if (currentPage > totlePage) {
                    Toast.makeText(ContextUtil.getContext(), "没有数据了", Toast.LENGTH_SHORT).show();
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }, 200);
                    return;
                }
                visitInternet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored flags trigger a full reload from page 1: PAYWEIXIN equal to 3, SHOPBUY equal to 2
        // or 3 (read twice with different defaults, so an absent key matches neither), or any of
        // BUY, ASKBUY, SUBSCRIBE and YIYUNABUY set.
        int weixin = SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
        int shopbuy = SpTools.getInt(ContextUtil.getContext(), "SHOPBUY", 0);
        if (weixin == 3 || shopbuy == 2 || SpTools.getBoolean(getContext(), "BUY", false)
                || SpTools.getInt(ContextUtil.getContext(), "SHOPBUY", 1) == 3
                || SpTools.getBoolean(getContext(), "ASKBUY", false)
                || SpTools.getBoolean(getContext(), "SUBSCRIBE", false)
                || SpTools.getBoolean(getContext(), "YIYUNABUY", false)) {
            // BUY is cleared and PAYWEIXIN and SHOPBUY are set to 1 so they do not trigger again;
            // ASKBUY, SUBSCRIBE and YIYUNABUY are not cleared here, so while one stays true every
            // resume reloads.
            SpTools.setBoolean(getContext(), "BUY", false);
            currentPage = 1;
            totlePage = 0;
            adapter = null;
            visitInternet();
            SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 1);
            SpTools.setInt(ContextUtil.getContext(), "SHOPBUY", 1);
        }
    }
}
