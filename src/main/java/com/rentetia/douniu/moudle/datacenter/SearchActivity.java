/*
 * Runs a live stock search whose matches open a detail screen chosen by the module name passed in
 * the launching Intent. onCreate reads that name, shows the keyboard, and hooks the search field
 * so every text change calls requestData. requestData posts the trimmed text with a page size of
 * 10 and, when the reply arrives, checks that the field still holds the same text before building
 * the result list. Tapping a result starts MarginTradeDetailListActivity or
 * BigTradeDetailListActivity with the row's code and symbol.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.adapter.StockSearchAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.StockSearchBean;
import com.rentetia.net.constant.ResultCode;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 类含义:搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SearchActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Intent extra key that onCreate reads to get the module name shown as the title.
     */
    public static final String module_name = "module_name";
    /**
     * Values compared with mModuleName in the item click handler: the first entry opens
     * MarginTradeDetailListActivity, the second BigTradeDetailListActivity.
     */
    public static final String[] module_named = new String[]{"融资融券", "大宗交易"};

    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    /**
     * Read once in onCreate; it is null when the launching Intent carries no module_name extra.
     */
    private String mModuleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE makes the layout shrink above the keyboard; showSoftInputFromWindow later
        // keeps these adjust bits when it changes the state bits.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_search);
        mModuleName = getIntent().getStringExtra(module_name);
        tvTitle.setText(mModuleName);
        ivBack.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off, so each query shows a single fetch of at
        // most 10 rows.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        ivBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        showSoftInputFromWindow(this, etSearch);

        // Each character typed or deleted sends a new request; overlapping replies are sorted out
        // by the text check in onResponse.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                requestData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Focuses the field and sets the keyboard state to ALWAYS_VISIBLE, ORed with the current mode
     * masked by SOFT_INPUT_MASK_ADJUST, so ADJUST_RESIZE from onCreate survives and only the state
     * part is replaced.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | (activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                requestData();
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged and so a request with an empty key; the
                // result views are hidden here whatever that request returns.
                etSearch.setText("");
                tvDefault.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 获取网络数据
     */
    private void requestData() {
        // temp keeps the raw text: the key sent is trimmed, but the staleness check compares raw
        // text, so "60 " and "60" count as different queries.
        final String temp = etSearch.getText().toString();
        HashMap<String, String> param = new HashMap<>();
        param.put("key", temp.trim());
        param.put("pageSize", "10");


        BaseInternetRequestNew internetRequest = new BaseInternetRequestNew(this,
                new BaseInternetRequestNew.HttpUtilsListenerNew<StockSearchBean>() {
                    @Override
                    public void onResponse(StockSearchBean response, int requestCode) {
                        // A response for a query other than the field's current text is dropped.
                        if (!temp.equals(etSearch.getText().toString())) {
                            return;
                        }
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode
                                .equals(response.businessCode)) {
                            tvBottomTip.setText(response.declare);
                            List<StockSearchBean.EntityListBean> listBeanList = response.entityList;
                            // Each accepted non-empty reply builds a new adapter and layout
                            // manager, replacing the earlier rows instead of merging them.
                            if (listBeanList != null && listBeanList.size() >= 1) {
                                tvDefault.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                StockSearchAdapter stockSearchAdapter = new StockSearchAdapter(new CommonViewHolder.onItemCommonClickListener() {
                                    @Override
                                    public void onItemClickListener(int position) {
                                        // listBeanList is the list from this reply, the same one
                                        // the adapter was given, so a click position indexes the
                                        // row that was shown.
                                        StockSearchBean.EntityListBean entityListBean = listBeanList.get(position);

                                        Class<?> cls = null;
                                        if (module_named[0].equals(mModuleName)) {
                                            //融资融券
                                            cls = MarginTradeDetailListActivity.class;
                                        } else if (module_named[1].equals(mModuleName)) {
                                            //大宗交易
                                            cls = BigTradeDetailListActivity.class;
                                        }
                                        Intent intent = new Intent(SearchActivity.this, cls);
                                        intent.putExtra("stock_code", entityListBean.code);
                                        intent.putExtra("stock_name", entityListBean.symbol);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onItemLongClickListener(int position) {

                                    }
                                }, SearchActivity.this, response.entityList, temp.trim());
                                recyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                recyclerView.setAdapter(stockSearchAdapter);
                                smartRefreshLayout.finishRefresh();
                            } else {

                                // An empty result shows the "no match" view only when the trimmed
                                // query is non-blank; for a blank query, such as right after
                                // clearing, visibility is left as it was.
                                if (temp.trim().length() > 0) {
                                    tvDefault.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }

                        }
                    }

                    @Override
                    public boolean dealErrorCode(String code, String msg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {

                    }
                });
        // The endpoint comes from a string resource; the reply is parsed into StockSearchBean
        // before onResponse runs.
        internetRequest.postSign(getString(R.string.data_center_stock_search),
                true, param, StockSearchBean.class);
    }
}
