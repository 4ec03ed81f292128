/*
 * Shows the contentDetails entries of one ShopGoodsInfoBean in a RecyclerView, binding a
 * description, creation time, image and "not bought" badge for each. The click listener is handed
 * to each holder when it is created, and a click on the item's LinearLayout reports the layout
 * position to it. addData appends a page of entries into the current bean, or shows a toast when
 * the page is empty. Neither addData nor setData notifies the adapter.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.Shop.ShopGoodsInfoBean;
import com.rentetia.util.ToastUtils;

public class ShopDetailListAdapter extends RecyclerView.Adapter<ShopDetailListAdapter.ViewHolder> {
    private Context context;
    private ShopGoodsInfoBean list;

    public ShopDetailListAdapter(Context context, ShopGoodsInfoBean list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, content,time;
        private ImageView image,ivNotBuy;
        private LinearLayout ll;
        private FrameLayout fl;

        /**
         * The listener is captured at creation, so setOnItemClickListener must be called before
         * holders are created. Later calls do not reach existing holders.
         */
        public ViewHolder(final View itemView, final MyItemClickListener listener) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll_myself_subscribe_item);
            fl = itemView.findViewById(R.id.fl_myself_subscribe_shop_type);
            image = itemView.findViewById(R.id.iv_myself_subscribe_shop_img);
            title = itemView.findViewById(R.id.tv_myself_subscribe_title);
            content = itemView.findViewById(R.id.tv_myself_subscribe_content);
            time = itemView.findViewById(R.id.tv_item_time);
            // This list never shows the shop-type frame.
            fl.setVisibility(View.GONE);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            ivNotBuy = itemView.findViewById(R.id.iv_not_buy);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDetailListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_detail_list, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(ShopDetailListAdapter.ViewHolder holder, int position) {
        holder.title.setText(list.contentDetails.get(position).scdDescribe);
        holder.content.setText(list.contentDetails.get(position).scdDescribe);
        holder.time.setText(list.contentDetails.get(position).createTime);

        String url = list.contentDetails.get(position).sgiImgUrl;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.shop_sunscribe_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(holder.image);
        String needBuy = list.contentDetails.get(position).needBuy;
        // The badge is cleared first because holders are recycled. Only needBuy equal to "1" sets
        // shop_not_buy again, and null, empty or any other value leaves it blank.
        holder.ivNotBuy.setBackgroundResource(0);
        if(!TextUtils.isEmpty(needBuy)){
            if("1".equals(needBuy)){
                holder.ivNotBuy.setBackgroundResource(R.drawable.shop_not_buy);
            }
        }
    }

    @Override
    public int getItemCount() {
        // list itself must be non-null. Only a null contentDetails gives 0 rows.
        return list.contentDetails == null ? 0 : list.contentDetails.size();
    }

    public void addData(ShopGoodsInfoBean mData) {
        // mData.contentDetails must be non-null. An empty page appends nothing and shows a toast
        // saying there is no more content.
        if(mData.contentDetails.size()>0){
            list.contentDetails.addAll(mData.contentDetails);
        }else {
            ToastUtils.toastMessage("暂时没有更多内容");
        }
    }

    public void setData(ShopGoodsInfoBean data) {
        this.list = data;
    }

    public ShopGoodsInfoBean getData() {
        return list;
    }

    /**
     * Read in onCreateViewHolder, and null until setOnItemClickListener runs.
     */
    private MyItemClickListener listener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(int position);
    }
}
