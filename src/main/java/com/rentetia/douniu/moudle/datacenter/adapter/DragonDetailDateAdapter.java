/*
 * Shows a horizontal-style list of trading dates, each with its date and weekday. It reports taps
 * through the nested MyItemClickListener callback, which callers register with
 * setOnItemClickListener.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.bean.DragonDetailBean;

import java.util.ArrayList;

public class DragonDetailDateAdapter extends RecyclerView.Adapter<DragonDetailDateAdapter.DateViewHoler>{

    ArrayList<DragonDetailBean.DateListBean> listBeans = new ArrayList<>();
    Context mContext;
    //声明接口变量并初始化为null
    private MyItemClickListener mItemClickListener = null;

    public DragonDetailDateAdapter(ArrayList<DragonDetailBean.DateListBean> listBeans, Context mContext) {
        this.listBeans = listBeans;
        this.mContext = mContext;
    }

    /*自定义的item监听事件，提供setter以供使用*/
    public void setOnItemClickListener(MyItemClickListener listener){
        mItemClickListener  = listener;
    }

    @Override
    public DateViewHoler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_data_center_date, viewGroup, false);
        DateViewHoler dataViewHoler = new DateViewHoler(view);

        return dataViewHoler;
    }

    @Override
    public void onBindViewHolder(DateViewHoler dateViewHoler, final int position) {
        dateViewHoler.tvDate.setText(listBeans.get(position).date);
        dateViewHoler.tvWeek.setText(listBeans.get(position).week);

        // A new click listener is attached on every bind. It reports the position captured at that
        // bind, not a position looked up at click time.
        dateViewHoler.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class DateViewHoler extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        TextView tvDate,tvWeek;
        public DateViewHoler(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_week);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    /*自定义的item监听器（接口回调）*/
    public interface MyItemClickListener {
        /**
         * Receives the adapter position of the tapped date row.
         */
        void onItemClick(int position);
    }
}
