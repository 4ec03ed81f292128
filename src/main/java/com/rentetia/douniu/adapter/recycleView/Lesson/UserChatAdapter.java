/*
 * Renders live-room chat messages: sender name, text or a gift line, colours taken from the
 * message, and an optional small image. It shares the caller's list rather than copying it, so
 * additions made here or by the caller appear once the RecyclerView is notified. getMsgMapOfId
 * rebuilds an index from message id to position on every call.
 */
package com.rentetia.douniu.adapter.recycleView.Lesson;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.LiveMqttBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间聊天区: 发送人与内容 (按消息里的 user_rgb, info_rgb 上色), 礼物消息带礼物图.
 * 持有调用方的列表, addData 追加到同一个列表.
 */
public class UserChatAdapter extends RecyclerView.Adapter<UserChatAdapter.ViewHolder> {

    public interface setOnItemClick {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    /**
     * The same list object the caller passed; both the adapter and the caller change it.
     */
    private final List<LiveMqttBean> mDatas;
    private setOnItemClick mListener;

    public UserChatAdapter(Context context, List<LiveMqttBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(setOnItemClick listener) {
        mListener = listener;
    }

    /**
     * Adds without notifying the RecyclerView, so the caller must follow with notifyItemInserted
     * or a similar call.
     */
    public void addData(LiveMqttBean bean) {
        mDatas.add(bean);
    }

    public List<LiveMqttBean> getData() {
        return mDatas;
    }

    /**
     * 消息 id 到它在列表中位置的对照, 撤回弹幕时用.
     */
    public Map<String, Integer> getMsgMapOfId() {
        // Built fresh from the current list, so its positions hold only until the list changes
        // next. When a msg_id appears twice, the later index wins because put overwrites.
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            LiveMqttBean.Data data = mDatas.get(i).data;
            if (data != null && data.msg_id != null) {
                map.put(data.msg_id, i);
            }
        }
        return map;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.zhibo_user_chat_item, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LiveMqttBean.Data data = mDatas.get(position).data;
        // An empty sender hides the name. Every name that is shown ends with a full-width colon.
        holder.tvNickName.setVisibility(TextUtils.isEmpty(data.sender) ? View.GONE : View.VISIBLE);
        holder.tvNickName.setText(data.sender + "：");
        holder.tvNickName.setTextColor(parseColor(data.user_rgb));
        // Gift text is used only when info is empty and gift_name is not. For example, info ""
        // with gift_name "火箭" shows 送出火箭; otherwise info is shown as it is.
        holder.tvChatContent.setText(TextUtils.isEmpty(data.info) && !TextUtils.isEmpty(data.gift_name) ? "送出" + data.gift_name : data.info);
        holder.tvChatContent.setTextColor(parseColor(data.info_rgb));
        // Visibility is set on every bind so that a recycled holder does not keep showing the
        // previous message's picture.
        if (TextUtils.isEmpty(data.small_img)) {
            holder.ivImg.setVisibility(View.GONE);
        } else {
            holder.ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.small_img).into(holder.ivImg);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, so it accounts for rows inserted since
                // binding. It is NO_POSITION (-1) if the row is being removed.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /** "fb6733" 或 "#fb6733"; 没有或不合法时用默认文字颜色 */
    private int parseColor(String rgb) {
        if (!TextUtils.isEmpty(rgb)) {
            try {
                // Color.parseColor needs the leading '#', so it is added when missing. Only
                // IllegalArgumentException is caught, and on it the code falls through to the
                // default colour.
                return Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return mContext.getResources().getColor(R.color.colorText);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        TextView tvChatContent;
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            tvNickName = itemView.findViewById(R.id.tv_nickName);
            tvChatContent = itemView.findViewById(R.id.tv_chat_content);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
