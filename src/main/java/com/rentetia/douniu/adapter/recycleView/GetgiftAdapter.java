/*
 * Shows gifts from the giftlist of a ZhiboGiftBeanNew in a RecyclerView, each row with an image
 * loaded through Glide, the gift name, and a price followed by 金牛. The listener set on the adapter
 * is handed to each holder when the holder is created. A tap on the holder's present layout
 * reports the tapped view and the holder's layout position to that listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.living.ZhiboGiftBeanNew;

import java.util.ArrayList;

public class GetgiftAdapter extends RecyclerView.Adapter<GetgiftAdapter.MyHolder> {



    private Context context;

    private ArrayList<ZhiboGiftBeanNew.Giftlist> giftList;


    /**
     * zgbn must not be null because its giftlist is read here. The list is kept by reference, and
     * a null list makes the adapter report zero items.
     */
    public GetgiftAdapter(ZhiboGiftBeanNew zgbn, Context context) {
        this.context = context;
        giftList = zgbn.giftlist;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_items, viewGroup, false);
        // The holder keeps whichever listener is set at this moment. setOnItemClickListener must
        // therefore be called before rows are created for taps to reach it.
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        ZhiboGiftBeanNew.Giftlist zgb = giftList.get(i);
        Glide.with(context).load(zgb.lgImgUrl).into(myHolder.ivGift);
        // The price is niubi with 金牛 appended, so a niubi of 10 shows as "10金牛".
        myHolder.tvPrice.setText(zgb.niubi + "金牛");
        myHolder.tvGiftName.setText(zgb.lgName);
    }

    @Override
    public int getItemCount() {
        return giftList == null ? 0 : giftList.size();
    }

    private setOnItemClick listener;

    public void setOnItemClickListener(setOnItemClick listener) {
        this.listener = listener;

    }

    public interface setOnItemClick {
        void onItemClick(View view, int position);
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_present)
        LinearLayout llPresent;
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvPrice;

        /**
         * The listener is fixed for the life of this holder, and every tap on llPresent goes to
         * it.
         */
        public MyHolder(View itemView, final setOnItemClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llPresent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position in the latest layout at the time
                    // of the tap, which is not necessarily the position it was bound with.
                    listener.onItemClick(v, getLayoutPosition());

                }
            });
        }

        public LinearLayout getIv() {
            return llPresent;
        }

    }
}
