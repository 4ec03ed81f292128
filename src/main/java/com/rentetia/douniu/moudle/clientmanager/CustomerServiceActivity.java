/*
 * Shows one-to-one chat conversations loaded through ConversationManagerKit each time the screen
 * resumes, with either a count line or an empty-state panel. The loaded list is kept in
 * conversationInfoList. The spinner filters it by level into a separate ConversationProvider that
 * replaces the adapter's data, and after each reload a non-zero spinner choice is applied again.
 * Tapping a conversation opens TIMChatActivity. Long-pressing shows a one-entry popup that toggles
 * the conversation's top position locally and then reports the new state to the server through
 * dealStickAction.
 */
package com.rentetia.douniu.moudle.clientmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//客户管理->客户服务模块
public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CustomerServiceActivity";
    @BindView(R.id.c2c_list)
    ConversationListLayout c2cListView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_bg_text)
    TextView tvNullText;
    @BindView(R.id.rl_conversation_null)
    RelativeLayout rlConversationNull;
    @BindView(R.id.tv_client_num)
    TextView tvClientNum;

    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private ListView mConversationPopList;
    private View mBaseView;
    /**
     * One adapter for the activity's whole life; both the provider returned by the load and the
     * filtered provider are swapped into it.
     */
    final IConversationAdapter adapter = new ConversationListAdapter();
    /**
     * Holds the unfiltered list from the last successful load; the spinner filter always reads
     * from it, so filtering never shrinks this source.
     */
    private List<ConversationInfo> conversationInfoList = new ArrayList<>();
    /**
     * Reused for every filtered view, so filtering does not modify the provider returned by the
     * load.
     */
    private ConversationProvider mProvider = new ConversationProvider();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        mBaseView = getWindow().getDecorView();

        // Index 2 of the current thread's stack trace is read only to put a method name into the
        // lifecycle log.
        String name = Thread.currentThread().getStackTrace()[2].getMethodName();
        LogUtils.e("CustomerServiceActivity----lifeCycle---->" + name);

        tvTitle.setText("我的客户");

        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.client_manager_spinner));
        spinner.setAdapter(dataAdapter);

        //下拉选项的处理
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A new list is built on each selection; if nothing has loaded yet it stays empty
                // and the adapter shows no rows.
                List<ConversationInfo> lis = new ArrayList();

                // Position 0 copies every item, 1 keeps items whose level is exactly "1", and 2
                // keeps all others, including items with a null level. For example, levels 1, 2, 1
                // give three, two and one items.
                if (position == 0) {//下拉全部列表

                    for (int i = 0; i < conversationInfoList.size(); i++) {
                        lis.add(conversationInfoList.get(i));
                    }
                } else if (1 == position) {//下拉铂金客户

                    for (int i = 0; i < conversationInfoList.size(); i++) {
                        if ("1".equals(conversationInfoList.get(i).getLevel())) {
                            lis.add(conversationInfoList.get(i));
                        }

                    }

                } else if (2 == position) {//下拉客户群

                    for (int i = 0; i < conversationInfoList.size(); i++) {
                        if (!"1".equals(conversationInfoList.get(i).getLevel())) {
                            lis.add(conversationInfoList.get(i));
                        }
                    }
                }

                // Putting the filtered list into the shared provider and handing that provider to
                // the adapter is what redraws the list.
                mProvider.setDataSource(lis);
                adapter.setDataProvider(mProvider);
                LogUtils.e("TAG", "CustomerServiceActivity--------Fragment刷新数据--------------" + position + "----" + lis.size());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The search bar is made visible here, and onClick opens ClientSearchActivity when it is
        // tapped.
        llSearch.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    /**
     * Dims the whole window by setting its alpha to 0.7; hideShadow sets it back to 1.
     */
    private void showShadow() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
    }

    private void hideShadow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i("TAG", "------------------onResume000-------------------");

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("TAG", "------------------onResume111-------------------");

        // Runs on every resume, so the conversation list is reloaded each time the user returns to
        // this screen, for example from a chat.
        c2cListView.setAdapter(adapter);
        c2cListView.enableItemRoundIcon(true);

        ConversationManagerKit.getInstance().loadConversation(TIMConversationType.C2C, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

                // The loaded provider is shown unfiltered first, so the full list is visible until
                // a non-zero filter is applied again below.
                adapter.setDataProvider((ConversationProvider) data);
                Log.i("TAG", "CustomerServiceActivity----onSuccess-----loadConversation----");
                if (data instanceof ConversationProvider) {
                    ConversationProvider providers = (ConversationProvider) data;
                    // Kept as the filter source; the size check below chooses between the count
                    // line and the empty panel.
                    conversationInfoList = providers.getDataSource();

                    if (rlConversationNull != null) {

                        if (conversationInfoList != null && conversationInfoList.size() != 0) {
                            rlConversationNull.setVisibility(View.GONE);
                            tvClientNum.setVisibility(View.VISIBLE);
                            int size = providers.getDataSource().size();
                            // The count comes from the loaded provider; for example, 3
                            // conversations give "3位我名下的客户". The empty branch hides tvClientNum.
                            tvClientNum.setText(size + "位我名下的客户");
                            // A chosen filter is applied again; "all" keeps the loaded provider.
                            if (spinner.getSelectedItemPosition() != 0) {
                                spinner.getOnItemSelectedListener().onItemSelected(spinner, null,
                                        spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                            }
                        } else {
                            tvClientNum.setVisibility(View.GONE);
                            rlConversationNull.setVisibility(View.VISIBLE);
                            tvNullText.setText("您还没绑定客户");
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed load only shows a toast; the previous list and count stay as they were.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });


        c2cListView.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });

        c2cListView.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                startPopShow(view, position, conversation);
            }
        });

        initPopMenuAction();
    }

    /**
     * Places the menu below the item's top edge. With a 120-pixel-high item at y 300, the offset
     * is 60 + 100, so the menu is requested at 460.
     */
    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        int y;
        y = view.getHeight() / 2 + 100;
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + y);
    }

    private void showItemPopMenu(final int position, final ConversationInfo conversation, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        // pos indexes mConversationPopActions, the same list given to the popup adapter, while
        // position and conversation are the captured values of the long-pressed item.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // The action objects are shared across long-presses, so their names are rewritten each
        // time to match this conversation: a topped one shows quit_chat_top and any other shows
        // chat_top.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversation.isTop()) {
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
        // Each long-press builds a new adapter and a new window at the computed coordinates.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, null, (int) x, (int) y);
        // Copied to a final local so the timer dismisses this popup even if a later long-press has
        // replaced mConversationPopWindow.
        final PopupWindow popWindow = mConversationPopWindow;
        // Closes the popup automatically after 10 * 1000 ms, that is ten seconds, if it is still
        // open.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10 * 1000);
    }

    /**
     * 置顶
     *
     * @param status   1置顶 0取消置顶
     * @param messageInfo
     * @param position
     */
    private void dealStickAction(int status, ConversationInfo messageInfo, int position) {
        // Sends the conversation id as userId and the status as the string "1" or "0" to the
        // saleStickAction endpoint in a signed POST.
        HashMap parmer = new HashMap();
        parmer.put("userId", messageInfo.getId());
        parmer.put("stick", status + "");
        BaseInternetRequestNew baseInternetRequestNew =
                new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult>() {
                    @Override
                    public void onResponse(BaseInfoOfResult baseInfoOfComment, int Id) {
                        // On success nothing more happens, since the local top state was already
                        // changed; any other business code shows the server's message.
                        if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(baseInfoOfComment.businessCode)) {

                        } else {
                            ToastUtils.toastMessage(baseInfoOfComment.businessMessage);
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
        baseInternetRequestNew.postSign(getResources().getString(R.string.saleStickAction), true, parmer, BaseInfoOfResult.class);
    }

    private void initPopMenuAction() {
        // Built in a local list and then copied in; clearing first keeps exactly one action even
        // though onResume runs this on every resume.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();

        PopMenuAction top = new PopMenuAction();
        top.setActionName(getResources().getString(R.string.chat_top));
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The top state is changed locally first, and isTop() is read afterwards, so the
                // status sent is the state the conversation reports after this call.
                ConversationManagerKit.getInstance().setConversationTop(position, (ConversationInfo) data);
                ConversationInfo info = (ConversationInfo) data;
                if (info.isTop()) {
                    dealStickAction(1, info, position);
                } else {
                    dealStickAction(0, info, position);
                }
            }
        });
        conversationPopActions.add(top);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    private void startChatActivity(ConversationInfo messageInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as C2C; the conversation's id and
        // title become the chat's id and name.
        chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(this, TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Along with the chat info, the extras carry fixed entries from TIMChatActivity's roles
        // and module arrays.
        intent.putExtra("role", TIMChatActivity.roles[6]);
        intent.putExtra("module", TIMChatActivity.module[3]);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        // Zero animation resources turn off the opening transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen, the search bar opens ClientSearchActivity, and any other id is
        // ignored.
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(this, ClientSearchActivity.class));
                break;
            default:
                break;
        }
    }

}
