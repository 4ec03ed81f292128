/*
 * Shows the user's replay history as a pull-to-refresh list and lets the user delete items from
 * it. visitInternet sends a signed POST for one page of ZhiboHistoryBeanNew items. On success it
 * either builds the adapter or replaces or appends its data. The fields isShowDelete, posList and
 * idList hold a delete mode: while it is on, a tap selects a row instead of opening an editor, and
 * confirmDelete sends the selected ids to the server. isFirst lets onResume reload the list, but
 * only after the first request has finished. A popup menu under the title bar opens the upload
 * screen or the change screen.
 */
package com.rentetia.douniu.activity.myself;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveanchor.EditHistoryActivity;
import com.rentetia.douniu.activity.liveuser.UploadVideoActivity;
import com.rentetia.douniu.adapter.recycleView.RewatchListAdapter;
import com.rentetia.douniu.bean.living.ZhiboHistoryBean;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的历史回听列表
 */
public class ActivityMyRewatchList extends Activity{

    @BindView(R.id.iv_base_edit)
    ImageView ivEdit;
    /**
     * The view with this id serves as the menu button that opens the popup, not as feedback.
     */
    @BindView(R.id.my_feedback_message)
    ImageView ivMenu;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.rl_base_title)
    RelativeLayout rlTitle;
    @BindView(R.id.prv)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_history_text)
    TextView tvHistoryText;
    @BindView(R.id.iv_kong)
    ImageView ivKong;
    /**
     * Built only on the first successful page-1 response. confirmButton does nothing while it is
     * still null.
     */
    private RewatchListAdapter adapter;
    /**
     * Sent as the "page" parameter. Pull-down refresh resets it to 1, and load-more never moves it
     * forward.
     */
    private int currentPage=1;
    /**
     * True while delete mode is on. In that mode item taps toggle selection, and the delete button
     * and cancel text are shown.
     */
    private Boolean isShowDelete = false;
    private ZhiboHistoryBean bean;
    /**
     * Created on the first menu tap and reused for every later tap.
     */
    private PopupWindow pw;
    /**
     * Holds the positions of the selected rows, and idList holds the lvrrId of each selected row.
     * confirmDelete sends the ids and removes the rows by these positions.
     */
    private List<Integer> posList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    /**
     * Taken from the "isAnchor" intent extra. A value of "3" blocks the upload entry in the menu.
     */
    private String anchor;
    private static final String TAG = "ActivityMyRewatchList";
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrewatch_list);
        ButterKnife.bind(this);
        // Logs a lifecycle marker, using a method name read from the current thread's stack trace.
        LogUtils.e(TAG+"----lifeCycle---->"+Thread.currentThread().getStackTrace()[2].getMethodName());

        initView();
        // The first page is loaded here, so onResume skips its refresh until the request has
        // finished and cleared isFirst.
        visitInternet();
        initListener();
    }

    private void initListener() {
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1, so the response replaces the adapter data
                // instead of appending to it.
                currentPage=1;
                visitInternet();
            }

            @Override
            public void onLoadMore() {
                // Load-more only stops the indicator and requests no further page. initView also
                // turns pull-up loading off.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        });

    }

    private void visitInternet() {
        Map<String, String>  params=new HashMap<>();
        params.put("page",""+currentPage);
        BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew> listener
                =new BaseInternetRequestNew.HttpUtilsListenerNew<ZhiboHistoryBeanNew>() {


            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onResponse(ZhiboHistoryBeanNew res, int id) {
                // Every response ends delete mode and clears isFirst, so later onResume calls will
                // reload the list.
                isShowDelete = false;
                isFirst = false;
                if(res!=null && res.businessCode!=null){
                    // On "10", delete mode is turned off in the UI and all selections are dropped,
                    // because the old positions may not match the new data.
                    if(res.businessCode.equals("10")){
                        tvDelete.setVisibility(View.GONE);
                        selectDelete(false);
                        posList.clear();
                        idList.clear();
                        tvDelete.setVisibility(View.GONE);
                        if(currentPage==1){
                            // An empty first page hides the list and shows the empty-state image
                            // and text in its place.
                            if (res.info.size() == 0) {
                                ivKong.setVisibility(View.VISIBLE);
                                tvHistoryText.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                ivKong.setVisibility(View.GONE);
                                tvHistoryText.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // The adapter and its click listener are set up once. Later page-1
                            // responses only swap in the new data.
                            if(adapter==null){
                                adapter = new RewatchListAdapter(ActivityMyRewatchList.this, setDefaultStatus(res.info));
                                mRecyclerView.setLinearLayout();
                                mRecyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new RewatchListAdapter.MyItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Outside delete mode a tap opens a screen. An lvrrType of
                                        // "4" goes to UploadVideoActivity with the lvrrReason. Any
                                        // other type goes to EditHistoryActivity with the two ids,
                                        // the type and edit_type "1".
                                        if(!isShowDelete){
                                            String lvrr_type = ActivityMyRewatchList.this.adapter.getData().get(position).lvrrType;
                                            if(lvrr_type.equals("4")){
                                                Intent intent = new Intent(ActivityMyRewatchList.this, UploadVideoActivity.class);
                                                intent.putExtra("lvrr_reason",adapter.getData().get(position).lvrrReason);
                                                startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(ActivityMyRewatchList.this, EditHistoryActivity.class);
                                                intent.putExtra("lvr_id",adapter.getData().get(position).fkLvrId);
                                                intent.putExtra("lvrr_id",adapter.getData().get(position).lvrrId);
                                                intent.putExtra("lvrr_type",lvrr_type);
                                                intent.putExtra("edit_type","1");
                                                startActivity(intent);
                                            }
                                        }else {
                                            // In delete mode a tap toggles whether the row is
                                            // selected.
                                            selectItems(view,position);
                                        }
                                    }
                                });
                            }else {
                                adapter.setData(setDefaultStatus(res.info));
                            }
                        }else {
                            adapter.addDatas(setDefaultStatus(res.info));
                        }
                    }else if(res.businessCode.equals("20")){


                    }
                }else if (res != null && !TextUtils.isEmpty(res.businessMessage) ) {
                    ToastUtils.toastMessage(res.businessMessage);
                }

                // The refresh or load indicator is stopped after every response, whatever its
                // result.
                mRecyclerView.setPullLoadMoreCompleted();
                mRecyclerView.setPullLoadMoreCompleted();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // An error also clears isFirst, so the next onResume tries the load again.
                isFirst = false;
                mRecyclerView.setPullLoadMoreCompleted();
                ToastUtils.toastMessage("网络异常，请稍后重试");
            }
        };
        BaseInternetRequestNew request=new BaseInternetRequestNew(ActivityMyRewatchList.this,listener);
        // The endpoint path comes from a string resource, and the reply is parsed into
        // ZhiboHistoryBeanNew.
        request.postSign(getResources().getString(R.string.zhiboHistoryNew),true,params,ZhiboHistoryBeanNew.class);
    }


    /**
     * Clears isSelected on each item of the given list in place and returns that same list, so
     * fresh data always arrives unselected.
     */
    private ArrayList<ZhiboHistoryBeanNew.HistoryInfo> setDefaultStatus(ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list) {
        for (ZhiboHistoryBeanNew.HistoryInfo hi : list){
            hi.isSelected = false;
        }
        return list;
    }

    /**
     * Writes the same status to each item in place. confirmButton uses 1 when delete mode starts
     * and 0 when it ends.
     */
    private List<ZhiboHistoryBeanNew.HistoryInfo> setStatus(ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list, int status) {
        for (ZhiboHistoryBeanNew.HistoryInfo hi : list){
            hi.status = status;
        }
        return list;
    }

    /**
     * For a selected row, this removes its position from posList and its id from idList. For an
     * unselected row, it appends both. It then flips the row's flag and updates the count label.
     * Example: tapping rows 2 and 5 gives posList [2, 5] and the label "确认删除(2)". Tapping row 2
     * again leaves [5] and the label "(1)".
     */
    private void selectItems(View view, int position) {
        boolean isContain = false;
        if(adapter.getData().get(position).isSelected){
            isContain = true;
        }else {
            isContain = false;
        }
        if(isContain){
            for(int i=0; i<posList.size();i++){
                // position is unboxed for this check, so the comparison is by value and not by
                // Integer identity.
                if(posList.get(i)==(position)){
                    posList.remove(i);
                    break;
                }
            }
            idList.remove(adapter.getData().get(position).lvrrId);
        }else {
            posList.add(position);
            idList.add(adapter.getData().get(position).lvrrId);
        }
        adapter.notifyDataSetChanged();
        adapter.getData().get(position).isSelected = !adapter.getData().get(position).isSelected;
        tvDelete.setText("确认删除("+posList.size()+")");

    }



    private void initView() {
        tvBaseTitle.setText("我的历史回听");
        tvBaseConfirm.setText("取消");
        // This extra may be absent. The menu's upload handler reads it later.
        anchor = getIntent().getStringExtra("isAnchor");
        ivEdit.setImageResource(R.drawable.iv_delete);
        ivEdit.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.iv_point);
        ivMenu.setVisibility(View.VISIBLE);
        mRecyclerView.setPushRefreshEnable(false); //不显示上拉加载
    }

    /**
     * The edit icon and the cancel text both toggle delete mode through confirmButton.
     */
    @OnClick({R.id.iv_base_edit, R.id.tv_base_confirm, R.id.tv_delete,R.id.my_feedback_message, R.id.iv_base_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_edit:
            case R.id.tv_base_confirm:
                confirmButton();
                break;
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.my_feedback_message:
                // On the first tap the menu is inflated and measured with an unspecified spec, so
                // the window takes the size of its content. It is then shown below the title bar,
                // with 5 being Gravity.RIGHT. With a transparent background and outside touches
                // enabled, a tap outside the popup closes it.
                if(pw==null){
                    pw = new PopupWindow(this);
                    View menuView = View.inflate(this, R.layout.pw_rewatch_menu, null);
                    pw.setContentView(menuView);
                    pw.getContentView().measure(0, 0);
                    pw.setWidth(pw.getContentView().getMeasuredWidth());
                    pw.setHeight(pw.getContentView().getMeasuredHeight());
                    menuView.findViewById(R.id.tv_rewatch_upload).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A value of "3" shows a no-anchor-permission toast and does not open
                            // the upload screen.
                            if(anchor.equals("3")){
                                ToastUtils.toastMessage("无主播权限");
                                return;
                            }
                            Intent intent = new Intent(ActivityMyRewatchList.this, UploadVideoActivity.class);
                            startActivity(intent);
                        }
                    });
                    menuView.findViewById(R.id.tv_rewatch_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ActivityMyRewatchList.this, AChangeLive.class);
                            startActivity(intent);
                        }
                    });
                    pw.setTouchable(true);
                    pw.setOutsideTouchable(true);
                    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pw.showAsDropDown(rlTitle, 0, 0, 5);
                }else {
                    pw.showAsDropDown(rlTitle, 0, 0, 5);
                }
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
        }
    }

    /**
     * Sends a request only when at least one row is selected, with editType "2". The ids are
     * joined with commas and the last comma is trimmed, so ["a","b"] becomes "a,b," and then
     * "a,b".
     */
    private void confirmDelete() {
        if(posList.size()>0){
            HashMap<String, String> params = new HashMap<>();
            params.put("editType", "2");
            StringBuilder sb = new StringBuilder();
            for (String id : idList){
                sb.append(id+",");
            }
            String arr = sb.toString();
            if(arr!=null&&!TextUtils.isEmpty(arr)){
                arr = arr.substring(0, arr.length()-1);
            }
            params.put("lvrrIdArr",arr);

            BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult> listener
                    = new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {

                @Override
                public boolean dealErrorCode(String code, String msg) {
                    return false;
                }

                @Override
                public void onResponse(BaseInfoOfResult res, int id) {
                    if(res!=null && res.businessCode!=null){
                        if(res.businessCode.equals("10")){
                            ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list = adapter.getData();
                            //当删除集合中的子项，如果position小索引前移的话，必须从position大的开始删除
                            Collections.sort(posList);
                            for(int i=posList.size()-1; i>-1; i--){
                                // Sorting lets this loop go from the highest position down, so
                                // earlier removals do not shift the positions still to be removed.
                                list.remove(adapter.getData().get(posList.get(i)));
                            }
                            // The remaining rows go back to status 0 before the adapter receives
                            // the shortened list.
                            setStatus(list,0);
                            adapter.setData(list);
                            ToastUtils.toastMessage(res.businessMessage);
                        }else if(res.businessCode.equals("30")){
                            ToastUtils.toastMessage(res.businessMessage);
                        }else if(res.businessCode.equals("20")){

                        }
                    }else if (res != null && !TextUtils.isEmpty(res.businessMessage) ) {
                        ToastUtils.toastMessage(res.businessMessage);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            };
            BaseInternetRequestNew request=new BaseInternetRequestNew(this,listener);
            request.postSign(getResources().getString(R.string.editHistoryNew),true,params,BaseInfoOfResult.class);
        }
        // These steps run straight away, before any reply arrives, and they also run when nothing
        // was selected. Delete mode therefore always ends when the delete button is tapped.
        setStatus(adapter.getData(),0);
        adapter.notifyDataSetChanged();
        selectDelete(false);
        tvDelete.setVisibility(View.GONE);
        // The flag is flipped to match the UI reset above it.
        isShowDelete = !isShowDelete;
    }

    //点击取消或者编辑按钮显示或隐藏取消按钮
    private void selectDelete(boolean isShow){
        // When delete mode is shown, the edit icon is swapped for the cancel text, and the reverse
        // happens when it is hidden.
        if(isShow){
            ivEdit.setVisibility(View.GONE);
            tvBaseConfirm.setVisibility(View.VISIBLE);
        }else {
            ivEdit.setVisibility(View.VISIBLE);
            tvBaseConfirm.setVisibility(View.GONE);
        }
    }

    private void confirmButton() {
        // Before the first list has loaded there is no adapter, so the tap is ignored.
        if(adapter==null){
            return;
        }
        ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list = adapter.getData();
        // Entering delete mode shows the delete button, clears every selection and sets all items
        // to status 1. Leaving it hides the button and sets them back to 0. Selections made before
        // leaving are cleared the next time the mode is entered.
        if(!isShowDelete){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("确认删除("+posList.size()+")");
            selectDelete(true);
            posList.clear();
            idList.clear();
            for(int i=0; i<list.size(); i++){
                list.get(i).isSelected = false;
            }
            setStatus(list,1);
        }else {
            tvDelete.setVisibility(View.GONE);
            selectDelete(false);
            setStatus(list,0);
        }
        adapter.notifyDataSetChanged();
        // The flag flips after the UI work, so the check above always sees the mode as it was
        // before the tap.
        isShowDelete = !isShowDelete;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst stays true until the first list request finishes, so the first load never
        // triggers a refresh here.
        if(isFirst ==false){ //第一次创建Activity的时候  不走onResume 进行初始化，这里做判断，其他情况再刷新
            // Reloads the list on each return to this screen, for example after one of the edit or
            // upload screens it opens, using the current page number.
            visitInternet();
        }
    }
}
