/*
 * Shows today's task ranking. onCreate binds the views, builds the adapter over an empty list,
 * sets up the refresh header and shows the "user_niubi" text from the Intent. initData runs on
 * every resume and on every pull-down. It posts a signed request and, when the businessCode is
 * "10", gives rankList to the adapter and fills in the user's own avatar, rank and name. Other
 * codes only toast the message. The adapter is created in initView during onCreate, which comes
 * before onResume, so the response callback always finds it.
 */
package com.rentetia.douniu.activity.myself;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.MissionRankAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.myself.MyMissionRankBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 今日任务排行榜
 * */
public class ActivityMissionRank extends BaseActivity {
    private static final String TAG = "ActivityMissionRank";
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.recycler_others_rank)
    RecyclerView recyclerOthersRank;
    @BindView(R.id.srl_mission_rank)
    SmartRefreshLayout srlMissionRank;
    @BindView(R.id.relatv_myself_rank)
    RelativeLayout relatvMyselfRank;
    @BindView(R.id.tv_rank_myself)
    TextView tvRankMyself;
    @BindView(R.id.image_myhead_rank)
    ImageView imageMyheadRank;
    @BindView(R.id.tv_myname_rank)
    TextView tvMynameRank;
    /**
     * Shown only when it is non-empty; otherwise the count keeps the layout's text.
     */
    private String today_user_niubi;

    /**
     * The empty starting list is given to the adapter, and the field is later pointed at each
     * response's rankList.
     */
    List<MyMissionRankBean.TaskRanking> list_rank_beans = new ArrayList<>();
    private MyMissionRankBean.TaskUserDetail userDetailBean;
    /**
     * Set only when a photo URL is loaded. initView copies it to the adapter before any response
     * arrives, so at that moment it is still null.
     */
    private String img_url;
    MissionRankAdapter missionRankAdapter;
    @BindView(R.id.jinniu_count_rank)
    TextView jinniuCountRank;
    @BindView(R.id.relatv_mission_rank)
    LinearLayout relatvMissionRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_rank);
        ButterKnife.bind(this);

        // Must come before any load, because it creates the adapter that the response callback
        // fills.
        initView();

        today_user_niubi = getIntent().getStringExtra("user_niubi");
        if (!TextUtils.isEmpty(today_user_niubi)) {
            jinniuCountRank.setText(today_user_niubi);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the ranking.
        initData();
    }

    public void initData() {
        BaseInternetRequestNew httpUtilsNew = new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<MyMissionRankBean>() {
            /**
             * 查询成功后会调用这个方法回调数据
             *
             * @param requestResult
             */
            @Override
            public void onResponse(MyMissionRankBean requestResult, int id) {
                if (requestResult != null && requestResult.businessCode != null) {
                    if (requestResult.businessCode.equals("10")) {
                        // A null rankList keeps the rows already shown.
                        if (requestResult.rankList != null) {
                            //其他人的排名
                            list_rank_beans = requestResult.rankList;
                            //填充数据
                            missionRankAdapter.setDatas(list_rank_beans);
                        }

                        if (requestResult.taskUserDetail != null) {
                            userDetailBean = requestResult.taskUserDetail;
                            //设置头像
                            if (userDetailBean.photo != null && userDetailBean.photo.startsWith("http")) {
                                Glide.with(ActivityMissionRank.this).load(userDetailBean.photo).apply(RequestOptions.circleCropTransform()
                                        .placeholder(R.drawable.home_adviosr_img)
                                        .error(R.drawable.home_adviosr_img)).into(imageMyheadRank);

                                img_url = userDetailBean.photo;

                            }
                            //自己的名次
                            String my_rank = requestResult.myRank;
                            // The literal no-rank text is shown as it is in grey; any other value
                            // is wrapped, so "3" becomes "第3名" in dark text.
                            if (TextUtils.equals("暂无排名",my_rank)){
                                tvRankMyself.setText(my_rank);
                                tvRankMyself.setTextColor(Color.parseColor("#999999"));
                            }else {
                                tvRankMyself.setText("第"+my_rank+"名");
                                tvRankMyself.setTextColor(Color.parseColor("#333333"));
                            }

                            //名字
                            String name = userDetailBean.nickName;
                            tvMynameRank.setText(name);

                        }

                    }else {
                        // For codes other than "10" the message is toasted only when it is
                        // non-empty, and the list is left as it was.
                        if (!TextUtils.isEmpty(requestResult.businessMessage)){
                            ToastUtils.toastMessage(requestResult.businessMessage);
                        }
                    }
                }
            }

            /**
             * 查询出错的时候会调用这个方法回调出错信息
             *
             * @param e
             */
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
        });
        String url = getResources().getString(R.string.missionRank);
        // No parameters are sent; the server returns the ranking together with the user's own
        // entry.
        httpUtilsNew.postSign(url , true , null , MyMissionRankBean.class);
    }

    public void initView() {
        ivBaseEdit.setVisibility(View.GONE);
        tvBaseTitle.setText("今日任务排行榜");
        ivBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新Header
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setPrimaryColors(getResources().getColor(R.color.colorTitle), Color.WHITE);
        srlMissionRank.setRefreshHeader(mClassicsHeader);
        srlMissionRank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Closes the header after 500 ms whether or not the response has arrived.
                srlMissionRank.finishRefresh(500);
            }
        });
        // The whole ranking comes in one response, so load-more is turned off.
        srlMissionRank.setEnableLoadMore(false);

        missionRankAdapter = new MissionRankAdapter(list_rank_beans, ActivityMissionRank.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityMissionRank.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOthersRank.setLayoutManager(linearLayoutManager);
        recyclerOthersRank.setAdapter(missionRankAdapter);
        missionRankAdapter.image_head = img_url;

    }
}
