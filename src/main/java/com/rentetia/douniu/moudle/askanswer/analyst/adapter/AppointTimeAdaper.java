/*
 * Shows one RecyclerView row per scheduled day: the date, then one text view per time slot, built
 * in code into a container. The adapter copies the list given at construction and has no method to
 * change it, so its rows stay the same afterwards.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.askanswer.analyst.bean.AppointTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析师的预约时间表: 每行一天, 列出当天各时段; 状态 "1" 的时段高亮 (与提问方选时间的 AppointTimeAdapter 一致).
 */
public class AppointTimeAdaper extends RecyclerView.Adapter<AppointTimeAdaper.ViewHolder> {

    private final Context mContext;
    private final List<AppointTimeBean.SchedulingEntityListBean> mDatas = new ArrayList<>();

    public AppointTimeAdaper(Context context, List<AppointTimeBean.SchedulingEntityListBean> datas) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_appoint_time_table, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppointTimeBean.SchedulingEntityListBean bean = mDatas.get(position);
        holder.tvDate.setText(bean.scDate);
        // Rows are recycled, so the old slot views are removed before new ones are added. Without
        // this step a reused row would show the previous day's slots plus the new ones.
        holder.llTimes.removeAllViews();
        // A day with no slot list shows only its date.
        if (bean.timeStateEntityList == null) {
            return;
        }
        for (AppointTimeBean.SchedulingEntityListBean.TimeStateEntityListBean time : bean.timeStateEntityList) {
            TextView tvTime = new TextView(mContext);
            tvTime.setText(time.times);
            // Status "1" gets main_color; any other value, null included, gets color66.
            tvTime.setTextColor(mContext.getResources().getColor("1".equals(time.status) ? R.color.main_color : R.color.color66));
            // setPadding takes raw pixels, so this is 8 px above and below with no density
            // scaling.
            tvTime.setPadding(0, 8, 0, 8);
            holder.llTimes.addView(tvTime);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        LinearLayout llTimes;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            llTimes = itemView.findViewById(R.id.ll_times);
        }
    }
}
