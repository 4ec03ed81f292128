/* Stand-in for the customised TUIKit's ConversationManagerKit (com.tencent.qcloud.tim.uikit.modules.conversation):
 * builds conversation lists from the imsdk stand-in's in-process IM, keeps the last loaded list up to date on
 * new messages and sends, pins conversations (the pinned ids are kept where the app's MeFragment writes them:
 * preferences "<login user>top_conversion_list", key "top_list") and reports per-conversation unread counts
 * to the single-chat watchers. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ConversationManagerKit implements TIMMessageListener {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    /** "single": getClient reports one-to-one chats only; anything else reports all chats. */
    private static String calType = "sum";
    private final List<MessageUnreadWatcherOfSingleChat> watchers = new ArrayList<>();
    private ConversationProvider provider;
    private TIMConversationType providerType;

    public interface MessageUnreadWatcherOfSingleChat {
        void updateUnread(int count, String id);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public static void setCalType(String type) {
        calType = type;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        load(null, callBack);
    }

    public void loadConversation(TIMConversationType type, IUIKitCallBack callBack) {
        load(type, callBack);
    }

    public void loadConversationGroup(TIMConversationType type, IUIKitCallBack callBack) {
        load(type, callBack);
    }

    private void load(TIMConversationType type, final IUIKitCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onError("ConversationManagerKit", 6014, "not logged in"));
            return;
        }
        TIMManager.getInstance().addMessageListener(this);
        final ConversationProvider loaded = new ConversationProvider();
        loaded.setDataSource(build(type));
        provider = loaded;
        providerType = type;
        BackgroundTasks.getInstance().runOnUiThread(() -> callBack.onSuccess(loaded));
    }

    private List<ConversationInfo> build(TIMConversationType type) {
        Set<String> tops = new HashSet<>();
        for (ConversationInfo stored : storedTops()) {
            if (stored.isTop()) {
                tops.add(stored.getId());
            }
        }
        List<ConversationInfo> pinned = new ArrayList<>();
        List<ConversationInfo> others = new ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            if (type != null && c.getType() != type) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.setId(c.getPeer());
            info.setGroup(c.getType() == TIMConversationType.Group);
            info.setTitle(title(c));
            info.setUnRead((int) c.getUnreadMessageNum());
            TIMMessage last = c.getLastMsg();
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(last));
            info.setLastMessageTime(last == null ? 0 : last.timestamp() * 1000);
            info.setTop(tops.contains(c.getPeer()));
            (info.isTop() ? pinned : others).add(info);
        }
        pinned.addAll(others);
        return pinned;
    }

    private static String title(TIMConversation c) {
        if (c.getType() == TIMConversationType.Group) {
            TIMGroupDetailInfo group = TIMGroupManager.getInstance().queryGroupInfo(c.getPeer());
            return group != null && !TextUtils.isEmpty(group.getGroupName()) ? group.getGroupName() : c.getPeer();
        }
        TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(c.getPeer());
        if (friend != null && !TextUtils.isEmpty(friend.getRemark())) {
            return friend.getRemark();
        }
        if (friend != null && !TextUtils.isEmpty(friend.getTimUserProfile().getNickName())) {
            return friend.getTimUserProfile().getNickName();
        }
        return c.getPeer();
    }

    private SharedPreferences topPrefs() {
        Context context = TUIKit.getAppContext();
        return context == null ? null
                : context.getSharedPreferences(TIMManager.getInstance().getLoginUser() + "top_conversion_list", Context.MODE_PRIVATE);
    }

    private List<ConversationInfo> storedTops() {
        SharedPreferences sp = topPrefs();
        return sp == null ? new ArrayList<ConversationInfo>() : SharedPreferenceUtils.getListData(sp, "top_list", ConversationInfo.class);
    }

    /** Pins or unpins the conversation, then reorders the loaded list. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        conversation.setTop(!conversation.isTop());
        List<ConversationInfo> stored = storedTops();
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(stored.get(i).getId(), conversation.getId())) {
                stored.remove(i);
            }
        }
        if (conversation.isTop()) {
            ConversationInfo top = new ConversationInfo();
            top.setId(conversation.getId());
            top.setTop(true);
            stored.add(0, top);
        }
        SharedPreferences sp = topPrefs();
        if (sp != null) {
            SharedPreferenceUtils.putListData(sp, "top_list", stored);
        }
        refresh();
    }

    /** Reports the conversation's unread count to the single-chat watchers. */
    public void get(TIMConversation conversation) {
        int count = (int) conversation.getUnreadMessageNum();
        for (MessageUnreadWatcherOfSingleChat watcher : new ArrayList<>(watchers)) {
            watcher.updateUnread(count, conversation.getPeer());
        }
    }

    public void addUnreadWatcherOfSingleChat(MessageUnreadWatcherOfSingleChat watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcherOfSingleChat(MessageUnreadWatcherOfSingleChat watcher) {
        watchers.remove(watcher);
    }

    /** Refreshes the loaded list and reports every conversation's unread count (one-to-one only for "single"). */
    public void getClient() {
        refresh();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            if (!"single".equals(calType) || c.getType() == TIMConversationType.C2C) {
                get(c);
            }
        }
    }

    /** Rebuilds the last loaded list. */
    public void refresh() {
        if (provider != null && !TIMManager.getInstance().getLoginUser().isEmpty()) {
            provider.setDataSource(build(providerType));
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        refresh();
        Set<TIMConversation> changed = new LinkedHashSet<>();
        for (TIMMessage m : msgs) {
            changed.add(m.getConversation());
        }
        for (TIMConversation c : changed) {
            get(c);
        }
        return false;
    }
}
