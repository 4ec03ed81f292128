/*
 * Loads the user's subscription list with one signed POST and shows either a placeholder text and
 * background image when the list is empty, or a linear list whose items open a detail screen. A
 * progress dialog is shown before each request and dismissed on every response and error path.
 * Each resume and each pull-to-refresh reloads the whole list, with no page parameter. Load-more
 * fetches nothing and only ends the loading indicator. The root view is cached in a field and
 * reused when the fragment's view is recreated.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rentetia.base.TempConstants;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.adapter.recycleView.MyselfSubscribeCapitalAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.SubcribeNclBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FragmentMyselfSubscribeNiuCeLue extends BaseFragment {

    @BindView(R.id.rv_myself_subscribe_capital)
    PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Null until the first non-empty response, then replaced by a new adapter on every later
     * non-empty response.
     */
    private MyselfSubscribeCapitalAdapter mSubscribeCapitalAdapter;
    @BindView(R.id.iv_bg)
    ImageView ivBg;


    Unbinder unbinder;

    @BindView(R.id.tv_myself_subscribe_capital)
    TextView wait;

    /**
     * Inflated root kept across view recreations, so the same widgets come back after the fragment
     * is re-shown.
     */
    private View view;



    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // Inflate only once; later calls reuse the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_capital, null);
        }
        // The cached view may still be attached to its previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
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
        // Every resume reloads the full list from the server.
        visitInternet();
    }

    private void visitInternet() {
        ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
        // The request body map stays empty; this list takes no paging or filter parameters.
        HashMap<String, String> map = new HashMap<>();
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<SubcribeNclBean>() {
                    @Override
                    public void onResponse(SubcribeNclBean result, int id) {
                        // ButterKnife's unbind in onDestroyView nulls the bound fields, so a
                        // response that arrives after the view is gone only closes the dialog and
                        // touches no widget.
                        if (wait == null) {
                            ProgressDialogUtil.dismissProgressDialog();
                            return;
                        }
                        // Only the success business code fills the list; any other code just shows
                        // the server's message as a toast.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)) {

                            List<SubcribeNclBean.DetailsBean> list = result.details;
                            // An empty list shows the placeholder text and image, and the adapter
                            // already in the RecyclerView is left as it was.
                            if (list.size() == 0) {
                                wait.setVisibility(View.VISIBLE);
                                ivBg.setVisibility(View.VISIBLE);
                            } else {
                                wait.setVisibility(View.GONE);
                                ivBg.setVisibility(View.GONE);
                                // A new adapter is built from each non-empty list.
                                mSubscribeCapitalAdapter = new MyselfSubscribeCapitalAdapter(getActivity(), list);

                                // The layout and adapter are set again on each load; turning push
                                // refresh off disables pull-up loading on this list.
                                mRecyclerView.setLinearLayout();
                                mRecyclerView.setAdapter(mSubscribeCapitalAdapter);
                                mRecyclerView.setPushRefreshEnable(false);

                                mSubscribeCapitalAdapter.setOnItemClickListener(new MyselfSubscribeCapitalAdapter.MyItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        Intent intent = new Intent(ContextUtil.getContext(),
                                                BullViewPointActivity.class);
                                        intent.putExtra("type", "详情页");
                                        // The extra named newsinfoId carries the clicked adapter
                                        // position as an int.
                                        intent.putExtra("newsinfoId", postion);
                                        startActivity(intent);
                                        // Passing 0 for both animation resources starts the detail
                                        // screen with no transition animation.
                                        getActivity().overridePendingTransition(0,0);

                                    }
                                });
                            }
                        } else {
                            ToastUtils.toastMessage(result.businessMessage);
                        }

                        // 关闭进度条
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the list and placeholder keep their previous state
                        // and only the dialog is closed.
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String businessMessage) {
                        return false;
                    }

                }

        ).postSign(getActivity().getResources().getString(R.string.userSubcribeNcl), true, map, SubcribeNclBean.class);
    }
    @Override
    public void initListener() {
        super.initListener();

        wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host activity is finished first, and the static TempConstants.str is set
                // before HomeActivity is started.
                getActivity().finish();
                TempConstants.str="牛视点";
                startActivity(new Intent(getActivity(), HomeActivity.class));
            }
        });

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                ProgressDialogUtil.showProgressDialog(getActivity(), "加载中……");
                visitInternet();


                // The refresh indicator stops after a fixed 1000 ms, whether or not the request
                // has finished. The null check skips this when the view was unbound in the
                // meantime.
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

                // Load-more sends no request here; it only clears the indicator after one second.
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




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view built by the superclass is bound again, and the Unbinder is kept so
        // onDestroyView can release these bindings.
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
