/*
 * Lists group members in a RecyclerView. Each row shows a circular avatar loaded through Glide,
 * the user name, and a badge chosen from the member's level. The holder looks up its three views
 * once, when it is created, and onBindViewHolder fills them for the item at the given position.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.GroupListBean;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {


    protected Context mContext;
    protected List<GroupListBean.MemberListBean> mDatas;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public GroupListAdapter(Context context, List<GroupListBean.MemberListBean> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot set to false keeps the row's layout
        // parameters while leaving it to RecyclerView to attach the row.
        return new GroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        GroupListBean.MemberListBean data = mDatas.get(position);
        // CircleCrop crops the loaded photo to a circle before it is shown in the avatar view.
        Glide.with(mContext).load(data.photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.tvName.setText(data.userName);
        String level = data.level;
        // Level "1" and "0" each set a badge background. Any other value, including null, clears
        // the background the recycled view already had.
        if ( "1".equals(level))
            holder.ivAccountTradeType.setBackgroundResource(R.drawable.client_manager_trade_end);
        else if ("0".equals(level))
            holder.ivAccountTradeType.setBackgroundResource(R.drawable.client_manager_trade_end_not);
        else
            holder.ivAccountTradeType.setBackgroundResource(0);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView tvName;
        ImageView ivAccountTradeType;

        /**
         * The lookups run once per holder, so binding only sets content. The layout must contain
         * these three ids, or the matching field is null when bound.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            ivAccountTradeType = itemView.findViewById(R.id.iv_account_trade_type);
            avatar = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }

    }

}
