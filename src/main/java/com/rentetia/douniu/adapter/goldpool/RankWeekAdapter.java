/*
 * Shows the gold-pool ranking for a week or month. Each row has the same avatar and names as the
 * daily list, plus total and average income, success rate and trade count, each with a Chinese
 * label. Only total income is coloured by sign. Rows are copied once in the constructor and never
 * change.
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
 * 金股池周 (月) 收益榜: 名次, 投顾, 金股池, 累计与平均收益, 成功率, 操作次数.
 */
public class RankWeekAdapter extends RecyclerView.Adapter<RankWeekAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Copy of the constructor's list; a null list leaves it empty.
     */
    private final List<ProfitRankBean.InfoListBean> mDatas = new ArrayList<>();

    public RankWeekAdapter(Context context, List<ProfitRankBean.InfoListBean> datas) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_gold_rank_week, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfitRankBean.InfoListBean bean = mDatas.get(position);
        // The rank is the 1-based position, so it is right only if the server already sorted the
        // rows.
        holder.tvRank.setText(String.valueOf(position + 1));
        Glide.with(mContext).load(bean.photoField)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.home_adviosr_img))
                .into(holder.ivHead);
        holder.tvAnalystName.setText(bean.analystName);
        holder.tvJgcName.setText(bean.jgcName);
        // The % sign is appended here, so a totalIncome of "12.5" shows as 累计收益: 12.5%.
        holder.tvTotalIncome.setText("累计收益: " + bean.totalIncome + "%");
        // The colour follows a '-' in totalIncome alone. Average income, success rate and trade
        // count keep the colour set in the layout.
        holder.tvTotalIncome.setTextColor(mContext.getResources().getColor(bean.totalIncome != null && bean.totalIncome.contains("-") ? R.color.colorFall : R.color.colorRise));
        holder.tvAvgIncome.setText("平均收益: " + bean.avgIncome + "%");
        holder.tvSuccRate.setText("成功率: " + bean.succRate + "%");
        // operateNum is shown as given, with no unit added.
        holder.tvOperateNum.setText("操作次数: " + bean.operateNum);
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
        TextView tvTotalIncome;
        TextView tvAvgIncome;
        TextView tvSuccRate;
        TextView tvOperateNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvAnalystName = itemView.findViewById(R.id.tv_analyst_name);
            tvJgcName = itemView.findViewById(R.id.tv_jgc_name);
            tvTotalIncome = itemView.findViewById(R.id.tv_total_income);
            tvAvgIncome = itemView.findViewById(R.id.tv_avg_income);
            tvSuccRate = itemView.findViewById(R.id.tv_succ_rate);
            tvOperateNum = itemView.findViewById(R.id.tv_operate_num);
        }
    }
}
