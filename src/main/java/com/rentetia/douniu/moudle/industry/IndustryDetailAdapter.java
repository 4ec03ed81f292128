/*
 * Fills each IndustryDetailBean.ListBean row into the item layout with the stock's name, code,
 * price, change and market value, and hands the click listener to the view holder. Both
 * EleStockListActivity and IndustryStockInfoActivity use it, passing a null initial list and
 * supplying rows later.
 */
package com.rentetia.douniu.moudle.industry;

import android.content.Context;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;

import java.util.ArrayList;

public class IndustryDetailAdapter extends CommonAdapter<IndustryDetailBean.ListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public IndustryDetailAdapter(Context context, ArrayList<IndustryDetailBean.ListBean> mList,
                                 int item_layout, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, mList, item_layout);

        this.context = context;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, IndustryDetailBean.ListBean data) {
        // Logs the stock name of every row as it is bound.
        LogUtils.e("TAG", "-----------stockName---------------"+data.stockName);
        // Only the change column is colored, through the setText overload that takes the context
        // and increaseColor.
        holder.setText(R.id.id_name, data.stockName)
                .setText(R.id.id_code, data.securityId)
                .setText(R.id.tv_stockmore_zx, data.tradePrice)
                .setText(context, R.id.tv_stockmore_zf, data.increase, data.increaseColor)
                .setText(R.id.tv_stockmore_zd, data.publicMarketValue)
                .setCommonClickListener(commonClickListener);
    }

}
