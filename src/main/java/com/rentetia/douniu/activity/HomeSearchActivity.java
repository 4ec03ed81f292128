/*
 * A search screen that switches between two result kinds: mType 0 runs a stock search and mType 1
 * runs a research/advisor search, chosen from a popup category dialog. onCreate binds the views,
 * builds the dialog and wires the keyboard submit and the stock list's load-more. It then fetches
 * the saved search history into a one-row list whose entries start a search when tapped.
 * searchContent is the single entry point for a search: it posts a history-save request, then
 * sends the request for the current type and fills mStock or mTougu, or shows the no-data panel.
 * The shared fields currentPage, mLoadingMore and requestSeq coordinate paging and the discarding
 * of stale stock answers. ButterKnife.bind has to run before any bound view field is touched.
 */
package com.rentetia.douniu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.gson.Gson;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.adapter.HistorySearchAdapter;
import com.rentetia.douniu.adapter.recycleView.HomeResearchTouguAdapter;
import com.rentetia.douniu.adapter.recycleView.MarketResearchAdapter;
import com.rentetia.douniu.bean.SearchFirstPageBean;
import com.rentetia.douniu.bean.SearchHistoryBean;
import com.rentetia.douniu.bean.stock.StockSearch;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.view.RecycleViewDivider;
import com.rentetia.douniu.view.RecycleViewLunboDivider;
import com.rentetia.douniu.view.dialog.SearchCateDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class HomeSearchActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_category)
    public TextView tvCaregory;
    @BindView(R.id.iv_spinner)
    public ImageView ivSpinner;
    @BindView(R.id.et_search)
    public EditText etSearch;//输入框
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;//取消
    /**
     * Popup for picking the search category; its two buttons set mType and reset the search field.
     */
    SearchCateDialog searchCateDialog;
    /**
     * Tracks whether the category popup is showing so that onClick knows whether to show or hide
     * it; the category buttons set it back to false after dismissing.
     */
    private boolean isShowCateWind = false;
    /**
     * Selects the branch in searchContent, where 0 means stock search and 1 means research search,
     * and is also sent as "type" with every history save.
     */
    private int mType = 0;

    @BindView(R.id.rl_search_history)
    public RelativeLayout rlHistory;//历史搜索
    @BindView(R.id.ll_del)
    public LinearLayout llDelHistory;//删除历史搜索
    @BindView(R.id.recyclerView_history_search)
    public RecyclerView recyclerViewHistory;
    HistorySearchAdapter historySearchAdapter;

    @BindView(R.id.rv_research_tougu)
    public PullLoadMoreRecyclerView mTougu;

    @BindView(R.id.rv_research_stock)
    public PullLoadMoreRecyclerView mStock;
    private RecycleViewLunboDivider mDivider;
    private RecycleViewDivider mstockDivider;
    /**
     * Page total parsed from the last type-1 response, used only to check that the returned page
     * is within range.
     */
    private int totlePage = 0;
    /**
     * Paging state. searchContent resets currentPage to 1 for a new search, and the response handlers treat
     * page 1 as "replace the list" and higher pages as "append".
     */
    private int currentPage = 1;
    /**
     * True only for the span of the load-more call, so searchContent keeps the advanced
     * currentPage instead of resetting it to 1.
     */
    private boolean mLoadingMore = false;
    /**
     * Incremented on every searchContent call; the stock callbacks compare their captured copy
     * with it and ignore answers from older searches.
     */
    private int requestSeq;
    private static final String TAG = "HomeSearchActivity";
    private MarketResearchAdapter mResearchAdapter;
    /**
     * Last parsed stock response; replaced on each accepted stock answer.
     */
    private StockSearch detail;
    HomeResearchTouguAdapter mTouguAdapter;



    @BindView(R.id.ll_research_result)
    public LinearLayout llNoData;
    //标题
    @BindView(R.id.tv_research_name)
    public TextView tv_name;
    @BindView(R.id.tv_research_type)
    public TextView tv_type;//类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);//把当前的界面和控件一一对应起来
        searchCateDialog = new SearchCateDialog(this);
        // Each category button clears the other category's adapter, so switching kinds does not
        // leave results of the previous kind in a list that is about to be reused.
        searchCateDialog = new SearchCateDialog.Builder(this)
                //点击股票，类型是0
                .setStockButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mType = 0;
                        LogUtils.e("TAG", "HomeSearchActivity-----------onClick股票---------------");
                        tvCaregory.setText("股票");
                        etSearch.setText("");
                        searchCateDialog.dismiss();
                        isShowCateWind = false;
                        if (mTouguAdapter != null) {
                            mTouguAdapter.clearDatas();
                        }

                    }
                })
                //类型是1
                .setAdvisorButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mType = 1;
                        LogUtils.e("TAG", "HomeSearchActivity-----------onClick投顾---------------");
                        tvCaregory.setText("投顾");
                        etSearch.setText("");
                        searchCateDialog.dismiss();
                        isShowCateWind = false;
                        if (mResearchAdapter != null) {
                            mResearchAdapter.clearDatas();
                        }


                    }
                }).create();
        // With dim amount 0 the screen behind is not darkened; FLAG_NOT_TOUCH_MODAL lets touches
        // outside the popup reach the activity, and FLAG_WATCH_OUTSIDE_TOUCH still reports those
        // outside touches to the dialog.
        Window win = searchCateDialog.getWindow();
        win.setDimAmount(0);//背景全透明
        searchCateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        searchCateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Offsets and sizes are given in dp and converted to pixels, so the popup's placement
        // scales with screen density.
        searchCateDialog.setProperty(UnitTurnUtil.dip2px(this, -110), UnitTurnUtil.dip2px(this, 50), UnitTurnUtil.dip2px(this, 80), UnitTurnUtil.dip2px(this, 86), Gravity.TOP);
        // All four clickable views route to the single onClick switch below.
        tvCaregory.setOnClickListener(this::onClick);
        ivSpinner.setOnClickListener(this::onClick);
        tvCancel.setOnClickListener(this::onClick);
        llDelHistory.setOnClickListener(this::onClick);//删除历史记录

           /*-----------搜索框 键盘搜索事件-----------*/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the send, done or search IME actions, or on a hardware Enter key
                // press. event is null for plain IME actions, hence the null check, and only
                // ACTION_DOWN counts so that one Enter press does not search twice. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchContent(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });



      /*-------------股票 初始化-------------*/
        mStock.setPullRefreshEnable(false);//禁止下拉刷新
        // Only the stock list gets a load-more listener; pull-to-refresh is off and onRefresh is
        // empty.
        mStock.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                /*-------股票-------*/
                mStock.postDelayed(new Runnable() {//上拉
                    @Override
                    public void run() {
                        // mLoadingMore is raised just around the call because searchContent reads
                        // it synchronously before sending any request. The completion signal is
                        // given right away rather than when the response arrives.
                        currentPage++;
                        mLoadingMore = true;
                        searchContent(etSearch.getText().toString());
                        mLoadingMore = false;
                        mStock.setPullLoadMoreCompleted();
                    }
                }, 1000);
            }
        });



        /*-----------接口-----------*/

        HashMap<String, String> hashMap = new HashMap<>();
        // The history list is requested for page 1 only, once, when the screen opens.
        hashMap.put("page", "1");
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<SearchHistoryBean>() {
            @Override
            public void onResponse(SearchHistoryBean searchHistoryBean, int id) {
                // The adapter is built and attached even for an empty list; the history section is
                // only made visible when at least one entry came back.
                historySearchAdapter = new HistorySearchAdapter(HomeSearchActivity.this, searchHistoryBean.data.infoList);
                if (searchHistoryBean.data.infoList != null && searchHistoryBean.data.infoList.size() > 0) {
                    rlHistory.setVisibility(View.VISIBLE);
                }
                // A single-span horizontal staggered grid lays the history entries out as one
                // scrolling row.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                recyclerViewHistory.setLayoutManager(manager);

                historySearchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position, String data) {
                        LogUtils.e("TAG", "HomeSearchActivity--------onItemClick-----------" + position + "--" + data);
                        rlHistory.setVisibility(View.GONE);
                        // Puts the tapped term in the box with the caret at its end, then searches
                        // for it; for example, tapping "abc" sets the selection to 3.
                        etSearch.setText(data);
                        etSearch.setSelection(data.length());
                        searchContent(data);
                    }
                });
                recyclerViewHistory.setAdapter(historySearchAdapter);

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCodeStr, String msg) {
                return false;
            }
        }).postSign("search/firstPage/history/list", true, hashMap, SearchHistoryBean.class);

    }

    /**
     * Starts a search for keywords of the current mType and hides the history section. A
     * history-save request is sent first and runs independently of the result request. Keywords
     * are passed through as given, including an empty string.
     */
    private void searchContent(String keywords) {
        rlHistory.setVisibility(View.GONE);

        HashMap<String, String> hashMap2 = new HashMap<>();
        hashMap2.put("applicationType", "0");
        hashMap2.put("type", mType + "");
        hashMap2.put("condition", keywords);
        hashMap2.put("page", "1");
        // The save response is ignored, so a failed save does not affect the search itself.
        new BaseInternetRequestNew(HomeSearchActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult r, int id) {


            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCodeStr, String msg) {
                return false;
            }
        }).postSign("search/firstPage/history/save", true, hashMap2, BaseInfoOfResult.class);
        // A fresh search always starts at page 1; only the load-more path keeps the advanced page.
        if (!mLoadingMore) {
            currentPage = 1;
        }
        // The page and sequence number are captured at send time so the callbacks judge the answer
        // against the state of its own request. For example, if "a" is sent as seq 3 and "b" as
        // seq 4, a late answer for "a" fails seq == requestSeq and is dropped.
        final int requestPage = currentPage;
        final int seq = ++requestSeq;
        LogUtils.e("TAG", "HomeSearchActivity-----researchContent = " + keywords);
        if (mType == 0) {
            final HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("key", keywords);
            hashMap.put("page", "" + currentPage);
            // The stock search endpoint comes from a string resource and takes the keyword and
            // page as parameters.
            NewsInternetRequest.postSignRequest(getResources().getString(R.string.stockSearch), hashMap, new ParseListener<String>() {
                @Override
                public String onError(Exception e) {
                    // A failed first page of the latest search hides the previous results.
                    if (seq == requestSeq && requestPage == 1) {
                        mStock.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        tv_name.setText(keywords);
                        tv_type.setText("相关股票");
                    }
                    return null;
                }

                @Override
                public void onResponse(String result) {
                    // Only the latest search's answer is shown.
                    if (result != null && seq == requestSeq) {
                        LogUtils.e("TAG", "HomeSearchActivity-----researchContent = " + keywords + " " + result);
                        // Gson maps the raw JSON string onto StockSearch.
                        detail = new Gson().fromJson(result, StockSearch.class);
                        // Page 1 replaces the list with a new adapter; any later page appends to
                        // the existing adapter.
                        if (requestPage == 1) {
                            // The no-data label shows the current content of the search box rather
                            // than the keywords argument.
                            String textName = etSearch.getText().toString();
                            // When the first page is empty, the method clears the old stock rows,
                            // hides both lists and shows the no-data panel. The return skips the
                            // listener wiring below.
                            if (detail.data.size() == 0) {
                                if (mResearchAdapter != null) {
                                    mResearchAdapter.clearDatas();
                                }
                                mStock.setVisibility(View.GONE);
                                mTougu.setVisibility(View.GONE);

                                llNoData.setVisibility(View.VISIBLE);
                                tv_name.setText(textName);
                                tv_type.setText("相关股票");
                                etSearch.setTextColor(getResources().getColor(R.color.color69));
                                return;
                            } else if (detail.data.size() > 0) {
                                mStock.setVisibility(View.VISIBLE);
                                mTougu.setVisibility(View.GONE);
                                llNoData.setVisibility(View.GONE);

                                // A new adapter is built for each first page, which is why the
                                // click listeners below are attached again after every accepted
                                // response.
                                mResearchAdapter = new MarketResearchAdapter(HomeSearchActivity.this, detail.data, false);

                                mStock.setLinearLayout();
                                mStock.setAdapter(mResearchAdapter);
                                // The divider is created and added only once; adding it on every
                                // search would stack another decoration each time.
                                if (mstockDivider == null) {
                                    mstockDivider = new RecycleViewDivider(HomeSearchActivity.this, LinearLayoutManager.HORIZONTAL);
                                    mStock.addItemDecoration(mstockDivider);
                                }
                            }
                        } else {
                            // On an empty later page the existing rows stay and only a toast is
                            // shown.
                            if (detail.data.size() == 0) {
                                ToastUtils.toastMessage("没有更多数据");
                            } else if (detail.data.size() > 0) {
                                mResearchAdapter.addDatas(detail.data);
                                mResearchAdapter.notifyDataSetChanged();
                            }
                        }
                        //跳转到搜索股票后的界面
                        mResearchAdapter.setOnItemClickListener(new MarketResearchAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, StockSearch.SelectSearch data) {
                                // Opens the stock detail screen with SecurityID as "code", Symbol
                                // as "StockName" and a fixed "color" extra;
                                // overridePendingTransition(0, 0) removes the transition
                                // animation.
                                Intent intent = new Intent(HomeSearchActivity.this, StockInfoActivity.class);
                                intent.putExtra("color", "red");
                                intent.putExtra("code", data.SecurityID);
                                intent.putExtra("StockName", data.Symbol);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        });

                        mResearchAdapter.setOnAddStockClickListener(new MarketResearchAdapter.MyAddStockClickListener() {
                            @Override
                            public void onItemClick(View view, int position, StockSearch.SelectSearch data) {
                                // Taps are ignored when selectStatus is 1, the same value the
                                // success path in addZiXuanStock passes to changeItemImage.
                                if (data.selectStatus == 1) {
                                    return;
                                }
                                addZiXuanStock(data.SecurityID, position);
                            }
                        });
                    }
                }
            });
        } else if (mType == 1) {
            // The research request uses the same keywords, page and type; its listener is shown
            // below.
            NewsInternetRequest.getResearchInformation(
                    keywords, "" + currentPage, "" + mType, new NewsInternetRequest.ForResultResearchInfoListener() {
                        @Override
                        public void onResponseMessage(SearchFirstPageBean message) {
                            //没有数据
                            String textName = etSearch.getText().toString();
                            // An empty analyst list clears the old rows, hides both lists and
                            // shows the no-data panel labelled for the research kind.
                            if (message.analystList.size() == 0) {
                                if (mTouguAdapter != null) {
                                    mTouguAdapter.clearDatas();
                                }

                                mTougu.setVisibility(View.GONE);
                                mStock.setVisibility(View.GONE);

                                llNoData.setVisibility(View.VISIBLE);
                                tv_name.setText(textName);
                                tv_type.setText("相关投顾");
                                etSearch.setTextColor(getResources().getColor(R.color.color69));
                                return;
                            }
                            mStock.setVisibility(View.GONE);
                            mTougu.setVisibility(View.VISIBLE);
                            // Results are applied only when the total is positive and the
                            // requested page is within it. For example, with pageTotal "3", page 4
                            // is ignored while page 2 is appended.
                            totlePage = Integer.parseInt(message.pageTotal);
                            if (totlePage > 0 && requestPage <= totlePage) {
                                llNoData.setVisibility(View.GONE);
                                if (requestPage == 1) {
                                    // The first page gets a fresh adapter with pull-to-refresh
                                    // disabled and its own item click listener.
                                    mTouguAdapter = new HomeResearchTouguAdapter(HomeSearchActivity.this, message.analystList);
                                    mTougu.setLinearLayout();
                                    mTougu.setAdapter(mTouguAdapter);
                                    mTougu.setPullRefreshEnable(false);
                                    mTouguAdapter.setOnItemClickListener(new HomeResearchTouguAdapter.MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            LogUtils.e("HomeSearchActivity----from0509---->" + Thread.currentThread().getStackTrace()[2].getMethodName());
                                            Intent intent = new Intent(HomeSearchActivity.this, ActivityAdvisorStudio.class);
                                            // The clicked row's position is passed as the "id"
                                            // extra.
                                            intent.putExtra("id", position);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                        }
                                    });
                                } else {
                                    // Later pages append. The change notification is posted to the
                                    // list's message queue, and load-more completion is signalled
                                    // after 1000 ms.
                                    mTouguAdapter.addDatas(message.analystList);
                                    mTougu.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mTouguAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    mTougu.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            mTougu.setPullLoadMoreCompleted();
                                        }
                                    }, 1000);
                                }
                                // Moves currentPage one past the page just shown; after page 2 is
                                // applied it holds 3.
                                currentPage = requestPage + 1;
                            }
                            // Runs after every non-empty research answer, even when the page was
                            // out of range.
                            etSearch.setTextColor(getResources().getColor(R.color.color69));
                        }
                    });
        }
    }

    /**
     * Sends the add request with 0 as the second argument and updates the row's icon from the
     * reply. A reply of exactly "10" counts as success: it shows a toast, stores "BUY" as true via
     * SpTools and sets the icon state to 1. Any other reply sets it to 0.
     */
    private void addZiXuanStock(String securityID, int position) {
        NewsInternetRequest.deleteZiXuanStockInformation(securityID, 0, new NewsInternetRequest.ForResultListener() {
            @Override
            public void onResponseMessage(String message) {
                if (message.equals("10")) {
                    ToastUtils.toastMessage("添加自选成功");
                    SpTools.setBoolean(HomeSearchActivity.this, "BUY", true);
                    mResearchAdapter.changeItemImage(position, 1);
                    mResearchAdapter.notifyDataSetChanged();
                } else {
                    mResearchAdapter.changeItemImage(position, 0);
                    mResearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow icon and the category label both toggle the popup, and the arrow drawable
            // is swapped to match. hide() keeps the dialog instance for the next show().
            case R.id.iv_spinner://显示或隐藏Wind
            case R.id.tv_category:
                if (isShowCateWind == false) {
                    isShowCateWind = true;
                    ivSpinner.setBackgroundResource(R.drawable.home_search_show_wind);
                    searchCateDialog.show();
                } else {
                    isShowCateWind = false;
                    ivSpinner.setBackgroundResource(R.drawable.home_search_hide_wind);
                    searchCateDialog.hide();
                }
                break;
            // Asks for confirmation first. Only the positive button posts the delete request, with
            // no parameters, and the negative button just closes the dialog.
            case R.id.ll_del:
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("是删除历史搜索记录?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //删除历史搜索的接口

                                HashMap<String, String> hashMap2 = new HashMap<>();
                                new BaseInternetRequestNew(HomeSearchActivity.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                                    @Override
                                    public void onResponse(BaseInfoOfResult r, int id) {
                                        LogUtils.e("TAG", "HomeSearchActivity-------------HashMap2-----------------");
                                        // The adapter exists only after the history list response
                                        // arrived, so the null check guards deletes confirmed
                                        // before then.
                                        if (historySearchAdapter != null) {
                                            historySearchAdapter.clearData();
                                            rlHistory.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public boolean dealErrorCode(String errorCodeStr, String msg) {
                                        return false;
                                    }
                                }).postSign("search/firstPage/history/del", true, hashMap2, BaseInfoOfResult.class);


                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();
                alertDialog.show();
                break;
            // Cancel closes the screen without saving anything.
            case R.id.tv_cancel:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup's window from outliving the destroyed activity.
        if (searchCateDialog != null) {
            searchCateDialog.dismiss();
        }
        super.onDestroy();
    }
}
