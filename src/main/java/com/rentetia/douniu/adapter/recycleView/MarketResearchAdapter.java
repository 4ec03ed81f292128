/*
 * Shows stock search results as rows of name, code and an add-to-watchlist label, backed by the
 * adapter's own list, which the constructor and addDatas fill. Row taps and label taps go to two
 * separate listeners, and each gets the clicked position and item. The caller records the result
 * with changeItemImage, and binding reads isAddSuccess to pick the label's text and colour.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.stock.StockSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票搜索结果: 名称, 代码与加自选按钮 (selectStatus 1 为已加自选).
 */
public class MarketResearchAdapter extends RecyclerView.Adapter<MarketResearchAdapter.ViewHolder> {

    public interface MyItemClickListener {
        void onItemClick(View view, int position, StockSearch.SelectSearch data);
    }

    public interface MyAddStockClickListener {
        void onItemClick(View view, int position, StockSearch.SelectSearch data);
    }

    private final Context mContext;
    /**
     * The adapter's own list; callers' lists are appended into it, so clearing or replacing a
     * caller's list leaves the rows as they are.
     */
    private final List<StockSearch.SelectSearch> mDatas = new ArrayList<>();
    private final boolean mHideAddStock;
    private MyItemClickListener mItemClickListener;
    private MyAddStockClickListener mAddStockClickListener;

    /**
     * @param hideAddStock true 时不显示加自选按钮
     */
    public MarketResearchAdapter(Context context, List<StockSearch.SelectSearch> datas, boolean hideAddStock) {
        mContext = context;
        mHideAddStock = hideAddStock;
        addDatas(datas);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnAddStockClickListener(MyAddStockClickListener listener) {
        mAddStockClickListener = listener;
    }

    /**
     * Appends in place and ignores null, but does not call notify, so rows added after the list is
     * shown appear only once the caller notifies.
     */
    public void addDatas(List<StockSearch.SelectSearch> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * @param status 1 已加自选, 0 未加
     */
    public void changeItemImage(int position, int status) {
        // Out-of-range positions are ignored, including RecyclerView.NO_POSITION (-1) from a tap
        // on a row that was being removed. Only the item changes here, so the row keeps its old
        // label until the caller notifies.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.get(position).setAddSuccess(status);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_market_research, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final StockSearch.SelectSearch bean = mDatas.get(position);
        holder.tvName.setText(bean.Symbol);
        // Falls back to SecurityID when code is null or empty: code "" with SecurityID "600000"
        // shows "600000".
        holder.tvCode.setText(TextUtils.isEmpty(bean.code) ? bean.SecurityID : bean.code);
        holder.tvAdd.setVisibility(mHideAddStock ? View.GONE : View.VISIBLE);
        // Only status 1 counts as added; 0 or any other value shows the "+自选" label in the main
        // colour.
        boolean added = bean.isAddSuccess() == 1;
        holder.tvAdd.setText(added ? "已添加" : "+自选");
        holder.tvAdd.setTextColor(mContext.getResources().getColor(added ? R.color.color_999 : R.color.main_color));
        // Listeners are read at tap time, so setting one after binding still takes effect. The
        // position comes from getAdapterPosition at the tap, while the item is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
            }
        });
        holder.tvAdd.setOnClickListener(v -> {
            if (mAddStockClickListener != null) {
                mAddStockClickListener.onItemClick(v, holder.getAdapterPosition(), bean);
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
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_stock_name);
            tvCode = itemView.findViewById(R.id.tv_stock_code);
            tvAdd = itemView.findViewById(R.id.tv_add_stock);
        }
    }
}
