/*
 * Task-center screen showing the user's task list and today's point progress. Each onResume posts
 * the mission-record request under a progress dialog, so the data reloads whenever the screen
 * returns to the front. A successful reply flows through initViewData, which hands the tasks to
 * the adapter and then calls initProgressBar to fill todayTotla, todayCurrent, the bar and the
 * sliding current-value label. today_user_niubi is kept for the ranking screen, and the adapter
 * calls back here to close the screen or restyle a marker via setDuiGou.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.MissionItemsAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.myself.MyMissionCenterBean;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.ProgressDialogUtil;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 任务中心   任务列表
 */
public class ActivityMyselfMission extends BaseActivity {

    private static final String TAG = "ActivityMyselfMission";
    @BindView(R.id.iv_base_back)
    ImageView iv_back;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView iv_edit;
    @BindView(R.id.recycler_mission_items)
    RecyclerView mission_parent;
    MissionItemsAdapter adapter;
    @BindView(R.id.tv_task_progress)
    TextView tvTaskProgress;
    @BindView(R.id.tv_task_progress_current)
    TextView tvTaskProgressCurrent;
    @BindView(R.id.pb_task_progress)
    ProgressBar pbTaskProgress;
    /**
     * Stays 100 when the reply's taskTotalNB is empty, so the ratio in initProgressBar still has a
     * divisor.
     */
    int todayTotla = 100; //每日任务目标值
    /**
     * Keeps its previous value across refreshes when the reply's todayGetNB is empty.
     */
    int todayCurrent; //当天任务完成 当前积分值
    @BindView(R.id.tv_today_jinniu)
    TextView tvTodayJinniu;
    private List<MyMissionCenterBean.TaskDetail> datas = new ArrayList<>();
    /**
     * Set from each reply and passed to the ranking screen; it is null if no reply has arrived
     * yet.
     */
    private String today_user_niubi;
    @BindView(R.id.iv_mission_top)
    ImageView imageView_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_mission);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestToMissionRecord();
    }

    private void initView() {
        tvBaseTitle.setText("任务中心");
        iv_edit.setVisibility(View.GONE);
        // The adapter starts on the empty datas list and gets real items later through setDatas.
        adapter = new MissionItemsAdapter(this, datas);
        LogUtils.e("TAG", "ActivityMyselfMission--------onCreate---------" + datas);
        adapter.setOnItemClickListener(new MissionItemsAdapter.OnTitleClick() {
            @Override
            public void onItemsClicks(int position, String itemName, String button_type) {
                // Only the item with the check-in title closes this screen; other items are not
                // handled here.
                if ("每日签到".equals(itemName)) {
                    finish();
                }
            }

            @Override
            public void checkIfDone(ImageView imageView) {
                setDuiGou(imageView);
            }
        });
        mission_parent.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mission_parent.setLayoutManager(manager);
    }

    //返回及查看积分排名的点击事件
    @OnClick({R.id.iv_base_back, R.id.ll_task_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_task_ranking:
                Intent intent = new Intent(ActivityMyselfMission.this, ActivityMissionRank.class);
                intent.putExtra("user_niubi", today_user_niubi);
                startActivity(intent);
                break;
        }
    }

    //请求每日显示的任务的数据 并初始化
    private void requestToMissionRecord() {
        // The progress dialog is dismissed in both onResponse and onError, so it closes whether or
        // not the request succeeds.
        ProgressDialogUtil.showProgressDialog(this, "加载中……");
        BaseInternetRequestNew request = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<MyMissionCenterBean>() {
            @Override
            public void onResponse(MyMissionCenterBean emptyModel, int requestId) {
                ProgressDialogUtil.dismissProgressDialog();
                // Non-success codes without a message, and null replies, leave the screen as it
                // was.
                if (emptyModel != null && emptyModel.businessCode != null) {
                    if (emptyModel.businessCode.equals("10")) {
                        initViewData(emptyModel);
                        // The header image is replaced only when a URL is given, and a failed load
                        // falls back to image_mission_head.
                        if (!TextUtils.isEmpty(emptyModel.recordPicUrl)) {
                            RequestOptions requestOptions = new RequestOptions().error(R.drawable.image_mission_head);
                            Glide.with(ActivityMyselfMission.this).load(emptyModel.recordPicUrl).apply(requestOptions).into(imageView_top);
                        }
                    } else if (!TextUtils.isEmpty(emptyModel.businessMessage)) {
                        ToastUtils.toastMessage(emptyModel.businessMessage);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                ProgressDialogUtil.dismissProgressDialog();
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        });

        request.postSign(getResources().getString(R.string.missionRecord), true, null, MyMissionCenterBean.class);
    }

    //拿到数据后 初始化界面
    private void initViewData(MyMissionCenterBean centerBean) {
        // An empty task list leaves the adapter's earlier items in place, so the last loaded tasks
        // stay visible.
        if(centerBean.taskDetails.size()!=0){
            adapter.setDatas(centerBean.taskDetails);
        }
        initProgressBar(centerBean);
    }

    //显示对勾图标 并设置样式
    private void setDuiGou(ImageView imageView) {
        // The marker is swapped to label_selection and resized to dm030 by dm024 with a dm030 left
        // margin; the cast needs the image to sit in a LinearLayout.
        imageView.setImageResource(R.drawable.label_selection);
        LinearLayout.LayoutParams imageViewLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imageViewLayoutParams.height = (int) getResources().getDimension(R.dimen.dm024);
        imageViewLayoutParams.width = (int) getResources().getDimension(R.dimen.dm030);
        imageViewLayoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dm030);
        imageView.setLayoutParams(imageViewLayoutParams);
    }

    /**
     * 动态计算显示px值
     */
    private void setProgressBarsFollow(final TextView textView, float mission_level) {
        //调整margin  与progressbar的刻度对齐
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The usable width is the screen width minus dm060, scaled by the ratio: on a 1080 px
        // screen with dm060 at 60 px and a ratio of 0.5, the margin is (1080 − 60) × 0.5 = 510 px.
        int distance = (int) ((WindowScreenUtils.getScreenWidth(this) - getResources().getDimension(R.dimen.dm060)) * mission_level);
        layoutParams.leftMargin = distance;
        textView.setLayoutParams(layoutParams);
    }

    //初始化任务进度条
    private void initProgressBar(MyMissionCenterBean myMissionCenterBean) {
        today_user_niubi = myMissionCenterBean.todayGetNB;
        String taskTotalNB = myMissionCenterBean.taskTotalNB;
        if (!TextUtils.isEmpty(taskTotalNB)) {
            // Integer.valueOf throws NumberFormatException on non-numeric text, and the max and
            // the total label change only when a value is present.
            todayTotla = Integer.valueOf(taskTotalNB);
            pbTaskProgress.setMax(todayTotla);
            tvTodayJinniu.setText(todayTotla + "积分");
        }
        if (!TextUtils.isEmpty(today_user_niubi)) {
            todayCurrent = Integer.valueOf(today_user_niubi);
            // The raw value goes to the bar, which itself clamps progress to its max.
            pbTaskProgress.setProgress(todayCurrent);
        }

        // Clamping keeps the label inside the bar: 130 of 100 becomes 100, giving a ratio of 1.0.
        if (todayCurrent > todayTotla) {
            todayCurrent = todayTotla;
        }
        // The float cast avoids integer division: 30 of 100 gives 0.3 instead of 0.
        float mission_level = (float) todayCurrent / todayTotla;
        setProgressBarsFollow(tvTaskProgressCurrent, mission_level);
        tvTaskProgressCurrent.setText(todayCurrent + "");
        // taskBeat is shown exactly as sent, followed by a percent sign.
        tvTaskProgress.setText(myMissionCenterBean.taskBeat +"%");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's own request if it is still on its way, and no other screen's calls.
        BaseInternetRequest.cancelTag(this);
    }
}
