/*
 * Lists a stock's daily fund-flow history in a RecyclerView. Each row shows the date, closing
 * price, change and net flow direction. Its own setText helper turns the server's color codes into
 * red, green or black text.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.bean.FundFlowDetailBean;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RecentViewHolder>{
    private Context context = null;
    private ArrayList<FundFlowDetailBean.HistoryEntityListBean> listBeans = new ArrayList<>();

    public HistoryAdapter(Context context, ArrayList<FundFlowDetailBean.HistoryEntityListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public HistoryAdapter.RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate is given no parent, so the root element's layout parameters in the item XML
        // are not applied to the row.
        View view = View.inflate(context, R.layout.item_data_center_fund_flow_detail_history, null);
        HistoryAdapter.RecentViewHolder recentViewHolder = new HistoryAdapter.RecentViewHolder(view);
        return recentViewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.RecentViewHolder holder, final int position) {
        FundFlowDetailBean.HistoryEntityListBean itemData = listBeans.get(position);
        holder.tvName.setText(itemData.date);
        // The closing price and the change share the single rchangeColor code. For example, a day
        // with code "1" shows both values in buy red.
        setText(context, holder.tvNetFlowIn,itemData.closingPrice, itemData.rchangeColor);
        setText(context, holder.tvNetRecentage,itemData.rchange, itemData.rchangeColor);
        // The net flow direction has its own color code, netDirectionColor, so it can differ from
        // the color of the price columns.
        setText(context, holder.tvNetRecentage2,itemData.netFlowDirection, itemData.netDirectionColor);

    }

    /**
     * Sets the text and then the color from the code. The value "-1" gives sell green, "1" gives
     * buy red, and anything else gives black, including null, because the constant's equals is
     * called.
     */
    public void setText(Context context
            , TextView textView
            , CharSequence text
            , String isRed){
        textView.setText(text);
        if("-1".equals(isRed)){
            textView.setTextColor(context.getResources().getColor(R.color.sellGreenColor));
        }else if("1".equals(isRed)){
            textView.setTextColor(context.getResources().getColor(R.color.buyRedColor));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Holds the four text cells of one history row. The field names do not match what the cells
     * show: tvNetFlowIn, for instance, receives the closing price.
     */
    class RecentViewHolder extends RecyclerView.ViewHolder {

        TextView tvName,tvNetFlowIn,tvNetRecentage,tvNetRecentage2;

        public RecentViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.name);
            tvNetFlowIn = (TextView) itemView.findViewById(R.id.net_flow_in);
            tvNetRecentage = (TextView) itemView.findViewById(R.id.net_percentage);
            tvNetRecentage2 = (TextView) itemView.findViewById(R.id.net_percentage2);
        }
    }

}
