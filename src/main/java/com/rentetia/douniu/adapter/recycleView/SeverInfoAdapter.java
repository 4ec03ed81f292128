/*
 * Lists services with an icon chosen by the entry's jump code, the service name and its end time,
 * and reports row taps through MyItemClickListener. The list is held by reference: setData
 * replaces it and addData appends in place, and both redraw every row. A listener must be
 * registered with setOnItemClickListener before any row is tapped.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.MyServer.MyServerInfo;

import java.util.List;

public class SeverInfoAdapter extends RecyclerView.Adapter<SeverInfoAdapter.ViewHolder> {
    private Context context;
    private List<MyServerInfo.ServerInfo> info;

    public SeverInfoAdapter(Context context, List<MyServerInfo.ServerInfo> info) {
        this.context = context;
        this.info = info;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    private MyItemClickListener mItemClickListener = null;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public SeverInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's XML layout params and
        // leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.myself_severinfo_item, parent, false);
        SeverInfoAdapter.ViewHolder viewHolder = new SeverInfoAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeverInfoAdapter.ViewHolder holder, final int position) {
        MyServerInfo.ServerInfo serverInfo = info.get(position);
        // jump must be a numeric string, or valueOf throws. Codes 0 and 8 share the same icon.
        // Codes 4, 5 and any unlisted value load nothing and clear the recycled view's old
        // image.
        int num = Integer.valueOf(serverInfo.jump);
        // 按 jump 类型加载本地资源图片
        if (num == 0) {
            // Each branch loads a bundled drawable as a bitmap into the same view, replacing the
            // recycled holder's earlier icon. For example, jump "3" and jump "03" both parse to 3
            // and show sever_tv.
            Glide.with(context).asBitmap().load(R.drawable.sever_niurenke).into(holder.ivAdvisor);
        }
        else if (num == 1)
            Glide.with(context).asBitmap().load(R.drawable.sever_toutiao).into(holder.ivAdvisor);
        else if (num == 2)
            Glide.with(context).asBitmap().load(R.drawable.sever_goldpond).into(holder.ivAdvisor);
        else if (num == 3)
            Glide.with(context).asBitmap().load(R.drawable.sever_tv).into(holder.ivAdvisor);
        else if (num == 6)
            Glide.with(context).asBitmap().load(R.drawable.sever_zhiboxiu).into(holder.ivAdvisor);
        else if (num == 7)
            Glide.with(context).asBitmap().load(R.drawable.sever_yanbao).into(holder.ivAdvisor);
        else if (num == 8)
            Glide.with(context).asBitmap().load(R.drawable.sever_niurenke).into(holder.ivAdvisor);
        else
            Glide.with(context).clear(holder.ivAdvisor);

        holder.tvTittle.setText(serverInfo.serverName);
        holder.tvEndtime.setText(serverInfo.serverTime);

        // The listener is replaced on each bind and passes the position captured when binding, not
        // a position read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, position);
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
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    public void setData(List<MyServerInfo.ServerInfo> list) {
        this.info = list;
        notifyDataSetChanged();
    }

    /**
     * info must be non-null, since the new entries are appended to it in place.
     */
    public void addData(List<MyServerInfo.ServerInfo> list) {
        info.addAll(list);
        notifyDataSetChanged();
    }
}
