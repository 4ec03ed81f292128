/*
 * Shows the user's one-to-one conversations as a client list, with a client count or an
 * empty-state panel. A tap opens a chat screen and a long press opens a pin/unpin menu. Loading
 * waits until the page is reported visible: setUserVisibleHint sets isResume, and then onResume
 * calls initData (or the hint itself does, if the page is already resumed and has no adapter).
 * initData attaches the adapter, loads conversations into conversationInfoList and wires the click
 * handlers and menu actions. onResume also registers a listener with CustomerManagerActivity that
 * filters conversationInfoList by level and swaps the result into mProvider.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @description 客户管理之客户列表
 */
public class ClientListFragment extends Fragment {
    private static final String TAG = "ClientListFragment";
    private View mBaseView;
    /**
     * Long-press menu entries, filled by initPopMenuAction; showItemPopMenu flips the pin entry's
     * label between the pin and unpin strings.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;// 长按消息后弹出框
    private PopDialogAdapter mConversationPopAdapter;// 长按消息弹出框事件适配器
    private ListView mConversationPopList;// 长按
    @BindView(R.id.rl_conversation_null)
    RelativeLayout rlConversationNull;
    @BindView(R.id.tv_bg_text)
    TextView tvNullText;
    /**
     * One adapter for the fragment's lifetime: initData attaches it, and both the load callback
     * and the level filter replace its data provider.
     */
    final IConversationAdapter adapter = new ConversationListAdapter();
    /**
     * Full list from the last successful load. The level filter reads from it, so a filter run
     * before any load sees an empty list.
     */
    private List<ConversationInfo> conversationInfoList = new ArrayList<>();
    @BindView(R.id.tv_client_num)
    TextView tvClientNum;

