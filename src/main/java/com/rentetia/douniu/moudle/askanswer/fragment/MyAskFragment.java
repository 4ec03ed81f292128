/*
 * Shows the logged-in user's questions in a pull-to-refresh, load-more list, one page per signed
 * request. Login state is read from shared preferences on each load. When the user is logged out,
 * the list is hidden and a tappable empty panel leads to the login screen. mPage holds the page
 * being requested and mPageTotal the total from the last first-page reply. Refresh and resume
 * reset to page 1, load-more advances one page, and a failed load steps mPage back. The first page
 * replaces the adapter's data; later pages append to it.
 */
package com.rentetia.douniu.moudle.askanswer.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.activity.AskActivity;
import com.rentetia.douniu.moudle.askanswer.activity.QuestionDetailActivity;
import com.rentetia.douniu.moudle.askanswer.bean.MyAskListBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的提问：登录用户提过的问题，分页，点击进入问题详情；未登录时提示登录
 */
public class MyAskFragment extends BaseFragment {

    @BindView(R.id.rv_my_ask)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_my_ask_none)
    LinearLayout llNone;
    @BindView(R.id.tv_my_ask_none)
    TextView tvNone;

    private View view;
    /**
     * Created once in init and kept with the reused view, so loaded rows survive view recreation.
     */
    private BaseRecyclerViewOfSingleTypeAdapter<MyAskListBean.ListBean> adapter;
    /**
     * 1-based. It is moved before each request and stepped back if that request fails.
     */
    private int mPage = 1;
    /**
     * Set only from page-1 replies. Until one arrives it stays 1, so load-more stops at once.
     */
    private int mPageTotal = 1;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_ask, null);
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
        // The adapter starts with no data. Rows appear only after a successful first-page reply
        // calls setDataList.
        if (adapter == null) {
            adapter = new BaseRecyclerViewOfSingleTypeAdapter<MyAskListBean.ListBean>(getActivity(), R.layout.item_my_ask, null) {
                @Override
                public void bindViewHolder(ViewHolder holder, final MyAskListBean.ListBean item) {
                    // quick is true only for Type_Array[0]. Any other questionType, including
                    // null, gets the second label and opens question_types[1].
                    final boolean quick = AskActivity.Type_Array[0].equals(item.questionType);
                    holder.setTextOfTextView(R.id.tv_question_type, quick ? "快问快答" : "您问我答")
                            .setTextOfTextView(R.id.tv_question_text, item.questionText)
                            .setTextOfTextView(R.id.tv_time, item.createTime)
                            .setTextOfTextView(R.id.tv_status, item.orderTypeMessage);
                    // The listener captures this row's item and quick flag, so each row opens the
                    // detail for its own orderId.
                    holder.setItemListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToActivityUtil.jumpToQustionDetailActivity(getActivity(),
                                    QuestionDetailActivity.question_types[quick ? 0 : 1], item.orderId);
                        }
                    });
                }
            };
        }
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        llNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel leads to login only when logged out. When it is showing the
                // no-questions text, a tap does nothing.
                if (!isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // With mPage 3 and mPageTotal 3, load-more only shows a toast and ends the loading
                // state. With mPageTotal 5, it requests page 4.
                if (mPage >= mPageTotal) {
                    ToastUtils.toastMessage("没有更多数据了");
                    mRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                mPage++;
                loadData();
            }
        });
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // Every resume restarts at page 1, so pages appended earlier are replaced by a fresh first
        // page.
        mPage = 1;
        loadData();
    }

    private boolean isLogin() {
        return SpTools.getBoolean(getActivity(), "ISLOGIN", false);
    }

    private void showNone(String text) {
        tvNone.setText(text);
        llNone.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void loadData() {
        // Login is checked on every load, so after logout the next refresh or resume hides the
        // list. The pull state is ended first so the spinner does not stay.
        if (!isLogin()) {
            mRecyclerView.setPullLoadMoreCompleted();
            showNone("登录后查看我的提问");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<MyAskListBean>() {
            @Override
            public void onResponse(MyAskListBean response, int id) {
                // The pull state ends for every reply, including a null one.
                mRecyclerView.setPullLoadMoreCompleted();
                if (response == null) {
                    return;
                }
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    // A business failure undoes the earlier increment. For example, a failed
                    // request for page 4 sets mPage back to 3, so the next load-more asks for page
                    // 4 again. Page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                    if (!TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                    return;
                }
                if (mPage == 1) {
                    // totalPage is read only from page-1 replies, so the total stays fixed until
                    // the next refresh.
                    mPageTotal = response.totalPage;
                    // An empty first page shows the no-questions panel. mPageTotal has already
                    // been updated by then.
                    if (response.list == null || response.list.size() == 0) {
                        showNone("您还没有提问");
                        return;
                    }
                    // A non-empty first page brings the list back if the empty panel was showing.
                    llNone.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setDataList(response.list);
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addDataList(response.list);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure steps the page back the same way a business failure does.
                if (mPage > 1) {
                    mPage--;
                }
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }).postSign("askAnswer/question/myList", true, map, MyAskListBean.class);
    }
}
