/*
 * Shows a paged list of account cards of one type, read from the FLAG_TYPE extra and sent as the
 * type parameter. The first load runs in onResume while no adapter exists. Each pull-up raises
 * mPage, and 200 ms later the load indicator is closed and that page is requested if it is within
 * mPageTotal. The first successful reply builds the adapter; later replies add to it. A transport
 * error steps mPage back so the same page can be asked for again. Tapping a card opens its detail
 * screen.
 */
package com.rentetia.douniu.moudle.stockcommunity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import java.util.Map;

import okhttp3.Call;

public class StockCommunityListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;


    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;


    private static final String TAG = "StockCommunityListActiv";

    /**
     * Intent extra key for the list type; the home screen passes a TYPE_STRING value under it.
     */
    public static final String FLAG_TYPE = "flag_type";

    /**
     * Type values for FLAG_TYPE, sent unchanged as the type request parameter.
     */
    public static final String[] TYPE_STRING = new String[]{"0", "1"};
    private String mType = "";

    private StockCommunityListAdapter communityListAdapter = null;


    RecycleViewDivider mDivider;
    /**
     * Page most recently asked for. onLoadMore raises it before requesting, and onError lowers it
     * again if that request fails.
     */
    private int mPage = 1;
    private final int mPageSize = 10;
    private int mPageTotal = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_community_list);

        tvTitle.setText("精选组合");

        mType = getIntent().getStringExtra(FLAG_TYPE);

        ivBack.setOnClickListener(this);

    }



    @Override
    protected void onResume() {
        super.onResume();

        // Loads only while the list has not been built yet, and the load-more listener is registered
        // again each time.
        if (communityListAdapter == null) {
            loadData();
        }

        //监听下拉分页
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // With pageTotal 2, the first pull raises mPage to 2 and loads it; the next pull
                // raises it to 3, fails the check and only closes the indicator.
                mPage++;
                LogUtils.e("TAG", TAG + "-------------setOnPullLoadMoreListener--------------mPageTotal=" + mPageTotal + ",mPage=" + mPage);
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setPullLoadMoreCompleted();
                        if (mPage <= mPageTotal) {
                            loadData();
                        }
                    }
                };
                // The runnable runs 200 ms later through the view's handler on the UI thread.
                recyclerView.postDelayed(runnable, 200);
            }
        });

    }


    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + mPage);
        params.put("pageSize", "" + 10);
        params.put("type", mType);

        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<StockCommunityHomeBean>() {
            @Override
            public void onResponse(StockCommunityHomeBean stateCode, int id) {
                if (stateCode == null) {
                    return;
                }
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(stateCode.businessCode)) {
                    // 结果与业务代码无误
                    mPageTotal = stateCode.pageTotal;

                    List<StockCommunityHomeBean.ChaogenListBean> tempList = new ArrayList<>();

                    // The first successful reply builds the adapter, linear layout and divider,
                    // and turns on pull-up loading while turning off pull-to-refresh.
                    if (communityListAdapter == null) {
                        tempList.addAll(stateCode.chaogenList);
                        communityListAdapter = new StockCommunityListAdapter(StockCommunityListActivity.this, tempList, mType);
                        recyclerView.setLinearLayout();
                        if (mDivider == null) {
                            mDivider = new RecycleViewDivider(StockCommunityListActivity.this, LinearLayoutManager.HORIZONTAL, UnitTurnUtil.dip2px(ContextUtil.getContext(), 14f), Color.parseColor("#FFEFEFEF"));
                            recyclerView.addItemDecoration(mDivider);
                        }
                        recyclerView.setAdapter(communityListAdapter);
                        recyclerView.setPushRefreshEnable(true);
                        recyclerView.setPullRefreshEnable(false);
                    } else {
                        // Later replies for page 1 go through addData and all other pages go
                        // through addMoreData; neither copies the list or checks it for null
                        // first.
                        if(mPage==1){
                            communityListAdapter.addData(stateCode.chaogenList);
                        }else{
                            communityListAdapter.addMoreData(stateCode.chaogenList);
                        }
                    }

                    //item点击回调
                    communityListAdapter.setOnItemClickListener(new StockCommunityListAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<StockCommunityHomeBean.ChaogenListBean> datas = communityListAdapter.getmDatas();
                            if (datas != null) {
                                StockCommunityHomeBean.ChaogenListBean chaogen = datas.get(position);
                                Intent intent = new Intent(StockCommunityListActivity.this, ChaogenDetailActivity.class);
                                intent.putExtra("detailId", chaogen.accountId);
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    ToastUtils.toastMessage(stateCode.errorMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String code, String errorMessage) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // mPage never drops below 1, so a failed first load retries page 1. A failed page
                // 3 sets mPage back to 2, so the next pull asks for page 3 again.
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).postSign(getResources().getString(R.string.stockCommunityList), true, params, StockCommunityHomeBean.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;

            default:
                break;
        }
    }


}
