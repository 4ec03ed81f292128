/*
 * Shows the daily gold-pool profit ranking, one row per InfoListBean in the order received, with a
 * circular avatar and the day's change coloured by its sign. The rows are copied in once by the
 * constructor and never change afterwards.
 */
package com.rentetia.douniu.adapter.goldpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.goldpool.ProfitRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 金股池日收益榜: 名次, 投顾, 金股池, 股票与当日涨幅 (跌为绿色).
 */
public class RankDayAdapter extends RecyclerView.Adapter<RankDayAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Copy of the constructor's list; a null list leaves it empty.
     */
    private final List<ProfitRankBean.InfoListBean> mDatas = new ArrayList<>();

    public RankDayAdapter(Context context, List<ProfitRankBean.InfoListBean> datas) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_gold_rank_day, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfitRankBean.InfoListBean bean = mDatas.get(position);
        // The rank is the 1-based position, not a field of the bean, so it matches the real rank
        // only when the rows arrive already sorted.
        holder.tvRank.setText(String.valueOf(position + 1));
        // Glide loads the photo asynchronously and crops it to a circle; the placeholder shows
        // until the image is ready.
        Glide.with(mContext).load(bean.photoField)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.home_adviosr_img))
                .into(holder.ivHead);
        holder.tvAnalystName.setText(bean.analystName);
        holder.tvJgcName.setText(bean.jgcName);
        holder.tvStockName.setText(bean.codeName);
        holder.tvIncome.setText(bean.sjzj);
        // A '-' anywhere in sjzj picks the fall colour, and anything else, including null, picks
        // the rise colour. For example, "-1.20%" is shown as a fall and "0.00%" as a rise.
        holder.tvIncome.setTextColor(mContext.getResources().getColor(bean.sjzj != null && bean.sjzj.contains("-") ? R.color.colorFall : R.color.colorRise));
        holder.tvDate.setText(bean.date);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivHead;
        TextView tvAnalystName;
        TextView tvJgcName;
        TextView tvStockName;
        TextView tvIncome;
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvAnalystName = itemView.findViewById(R.id.tv_analyst_name);
            tvJgcName = itemView.findViewById(R.id.tv_jgc_name);
            tvStockName = itemView.findViewById(R.id.tv_stock_name);
            tvIncome = itemView.findViewById(R.id.tv_income);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