    @BindView(R.id.c2c_list)
    ConversationListLayout c2cListView;// 客户列表消息
    /**
     * Provider reused by the level filter to hold each filtered selection.
     */
    private ConversationProvider mProvider = new ConversationProvider();
    private Unbinder unbinder = null;
    /**
     * True while the page is reported visible; onResume only loads and registers the filter
     * listener when it is set.
     */
    boolean isResume = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_list,
                container, false);
        LogUtils.e("TAG", "ClientListFragment--------onCreateView---------");
        unbinder = ButterKnife.bind(this, view);
        // Decor view of the host window, used only to post the delayed dismissal of the pop
        // window; the fragment must be attached here.
        mBaseView = getActivity().getWindow().getDecorView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("TAG", "ClientListFragment--------onResume---------");

        // A page resumed while it is not the one shown skips loading here and loads from
        // setUserVisibleHint once shown.
        if (isResume) {
            initData();

            //刷新数据
            CustomerManagerActivity.getFreshData(new CustomerManagerActivity.FreshDataListener() {
                @Override
                public void freshDats(int IsNew) {
                    List<ConversationInfo> conversationSelectList = new ArrayList<>();

                    // For 0 the selection becomes the same list object as conversationInfoList,
                    // not a copy. A value other than 0, 1 or 2 leaves the selection empty, so the
                    // list shows nothing.
                    if (IsNew == 0) { //全部客户
                        conversationSelectList.clear();
                        conversationSelectList = conversationInfoList;
                        for (int i = 0; i < conversationInfoList.size(); i++) {
                            LogUtils.i("TAG", "ClientListFragment----------------------" + conversationInfoList.get(i).getTitle() + ", Level=" + conversationInfoList.get(i).getLevel());
                        }
                    } else if (1 == IsNew) {  //Level为"1"的客户
                        conversationSelectList.clear();
                        // Level is compared with the string "1", so a null level counts as not 1.
                        // For example, levels "1", "2" and null give only the first client for 1
                        // and the other two for 2.
                        for (int i = 0; i < conversationInfoList.size(); i++) {
                            if ("1".equals(conversationInfoList.get(i).getLevel())) {
                                conversationSelectList.add(conversationInfoList.get(i));
                            }
                        }
                    } else if (2 == IsNew) {  //Level不为"1"的客户
                        conversationSelectList.clear();
                        for (int i = 0; i < conversationInfoList.size(); i++) {
                            if (!"1".equals(conversationInfoList.get(i).getLevel())) {
                                conversationSelectList.add(conversationInfoList.get(i));
                            }
                        }
                    }
                    // Setting the source on the shared provider and then handing that provider to
                    // the adapter again is what makes the list redraw with the selection.
                    mProvider.setDataSource(conversationSelectList);

                    adapter.setDataProvider(mProvider);

                    LogUtils.e("TAG", "ClientListFragment--------Fragment刷新数据--------------" + IsNew);
                }
            });
        }
    }

    private void startPopShow(View itemView, int position, ConversationInfo conversationInfo) {
        float x = itemView.getX();
        // Menu anchor: the row's left edge, and half the row height plus 100 pixels below its top.
        // getHeight()/2 is integer division, so a 151-pixel row at y 300 gives 300 + 75 + 100 =
        // 475.
        float y = itemView.getY() + itemView.getHeight() / 2 + 100;

        showItemPopMenu(position, conversationInfo, x, y);
    }

    /**
     * 长按显示item    置顶消息
     */
    private void showItemPopMenu(final int position, final ConversationInfo messageInfo, float x, float y) {
        // With no actions, which is the case before initData has run, no menu is shown.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = (ListView) contentView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // which indexes mConversationPopActions directly; this matches because the adapter
                // below is fed that same list in the same order.
                PopMenuAction action = mConversationPopActions.get(which);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // The pin action is shared between long presses, so its name is rewritten each time the
        // menu opens. A pinned conversation shows the unpin text; otherwise the pin text is shown.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        mConversationPopWindow = PopWindowUtil.popupWindow(contentView, null, (int)x, (int)y);
        // Captured in a final local so the delayed task closes this window even if a later long
        // press has replaced mConversationPopWindow.
        final PopupWindow popWindow = mConversationPopWindow;
        // Closes the menu automatically after 10 seconds if no entry has been picked.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * 长按   初始化置顶消息操作
     */
    private void initPopMenuAction() {
        // Builds a single pin action. clear plus addAll keeps the list object that showItemPopMenu
        // reads, and repeated initData calls add no duplicates.
        List<PopMenuAction> popActions = new ArrayList<>();
        PopMenuAction stickAction = new PopMenuAction();
        stickAction.setActionName(getResources().getString(R.string.chat_top));

        stickAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                // The kit toggles the pin state first, and the state read right after decides what
                // the server is told: 1 if the conversation is now pinned, 0 if not.
                ConversationManagerKit.getInstance().setConversationTop(position, conversationInfo);

                if (conversationInfo.isTop()) {
                    dealStickAction(1, conversationInfo, position);
                } else {
                    dealStickAction(0, conversationInfo, position);
                }
            }
        });
        popActions.add(stickAction);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(popActions);
    }

    /**
     * Posts the conversation id and the new pin state ("1" or "0") to the endpoint named by the
     * saleStickAction string. Network errors are ignored and the local pin state is not reverted.
     * A non-success business code only shows its message.
     */
    private void dealStickAction(int gettop, ConversationInfo conversationInfo, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", conversationInfo.getId());
        params.put("stick", gettop +"");

        new BaseInternetRequestNew(getActivity(), new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
            @Override
            public void onError(Call call, Exception e, int id) { }
            @Override
            public boolean dealErrorCode(String errorCode, String errorMessage) {
                return false;
            }
            @Override
            public void onResponse(BaseInfoOfResult response, int id) {
                if (!ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(response.businessCode)) {
                    ToastUtils.toastMessage(response.businessMessage);

                    return;
                }
            }
        }).postSign(getResources().getString(R.string.saleStickAction), true,
                params, BaseInfoOfResult.class);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("TAG", "ClientListFragment--------onHiddenChanged---------");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        LogUtils.e("TAG", "ClientListFragment--------setUserVisibleHint---------isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            isResume = true; //让页面支持刷新数据处理
            // A page resumed while hidden (restored beside the page shown) has loaded nothing yet:
            // it loads once it is shown.
            if (isResumed() && c2cListView.getAdapter() == null) {
                initData();
            }
        } else {
            // Once hidden, the next onResume will not reload or re-register the filter.
            isResume = false;
        }
    }

    private void initData() {
        // Attaching the adapter also marks the page as loaded for the null-adapter check in
        // setUserVisibleHint.
        c2cListView.setAdapter(adapter); //加载适配器

        //加载单聊会话数据
        ConversationManagerKit.getInstance().loadConversation(TIMConversationType.C2C, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The load may end after the view is destroyed and unbound: then it changes nothing.
                if (tvClientNum == null) {
                    return;
                }
                // The loaded provider drives the adapter until the level filter swaps in
                // mProvider.
                adapter.setDataProvider((ConversationProvider) data);
                Log.i("TAG", "ClientListFragment----onSuccess-----loadConversation----");

                if (data instanceof ConversationProvider) {
                    // Kept as the source for the level filter in onResume.
                    conversationInfoList = ((ConversationProvider) data).getDataSource();
                    // A null or empty list shows the empty-state panel. The client count is hidden
                    // in that case.
                    if (conversationInfoList == null || conversationInfoList.size() == 0) {
                        tvClientNum.setVisibility(View.GONE);
                        rlConversationNull.setVisibility(View.VISIBLE);
                        tvNullText.setText("您还没绑定客户");
                    } else {
                        rlConversationNull.setVisibility(View.GONE);
                        tvClientNum.setVisibility(View.VISIBLE);
                        // For example, 3 conversations show "3位我名下的客户".
                        int Num = ((ConversationProvider) data).getDataSource().size();
                        tvClientNum.setText(Num + "位我名下的客户");
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });

        //点击事件
        c2cListView.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });

        //点击长按效果事件
        c2cListView.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });

        // Menu actions are rebuilt on every load.
        initPopMenuAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("TAG", "ClientListFragment--------onPause---------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("TAG", "ClientListFragment--------onDestroyView---------");
        // Unbinding nulls the bound views; the load callback checks tvClientNum to detect this.
        unbinder.unbind();
    }

    /**
     * 开始聊天
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        //开始聊天页面
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one chats.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(getActivity(), TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Role and module are fixed entries of TIMChatActivity's arrays, at index 5 and index 0.
        intent.putExtra("role", TIMChatActivity.roles[5]);        //角色
        intent.putExtra("module", TIMChatActivity.module[0]);    //模块
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Zero animation ids switch to the chat screen with no transition.
        getActivity().overridePendingTransition(0, 0);
    }
}
