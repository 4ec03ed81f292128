/*
 * Renders the detail blocks of a dragon-list record in a RecyclerView. Each item shows a set of
 * reason labels, a buy-department table and a sell-department table, followed by the buy and sell
 * totals. The child views of these parts are built in code on every bind, not defined in the item
 * layout. setViewColor maps each money field's color code to a text color.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.bean.DragonDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DragonDetailAdapter extends RecyclerView.Adapter<DragonDetailAdapter.ModuleViewHolder> {

    private static final String TAG = "DragonDetailAdapter";
    Context mContext;
    /**
     * The empty list assigned here is replaced by the constructor's argument. The adapter
     * therefore reads the caller's list directly, and getItemCount reflects any later changes the
     * caller makes to it.
     */
    List<DragonDetailBean.DetailsBean> mList = new ArrayList<>();

    public DragonDetailAdapter(Context context, List<DragonDetailBean.DetailsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false keeps the layout parameters of the item's
        // root element without adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dragon_detail, viewGroup, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, final int position) {
        DragonDetailBean.DetailsBean detailsBean = mList.get(position);
        // A RecyclerView reuses holders across positions, so each container is emptied first.
        // Without this, the labels and rows from an earlier record would pile up under the new
        // ones.
        holder.linearLayout.removeAllViews();
        for (int j = 0; j < detailsBean.reasonList.size(); j++) {
            // Each reason becomes its own TextView, in black at size 15, stacked in the
            // ll_up_reason container. The text comes from toString(), so the list can hold any
            // element type.
            TextView tv = new TextView(mContext);
            tv.setText(detailsBean.reasonList.get(j).toString());
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTextSize(15);
            tv.setPadding(13,6,13,6);
            holder.linearLayout.addView(tv);
        }


        holder.llBuy.removeAllViews();
        for (int k = 0; k < detailsBean.buyDeptList.size(); k++) {
            DragonDetailBean.DetailsBean.BuyDeptListBean buyDeptListBean = detailsBean.buyDeptList.get(k);

            // Each department row is inflated from layout_data_center_item with no parent. The
            // row's name, buy, sell and net-buy cells are filled, and each money cell is colored
            // from its own code before the row is appended.
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.layout_data_center_item, null, false);

            TextView tv_name = (TextView) view2.findViewById(R.id.tv_name);
            TextView tv_buy = (TextView) view2.findViewById(R.id.tv_buy);
            TextView tv_sell = (TextView) view2.findViewById(R.id.tv_sell);
            TextView tv_net_buy = (TextView) view2.findViewById(R.id.tv_net_buy);

            tv_name.setText(buyDeptListBean.deptName);
            setViewColor(tv_buy, buyDeptListBean.buyMoneyColor);
            tv_buy.setText(buyDeptListBean.buyMoney);
            setViewColor(tv_sell, buyDeptListBean.sellMoneyColor);
            tv_sell.setText(buyDeptListBean.sellMoney);
            setViewColor(tv_net_buy, buyDeptListBean.netBuyingColor);
            tv_net_buy.setText(buyDeptListBean.netBuying);
            holder.llBuy.addView(view2);
        }



        // The sell-side table is built in the same way as the buy side, from the same row layout,
        // but its rows go into the ll_sell container.
        holder.llSell.removeAllViews();
        for (int k = 0; k < detailsBean.sellDeptList.size(); k++) {
            DragonDetailBean.DetailsBean.SellDeptListBean sellDeptListBean = detailsBean.sellDeptList.get(k);

            View view2 = LayoutInflater.from(mContext).inflate(R.layout.layout_data_center_item, null, false);

            TextView tv_name = (TextView) view2.findViewById(R.id.tv_name);
            TextView tv_buy = (TextView) view2.findViewById(R.id.tv_buy);
            TextView tv_sell = (TextView) view2.findViewById(R.id.tv_sell);
            TextView tv_net_buy = (TextView) view2.findViewById(R.id.tv_net_buy);

            tv_name.setText(sellDeptListBean.deptName);
            setViewColor(tv_buy, sellDeptListBean.buyMoneyColor);
            tv_buy.setText(sellDeptListBean.buyMoney);
            setViewColor(tv_sell, sellDeptListBean.sellMoneyColor);
            tv_sell.setText(sellDeptListBean.sellMoney);
            setViewColor(tv_net_buy, sellDeptListBean.netBuyingColor);
            tv_net_buy.setText(sellDeptListBean.netBuying);
            holder.llSell.addView(view2);
        }


        // The totals are plain text with no color code applied.
        holder.tvBuyTotal.setText(detailsBean.totalBuying);
        holder.tvSellTotal.setText(detailsBean.totalSelling);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The code "-1" gives the sell green color and "1" gives the buy red. Any other value gives
     * black, including null, because the constant's equals is the one called.
     */
    private void setViewColor(TextView tv, String type){
        if("-1".equals(type)){
            tv.setTextColor(mContext.getResources().getColor(R.color.sellGreenColor));
        }else if("1".equals(type)){
            tv.setTextColor(mContext.getResources().getColor(R.color.buyRedColor));
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Caches the five containers and total fields of the item layout so that each bind avoids
     * repeated lookups.
     */
    class ModuleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView tvBuyTotal;
        LinearLayout llBuy;
        TextView tvSellTotal;
        LinearLayout llSell;
        public ModuleViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_up_reason);
            tvBuyTotal = (TextView) itemView.findViewById(R.id.tv_buy_total);
            llBuy = (LinearLayout) itemView.findViewById(R.id.ll_buy);
            tvSellTotal = (TextView) itemView.findViewById(R.id.tv_sell_total);
            llSell = (LinearLayout) itemView.findViewById(R.id.ll_sell);
        }
    }

}
