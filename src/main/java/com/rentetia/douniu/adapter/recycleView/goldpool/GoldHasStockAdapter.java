/*
 * Lists the gold-pool holdings with name, code, cost and current price, profit, buy date and
 * reason, from the caller's list, held without a copy. Rows whose isShow is "1" get a "新" tag, and
 * the profit is coloured by its sign. A tap gives the listener the whole list and the row's
 * position, so the caller reads the item itself.
 */
package com.rentetia.douniu.adapter.recycleView.goldpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.goldpool.GoldPoolHasStockBean;

import java.util.ArrayList;

/**
 * 金股池当前持股: 股票, 成本价, 现价, 盈亏 (跌为绿色), 买入日期与推荐理由; 有新操作 (isShow "1") 的标 "新".
 */
public class GoldHasStockAdapter extends RecyclerView.Adapter<GoldHasStockAdapter.ViewHolder> {

    public interface setOnItemClick {
        void onItemClick(View view, ArrayList<GoldPoolHasStockBean> data, int position);
    }

    private final Context mContext;
    /**
     * The caller's list, not copied: it must be non-null, since getItemCount reads its size, and
     * changes to it appear once the caller notifies.
     */
    private final ArrayList<GoldPoolHasStockBean> mDatas;
    private setOnItemClick mListener;

    public GoldHasStockAdapter(Context context, ArrayList<GoldPoolHasStockBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(setOnItemClick listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_gold_has_stock, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoldPoolHasStockBean bean = mDatas.get(position);
        holder.tvName.setText(bean.name);
        holder.tvCode.setText(bean.mgCode);
        holder.tvNew.setText("新");
        holder.tvNew.setTextColor(mContext.getResources().getColor(R.color.main_color));
        // Only the exact string "1" shows the tag; null, "0" or any other value hides it with
        // GONE, freeing its space.
        holder.tvNew.setVisibility("1".equals(bean.isShow) ? View.VISIBLE : View.GONE);
        holder.tvBuyPrice.setText("成本价: " + bean.buyPrice);
        holder.tvNowPrice.setText("现价: " + bean.sellPrice);
        holder.tvProfit.setText(bean.profit);
        // The colour depends on a '-' anywhere in the text: "-3.2%" takes colorFall, while "5.1%"
        // or null takes colorRise.
        holder.tvProfit.setTextColor(mContext.getResources().getColor(bean.profit != null && bean.profit.contains("-") ? R.color.colorFall : R.color.colorRise));
        holder.tvDate.setText(bean.date);
        holder.tvReason.setText(bean.recomenReson);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) if the
                // row was removed before the tap.
                mListener.onItemClick(v, mDatas, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCode;
        TextView tvNew;
        TextView tvBuyPrice;
        TextView tvNowPrice;
        TextView tvProfit;
        TextView tvDate;
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvNew = itemView.findViewById(R.id.tv_new);
            tvBuyPrice = itemView.findViewById(R.id.tv_buy_price);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvProfit = itemView.findViewById(R.id.tv_profit);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }
}
