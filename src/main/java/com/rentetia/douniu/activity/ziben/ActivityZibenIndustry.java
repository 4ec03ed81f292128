/*
 * Shows one industry's stocks: the industry id, name and count arrive as intent extras, the header
 * shows the name and count, and a pull-to-refresh list is filled page by page from a signed POST
 * request. onCreate binds the views, reads the extras, builds the adapter and listeners, then
 * fetches page 1. A pull-down resets currentPage to 1 and a pull-up increments it before each
 * request. The response callback either replaces the rows (page 1) or appends to them, and failed
 * requests step currentPage back. Tapping a row opens ActivtyZibenDetail with that row's codes and
 * name.
 */
package com.rentetia.douniu.activity.ziben;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.zibentongjian.ZibentongjianIndustryDetailBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 行业分类
 */
public class ActivityZibenIndustry extends BaseActivity {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_request_fail)
    LinearLayout llRequestFail;
    @BindView(R.id.tv_ziben_industry_name)
    TextView tvZibenIndustryName;
    @BindView(R.id.tv_ziben_industry_number)
    TextView tvZibenIndustryNumber;
    @BindView(R.id.rv_zibentongjian_industry)
    PullLoadMoreRecyclerView rvZibentongjianIndustry;
    private static final String TAG = "ActivityZibenIndustry";
    private String industryId;
    private String industryName;
    private String industryNum;
    /**
     * Page number sent as pageNow. It starts at 1, is reset to 1 on pull-down and incremented on
     * pull-up, and is read again when the response arrives to decide between replacing and
     * appending rows.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request, sent as the pageSize parameter.
     */
    private final int pageSize = 10;
    /**
     * Created in initView with no data. It is filled only by the page-1 branch of onResponse and
     * extended by later pages.
     */
    BaseRecyclerViewOfSingleTypeAdapter adapter;
    /**
     * Reused for each detail jump and holds the last Intent started.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zibentongjian_industry);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        // initData runs before initView because the header text reads industryName and
        // industryNum. The first request runs last so its callbacks find the adapter and the list
        // already set up.
        initData();
        initView();
        visitInterent();
    }

    private void initView() {
        tvBaseTitle.setText("行业分类");
        tvZibenIndustryName.setText(industryName);
        // Shows the count in parentheses, e.g. an industryNum of "25" becomes "(25只)".
        tvZibenIndustryNumber.setText("(" + industryNum + "只)");
        // Starts with a null list. Each row binds one StockValueInfo to
        // item_zibentongjian_industry.
        adapter = new BaseRecyclerViewOfSingleTypeAdapter<ZibentongjianIndustryDetailBean.StockValueInfo>(this, R.layout.item_zibentongjian_industry, null) {
            @Override
            public void bindViewHolder(ViewHolder holder, final ZibentongjianIndustryDetailBean.StockValueInfo itemBean) {
                //个股价值层
                //价值层级
                ImageView level1 = (ImageView) holder.getView(R.id.iv_item_industry_level1);
                ImageView level2 = (ImageView) holder.getView(R.id.iv_item_industry_level2);
                ImageView level3 = (ImageView) holder.getView(R.id.iv_item_industry_level3);
                ImageView level4 = (ImageView) holder.getView(R.id.iv_item_industry_level4);
                ImageView level5 = (ImageView) holder.getView(R.id.iv_item_industry_level5);
                // A stockValueRate of N loads hongxing into the first N of the five views and
                // kongxin into the rest, e.g. 3 gives three hongxing then two kongxin. A rate of
                // 0, or any value outside 1 to 5, leaves all five as kongxin. Every view is set in
                // each case because recycled rows keep the images of their previous item.
                switch (itemBean.stockValueRate) {
                    case 1:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                    case 2:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                    case 3:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                    case 4:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                    case 5:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(level5);
                        break;
                    case 0:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                    default:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level3);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level4);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(level5);
                        break;
                }
                ImageView event1 = (ImageView) holder.getView(R.id.iv_item_industry_event1);
                ImageView event2 = (ImageView) holder.getView(R.id.iv_item_industry_event2);
                ImageView event3 = (ImageView) holder.getView(R.id.iv_item_industry_event3);
                //风险事件
                //危机信号
                switch (itemBean.driverRed) {
                    case 1:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event1);
                        if (itemBean.driverBlack == 1) {
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event2);
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                        } else if (itemBean.driverBlack == 2) {
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event2);
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event3);
                        } else if (itemBean.driverBlack == 0) {
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event2);
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                        }
                        break;
                    case 2:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event2);
                        if (itemBean.driverBlack == 1) {
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event3);
                        } else if (itemBean.driverBlack == 0) {
                            Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                        }
                        break;
                    case 3:
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event1);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event2);
                        Glide.with(ActivityZibenIndustry.this).load(R.drawable.hongxing).into(event3);
                        break;
                    case 0:
                        // With driverRed at 0, driverBlack alone sets how many of the three views,
                        // counted from the left, get heixing, and the remainder get kongxin.
                        switch (itemBean.driverBlack) {
                            case 1:
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event1);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event2);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                                break;
                            case 2:
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event1);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event2);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                                break;
                            case 3:
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event1);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event2);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.heixing).into(event3);
                                break;
                            case 0:
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event1);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event2);
                                Glide.with(ActivityZibenIndustry.this).load(R.drawable.kongxin).into(event3);
                                break;
                        }
                        break;
                }
                // The setters chain, so name, code and price are written in one expression.
                holder.setTextOfTextView(R.id.tv_item_industry_gp_name, itemBean.stockName).
                        setTextOfTextView(R.id.tv_item_industry_gp_code, itemBean.numCode).
                        setTextOfTextView(R.id.tv_item_industry_gp_price, itemBean.price);
                // itemBean is final so this listener can still read the row's codes when the tap
                // happens.
                holder.setItemListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpDetilAct(itemBean.numCode, itemBean.sviCode, itemBean.simpleName);
                    }
                });
            }
        };
        // Both directions are enabled, so a pull-down triggers onRefresh and a pull-up triggers
        // onLoadMore below.
        rvZibentongjianIndustry.setPullRefreshEnable(true);
        rvZibentongjianIndustry.setPushRefreshEnable(true);
        rvZibentongjianIndustry.setLinearLayout();
        rvZibentongjianIndustry.setAdapter(adapter);
        rvZibentongjianIndustry.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, which makes onResponse replace the list
                // instead of appending to it.
                currentPage = 1;
                visitInterent();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is sent. If the request fails, the error
                // callbacks step it back.
                currentPage += 1;
                visitInterent();
            }
        });
    }

    private void initData() {
        // Each value is null when its extra is missing. industryId is sent as the id parameter of
        // every request.
        industryId = getIntent().getStringExtra("industryId");
        industryName = getIntent().getStringExtra("industryName");
        industryNum = getIntent().getStringExtra("industryNum");
    }

    /**
     * 访问网络
     */
    private void visitInterent() {
        // Paging values are sent as strings, e.g. page 2 sends pageNow "2" and pageSize "10".
        Map<String, String> params = new HashMap<>();
        params.put("id", industryId);//行业id
        params.put("pageNow", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        // Captures the page this request asked for, so a later failure can be matched against
        // currentPage.
        final int requestPage = currentPage;
        // Sends a signed POST to the endpoint named by the industryList string resource and parses
        // the reply into ZibentongjianIndustryDetailBean for the callbacks below.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZibentongjianIndustryDetailBean>() {
            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                rvZibentongjianIndustry.setPullLoadMoreCompleted();//结束刷新加载
                // Steps back a failed load-more so the next pull-up asks for the same page again.
                // For example, a failed page 3 returns currentPage to 2, and the next onLoadMore
                // requests 3. Page 1 is never rolled back, and nothing changes if a refresh or
                // another load has already moved currentPage.
                if (requestPage > 1 && currentPage == requestPage) currentPage = requestPage - 1;
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                rvZibentongjianIndustry.setPullLoadMoreCompleted();//结束刷新加载
                // Same rollback as in dealErrorCode, here for transport failures.
                if (requestPage > 1 && currentPage == requestPage) currentPage = requestPage - 1;
            }

            @Override
            public void onResponse(ZibentongjianIndustryDetailBean response, int requestCode) {
                // Refresh state is ended first so the spinner stops even when the response is then
                // dropped for being null or lacking a business code.
                rvZibentongjianIndustry.setPullLoadMoreCompleted();//结束刷新加载
                if (response == null || response.businessCode == null) return;
                // Business code "10" carries rows. "30" always shows its message, and any other
                // code shows its message only when it is non-empty.
                if (response.businessCode.equals("10")) {
                    // The branch depends on currentPage when the response arrives. Page 1 replaces
                    // the whole list and a later page appends. An empty later page only shows a
                    // toast and leaves the rows as they are.
                    if (currentPage == 1) {
                        adapter.setDataList(response.stockValueInfoList);
                    } else if (currentPage > 1) {
                        if (response.stockValueInfoList == null || response.stockValueInfoList.size() == 0) {
                            ToastUtils.toastMessage("没有更多了！");
                        } else {
                            adapter.addDataList(response.stockValueInfoList);
                        }
                    }
                } else if (response.businessCode.equals("30")) {
                    ToastUtils.toastMessage(response.businessMessage);
                } else {
                    if (!TextUtils.isEmpty(response.businessMessage)) {
                        ToastUtils.toastMessage(response.businessMessage);
                    }
                }
            }
        }).postSign(getResources().getString(R.string.industryList), true, params, ZibentongjianIndustryDetailBean.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_base_back)
    public void onViewClicked() {
        // The back arrow closes the screen. Its click reaches here through
        // ActivityZibenIndustry_ViewBinding.
        finish();
    }

    /**
     * 跳转详情页面
     */
    private void jumpDetilAct(String numCode, String sviCode, String simpleName) {
        LogUtils.e(TAG, "jumpDetilAct: " + numCode + "--" + simpleName);
        // Passes numCode under the "code" key, with sviCode and simpleName under their own names.
        // Each tap builds a new Intent.
        intent = new Intent(this, ActivtyZibenDetail.class);
        intent.putExtra("code", numCode);
        intent.putExtra("sviCode", sviCode);
        intent.putExtra("simpleName", simpleName);
        startActivity(intent);
    }
}
