/*
 * Shows the user's subscribed videos in a two-column grid that pages in from the server through
 * pull-to-refresh and load-more gestures. onCreate binds the views, asks for page 1 and then wires
 * the refresh listeners. Every request posts the shared currPage as pageNow. Its response either
 * replaces the grid (page 1) or appends to the existing adapter (later pages). currPage, mAdapter
 * and result are shared across the request callbacks and the gesture listeners.
 */
package com.rentetia.douniu.activity.niurenke;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenSubAdapter;
import com.rentetia.douniu.bean.niurenke.NiurenSubBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NiurenSubAvtivty extends AppCompatActivity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    //  log标签
    private static final String TAG = "NiurenSubAvtivty";
    /**
     * Stays null while no list is shown, so a later page that brings videos builds the adapter
     * instead of appending.
     */
    private NiurenSubAdapter mAdapter;
    /**
     * Overwritten by each parsed response; the callback parameter of the same name hides it, hence
     * the qualified access below.
     */
    private NiurenSubBean result;
    /**
     * One-based page sent as pageNow. Load-more raises it before requesting, refresh resets it to
     * 1, and a failure lowers it again. For example, page 2 becomes 3 on load-more, and a failure
     * returns it to 2 so the next load-more asks for 3 again.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_niuren_sub);

        LogUtils.e("TAG", "NiurenSubAvtivty--------onCreate---------");
        // Must run before any bound view is touched, since tvBaseTitle, recyclerView and
        // smartrefresh are only filled here.
        ButterKnife.bind(this);

        tvBaseTitle.setText("我的订阅");

        visitInternet();

        initListener();
    }


    //  网络请求----
    private void visitInternet() {
        Map<String, String> map = new HashMap<>();

        // String concatenation turns the page number into text, e.g. 2 becomes "2".
        map.put("pageNow", "" + currPage);

        NewsInternetRequest.postSignNewRequest(getResources().getString(R.string.courseMyubscribe),
                map,
                true,
                new ParseListener<String>() {
                    @Override
                    public void onResponse(String result) {
                        NiurenSubAvtivty.this.result = new Gson().fromJson(result, NiurenSubBean.class);
                        // NewsInternetRequest hands a network error on as a null response.
                        if (NiurenSubAvtivty.this.result == null) {
                            onError(null);
                            return;
                        }

                        // The status code is compared as a string. Any code other than "200"
                        // leaves the grid unchanged and shows no message.
                        if (NiurenSubAvtivty.this.result.code.equals("200")) {
                            if (currPage == 1) {
                                // A first page replaces the whole adapter, so a refresh discards
                                // pages loaded earlier. An empty first page clears both the grid
                                // and mAdapter.
                                if (NiurenSubAvtivty.this.result.data.videos.size() > 0) {
                                    List<NiurenSubBean.NiurenSubData.VideosBean> videos = NiurenSubAvtivty.this.result.data.videos;
                                    mAdapter = new NiurenSubAdapter(NiurenSubAvtivty.this, videos);
                                    // The grid uses two columns.
                                    recyclerView.setLayoutManager(new GridLayoutManager(NiurenSubAvtivty.this, 2));
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter = null;
                                    recyclerView.setAdapter(null);
                                }
                            }else {
                                // Builds the adapter if no earlier page had videos. An empty
                                // later page marks the end of the list and only shows a toast.
                                if (NiurenSubAvtivty.this.result.data.videos.size() > 0) {
                                    if (mAdapter == null) {
                                        mAdapter = new NiurenSubAdapter(NiurenSubAvtivty.this, NiurenSubAvtivty.this.result.data.videos);
                                        recyclerView.setLayoutManager(new GridLayoutManager(NiurenSubAvtivty.this, 2));
                                        recyclerView.setAdapter(mAdapter);
                                    } else {
                                        // Appends the new page to the end of the list already
                                        // shown.
                                        mAdapter.addData(NiurenSubAvtivty.this.result.data.videos);//加载更多，往前端ui添加数据
                                    }
                                }else {
                                    ToastUtils.toastMessage("没有更多数据了");
                                }

                            }
                        }
                  }
                    // Errors show a toast and step currPage back so the page is asked for again.
                    @Override
                    public String onError(Exception error) {
                        // The guard keeps currPage at or above 1, so a failed first page is simply
                        // requested as page 1 again.
                        if (currPage > 1) {
                            currPage--;
                        }
                        ToastUtils.toastMessage("网络请求失败");
                   return null;
                    }
                });
    }

    private void initListener() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        // The first colour comes from resources and the second is opaque black in ARGB.
        classicsHeader.setPrimaryColors(getResources().getColor(R.color.white),0xff000000);
        smartrefresh.setRefreshHeader(classicsHeader);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;//只更新第一页
                visitInternet();  //获取已经订阅的内容
                // The refresh spinner closes after a fixed 500 ms delay, independent of when the
                // response arrives.
                smartrefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartrefresh.finishRefresh();
                    }
                },500);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so visitInternet asks for the next page rather than
                // the current one.
                currPage++;
                visitInternet();
                // As with refresh, the footer closes after 500 ms whatever the request's outcome.
                smartrefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartrefresh.finishLoadMore();
                    }
                },500);
            }
        });
    }

    @OnClick({R.id.iv_base_back, R.id.tv_base_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            // A tap on the title is received but triggers nothing.
            case R.id.tv_base_title:
                break;
        }
    }
}
