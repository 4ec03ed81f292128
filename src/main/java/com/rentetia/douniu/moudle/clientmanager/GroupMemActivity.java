/*
 * Shows the members who received a group message. onCreate reads the message id from the
 * GROUP_MESSAGE_ID extra and posts it as "random" in a signed request to the groupMember endpoint.
 * It builds the member list only when the response reports success; otherwise it shows the
 * server's message.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.GroupListAdapter;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.GroupListBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

//群聊消息接收人列表
public class GroupMemActivity extends BaseActivity {
    private static final String TAG = "GroupMemActivity";

    /**
     * Intent extra key under which callers pass the group message id.
     */
    public static final String GROUP_MESSAGE_ID = "group_message_id";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.group_mem)
    RecyclerView groupList;

    /**
     * Stays null until a successful response creates it.
     */
    GroupListAdapter listAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mem);
        tvTitle.setText("消息接收人");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GroupMemActivity.this.finish();

            }
        });

        HashMap<String, String> map = new HashMap<>();
        String id = getIntent().getStringExtra(GROUP_MESSAGE_ID);
        // The id is sent under the key "random"; if the extra is missing, null goes into the map.
        map.put("random", id);

        BaseInternetRequestNew baseInternetRequestNew =
                new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<GroupListBean>() {
                    @Override
                    public void onResponse(GroupListBean groupListBean, int Id) {

                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(groupListBean.businessCode)) {

                            // The layout manager and adapter are attached only here, so the list
                            // stays empty after a failed response or a network error.
                            listAdapter = new GroupListAdapter(GroupMemActivity.this, groupListBean.memberList);
                            LinearLayoutManager manager = new LinearLayoutManager(GroupMemActivity.this);
                            groupList.setLayoutManager(manager);
                            groupList.setAdapter(listAdapter);
                        } else {
                            ToastUtils.toastMessage(groupListBean.businessMessage);
                        }

                    }

                    @Override
                    public boolean dealErrorCode(String errorCode, String errorMsg) {
                        return false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
        baseInternetRequestNew.postSign(this.getResources().getString(R.string.groupMember), true, map, GroupListBean.class);
    }


}
