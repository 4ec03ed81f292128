/*
 * Shows a growing list of course videos as cards with a cover image, a title, an author and a date
 * or summary line, and opens the course that is tapped. The list given at construction is shared:
 * addData appends into it and refreshes, while setData swaps the reference without a refresh.
 * Every bind hides the purchased tag and the corner flag. Taps send the user to the video, sound
 * or single-course screen with nc_id and nc_name, and unlike the related-course adapter, the
 * current screen stays open.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.bean.niurenke.NiurenSubBean;

import java.util.List;

public class NiurenSubAdapter extends RecyclerView.Adapter<NiurenSubAdapter.MyHolder> {
    private Context mContext;
    /**
     * Not final, because setData may replace it. The adapter holds the list object itself, not a
     * copy.
     */
    private List<NiurenSubBean.NiurenSubData.VideosBean> mDatas;

    public NiurenSubAdapter(Context context, List<NiurenSubBean.NiurenSubData.VideosBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Only replaces the list reference. No notify is sent here, so rows on screen change only
     * after a later notify call, such as the one addData makes.
     */
    public void setData(List<NiurenSubBean.NiurenSubData.VideosBean> datas) {
        mDatas = datas;
    }

    /**
     * Appends into whichever list object is current, which may be the caller's own list, then
     * redraws every row. It throws if that list does not support addAll, as with a fixed-size or
     * unmodifiable list.
     */
    public void addData(List<NiurenSubBean.NiurenSubData.VideosBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the outer layout parameters of item_niuren_model are not applied, and
        // RecyclerView gives the row its layout manager's default parameters instead.
        View view = View.inflate(mContext, R.layout.item_niuren_model, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Each bind builds a fresh RequestOptions. It shows the placeholder until the cover loads
        // and caches both the source data and the decoded image on disk.
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(mDatas.get(position).ncNewBigImg).
            apply(
                options.placeholder(R.drawable.shop_sunscribe_default)  //这里填写的是默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).
            into(holder.iv);

        holder.title.setText(mDatas.get(position).ncName);
        holder.author.setText(mDatas.get(position).ncAuthor);

        // A null showContent leaves date empty. An empty showContent falls back to createTime.
        if (mDatas.get(position).showContent != null) {
            if (!mDatas.get(position).showContent.isEmpty()) {
                holder.date.setText(mDatas.get(position).showContent);
            } else {
                holder.date.setText(mDatas.get(position).createTime);
            }
        } else {
            // Setting an empty string, rather than skipping, is what clears the text a recycled
            // row still shows from its previous item.
            holder.date.setText("");
        }
        //已购买标签
        holder.iv_hasbuy.setVisibility(View.GONE);
        //角标
        holder.fl.setVisibility(View.GONE);

        //监听item点击专栏
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If ncProType and ncConType are both "0", the video screen opens. If ncProType is
                // "0" and ncConType is anything else, the sound screen opens, so "0" and "1" goes
                // to sound. Any other ncProType opens the single-course screen. Both strings must
                // be non-null.
                if (mDatas.get(position).ncProType.equals("0")) {
                    if (mDatas.get(position).ncConType.equals("0")) {
                        Intent intent = new Intent(mContext, ActivityNiurenVideo.class);
                        intent.putExtra("nc_id", mDatas.get(position).ncId);
                        intent.putExtra("nc_name", mDatas.get(position).ncName);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ActivityNiurenSound.class);
                        intent.putExtra("nc_id", mDatas.get(position).ncId);
                        intent.putExtra("nc_name", mDatas.get(position).ncName);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, ActivityNiurenOnce.class);
                    intent.putExtra("nc_id", mDatas.get(position).ncId);
                    intent.putExtra("nc_name", mDatas.get(position).ncName);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks each card view up once, when the holder is created, so each bind reuses the
     * references. An id missing from item_niuren_model leaves its field null, and the first bind
     * that uses that field throws.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView title;
        private TextView author;
        private TextView date;
        private ImageView iv_hasbuy;
        private TextView fee;
        private FrameLayout fl;

        public MyHolder(View itemView) {
            super(itemView);
            fl = (FrameLayout) itemView.findViewById(R.id.fl_lesson_flage);
            iv = (ImageView) itemView.findViewById(R.id.iv_lesson_recently_item);
            iv_hasbuy = itemView.findViewById(R.id.iv_hasbuy);
            title = (TextView) itemView.findViewById(R.id.tv_lesson_recently_title);
            author = (TextView) itemView.findViewById(R.id.tv_lesson_recently_author);
            date = (TextView) itemView.findViewById(R.id.tv_lesson_recently_date);
            fee = (TextView) itemView.findViewById(R.id.tv_lesson_recently_fee);
        }
    }
}
