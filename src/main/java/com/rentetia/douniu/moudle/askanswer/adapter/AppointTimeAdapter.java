/*
 * Lists bookable time slots and keeps a single selection in selectedPosition. The status text
 * decides behavior: only "1" rows take clicks, while "0" and "2" rows get a different background
 * and no listener. A click rebinds the old and new selected rows so the highlight moves, then
 * reports the position to the registered listener.
 */
package com.rentetia.douniu.moudle.askanswer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.askanswer.bean.AppointTimeBean;

import java.util.ArrayList;

public class AppointTimeAdapter extends RecyclerView.Adapter<AppointTimeAdapter.AppointTimeViewHolder> {

    Context mContext = null;
    ArrayList<AppointTimeBean.AppoinTimeEntityListBean> mDateList = new ArrayList<>();
    private boolean[] isSelect;
    // -1024: no time slot selected yet
    private int selectedPosition = -1024;
    /**
     * Stays null until setOnItemClickListener is called. The click handler calls it without a
     * check, so it must be set before a "1" row is tapped.
     */
    private MyItemClickListener mItemClickListener = null;
    public AppointTimeAdapter(Context context, ArrayList<AppointTimeBean.AppoinTimeEntityListBean> dateList){
        mContext = context;
        mDateList = dateList;

    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
    }
    @NonNull
    @Override
    public AppointTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_ask_question_time_select,null);
        return new AppointTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointTimeViewHolder holder, int position) {

        AppointTimeBean.AppoinTimeEntityListBean bean = mDateList.get(position);
        // Drives any state-based drawable on the row's root view.
        holder.itemView.setSelected(selectedPosition == position);




        // The highlight is applied first; status "0" or "2" then overrides the background, so
        // those rows show their own background even when selected.
        if(selectedPosition == position){
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
            holder.llItem.setBackground(mContext.getDrawable(R.drawable.bg_voice_question_select_time));
        }else{
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color66));
            holder.llItem.setBackground(mContext.getDrawable(R.drawable.bg_color_666_radius_1p));
        }

        String status = bean.status;
        // Clears any listener left on a recycled row, so only rows bound with status "1" stay
        // clickable.
        holder.llItem.setOnClickListener(null);
        if("0".equals(status)){
            holder.llItem.setBackground(mContext.getDrawable(R.drawable.bg_color_666_radius_0p));
        }else if("1".equals(status)){
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinds the old row to drop its highlight, moves the selection, then rebinds
                    // the new row to show it.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);

                    mItemClickListener.onItemClick(v,position);
                }
            });
        }else if("2".equals(status)){
            holder.llItem.setBackground(mContext.getDrawable(R.drawable.bg_color_666_radius_0p));
        }

        // Characters 11 to 15 are kept, so values laid out as yyyy-MM-dd HH:mm:ss show as
        // "09:30--10:00". Strings shorter than 16 characters throw
        // StringIndexOutOfBoundsException.
        holder.tvTime.setText(bean.statrTime.substring(11,16)+"--"+bean.endTime.substring(11,16));
        holder.tvStatusText.setText(bean.statusText);

    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    public interface  MyItemClickListener{
        void onItemClick(View v, int position);
    }
    class  AppointTimeViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llItem;
        LinearLayout linearLayout;
        TextView tvTime;
        TextView tvStatusText;

        public AppointTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.ll_item);
            linearLayout = itemView.findViewById(R.id.ll);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatusText = itemView.findViewById(R.id.tv_status_text);

        }
    }
}
