/*
 * Shows a live chat feed in a RecyclerView, where each row has a nickname, a message and an
 * optional image, styled by the entry's type and its colour strings. addData appends one message
 * and redraws every row. onBindViewHolder picks what to show per type, and a tap on a row goes to
 * an optional listener with the row's layout position. The list given to the constructor is kept
 * and grown in place, and getData returns that same list.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiboChatBean;
import com.rentetia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiboChatAdapter extends RecyclerView.Adapter<ZhiboChatAdapter.ViewHolder> {
    private Context context;
    private List<ZhiboChatBean> list;
    /**
     * Handed to each ViewHolder when it is created, so setting it after rows exist does not reach
     * those holders.
     */
    private setOnItemClick listener;

    public ZhiboChatAdapter(Context context, List<ZhiboChatBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(setOnItemClick listener) {
        this.listener = listener;
    }

    public interface setOnItemClick {
        void onItemClick(View v, int position);
    }

    public void addData(ZhiboChatBean bean) {
        // A null list is replaced by a new one, so getData then returns a list other than the one
        // passed in.
        if (list==null) {
            list = new ArrayList<>();
        }
        list.add(bean);
        notifyDataSetChanged();
    }

    public List<ZhiboChatBean> getData() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.zhibo_user_chat_item, null), listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Type 1 hides the image. Any other type shows it, loading imgUrl, or the tips drawable
        // when imgUrl is null.
        if (list.get(position).type == 1) {
            holder.ivImg.setVisibility(View.GONE);
        }else{
            holder.ivImg.setVisibility(View.VISIBLE);
            if (null != list.get(position).imgUrl){
                Glide.with(context).asBitmap().load(list.get(position).imgUrl).into(holder.ivImg);
            } else {
                Glide.with(context).asBitmap().load(R.drawable.tips).into(holder.ivImg);
            }
        }
        // Needed because a recycled holder may still carry GONE from a type-3 row.
        holder.tvNickName.setVisibility(View.VISIBLE);

        // Any exception, such as Color.parseColor rejecting a malformed or null colour string, is
        // printed and swallowed, leaving the row with whatever was set before the failure.
        try {
            if (list.get(position).type == 3) { //注册登录
                // Type 3 hides the nickname and passes the content and stress_rgb to
                // StringUtils.splitRegistInfo to fill the content view.
                holder.tvNickName.setVisibility(View.GONE);
                StringUtils.splitRegistInfo( list.get(position).chatContent, holder.tvChatContent ,
                        list.get(position).stress_rgb);
            } else {
                // Type 4 and all other types set the same texts and colours; only the order of the
                // calls differs.
                if (list.get(position).type == 4) {
                    holder.tvNickName.setText(list.get(position).nickName);
                    holder.tvNickName.setTextColor(Color.parseColor(list.get(position).user_rgb));
                    holder.tvChatContent.setText(list.get(position).chatContent);
                    holder.tvChatContent.setTextColor(Color.parseColor(list.get(position).info_rgb));
                } else {
                    holder.tvNickName.setText(list.get(position).nickName);
                    holder.tvChatContent.setText(list.get(position).chatContent);
                    holder.tvNickName.setTextColor(Color.parseColor(list.get(position).user_rgb));
                    holder.tvChatContent.setTextColor(Color.parseColor(list.get(position).info_rgb));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_chat_content)
        TextView tvChatContent;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        public ViewHolder(View itemView, final setOnItemClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }
    }
}
