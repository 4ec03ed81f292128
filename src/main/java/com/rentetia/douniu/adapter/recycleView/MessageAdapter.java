/*
 * Lists message-centre messages by title, with a dot in the main colour shown only for unread ones
 * (clickStatus "0"). The list is the caller's own, set through setMessageDatas and grown by
 * addDatas, and taps and long presses go to the caller's listeners. After a tap's listener
 * returns, the row is rebound, so a listener that marks the message read sees the dot disappear.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.CourseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的消息: 标题, 未读 (clickStatus "0") 前面有红点. 点击与长按交给调用方 (打开, 删除).
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    public interface MyItemClickListener {
        void onItemClick(View view, int position, CourseResult.DataInfo.MessageContent beanResult);
    }

    public interface OnLongClickListener {
        void onLongClick(int position, CourseResult.DataInfo.MessageContent beanResult);
    }

    private final Context mContext;
    private List<CourseResult.DataInfo.MessageContent> mDatas;
    private MyItemClickListener mItemClickListener;
    private OnLongClickListener mLongClickListener;

    public MessageAdapter(Context context, List<CourseResult.DataInfo.MessageContent> datas) {
        mContext = context;
        setMessageDatas(datas);
    }

    /**
     * 换成调用方的列表 (不复制), 调用方随后 notify.
     */
    public void setMessageDatas(List<CourseResult.DataInfo.MessageContent> datas) {
        // Keeps the caller's list itself, so the caller's changes show once notified. Null becomes
        // an empty list, so getItemCount and addDatas never meet null.
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public void addDatas(List<CourseResult.DataInfo.MessageContent> datas) {
        // Skips the adapter's own list, which would otherwise be appended to itself and double
        // every message.
        if (datas != null && datas != mDatas) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_message_center, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CourseResult.DataInfo.MessageContent bean = mDatas.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvUnread.setText("●");
        holder.tvUnread.setTextColor(mContext.getResources().getColor(R.color.main_color));
        // INVISIBLE rather than GONE keeps the dot's space, so titles stay lined up whether the
        // message is read or not.
        holder.tvUnread.setVisibility("0".equals(bean.clickStatus) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, p, bean);
            }
            // The listener runs first, so any change it makes to bean, such as clickStatus, is
            // drawn by the rebind. The check skips the rebind when the row is no longer in the
            // adapter, though the listener still gets -1.
            if (p != RecyclerView.NO_POSITION) {
                notifyItemChanged(p);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                mLongClickListener.onLongClick(holder.getAdapterPosition(), bean);
            }
            // Returning true consumes the long press, so the row's click listener does not also
            // run.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUnread;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
