/*
 * Shows recent gold-pool trades in a RecyclerView, one row per bean: title, change coloured by its
 * sign, buy and sell price, and holding period. The constructor copies the given beans into the
 * adapter's own list. Later changes to the caller's list are therefore not seen, and nothing here
 * adds rows after construction.
 */
package com.rentetia.douniu.adapter.recycleView.goldpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.goldpool.GoldPoolRecentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 金股池近期战绩 (横向): 股票, 涨幅, 买入价, 卖出价与持有天数.
 */
public class GoldRecentAdapter extends RecyclerView.Adapter<GoldRecentAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter's own list, filled once in the constructor; a null argument leaves it empty, so
     * no rows show.
     */
    private final List<GoldPoolRecentBean> mDatas = new ArrayList<>();

    public GoldRecentAdapter(Context context, List<GoldPoolRecentBean> datas) {
        mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_gold_recent, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoldPoolRecentBean bean = mDatas.get(position);
        holder.tvTitle.setText(bean.tittle);
        holder.tvIncrease.setText(bean.increase);
        // Same sign rule as the sold list: "-1.20%" takes colorFall, and anything else, null
        // included, takes colorRise.
        holder.tvIncrease.setTextColor(mContext.getResources().getColor(bean.increase != null && bean.increase.contains("-") ? R.color.colorFall : R.color.colorRise));
        holder.tvBuyPrice.setText("买入价: " + bean.buyPrice);
        holder.tvSellPrice.setText("卖出价: " + bean.sellPrice);
        // Each value follows a fixed label by string concatenation, so a null field shows as the
        // text "null".
        holder.tvPeriod.setText("持有: " + bean.period);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvIncrease;
        TextView tvBuyPrice;
        TextView tvSellPrice;
        TextView tvPeriod;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIncrease = itemView.findViewById(R.id.tv_increase);
            tvBuyPrice = itemView.findViewById(R.id.tv_buy_price);
            tvSellPrice = itemView.findViewById(R.id.tv_sell_price);
            tvPeriod = itemView.findViewById(R.id.tv_period);
        }
    }
}
