/*
 * Lists new-share subscriptions grouped by date. Each RecyclerView row is one date, and its
 * LinearLayout is filled with one inflated child view for each stock in that date's entityList.
 * Binding writes the date header and apply time, then rebuilds the child views from scratch so a
 * recycled row never mixes stocks from two dates. Each stock view uses a flag to choose between
 * paired fields, picks a market logo by plate code, and opens the subscription detail for its
 * stockCode when tapped. A date with no stocks hides its row content.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.NewStockBuyDetailActivity;
import com.rentetia.douniu.moudle.datacenter.bean.NewStockSubscribeListBean;
import com.rentetia.douniu.utils.jump.JumpToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewStockBuyListlAdapter extends RecyclerView.Adapter<NewStockBuyListlAdapter.NewStockBuyListViewHolder> {
    private static final String TAG = "NewStockBuyListlAdapter";
    Context mContext;
    /**
     * Replaced by the constructor's list, which is held by reference; getItemCount and
     * onBindViewHolder read it directly.
     */
    List<NewStockSubscribeListBean.NewSharesDateEntityListBean> mList = new ArrayList<NewStockSubscribeListBean.NewSharesDateEntityListBean>();

    public NewStockBuyListlAdapter(Context context, List<NewStockSubscribeListBean.NewSharesDateEntityListBean> optionalBeans) {
        this.mContext = context;
        this.mList = optionalBeans;
    }

    @NonNull
    @Override
    public NewStockBuyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 初始化item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_stock_buy_list, parent, false);
        return new NewStockBuyListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewStockBuyListViewHolder holder, final int position) {
        // 设置数据
        NewStockSubscribeListBean.NewSharesDateEntityListBean bean = mList.get(position);
        // 循环是否可显示日期
        if (bean == null || bean.entityList == null || bean.entityList.size() < 1) {
            // 不显示
            holder.tvDate.setVisibility(View.GONE);
            holder.tvApplyTime.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);
        } else {
            // 显示
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvApplyTime.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.VISIBLE);
            // 显示申购中的信息
            holder.tvDate.setText(bean.applyDate + " " + bean.applyWeek + " " + bean.applyDay);
            holder.tvApplyTime.setText("申购时间 " + bean.applyTime);
            // 复用的条目先清掉旧的子视图
            holder.linearLayout.removeAllViews();
            // For a date with three stocks, three child views are inflated and appended in
            // entityList order. Without the clearing step above, rebinding a holder that once
            // showed two stocks would leave five.
            for (int i = 0; i < bean.entityList.size(); i++) {
                final NewStockSubscribeListBean.NewSharesDateEntityListBean.EntityListBean bean2 = bean.entityList.get(i);
                // The view is inflated without a parent, so addView below gives it the
                // LinearLayout's default layout params.
                View entityView = LayoutInflater.from(mContext).inflate(R.layout.item_new_stock_buy_item, null, false);
                TextView tvName = entityView.findViewById(R.id.name);
                TextView tvPrice = entityView.findViewById(R.id.price);
                TextView tvRate = entityView.findViewById(R.id.rate);
                TextView tvTotal = entityView.findViewById(R.id.total);
                TextView tvUpLimit = entityView.findViewById(R.id.up_limit);
                TextView tvPrePrice = entityView.findViewById(R.id.pre_price);
                TextView tvPreRate = entityView.findViewById(R.id.pre_rate);
                ImageView ivMarket = entityView.findViewById(R.id.market);
                // 显示首次上限
                String isFirstCutNPFu = bean2.isFirstCutNPFu;
                // Only the exact flag "1" selects firstCutNPFu and shows the tvPreRate marker; any
                // other value, including empty or null, falls back to firstCutNP. INVISIBLE rather
                // than GONE keeps the marker's space, so the layout does not shift between the two
                // cases.
                if (!TextUtils.isEmpty(isFirstCutNPFu) && "1".equals(isFirstCutNPFu)) {
                    tvPreRate.setVisibility(View.VISIBLE);
                    tvRate.setText(bean2.firstCutNPFu);
                } else {
                    tvPreRate.setVisibility(View.INVISIBLE);
                    tvRate.setText(bean2.firstCutNP);
                }
                // 显示发行价
                String isIssuePriceFu = bean2.isIssuePriceFu;
                // Price follows the same rule: "1" shows issuePriceFu with the tvPrePrice marker,
                // and any other value shows issuePrice with the marker hidden but still taking
                // space.
                if (!TextUtils.isEmpty(isIssuePriceFu) && "1".equals(isIssuePriceFu)) {
                    tvPrePrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(bean2.issuePriceFu);
                } else {
                    tvPrePrice.setVisibility(View.INVISIBLE);
                    tvPrice.setText(bean2.issuePrice);
                }
                // Name and apply code are joined by one space. Volume and the upper limit are
                // shown as received, with no formatting.
                tvName.setText(bean2.stockName + " " + bean2.applyCode);
                tvTotal.setText(bean2.issueVol);
                tvUpLimit.setText(bean2.onlineApplyUpper);
                // 市场
                String plate = bean2.plate;
                // An empty plate, or any value other than "1", "2" or "5", loads nothing, so
                // ivMarket keeps whatever the freshly inflated layout gives it.
                if (!TextUtils.isEmpty(plate)) {
                    if ("1".equals(plate)) {
                        Glide.with(mContext).load(R.drawable.logo_shanghai).into(ivMarket);
                    } else if ("2".equals(plate)) {
                        // 深市
                        Glide.with(mContext).load(R.drawable.logo_shenzhen).into(ivMarket);
                    } else if ("5".equals(plate)) {
                        // 科创板
                        Glide.with(mContext).load(R.drawable.logo_tech).into(ivMarket);
                    }
                }
                entityView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean2 is final, so each child's listener opens the detail screen for
                        // that child's own stockCode, with the first entry of pageTypes as the
                        // page type.
                        JumpToActivityUtil.jumpToNewStockBuyActivity(mContext, NewStockBuyDetailActivity.pageTypes[0], bean2.stockCode);
                    }
                });
                holder.linearLayout.addView(entityView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class NewStockBuyListViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        /**
         * Only the per-date header and the stock container are held. Per-stock views vary in
         * number and are rebuilt on each bind.
         */
        TextView tvDate;
        TextView tvApplyTime;

        public NewStockBuyListViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_item);
            tvDate = itemView.findViewById(R.id.date);
            tvApplyTime = itemView.findViewById(R.id.apply_time);
        }
    }

}
