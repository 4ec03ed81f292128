/*
 * Fills each RecyclerView row with one sold stock from the caller's list: name, code, change
 * coloured by its sign, buy and sell price and time, and reason. The "新" mark shows only when
 * isBakShow is "1". The adapter reads the caller's list itself, so the caller changes that list
 * and then notifies the adapter. A row click goes to the registered OnItemClick with that list and
 * the row's current position.
 */
package com.rentetia.douniu.adapter.recycleView.goldpool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.goldpool.GoldPoolRecSelltBean;

import java.util.ArrayList;

/**
 * 金股池最近卖出: 股票, 涨幅 (跌为绿色), 买入与卖出的价格和时间, 卖出理由; 新卖出的 (isBakShow "1") 标 "新".
 */
public class GoldRecSellAdapter extends RecyclerView.Adapter<GoldRecSellAdapter.ViewHolder> {

    /**
     * Gets the clicked row's view, the whole backing list and the adapter position, so the handler
     * reads the bean from the list itself.
     */
    public interface OnItemClick {
        void onItemClick(View view, ArrayList<GoldPoolRecSelltBean> list, int position);
    }

    private final Context mContext;
    /**
     * This is the caller's list, not a copy, so edits to it show once the caller notifies the
     * adapter. It must not be null, because getItemCount calls size on it.
     */
    private final ArrayList<GoldPoolRecSelltBean> mDatas;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClick mListener;

    public GoldRecSellAdapter(Context context, ArrayList<GoldPoolRecSelltBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClick listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the row's root gets its layout params from the RecyclerView's
        // layout manager rather than from the layout file.
        return new ViewHolder(View.inflate(mContext, R.layout.item_gold_rec_sell, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoldPoolRecSelltBean bean = mDatas.get(position);
        holder.tvName.setText(bean.name);
        holder.tvCode.setText(bean.code);
        holder.tvNew.setText("新");
        holder.tvNew.setTextColor(mContext.getResources().getColor(R.color.main_color));
        // Visibility is set both ways on every bind, so a recycled row never keeps the mark of the
        // stock it showed before.
        holder.tvNew.setVisibility("1".equals(bean.isBakShow) ? View.VISIBLE : View.GONE);
        holder.tvIncrease.setText(bean.increase);
        // A minus anywhere in the text picks the fall colour, and anything else picks the rise
        // colour: "-2.35%" is fall-coloured, while "4.10%" and a null change are rise-coloured.
        holder.tvIncrease.setTextColor(mContext.getResources().getColor(bean.increase != null && bean.increase.contains("-") ? R.color.colorFall : R.color.colorRise));
        holder.tvBuyPrice.setText("买入价: " + bean.buyPrice);
        holder.tvBuyTime.setText("买入时间: " + bean.buyTime);
        holder.tvSellPrice.setText("卖出价: " + bean.sellPrice);
        holder.tvSellTime.setText("卖出时间: " + bean.sellTime);
        holder.tvReason.setText(bean.recReason);
        // Each bind sets a new listener in place of the old one, so a click reports the stock that
        // is in the row now.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the row is clicked, not kept from bind time, so it
                // stays right after rows shift. It can be RecyclerView.NO_POSITION while the row
                // is being removed.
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
        TextView tvIncrease;
        TextView tvBuyPrice;
        TextView tvBuyTime;
        TextView tvSellPrice;
        TextView tvSellTime;
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvNew = itemView.findViewById(R.id.tv_new);
            tvIncrease = itemView.findViewById(R.id.tv_increase);
            tvBuyPrice = itemView.findViewById(R.id.tv_buy_price);
            tvBuyTime = itemView.findViewById(R.id.tv_buy_time);
            tvSellPrice = itemView.findViewById(R.id.tv_sell_price);
            tvSellTime = itemView.findViewById(R.id.tv_sell_time);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }
}
