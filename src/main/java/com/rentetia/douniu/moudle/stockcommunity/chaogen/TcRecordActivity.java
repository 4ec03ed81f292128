/*
 * Shows a paged list of position-change records for the account id passed in the launching intent,
 * with pull-to-refresh and load-more. initView sets up the refresh layout and adapter and makes
 * the first load. initData posts a signed request for the current page of ten, and its response
 * binds the rows and moves page forward. page and lastPageLoaded are the shared state: refresh
 * resets page to 1, load-more requests whatever page holds, and bandData replaces the list on page
 * 1 and appends on later pages.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TcRecordActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "TcRecordActivity";

    private RecyclerView recycler;
    private SmartRefreshLayout smartRefresh;
    /**
     * Next page to request, starting at 1. Only onResponse moves it forward, and refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Set from each response. While it is true, load-more sends no request.
     */
    private boolean lastPageLoaded;
    /**
     * Created with the activity and attached to the list in initView.
     */
    private TcAdapter tcAdapter = new TcAdapter();
    /**
     * Read from the "detailId" intent extra in onCreate and sent as accountId. It is null if the
     * extra is missing.
     */
    private String detailId;
    private void initView(){
        recycler = findViewById(R.id.recycler);
        smartRefresh = findViewById(R.id.smartRefresh);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        //底部文字加载中时候的等待动画...
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        //设置各部分View
        smartRefresh.setRefreshHeader(classicsHeader);
        smartRefresh.setRefreshFooter(classicsFooter);


        ImageView backImg = (ImageView) findViewById(R.id.iv_base_back);
        TextView textView = (TextView) findViewById(R.id.tv_base_title);
        textView.setText("调仓记录");
        backImg.setOnClickListener(this);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page unless the last page is already loaded. Both indicators
                // close right away, without waiting for the response.
                if (!lastPageLoaded) {
                    initData();//加载更多
                }

                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, so the response replaces the list rather than
                // appending to it. Both indicators close after 200 ms, whether or not the response
                // has arrived.
                page = 1;
                initData();
                smartRefresh.finishRefresh(200);
                smartRefresh.finishLoadMore(200);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(tcAdapter);
        // First load for page 1, made after the adapter is attached.
        initData();
    }

    private void initData(){
        Map<String,String> params = new HashMap<>();
        params.put("accountId",detailId);
        params.put("page",page+"");
        // Page size is fixed at 10. pageTotal in the response decides how many pages exist.
        params.put("pageSize","10");
        BaseInternetRequestNew baseInternetRequest = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<ChaogenDetailBean>() {
            @Override
            public void onResponse(ChaogenDetailBean response, int flag) {
                if (response!=null){
                    // bind before advancing, so page still tells whether this was the first page
                    if(response.list!=null&&response.list.size()>0){
                        bandData(response.list);
                    }
                    // page stops at pageTotal. For example, with pageTotal 3, after page 3 loads,
                    // page stays at 3 and load-more makes no further request until a refresh.
                    lastPageLoaded = page >= response.pageTotal;
                    if (page<response.pageTotal){
                        page++;
                    }
                }else {
                    Log.e(TAG, "onResponse: empty response");
                }

            }

            @Override
            public void onError(Call call, Exception e, int flag) {
                Log.e(TAG, "ActivityAdvisorStudio onError:" + e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String errorCode, String message) {
                return false;
            }
        });
        baseInternetRequest.postSign(getString(R.string.pushRecordList), true, params, ChaogenDetailBean.class);

    }

    private void bandData(List<ChaogenDetailBean.DealListItem> list) {
        // page has not yet been advanced for this response: page 1 replaces everything and later
        // pages append. Example: page 2 of 3 arrives while page is still 2, its rows are added,
        // and then page becomes 3.
        if (page==1){
            tcAdapter.replaceData(list);
        }else {
            tcAdapter.addData(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_record);
        ButterKnife.bind(this);
        detailId = this.getIntent().getStringExtra("detailId");
        // initView needs setContentView to have run first, because it looks up its views by id.
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, in initView.
        switch (v.getId()){
            case R.id.iv_base_back:
                finish();
                break;
        }
    }
}
