/* Stand-in for TUIKit's ConversationListAdapter (com.tencent.qcloud.tim.uikit.modules.conversation): rows built
 * in code (icon, title, time, last message, unread count). */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> implements IConversationAdapter {
    ConversationListLayout layout;
    private ConversationProvider provider;

    @Override
    public void setDataProvider(ConversationProvider provider) {
        if (this.provider != null) {
            this.provider.detach(this);
        }
        this.provider = provider;
        if (provider != null) {
            provider.attach(this);
        }
        notifyDataSetChanged();
    }

    @Override
    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider == null || provider.getDataSource() == null ? 0 : provider.getDataSource().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final Holder h, int position) {
        final ConversationInfo info = getItem(position);
        float dp = h.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(0xFFCCCCCC);
        icon.setCornerRadius(layout != null && layout.roundIcon ? 24 * dp : 4 * dp);
        h.icon.setBackground(icon);
        h.itemView.setBackgroundColor(info.isTop() ? 0xFFF2F2F2 : 0xFFFFFFFF);
        h.title.setText(info.getTitle());
        MessageInfo last = info.getLastMessage();
        h.message.setText(last == null ? "" : last.isRevoked() ? "[撤回了一条消息]" : String.valueOf(last.getExtra()));
        h.time.setText(info.getLastMessageTime() == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessageTime())));
        h.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        h.unread.setVisibility(info.getUnRead() > 0 && (layout == null || !layout.unreadDotDisabled) ? View.VISIBLE : View.GONE);
        if (layout != null) {
            size(h.title, layout.itemTopTextSize);
            size(h.message, layout.itemBottomTextSize);
            size(h.time, layout.itemDateTextSize);
        }
        h.itemView.setOnClickListener(v -> {
            if (layout != null && layout.onItemClickListener != null) {
                layout.onItemClickListener.onItemClick(v, h.getAdapterPosition(), info);
            }
        });
        h.itemView.setOnLongClickListener(v -> {
            if (layout != null && layout.onItemLongClickListener != null) {
                layout.onItemLongClickListener.OnItemLongClick(v, h.getAdapterPosition(), info);
            }
            return true;
        });
    }

    private static void size(TextView view, int sp) {
        if (sp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView time;
        final TextView message;
        final TextView unread;

        Holder(Context context) {
            super(new LinearLayout(context));
            int dp = (int) context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            root.addView(icon, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(10 * dp, 0, 0, 0);
            root.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout top = new LinearLayout(context);
            column.addView(top);
            title = new TextView(context);
            title.setSingleLine();
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            top.addView(time);
            LinearLayout bottom = new LinearLayout(context);
            column.addView(bottom);
            message = new TextView(context);
            message.setSingleLine();
            bottom.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            unread.setTextColor(0xFFFFFFFF);
            unread.setPadding(6 * dp, 0, 6 * dp, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFE31D1A);
            badge.setCornerRadius(9 * dp);
            unread.setBackground(badge);
            bottom.addView(unread);
        }
    }
}
