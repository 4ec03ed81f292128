/*
 * Lists the user's subscribed courses as cards with a cover image, name, author and a date or
 * content-count line. The list from the constructor is held by reference. setData swaps that list
 * without a redraw, while addData appends to the held list in place and then redraws. A tap on a
 * card opens one of three course screens chosen by ncProType and ncConType, passes the course id
 * and name, and logs an analytics event.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.bean.niurenke.CourseMySubscribe;

import java.util.List;

public class MyselfSubscribeNiuCeLueAdapter extends RecyclerView.Adapter<MyselfSubscribeNiuCeLueAdapter.MyHolder> {

    private Context mContext;
    private List<CourseMySubscribe.AppMyCourse> mDatas;

    /**
     * The list is not copied or null-checked; getItemCount and addData call methods on it, so it
     * must be non-null.
     */
    public MyselfSubscribeNiuCeLueAdapter(Context context, List<CourseMySubscribe.AppMyCourse> dataLst) {
        mContext = context;
        mDatas = dataLst;
    }

    /**
     * No notifyDataSetChanged here, so the caller must trigger a redraw for the new list to show.
     */
    public void setData(List<CourseMySubscribe.AppMyCourse> dataLst) {
        this.mDatas = dataLst;
    }

    /**
     * Appends to the held list itself, so the list object the caller passed in earlier grows as
     * well.
     */
    public void addData(List<CourseMySubscribe.AppMyCourse> dataList) {
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with no parent means the root element's layout_ attributes from the XML are
        // not applied, and the RecyclerView gives the row its default layout params.
        View view = View.inflate(mContext, R.layout.item_niuren_model, null);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The placeholder shows until the cover loads; DiskCacheStrategy.ALL caches both the
        // source and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shop_sunscribe_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(mDatas.get(position).ncdSmallImg).apply(options).into(holder.iv);
        holder.title.setText(mDatas.get(position).ncdName);
        holder.author.setText(mDatas.get(position).ncAuthor);
        // The date line falls back in order: createTime if non-empty, else contentCount, else
        // blank. Blank must be set so a recycled row doesn't keep old text.
        if (!TextUtils.isEmpty(mDatas.get(position).createTime)) {
            holder.date.setText(mDatas.get(position).createTime);
        } else if (!TextUtils.isEmpty(mDatas.get(position).contentCount)) {
            holder.date.setText(mDatas.get(position).contentCount);
        } else {
            holder.date.setText("");
        }

        // The purchased badge and the fee frame are hidden on every bind.
        holder.iv_hasbuy.setVisibility(View.GONE);
        holder.fl.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ncProType of "0" picks by content type: an ncConType of "0" opens the video
                // screen and anything else the sound screen. Any other ncProType opens
                // ActivityNiurenOnce. equals is called on these fields, so a null value throws
                // here.
                if (mDatas.get(position).ncProType.equals("0")) {
                    //课程有两种类型：语音、视频
                    if (mDatas.get(position).ncConType.equals("0")) {//0代表内容是视频类型的
                        Intent intent = new Intent(mContext, ActivityNiurenVideo.class);
                        intent.putExtra("nc_id", mDatas.get(position).ncId);
                        intent.putExtra("nc_name", mDatas.get(position).ncdName);
                        mContext.startActivity(intent);
                    } else {//其他代表内容是语音类型的
                        Intent intent = new Intent(mContext, ActivityNiurenSound.class);
                        intent.putExtra("nc_id", mDatas.get(position).ncId);
                        intent.putExtra("nc_name", mDatas.get(position).ncdName);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, ActivityNiurenOnce.class);
                    intent.putExtra("nc_id", mDatas.get(position).ncId);
                    intent.putExtra("nc_name", mDatas.get(position).ncdName);
                    mContext.startActivity(intent);
                }
                // Logged once per tap, after whichever screen was started.
                MobclickAgent.onEvent(mContext, "college_mysubscription", "斗牛学院列表我的订阅入口点击");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Views are looked up once per holder and cast to the types the item_niuren_model layout must
     * use.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv, iv_hasbuy;
        private FrameLayout fl;
        private TextView title, author, date, fee;

        public MyHolder(View itemView) {
            super(itemView);
            fl = (FrameLayout) itemView.findViewById(R.id.fl_lesson_flage);
            iv = (ImageView) itemView.findViewById(R.id.iv_lesson_recently_item);
            iv_hasbuy = (ImageView) itemView.findViewById(R.id.iv_hasbuy);
            title = (TextView) itemView.findViewById(R.id.tv_lesson_recently_title);
            author = (TextView) itemView.findViewById(R.id.tv_lesson_recently_author);
            date = (TextView) itemView.findViewById(R.id.tv_lesson_recently_date);
            fee = (TextView) itemView.findViewById(R.id.tv_lesson_recently_fee);
        }
    }
}
