/* Stand-in for the customised TUIKit's ChatManagerKit (com.tencent.qcloud.tim.uikit.modules.chat.base): loads,
 * sends, recalls and deletes the messages of one chat through the imsdk stand-in and keeps the message list
 * in step. Sent messages carry the customised offline-info bean; its bullRoles follows the cases the app's
 * PushJumpUtil.createJumpTIMChatIntent reads on the receiving side. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.offline.CustomTIMOfflineInfoBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit implements TIMMessageListener {
    /**
     * History comes from one request for up to 100 messages, and older ones are never paged in.
     * TUIKit's ChatManagerKit loads 20 per page and fetches more as the list is scrolled up.
     */
    private static final int HISTORY_SIZE = 100;

    private final MessageListAdapter adapter;
    private ChatInfo chatInfo;
    private String module;
    private int role = -1;
    private long clearBefore;
    private MessageInvoke messageInvoke;

    public interface MessageInvoke {
        /** Called after one of the user's own messages was recalled. */
        void onInvoke(TIMMessageLocator locator);
    }

    public ChatManagerKit(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMessageInvoke(MessageInvoke messageInvoke) {
        this.messageInvoke = messageInvoke;
    }

    public void setModuleRole(String module, int role) {
        this.module = module;
        this.role = role;
    }

    /** Messages sent before this time (epoch millis) are not shown. */
    public void setClearBefore(long clearBefore) {
        this.clearBefore = clearBefore;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        adapter.setDataSource(new ArrayList<MessageInfo>());
        if (chatInfo == null || TIMManager.getInstance().getLoginUser().isEmpty()) {
            return;
        }
        final TIMConversation conversation = getConversation();
        conversation.getMessage(HISTORY_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    if (msgs.get(i).timestamp() * 1000 >= clearBefore) {
                        infos.add(MessageInfoUtil.TIMMessage2MessageInfo(msgs.get(i)));
                    }
                }
                adapter.setDataSource(infos);
                conversation.setReadMessage(null, null);
            }
        });
    }

    private TIMConversation getConversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (chatInfo == null) {
            callBack.onError("ChatManagerKit", 6017, "no chat is open");
            return;
        }
        MessageInfoUtil.setOfflineInfo(message.getTIMMessage(), offlineInfo());
        getConversation().sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("ChatManagerKit", code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.addMessage(message);
                ConversationManagerKit.getInstance().refresh();
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    public void revokeMessage(int position, final MessageInfo message) {
        getConversation().revokeMessage(message.getTIMMessage(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("撤回失败：" + desc);
            }

            @Override
            public void onSuccess() {
                adapter.refresh();
                ConversationManagerKit.getInstance().refresh();
                if (messageInvoke != null) {
                    messageInvoke.onInvoke(message.getTIMMessage().getMessageLocator());
                }
            }
        });
    }

    public void deleteMessage(int position, MessageInfo message) {
        if (message.getTIMMessage().remove()) {
            adapter.removeMessage(position);
            ConversationManagerKit.getInstance().refresh();
        }
    }

    /** New messages of this chat go into the list and are marked read. */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (chatInfo == null) {
            return false;
        }
        TIMConversation conversation = getConversation();
        for (TIMMessage m : msgs) {
            if (conversation.equals(m.getConversation())) {
                adapter.addMessage(MessageInfoUtil.TIMMessage2MessageInfo(m));
                conversation.setReadMessage(m, null);
            }
        }
        return false;
    }

    private CustomTIMOfflineInfoBean offlineInfo() {
        boolean group = chatInfo.getType() == TIMConversationType.Group;
        String me = TIMManager.getInstance().getLoginUser();
        TIMUserProfile self = TIMFriendshipManager.getInstance().querySelfProfile();
        CustomTIMOfflineInfoBean bean = new CustomTIMOfflineInfoBean();
        bean.chatId = group ? chatInfo.getId() : me;
        bean.title = group ? chatInfo.getChatName()
                : (self != null && !self.getNickName().isEmpty() ? self.getNickName() : me);
        boolean user = role == 0;
        if ("AskAnswer".equals(module)) {
            bean.bullRoles = 10;
        } else if ("CustomerService".equals(module)) {
            bean.bullRoles = user ? 8 : 9;
        } else if ("ClientManager".equals(module)) {
            bean.bullRoles = group ? (user ? 6 : 7) : (user ? 4 : 5);
        } else {
            bean.bullRoles = group ? 0 : (user ? 3 : 2);
        }
        return bean;
    }
}
