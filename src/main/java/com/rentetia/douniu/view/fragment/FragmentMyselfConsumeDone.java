/*
 * Lists finished consumption records of type 1, fifteen per page, in a pull-to-refresh, load-more
 * recycler view, and lets the user delete a record after a confirmation dialog. Paging state lives
 * in currentPage, the next page to request, and totlePage, the server's page total. Data init and
 * refresh reset both and drop the adapter, and each page that is applied raises currentPage. Page
 * 1 installs the adapter and its delete listener, and later pages append to it. A deletion goes
 * through one of two server calls chosen by record type, and a successful answer removes the row
 * at the clicked position.
 */
package com.rentetia.douniu.view.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.XiaoFeiFinishAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.myself.ExpensesRecordBean;
import com.rentetia.douniu.internet.BaseInternetRequestUtil;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentMyselfConsumeDone extends BaseFragment {

    @BindView(R.id.rv_myself_consume_done)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;

    private View view;

    private XiaoFeiFinishAdapter adapter;

    /**
     * Page total from the last non-empty response; it stays 0 until one arrives, which makes
     * onLoadMore report that there is no data.
     */
    private int totlePage=0;
    /**
     * The next page to fetch, not the last one shown; it is raised only after a page has been
     * applied.
     */
    private int currentPage=1;
    private final int pageSize=15;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_consume_done, null);
        }

        // A cached view may still hang from its former container and must be detached before it is
        // returned again.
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
        // The dialog is dismissed in both callbacks of visitInternet; refreshes and load-mores do
        // not show it.
        ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        currentPage = 1;
        totlePage=0;
        // Dropping the adapter makes the next page-1 answer build a new one instead of reusing the
        // old rows.
        adapter=null;
        visitInternet();

    }

    public void visitInternet() {
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");
        param.put("pageNow", currentPage + "");
        param.put("pageSize", pageSize + "");
        // Captured so the callback can tell whether currentPage moved while the request was in
        // flight.
        final int page = currentPage;

        BaseInternetRequestUtil.selectExpensesRecord(getContext(), param, ExpensesRecordBean.class, new BaseInternetRequestUtil.RequestResultListener<ExpensesRecordBean>() {
            @Override
            public void onSuccess(ExpensesRecordBean result) {

                // Dismissed before any check, so a dropped or rejected answer does not leave the
                // dialog on screen.
                ProgressDialogUtil.dismissProgressDialog();
                // An answer for a page other than the one now awaited (a load-more overtaken by a
                // refresh, or a page already applied) is dropped.
                if (page != currentPage) {
                    return;
                }
                // Business code "10" marks success; any other answer is ignored without a message.
                if (result == null || result.businessCode == null || !result.businessCode.equals("10")) {
                    return;
                }
                // An empty list on any page shows the empty-state image. Only on page 1 is an
                // empty adapter set, so that the earlier rows disappear. currentPage is not raised
                // on this path.
                if (result.expensesRecordList.size() == 0) {
                    if (currentPage == 1) {
                        mRecyclerView.setLinearLayout();
                        mRecyclerView.setAdapter(new XiaoFeiFinishAdapter(getActivity(), result.expensesRecordList));
                    }
                    ivNoOrder.setVisibility(View.VISIBLE);
                    return;
                }
                ivNoOrder.setVisibility(View.GONE);
                totlePage=result.pageTotal;
                // Example: with pageTotal 3 and currentPage 2, page 2 is appended; a currentPage
                // above the total is ignored.
                if (totlePage > 0 && currentPage <=totlePage) {
                    if (currentPage == 1) {
                        // An existing adapter is kept; onRefresh and each resume set it to null so
                        // that page 1 is rebuilt from fresh data.
                        if (adapter==null) {
                            adapter = new XiaoFeiFinishAdapter(getActivity(), result.expensesRecordList);
                        }
                        mRecyclerView.setLinearLayout();
                        mRecyclerView.setAdapter(adapter);
                        // The listener is set on every page-1 answer, even when the adapter was
                        // kept, and replaces the earlier listener.
                        adapter.setOnItemDeleteClickListener(new XiaoFeiFinishAdapter.MyItemDeleteClickListener() {

                            @Override
                            public void onItemClick(View view, final int positon,final ExpensesRecordBean.SingleExpensesRecordInfo info) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("确认删除该订单")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {


                                                if (info.type.equals("4")) {
                                                    // type 4 is deleted as a shop order
                                                    deleteDoneOrder(info.pmoId + "", info.sorOrderno, positon);

                                                } else {

                                                    // Every type other than 4 is deleted through
                                                    // delConsumeOrder, keyed by pmoId and pmoOrder.
                                                    Map<String, String> param = new HashMap<>();
                                                    param.put("pmoId", info.pmoId);
                                                    param.put("pmoOrder", info.pmoOrder);

                                                    BaseInternetRequestUtil.delConsumeOrder(getContext(), param, BaseInfoOfResult.class, new BaseInternetRequestUtil.RequestResultListener<BaseInfoOfResult>() {
                                                        @Override
                                                        public void onSuccess(BaseInfoOfResult result) {

                                                            if (result!=null&&result.businessCode!=null) {

                                                                if (result.businessCode.equals("10")) {
                                                                    // Removes the row at the position captured when it
                                                                    // was clicked; notifyDataSetChanged then redraws the
                                                                    // whole list.
                                                                    adapter.deleteItem(positon);
                                                                    adapter.notifyDataSetChanged();


                                                                } else if (!TextUtils.isEmpty(result.businessMessage)) {
                                                                    ToastUtils.toastMessage(result.businessMessage);
                                                                }
                                                            }
                                                            // The dialog closes once an answer arrives, whether
                                                            // the delete succeeded, was refused with a message
                                                            // or returned nothing.
                                                            dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onFail(Exception ex) {
                                                            dialog.dismiss();
                                                            ToastUtils.toastMessage("服务器出小差了，请稍后再试");
                                                        }
                                                    });
                                                }
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();

                            }
                        });
                    } else {
                        adapter.addDatas(result.expensesRecordList);

                        // Posting the notify defers the redraw to the view's message queue instead
                        // of running it inside the callback.
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The load-more spinner is stopped 1000 ms after the page is appended.
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.setPullLoadMoreCompleted();
                            }
                        }, 1000);
                    }
                    // Example: with pageTotal 3, applying page 1 sets currentPage to 2, and after
                    // page 3 it is 4, so the next load-more only shows the no-data toast.
                    currentPage++;
                }
            }

            @Override
            public void onFail(Exception ex) {
                ProgressDialogUtil.dismissProgressDialog();

            }
        });
    }

    /**
     * Deletes a shop order by id and number. On code "10" it removes the row at positon from the
     * adapter; any other code shows the server message if there is one, and onFail leaves the list
     * unchanged.
     */
    private void deleteDoneOrder(String orderId, String orderNo, final int positon) {

        Map<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("orderId", orderId);

        BaseInternetRequestUtil.delShopOrder(getContext(), param, BaseInfoOfResult.class, new BaseInternetRequestUtil.RequestResultListener<BaseInfoOfResult>() {
            @Override
            public void onSuccess(BaseInfoOfResult result) {
                //result可能为空

                if (result!=null&&result.businessCode!=null) {

                    if (result.businessCode.equals("10")) {

                        adapter.deleteItem(positon);
                        adapter.notifyDataSetChanged();

                    } else if (!TextUtils.isEmpty(result.businessMessage)) {
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }
            }

            @Override
            public void onFail(Exception ex) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the same state as initDataOnResume but shows no progress
                // dialog; the spinner stops after 1000 ms whatever the response.
                currentPage = 1;
                totlePage=0;
                adapter=null;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // currentPage above totlePage means every page has been applied, or that no
                // non-empty page has arrived yet, since totlePage is then 0; the spinner is
                // stopped after 200 ms.
                if (currentPage > totlePage) {
                    Toast.makeText(ContextUtil.getContext(), "没有数据了", Toast.LENGTH_SHORT).show();
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.setPullLoadMoreCompleted();
                        }
                    }, 200);
                } else {
                    // On this path the spinner is stopped only from onSuccess, after a page is
                    // appended.
                    visitInternet();
                }
            }
        });
    }
}
