/*
 * Shows the related episodes of one course as rows with a cover, a title, a lock icon and trial
 * and new badges, and opens the episode that is tapped. Rows come from the allcontent list of the
 * CourseVideoContentInfo passed in. The course-wide flags in its content decide whether episodes
 * are locked. A tap either finishes the current screen and restarts the same video or sound
 * activity for the chosen ncd_id, or shows a toast when the episode is neither free nor unlocked.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.content.Context;
import android.content.Intent;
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
import com.rentetia.douniu.activity.niurenke.ActivityOnceSound;
import com.rentetia.douniu.activity.niurenke.ActivityOnceVideo;
import com.rentetia.douniu.bean.niurenke.CourseVideoContentInfo;
import com.rentetia.util.ToastUtils;

import java.util.List;

public class NiurenOnceRelativeAdapter extends RecyclerView.Adapter<NiurenOnceRelativeAdapter.MyViewHolder> {

    private final Context context;
    private final List<CourseVideoContentInfo.Allcontent> list;
    private final CourseVideoContentInfo data;
    private final String jumpType;//0 跳视频页面  1跳声音页面


    public NiurenOnceRelativeAdapter(Context context, CourseVideoContentInfo mRelativeData, String jumpType) {
        this.context = context;
        // Keeps the allcontent list object itself, not a copy, and getItemCount and every bind
        // read from it.
        this.list = mRelativeData.allcontent;
        this.data = mRelativeData;
        this.jumpType = jumpType;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_niuren_relative_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(list.get(position).ncdBigImg)
                .into(holder.ivRelative);

        holder.tvRelative.setText(list.get(position).ncdName);

        // The lock is hidden when niubi is "0", or when hasBuy and hasEnd are both "1". For
        // example, niubi "3" with hasBuy "1" and hasEnd "0" shows it. All three strings must be
        // non-null because equals is called on them.
        if (data.content.niubi.equals("0") || (data.content.hasBuy.equals("1") && data.content.hasEnd.equals("1"))) {
            holder.ivLock.setVisibility(View.GONE);
        } else {
            holder.ivLock.setVisibility(View.VISIBLE);
        }

        // A free item overrides the lock set above, so a free row never shows the lock or the new
        // badge. A paid row shows tvNew only when isNew is "1".
        if (list.get(position).ncdIsFree.equals("1")) {
            holder.tvTrysee.setVisibility(View.VISIBLE);
            holder.ivLock.setVisibility(View.GONE);
            holder.tvNew.setVisibility(View.GONE);
            // The trial text is set only for jumpType "0". For other jump types the text from the
            // layout stays.
            if(jumpType.equals("0")) holder.tvTrysee.setText("试看");
        } else {
            holder.tvTrysee.setVisibility(View.GONE);
            holder.tvNew.setVisibility(list.get(position).isNew.equals("1") ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the lock test plus the free flag, so a tap opens exactly the rows that
                // show no lock.
                if (list.get(position).ncdIsFree.equals("1") || data.content.niubi.equals("0") || (data.content.hasBuy.equals("1") && data.content.hasEnd.equals("1"))) {
                    Intent intent;
                    // For jumpType "0" the context must be an ActivityOnceVideo, and for any other
                    // value an ActivityOnceSound, or the cast throws. The current screen is
                    // finished and a new instance of the same activity opens with the tapped
                    // item's ncd_id and name.
                    if(jumpType.equals("0")){
                        ((ActivityOnceVideo) context).finish();
                        intent = new Intent(context, ActivityOnceVideo.class);
                    }else{
                        ((ActivityOnceSound) context).finish();
                        intent = new Intent(context, ActivityOnceSound.class);
                    }
                    intent.putExtra("ncd_id", list.get(position).ncdId);
                    intent.putExtra("nc_name", list.get(position).ncdName);
                    context.startActivity(intent);
                }else{
                    ToastUtils.toastMessage("请购买后播放");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_relative)
        ImageView ivRelative;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.tv_relative)
        TextView tvRelative;
        @BindView(R.id.tv_trysee)
        TextView tvTrysee;
        @BindView(R.id.tv_new)
        TextView tvNew;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
