/*
 * Fills the "me" list with MeBean entries, each row an icon and a label, and forwards row taps to
 * a listener with the bean's type and the bean itself. The bean list is kept exactly as given, so
 * the caller's later edits show only after the caller notifies the adapter. The icon starts as the
 * bean's res drawable id, is resolved through the context, and the resulting Drawable is handed to
 * Glide.
 */
package com.rentetia.douniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.MeBean;

import java.util.List;

/**
 * @file MeAdapter.java
 */

public class MeAdapter extends RecyclerView.Adapter<MeAdapter.MeViewHolder> {
    private final List<MeBean> mBeanList;
    private Context mContext;

    public MeAdapter(Context context, List<MeBean> mBeanList) {
        this.mContext = context;
        this.mBeanList = mBeanList;
    }

    @NonNull
    @Override
    public MeAdapter.MeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MeViewHolder meViewHolder = new MeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_me_item, parent, false));
        return meViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MeAdapter.MeViewHolder holder, int position) {
        MeBean meBean = mBeanList.get(position);
        holder.name.setText(meBean.name);
        // Context.getDrawable(int) needs API 21 or higher and loads the drawable before Glide sees
        // it.
        Glide.with(mContext).load(mContext.getDrawable(meBean.res)).into(holder.res);
        LogUtils.e("---mefragmemt---" + meBean.type + "---" + meBean.name);
        // Only the ll container takes the tap, not the whole item view.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click fires, so it must be set before the first
                // tap. The type is passed on its own as well as inside meBean.
                onItemClickListener.onItemClick(meBean.type, meBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    /**
     * Views are found by id: ll takes clicks, tv2 holds the label and iv2 holds the icon.
     */
    class MeViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView res;
        public LinearLayout ll;

        public MeViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            name = itemView.findViewById(R.id.tv2);
            res = itemView.findViewById(R.id.iv2);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int Type, MeBean meBean);
    }

    /**
     * Set through setOnItemClickListener and shared by every row.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
