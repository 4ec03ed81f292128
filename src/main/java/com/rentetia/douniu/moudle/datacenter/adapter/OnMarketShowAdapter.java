/*
 * Binds one listed-stock row through the shared CommonAdapter, which calls bindData with the
 * holder and bean for each item. Every displayed text passes through
 * ModuleUtils.showLineIfDataNull. The single click listener given to the constructor is handed to
 * every holder.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.OnMarketShowListBean;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;

import java.util.ArrayList;

public class OnMarketShowAdapter extends CommonAdapter<OnMarketShowListBean.ListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public OnMarketShowAdapter(Context context, ArrayList<OnMarketShowListBean.ListBean> datas, int layoutId, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, datas, layoutId);
        this.context = context;
        this.commonClickListener = commonClickListener;
    }


    @Override
    public void bindData(CommonViewHolder holder, final OnMarketShowListBean.ListBean bean) {
        // The calls chain because each setText returns the holder, and the listener is attached at
        // the end of the same chain.
        holder.setText(R.id.id_name, ModuleUtils.showLineIfDataNull(bean.stockName))
                .setText(R.id.id_code, ModuleUtils.showLineIfDataNull(bean.stockCode))
                .setText(R.id.tv_stockmore_zx, ModuleUtils.showLineIfDataNull(bean.issuePrice))
                .setText(R.id.tv_stockmore_zf, ModuleUtils.showLineIfDataNull(bean.latestPrice))
                .setText(R.id.tv_stockmore_zx2, ModuleUtils.showLineIfDataNull(bean.firstListDate))
                .setText(R.id.tv_stockmore_zf2, ModuleUtils.showLineIfDataNull(bean.totalIncrease))
                .setCommonClickListener(commonClickListener);

        final String ifLimit = bean.ifLimit; final String daysNumber = bean.daysNumber;
        // Only an ifLimit of exactly "0" appends the 未开板 marker to the day count, so daysNumber
        // "3" shows as "3(未开板)". Any other value, including null, shows the count alone.
        // earnProfit is written the same way in both branches.
        if ("0".equals(ifLimit)){
            holder.setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(daysNumber + "(未开板)"));
            holder.setText(R.id.tv_stockmore_zd2, ModuleUtils.showLineIfDataNull(bean.earnProfit));
        }else {
            holder.setText(R.id.tv_stockmore_zd, ModuleUtils.showLineIfDataNull(daysNumber));
            holder.setText(R.id.tv_stockmore_zd2, ModuleUtils.showLineIfDataNull(bean.earnProfit));
        }
    }
}
