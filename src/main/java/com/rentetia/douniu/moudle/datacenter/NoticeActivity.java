/*
 * Shows one of two paged news lists in a pull-to-refresh RecyclerView, chosen by the title passed
 * in the starting Intent. The title "快讯" loads express items through NewsInterRequestUtils, and
 * any other title loads announcements through NewsInternetRequest. onCreate builds the refresh
 * header and footer once and then calls one loader. Each loader attaches them, reinstalls its own
 * refresh and load-more listeners, and requests the page held in currentPage. Pull-down resets
 * currentPage to 1, and the page-1 response replaces the adapter. Pull-up increments currentPage,
 * and the response appends to the existing adapter.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.news.ActivityNoticeInformation;
import com.rentetia.douniu.adapter.recycleView.NewExpressAdapter;
import com.rentetia.douniu.adapter.recycleView.NewsToutiaoAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.NewsListResult;
import com.rentetia.douniu.bean.newsexpress.NewsExpressResult;
import com.rentetia.douniu.internet.NewsInterRequestUtils;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 快讯 公告界面
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NoticeActivity";

    @BindView(R.id.srl_express)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //最新资讯RecycleView
    @BindView(R.id.rv_fragment_new_express)
    RecyclerView mRecyclerView;
    /**
     * Announcement adapter, created for page 1 and appended to for later pages.
     */
    private NewsToutiaoAdapter adapter;
    /**
     * Total page count from the last express response. The announcement list does not read it.
     */
    private int totlePage = 0;
    /**
     * 1-based page number of the next request for whichever list is shown. Refresh sets it to 1,
     * and load-more adds 1 before the request.
     */
    private int currentPage = 1;
    private LinearLayoutManager manager;
    /**
     * Express adapter, kept apart from adapter and handled the same way.
     */
    private NewExpressAdapter mExpressAdapter;
    /**
     * Created once in onCreate and reattached by the loaders on every call.
     */
    private ClassicsHeader header;
    private ClassicsFooter footer;
    /**
     * Intent extra key for the title. Its value is shown as the title and also picks the list. A
     * missing extra gives null, which shows no title text and selects announcements, since
     * "快讯".equals(null) is false.
     */
    public static final String title_name = "title_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        Intent intent = getIntent();
        String titleName = intent.getStringExtra(title_name);

        tvTitle.setText(titleName);

        ivBack.setOnClickListener(this);

        //初始化头部
        header = new ClassicsHeader(this);
        //设置刷新下拉 上拉 图标颜色
        header.setPrimaryColors(ColorUtils.getColorAccent(this), Color.WHITE);
        //初始化尾部
        footer = new ClassicsFooter(this);

        if("快讯".equals(titleName)){
            visitInternet();
        }else{
            visitInternet2();
        }
    }

    //公告
    private void visitInternet2() {

        // Each call sets the header, footer and both listeners again. Because refresh and
        // load-more call this method, they replace the listeners with equal ones before each
        // request.
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                visitInternet2();
                smartRefreshLayout.finishRefresh(500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                visitInternet2();
                smartRefreshLayout.finishLoadMore(500);
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + currentPage);
        map.put("type", "2");
        map.put("last_cc_id", "0");
        // Captured so the callbacks judge the response by the page it was requested for, not by
        // currentPage, which a later pull may already have changed.
        final int page = currentPage;
        // The URL comes from the string resource zixunlist2. The response arrives as a JSON
        // string, or as null.
        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.zixunlist2), map, true, new ParseListener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                    final NewsListResult bean = new Gson().fromJson(response, NewsListResult.class);
                    // Page 1, or any page when no adapter exists yet, creates the adapter. Later
                    // pages append to it.
                    if (page == 1 || adapter == null) {
                        adapter = new NewsToutiaoAdapter(NoticeActivity.this, bean.data.zixunNewslist);
                        manager = new LinearLayoutManager(NoticeActivity.this);
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new NewsToutiaoAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Opens ActivityNoticeInformation only when
                                // SingleClickUtils.isFirstClick() returns true. The item's ccId is
                                // passed as an Integer extra, and Integer.valueOf throws
                                // NumberFormatException if ccId is not numeric.
                                if (SingleClickUtils.isFirstClick()) {
                                    Intent intent = new Intent(ContextUtil.getContext(), ActivityNoticeInformation.class);
                                    intent.putExtra("type", "公告详情");
                                    intent.putExtra("newsinfoId", Integer.valueOf(bean.data.zixunNewslist.get(position).ccId));
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        adapter.addData(bean.data.zixunNewslist);
                    }
                } else {
                    // NewsInternetRequest hands a network error on as a null response.
                    onError(null);
                }
                // 网络访问结束  去掉菊花
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public String onError(Exception error) {
                // Failures are not reported. A failed load-more steps the page counter back so the
                // same page is asked for again.
                if (page > 1 && currentPage == page) {
                    // For example, at page 3 a load-more sets currentPage to 4. If that request
                    // fails while currentPage is still 4, it is set back to 3 and the next
                    // load-more asks for 4 again. If another pull has moved currentPage in the
                    // meantime, it is left alone.
                    currentPage = page - 1;
                }
                return null;
            }
        });

        // The progress dialog is closed here, right after the request is posted, as well as in
        // onResponse.
        ProgressDialogUtil.dismissProgressDialog();

        // Both the refresh and load-more indicators end after 500 ms, whichever gesture started
        // the load.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    //快讯
    private void visitInternet() {

        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                visitInternet();
                // Each pull-down refresh of the express list also records the Umeng analytics
                // event "marketnews_list".
                MobclickAgent.onEvent(NoticeActivity.this, "marketnews_list", "快讯列表点击");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                // Unlike the announcement list, an express load that returns no page does not step
                // currentPage back.
                visitInternet();
            }
        });
        //拿到快讯信息
        NewsInterRequestUtils.getNewsExpressInformation(currentPage + "", "10", "false", new NewsInterRequestUtils.ForNewsExpressInfoListener() {
            @Override
            public void onResponseMessage(NewsExpressResult bean, String totalPageString) {
                // Integer.parseInt throws NumberFormatException if the total is not a whole
                // number.
                totlePage = Integer.parseInt(totalPageString);
                // For example, with 3 total pages, a load-more to page 4 shows the no-more-data
                // toast and returns, leaving currentPage at 4 and the list unchanged. A total of 0
                // does the same on the first load.
                if ((totlePage <= 0) || (currentPage > totlePage)) {
                    ToastUtils.toastMessage("没有更多数据了");
                    return;
                }
                // Unlike visitInternet2, this reads currentPage at response time, not the page the
                // request was made for.
                if (currentPage == 1 || mExpressAdapter == null) {
                    mExpressAdapter = new NewExpressAdapter(NoticeActivity.this, bean.item);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(NoticeActivity.this, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(mExpressAdapter);
                } else {
                    mExpressAdapter.addDatas(bean.item);
                }

            }
        });

        // As in visitInternet2, the dialog and both indicators are closed once the request is
        // issued.
        ProgressDialogUtil.dismissProgressDialog();

        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
