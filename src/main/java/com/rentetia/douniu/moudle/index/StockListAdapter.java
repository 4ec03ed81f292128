/*
 * Lists stocks in a RecyclerView with name, code, price and change, and opens StockInfoActivity
 * for a tapped row. The adapter keeps its own copy of the items; addData appends the tail of a
 * longer list, and each bind colours the row by the sign of zf and sets a fresh click listener.
 */
package com.rentetia.douniu.moudle.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.bean.StockListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 指数详情里的成分股: 名称, 代码, 现价, 涨幅 (跌为绿色). 点击打开个股详情.
 */
public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Filled by copying, so later changes to the caller's list show only after passing it to
     * addData.
     */
    private final List<StockListBean.DataDTO.ListDTO> mDatas = new ArrayList<>();

    public StockListAdapter(Context context, List<StockListBean.DataDTO.ListDTO> datas) {
        mContext = context;
        mDatas.addAll(datas);
    }

    /**
     * 先只显示前几只; 展开时传入完整列表, 显示其中还没显示的部分.
     */
    public void addData(List<StockListBean.DataDTO.ListDTO> datas) {
        // Starts at the current size, so datas must begin with the rows already shown: with 5
        // shown and 20 passed, indices 5 to 19 are appended; 5 or fewer adds nothing but still
        // refreshes.
        for (int i = mDatas.size(); i < datas.size(); i++) {
            mDatas.add(datas.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_index_stock, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StockListBean.DataDTO.ListDTO bean = mDatas.get(position);
        holder.tvName.setText(bean.name);
        holder.tvCode.setText(bean.code);
        holder.tvPrice.setText(String.format(Locale.CHINA, "%.2f", bean.price));
        // The + flag always prints a sign: zf 2 gives "+2.00%", -1.5 gives "-1.50%".
        holder.tvZf.setText(String.format(Locale.CHINA, "%+.2f%%", bean.zf));
        // Only a negative zf takes colorFall; zero counts as a rise, and the same test picks the
        // color extra below.
        int color = mContext.getResources().getColor(bean.zf < 0 ? R.color.colorFall : R.color.colorRise);
        holder.tvPrice.setTextColor(color);
        holder.tvZf.setTextColor(color);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StockInfoActivity.class);
            intent.putExtra("color", bean.zf < 0 ? "green" : "red");
            intent.putExtra("code", bean.code);
            intent.putExtra("StockName", bean.name);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCode;
        TextView tvPrice;
        TextView tvZf;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvZf = itemView.findViewById(R.id.tv_zf);
        }
    }
}
