/*
 * Lets the user type a stock query, shows the matching stocks in a list, and opens a web page for
 * a stock when its row is tapped. Every text change and every tap on the search icon calls
 * requestData. requestData posts the trimmed text as "key". On a success code, it either shows the
 * placeholder or replaces it with a newly built adapter over the reply's list. Each request takes
 * a new sequence number, and its callback returns early unless it is still the latest one. A slow
 * reply for older text therefore never overwrites results for newer text. The clear icon empties
 * the field and brings the placeholder back.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.datacenter.adapter.StockSearchAdapter;
import com.rentetia.douniu.moudle.datacenter.bean.StockSearchBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @desc 个股资料查询
 */
public class StockSearchActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "StockSearchActivity";
    /**
     * Intent extra key for the screen title. When the extra is missing or empty, the default title
     * is used instead.
     */
    public static final String title_name = "title_name";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;

    /**
     * Number of the latest request. Only the reply carrying this same number is applied to the
     * screen.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_serch);
        String str = getIntent().getStringExtra(title_name);
        if(!TextUtils.isEmpty(str)){
            tvTitle.setText(str);
        }else{
            tvTitle.setText("千股千询");
        }
        // Pull-to-refresh and load-more are both off, because each reply replaces the whole list
        // at once.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        ivBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so typing sends one request per change. The sequence check
                // keeps only the last one.
                requestData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
                // setText fires the text watcher, which calls requestData with empty input. That
                // shows the prompt toast and raises the sequence number, so a reply still in
                // flight is discarded and cannot reappear over the placeholder.
                etSearch.setText("");
                rlDefault.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 发起网络请求
     */
    private void requestData() {
        // The counter is raised before validation, so even a rejected empty query makes earlier
        // pending replies stale. Example: "a" takes seq 1, then "ab" takes seq 2. When reply 1
        // arrives, 1 != 2 and it is ignored.
        final int seq = ++requestSeq;
        String inputText = etSearch.getText().toString();
        // Input made only of whitespace counts as empty.
        if(TextUtils.isEmpty(inputText) || TextUtils.isEmpty(inputText.trim())){
            ToastUtils.toastMessage("请先输入股票信息");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // The query is sent trimmed, and the same trimmed text is also handed to the adapter.
        map.put("key",inputText.trim());
        new BaseInternetRequestNew(this,new BaseInternetRequestNew.HttpUtilsListenerNew<StockSearchBean>() {
            @Override
            public void onResponse(StockSearchBean bean, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // Only a success business code changes the view. Any other code leaves the
                // previous list or placeholder as it was.
                if(ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)){
                    List<StockSearchBean.EntityListBean> listBean = bean.entityList;
                    // A null or empty result list shows the placeholder instead of the list.
                    if(listBean == null || listBean.size() < 1){
                        rlDefault.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    rlDefault.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built for each reply. Its click handler reads from this
                    // reply's list, so a tapped position matches the row shown.
                    StockSearchAdapter adapter = new StockSearchAdapter(new CommonViewHolder.onItemCommonClickListener() {
                        @Override
                        public void onItemClickListener(int position) {
                            // The position indexes listBean, the list captured from this reply.
                            StockSearchBean.EntityListBean beanDetail = listBean.get(position);
                            Intent intent = new Intent(StockSearchActivity.this, WebViewActivity.class);
                            intent.putExtra("web_type", "analysis_stock");
                            intent.putExtra("url_web", beanDetail.clinicalStockUrl);
                            intent.putExtra("web_type", "analysis_stock");
                            intent.putExtra("stock_code",beanDetail.code);
                            intent.putExtra("stock_name", beanDetail.symbol);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClickListener(int position) {

                        }
                    },StockSearchActivity.this,bean.entityList,inputText.trim());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(StockSearchActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            // A network failure leaves the screen as it was.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getString(R.string.data_center_stock_search), true, map, StockSearchBean.class);
    }
}
