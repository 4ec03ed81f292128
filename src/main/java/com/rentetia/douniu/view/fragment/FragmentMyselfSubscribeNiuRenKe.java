/*
 * Shows the user's subscribed courses as a paged two-column grid, with a placeholder text and
 * image when the first page is empty. The field currPage is shared by the resume hook, the pull
 * listeners and the response handler. Resume and pull-to-refresh set it to 1, so the response
 * builds a new adapter, while load-more raises it, so the response appends. A failed request steps
 * the page back by one, and tapping the placeholder finishes the host and opens HomeActivity.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import com.rentetia.douniu.adapter.recycleView.MyselfSubscribeNiuCeLueAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.niurenke.CourseMySubscribe;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FragmentMyselfSubscribeNiuRenKe extends BaseFragment {

    @BindView(R.id.rv_myself_subscribe_secret)
    PullLoadMoreRecyclerView mRecyclerView;

    private MyselfSubscribeNiuCeLueAdapter mAdapter;
    @BindView(R.id.iv_bg)
    ImageView ivBg;



    Unbinder unbinder;

    @BindView(R.id.tv_myself_subscribe_secret)
    TextView wait;

    private View view;
    /**
     * 1-based page number sent with each request. The response handler also reads it to choose
     * between replacing and appending.
     */
    private int currPage = 1;
    /**
     * Last successful response; it is overwritten on each success code.
     */
    private CourseMySubscribe result;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The view is inflated once and detached from any old parent before it is returned,
        // because a view with a parent cannot be added to another container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myself_subscribe_secret, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();

        wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();
                TempConstants.str="牛人课";
                startActivity(new Intent(getActivity(), HomeActivity.class));
            }
        });

        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response handler rebuild the adapter instead of
                // appending to it.
                currPage = 1;
                visitInternet();
                // The indicator stops after a fixed 400 ms, whether or not the request has
                // finished.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 400);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request and is not rolled back on an empty
                // page, only on an error. For example, after page 3 comes back empty, the next
                // load-more asks for page 4.
                currPage++;
                visitInternet();
                mRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }, 400);
            }
        });
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // The page is reset on every resume, so the reloaded first page replaces whatever was
        // loaded before.
        currPage = 1;
        visitInternet();
    }

    private void visitInternet() {
        Map<String, String> map = new HashMap<>();
        // The page is sent as a decimal string, and the type parameter is always "2".
        map.put("page", "" + currPage);
        map.put("type", 2 + "");

        new BaseInternetRequestNew(getActivity(),
                new BaseInternetRequestNew.HttpUtilsListenerNew<CourseMySubscribe>() {
                    @Override
                    public void onResponse(CourseMySubscribe response, int id) {
                        // A null response or a null business code is dropped with no message, and
                        // the grid stays unchanged.
                        if (response != null && response.businessCode != null) {
                            // Only "10" is treated as success here.
                            if (response.businessCode.equals("10")) {
                                result = response;

                                // Page 1 replaces the adapter with a new one. An empty page 1
                                // also replaces it with an empty one and shows the wait text and
                                // background.
                                if (currPage == 1 || (mAdapter == null && result.appMyCourseList.size() > 0)) {
                                    mAdapter = new MyselfSubscribeNiuCeLueAdapter(getActivity(), result.appMyCourseList);
                                    mRecyclerView.setGridLayout(2);
                                    mRecyclerView.setAdapter(mAdapter);
                                    if (result.appMyCourseList.size() > 0) {
                                        wait.setVisibility(View.GONE);
                                        ivBg.setVisibility(View.GONE);
                                    } else {
                                        wait.setVisibility(View.VISIBLE);
                                        ivBg.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // On later pages a non-empty result is appended to the
                                    // existing adapter, and an empty one only shows a toast.
                                    if (result.appMyCourseList.size() > 0) {
                                        mAdapter.addData(result.appMyCourseList);
                                    } else {
                                        ToastUtils.toastMessage("没有更多数据了");
                                    }
                                }
                            } else if (!TextUtils.isEmpty(response.businessMessage)){
                                ToastUtils.toastMessage(response.businessMessage);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The page is never taken below 1. For example, if page 3 fails it drops
                        // back to 2, so the next load-more asks for page 3 again.
                        if (currPage > 1) {
                            currPage--;
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String businessCode, String businessMessage) {
                        return false;
                    }
                }
        ).postSign(getResources().getString(R.string.courseMyCourse), true, map, CourseMySubscribe.class);
    }
}
