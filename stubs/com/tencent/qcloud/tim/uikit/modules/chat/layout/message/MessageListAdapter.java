/* Stand-in for the customised TUIKit's MessageListAdapter (com.tencent.qcloud.tim.uikit.modules.chat.layout.message):
 * rows built in code (time, avatar, name, text or image bubble, recall tip). The customised static
 * getShowPhone listener is told when a message from the other side arrives in an open chat. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    private static ShowTipListener showTipListener;
    private final MessageLayout layout;
    private List<MessageInfo> data = new ArrayList<>();

    public interface ShowTipListener {
        void freshDats(int posititon);
    }

    public static void getShowPhone(ShowTipListener listener) {
        showTipListener = listener;
    }

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    public void setDataSource(List<MessageInfo> data) {
        this.data = data;
        notifyDataSetChanged();
        layout.scrollToEnd();
    }

    public void addMessage(MessageInfo info) {
        data.add(info);
        notifyItemInserted(data.size() - 1);
        layout.scrollToEnd();
        if (!info.isSelf() && showTipListener != null) {
            showTipListener.freshDats(data.size() - 1);
        }
    }

    public void removeMessage(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public MessageInfo getItem(int index) {
        return data.get(index);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final Holder h, int position) {
        final MessageInfo info = data.get(position);
        float dp = h.itemView.getResources().getDisplayMetrics().density;
        boolean showTime = position == 0 || info.getMsgTime() - data.get(position - 1).getMsgTime() > 5 * 60 * 1000;
        h.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        h.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getMsgTime())));
        h.time.setBackground(layout.chatTimeBubble);
        if (layout.chatTimeFontSize > 0) {
            h.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.chatTimeFontSize);
        }
        if (layout.chatTimeFontColor != 0) {
            h.time.setTextColor(layout.chatTimeFontColor);
        }
        if (info.isRevoked()) {
            h.row.setVisibility(View.GONE);
            h.tip.setVisibility(View.VISIBLE);
            h.tip.setText(info.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
            if (layout.tipsMessageFontSize > 0) {
                h.tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.tipsMessageFontSize);
            }
            return;
        }
        h.tip.setVisibility(View.GONE);
        h.row.setVisibility(View.VISIBLE);
        boolean self = info.isSelf();
        h.row.setGravity(self ? Gravity.END : Gravity.START);
        h.column.setGravity(self ? Gravity.END : Gravity.START);
        h.leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        h.rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        int w = (int) ((layout.avatarSize != null ? layout.avatarSize[0] : 40) * dp);
        int ht = (int) ((layout.avatarSize != null ? layout.avatarSize[1] : 40) * dp);
        for (ImageView avatar : new ImageView[]{h.leftAvatar, h.rightAvatar}) {
            avatar.setLayoutParams(new LinearLayout.LayoutParams(w, ht));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFCCCCCC);
            bg.setCornerRadius(layout.avatarRadius * dp);
            avatar.setBackground(bg);
            avatar.setOnClickListener(v -> {
                if (layout.getOnItemClickListener() != null) {
                    layout.getOnItemClickListener().onUserIconClick(v, h.getAdapterPosition() + 1, info);
                }
            });
        }
        h.name.setText(info.getFromUser());
        h.name.setVisibility(self ? layout.rightNameVisibility : layout.leftNameVisibility);
        boolean image = info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE;
        h.content.setVisibility(image ? View.GONE : View.VISIBLE);
        h.image.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            h.image.setImageURI(Uri.parse(info.getDataPath()));
        }
        h.content.setText(String.valueOf(info.getExtra()));
        if (layout.chatContextFontSize > 0) {
            h.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.chatContextFontSize);
        }
        int color = self ? layout.rightChatContentFontColor : layout.leftChatContentFontColor;
        h.content.setTextColor(color != 0 ? color : (self ? 0xFFFFFFFF : 0xFF000000));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(self ? 0xFF2D8CF0 : 0xFFF2F2F2);
        bubble.setCornerRadius(6 * dp);
        h.content.setBackground(bubble);
        for (View bubbleView : new View[]{h.content, h.image}) {
            bubbleView.setOnClickListener(v -> {
                if (layout.getOnItemClickListener() != null) {
                    layout.getOnItemClickListener().onMessageClick(v, h.getAdapterPosition() + 1, info);
                }
            });
            bubbleView.setOnLongClickListener(v -> {
                if (layout.getOnItemClickListener() != null) {
                    layout.getOnItemClickListener().onMessageLongClick(v, h.getAdapterPosition() + 1, info);
                }
                return true;
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView tip;
        final LinearLayout row;
        final LinearLayout column;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final TextView name;
        final TextView content;
        final ImageView image;

        Holder(Context context) {
            super(new LinearLayout(context));
            int dp = (int) context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            time = centered(context, root);
            tip = centered(context, root);
            row = new LinearLayout(context);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            leftAvatar = new ImageView(context);
            row.addView(leftAvatar);
            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(6 * dp, 0, 6 * dp, 0);
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            rightAvatar = new ImageView(context);
            row.addView(rightAvatar);
            name = new TextView(context);
            column.addView(name);
            content = new TextView(context);
            content.setPadding(10 * dp, 8 * dp, 10 * dp, 8 * dp);
            column.addView(content);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(160 * dp);
            image.setMaxHeight(160 * dp);
            column.addView(image);
        }

        private static TextView centered(Context context, LinearLayout root) {
            TextView view = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(view, lp);
            return view;
        }
    }
}
