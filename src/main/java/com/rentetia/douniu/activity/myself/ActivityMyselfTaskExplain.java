/*
 * Shows a task explanation screen built from the launching Intent: a parcelable
 * MissionInfoResponse under "Missionbean" and a rule string under "missionrule". The rule text
 * goes into tv_rule, and the response's record list fills a three-column grid. Tapping a grid item
 * stores its title in TempConstants.str and opens HomeActivity, or TVHomeActivity for the "斗牛TV"
 * title, with no transition animation. If the "Missionbean" extra is absent, onCreate skips all
 * setup and the bound views stay unfilled.
 */
package com.rentetia.douniu.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.base.TempConstants;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.adapter.recycleView.TaskExplainAdapter;
import com.rentetia.douniu.bean.MissionInfoResponse;

import java.util.ArrayList;

public class ActivityMyselfTaskExplain extends FragmentActivity {

    @BindView(R.id.fl_task_explain)
    RecyclerView flTaskExplain;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_rule_mission)
    TextView tv_rule;
    /**
     * Backing list shared with the adapter; a click position p indexes straight into it.
     */
    private ArrayList<String> list = new ArrayList<>();
    private String type;
    MissionInfoResponse missionInfoResponse;
    private String mission_Rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_task_explain);
        ButterKnife.bind(this);
        // initView runs only when this extra is present, because it dereferences
        // missionInfoResponse for the record list.
        missionInfoResponse = getIntent().getParcelableExtra("Missionbean");
        if (missionInfoResponse != null) {
            type = getIntent().getStringExtra("type");
            mission_Rule = getIntent().getStringExtra("missionrule");
            initView();
        }
    }

    private void initView() {
        tvBaseTitle.setText("任务说明");
        ivBaseEdit.setVisibility(View.GONE);
        tv_rule.setText(mission_Rule);
        // Records are appended, not replaced, so each call to initView would add the same entries
        // again.
        list.addAll(missionInfoResponse.getRecord_list());
        // Three spans per row; for example, seven records give three rows, the last holding one
        // cell.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        flTaskExplain.setLayoutManager(manager);
        TaskExplainAdapter adapter = new TaskExplainAdapter(this, list);
        flTaskExplain.setAdapter(adapter);
        adapter.setTaskDetailOnClick(new TaskExplainAdapter.TaskDetail() {
            @Override
            public void onItemClickListener(int p) {
                toFinishArticle(list.get(p));
            }
        });
    }


    @OnClick(R.id.iv_base_back)
    public void onViewClicked() {
        finish();
    }

    private void toFinishArticle(String title) {
        // The title is stored in the shared static before any screen is started, so it is already
        // set when that screen opens.
        TempConstants.str = title;
        // A switch on a String compares with equals, so a null title would throw a
        // NullPointerException here. The default branch repeats the first group, so only the
        // "斗牛TV" title leads anywhere else.
        switch (title) {
            case "看头条":
            case "精  选":
            case "牛人课":
            case "智能选股王":
            case "微问答":
            case "金股池":
            case "牛视点":
                startActivity(new Intent(this, HomeActivity.class));
                // Passing 0 for both animations removes the open transition.
                overridePendingTransition(0, 0);
                break;
            case "斗牛TV":
                startActivity(new Intent(this, TVHomeActivity.class));
                overridePendingTransition(0, 0);
                break;
            default:
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(0, 0);
                break;
        }
    }
}
