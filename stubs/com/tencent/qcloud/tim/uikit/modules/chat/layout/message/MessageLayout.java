/* Stand-in for the customised TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message):
 * the RecyclerView listing a chat's messages, with the look setters the app uses and the long-press menu
 * (delete; recall for one's own messages). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends RecyclerView {
    // Look settings read by MessageListAdapter; 0 means the default.
    int avatarRadius;
    int[] avatarSize;
    int leftNameVisibility = View.VISIBLE;
    int rightNameVisibility = View.VISIBLE;
    int chatContextFontSize;
    int rightChatContentFontColor;
    int leftChatContentFontColor;
    Drawable chatTimeBubble;
    int chatTimeFontSize;
    int chatTimeFontColor;
    int tipsMessageFontSize;
    private OnItemClickListener onItemClickListener;
    private ChatManagerKit chatManager;
    private final MessageListAdapter adapter = new MessageListAdapter(this);

    /** Positions given to the listener are list index + 1 (the kit's list has a header row). */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public void setChatManager(ChatManagerKit chatManager) {
        this.chatManager = chatManager;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.refresh();
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        adapter.refresh();
    }

    public void setLeftNameVisibility(int visibility) {
        leftNameVisibility = visibility;
        adapter.refresh();
    }

    public void setRightNameVisibility(int visibility) {
        rightNameVisibility = visibility;
        adapter.refresh();
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        adapter.refresh();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        adapter.refresh();
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
        adapter.refresh();
    }

    public void setChatTimeBubble(Drawable bubble) {
        chatTimeBubble = bubble;
        adapter.refresh();
    }

    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
        adapter.refresh();
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
        adapter.refresh();
    }

    public void setTipsMessageFontSize(int size) {
        tipsMessageFontSize = size;
        adapter.refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Shows the long-press menu of the message at list index. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null || chatManager == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view != null ? view : this);
        menu.getMenu().add(0, 1, 0, "删除");
        if (messageInfo.isSelf() && !messageInfo.isRevoked()) {
            menu.getMenu().add(0, 2, 1, "撤回");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                chatManager.deleteMessage(index, messageInfo);
            } else {
                chatManager.revokeMessage(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
