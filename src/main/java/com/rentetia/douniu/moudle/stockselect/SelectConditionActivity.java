/*
 * Shows the selectable options for one stock-screening category and hands the user's choice back
 * to the calling screen. The options either arrive in the launching intent or, when a url extra is
 * present, are fetched from the picker block search endpoint. Fetched options are turned into
 * ChildDetailEntityListBean items and appended to every matching category inside the allDataList
 * tree. In multi-select mode, item clicks keep checkedIdList up to date; in single-select mode,
 * only the last clicked id is kept. The confirm view puts the chosen ids and the whole allDataList
 * into the result intent, sets result code 2 and closes the screen.
 */
package com.rentetia.douniu.moudle.stockselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.stockselect.adapter.SelectConditionAdapter;
import com.rentetia.douniu.moudle.stockselect.bean.PickBlockSearchBean;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;
import com.rentetia.net.constant.ResultCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选股条件
 *
 */
public class SelectConditionActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SelectConditionActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectConditionAdapter conditionAdapter;
    boolean isMultSelect;
    /**
     * Keys for the intent extras read here. single_del_list names the result extra that holds
     * every id shown in single-select mode.
     */
    public static final String list_condition = "list_condition";
    public static final String checked_id_list = "checked_id_list";
    public static final String data_all = "data_all";
    public static final String name_flag = "name";
    public static final String url = "url";
    public static final String mult_select = "mult_select";
    public static final String mult_no_request = "mult_no_request";
    public static final String name_title = "name_title";
    public static final String sptcDfId = "sptcDfId";
    public static final String single_del_list = "del_list";
    List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> listBeanList= new ArrayList<>();
    List<StockSelectConditionBean.TabEntitiesBean> allDataList= new ArrayList<>();
    String mUrl;
    /**
     * Single-select result list. It receives singleChoiceId once, when confirm is pressed.
     */
    ArrayList<String> selectIdList= new ArrayList<>();
    /**
     * Comes from the caller's intent. The multi-select click listener changes this list in place,
     * and the list is also handed to the adapter.
     */
    ArrayList<String> checkedIdList= new ArrayList<>();
    /**
     * Ids of every option displayed in single-select mode. They are returned under
     * single_del_list.
     */
    ArrayList<String> currentList= new ArrayList<>();
    /**
     * Stays null until an item is clicked in single-select mode. Each later click overwrites it.
     */
    private String singleChoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(url);//请求数据的地址
        // Multi-select is the default when the caller omits the extra.
        isMultSelect = intent.getBooleanExtra(mult_select, true);//单选/多选
        final String finalName = intent.getStringExtra(name_flag);//点击的城市地区行业栏目：比如帅选的是“重点板块”
        listBeanList = (List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean>) intent.getSerializableExtra(list_condition);
        allDataList = (List<StockSelectConditionBean.TabEntitiesBean>) intent.getSerializableExtra(data_all);
        checkedIdList = (ArrayList<String>) intent.getSerializableExtra(checked_id_list);
        LogUtils.e("TAG", "SelectConditionActivity------listBeanList------"+finalName);
        // Only whether mUrl is present matters here. The request path used below is fixed and does
        // not come from mUrl.
        if (mUrl != null) {//请求数据
            final String tempVectorId = intent.getStringExtra(sptcDfId);
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("sptcDfId", tempVectorId);
            BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<PickBlockSearchBean>() {
                @Override
                public void onResponse(PickBlockSearchBean response, int id) {
                    // Any other business code or a dealErrorCode call leaves the screen with no
                    // list and no message.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        List<PickBlockSearchBean.ListBean> list = response.list;
                        // This local list hides the field of the same name, so the field keeps
                        // whatever list came in the intent.
                        List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> listBeanList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBean = new StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean();
                            childDetailEntityListBean.fkDfId = list.get(i).sbCode;
                            childDetailEntityListBean.sptcdName = list.get(i).sbName;
                            listBeanList.add(childDetailEntityListBean);
                        }

                        // Walks every tab and every child of each tab. Any child whose sptcName
                        // equals the name extra gets the fetched items appended. For example, two
                        // tabs that each hold a child with that name both receive the same item
                        // objects. Each successful response appends again without clearing first.
                        for (int i = 0; i < allDataList.size(); i++) {
                            StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = allDataList.get(i);
                            List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean> tabChildEntityList = tabEntitiesBean.tabChildEntityList;
                            for (int j = 0; j < tabChildEntityList.size(); j++) {
                                StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabChildEntityList.get(j);
                                // If the name extra is absent, finalName is null and equals
                                // returns false, so nothing is appended.
                                if (tabChildEntityListBean.sptcName.equals(finalName)) {
                                    tabChildEntityListBean.childDetailEntityList.addAll(listBeanList);
                                }
                            }
                        }
                        conditionAdapter = new SelectConditionAdapter(SelectConditionActivity.this, listBeanList, isMultSelect, checkedIdList);
                        LinearLayoutManager manager = new LinearLayoutManager(SelectConditionActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(conditionAdapter);
                        // Keeps checkedIdList free of duplicates. Checking "A" twice adds it once,
                        // and unchecking it removes its single entry.
                        conditionAdapter.setOnItemClickListener2(new SelectConditionAdapter.MyItemClickListener2() {
                            @Override
                            public void onItemClick2(View v, int position, String fkDfId, boolean isChecked) {
                                LogUtils.e("TAG", "SelectConditionActivity---------onItemClick2------------"+isChecked);
                                if (isChecked) {
                                    if (!checkedIdList.contains(fkDfId)) {
                                        checkedIdList.add(fkDfId);
                                    }
                                } else {
                                    checkedIdList.remove(fkDfId);
                                }
                            }
                        });
                        //单选的时候，加这个
                        conditionAdapter.setOnItemClickListener(new SelectConditionAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position, String fkDfId, boolean isChecked) {
                                singleChoiceId = fkDfId;
                            }
                        });
                    }
                }

                @Override
                public boolean dealErrorCode(String businessCode, String msg) {
                    return false;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SelectConditionActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    // After a network failure the confirm view is disabled, so this screen cannot
                    // return a result.
                    tvCommit.setEnabled(false);
                }
            });
            baseInternetRequestNew.postSign("unauth/dataCenter/picker/block/search", true, requestMap, PickBlockSearchBean.class);


        }else{
            // Without a url, only single-select mode builds a list. In multi-select mode the
            // recycler view gets no adapter.
            if (!isMultSelect){
                for (int i = 0; i < listBeanList.size(); i++) {
                    // Records every displayed id so the caller receives the full set next to the
                    // single choice.
                    currentList.add(listBeanList.get(i).fkDfId);
                }
                conditionAdapter = new SelectConditionAdapter(SelectConditionActivity.this, listBeanList, isMultSelect, checkedIdList);
                LinearLayoutManager manager = new LinearLayoutManager(SelectConditionActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(conditionAdapter);
                //单选的时候，加这个
                conditionAdapter.setOnItemClickListener(new SelectConditionAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, String fkDfId, boolean isChecked) {
                        singleChoiceId = fkDfId;
                    }
                });
            }
        }
        tvTitle.setText(intent.getStringExtra(name_title));
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        LogUtils.e("TAG", "SelectConditionActivity-------onCreate-----------"+mUrl);
        LogUtils.e("TAG", "SelectConditionActivity-------onCreate-----------"+intent.getStringExtra(name_title));
        ivBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                Intent intent=new Intent();
                // Multi-select returns checkedIdList with flag "mult". Single-select returns
                // currentList plus a one-element list holding singleChoiceId, and sets no flag.
                if (isMultSelect) {
                    LogUtils.e("TAG", "SelectConditionActivity--------------onClick---------------"+checkedIdList.size());
                    intent.putStringArrayListExtra("value", checkedIdList);
                    intent.putExtra("flag", "mult");
                }else{
                    selectIdList.add(singleChoiceId);
                    intent.putStringArrayListExtra(single_del_list, currentList);
                    intent.putStringArrayListExtra("value", selectIdList);
                }
                // Returns the category tree, including any items appended by the fetch above.
                intent.putExtra("select_result", (Serializable) allDataList);
                setResult(2, intent);
                finish();
                break;
        }
    }
}
