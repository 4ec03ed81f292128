/*
 * Requests the stock-screening results for the condition ids passed in the intent and shows them
 * page by page in a horizontally scrollable table. initView sets up the table header, the adapter
 * and the load-more listener. initData builds a JSON body from the ids, device fields and a bearer
 * token, posts it with OkHttp, and on the UI thread either replaces or extends the adapter's rows.
 * mPage and mTotalPage are shared by the listener, the request and its callbacks. The listener
 * increments mPage before calling initData, and a failed request rolls it back so the same page is
 * asked for again.
 */
package com.rentetia.douniu.moudle.stockselect;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.freeds.tool.util.DeviceInforUtil;
import com.freeds.tool.util.SystemInfoUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.base.AppApplication;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.moudle.stockselect.adapter.StockResultAdapter;
import com.rentetia.douniu.moudle.stockselect.bean.SelectStockResultBean;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.util.AppContext;
import com.rentetia.util.JudgeUtil;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 选股结果
 *
 */
public class SelectResultActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SelectResultActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xyrv_stock_more)
    HRecyclerView xyrvStockMore;
    @BindView(R.id.srl_stockmore)
    SmartRefreshLayout srlStockmore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_top)
    TextView tvTopTip;
    private StockResultAdapter selectResultAdapter;
    /**
     * The current page, starting at 1. mTotalPage is replaced from each successful response.
     */
    int mPage = 1;
    int mTotalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result);
        tvTitle.setText("选股结果");
        ivBack.setOnClickListener(this);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initView() {
        String[] title = getResources().getStringArray(R.array.select_stock_result);
        // Column widths are converted from dp to pixels: one fixed column and a list of widths for
        // the scrolling columns.
        int width[] = {UnitTurnUtil.dip2px(SelectResultActivity.this, 120), UnitTurnUtil.dip2px(SelectResultActivity.this, 130)};
        int fixedWidth[] = {UnitTurnUtil.dip2px(SelectResultActivity.this, 110)};
        xyrvStockMore.setRightTitleWidthList(fixedWidth, width);
        //初始化数据
        xyrvStockMore.setHeaderListData("名称/代码", title);
        selectResultAdapter = new StockResultAdapter(this, null, R.layout.item_select_result_list,
                new CommonViewHolder.onItemCommonClickListener() {
                    @Override
                    public void onItemClickListener(int Position) {

                    }

                    @Override
                    public void onItemLongClickListener(int Position) {

                    }
                });
        // The adapter is attached only on API 23 and above, so on older devices the table has no
        // adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            xyrvStockMore.setAdapter(selectResultAdapter);
        }
        srlStockmore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is incremented even past the last page, but a request is sent only while
                // mTotalPage >= mPage. With mTotalPage 3 and mPage 3, mPage becomes 4 and nothing
                // is sent.
                mPage++;
                if (mTotalPage >= mPage) {
                    initData();
                }
            }
        });

    }

    public static final String select_result = "select_result";
    private ArrayList<String> conditionList = new ArrayList<>();
    public static final String condition_list = "condition_list";
    public static final String select_result_str = "select_result_str";

    private void initData() {
        // Both gestures are turned off for the duration of the request. The callbacks turn
        // load-more back on only when more pages remain, so only one page request is pending at a
        // time.
        srlStockmore.setEnableRefresh(false);
        srlStockmore.setEnableLoadMore(false);
        List<StockSelectConditionBean.TabEntitiesBean> list = new ArrayList<>();
        Intent intent = getIntent();
        // The condition tree is read only for logging.
        list = (List<StockSelectConditionBean.TabEntitiesBean>) intent.getSerializableExtra(select_result);
        conditionList = intent.getStringArrayListExtra(condition_list);
        for (int i = 0; i < list.size(); i++) {
            StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = list.get(i);
            LogUtils.e("TAG", "----------initData--------------" + tabEntitiesBean.name);
        }
        String conditionStr = intent.getStringExtra(select_result_str);
        ArrayList<FilterBean> arrayList = new ArrayList<>();
        // Each condition id becomes a filter with type 0, in the order the ids were received.
        for (int i = 0; i < conditionList.size(); i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.optionId = conditionList.get(i);
            filterBean.type = 0;
            arrayList.add(filterBean);
        }
        // With no conditions, no request is sent and load-more stays disabled.
        if (arrayList.size() < 1) {
            return;
        }
        RequestParams params = new RequestParams();
        params.sort = "desc";
        // Results are sorted in descending order by the first condition id.
        params.sortField = arrayList.get(0).optionId;
        params.pageNow = mPage;
        params.optionList = arrayList;
        params.pmIp = SpTools.getString(SelectResultActivity.this, "OUTIP", "");
        params.pmMac = DeviceInforUtil.getMac(AppContext.getAppContext());
        params.pmSystem = "Android " + SystemInfoUtils.getSystemVersion();//系统
        params.pmAppVersion = AppInforUtil.getAppVersionCode(SelectResultActivity.this) + "";//版本号
        params.pmModel = DeviceInforUtil.getDeviceModel();
        params.pmOperator = JudgeUtil.getOperators(SelectResultActivity.this);
        // The stored preference token is used first, then AppApplication.TOKEN. With neither, the
        // method returns before any request is sent.
        String token = "";
        if (!TextUtils.isEmpty(SpTools.getString(AppApplication.getAppContext(), "TOKEN", ""))) {
            token = SpTools.getString(AppApplication.getAppContext(), "TOKEN", "");
        } else if (!TextUtils.isEmpty(AppApplication.TOKEN)) {
            token = AppApplication.TOKEN;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The token travels as a JSON body field named Authorization, not as an HTTP header.
        params.Authorization = "Bearer " + token;
        // Repeats the device fields as a map for signing. The app version code is not a String, so
        // the loop below converts it by concatenation, and null values are dropped.
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("pmIp", SpTools.getString(SelectResultActivity.this, "OUTIP", ""));
        signParams.put("pmMac", DeviceInforUtil.getMac(AppContext.getAppContext()));
        signParams.put("pmSystem", "Android " + SystemInfoUtils.getSystemVersion());//系统
        signParams.put("pmAppVersion", AppInforUtil.getAppVersionCode(SelectResultActivity.this));//版本号
        signParams.put("pmModel", DeviceInforUtil.getDeviceModel());
        signParams.put("pmOperator", JudgeUtil.getOperators(SelectResultActivity.this));
        Map<String, String> paramsStringValue = new HashMap<>();
        for (Map.Entry<String, Object> mapEntry : signParams.entrySet()) {
            if (mapEntry.getValue() instanceof String) {
                paramsStringValue.put(mapEntry.getKey(), (String) mapEntry.getValue());
            } else {
                if (mapEntry.getValue() != null)
                    paramsStringValue.put(mapEntry.getKey(), mapEntry.getValue() + "");
            }
        }
        // sign is the MD5 of the sorted string built by getSignToken.
        paramsStringValue.put("sign", SecurityUtil.md5(getSignToken(paramsStringValue)));
        LogUtils.e("TAG", "SelectResultActivity---------tv_see_result-----------"+params.sortField);
        LogUtils.e("TAG", "SelectResultActivity---------tv_see_result-----------"+new Gson().toJson(params.optionList));

        // The whole RequestParams object is serialized by Gson, so its field names become the JSON
        // keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        Request.Builder builder = new Request.Builder().
                url(Config.service_host_address_new + "unauth/dataCenter/picker/getResult")
                .post(requestBody);
        Request request = builder.build();
        OkHttpClient okHttpCilent = new OkHttpClient();
        Call call = okHttpCilent.newCall(request);
        // OkHttp calls these callbacks on a background thread, which is why every view change goes
        // through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("TAG", "失败");
                SelectResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back the page that failed. If page 2 fails, mPage returns to 1,
                        // and load-more is re-enabled when mTotalPage is greater than 1, so the
                        // next swipe requests page 2 again.
                        if (mPage > 1) {
                            mPage--;
                        }
                        if (mTotalPage > mPage) {
                            srlStockmore.setEnableLoadMore(true);
                        }
                        srlStockmore.finishLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                SelectStockResultBean bean;
                try {
                    // The response body can be read only once. A parse error is sent to onFailure
                    // so it gets the same page rollback.
                    bean = gson.fromJson(response.body().string(), SelectStockResultBean.class);
                } catch (JsonSyntaxException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (bean != null) {
                    SelectResultActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean != null && bean.data != null) {
                                tvTopTip.setText("选股条件：" + conditionStr + "总共" + bean.data.allCount + "个结果。");
                                // totalPage arrives as a string. A non-numeric value throws
                                // NumberFormatException here, on the UI thread.
                                mTotalPage = Integer.parseInt(bean.data.totalPage);
                                if (mTotalPage > mPage) {
                                    srlStockmore.setEnableLoadMore(true);
                                }
                                if (bean.data.resultMapList.size() > 0) {
                                    srlStockmore.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    // The first entry of each page's resultMapList is removed
                                    // before the rows are shown.
                                    bean.data.resultMapList.remove(0);
                                    // Page 1 replaces the adapter's rows, and later pages append
                                    // to them.
                                    if (mPage == 1) {
                                        selectResultAdapter.setData(bean.data.resultMapList);
                                    } else {
                                        selectResultAdapter.addData(bean.data.resultMapList);
                                    }
                                } else {
                                    // An empty list on any page, even a later one, hides the whole
                                    // table and shows the no-data image.
                                    srlStockmore.setVisibility(View.GONE);
                                    ivNoData.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs whether or not data was present, so the load-more spinner
                            // always stops.
                            srlStockmore.finishLoadMore();
                        }
                    });
                }

            }
        });
    }

    /**
     * Sorts the entries by key in ascending string order, then joins each entry that has a
     * non-null value as key=value followed by "&". Config.secret_key is appended last under the
     * name "key". For the map {pmModel=X, pmIp=1.2}, the result is "pmIp=1.2&pmModel=X&key="
     * followed by the secret. The method returns null if any exception occurs.
     */
    public String getSignToken(Map<String, String> maps) {
        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(
                    maps.entrySet());
            // 对所有传入的参数按照字段名的 ASCII 码从小到大排序（字典序）
            Collections.sort(infoIds, (o1, o2) -> (o1.getKey()).toString().compareTo(o2.getKey()));
            // 构造URL 键值对的格式
            StringBuilder buf = new StringBuilder();
            for (Map.Entry<String, String> item : infoIds) {
                if (item.getKey() != null || item.getKey() != "") {
                    String key = item.getKey();
                    String val = item.getValue();
                    if (!(val == "" || val == null)) {
                        buf.append(key + "=" + val);
                        buf.append("&");
                    }
                }
            }
            buf.append("key=" + Config.secret_key);
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gson uses these field names as JSON keys, so renaming a field, including the capitalised
     * Authorization, changes what the server receives.
     */
    class RequestParams implements Serializable {
        int pageNow;
        String pmIp;
        String pmMac;
        String pmSystem;
        String pmAppVersion;
        String pmModel;
        String pmOperator;
        String Authorization;
        String sign;
        String sort;
        String sortField;
        List<FilterBean> optionList;
    }

    /**
     * One filter condition. optionId is a condition id, and type is always set to 0 in this
     * activity.
     */
    class FilterBean implements Serializable {
        String optionId;
        int type;
    }
}
