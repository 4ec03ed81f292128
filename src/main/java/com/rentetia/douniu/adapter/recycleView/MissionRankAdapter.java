/*
 * Shows a ranking list in which each row gets a round avatar loaded with Glide, a nickname, a rank
 * number and a today count. The list is held by reference and replaced whole by setDatas, which
 * redraws all rows. image_head is a public prefix placed before photo values that don't start with
 * http. It must be set before rows bind for such photos to resolve.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.myself.MyMissionRankBean;

import java.util.List;

public class MissionRankAdapter extends RecyclerView.Adapter<MissionRankAdapter.MyHolder> {
    /**
     * Prefix joined to photo values that don't start with http before loading.
     */
    public String image_head = "";
    private List<MyMissionRankBean.TaskRanking> datas;
    private Context context;
    OnItemClickListener onItemClickListener;

    /**
     * The list is neither copied nor null-checked, and getItemCount calls size on it, so callers
     * must pass a non-null list.
     */
    public MissionRankAdapter(List<MyMissionRankBean.TaskRanking> arrayList, Context context) {
        this.datas = arrayList;
        this.context = context;
    }

    public void setDatas(List<MyMissionRankBean.TaskRanking> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_items_rank, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Crops the avatar to a circle and shows the same default image while loading and when
        // loading fails.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.home_adviosr_img).error(R.drawable.home_adviosr_img);
        // Full URLs starting with http load as given; any other value is joined to image_head,
        // e.g. a prefix ending in a slash plus a relative path.
        if (datas.get(position).photo != null && datas.get(position).photo.startsWith("http")) {
            Glide.with(context).load(datas.get(position).photo).apply(options).into(holder.imageOtherheadRank);
        } else {
            Glide.with(context).load(image_head + datas.get(position).photo).apply(options).into(holder.imageOtherheadRank);
        }
        holder.tvOthernameRank.setText(datas.get(position).nickName);
        holder.tvRankOther.setText(datas.get(position).rank + "");
        holder.jinniuCountRankOther.setText(datas.get(position).todayGet + "");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Fields filled by ButterKnife.bind from the ids in recycler_items_rank.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank_other)
        TextView tvRankOther;
        @BindView(R.id.image_otherhead_rank)
        ImageView imageOtherheadRank;
        @BindView(R.id.tv_othername_rank)
        TextView tvOthernameRank;
        @BindView(R.id.jinniu_count_rank_other)
        TextView jinniuCountRankOther;
        @BindView(R.id.jinniu_tv_other)
        TextView jinniuTvOther;
        @BindView(R.id.relatv_myself_rank)
        RelativeLayout relatvMyselfRank;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives a view and a user id string; an instance is stored by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onIconClick(View v, String userId);
    }
}
