/*
 * Lists capital-price entries and searches them. With an empty box it posts paged requests for a
 * default list, and each non-blank edit of the search box sends a GET search whose path carries
 * the encoded text and the page. Both request paths share currentPage and the requestSeq counter,
 * so a reply is applied only if no newer request has started, and a failed page load steps
 * currentPage back. The refresh and load-more listeners choose a request by whether the trimmed
 * box text is blank, and isIndex, set by whichever request ran last, decides whether rows show the
 * price-status icon. Tapping a row hides the keyboard and opens the detail screen.
 */
package com.rentetia.douniu.activity.ziben;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.common.BaseRecyclerViewOfSingleTypeAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.zibentongjian.ZibentongjianSearchBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityZibenSearch extends BaseActivity {
    /**
     * Holds the last detail-screen Intent built by jumpDetilAct; the question-icon case in
     * onViewClicked declares a local variable of the same name instead.
     */
    private Intent intent;
    static final String TAG = ActivityZibenSearch.class.getSimpleName();

        /**
         * The fields below are filled by ButterKnife.bind in onCreate, and nothing may use them
         * before that call.
         */
        @BindView(R.id.et_research_hint)
        EditText etResearchHint;
        @BindView(R.id.rv_zibentongjian_research_result)
        PullLoadMoreRecyclerView rvZibentongjianResearchResult;
        @BindView(R.id.ll_zibentongjian_request_fail)
        LinearLayout llZibentongjianRequestFail;
        @BindView(R.id.ll_research)
        LinearLayout llResearch;
        @BindView(R.id.iv_research_clean)
        ImageView ivResearchCancel;
        @BindView(R.id.ll_research_null)
        LinearLayout llResearchNull;
        @BindView(R.id.ll_research_zibentongjian)
        LinearLayout llResearchZibentongjian;
        @BindView(R.id.iv_base_back)
        ImageView ivBaseBack;
        @BindView(R.id.tv_base_title)
        TextView tvBaseTitle;
        @BindView(R.id.iv_base_question)
        ImageView ivBaseQuestion;
        @BindView(R.id.tv_ziben_search_tips)
        TextView tvZibenSearchTips;



    // 存放资本通鉴搜索结果
    List<ZibentongjianSearchBean.StockValueSearchVO> resultDataList = new ArrayList<>();
    // 资本通鉴搜索适配器
    private BaseRecyclerViewOfSingleTypeAdapter resultAdapter;
    /**
     * Fetched in onCreate before initView, so every listener that hides or shows the keyboard
     * relies on onCreate having run.
     */
    private InputMethodManager mInputMethodManager;
    /**
     * 1-based page shared by both request paths. It is reset to 1 on every text change and
     * refresh, raised by one in onLoadMore, and lowered again by onError when above 1. At page 3,
     * load-more sets 4, and if that request fails it returns to 3.
     */
    private int currentPage = 1; // 页码
    /**
     * Only initData sends this as pageSize; the search URL carries no size.
     */
    private final int pageSize = 20; // 指定页的尺寸，一页显示多少条
    /**
     * True after initData starts a request and false after visitResult does. bindViewHolder reads
     * it at bind time, so rows redrawn after a mode switch use the new value.
     */
    private boolean isIndex;
    /**
     * Incremented for every request. Only the reply to the latest request is applied.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zibentongjian_search);
        // The layout must be set before bind, because binding looks up each bound id in it.
        ButterKnife.bind(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initRecyclerView();
        // Loads page 1 of the default list. Its reply writes into resultAdapter, which
        // initRecyclerView has just created.
        initData();
    }

    private void initView() {
        // Hides the keyboard once the user starts dragging the list; only the DRAGGING state
        // triggers it, not settling or idle.
        rvZibentongjianResearchResult.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState== RecyclerView.SCROLL_STATE_DRAGGING && mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
                }
            }
        });
        tvBaseTitle.setText("资本价查询");
        ivBaseQuestion.setVisibility(View.VISIBLE);
        // The IME search key only dismisses the keyboard and returns true to consume the action.
        // Searching is driven by the text watcher below, so no request is sent here.
        etResearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:  // 搜索操作
                        if (mInputMethodManager.isActive()) {
                            mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
                        }

                        return true;
                    default:
                        break;
                }
                // Returning false leaves other editor actions to the default handling.
                return false;
            }
        });
        etResearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves non-blank trimmed text starts a new search from page 1,
                // and the requestSeq check drops replies to earlier keystrokes. Typing "ab" sends
                // searches for "a" and "ab", and only the "ab" reply is shown.
                if (etResearchHint.getText().toString().trim().length() > 0) {
                    tvZibenSearchTips.setVisibility(View.GONE);
                    ivResearchCancel.setVisibility(View.VISIBLE);
                    currentPage = 1; // 页码
                    visitResult(etResearchHint.getText().toString().trim());
                } else {
                    // Clearing the box, or leaving only spaces, restores the list, hides the
                    // empty-result panel and reloads page 1 of the default list.
                    rvZibentongjianResearchResult.setVisibility(View.VISIBLE);
                    ivResearchCancel.setVisibility(View.GONE);
                    llResearchNull.setVisibility(View.GONE);
                    tvZibenSearchTips.setVisibility(View.VISIBLE);
                    currentPage = 1; // 页码
                    initData();
                }
            }
        });
        // Gaining focus makes the outer container unfocusable so it cannot take focus back. Losing
        // focus hides the keyboard and shows the tip text again, even if the box still holds text.
        etResearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llResearchZibentongjian.setFocusable(false);
                    llResearchZibentongjian.setFocusableInTouchMode(false);
                } else {
                    if (mInputMethodManager.isActive()) {
                        mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
                    }
                    tvZibenSearchTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载默认列表
     */
    private void initData() {
        // Set before the request is sent, so rows bound while it is in flight already hide the
        // status icon.
        isIndex = true;
        Map<String, String> map = new HashMap<>();
        // Both values go out as strings; page 2 sends pageNow "2" and pageSize "20".
        map.put("pageNow",""+currentPage);
        map.put("pageSize",""+pageSize);
        // The pre-increment makes this request's seq equal the new requestSeq. Any later initData
        // or visitResult call raises the counter, and this callback then drops its reply.
        final int seq = ++requestSeq;
        // Posts the paging map to the address in R.string.zibenSearchDefault and parses the reply
        // as ZibentongjianSearchBean.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZibentongjianSearchBean>() {
            @Override
            public void onResponse(ZibentongjianSearchBean response,int id) {
                if (seq != requestSeq) return;
                if (response != null) {
                    if (response.businessCode != null) {
                        if (response.businessCode.equals("10")) {
                            // Page 1 replaces the list and scrolls to the top, even when the list
                            // is empty, and no empty-result panel is shown. A later page is
                            // appended, or a toast says there is no more data when it comes back
                            // null or empty.
                            if (currentPage == 1) {
                                resultAdapter.setDataList(response.searchList);
                                rvZibentongjianResearchResult.scrollToTop();
                            } else {
                                if (response.searchList == null || response.searchList.size() == 0){
                                    ToastUtils.toastMessage("没有更多数据了");
                                }else{
                                    resultAdapter.addDataList(response.searchList);
                                }
                            }
                        } else if (response.businessCode.equals("30")) {
                            // "30" always shows its message and "20" is silent. Any other code
                            // shows its message only when it is non-empty. A null response or code
                            // is ignored, and onError only restores the page counter and shows a
                            // toast, so a failed request leaves the list as it was.
                            ToastUtils.toastMessage(response.businessMessage);
                        } else if (!response.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errCode,String errMsg) { return false; }
            @Override
            public void onError(Call call,  Exception e, int id) {
                if (seq != requestSeq) return;
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered.
                if (currentPage > 1) currentPage--;
                ToastUtils.toastMessage("网络请求失败");
            }
        }).postSign(getResources().getString(R.string.zibenSearchDefault), true, map, ZibentongjianSearchBean.class);
    }

    /**
     * 搜索
     * @param searchStr
     */
    private void visitResult(String searchStr) {
        // Cleared before sending, so rows bound from now on may show the status icon.
        isIndex = false;
        final int seq = ++requestSeq;
        // The search is a GET to the search address, then the Uri.encode'd text, then the page.
        // Searching "a b" on page 2 requests ".../a%20b/2", and a slash typed in the box is
        // encoded rather than adding a path segment.
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ZibentongjianSearchBean>() {
            @Override
            public void onResponse(ZibentongjianSearchBean response,int id) {
                if (seq != requestSeq) return;
                if (response != null) {
                    if (response.businessCode != null) {
                        if (response.businessCode.equals("10")) {
                            // Non-empty results make the list visible and hide the empty panel
                            // before updating. Page 1 replaces the list and scrolls to the top,
                            // and later pages are appended.
                            if (response.searchList != null && response.searchList.size() > 0) {
                                rvZibentongjianResearchResult.setVisibility(View.VISIBLE);
                                llResearchNull.setVisibility(View.GONE);
                                // 只有在成功并且数据列表大于零的情况下才刷新列表
                                if (currentPage == 1) {
                                    resultAdapter.setDataList(response.searchList);
                                    rvZibentongjianResearchResult.scrollToTop();
                                } else if (currentPage > 1) {
                                    resultAdapter.addDataList(response.searchList);
                                }
                            } else {
                                if (response.searchList == null || response.searchList.size() == 0) {
                                    // An empty page 1 swaps the list for the empty-result panel.
                                    // An empty later page keeps the list and only shows a toast.
                                    if (currentPage == 1){
                                        rvZibentongjianResearchResult.setVisibility(View.GONE);
                                        llResearchNull.setVisibility(View.VISIBLE);
                                    } else if (currentPage > 1){
                                        ToastUtils.toastMessage("没有更多数据了");
                                    }
                                }
                            }
                        } else if (response.businessCode.equals("30")) {
                            ToastUtils.toastMessage(response.businessMessage);
                        } else if (!response.businessCode.equals("20")) {
                            if (!TextUtils.isEmpty(response.businessMessage)) {
                                ToastUtils.toastMessage(response.businessMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public boolean dealErrorCode(String errCode,String errMsg) { return false; }
            @Override
            public void onError(Call call,  Exception e, int id) {
                if (seq != requestSeq) return;
                // Same rollback as in initData: a failed load-more returns currentPage to the last
                // page that loaded.
                if (currentPage > 1) currentPage--;
                ToastUtils.toastMessage("网络请求失败");
            }
        }).getSign(getString(R.string.zibentongjian_search) + "/" + Uri.encode(searchStr) + "/" + currentPage, true, null, ZibentongjianSearchBean.class);
    }

    /**
     * 搜索结果初始化
     */
    private void initRecyclerView() {
        // Built over resultDataList; later replies replace or extend its rows through setDataList
        // and addDataList.
        resultAdapter = new BaseRecyclerViewOfSingleTypeAdapter<ZibentongjianSearchBean.StockValueSearchVO>(this, R.layout.item_zibentongjian_research_result, resultDataList) {
            @Override
            public void bindViewHolder(ViewHolder holder, ZibentongjianSearchBean.StockValueSearchVO itemBean) {
                // Appending "" turns a null symbol or code into the text "null" rather than
                // failing.
                holder.setTextOfTextView(R.id.tv_zibentongjian_item_gupiao_name, itemBean.symbol + "");
                holder.setTextOfTextView(R.id.tv_zibentongjian_item_gupiao_code, itemBean.code + "");
                // The icon shows only for search rows with a non-null hasStockValue, and "1" and
                // "0" pick the two images. Any other value leaves the icon visible with whatever
                // image the recycled view last had. Default-list rows always hide it.
                if (itemBean.hasStockValue != null && !isIndex) {
                    holder.getView(R.id.iv_chaxunzibenjia).setVisibility(View.VISIBLE);
                    if(itemBean.hasStockValue.equals("1")){
                        // 有资本价
                        holder.setImageOfImageView(R.id.iv_chaxunzibenjia, R.drawable.chaxunzibenjia);
                    } else if(itemBean.hasStockValue.equals("0")){
                        // 暂无资本价
                        holder.setImageOfImageView(R.id.iv_chaxunzibenjia, R.drawable.zanwuzibenjia);
                    }
                } else{
                    holder.getView(R.id.iv_chaxunzibenjia).setVisibility(View.GONE);
                }
                // The listener captures this row's item, so each rebind replaces it with the
                // current item's values.
                holder.setItemListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpDetilAct(itemBean.code,itemBean.securityID,itemBean.pingyin);
                    }
                });
            }
        };

        // The listeners below choose between search and default list from the box text at the
        // moment they run.
        rvZibentongjianResearchResult.setPullRefreshEnable(true);
        rvZibentongjianResearchResult.setLinearLayout();
        rvZibentongjianResearchResult.setAdapter(resultAdapter);
        rvZibentongjianResearchResult.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                currentPage = 1; // 页码
                // Non-blank box text refreshes the search, otherwise the default list is
                // refreshed.
                if (!TextUtils.isEmpty(etResearchHint.getText().toString().trim()))
                    visitResult(etResearchHint.getText().toString().trim());
                else
                    initData();
                // Completion is signalled right after the request is sent, not when its reply
                // arrives.
                rvZibentongjianResearchResult.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                // Load-more waits 1000 ms before raising the page, and reads the box text when the
                // delay ends. At page 1 with "ab" in the box, this sends the search for page 2.
                rvZibentongjianResearchResult.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(etResearchHint.getText().toString().trim())) {
                            currentPage ++;
                            visitResult(etResearchHint.getText().toString().trim());
                        } else {
                            currentPage ++;
                            initData();
                        }
                        rvZibentongjianResearchResult.setPullLoadMoreCompleted();
                    }
                },1000);

            }
        });
    }

    @OnClick({R.id.iv_base_back, R.id.iv_base_question, R.id.iv_research_clean, R.id.ll_research_zibentongjian, R.id.et_research_hint})
    public void onViewClicked(View view) {
        // Reached through the click listeners the binding class sets on the five ids listed above.
        switch (view.getId()) {
            case R.id.iv_base_back:
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.iv_base_question:// 资本价查询h5
                // Opens the web screen with web_type "capital_price".
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_type", "capital_price");
                startActivity(intent);
                break;
            case R.id.iv_research_clean:// 清空搜索内容
                // Emptying the text fires afterTextChanged, which reloads the default list. The
                // box then stays unfocusable until a tap calls showResearchLayout.
                etResearchHint.setText("");
                etResearchHint.setFocusable(false);
                llResearchNull.setVisibility(View.GONE);
                if (mInputMethodManager.isActive()) {
                    mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
                }
                break;
            case R.id.ll_research_zibentongjian:
            case R.id.et_research_hint:
                // Records an analytics event for each tap on the box or its container before
                // focusing it.
                MobclickAgent.onEvent(this, "zibenjia_search_box", "资本通鉴搜索框点击量");
                // 呼出软键盘
                showResearchLayout();
                break;
        }
    }

    /**
     * 聚焦搜索框并呼出软键盘
     */
    private void showResearchLayout() {
        // Focusability is restored first because the clear button turns it off, and requestFocus
        // does nothing on an unfocusable view. SHOW_FORCED opens the keyboard, which then stays
        // open until it is hidden explicitly.
        etResearchHint.setFocusable(true);
        etResearchHint.setFocusableInTouchMode(true);
        etResearchHint.requestFocus();
        etResearchHint.findFocus();
        mInputMethodManager.showSoftInput(etResearchHint, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏搜索界面或finish activity
     */
    private void hideResearchOrFinishActivity() {
        if (mInputMethodManager.isActive()) {
            llResearchZibentongjian.setFocusable(true);
            llResearchZibentongjian.setFocusableInTouchMode(true);
            llResearchZibentongjian.requestFocus();
            llResearchZibentongjian.findFocus();
        } else {
            finish();
        }
    }

    // 跳转详情界面
    private void jumpDetilAct(String number,String sviCode,String simpleName){
        // Hides the keyboard so it is not left open when the detail screen starts.
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(etResearchHint.getWindowToken(), 0);
        }
        LogUtils.e(TAG, "jumpDetilAct: "+number+"--"+simpleName );
        intent = new Intent(ActivityZibenSearch.this, ActivtyZibenDetail.class);
        // Passes the row's code, securityID and pingyin under the keys code, sviCode and
        // simpleName.
        intent.putExtra("code", number);
        intent.putExtra("sviCode", sviCode);
        intent.putExtra("simpleName", simpleName);
        startActivity(intent);
    }
}
