/*
 * Lists news flashes with a time, an optionally coloured title and a body, from the adapter's own
 * list, which the constructor and addDatas append to and refresh. Binding turns Unix-second
 * timestamps into hour and minute and hides empty titles. It falls back to the colorText resource
 * when an item's colour is missing or can't be parsed.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.newsexpress.NewsExpressItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 财经快讯: 时间 (秒数显示为 HH:mm), 标题 (带标识颜色) 与内容.
 */
public class NewExpressAdapter extends RecyclerView.Adapter<NewExpressAdapter.ViewHolder> {

    private final Context mContext;
    private final List<NewsExpressItem> mDatas = new ArrayList<>();

    public NewExpressAdapter(Context context, List<NewsExpressItem> datas) {
        mContext = context;
        addDatas(datas);
    }

    public void addDatas(List<NewsExpressItem> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_new_express, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsExpressItem item = mDatas.get(position);
        holder.tvTime.setText(formatTime(item.time));
        holder.tvTitle.setText(item.title);
        // GONE removes the title's space, so a flash with no title shows only the time and the
        // body.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        int color = mContext.getResources().getColor(R.color.colorText);
        // Accepts colours with or without the leading '#': "ff3b30" becomes "#ff3b30". A value
        // Color.parseColor rejects, such as "red1", is caught and the default colour stays.
        if (!TextUtils.isEmpty(item.color)) {
            try {
                color = Color.parseColor(item.color.startsWith("#") ? item.color : "#" + item.color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        holder.tvTitle.setTextColor(color);
        holder.tvDesc.setText(item.desc);
    }

    private static String formatTime(String time) {
        // Only strings of 9 or 10 digits are read as Unix seconds, times 1000 for Date's
        // milliseconds, and the hour and minute use the device's default time zone. Anything else,
        // such as "09:30" or null, is shown unchanged.
        if (time != null && time.matches("\\d{9,10}")) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
        }
        return time;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
