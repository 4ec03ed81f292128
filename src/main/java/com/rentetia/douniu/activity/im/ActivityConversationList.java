/*
 * Shows the current user's one-to-one conversations and opens a chat when one is tapped. onCreate
 * installs a single adapter into the conversation list once, and each onResume reloads C2C
 * conversations through ConversationManagerKit and gives the result to that same adapter. The
 * empty label tracks whether the loaded data source has any entries. A tap turns the
 * ConversationInfo into a ChatInfo and starts TIMChatActivity with the caller's role and module
 * extras.
 */
package com.rentetia.douniu.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.util.ToastUtils;

/**
 * 好友私信：当前登录用户的单聊会话列表，点一条进入聊天。
 * "role"、"module" 由调用方传入，原样带给 TIMChatActivity。
 */
public class ActivityConversationList extends BaseActivity {

    ImageView back;
    TextView title, tvEmpty;
    ConversationLayout conversationLayout;
    /**
     * Created once per activity; onResume only swaps its data provider, so the list keeps the same
     * adapter across reloads.
     */
    private final IConversationAdapter adapter = new ConversationListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        back = findViewById(R.id.iv_base_back);
        title = findViewById(R.id.tv_base_title);
        tvEmpty = findViewById(R.id.tv_conversation_empty);
        conversationLayout = findViewById(R.id.conversation_layout);
        title.setText("好友私信");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setAdapter(adapter);
        ConversationLayoutHelper.customizeConversation(conversationLayout);
        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页重新加载，未读数与最新消息保持最新
        ConversationManagerKit.getInstance()
                .loadConversation(TIMConversationType.C2C, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback's data is cast directly; any other type would throw
                        // ClassCastException here.
                        ConversationProvider provider = (ConversationProvider) data;
                        adapter.setDataProvider(provider);
                        // A null or empty data source shows the empty label, otherwise it is
                        // hidden.
                        boolean empty = provider.getDataSource() == null || provider.getDataSource().isEmpty();
                        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // On failure the empty label is shown even if a list from an earlier load
                        // is still displayed.
                        tvEmpty.setVisibility(View.VISIBLE);
                        ToastUtils.toastMessage("加载消息失败");
                    }
                });
    }

    private void startChatActivity(ConversationInfo messageInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // The chat type follows the conversation itself, so a group entry would open as a group
        // chat although only C2C conversations are requested.
        chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(this, TIMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Falls back to TIMChatActivity.roles[3] when the caller passed no role; module is
        // forwarded as is, null when absent.
        intent.putExtra("role", getIntent().getIntExtra("role", TIMChatActivity.roles[3]));
        intent.putExtra("module", getIntent().getStringExtra("module"));
        startActivity(intent);
        // Zero resources turn off the open animation.
        overridePendingTransition(0, 0);
    }
}
