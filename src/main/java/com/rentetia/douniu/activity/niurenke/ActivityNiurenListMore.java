/*
 * Shows a paged two-column grid of course videos for the category whose id and name come in as the
 * intent extras "ncm_id" and "ncm_name". onCreate reads the extras, sends the first request and
 * then wires pull-to-refresh and load-more. Both gestures change currPage and call visitInternet,
 * which posts ncmId and page and then either rebuilds the adapter for page 1 or appends to it. The
 * gestures move currPage before each request, and onError steps it back, so a failed page is asked
 * for again on the next load-more.
 */
package com.rentetia.douniu.activity.niurenke;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenListMoreAdapter;
import com.rentetia.douniu.bean.niurenke.CourseVideoListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ActivityNiurenListMore extends AppCompatActivity {
    private static final String TAG = "ActivityNiurenListMore";
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * 1-based page number sent as "page". A refresh sets it to 1 and each load-more adds one.
     */
    private int currPage = 1;
    /**
     * Stays null until the first successful response, and is replaced on every page-1 response.
     */
    private NiurenListMoreAdapter adapter;
    private String ncm_id;
    private String ncm_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niuren_list_more);
        ButterKnife.bind(this);
        LogUtils.e("TAG", "ActivityNiurenListMore--------onCreate---------");

        // initView has to run before visitInternet, because the request parses ncm_id, which
        // initView fills in.
        initView();
        visitInternet();
        initListener();
    }

    private void initListener() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColors(getResources().getColor(R.color.white), Color.BLACK);
        smartrefresh.setRefreshHeader(header);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                visitInternet();
                // The refresh indicator closes after a fixed 500 ms, not when the response
                // arrives. onError also closes it.
                smartrefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartrefresh.finishRefresh();
                    }
                }, 500);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is bumped before the request so that it asks for the next page.
                // onError undoes the bump if the request fails.
                currPage += 1;
                visitInternet();
                smartrefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartrefresh.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void initView() {
        ncm_id = getIntent().getStringExtra("ncm_id");
        ncm_name = getIntent().getStringExtra("ncm_name");
        tvBaseTitle.setText(ncm_name);
    }

    private void visitInternet() {
        HashMap<String, String> map = new HashMap<>();
        // Integer.parseInt turns for example "07" into "7". It throws NumberFormatException when
        // the extra is missing or is not a decimal integer.
        map.put("ncmId", "" + Integer.parseInt(ncm_id));
        map.put("page", "" + currPage);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<CourseVideoListBean>() {
            @Override
            public boolean dealErrorCode(String error_code, String error_message) {
                return false;
            }

            @Override
            public void onResponse(CourseVideoListBean response, int flag) {

                if (response != null
                        && response.businessCode != null) {
                    // "10" marks success. Any other code only shows businessMessage, and only when
                    // that message is not empty.
                    if (response.businessCode.equals("10")) {
                        // The null check covers a load-more that lands before any page 1 has
                        // succeeded; that page is then shown as a fresh list. Setting a new layout
                        // manager and adapter makes a page-1 response replace the whole list.
                        if (currPage == 1 || adapter == null) {
                            adapter = new NiurenListMoreAdapter(ActivityNiurenListMore.this, response.videos);
                            adapter.setNeedLogin(true);
                            recyclerView.setLayoutManager(new GridLayoutManager(ActivityNiurenListMore.this, 2, GridLayoutManager.VERTICAL, false));
                            adapter.setHasStableIds(true);
                            recyclerView.setAdapter(adapter);
                        } else {
                            // An empty page only shows the no-more-data toast. currPage is not
                            // rolled back here, so each further load-more asks for a page one
                            // higher.
                            if (response.videos.size() > 0) {
                                adapter.addDatas(response.videos);
                            } else {
                                ToastUtils.toastMessage("没有更多数据了");
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.businessMessage)) {
                            ToastUtils.toastMessage(response.businessMessage);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int flag) {
                // Both indicators are closed because the failed request may have come from either
                // gesture.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // Only load-more pages are stepped back. Page 1 stays at 1, so the next refresh
                // still asks for the first page.
                if (currPage > 1) {
                    currPage -= 1;
                }
            }
        }).postSign(getResources().getString(R.string.courseVideoAllList), true, map, CourseVideoListBean.class);
    }


    /**
     * tv_base_title is bound here but only the back arrow has a branch, so tapping the title does
     * nothing.
     */
    @OnClick({R.id.iv_base_backto, R.id.tv_base_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_base_backto) {
            finish();
        }
    }
}
