/*
 * Search screen for portfolios. Every edit of the search box resets to page 1 and posts a query
 * with the box text. Pull-up load-more asks for the next page while pages remain. A page-1 answer
 * builds a new adapter and configures the list; later pages are appended to it. The text watcher,
 * the load-more callback and the response handlers share mPage, mPageTotal and showLastData. The
 * clear icon sets showLastData so that emptying the box does not send a query and the last results
 * stay. Tapping a row opens ChaogenDetailActivity with that row's accountId.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.view.RecycleViewDivider;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class StockCommunitySearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "StockCommunitySearchAct";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_et_clear)
    public ImageView ivEtClear;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    /**
     * Null until the first page-1 success; since mPage only moves past 1 after such a success, a
     * later page never arrives before it exists.
     */
    private StockCommunityListAdapter communityListAdapter = null;
    private String contentSearch = "";
    /**
     * Next page to request: set to 1 on each text change and to the answered page plus one after
     * each success.
     */
    private int mPage = 1;
    private final int mPageSize = 10;
    /**
     * Load-more requests only while mPage <= mPageTotal. With pageTotal 3, after page 3 succeeds
     * mPage becomes 4 and no further page is asked for.
     */
    private int mPageTotal = 1;
    /**
     * One-shot flag: set by the clear icon and consumed by the next text change.
     */
    private boolean showLastData = false;
    /**
     * onResume runs on every return to the screen; this flag attaches the listeners once, so
     * repeated resumes do not stack text watchers that would each send a query per keystroke.
     */
    private boolean listenersSet = false;
    RecycleViewDivider mDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_community_search);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText("精选组合");
        if (!listenersSet) {
            listenersSet = true;
            setListeners();
        }
    }

    private void setListeners() {
        ivBack.setOnClickListener(this);
        ivEtClear.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contentSearch = etSearch.getText().toString();
                mPage = 1;
                // After the clear icon, this change skips the query and only resets the flag, so
                // the previous list stays on screen.
                if (showLastData) {
                    showLastData = false;
                } else {
                    loadData(contentSearch);
                }
                LogUtils.i("TAG", "StockCommunitySearchAct----------------contentSearch=" + contentSearch + "-----showLastData=" + showLastData);
                // The clear icon shows only while the box holds text.
                if (!TextUtils.isEmpty(contentSearch)) {
                    ivEtClear.setVisibility(View.VISIBLE);
                } else {
                    ivEtClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // onRefresh does nothing; pull-to-refresh is switched off when page 1 is shown.
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // 延时200毫秒后结束加载状态，并在还有页时请求下一页
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setPullLoadMoreCompleted();
                        // The 200 ms delay lets the loading indicator end first; the query reuses
                        // the current box text, so the next page belongs to the same search.
                        if (mPage <= mPageTotal) {
                            loadData(etSearch.getText().toString());
                        }

                    }
                }, 200);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_clear:
                // Set before setText, because setText notifies the text watcher, which reads and
                // clears this flag.
                showLastData = true;
                etSearch.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void loadData(String condition) {
        HashMap<String, String> params = new HashMap<>();
        // The page this request was sent for; the callbacks compare it with mPage, which may have
        // moved on by the time they run.
        final int requestPage = mPage;
        params.put("page", "" + mPage);
        params.put("pageSize", "" + mPageSize);
        params.put("condition", condition);
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<StockCommunityHomeBean>() {

                    // mPage does not advance, so the next load-more asks for the same page
                    // again. A failed first page hides the previous results.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (requestPage == 1) {
                            recyclerView.setVisibility(View.GONE);
                            tvDefault.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(StockCommunityHomeBean bean, int id) {
                        // A later page's answer that is no longer awaited (the page was pulled up
                        // again before it arrived, or a new search began) is dropped.
                        if (null != bean && (requestPage == 1 || requestPage == mPage)) {
                            // A failed business code only shows the server's error message; the
                            // list and the paging state stay as they were.
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                                mPageTotal = bean.pageTotal;
                                List<StockCommunityHomeBean.ChaogenListBean> tempData;
                                tempData = new ArrayList<>();
                                // A null chaogenList is treated as an empty page.
                                if (bean.chaogenList != null) {
                                    tempData.addAll(bean.chaogenList);
                                }
                                if (requestPage == 1) {
                                    // An empty type hides the visibility label on every search
                                    // row.
                                    communityListAdapter = new StockCommunityListAdapter(StockCommunitySearchActivity.this, tempData, "");
                                    recyclerView.setLinearLayout();
                                    // The list view is reused across searches, so the divider is
                                    // added only once; without the null check each new search
                                    // would stack another divider.
                                    if (mDivider == null) {
                                        mDivider = new RecycleViewDivider(StockCommunitySearchActivity.this,
                                                LinearLayoutManager.HORIZONTAL,
                                                UnitTurnUtil.dip2px(ContextUtil.getContext(), 14.0F), Color.parseColor("#FFEFEFEF"));
                                        recyclerView.addItemDecoration(mDivider);

                                    }
                                    // Load-more by pulling up is enabled; pull-down refresh is
                                    // off.
                                    recyclerView.setPushRefreshEnable(true);
                                    recyclerView.setPullRefreshEnable(false);
                                    recyclerView.setAdapter(communityListAdapter);
                                    communityListAdapter.setOnItemClickListener(new StockCommunityListAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int pos) {
                                            // Looks the tapped row up by position in the adapter's
                                            // live list.
                                            List<StockCommunityHomeBean.ChaogenListBean> tempData = communityListAdapter.getmDatas();
                                            if (tempData != null) {
                                                StockCommunityHomeBean.ChaogenListBean tempBean = tempData.get(pos);
                                                Intent intent = new Intent(StockCommunitySearchActivity.this, ChaogenDetailActivity.class);
                                                intent.putExtra("detailId", tempBean.accountId);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                } else {
                                    // Later pages are appended to the current adapter's list.
                                    communityListAdapter.addMoreData(tempData);
                                }
                                // For example, a successful page 2 sets mPage to 3 for the next
                                // load-more.
                                mPage = requestPage + 1;
                                // The empty state follows the rows the list holds, so an empty
                                // later page keeps the rows already loaded.
                                if (communityListAdapter.getItemCount() < 1) {
                                    recyclerView.setVisibility(View.GONE);
                                    tvDefault.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvDefault.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.toastMessage(bean.errorMessage);
                            }
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String code, String message) {
                        return false;
                    }
                });
        // Posts the signed request to the address held in the stockCommunityHome string resource,
        // and the reply is parsed into StockCommunityHomeBean.
        baseInternetRequest.postSign(this.getResources().getString(R.string.stockCommunityHome), true, params, StockCommunityHomeBean.class);
    }

}
