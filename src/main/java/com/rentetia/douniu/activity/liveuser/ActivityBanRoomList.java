/*
 * Shows a paged list of banned live rooms and lets the user unban several at once. Page 1 builds
 * the adapter and installs pull-to-refresh and load-more. Those listeners move currPage and call
 * internet() again, and later pages are appended to the adapter. The "选择" text toggles checkboxes
 * on the rows that are attached. The remove button confirms in a dialog, then posts the
 * comma-joined ids of the checked rows. A successful removal reloads from page 1.
 */
package com.rentetia.douniu.activity.liveuser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.BanRoomListAdapter;
import com.rentetia.douniu.bean.living.BanRoomListBeanNew;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.dialog.LiveDialog;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityBanRoomList extends AppCompatActivity {
    @BindView(R.id.iv_base_backto)
    ImageView ivBaseBackto;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_confirm)
    TextView tvBaseConfirm;
    @BindView(R.id.rv_banroom_list)
    PullLoadMoreRecyclerView rvBanroomList;
    @BindView(R.id.bt_remove)
    Button btRemove;
    /**
     * One-based page to fetch next. Load-more raises it, refresh and a successful removal reset it
     * to 1, and a failed request for a later page lowers it again.
     */
    private int currPage=1;
    private BanRoomListAdapter banRoomAdapter;
    /**
     * While true, the next tap on the confirm text shows the checkboxes and the remove button.
     * While false, the next tap hides them.
     */
    private Boolean isShowChecBox=true;
    /**
     * Kept in a field so the dialog's button listeners can dismiss the instance that is showing.
     */
    private LiveDialog dialog;
    /**
     * Latest successful first page. The adapter appends later pages to its banList, and
     * removeBanRoom maps row positions onto it.
     */
    private BanRoomListBeanNew result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_room_list);
        ButterKnife.bind(this);
        initView();
        internet();
    }

    /**
     * Fetches page currPage. A "10" response for page 1 builds a new adapter and reinstalls the
     * pull listener; later pages are appended to the adapter.
     */
    private void internet() {
        Map<String,String> params=new HashMap<>();
        // The server takes the page number as a string, for example "2".
        params.put("page",""+currPage);
        new BaseInternetRequestNew(ActivityBanRoomList.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BanRoomListBeanNew>() {
            @Override
            public void onResponse(BanRoomListBeanNew bean, int id) {
                if (bean != null && bean.businessCode != null) {
                    if(bean.businessCode.equals("10")){
                        // Later pages only append. The adapter and the listeners set up by page 1
                        // stay in place, and result keeps pointing at page 1.
                        if(currPage>1){
                            banRoomAdapter.addData(bean);
                            return;
                        }
                        result=bean;
                        banRoomAdapter=new BanRoomListAdapter(result,ActivityBanRoomList.this);
                        // The layout manager is set before the adapter so the list can lay out as
                        // soon as data arrives.
                        rvBanroomList.setLinearLayout();
                        rvBanroomList.setAdapter(banRoomAdapter);
                        rvBanroomList.setPushRefreshEnable(true);

                        rvBanroomList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                            @Override
                            public void onRefresh() {
                                currPage=1;
                                internet();
                                // The spinner is closed 500 ms later; the response itself
                                // updates the list.
                                rvBanroomList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvBanroomList.setPullLoadMoreCompleted();
                                    }
                                }, 500);
                            }

                            @Override
                            public void onLoadMore() {
                                currPage++;
                                internet();
                                rvBanroomList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvBanroomList.setPullLoadMoreCompleted();
                                    }
                                }, 500);
                            }
                        });
                    }else if(bean.businessCode.equals("30")){
                    }else if(bean.businessCode.equals("20")){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }else{
                    // With a null business code, a message is shown only if it is non-empty.
                    if(bean != null && !TextUtils.isEmpty(bean.businessMessage)){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // This rolls back the load-more increment so the same page is asked for again. For
                // example, if page 3 fails, currPage goes back to 2, and the next load-more
                // requests 3 again. A failed page 1 leaves currPage at 1.
                if(currPage>1){
                    currPage--;
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.getBanLiveListNew), true,params, BanRoomListBeanNew.class);
    }
    /**
     * Builds the unban request from the checked rows. Only views currently attached to the
     * RecyclerView are examined, so a checked row scrolled off screen is not included.
     */
    private void removeBanRoom() {
        List<String> lvr_id_list=new ArrayList<>();
        // Each attached row's adapter position picks its room from result.banList.
        for (int j = 0; j < rvBanroomList.getRecyclerView().getChildCount(); j++) {
            View childAt = rvBanroomList.getRecyclerView().getChildAt(j);
            BanRoomListAdapter.MyHolder childViewHolder = (BanRoomListAdapter.MyHolder) rvBanroomList.getRecyclerView().getChildViewHolder(childAt);
            int position = rvBanroomList.getRecyclerView().getChildAdapterPosition(childAt);
            // A negative position is NO_POSITION, meaning the view is not bound to an adapter
            // item, so it is skipped.
            if (childViewHolder.getChecBox().isChecked() && position >= 0) {
                lvr_id_list.add(result.banList.get(position).lvrId);
            }
        }
        Map<String,String> params=new HashMap<>();
        String lvr_id="";
        StringBuilder builder=new StringBuilder();
        // Ids are joined with a trailing comma and then trimmed. For example, "5" and "9" become
        // "5,9," and then "5,9".
        for(String str:lvr_id_list){
            builder.append(str+",");
        }
        lvr_id=builder.toString();
        // The guard keeps substring(0, -1) from throwing when nothing is checked. In that case an
        // empty lvrId is sent.
        if(!TextUtils.isEmpty(lvr_id)){
            lvr_id=lvr_id.substring(0,lvr_id.length()-1);
        }
        params.put("lvrId",lvr_id);
        new BaseInternetRequestNew(ActivityBanRoomList.this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onResponse(BaseInfoOfResult bean, int id) {
                if (bean != null && bean.businessCode != null) {
                    if(bean.businessCode.equals("10")){
                        // Success reloads from page 1. "20" is silent, and other
                        // codes toast a non-empty message.
                        currPage=1;
                        internet();
                        ToastUtils.toastMessage(bean.businessMessage);
                    }else if(bean.businessCode.equals("30")){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }else if(bean.businessCode.equals("40")){
                        ToastUtils.toastMessage(bean.businessMessage);
                    }else if(bean.businessCode.equals("20")){
                    }else{
                        if(!TextUtils.isEmpty(bean.businessMessage)){
                            ToastUtils.toastMessage(bean.businessMessage);
                        }
                    }

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("removeBanLive======"+e.getMessage());
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }
        }).postSign(getResources().getString(R.string.removeBanLiveNew), true,params, BaseInfoOfResult.class);
    }

    /**
     * Sets the title, shows the "选择" confirm text, and installs an adapter over an empty
     * BanRoomListBeanNew so the list has an adapter before the first response. Each pass of the
     * loop replaces the adapter from the previous pass.
     */
    private void initView() {
        tvBaseTitle.setText("直播间管理");
        tvBaseConfirm.setVisibility(View.VISIBLE);
        tvBaseConfirm.setText("选择");
        for (int i = 0; i < 30; i++) {
            BanRoomListBeanNew bean=new BanRoomListBeanNew();
            banRoomAdapter=new BanRoomListAdapter(bean,ActivityBanRoomList.this);
            rvBanroomList.setLinearLayout();
            rvBanroomList.setAdapter(banRoomAdapter);
            rvBanroomList.setPushRefreshEnable(true);

        }
    }

    @OnClick({R.id.iv_base_backto, R.id.tv_base_confirm,R.id.bt_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:
                finish();
                break;
            case R.id.tv_base_confirm:
                // Only rows attached at tap time are switched here: the checkbox and the image
                // swap visibility, and the remove button follows.
                for (int j = 0; j < rvBanroomList.getRecyclerView().getChildCount(); j++) {
                    View childAt = rvBanroomList.getRecyclerView().getChildAt(j);
                    BanRoomListAdapter.MyHolder childViewHolder = (BanRoomListAdapter.MyHolder) rvBanroomList.getRecyclerView().getChildViewHolder(childAt);
                    if(isShowChecBox){
                        childViewHolder.getChecBox().setVisibility(View.VISIBLE);
                        btRemove.setVisibility(View.VISIBLE);
                        childViewHolder.getImg().setVisibility(View.GONE);
                    }else{
                        childViewHolder.getChecBox().setVisibility(View.GONE);
                        childViewHolder.getImg().setVisibility(View.VISIBLE);
                        btRemove.setVisibility(View.GONE);
                    }
                }
                // The flag flips after the loop, so the first tap shows the checkboxes and the
                // second tap hides them.
                isShowChecBox=!isShowChecBox;
                break;
            case R.id.bt_remove:
                // If the first page had no rooms, the tap does nothing and no dialog appears.
                if(result.banList.size()==0){
                    return;
                }
                dialog=new LiveDialog(this);
                // The built dialog replaces the one created on the line above. The listeners read
                // the dialog field when clicked, so they dismiss this built instance.
                dialog = new LiveDialog.Builder(ActivityBanRoomList.this)
                        .setMessageLeft(false)
                        .setConfirmName("确定")
                        .setCancelName("取消")
                        .setTitle("是否将此直播间")
                        .setTitleVisiable(true)
                        .setMessage("解除封禁")
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is asynchronous, so the dialog closes right away
                                // while the removal and the reload finish later.
                                removeBanRoom();
                                dialog.dismiss();
                            }
                        })
                        .create();
                // The dialog is sized to 70% of screen width and 23% of screen height, truncated
                // to int. For example, a 1080×1920 screen gives 756×441.
                dialog.setProperty(0,0,(int)(WindowScreenUtils.getScreenWidth(this)*0.7) , (int)(WindowScreenUtils.getScreenHeight(this)*0.23));

                dialog.show();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
