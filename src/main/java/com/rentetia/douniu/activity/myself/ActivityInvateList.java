/*
 * Shows an invitation list and its count, both passed in the starting Intent. onCreate reads the
 * list under "codeInfo" and the count under "count". initView then hides the edit icon, prints the
 * count and gives the list to InvitationAdapter in a vertical RecyclerView.
 */
package com.rentetia.douniu.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.InvitationAdapter;
import com.rentetia.douniu.bean.InvateCodeInfoNew;

import java.util.ArrayList;

/**
 * 我的邀请列表
 */
public class ActivityInvateList extends FragmentActivity {

    private ArrayList<InvateCodeInfoNew.Myxj> myxj;
    private int count;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_invate_list)
    TextView tvInvateList;
    @BindView(R.id.rv_invate_list)
    RecyclerView rvInvateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invate_list);
        ButterKnife.bind(this);
        //获取数据
        myxj = (ArrayList<InvateCodeInfoNew.Myxj>) getIntent().getExtras().get("codeInfo");
        // The count defaults to 0 when the extra is missing.
        count = getIntent().getIntExtra("count", 0);
        initView();
    }

    private void initView() {
        ivBaseEdit.setVisibility(View.GONE);
        tvBaseTitle.setText("我的邀请列表");

        // Turned into a string because setText with an int would treat the count as a resource id.
        tvInvateList.setText("" + count);

        rvInvateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        InvitationAdapter invitationAdapter = new InvitationAdapter(this, myxj);
        rvInvateList.setAdapter(invitationAdapter);


    }

    @OnClick({R.id.iv_base_backto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_backto:

                finish();
                break;
        }
    }
}
