/*
 * Shows shop goods in a RecyclerView, choosing between item layouts from each entry's sgiPosition
 * string. getItemViewType turns that string into a view type, and onCreateViewHolder inflates and
 * adjusts the layout for that type. onBindViewHolder then fills the name, description, purchase
 * count and a cover image. Clicks on the item's RelativeLayout go to the OnItemClicListener with
 * the row's layout position. setData and addData only change the list and make no notify call.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.Shop.SpmallListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopAllAdapter extends RecyclerView.Adapter<ShopAllAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SpmallListBean.SpMallGoodsListBean> list;
    private OnItemClicListener onItemClicListener;
    /**
     * Holds only the most recently created holder, which onCreateViewHolder returns straight away.
     */
    private ViewHolder viewHolder;

    public ShopAllAdapter(Context context, ArrayList<SpmallListBean.SpMallGoodsListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    public interface OnItemClicListener {
        void onItemClic(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, content, count;
        private LinearLayout ll;
        private RelativeLayout rl;
        private ImageView iv;

        /**
         * Both inflated layouts must contain all six ids. rl is used right here, and ll is used in
         * onCreateViewHolder, with no null check.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_shop_all_item_title);
            content = itemView.findViewById(R.id.tv_shop_all_item_content);
            count = itemView.findViewById(R.id.tv_shop_all_buy);
            iv = itemView.findViewById(R.id.iv_shop_all_item);
            ll = itemView.findViewById(R.id.ll_shop_rv_content);
            rl = itemView.findViewById(R.id.rl_shop_all_item);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects the current
                    // layout rather than the position at bind time.
                    onItemClicListener.onItemClic(getLayoutPosition());
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.i("TAG","---onCreateViewHolder---viewType="+viewType);
        // Type 1, which is also getItemViewType's fallback, uses the left layout with the content
        // block shown and no padding. Type 2 uses the other layout. Any other value, for example
        // 3, uses the left layout with the content hidden and 10 px of top padding.
        if (viewType == 1) {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_all_item_left, parent, false));
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.rl.setPadding(0, 0, 0, 0);
        } else if (viewType == 2) {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_all_item, parent, false));
        } else {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_all_item_left, parent, false));
            viewHolder.ll.setVisibility(View.GONE);
            viewHolder.rl.setPadding(0, 10, 0, 0);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getSgGoodName());
        holder.content.setText(list.get(position).getSgdDescribe());
        // The count line is visible only when sgdIsShowCount is exactly "1". Null or any other
        // value hides it, and its text is still set below.
        String sgdIsShowCount = list.get(position).getSgdIsShowCount();
        if (sgdIsShowCount != null && sgdIsShowCount.equals("1")) {
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.count.setVisibility(View.GONE);
        }

        // The count is shown with the 人已购 suffix, e.g. a count of 12 gives "12人已购".
        if (list.get(position).getCount() == 0) {
            holder.count.setText("0人已购");
        } else {
            holder.count.setText(list.get(position).getCount() + "人已购");
        }

        // Images are requested at the full screen width by half that width, e.g. 1080 x 540 on a
        // 1080 px wide screen. DiskCacheStrategy.ALL keeps both the original and the resized image
        // on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shop_defout_horizontal_msall)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(WindowScreenUtils.getScreenWidth(context), WindowScreenUtils.getScreenWidth(context) / 2);
        Glide.with(context).load(list.get(position).getSgiImgUrl()).apply(options).into(holder.iv);

    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty sgiPosition falls back to type 1. Otherwise the string is parsed as an
        // int, so "2" gives view type 2.
        if (!TextUtils.isEmpty(list.get(position).getSgiPosition())) {
            LogUtils.i("TAG", "---getItemViewType---position=" + position + ", type=" + Integer.valueOf(list.get(position).getSgiPosition()));
            return Integer.valueOf(list.get(position).getSgiPosition());
        }
        LogUtils.i("TAG", "---getItemViewType---position=" + position + ", type=1");
        return 1;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Swaps the list reference only. Rows do not change until the adapter is notified.
     */
    public void setData(ArrayList<SpmallListBean.SpMallGoodsListBean> data) {
        this.list = data;
    }

    public void addData(ArrayList<SpmallListBean.SpMallGoodsListBean> data) {
        // A null argument is ignored, and the current list must already be non-null.
        if (data != null)
            list.addAll(data);
    }

    /**
     * Returns the adapter's own list, so changes to it affect the rows directly.
     */
    public List<SpmallListBean.SpMallGoodsListBean> getData() {
        return list;
    }

}
