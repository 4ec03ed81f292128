/*
 * Shows service entries, each with an advisor photo, a title, a background image and either a date
 * or a "see" area, and opens a screen when a row is tapped. The entry's uvType decides both how
 * the row is laid out and where a tap leads. The list is held by reference: setData replaces it
 * and addData appends in place, and both then redraw every row.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.myself.ActivityMyselfBuyAllDetailExpire;
import com.rentetia.douniu.bean.MyServer.MyServerExpireList;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;

import java.util.List;

/**
 * 到期
 */
public class SeverExpireListAdapter extends RecyclerView.Adapter<SeverExpireListAdapter.ViewHolder> {
    private Context context;
    private List<MyServerExpireList.UnServer> info;

    public SeverExpireListAdapter(Context context, List<MyServerExpireList.UnServer> info) {
        this.context = context;
        this.info = info;
    }
    public static interface MyItemClickListener{
        public void onItemClick(View view , int postion);
    }

    private MyItemClickListener mItemClickListener=null;
    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener=listener;
    }

    @Override
    public SeverExpireListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.myself_buyall_item, null);
        SeverExpireListAdapter.ViewHolder holder = new SeverExpireListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SeverExpireListAdapter.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entry for this row.
        final MyServerExpireList.UnServer severList = info.get(position);
        holder.tvTittle.setText(severList.name);
        // uvType must be non-null. Types "4" and "5" hide llSee and show serverTime in the date
        // field, and any other type hides the date and shows llSee.
        if (severList.uvType.equals("4")) {
            holder.llSee.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(severList.serverTime);
        } else if (severList.uvType.equals("5")) {
            holder.llSee.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(severList.serverTime);
        } else {
            holder.tvDate.setVisibility(View.GONE);
            holder.llSee.setVisibility(View.VISIBLE);
        }
        // The advisor photo is circle-cropped, with home_adviosr_img shown while it loads.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.drawable.home_adviosr_img);
        Glide.with(context).load(severList.udPhotoFileid).apply(options).into(holder.ivAdvisor);

        //glide请求网络图片时应该加一个error图片
        RequestOptions options1 = new RequestOptions().error(R.drawable.buyall_default);
        Glide.with(context).load(severList.uvnImg).apply(options1).into(holder.ivbg);

        // Each bind sets a new listener, replacing the recycled holder's old one, so a tap uses
        // this row's entry. uvType "2" goes to the shop detail with uvSxId and the subscribe and
        // good types. "1" goes to the gold pond with sxUbId, uvSxId and 1. Any other type,
        // including "4" and "5", opens ActivityMyselfBuyAllDetailExpire.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(severList.uvType.equals("2")){
                    HomeChannelJumpUtils.jumpToShopDetail(context,severList.uvSxId,severList.sgSubscribeType,severList.sgGoodType);
                }else if(severList.uvType.equals("1")){
                    HomeChannelJumpUtils.jumpToGoldPond(context,severList.sxUbId,severList.uvSxId,1);

                }else{
                    Intent intent=new Intent(context, ActivityMyselfBuyAllDetailExpire.class);
                    // The detail screen receives the entry through the uv_sx_id and uv_name_id
                    // extras.
                    intent.putExtra("uv_sx_id",severList.uvSxId);
                    intent.putExtra("uv_name_id",severList.uvNameId);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return info == null ? 0 : info.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_advisor)
        ImageView ivAdvisor;
        @BindView(R.id.tv_sever_title)
        TextView tvTittle;
        @BindView(R.id.iv_sever_bg)
        ImageView ivbg;
        @BindView(R.id.ll_sever_see)
        LinearLayout llSee;
        @BindView(R.id.tv_sever_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Replaces the list and redraws every row. Passing null leaves zero rows.
     */
    public void setData(List<MyServerExpireList.UnServer> list) {
        this.info = list;
        notifyDataSetChanged();
    }

    /**
     * info must be non-null. The whole list is redrawn, not only the appended range.
     */
    public void addData(List<MyServerExpireList.UnServer> list) {
        info.addAll(list);
        notifyDataSetChanged();
    }

}
