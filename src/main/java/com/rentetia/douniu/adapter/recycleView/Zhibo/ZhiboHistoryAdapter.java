/*
 * Lists past broadcasts in a RecyclerView, showing a cover, hot count, date and title, and for a
 * selected unlocked entry it expands a nested vertical list of its images. Title colour depends on
 * shared state: changeColor, clickItemID (set through setClickItemID or a tap on a row's rl
 * layout) and isReset (set by resetVideoTitleColor and used up on a later bind). A tap on the
 * whole item marks only that entry as selected and reports its lockStatus. A tap on rl reports the
 * adapter position, or opens HistoryDetailActivity when no listener is set. setData replaces the
 * contents only when given a non-empty list.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveuser.HistoryDetailActivity;
import com.rentetia.douniu.bean.living.ImageListBean;
import com.rentetia.douniu.bean.living.ZhiboHistoryBeanNew;
import com.rentetia.douniu.utils.ColorUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ZhiboHistoryAdapter extends RecyclerView.Adapter<ZhiboHistoryAdapter.ViewHolder> {
    private static final String TAG = "ZhiboHistoryAdapter";
    private Context context;
    /**
     * Kept from the constructor and changed in place by setData, addDatas and item taps. It must
     * be non-null before either data method is called.
     */
    private ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list;
    private OnItemClick listener;
    /**
     * Every holder adds its title view here when it is created. The set is used to turn all titles
     * black on a tap and keeps those views for the adapter's lifetime.
     */
    private Set<TextView> textViews;
    private boolean changeColor;
    /**
     * Holds the lvrrId of the tapped entry. When it is empty and changeColor is on, position 0 is
     * highlighted instead.
     */
    private String clickItemID;
    private TextView clickTextView;
    /**
     * A one-shot flag: the next bind of the entry whose id matches clickItemID turns its title
     * black, then clears the flag and clickItemID.
     */
    boolean isReset = false;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public ZhiboHistoryAdapter(Context context, ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list) {
        this.context = context;
        this.list = list;
        textViews = new HashSet<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.live_landscape_video_list, null),listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LogUtils.e("TAG", "---onBindViewHolder---" + position);
        ZhiboHistoryBeanNew.HistoryInfo info = list.get(position);
        // The cover is centre-cropped, then given corners of 8dp converted to pixels.
        Glide.with(context).load(info.lvrrSmallImg).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(UnitTurnUtil.dip2px(context, 8)))).into(holder.iv);
        holder.tvName.setText(info.hotNum);
        holder.tvDate.setText(info.lvrrDiffTime);
        holder.tvTitle.setText(info.lvrrTitle);
        String lvrrId = info.lvrrId;
        // With changeColor on, the clicked id gets the accent colour and other rows get black. For
        // unlocked entries (lockStatus 0), these colours are overwritten further down by
        // main_color or black, so in practice they hold only for locked entries.
        if(changeColor) {
            if (!TextUtils.isEmpty(lvrrId) && lvrrId.equals(clickItemID))
                holder.tvTitle.setTextColor(ColorUtils.getColorAccent(context));
            else holder.tvTitle.setTextColor(Color.BLACK);
            // If the reset entry is at position 0, the next check turns it back to the accent
            // colour at once, because clickItemID is now empty.
            if (isReset && !TextUtils.isEmpty(lvrrId) && lvrrId.equals(clickItemID)) {
                isReset = false;
                holder.tvTitle.setTextColor(Color.BLACK);
                clickItemID = "";
            }
            if(position == 0 && TextUtils.isEmpty(clickItemID)){
                holder.tvTitle.setTextColor(ColorUtils.getColorAccent(context));
            }
        }

        // The accessory is hidden (INVISIBLE, so its space is kept) only for a non-null, empty
        // imageList. A null list still shows the hide icon.
        if (info.imageList != null && info.imageList.size() <= 0) {
            holder.ivShowAccessory.setVisibility(View.INVISIBLE);
        } else {
            holder.ivShowAccessory.setVisibility(View.VISIBLE);
            holder.ivShowAccessory.setBackgroundResource(R.drawable.live_list_hide);
        }
        
        int lockStatus = info.lockStatus;
        LogUtils.e("TAG","ZhiboHistoryAdapter---position---"+ position + "---"+info.isSelected + "---"+info.lockStatus);
        if ("0".equals(lockStatus+"")){
            // A selected unlocked entry builds a new LivePdfAdapter and layout manager on every
            // bind to show its imageList.
            if(info.isSelected){
                holder.tvTitle.setTextColor(context.getColor(R.color.main_color));
                holder.ivShowAccessory.setBackgroundResource(R.drawable.live_list_show);

                ArrayList<ImageListBean> imageList = info.imageList;
                if (imageList != null && imageList.size() > 0) {
                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                    LivePdfAdapter pdfAdapter = new LivePdfAdapter(context, imageList);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    holder.mRecyclerView.setLayoutManager(manager);
                    holder.mRecyclerView.setAdapter(pdfAdapter);
                }else {
                    holder.mRecyclerView.setVisibility(View.GONE);
                }
            }else {
                holder.tvTitle.setTextColor(context.getColor(R.color.black));
                holder.ivShowAccessory.setBackgroundResource(R.drawable.live_list_hide);
                holder.mRecyclerView.setVisibility(View.GONE);
            }
            holder.ivLock.setVisibility(View.GONE);
        }else {
            // A locked entry shows the lock icon and hides the nested list. The title is forced to
            // black only when changeColor is off.
            if (!changeColor) holder.tvTitle.setTextColor(context.getColor(R.color.black));
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.ivLock.setVisibility(View.VISIBLE);
            holder.ivLock.setBackgroundResource(R.drawable.live_video_list_lck);
        }

        // Installed again on every bind, capturing this bind's position. The full redraw
        // afterwards rebinds every row, so each one picks up its new isSelected state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second argument passed here is lockStatus, not a position.
                    listener.onclick(list.get(position).lvrrVideo,lockStatus);
                }
                // mark only the tapped item as selected
                for (int i = 0 ;i < list.size();i++){
                    if (i != position){
                        list.get(i).isSelected = false;
                    }else {
                        list.get(i).isSelected = true;
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list) {
        // A null or empty argument is ignored and the current rows are kept. Otherwise the same
        // list object is cleared and refilled.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addDatas(ArrayList<ZhiboHistoryBeanNew.HistoryInfo> list) {
        // Appends without checks. ArrayList.addAll throws on a null argument.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickItemID(String clickItemID) {
        this.clickItemID = clickItemID;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    public void resetVideoTitleColor() {
        // Only the last tapped title view is blackened right away; isReset covers the row when it
        // is bound again.
        if (clickTextView != null)
            clickTextView.setTextColor(Color.BLACK);
        isReset = true;
    }

    /**
     * A non-static inner class, so holders can reach textViews, changeColor, clickItemID, list and
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.iv_show_accessory)
        ImageView ivShowAccessory;
        @BindView(R.id.iv_cover)
        ImageView iv;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.iv_hot_icon)
        ImageView ivHotIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.recycler)
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView,final OnItemClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textViews.add(tvTitle);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the holder has no adapter position, for example
                    // during removal or before layout.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (listener != null) {
                        // Records the tapped id, blackens every registered title, then gives this
                        // row's title (the same view as tvTitle) the accent colour.
                        if(changeColor) {
                            clickItemID = list.get(getAdapterPosition()).lvrrId;

                            for (TextView textView : textViews) {
                                textView.setTextColor(Color.BLACK);
                            }
                            TextView textView = itemView.findViewById(R.id.tv_title);
                            textView.setTextColor(ColorUtils.getColorAccent(context));
                        }
                        clickTextView = tvTitle;
                        // Unlike the whole-item tap, this path passes the adapter position as the
                        // second argument.
                        listener.onclick(list.get(getAdapterPosition()).lvrrVideo,getAdapterPosition());
                    } else {
                        // With no listener, opens the detail screen, passing fkLvrId, lvrrId and
                        // lvrrType as extras.
                        Intent intent = new Intent(context, HistoryDetailActivity.class);
                        intent.putExtra("lvr_id", list.get(getAdapterPosition()).fkLvrId);
                        intent.putExtra("lvrr_id", list.get(getAdapterPosition()).lvrrId);
                        intent.putExtra("lvrr_type", list.get(getAdapterPosition()).lvrrType);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * The second parameter receives lockStatus from the whole-item tap, or the adapter position
     * from the rl tap.
     */
    public interface OnItemClick {
        void onclick(String video,int position);
    }
}
