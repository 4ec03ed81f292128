/*
 * Shows a paged question-and-answer list that can be filtered by analyst type and by label, each
 * chosen from a Spinner. requestData sends the current filter codes and page number, then builds
 * or replaces the list for page 1 or appends for later pages. The first successful response also
 * fills both spinners with names and their matching codes. Spinner choices and the two header
 * texts reset the page to 1 and request again, pulling up loads the next page, and a failed
 * request steps the page back. The page counter and filter codes are shared by every caller of
 * requestData.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.askanswer.adapter.AnalystListAdapter;
import com.rentetia.douniu.moudle.askanswer.bean.YouAskMeAnswerBean;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * @ClassName: AskAnswerListActivity
 * @Description: 你问我答
 */
public class AskAnswerListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "YouAskMeAnswerActivity";
    //返回按钮
    @BindView(R.id.iv_base_back) public ImageView ivBack;
    //列表界面标题
    @BindView(R.id.tv_base_title) public TextView tvTitle;

    //分析师选中图标
    @BindView(R.id.iv_analyst_select) public ImageView ivAnalystSelect;
    //分析师标签
    @BindView(R.id.tv_analyst_type) public TextView tvAnlystType;
    //分析师展开收缩图标
    @BindView(R.id.iv_analyst_up_down) public ImageView ivAnalystUpDown;
    //分析师
    @BindView(R.id.spinner_analyst) public Spinner spinnerAnalyst;

    //标签选中图标
    @BindView(R.id.iv_label_select) public ImageView ivLabelSelect;
    //标签标签
    @BindView(R.id.tv_label_type) public TextView tvLabelType;
    //标签展开收缩图标
    @BindView(R.id.iv_label_up_down) public ImageView ivLabelUpDown;
    //标签
    @BindView(R.id.spinner_label) public Spinner spinnerLabel;
    //问答列表控件
    @BindView(R.id.recyclerView) public PullLoadMoreRecyclerView recyclerView;
    /**
     * Created on the first successful page-1 response and reused afterwards; appending a later
     * page relies on it already existing.
     */
    AnalystListAdapter listAdapter;

    //分析师选项卡
    ArrayAdapter<String> adapter = null;
    //标签选项卡
    ArrayAdapter<String> adapterLabel = null;
    //选项卡展示数据集合
    ArrayList<String> analystType = new ArrayList<String>();
    //标签展示数据集合
    ArrayList<String> analystLabel = new ArrayList<String>();
    //选项卡标识码集合
    ArrayList<String> analystTypeCode = new ArrayList<String>();
    //标签标识码集合
    ArrayList<String> analystLabelCode = new ArrayList<String>();
    //tab
    private int tabSelect = 0;//默认选择分析师类别
    //分析师code
    private String mAnalystTypeCode = "";
    //标签code
    private String mLabelCode = "";
    //页码
    private int mPage = 1;
    //分析师第一次赋值
    private boolean isFirstType = true;
    //标签第一次赋值
    private boolean isFirstLabel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_ask_me_answer);
        //标题
        tvTitle.setText("你问我答");
        //设置返回按钮点击事件
        ivBack.setOnClickListener(this);
        showTabShow(tabSelect);
        tvAnlystType.setOnClickListener(this);
        tvLabelType.setOnClickListener(this);
        ivAnalystUpDown.setOnClickListener(this);
        ivLabelUpDown.setOnClickListener(this);
        // Only pull-up loading is enabled; pull-down refresh is off and onRefresh is empty.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onError steps it back on failure, so
                // the next pull-up retries the same page.
                mPage++;
                requestData(false);
            }
        });
        spinnerAnalyst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("TAG", "----------requestData-------------spinnerAnalyst");
                // A choice changes the filter only after the first callback has been consumed and
                // when there is more than one option; otherwise the callback just clears the flag.
                // Example: choosing position 2 sets mAnalystTypeCode to analystTypeCode.get(2) and
                // reloads page 1.
                if(!isFirstType && analystType.size() > 1){
                    mPage = 1;
                    mAnalystTypeCode = analystTypeCode.get(position);
                    requestData(false);
                } else {
                    isFirstType = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerLabel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("TAG", "----------requestData-------------spinnerLabel");
                // Same rule as the analyst spinner, applied to the label filter code.
                if(!isFirstLabel && analystLabel.size() > 1){
                    mPage = 1;
                    mLabelCode = analystLabelCode.get(position);
                    requestData(false);
                } else {
                    isFirstLabel = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("TAG", "----------onResume-------------");
        LogUtils.e("TAG", "----------requestData-------------onResume");
        // Reloads page 1 on each resume with the current filter codes.
        mPage = 1;
        requestData(false);
    }

    @Override
    public void onClick(View v) {
        // The two header texts switch which header is highlighted and reload page 1 with the
        // current filter codes; the arrow icons only change their own drawable.
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_analyst_up_down:
                ivAnalystUpDown.setBackground(getResources().getDrawable(R.drawable.ask_answer_tab_up));
                break;
            case R.id.iv_label_up_down:
                ivLabelUpDown.setBackground(getResources().getDrawable(R.drawable.ask_answer_tab_down));
                break;
            case R.id.tv_analyst_type:
                tabSelect = 0;
                mPage = 1;
                showTabShow(tabSelect);
                LogUtils.e("TAG", "----------requestData-------------tv_analyst_type");
                requestData(true);
                break;
            case R.id.tv_label_type:
                tabSelect = 1;
                mPage = 1;
                showTabShow(tabSelect);
                LogUtils.e("TAG", "----------requestData-------------tv_label_type");
                requestData(true);
                break;
        }
    }

    /**
     * 控制tab显示
     * @param index
     */
    private void showTabShow(int index){
        // Index 0 highlights the analyst header and any other value highlights the label header,
        // so only 0 and 1 are meaningful.
        if(index == 0){
            ivAnalystSelect.setBackground(getResources().getDrawable(R.drawable.ask_answer_analyst_select));
            tvAnlystType.setTextColor(getResources().getColor(R.color.main_color));
            ivLabelSelect.setBackground(getResources().getDrawable(R.drawable.ask_answer_label_unselect));
            tvLabelType.setTextColor(getResources().getColor(R.color.color_black_222));
        }else {
            ivAnalystSelect.setBackground(getResources().getDrawable(R.drawable.ask_answer_analyst_unselect));
            tvAnlystType.setTextColor(getResources().getColor(R.color.color_black_222));
            ivLabelSelect.setBackground(getResources().getDrawable(R.drawable.ask_answer_label_select));
            tvLabelType.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * 请求数据
     * @param isFinsh
     */
    private void requestData(boolean isFinsh){
        HashMap<String, String> map = new HashMap<>();
        // Empty filter codes are left out of the parameters. Example: an analyst code set,
        // mLabelCode empty and mPage 2 gives only udType and page "2".
        if(!TextUtils.isEmpty(mAnalystTypeCode)) {
            map.put("udType", mAnalystTypeCode);
        }
        if(!TextUtils.isEmpty(mLabelCode)) {
            map.put("usLabel", mLabelCode);
        }
        map.put("page", "" + mPage);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<YouAskMeAnswerBean>() {
            @Override
            public void onResponse(YouAskMeAnswerBean response, int id) {
                // A null response changes neither the list nor the load-more indicator.
                if (response != null) {
                    // Only a success business code changes the list or the spinners; any other
                    // code still goes on to complete the load-more indicator below.
                    if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                        // Page 1 either builds the adapter and linear layout once or replaces the
                        // existing items; later pages append to the same adapter.
                        if (mPage == 1) {
                            if(listAdapter == null) {
                                listAdapter = new AnalystListAdapter(AskAnswerListActivity.this, response.modelList);
                                recyclerView.setLinearLayout();
                                recyclerView.setAdapter(listAdapter);
                                LogUtils.e("TAG", "----------requestData-------------1");
                            }else {
                                LogUtils.e("TAG", "----------requestData-------------2");
                                listAdapter.updateData(response.modelList);
                            }
                        } else {
                            LogUtils.e("TAG", "----------requestData-------------3");
                            listAdapter.addData(response.modelList);
                        }
                        YouAskMeAnswerBean.TypeListBean typeListBean = new YouAskMeAnswerBean.TypeListBean();
                        YouAskMeAnswerBean.LabelListBean labelListBean = new YouAskMeAnswerBean.LabelListBean();
                        // Spinner data comes only from the first successful response; later
                        // typeList and labelList values are ignored once the adapters exist.
                        if(adapter == null) {
                            for(int i = 0;i < response.typeList.size();i++) {
                                typeListBean = response.typeList.get(i);
                                analystType.add(typeListBean.typeName);
                                analystTypeCode.add(typeListBean.typeCode);
                            }
                            //数组适配器，将要展示的数据源封装成一个ArrayAdapter对象
                            adapter = new ArrayAdapter<String>(AskAnswerListActivity.this, android.R.layout.simple_list_item_1,analystType);
                            //给spinner设置适配器
                            spinnerAnalyst.setAdapter(adapter);
                        }
                        if(adapterLabel == null) {
                            for(int j = 0;j < response.labelList.size();j++) {
                                labelListBean = response.labelList.get(j);
                                analystLabel.add(labelListBean.labalname);
                                analystLabelCode.add(labelListBean.labalcode);
                            }
                            adapterLabel = new ArrayAdapter<String>(AskAnswerListActivity.this, android.R.layout.simple_list_item_1,analystLabel);
                            //给spinner设置适配器
                            spinnerLabel.setAdapter(adapterLabel);
                        }
                    }
                    // Ends the pull-up loading state for every non-null response, whether or not
                    // its business code was a success.
                    recyclerView.setPullLoadMoreCompleted();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls the page back after a failed load-more. Example: pull-up raises mPage from
                // 2 to 3, the request fails, mPage returns to 2, and the next pull-up asks for
                // page 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMsg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.youAskMeAnswerList), true, map, YouAskMeAnswerBean.class);
    }
}
