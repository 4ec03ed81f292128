/*
 * Shows a list of client groups fetched with one signed request and routes taps either to a group
 * chat or to the group editor. The layout is inflated once and reused. initListener wires
 * pull-to-refresh and the add button, and every resume re-runs loadData, which builds a fresh
 * adapter from each successful response. Row taps go through startGroupChat with the label id as
 * the group id. The row edit button and the add button both open EditGroupActivity and differ only
 * in the edit type and the label extras.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.EditGroupActivity;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.adapter.recycleView.label.MyLabelAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.label.MyLabelBean;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * @description 客户管理之客户群：我的客户群列表，点击进入群聊，编辑或新建客户群进入 EditGroupActivity
 */
public class ClientGroupFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Only used as a prefix inside the log message in loadData.
     */
    private static final String TAG = "ClientGroupFragment";

    @BindView(R.id.rv_client_group)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_group_null)
    LinearLayout llGroupNull;
    @BindView(R.id.tv_add_group)
    TextView tvAddGroup;

    /**
     * Cached root view, kept for the life of the fragment instance so later calls return the same
     * inflated layout instead of inflating again.
     */
    private View view;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_client_group, null);
        }
        // A cached view may still be attached to the container from an earlier pass, and Android
        // refuses to add a child that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding again on every call points the annotated fields at this view; the returned
        // unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        tvAddGroup.setOnClickListener(this);
        mRecyclerView.setPushRefreshEnable(false);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same request that a resume triggers.
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The whole list arrives in one request with no paging parameters, so load-more
                // just ends its indicator at once.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 每次回到本页都重新加载，编辑或新建后的群即时可见
     */
    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        loadData();
    }

    private void loadData() {
        // Posts to the URL held in the saleGetLabelList string resource with an empty parameter
        // map and parses the body as MyLabelBean.
        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<MyLabelBean>() {
            @Override
            public void onResponse(MyLabelBean response, int id) {
                // Ends the refresh indicator before any early return, so a null body or a failed
                // business code never leaves the list spinning.
                mRecyclerView.setPullLoadMoreCompleted();
                if (response == null) {
                    return;
                }
                // A non-success business code shows the server's message and leaves the current
                // adapter and empty placeholder as they were.
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    ToastUtils.toastMessage(response.businessMessage);
                    return;
                }
                // A missing list is treated as empty, so the size check and the adapter below
                // never see null; with zero groups the placeholder is shown and the list still
                // receives an empty adapter.
                if (response.singleChatLabelVOS == null) {
                    response.singleChatLabelVOS = new ArrayList<>();
                }
                LogUtils.i("TAG", TAG + "------groups=" + response.singleChatLabelVOS.size());
                llGroupNull.setVisibility(response.singleChatLabelVOS.size() == 0 ? View.VISIBLE : View.GONE);
                // A new adapter is built on every response rather than updating the old one, so
                // each reload fully replaces the rows.
                MyLabelAdapter adapter = new MyLabelAdapter(getActivity(), response.singleChatLabelVOS);
                adapter.setOnItemClickListener(new MyLabelAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, MyLabelBean.SingleChatLabelVOSBean bean) {
                        startGroupChat(bean);
                    }
                });
                adapter.setEditClickListener(new MyLabelAdapter.EditClickListener() {
                    @Override
                    public void onEditClick(View v, int position, MyLabelBean.SingleChatLabelVOSBean bean) {
                        Intent intent = new Intent(getActivity(), EditGroupActivity.class);
                        intent.putExtra(EditGroupActivity.EDIT_TYPE, EditGroupActivity.EDIT_EDIT);
                        // Appending an empty string turns labelId into text; for example 12
                        // becomes "12".
                        intent.putExtra(EditGroupActivity.LABEL_ID, bean.labelId + "");
                        intent.putExtra(EditGroupActivity.LABEL_NAME, bean.labelName);
                        startActivity(intent);
                    }
                });
                // The linear layout manager is applied again each time a new adapter is set.
                mRecyclerView.setLinearLayout();
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                // Returns false for every code and message; business codes are checked in
                // onResponse instead.
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only stops the indicator, with no message, and the previous
                // list stays on screen.
                mRecyclerView.setPullLoadMoreCompleted();
            }
        }).postSign(getResources().getString(R.string.saleGetLabelList), true, new HashMap<String, String>(), MyLabelBean.class);
    }

    /**
     * 客户群群聊；TIMChatActivity 在 ClientManager 模块下为群 id 补上客户群前缀
     */
    private void startGroupChat(MyLabelBean.SingleChatLabelVOSBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.Group);
        // The group id is the label id as text, the same value the edit button passes as LABEL_ID.
        chatInfo.setId(bean.labelId + "");
        chatInfo.setChatName(bean.labelName);
        Intent intent = new Intent(getActivity(), TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // role and module are picked from TIMChatActivity's arrays by index, so reordering those
        // arrays changes how this chat is opened.
        intent.putExtra("role", TIMChatActivity.roles[5]);
        intent.putExtra("module", TIMChatActivity.module[0]);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the add button registers this listener; it opens the editor in add mode with no
        // label extras.
        if (v.getId() == R.id.tv_add_group) {
            Intent intent = new Intent(getActivity(), EditGroupActivity.class);
            intent.putExtra(EditGroupActivity.EDIT_TYPE, EditGroupActivity.EDIT_ADD);
            startActivity(intent);
        }
    }
}
