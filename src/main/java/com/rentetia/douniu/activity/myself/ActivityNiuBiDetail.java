/*
 * Shows a paged list of bill entries, with the request URL and empty-state image chosen by the int
 * "type" extra. Type 0 uses niubiDetail with no_gold_coins, type 1 uses todayjifenDetail, and any
 * other type uses jifenDetail; types other than 0 show no_score. initView must run before
 * initData, because it reads type and creates the adapter that the response handler fills.
 * Pull-to-refresh sets currentPage to 1 and load-more increments it. Each then re-runs initData,
 * which posts the page and either replaces or appends the adapter's data.
 */
package com.rentetia.douniu.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.NiuBiDetailAdapter;
import com.rentetia.douniu.bean.NiuBiDetailBean;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 金牛/积分明细页面
 *
 */

public class ActivityNiuBiDetail extends AppCompatActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.rv_niubi_detail)
    PullLoadMoreRecyclerView rvNiubiDetail;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;

    /**
     * One-based page number posted as "page"; a value of 1 makes the response replace the data
     * instead of appending to it.
     */
    private int currentPage = 1;

    /**
     * Set in initView from the Intent, 0 by default; it selects both URL and images.
     */
    private int type;

    private NiuBiDetailAdapter adapter;

    private ArrayList<NiuBiDetailBean.NiuBiDetail.BillDetails> list;

    private Map<String, String> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niu_bi_detail);
        ButterKnife.bind(this);
        // Order matters: initData reads type and uses adapter, both set by initView.
        initView();
        initData();
    }

    private void initData() {
        // A fresh map is built on every request, so only the current page is sent, e.g. "3" for
        // currentPage 3.
        map = new HashMap<>();
        map.put("page", currentPage + "");
        String postJifenUrl = "";
        // For example, type 2 skips both checks and requests the jifenDetail URL.
        if (type == 0) {
            postJifenUrl = getResources().getString(R.string.niubiDetail);
        } else if (type == 1) {
            postJifenUrl = getResources().getString(R.string.todayjifenDetail);
        } else {
            postJifenUrl = getResources().getString(R.string.jifenDetail);
        }
        if (type == 0) {
            ivDefault.setImageResource(R.drawable.no_gold_coins);
        } else {
            ivDefault.setImageResource(R.drawable.no_score);
        }
        NewsInternetRequest.postSignNewRequest(postJifenUrl,map,true,new ParseListener<String>() {
            @Override
            public void onResponse(String arg0) {
                // A null body (a network error) leaves the list as it was.
                if (arg0!=null){
                    NiuBiDetailBean niuBiDetailBean = new Gson().fromJson(arg0,NiuBiDetailBean.class);
                    // Only businessCode "10" counts as success; any other code shows the server's
                    // message and leaves the list unchanged.
                    if (niuBiDetailBean.data.businessCode.equals("10")){
                        // The first page replaces the data and shows the list, or llEmpty when
                        // it is empty. Later pages are appended.
                        if (currentPage == 1){
                            rvNiubiDetail.setVisibility(View.VISIBLE);
                            // With zero entries on page 1, llEmpty becomes visible and the
                            // recycler stays visible but empty.
                            llEmpty.setVisibility(niuBiDetailBean.data.billDetails.size() > 0 ? View.GONE : View.VISIBLE);
                            adapter.setData(niuBiDetailBean.data.billDetails);
                            adapter.notifyDataSetChanged();
                        }else{
                            adapter.addData(niuBiDetailBean.data.billDetails);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        ToastUtils.toastMessage(niuBiDetailBean.data.businessMessage);
                    }
                } else {
                    // NewsInternetRequest hands a network error on as a null response.
                    onError(null);
                }
            }

            @Override
            public String onError(Exception e) {
                // Failures show nothing; a failed load-more steps currentPage back so it is asked for again.
                if (currentPage > 1) {
                    currentPage--;
                }
                return null;
            }
        });

    }

    private void initView() {
        ivBaseEdit.setImageResource(R.drawable.iv_point);
        ivBaseEdit.setVisibility(View.GONE);
        // Read here rather than in initData, so the title and adapter can use it.
        type = getIntent().getIntExtra("type", 0);
        rvNiubiDetail.setLinearLayout();
        // Both branches build the same adapter with type; only the title text differs.
        if (type == 0) {
            tvBaseTitle.setText("金牛明细");
            adapter = new NiuBiDetailAdapter(this, list, type);
        } else {
            tvBaseTitle.setText("积分明细");
            adapter = new NiuBiDetailAdapter(this, list, type);
        }
        // The listener set next calls onRefresh and onLoadMore below.
        rvNiubiDetail.setAdapter(adapter);
        //添加下拉刷新与加载更多监听
        rvNiubiDetail.setOnPullLoadMoreListener(this);
    }


    @OnClick({R.id.iv_base_back, R.id.iv_base_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_base_edit:
                ivBaseEdit.setClickable(false);
                ivBaseEdit.setClickable(true);
                break;
        }
    }

    @Override
    public void onRefresh() { //刷新
        // Resetting to 1 makes the response replace the data rather than add to it.
        currentPage = 1;
        initData();
        // The pull indicator is closed after a fixed 500 ms, whether or not the response has
        // arrived.
        rvNiubiDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvNiubiDetail.setPullLoadMoreCompleted();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() { //加载更多
        // The page is advanced before the request; onError steps it back if the request fails.
        currentPage++;
        initData();
        rvNiubiDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvNiubiDetail.setPullLoadMoreCompleted();
            }
        }, 500);
    }
}
