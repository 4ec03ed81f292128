/*
 * Runs a stock-picker screen that loads a tree of filter conditions from the server and lets the
 * user check them, then hands the chosen ids to a results screen. The tree has three levels: tab
 * entities, child entities keyed by sptcDfId, and detail entries keyed by fkDfId. The checked
 * state is kept in two places at once: the ids in conditionList and the
 * isCheckedParent/isCheckedSub flags on the beans in conditionBeanList. Each click path updates
 * both, then calls dealBottomView and refreshes the adapters. Children with details open either an
 * in-page single-choice grid or SelectConditionActivity, whose reply is merged in
 * onActivityResult.
 */
package com.rentetia.douniu.moudle.stockselect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.stockselect.adapter.DialogStockConditionAdapter;
import com.rentetia.douniu.moudle.stockselect.adapter.SelectResultAdapter;
import com.rentetia.douniu.moudle.stockselect.adapter.StockConditionAdapter;
import com.rentetia.douniu.moudle.stockselect.bean.StockSelectConditionBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

// 选股条件
public class StockSelectActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "StockSelectActivity";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.et_start)
    EditText etStart;

    @BindView(R.id.et_end)
    EditText etEnd;

    @BindView(R.id.tv_unit)
    TextView tvUnit1;

    @BindView(R.id.tv_unit2)
    TextView tvUnit2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerView_select)
    RecyclerView recyclerViewSelect;

    @BindView(R.id.tv_select_num_text)
    TextView tvSelectNumText;

    @BindView(R.id.tv_see_result)
    TextView tvSeeResult;

    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_bottom_show_hide)
    ImageView ivBottomShowHide;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title_condition)
    TextView tvTitleCondition;

    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.rv_condition)
    RecyclerView rvCondition;
    /**
     * Whether the selected-conditions panel rlSelect is expanded. The rl_bottom click toggles it,
     * and clear-all sets it back to false whenever it removes an id.
     */
    private boolean isShowSelectCondition = false;
    /**
     * Main condition list adapter. It is only created inside the success callback of the
     * conditions request, so it stays null until that response arrives.
     */
    StockConditionAdapter stockConditionAdapter;
    /**
     * Adapter for the selected-conditions panel. It stays null until showBottomConditionView first
     * runs, and several paths test that null to decide whether to build the panel or only refresh
     * it.
     */
    SelectResultAdapter selectResultAdapter;

    /**
     * Shared condition tree from the server. Its isCheckedParent and isCheckedSub flags are the
     * checked state the adapters draw. It is refilled in place rather than reassigned, so adapters
     * built on this reference keep seeing it.
     */
    List<StockSelectConditionBean.TabEntitiesBean> conditionBeanList = new ArrayList<>();

    /**
     * Ids of every checked condition: sptcDfId for children without details, fkDfId for detail
     * entries. removeDuplicate returns a new list, so this field is reassigned often, and
     * dealBottomView passes the new reference to the panel adapter through updateData.
     */
    ArrayList<String> conditionList = new ArrayList<>();
    ArrayList<String> conditionListTemp = new ArrayList<>();

    /**
     * Id picked in the single-choice grid. The dialog adapter's callback sets it, and it is only
     * applied when tv_confirm is pressed.
     */
    String singleSelectId;
    /**
     * Id the dialog adapter reports for removal along with a new pick. tv_confirm drops it from
     * conditionList before it adds singleSelectId.
     */
    String singleSelectIdDel;

    /**
     * Sets up the title and click listeners, then posts the conditions request. The condition
     * adapter, its two item listeners and the RecyclerView hookup are all created inside the
     * success callback, so the list is empty until the server answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_select);
        tvTitle.setText("选股器");

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivBottomShowHide.setOnClickListener(this);

        WindowScreenUtils.getScreenWidth(this);


        if (conditionBeanList != null) {

            // Posts a signed request to the picker conditions endpoint and parses the body as
            // StockSelectConditionBean. onError has an empty body, so a network failure leaves the
            // list empty without any message.
            new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<StockSelectConditionBean>() {
                @Override
                public void onError(Call call, Exception e, int flag) {

                }

                @Override
                public void onResponse(StockSelectConditionBean result, int flag) {
                    // Only the success business code builds the list. Any other code shows the
                    // server's businessMessage as a toast, and no adapter is created.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(result.businessCode)) {
                        // The server's list becomes the shared tree. All later flag changes are
                        // made on these same objects, which the adapters also hold.
                        conditionBeanList = result.tabEntities;
                        stockConditionAdapter = new StockConditionAdapter(StockSelectActivity.this, conditionBeanList, null);
                        if (stockConditionAdapter != null) {
                            // Tap on a child condition, handled in three ways. If sptcChild is
                            // true and the child is single-select with details, the in-page grid
                            // opens. If sptcChild is true otherwise, SelectConditionActivity is
                            // launched. If sptcChild is false, the id is checked directly, with
                            // special handling for the "market" mutex group.
                            stockConditionAdapter.setOnItemClickListener(new StockConditionAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion, StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean childEntityListBean) {
                                    Intent intent = new Intent(StockSelectActivity.this, SelectConditionActivity.class);
                                    intent.putExtra("name_title", childEntityListBean.sptcName);//弹框的标题
                                    intent.putExtra("mult_select", childEntityListBean.childIsMultiSelect);//是否多选
                                    List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> childDetailEntityList = childEntityListBean.childDetailEntityList;
                                    for (int i = 0; i < childDetailEntityList.size(); i++) {
                                        StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = childDetailEntityList.get(i);

                                    }
                                    if (childEntityListBean.sptcChild) {//说明有弹框数据
                                        // Hands the current checked ids to the next screen before
                                        // the launch path is chosen. The in-page grid ignores the
                                        // intent and reads conditionList directly.
                                        intent.putExtra("checked_id_list", conditionList);
                                        if (childDetailEntityList.size() > 0 && !childEntityListBean.childIsMultiSelect) {//单选则在本页弹窗
                                            showDialogSelectStockCondition(childDetailEntityList);
                                        } else {
                                            LogUtils.e("TAG", "-----------------Add2---------------------");
                                            // The whole tree is sent as data_all. onActivityResult
                                            // later copies a select_result list from the reply
                                            // back into conditionBeanList.
                                            intent.putExtra("url", (Serializable) childEntityListBean.childReuestUrl);
                                            intent.putExtra("list_condition", (Serializable) childDetailEntityList);
                                            intent.putExtra("sptcDfId", childEntityListBean.sptcDfId);
                                            intent.putExtra("name", childEntityListBean.sptcName);
                                            intent.putExtra("data_all", (Serializable) conditionBeanList);
                                            // Request code 1 matches the requestCode == 1 check in
                                            // onActivityResult, which also requires result code 2.
                                            startActivityForResult(intent, 1);
                                        }

                                    } else {//不跳转
                                        String sptcDfId = childEntityListBean.sptcDfId;
                                        // Children with mutex "market" form a group where only one
                                        // may be checked. The scan checks and adds the tapped id,
                                        // and unchecks and removes every other market child.
                                        // Example: with market ids A and B and A checked, tapping
                                        // B leaves conditionList holding B but not A.
                                        if ("market".equals(childEntityListBean.mutex)) {//说明为互斥的  需要变色掉之前的选中的
                                            LogUtils.e("TAG", "-----------------Add3---------------------");
                                            for (int i = 0; i < conditionBeanList.size(); i++) {
                                                StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(i);
                                                for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                                                    StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(j);
                                                    if ("market".equals(tabChildEntityListBean.mutex)) {
                                                        if (sptcDfId.equals(tabChildEntityListBean.sptcDfId)) {//只取之前点击过来的
                                                            tabChildEntityListBean.isCheckedParent = true;
                                                            conditionList.add(tabChildEntityListBean.sptcDfId);
                                                        } else {
                                                            tabChildEntityListBean.isCheckedParent = false;
                                                            if (conditionList.contains(tabChildEntityListBean.sptcDfId)) {
                                                                conditionList.remove(tabChildEntityListBean.sptcDfId);
                                                            }
                                                        }
                                                        // Runs once for each market child found. Each call
                                                        // dedups conditionList and updates the count, so the
                                                        // final count is right even though the tapped id may
                                                        // have been added again.
                                                        dealBottomView();
                                                    }
                                                }
                                            }

                                            if (selectResultAdapter != null) {
                                                selectResultAdapter.notifyDataSetChanged();
                                            }
                                            stockConditionAdapter.notifyDataSetChanged();


                                        } else {
                                            LogUtils.e("TAG", "-----------------Add4---------------------");
                                            // Tapping an already-checked plain condition changes
                                            // nothing here. It can only be unchecked from the
                                            // bottom panel, the grandchild listener or clear-all.
                                            if (!conditionList.contains(childEntityListBean.sptcDfId)) {
                                                conditionList.add(childEntityListBean.sptcDfId);
                                                childEntityListBean.isCheckedParent = true;
                                            }
                                            dealBottomView();
                                            if (selectResultAdapter != null) {
                                                selectResultAdapter.notifyDataSetChanged();
                                            }
                                            if (stockConditionAdapter != null) {
                                                stockConditionAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            });

                        }

                        // Second listener: the adapter reports a detail-level or plain id, and
                        // that id is removed wherever it matches in the tree.
                        if (stockConditionAdapter != null) {//点击孙子层选中的条件  需要从二级子类和父类中删除
                            stockConditionAdapter.setOnItemClickListener2(new StockConditionAdapter.MyItemClickListener2() {
                                @Override
                                public void onItemClick(View view, int postion, String id) {//孙子层
                                    LogUtils.e("TAG", "StockSelectActivity---------onItemClick--------------positon=" + postion + "------------------id=" + id);

                                    for (int i = 0; i < conditionBeanList.size(); i++) {
                                        StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(i);
                                        for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(j);
                                            if (!tabChildEntityListBean.sptcChild) {//不需要跳转到新的页面
                                                // A plain child matches on its own sptcDfId, and
                                                // only its parent flag is cleared.
                                                if (tabChildEntityListBean.sptcDfId.equals(id)) {
                                                    conditionList.remove(id);
                                                    tabChildEntityListBean.isCheckedParent = false;
                                                }
                                            } else {
                                                for (int k = 0; k < tabChildEntityListBean.childDetailEntityList.size(); k++) {
                                                    StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBean.childDetailEntityList.get(k);

                                                    // A detail matches on fkDfId, and the detail is
                                                    // always unchecked. A single-select parent is
                                                    // unchecked too, because its only pick is gone. A
                                                    // multi-select parent keeps isCheckedParent, since
                                                    // other details under it may still be checked.
                                                    if (id.equals(childDetailEntityListBea.fkDfId)) {
                                                        conditionList.remove(id);

                                                        if (tabChildEntityListBean.childIsMultiSelect) {//多选
                                                            childDetailEntityListBea.isCheckedSub = false;
                                                        } else {
                                                            childDetailEntityListBea.isCheckedSub = false;
                                                            tabChildEntityListBean.isCheckedParent = false;
                                                        }
                                                    }
                                                }
                                            }
                                            // These refreshes and dealBottomView run for every
                                            // child scanned, not only the one that matched.
                                            if (stockConditionAdapter != null) {
                                                stockConditionAdapter.notifyDataSetChanged();
                                            }
                                            if (selectResultAdapter != null) {
                                                selectResultAdapter.notifyDataSetChanged();
                                            }
                                            dealBottomView();
                                        }
                                    }
                                }
                            });
                        }

                        // The vertical list is attached only now, after the adapter exists.
                        // Turning off focus keeps the RecyclerView itself from taking focus.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StockSelectActivity.this, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(stockConditionAdapter);
                        recyclerView.setFocusableInTouchMode(false);
                        recyclerView.setFocusable(false);
                    } else {
                        ToastUtils.toastMessage(result.businessMessage);
                    }
                }

                @Override
                public boolean dealErrorCode(String resultCode, String message) {
                    return false;
                }

            }).postSign("unauth/dataCenter/picker/getConditions", true, null, StockSelectConditionBean.class);
        } else {
            stockConditionAdapter.updateData(conditionBeanList);
        }

        tvSeeResult.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
        rlBottom.setOnClickListener(this);


        rlSelect.setOnTouchListener(new View.OnTouchListener() {//拦截触摸事件，不向下层传递

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


    /**
     * 单选条件弹窗
     */
    private void showDialogSelectStockCondition(List<StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean> childDetailEntityListBean) {
        // Shows the in-page grid rlCondition with a fresh adapter over the tapped child's details
        // and the current ids. A pick is only recorded in singleSelectId and singleSelectIdDel
        // here. tv_confirm applies it, and tv_cancel just hides the grid.
        rlCondition.setVisibility(View.VISIBLE);
        LogUtils.e("TAG", "-----------------Add1---------------------");
        DialogStockConditionAdapter adapter = new DialogStockConditionAdapter(StockSelectActivity.this, childDetailEntityListBean, conditionList);

        // The grid has three columns, filled row by row.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        mgr.setOrientation(RecyclerView.VERTICAL);
        rvCondition.setLayoutManager(mgr);
        rvCondition.setAdapter(adapter);
        // Each tap overwrites both fields, so the last tap before confirm wins.
        adapter.setOnClickListener(new DialogStockConditionAdapter.MyClickLisntener() {
            @Override
            public void onClick(String id, String id_del) {
                singleSelectIdDel = id_del;
                singleSelectId = id;
                LogUtils.e("TAG", "StockSelectActivity-------------setOnClickListener------------------" + id);
            }
        });
    }

    /**
     * Handles this screen's own clicks: back, clear all, panel toggle, grid confirm and cancel,
     * and see result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_all:
                // Clear-all walks the tree. For plain children it removes ids that match sptcDfId;
                // for children with details it removes each matching fkDfId. Each removal clears
                // the flags, refreshes the count and list, and collapses the panel.
                for (int i = 0; i < conditionBeanList.size(); i++) {//清空所有选中效果
                    StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(i);
                    for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                        StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(j);
                        if (!tabChildEntityListBean.sptcChild) {
                            String sptcDfId = tabChildEntityListBean.sptcDfId;
                            for (int k = 0; k < conditionList.size(); k++) {
                                String id = conditionList.get(k);
                                if (sptcDfId.equals(id)) {
                                    tabChildEntityListBean.isCheckedParent = false;
                                    conditionList.remove(k);
                                    dealBottomView();
                                    stockConditionAdapter.notifyDataSetChanged();
                                    isShowSelectCondition = false;
                                    ivBottomShowHide.setBackground(getResources().getDrawable(R.drawable.stock_select_condition_hide));
                                    rlSelect.setVisibility(View.GONE);
                                    rlSelect.setClickable(false);
                                }
                            }
                        } else {
                            for (int k = 0; k < tabChildEntityListBean.childDetailEntityList.size(); k++) {
                                StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBean.childDetailEntityList.get(k);
                                String id_del = childDetailEntityListBea.fkDfId;
                                for (int l = 0; l < conditionList.size(); l++) {
                                    if (id_del.equals(conditionList.get(l))) {
                                        childDetailEntityListBea.isCheckedSub = false;
                                        tabChildEntityListBean.isCheckedParent = false;
                                        conditionList.remove(l);
                                        dealBottomView();
                                        stockConditionAdapter.notifyDataSetChanged();
                                        isShowSelectCondition = false;
                                        ivBottomShowHide.setBackground(getResources().getDrawable(R.drawable.stock_select_condition_hide));
                                        rlSelect.setVisibility(View.GONE);
                                        rlSelect.setClickable(false);
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            case R.id.rl_bottom:
                if (conditionList != null && conditionList.size() > 0) {
                    for (int i = 0; i < conditionList.size(); i++) {
                        LogUtils.e("TAG", "StockSelectActivity----------------------onClick---------------------" + conditionList.get(i));
                    }
                }

                // rlSelect stays non-clickable in both states. Its touch listener alone swallows
                // the events.
                if (isShowSelectCondition) {//已展开时收起已选条件
                    isShowSelectCondition = false;
                    ivBottomShowHide.setBackground(getResources().getDrawable(R.drawable.stock_select_condition_hide));
                    rlSelect.setVisibility(View.GONE);
                    rlSelect.setClickable(false);
                } else {
                    isShowSelectCondition = true;
                    ivBottomShowHide.setBackground(getResources().getDrawable(R.drawable.stock_select_condition_show));
                    rlSelect.setVisibility(View.VISIBLE);
                    rlSelect.setClickable(false);
                    // Expanding always rebuilds the panel adapter, so it reflects the current
                    // conditionList.
                    showBottomConditionView();
                }
                break;
            case R.id.tv_confirm:
                // Confirm applies the grid pick. It hides the grid, drops singleSelectIdDel, then
                // finds the detail whose fkDfId equals singleSelectId and checks it and its parent
                // and adds the id. Example: previous pick X and new pick Y leave Y in
                // conditionList and not X. With no pick both fields are null, so nothing is
                // removed or added.
                rlCondition.setVisibility(View.GONE);

                conditionList.remove(singleSelectIdDel);
                for (int i = 0; i < conditionBeanList.size(); i++) {
                    StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(i);
                    for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                        StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(j);
                        for (int k = 0; k < tabChildEntityListBean.childDetailEntityList.size(); k++) {
                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBean.childDetailEntityList.get(k);

                            String fkDfId = childDetailEntityListBea.fkDfId;
                            boolean isCheckedSub = childDetailEntityListBea.isCheckedSub;
                            LogUtils.e("TAG", "StockSelectActivity--------------onActivityResult00---------------" + fkDfId);
                            if (fkDfId.equals(singleSelectId)) {
                                childDetailEntityListBea.isCheckedSub = true;
                                tabChildEntityListBean.isCheckedParent = true;
                                conditionList.add(fkDfId);
                                LogUtils.e("TAG", "StockSelectActivity-----------onActivityResult00----------add");
                            }
                            dealBottomView();

                        }
                    }

                }
                stockConditionAdapter.notifyDataSetChanged();
                if (selectResultAdapter != null) {
                    LogUtils.e("TAG", "StockSelectActivity--------------conditionList11----------------" + conditionList.size());
                    selectResultAdapter.notifyDataSetChanged();
                } else {
                    showBottomConditionView();
                }
                break;
            case R.id.tv_cancel:
                rlCondition.setVisibility(View.GONE);
                break;
            case R.id.tv_see_result:
                // Dedups first, so the emptiness check and the summary see each id once. With
                // nothing selected the button does nothing.
                conditionList = removeDuplicate(conditionList);
                if (conditionList.size() < 1) {
                    return;
                }
                for (int i = 0; i < conditionList.size(); i++) {
                    LogUtils.e("TAG", "StockSelectActivity-------------tv_see_result--------------" + conditionList.get(i));
                }

                Intent intent = new Intent(StockSelectActivity.this, SelectResultActivity.class);

                // The ids go as a string list, and the full tree with its flags goes as a
                // Serializable.
                intent.putStringArrayListExtra("condition_list", conditionList);
                intent.putExtra("select_result", (Serializable) conditionBeanList);
                // Builds a readable summary. For each id, a matching child appends "sptcName, ",
                // and a matching detail appends "sptcName sptcdName, " unless that text is already
                // present. Example: ids [A, d1], where A is child "X" and d1 is detail "Y" under
                // child "Z", give "X, Z Y, " with the trailing separator kept.
                if (conditionList != null && conditionList.size() >= 1) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < conditionList.size(); i++) {
                        String id = conditionList.get(i);
                        for (int j = 0; j < conditionBeanList.size(); j++) {
                            StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(j);
                            for (int k = 0; k < tabEntitiesBean.tabChildEntityList.size(); k++) {
                                StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(k);
                                if (tabChildEntityListBean.sptcDfId.equals(id)) {
                                    stringBuffer.append(tabChildEntityListBean.sptcName + ", ");
                                } else {
                                    for (int l = 0; l < tabChildEntityListBean.childDetailEntityList.size(); l++) {
                                        StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBean.childDetailEntityList.get(l);
                                        if (childDetailEntityListBea.fkDfId.equals(id)) {
                                            String sptcName = tabChildEntityListBean.sptcName + " " + childDetailEntityListBea.sptcdName + ", ";
                                            if (!stringBuffer.toString().contains(sptcName)) {
                                                stringBuffer.append(sptcName);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                    intent.putExtra("select_result_str", stringBuffer.toString());
                } else {
                    return;
                }
                startActivity(intent);
                break;
        }

    }

    /**
     * Rebuilds the selected-conditions panel. It dedups conditionList, creates a new
     * SelectResultAdapter over the tree and the ids, and attaches a listener that removes a tapped
     * selection from both the id list and the flags.
     */
    private void showBottomConditionView() {
        LogUtils.e("TAG", "StockSelectActivity--------------showBottomConditionView---------------" + conditionList.size());
        conditionList = removeDuplicate(conditionList);
        LogUtils.e("TAG", "StockSelectActivity--------------showBottomConditionView---------------" + conditionList.size());

        selectResultAdapter = new SelectResultAdapter(StockSelectActivity.this, conditionBeanList, conditionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StockSelectActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewSelect.setLayoutManager(linearLayoutManager);
        recyclerViewSelect.setAdapter(selectResultAdapter);

        if (selectResultAdapter != null) {//子父层选中的条件   需要从二级子类和父类中删除  同时在最外层取消选中的变色
            selectResultAdapter.setOnItemClickListener(new SelectResultAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean) {
                    // The position indexes into conditionList, so the panel's item order must
                    // match conditionList. The id is read before any removal shifts the list.
                    String id = conditionList.get(postion);
                    LogUtils.e("TAG", "StockSelectActivity---------onItemClick--------------positon=" + postion + "------------------id=" + id);
                    for (int i = 0; i < conditionBeanList.size(); i++) {
                        StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(i);
                        for (int j = 0; j < tabEntitiesBean.tabChildEntityList.size(); j++) {
                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBeans = tabEntitiesBean.tabChildEntityList.get(j);
                            if (!tabChildEntityListBeans.sptcChild) {//不需要跳转到新的页面
                                if (tabChildEntityListBeans.sptcDfId.equals(id)) {
                                    // A plain match removes the id and clears the parent flag. The
                                    // panel data and main list are refreshed for every plain child
                                    // scanned.
                                    conditionList.remove(id);
                                    tabChildEntityListBeans.isCheckedParent = false;
                                }
                                if (selectResultAdapter != null) {
                                    selectResultAdapter.updateData(conditionList);
                                }

                                if (stockConditionAdapter != null) {
                                    stockConditionAdapter.notifyDataSetChanged();
                                }
                            } else {
                                for (int k = 0; k < tabChildEntityListBeans.childDetailEntityList.size(); k++) {
                                    StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBeans.childDetailEntityList.get(k);

                                    // A detail match removes the id and always unchecks the
                                    // detail. Only a single-select parent is unchecked, for the
                                    // same reason as in the grandchild listener.
                                    if (id.equals(childDetailEntityListBea.fkDfId)) {
                                        LogUtils.e("TAG", "StockSelectActivity---------onItemClick--------------positon2=" + id + "  " + childDetailEntityListBea.sptcdName);
                                        conditionList.remove(id);

                                        if (tabChildEntityListBeans.childIsMultiSelect) {//多选
                                            childDetailEntityListBea.isCheckedSub = false;
                                        } else {
                                            childDetailEntityListBea.isCheckedSub = false;
                                            tabChildEntityListBeans.isCheckedParent = false;
                                        }
                                        if (selectResultAdapter != null) {
                                            selectResultAdapter.updateData(conditionList);
                                        }

                                        if (stockConditionAdapter != null) {
                                            stockConditionAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // One dealBottomView after the full scan updates the count and colors.
                    dealBottomView();

                }
            });
        }
    }

    /**
     * Merges the reply from SelectConditionActivity. It only acts on request code 1 with result
     * code 2, and reads the "value" ids, "flag", "del_list" and an updated tree under
     * "select_result".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("value");
            String flag = data.getStringExtra("flag");
            LogUtils.e("TAG", "StockSelectActivity--------------conditionList9----------------" + stringArrayListExtra.size());
            List<String> del_list = data.getStringArrayListExtra("del_list");

            // For "mult", conditionList is rebuilt as conditionListTemp followed by every returned
            // value.
            if ("mult".equals(flag)) {//多选直接添加
                conditionList.clear();
                conditionList.addAll(conditionListTemp);
                conditionList.addAll(stringArrayListExtra);

            } else {//单选先移除上一次选中的  再添加这次选中的
                // Only ids present in conditionList are removed. The new single pick is added by
                // the scan below.
                for (int i = 0; i < del_list.size(); i++) {
                    String value = del_list.get(i);
                    if (conditionList.contains(value)) {
                        conditionList.remove(value);
                    }
                }
                conditionList.addAll(conditionListTemp);
            }
            LogUtils.e("TAG", "StockSelectActivity-------------onActivityResult0000----------------" + stringArrayListExtra.size());

            // The cast is unchecked. The reply's tree is copied into the existing list rather than
            // assigned, so the main adapter, which holds this same list object, sees the new
            // flags.
            List<StockSelectConditionBean.TabEntitiesBean> conditionBeanList1 = (List<StockSelectConditionBean.TabEntitiesBean>) data.getSerializableExtra("select_result");
            if (conditionBeanList1 != null) {
                conditionBeanList.clear();
                conditionBeanList.addAll(conditionBeanList1);
            }

            // Dedups, then drops empty ids. Empty ids are removed by value, so one call removes
            // the first empty entry that remains.
            conditionList = removeDuplicate(conditionList);
            for (int i = 0; i < conditionList.size(); i++) {
                String value = conditionList.get(i);
                if (TextUtils.isEmpty(value)) {
                    conditionList.remove(value);
                }

            }
            LogUtils.e("TAG", "StockSelectActivity--------------conditionList10----------------" + conditionList.size());
            // For each returned id, the detail whose fkDfId matches is checked along with its
            // parent, and the id is added. In the "mult" case this adds ids already present, and
            // dealBottomView folds those repeats.
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                String id = stringArrayListExtra.get(i);
                LogUtils.e("TAG", "StockSelectActivity-----------onActivityResult000----------" + id);
                for (int j = 0; j < conditionBeanList.size(); j++) {
                    StockSelectConditionBean.TabEntitiesBean tabEntitiesBean = conditionBeanList.get(j);
                    for (int k = 0; k < tabEntitiesBean.tabChildEntityList.size(); k++) {//判断conditionBeanList是否包含conditionList重新点选
                        StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean tabChildEntityListBean = tabEntitiesBean.tabChildEntityList.get(k);

                        for (int l = 0; l < tabChildEntityListBean.childDetailEntityList.size(); l++) {
                            StockSelectConditionBean.TabEntitiesBean.TabChildEntityListBean.ChildDetailEntityListBean childDetailEntityListBea = tabChildEntityListBean.childDetailEntityList.get(l);

                            String fkDfId = childDetailEntityListBea.fkDfId;
                            boolean isCheckedSub = childDetailEntityListBea.isCheckedSub;
                            LogUtils.e("TAG", "StockSelectActivity--------------onActivityResult00---------------" + fkDfId);
                            if (fkDfId.equals(id)) {
                                childDetailEntityListBea.isCheckedSub = true;
                                tabChildEntityListBean.isCheckedParent = true;
                                conditionList.add(fkDfId);
                                LogUtils.e("TAG", "StockSelectActivity-----------onActivityResult00----------add");
                            }
                            dealBottomView();

                        }
                    }

                }
            }
            // The main adapter exists here, because this activity is only launched from that
            // adapter's click listener. The panel is refreshed if it exists and built otherwise.
            stockConditionAdapter.notifyDataSetChanged();
            if (selectResultAdapter != null) {
                LogUtils.e("TAG", "StockSelectActivity--------------conditionList11----------------" + conditionList.size());
                selectResultAdapter.notifyDataSetChanged();
            } else {
                showBottomConditionView();
            }

        }

    }


    /**
     * Common refresh after any selection change. It dedups conditionList and gives the new list to
     * the panel adapter. It shows the count with a leading space, grey when the list is empty and
     * main color otherwise, on both the count and the see-result button. Example: [A, B, A]
     * becomes [A, B], shown as " 2" in main color.
     */
    private void dealBottomView() {
        conditionList = removeDuplicate(conditionList);
        if (selectResultAdapter != null) {
            selectResultAdapter.updateData(conditionList);
        }
        tvSelectNumText.setText(" " + conditionList.size());
        if (conditionList.size() < 1) {
            tvSelectNumText.setTextColor(getResources().getColor(R.color.common_gray_999));
            tvSeeResult.setBackgroundColor(getResources().getColor(R.color.common_gray_999));
        } else {
            tvSelectNumText.setTextColor(getResources().getColor(R.color.main_color));
            tvSeeResult.setBackgroundColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Returns a new list that keeps the first occurrence of each element in its original order;
     * the input is not changed. Each element is checked with contains, so the cost grows with the
     * square of the size. Example: [a, b, a, c, b] gives [a, b, c]. An empty input gives a new
     * empty list.
     */
    public static ArrayList<String> removeDuplicate(ArrayList<String> list) {
        ArrayList<String> listTemp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!listTemp.contains(list.get(i))) {
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }

}
