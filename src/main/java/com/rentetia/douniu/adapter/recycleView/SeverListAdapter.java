/*
 * Lists a user's services in a RecyclerView, one card per Server entry with a title, a round
 * avatar, a background image and either a date line or a "see" block. onBindViewHolder picks
 * between the date line and the "see" block from uvType. It also puts a click handler on the whole
 * item that sends each uvType to a different screen, either through HomeChannelJumpUtils or by
 * opening ActivityMyselfBuyAllDetail. The list reference is shared with the caller: setData
 * replaces it, addData appends to it, and both then refresh every row.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.rentetia.douniu.activity.myself.ActivityMyselfBuyAllDetail;
import com.rentetia.douniu.bean.MyServer.MyServerValidList;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;

import java.util.List;

public class SeverListAdapter extends RecyclerView.Adapter<SeverListAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list, which may be null; getItemCount then reports 0 rows.
     */
    private List<MyServerValidList.Server> info;

    public SeverListAdapter(Context context, List<MyServerValidList.Server> severList) {
        this.context = context;
        this.info = severList;
    }

    private MyItemClickListener mItemClickListener = null;

    /**
     * 点击
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 创建条目使用的ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取条目的视图对象
        View view = LayoutInflater.from(context).inflate(R.layout.myself_buyall_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定数据和ViewHolder
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // severList is a single entry, not a list. The click listener below captures it, so each
        // row opens its own entry.
        MyServerValidList.Server severList = info.get(position);
        holder.tvTittle.setText(severList.name);
        // uvType "4" and "5" show serverTime in tvDate and hide llSee, and any other type hides
        // the date and shows llSee. Every branch sets both views, so a recycled holder never keeps
        // the previous row's visibility.
        if(severList.uvType.equals("4")){
            Glide.with(context)
                    .load(severList.udPhotoFileid)
                    .into(holder.ivAdvisor);
            holder.llSee.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(severList.serverTime);
        }else if(severList.uvType.equals("5")){
            holder.llSee.setVisibility(View.GONE);
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(severList.serverTime);
        }
        else {
            holder.tvDate.setVisibility(View.GONE);
            holder.llSee.setVisibility(View.VISIBLE);
        }
        // The avatar is cropped to a circle and shows a placeholder while loading. The background
        // only gets an error drawable, which appears if uvnImg fails to load.
        RequestOptions headOption = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.home_adviosr_img);
        RequestOptions defaulOpton = new RequestOptions()
                .error(R.drawable.buyall_default);
        //頭像
        Glide.with(context)
                .load(severList.udPhotoFileid)
                .apply(headOption)
                .into(holder.ivAdvisor);
//        背景图
        Glide.with(context)
                .load(severList.uvnImg)
                .apply(defaulOpton)
                .into(holder.ivbg);

        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // Types "2", "1" and "3" go to the shop detail, gold pond and stock community screens.
        // Every other type, including "4" and "5", opens ActivityMyselfBuyAllDetail with uvSxId
        // and uvNameId as extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(severList.uvType.equals("2")){
                    HomeChannelJumpUtils.jumpToShopDetail(context, severList.uvSxId, severList.sgSubscribeType, severList.sgGoodType);
                }else if(severList.uvType.equals("1")){
                    HomeChannelJumpUtils.jumpToGoldPond(context,severList.sxUbId,severList.uvSxId,0);
                }else if(severList.uvType.equals("3")){
                    HomeChannelJumpUtils.jumpToStockCommunity(context,severList.accountId);
                }else {
                    Intent intent = new Intent(context, ActivityMyselfBuyAllDetail.class);
                    intent.putExtra("uv_sx_id",severList.uvSxId);
                    intent.putExtra("uv_name_id",severList.uvNameId);
                    context.startActivity(intent);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_advisor)
        ImageView ivAdvisor;
        @BindView(R.id.iv_sever_bg)
        ImageView ivbg;
        @BindView(R.id.tv_sever_title)
        TextView tvTittle;
        @BindView(R.id.ll_sever_see)
        LinearLayout llSee;
        @BindView(R.id.tv_sever_date)
        TextView tvDate;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 获取条目数
     */
    @Override
    public int getItemCount() {
        return info == null ? 0 : info.size();
    }

    /**
     * 刷新数据
     **/
    public void setData(List<MyServerValidList.Server> severList) {
        this.info = severList;
        // notifyDataSetChanged makes RecyclerView rebind every visible row against the new list.
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     **/
    public void addData(List<MyServerValidList.Server> severList) {
        // Appends into the current list object, which may be the same list the caller passed in.
        // info must be non-null and mutable at this point.
        info.addAll(severList);
        notifyDataSetChanged();
    }

    /**
     * 条目监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
