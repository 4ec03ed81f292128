/*
 * Shows subscribed strategies as rows of cover image, author name, title and subscription count,
 * taken from a copy of the list given to the constructor. The cover loads with Glide, and a tap
 * hands the item's numeric id to the caller's listener.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.SubcribeNclBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅里的牛策略: 封面, 作者, 标题与订阅数.
 */
public class MyselfSubscribeCapitalAdapter extends RecyclerView.Adapter<MyselfSubscribeCapitalAdapter.ViewHolder> {

    public interface MyItemClickListener {
        /**
         * Receives the tapped item's ccId as an int, not the item or its position.
         */
        void onItemClick(View view, int newsinfoId);
    }

    private final Context mContext;
    /**
     * Filled once in the constructor; no method here changes it afterwards, so the rows stay as
     * constructed.
     */
    private final List<SubcribeNclBean.DetailsBean> mDatas = new ArrayList<>();
    private MyItemClickListener mItemClickListener;

    public MyselfSubscribeCapitalAdapter(Context context, List<SubcribeNclBean.DetailsBean> datas) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_myself_subscribe_capital, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SubcribeNclBean.DetailsBean bean = mDatas.get(position);
        // Glide shows the placeholder drawable until the cover loads. DiskCacheStrategy.ALL caches
        // both the source and the resized image on disk, so a rebound row loads from disk.
        Glide.with(mContext).load(bean.ccFielid)
                .apply(new RequestOptions().placeholder(R.drawable.shop_sunscribe_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.ivImg);
        holder.tvFrom.setText(bean.udNickName);
        holder.tvTitle.setText(bean.ccTitle);
        holder.tvCount.setText(bean.dyCount);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // ccId is parsed at tap time, not at bind time. It must hold a decimal integer
                // such as "42", or parseInt throws NumberFormatException inside the click.
                mItemClickListener.onItemClick(v, Integer.parseInt(bean.ccId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvFrom;
        TextView tvTitle;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_myself_subscrobe_capital_img);
            tvFrom = itemView.findViewById(R.id.tv_myself_subscrobe_capital_from);
            tvTitle = itemView.findViewById(R.id.tv_myself_subscrobe_capital_title);
            tvCount = itemView.findViewById(R.id.tv_myself_subscrobe_capital_count);
        }
    }
}
