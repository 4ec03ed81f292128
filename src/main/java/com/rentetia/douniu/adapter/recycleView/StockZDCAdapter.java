/*
 * Shows stock entries in a RecyclerView, one row per ZhangFu item, and opens a stock detail screen
 * when a row is tapped. onBindViewHolder fills the name, code and price, picks the right-hand
 * column from the type given to the constructor, and shows the two tag labels according to gpType.
 * Binding, the click handler and setData all share the data field, so replacing it through setData
 * changes both what is shown and what a tap opens.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.bean.stock.ZhangFu;
import com.rentetia.douniu.utils.StockUtils;

import java.util.ArrayList;

public class StockZDCAdapter extends RecyclerView.Adapter<StockZDCAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ZhangFu> data;
    /**
     * Picks the right-hand column: 3 shows TotalValueTraded in a fixed color, and any other value
     * shows Increase, colored from change.
     */
    private int type;

    public StockZDCAdapter(Context context, ArrayList<ZhangFu> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_stocklist_left)
        TextView tvLeft;

        @BindView(R.id.tv_stocklist_number)
        TextView tvNumber;

        @BindView(R.id.tv_stocklist_center)
        TextView tvCenter;

        @BindView(R.id.tv_stocklist_right)
        TextView tvRight;

        @BindView(R.id.tv_stocklist_type_kechuang)
        TextView tvKechuang;

        @BindView(R.id.tv_stocklist_type_rong)
        TextView tvRong;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "hangqing_list","点击股票进入行情K线图");
                    Intent i = new Intent(context, StockInfoActivity.class);
                    // The row is read at tap time by layout position, so a tap opens whichever
                    // item sits there now. A change string containing a minus sign, such as
                    // "-1.2", sends green, and anything else sends red.
                    if (data.get(getLayoutPosition()).change.contains("-")) {
                        i.putExtra("color", "green");
                    } else {
                        i.putExtra("color", "red");
                    }
                    i.putExtra("code", data.get(getLayoutPosition()).SecurityID);
                    i.putExtra("StockName", data.get(getLayoutPosition()).Symbol);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout parameters of the row's root in the XML are not
        // resolved against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_stock_zdc_item,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvLeft.setText(data.get(position).Symbol);
        holder.tvNumber.setText(data.get(position).code);
        holder.tvCenter.setText(data.get(position).TradePrice);
        // The price and, below, the Increase column both take their color from the same change
        // value through StockUtils.
        StockUtils.setTextColor(context, data.get(position).change, holder.tvCenter);
        if (type==3){
            holder.tvRight.setText(data.get(position).TotalValueTraded);
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.stocklist));
        }else{
            holder.tvRight.setText(data.get(position).Increase);
            StockUtils.setTextColor(context, data.get(position).change, holder.tvRight);
        }

        /**
         *  0代表都不是   1代表科创  2代表融资融券  3代表融资融券+科创
         */
        if (data.get(position).gpType==0){
            holder.tvRong.setVisibility(View.GONE);
            holder.tvKechuang.setVisibility(View.GONE);
        }else if (data.get(position).gpType==1){
            holder.tvRong.setVisibility(View.GONE);
            holder.tvKechuang.setVisibility(View.VISIBLE);
        }else if (data.get(position).gpType==2){
            holder.tvRong.setVisibility(View.VISIBLE);
            holder.tvKechuang.setVisibility(View.GONE);
        }else if (data.get(position).gpType==3){
            holder.tvRong.setVisibility(View.VISIBLE);
            holder.tvKechuang.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the data arrives and
        // filled later through setData.
        return data == null ? 0 : data.size();
    }

    public void setData(ArrayList<ZhangFu> data) {
        // The list reference itself is replaced, and a full refresh is then requested.
        this.data = data;
        notifyDataSetChanged();
    }

}
