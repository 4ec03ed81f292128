/*
 * Shows a paged list of question-and-answer items. loadData posts the current mPage. On page 1 the
 * response creates the adapter, and on later pages it appends to the adapter, with mPageTotal
 * updated from every successful response. Pull-down refresh is off, and the load-more footer
 * advances mPage only while it stays within mPageTotal. An empty result shows the default layout
 * instead of the list, and a transport error steps mPage back so the next load-more asks for the
 * same page again.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.adapter.GoodReplyAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.GoodReplyBean;
import com.rentetia.douniu.view.RecycleViewDivider;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;

import okhttp3.Call;

public class GoodReplyListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "GoodReplyActivity";

    @BindView(R.id.iv_base_back)
    public ImageView ivBack;

    @BindView(R.id.tv_base_title)
    public TextView tvTitle;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * One-based page number sent to the server. It grows with each load-more, and a failed
     * request steps it back.
     */
    private int mPage = 1;

    /**
     * Created when page 1 returns items. Responses for later pages add to this adapter.
     */
    GoodReplyAdapter goodReplyAdapter = null;

    private RecycleViewDivider mDivider = null;

    /**
     * Page count from the last successful response. It starts at 1, so before any reply only the
     * first page counts as valid.
     */
    private int mPageTotal = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_reply_list);
        tvTitle.setText("优质问答");
        ivBack.setOnClickListener(this);

        // Only the load-more footer is active, because there is no pull-down refresh.
        smartRefreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // Sets the footer's primary color to white and its accent color to black.
        classicsFooter.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is incremented before the check. For example, with mPageTotal 3, pulls
                // move it to 2 and then 3, and each loads; the next pull makes it 4, which loads
                // nothing.
                mPage++;
                if (mPage <= mPageTotal) {
                    loadData();
                    // The footer closes after 500 ms whether or not the request has finished yet.
                    smartRefreshLayout.finishLoadMore(500);
                } else {
                    smartRefreshLayout.finishLoadMore(500);
                }
            }
        });
        // Loads page 1 when the screen opens.
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string, for example "2".
        map.put("page", "" + mPage);
        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<GoodReplyBean>() {
            @Override
            public void onResponse(GoodReplyBean response, int id) {
                // Any other business code leaves the views, mPage and mPageTotal as they are.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    mPageTotal = response.pageCount;
                    // A missing or empty list, on any page including a later one, takes the else
                    // branch, which hides the list and shows the default layout.
                    if (response.qResponseEntityList!= null && response.qResponseEntityList.size() >= 1) {
                        // Skips responses for a page beyond the total the server just reported.
                        if (mPage <= mPageTotal) {
                            // The first page sets up the layout manager and adapter and swaps the
                            // default layout for the list.
                            if (mPage == 1) {
                                rlDefault.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                goodReplyAdapter = new GoodReplyAdapter(GoodReplyListActivity.this, response.qResponseEntityList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GoodReplyListActivity.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(goodReplyAdapter);
                            } else {
                                goodReplyAdapter.addData(response.qResponseEntityList);
                            }
                        }
                    } else {
                        rlDefault.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            // Returns false for every business code, without inspecting it.
            @Override
            public boolean dealErrorCode(String businessCode, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stepping back lets the next load-more request the same page again. mPage never
                // drops below 1.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
        internetRequest.postSign(getResources().getString(R.string.askAnswerQualityReplyList), true, map, GoodReplyBean.class);

    }


    /**
     * Only the back image closes the screen. Other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_base_back) {
            finish();
        }
    }
}
