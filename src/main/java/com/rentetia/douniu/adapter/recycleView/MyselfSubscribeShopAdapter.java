/*
 * Shows a user's subscribed shop goods in a RecyclerView. Each row gets a name, a description, a
 * modification time, a remote picture and a small type icon. The icon is chosen in setGoodsType
 * from the goods-type string. Tapping a row passes that row's subscribe type, goods type and goods
 * id to the registered MyItemClickListener, so setOnItemClickListener must be called before any
 * row is tapped. addDatas appends into the list currently held, while setData swaps in a new list
 * object.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.Shop.ShopGoodsSubscribeBean;

import java.util.List;

public class MyselfSubscribeShopAdapter extends RecyclerView.Adapter<MyselfSubscribeShopAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes made by addDatas also appear in the caller's list.
     */
    private List<ShopGoodsSubscribeBean.Subscribe> list;
    private MyItemClickListener listener;

    public MyselfSubscribeShopAdapter(Context context, List<ShopGoodsSubscribeBean.Subscribe> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends into whichever list is current (the constructor's, or the last one given to
     * setData), so that list must be mutable; every row is then redrawn.
     */
    public void addDatas(List<ShopGoodsSubscribeBean.Subscribe> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myself_subscribe_shop, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(list.get(position).sgdName);
        viewHolder.content.setText(list.get(position).sgdDescribe);
        viewHolder.date.setText(list.get(position).modifyTime);
        setGoodsType(viewHolder, position);
        // The same default drawable is used as the placeholder while loading and as the error
        // image; DiskCacheStrategy.ALL caches both the fetched source and the resized result.
        String sgiImgUrl = list.get(position).sgiImgUrl;
        Glide.with(context).load(sgiImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.shop_sunscribe_default)
                        .error(R.drawable.shop_sunscribe_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.image);
        // The click handler reads the list at the position captured when the row was bound, not at
        // the holder's current adapter position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(list.get(position).sgSubscribeType, list.get(position).sgGoodType, list.get(position).goodId);
            }
        });
    }

    /**
     * Converts the goods-type string "1", "2" or "3" into 0, 1 or 2 and loads the matching icon.
     * For any other value a stays -1 and no load is made, so the type ImageView keeps whatever it
     * showed before.
     */
    private void setGoodsType(ViewHolder viewHolder, int position) {
        String sgGoodType = list.get(position).sgGoodType;
        int a = -1;
        switch (sgGoodType) {
            case "1":
                a = 0;
                break;
            case "2":
                a = 1;
                break;
            case "3":
                a = 2;
                break;
        }
        // Example: sgGoodType "2" gives a = 1, which loads the audio icon with full disk caching;
        // only the video icon in case 0 is loaded without that option.
        switch (a) {
            case 0:
                Glide.with(context).load(R.drawable.shop_iv_type_video).into(viewHolder.type);
                break;
            case 1:
                Glide.with(context).load(R.drawable.shop_iv_type_audio)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolder.type);
                break;
            case 2:
                Glide.with(context).load(R.drawable.shop_iv_type_text)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolder.type);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference instead of copying, so later addDatas calls append into this new
     * list.
     */
    public void setData(List<ShopGoodsSubscribeBean.Subscribe> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ShopGoodsSubscribeBean.Subscribe> getData() {
        return list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener {
        public void onItemClick(String subscribeType, String sgGoodType, String goodId);
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView type;
        private TextView title;
        private TextView content;
        private TextView date;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll_myself_subscribe_item);
            image = (ImageView) itemView.findViewById(R.id.iv_myself_subscribe_shop_img);
            type = (ImageView) itemView.findViewById(R.id.iv_myself_subscribe_shop_type);
            title = (TextView) itemView.findViewById(R.id.tv_myself_subscribe_title);
            content = (TextView) itemView.findViewById(R.id.tv_myself_subscribe_content);
            date = (TextView) itemView.findViewById(R.id.tv_item_date);
        }
    }
}
