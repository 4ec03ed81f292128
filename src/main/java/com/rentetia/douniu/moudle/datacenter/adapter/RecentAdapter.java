/*
 * Shows recent fund-flow trend rows, each with a name, a net inflow and a net share value. setText
 * colors both numeric cells from the same netShareColor flag, so a row's two numbers always share
 * one color. Rows are inflated without a parent, and the list given to the constructor is held by
 * reference.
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

/**    最近资金流向适配器 */

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder>{
    private Context context = null;
    /**
     * Replaced by the constructor's list; getItemCount reads its size directly.
     */
    private ArrayList<FundFlowDetailBean.TrendEntityListBean> listBeans = new ArrayList<FundFlowDetailBean.TrendEntityListBean>();

    public RecentAdapter(Context context, ArrayList<FundFlowDetailBean.TrendEntityListBean> list){
        this.context = context;
        this.listBeans = list;
    }

    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root drops the row root's layout params, so RecyclerView gives
        // each row its default params.
        View view = View.inflate(context, R.layout.item_data_center_fund_flow_detail_recent, null);
        return new RecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentViewHolder holder, int position) {
        FundFlowDetailBean.TrendEntityListBean bean = listBeans.get(position);
        holder.tvName.setText(bean.name);
        // The net share cell is colored by netShareColor too; no separate flag is read for the
        // inflow value.
        setText(context, holder.tvNetFlowIn, bean.netInFlow, bean.netShareColor);
        setText(context, holder.tvNetRecentage, bean.netShare, bean.netShareColor);
    }

    /**
     * Sets the text first and then the color: "-1" gives sellGreenColor, "1" gives buyRedColor,
     * and anything else, including null or "0", gives black. The color is set on every call
     * because recycled holders would otherwise keep a previous row's color.
     */
    public void setText(Context context, TextView tv, CharSequence text, String priceFlag) {
        tv.setText(text);
        if ("-1".equals(priceFlag)) {// 跌
            tv.setTextColor(context.getResources().getColor(R.color.sellGreenColor));
        } else if ("1".equals(priceFlag)) {// 涨
            tv.setTextColor(context.getResources().getColor(R.color.buyRedColor));
        } else {// 其他
            tv.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class RecentViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        TextView tvNetFlowIn;
        TextView tvNetRecentage;

        public RecentViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.name);
            tvNetFlowIn = itemView.findViewById(R.id.net_flow_in);
            tvNetRecentage = itemView.findViewById(R.id.net_percentage);
        }
    }
}
