/*
 * Lists courses related to the current one as image-and-title rows and opens the course that is
 * tapped. The list given to the constructor is used as it is, for the count and for every bind. On
 * a tap the current activity is finished, and ncProType and ncConType choose which course screen
 * starts. Each screen gets nc_id and nc_name extras.
 */
package com.rentetia.douniu.adapter.recycleView.niurenke;

import android.app.Activity;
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
import com.rentetia.douniu.activity.niurenke.ActivityNiurenOnce;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenSound;
import com.rentetia.douniu.activity.niurenke.ActivityNiurenVideo;
import com.rentetia.douniu.bean.niurenke.CourseVideoInfo;

import java.util.List;

public class NiurenRelativeAdapter extends RecyclerView.Adapter<NiurenRelativeAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Held by reference, so changes made to this same list object show up after the adapter is
     * notified.
     */
    private final List<CourseVideoInfo.Relative> list;

    public NiurenRelativeAdapter(Context context, List<CourseVideoInfo.Relative> mRelativeData) {
        this.context = context;
        this.list = mRelativeData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_niuren_relative_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(list.get(position).ncNewBigImg)
                .into(holder.ivRelative);
        holder.tvRelative.setText(list.get(position).ncName);

        // Related courses never show the lock, so every bind hides it, which also resets recycled
        // rows.
        holder.ivLock.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
                // When ncProType is "0", ncConType picks the screen: "0" opens the video screen
                // and any other value opens the sound screen. Any other ncProType, such as "1",
                // goes to ActivityNiurenOnce whatever ncConType is. Both strings must be non-null.
                if (list.get(position).ncProType.equals("0")) {
                    if (list.get(position).ncConType.equals("0")) {
                        Intent intent = new Intent(context, ActivityNiurenVideo.class);
                        intent.putExtra("nc_id", list.get(position).ncId);
                        intent.putExtra("nc_name", list.get(position).ncName);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActivityNiurenSound.class);
                        intent.putExtra("nc_id", list.get(position).ncId);
                        intent.putExtra("nc_name", list.get(position).ncName);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, ActivityNiurenOnce.class);
                    intent.putExtra("nc_id", list.get(position).ncId);
                    intent.putExtra("nc_name", list.get(position).ncName);
                    context.startActivity(intent);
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

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
