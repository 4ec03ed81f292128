/*
 * Binds ShopLunBoBean entries to cards that show a title, a bought count and an image. Each holder
 * stores the position it was last bound to in mPosition. The holder's item click passes the
 * clicked view and that stored position to the OnItemClickListener set on the adapter.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.Shop.ShopLunBoBean;

import java.util.ArrayList;

public class ShopNewAdapter extends RecyclerView.Adapter<ShopNewAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ShopLunBoBean> list;

    public ShopNewAdapter(Context context, ArrayList<ShopLunBoBean> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, content, buy;
        private ImageView iv;
        /**
         * The click listener is created once per holder, so this field is updated on every bind to
         * keep clicks pointing at the current entry.
         */
        private int mPosition;
        public ViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_shop_newpager_title);
            content = itemView.findViewById(R.id.tv_shop_newpager_content);
            buy = itemView.findViewById(R.id.tv_shop_newpager_buy);
            iv = itemView.findViewById(R.id.iv_shop_newpager_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClic(v,mPosition);
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClic (View v,int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_newpager_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mPosition = position;
        holder.title.setText(list.get(position).srd_text);
        String s = list.get(position).bought_count;
        // bought_count is used as text unchanged, e.g. "35" shows "35人已购".
        holder.buy.setText(s+"人已购");
        // The placeholder drawable is looked up from resources on every bind.
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(context.getResources().getDrawable(R.drawable.shop_defout_horizontal_msall))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(list.get(position).srd_img_url).apply(options).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    /**
     * Swaps the list reference only, with no notify call here.
     */
    public void setData(ArrayList<ShopLunBoBean> data){
        this.list = data;
    }
}
