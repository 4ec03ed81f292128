/*
 * Shows a paged dividend and bonus-share table with two statuses, "0" and "1", each in its own
 * refresh layout, filtered by a category and a season picked from two spinners. onCreate calls
 * initTopInfo, which fetches the filter options, takes the first category and season as defaults,
 * loads page 1 and then fills and wires the spinners. Changing a spinner or tapping a status tab
 * resets mPage to 1 and reloads; pulling for more raises mPage and loads the next page. mStatusId,
 * mClassifyId, mSeasonId and mPage are the shared state every request reads, and isCurrentRequest
 * uses them to drop replies that no longer match. Page 1 replaces a table's rows, later pages
 * append to them.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.util.UnitTurnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.ShareBonusListAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.ShareBonusBean;
import com.rentetia.douniu.moudle.datacenter.bean.ShareBonusSelectBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShareBonusActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ShareBonusActivity";
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bonus_plan)/*方案*/
    TextView tvBounsPlan;
    @BindView(R.id.bonus_action)/*行动*/
    TextView tvBonusAction;
    @BindView(R.id.xyrv_stock_more_plan)
    HRecyclerView xyrvStockMorePlan;
    @BindView(R.id.xyrv_stock_more_action)
    HRecyclerView xyrvStockMoreAction;

    @BindView(R.id.spinner_classify)
    Spinner spinnerClassify;
    @BindView(R.id.spinner_season)
    Spinner spinnerSeason;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.ll_season)
    LinearLayout llSeason;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_season)
    TextView tvSeason;

    /**
     * One adapter per status, each created the first time initView shows that status and then
     * reused, so every table keeps its own adapter across tab switches.
     */
    private ShareBonusListAdapter shareBonusListAdapterPlan;
    private ShareBonusListAdapter shareBonusListAdapterAction;

    /**
     * "0" or "1": picks which table initView shows and is sent as the status parameter; the
     * category and season ids stay null until initTopInfo succeeds.
     */
    private String mStatusId = "0";/*0预案,1行动*/
    private String mClassifyId, mClassifyName;/*分类Id*/
    private String mSeasonId, mSeasonName;/*季度id*/
    /**
     * Spinner labels are appended in the order of the response lists, so a spinner position i maps
     * to index i of stockClassifyList or seasonList.
     */
    List<String> classify = new ArrayList<>();
    List<String> season = new ArrayList<>();
    @BindView(R.id.srl_stockmore_plan)
    SmartRefreshLayout srlStockmorePlan;
    @BindView(R.id.srl_stockmore_action)
    SmartRefreshLayout srlStockmoreAction;
    /**
     * Page of the newest request: set back to 1 on any filter or status change, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bonus);
        tvTitle.setText("分红送转");/*分红送转*/
        // The filter request is asynchronous, so initView below has already prepared the status
        // "0" table before any rows arrive.
        initTopInfo();
        initView();/*初始化组件*/
        ivBack.setOnClickListener(this);
        llClassify.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        tvBonusAction.setOnClickListener(this);
        tvBounsPlan.setOnClickListener(this);
    }

    /**
     * Fetches the filter options with a GET and empty parameters. On success both option lists
     * must be non-empty, since their first entries become the defaults; page 1 is then loaded
     * before the spinners get their adapters and listeners.
     */
    private void initTopInfo() {
        BaseInternetRequestNew higtHeat = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<ShareBonusSelectBean>() {
                    @Override
                    public void onResponse(ShareBonusSelectBean response, int requestCode) {
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode
                                .equals(response.businessCode)) {
                            mClassifyName = response.stockClassifyList.get(0).name;/*分类*/
                            mClassifyId = response.stockClassifyList.get(0).id;/*分类ID*/
                            tvClassify.setText(mClassifyName);
                            mSeasonName = response.seasonList.get(0).name;/*季度*/
                            mSeasonId = response.seasonList.get(0).id;/*季度*/
                            tvSeason.setText(mSeasonName);
                            // The first list load uses mPage as initialised to 1 and the default
                            // ids just stored.
                            initData(mStatusId, mClassifyId, mSeasonId);
                            for (int i = 0; i < response.stockClassifyList.size(); i++) {
                                classify.add(response.stockClassifyList.get(i).name);
                            }
                            /*设置adapter*/
                            ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<>(ShareBonusActivity.this, R.layout.item_data_center_bonus_spinner,
                                    R.id.text1, classify);
                            spinnerClassify.setAdapter(arr_adapter1);

                            for (int i = 0; i < response.seasonList.size(); i++) {
                                season.add(response.seasonList.get(i).name);
                            }
                            /*设置adapter*/
                            ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(ShareBonusActivity.this, R.layout.item_data_center_bonus_spinner,
                                    R.id.text1, season);
                            spinnerSeason.setAdapter(arr_adapter2);
                            // Reads the response lists by the chosen position; mPage returns to 1
                            // so the reply replaces rows instead of appending to the old filter's
                            // pages.
                            spinnerClassify.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    mClassifyName = response.stockClassifyList.get(i).name;/*分类*/
                                    mClassifyId = response.stockClassifyList.get(i).id;/*分类ID*/
                                    tvClassify.setText(mClassifyName);
                                    /*筛选条件变化,从第一页重新加载*/
                                    mPage = 1;
                                    initData(mStatusId, mClassifyId, mSeasonId);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    mSeasonName = response.seasonList.get(i).name;/*季度*/
                                    mSeasonId = response.seasonList.get(i).id;/*季度ID*/
                                    tvSeason.setText(mSeasonName);
                                    /*筛选条件变化,从第一页重新加载*/
                                    mPage = 1;
                                    initData(mStatusId, mClassifyId, mSeasonId);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // On a non-success code only the message is shown; the filters stay
                            // null and no list request is made.
                            ToastUtils.toastMessage(response.businessMessage);//提示错误信息
                        }

                    }

                    @Override
                    public boolean dealErrorCode(String code, String msg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        // A failed option request hides both tables and shows the empty-state
                        // image.
                        srlStockmorePlan.setVisibility(View.GONE);
                        srlStockmoreAction.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                });
        higtHeat.getSign(getResources().getString(R.string.dataCenterShareBonusDrop), true, new HashMap(), ShareBonusSelectBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bonus_plan:
                // Status and page are set before initView so that it builds the plan table; page 1
                // is then fetched with the current filters, which are passed as null if the option
                // request has not yet succeeded.
                this.mStatusId = "0";
                this.mPage = 1;
                tvBounsPlan.setBackgroundResource(R.drawable.bg_data_center_share_bonus_select_status);
                tvBonusAction.setBackgroundResource(R.drawable.bg_data_center_share_bonus_unselect_status);
                tvBounsPlan.setTextColor(getResources().getColor(R.color.white_color));
                tvBonusAction.setTextColor(getResources().getColor(R.color.common_gray_999));
                /*刷新view*/
                initView();
                initData(mStatusId, mClassifyId, mSeasonId);
                break;
            case R.id.bonus_action:
                this.mStatusId = "1";
                this.mPage = 1;
                tvBounsPlan.setBackgroundResource(R.drawable.bg_data_center_share_bonus_unselect_status);
                tvBonusAction.setBackgroundResource(R.drawable.bg_data_center_share_bonus_select_status);
                tvBounsPlan.setTextColor(getResources().getColor(R.color.common_gray_999));
                tvBonusAction.setTextColor(getResources().getColor(R.color.white_color));
                /*刷新view*/
                initView();
                initData(mStatusId, mClassifyId, mSeasonId);
                break;
            default:
                break;
        }
    }


    /*初始view*/
    private void initView() {
        // Builds the header for the current status, converting widths from dp with dip2px: the
        // plan table gets a fixed 80dp name column and right columns of 140, 65 and 75dp, the
        // action table 140, 80, 80 and 80dp.
        if ("0".equals(mStatusId)) {
            String[] hStockList = getResources().getStringArray(R.array.bonus_plan_list);
            int hWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 70);
            int lhWdidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 140);
            int lHWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 65);
            int lHHWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 75);
            xyrvStockMorePlan.setRightTitleWidthList(new int[]{UnitTurnUtil.dip2px(ShareBonusActivity.this, 80)}, new int[]{lhWdidth, lHWidth, lHHWidth});
            xyrvStockMorePlan.setHeaderListData("股票名称", hStockList);
            srlStockmorePlan.setVisibility(View.VISIBLE);
            srlStockmoreAction.setVisibility(View.GONE);
            // The adapter is built only on the first visit to this status; later calls just pass
            // the status again.
            if (shareBonusListAdapterPlan == null) {
                shareBonusListAdapterPlan = new ShareBonusListAdapter(this, mStatusId, null, R.layout.item_data_center_share_bouns_list_plan, new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int position) {

                    }

                    @Override
                    public void onItemLongClickListener(int position) {

                    }
                });
                xyrvStockMorePlan.setAdapter(shareBonusListAdapterPlan);
            }
            shareBonusListAdapterPlan.setStatus(mStatusId);
            // The listener is set again on every call; it raises mPage and then calls initData,
            // which reads the new page number from mPage.
            srlStockmorePlan.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPage = mPage + 1;
                    initData(mStatusId, mClassifyId, mSeasonId);
                }
            });
        } else {
            String[] hStockList = getResources().getStringArray(R.array.bonus_action_list);
            int hWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 80);
            int lhWdidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 140);
            int lHWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 80);
            int lHHWidth = UnitTurnUtil.dip2px(ShareBonusActivity.this, 80);
            xyrvStockMoreAction.setRightTitleWidthList(new int[]{UnitTurnUtil.dip2px(ShareBonusActivity.this, 80)}, new int[]{lhWdidth, hWidth, lHWidth, lHHWidth});
            xyrvStockMoreAction.setHeaderListData("股票名称", hStockList);
            srlStockmorePlan.setVisibility(View.GONE);
            srlStockmoreAction.setVisibility(View.VISIBLE);
            if (shareBonusListAdapterAction == null) {
                shareBonusListAdapterAction = new ShareBonusListAdapter(this, mStatusId, null, R.layout.item_data_center_share_bouns_list, new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int position) {

                    }

                    @Override
                    public void onItemLongClickListener(int position) {

                    }
                });
                xyrvStockMoreAction.setAdapter(shareBonusListAdapterAction);
            }
            shareBonusListAdapterAction.setStatus(mStatusId);
            srlStockmoreAction.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mPage = mPage + 1;
                    initData(mStatusId, mClassifyId, mSeasonId);
                }
            });

        }
    }

    /**
     * True only when the page, status and both filter ids match the current state;
     * TextUtils.equals counts two nulls as equal. Example: page 2 for status "0" is in flight, the
     * user taps the action tab, so mStatusId becomes "1" and mPage 1, and the late reply returns
     * false.
     */
    private boolean isCurrentRequest(String status, String sId, String ssId, int page) {
        return page == mPage && status.equals(mStatusId)
                && TextUtils.equals(sId, mClassifyId) && TextUtils.equals(ssId, mSeasonId);
    }

    private void initData(String status, String sId, String ssId) {
        // Load-more is enabled only on the table for the requested status; pull-to-refresh stays
        // off.
        if ("0".equals(status)) {
            srlStockmorePlan.setEnableRefresh(false);/*禁止刷新*/
            srlStockmorePlan.setEnableLoadMore(true);
        } else {
            srlStockmoreAction.setEnableRefresh(false);/*禁止刷新*/
            srlStockmoreAction.setEnableLoadMore(true);
        }
        HashMap<String, String> body = new HashMap<>();
        // Snapshot of the page this request asks for, compared later with mPage to detect a newer
        // request.
        final int page = mPage;
        body.put("page", mPage + "");
        body.put("status", status);
        body.put("classifyId", sId);
        body.put("seasonId", ssId);
        BaseInternetRequestNew stockMore = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<ShareBonusBean>() {
                    @Override
                    public void onResponse(ShareBonusBean response, int requestCode) {
                        // Replies overtaken by a status, filter or page change are dropped so they
                        // cannot overwrite newer rows.
                        if (!isCurrentRequest(status, sId, ssId, page)) {
                            return;
                        }
                        if (response != null) {
                            SmartRefreshLayout smartRefreshLayout;
                            // After the staleness check mStatusId equals status, so this picks the
                            // table the request was made for.
                            if ("0".equals(mStatusId)) {
                                smartRefreshLayout = srlStockmorePlan;
                            } else {
                                smartRefreshLayout = srlStockmoreAction;
                            }
                            if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                                tvBottomTip.setText(response.declare);
                                if (response.list.size() > 0) {
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    if ("0".equals(mStatusId)) {
                                        // Page 1 replaces the rows and later pages append: loading
                                        // pages 1, 2 and 3 leaves three batches in that order.
                                        if (mPage == 1) {
                                            shareBonusListAdapterPlan.setData(response.list);
                                        } else {
                                            shareBonusListAdapterPlan.addData(response.list);
                                        }
                                    } else {
                                        if (mPage == 1) {
                                            shareBonusListAdapterAction.setData(response.list);
                                        } else {
                                            shareBonusListAdapterAction.addData(response.list);
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty-state image; an empty
                                    // later page keeps the rows already shown and only ends the
                                    // load-more spinner below.
                                    if (mPage <= 1) {
                                        smartRefreshLayout.setVisibility(View.GONE);
                                        ivNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                                smartRefreshLayout.finishLoadMore();
                            } else if (ResultCode.NOT_TRADE_DAY.equals(response.businessCode)) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public boolean dealErrorCode(String code, String msg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        // Stale failures are ignored so they cannot lower the page of a newer
                        // request.
                        if (!isCurrentRequest(status, sId, ssId, page)) {
                            return;
                        }
                        // Rolling the page back makes the next pull ask for the same page again: a
                        // failure on page 3 sets mPage to 2, and the next load-more asks for 3
                        // again; page 1 is never lowered.
                        if (mPage > 1) {
                            mPage = mPage - 1;
                        }
                        ("0".equals(mStatusId) ? srlStockmorePlan : srlStockmoreAction).finishLoadMore();
                    }
                });
        // POSTs page, status, classifyId and seasonId to the endpoint in the string resource and
        // parses the reply into ShareBonusBean.
        stockMore.postSign(getResources().getString(R.string.dataCenterShareBonus), true, body, ShareBonusBean.class);
    }
}
