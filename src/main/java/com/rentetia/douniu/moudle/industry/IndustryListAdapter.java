/*
 * Fills each IndustryListBean.ListBean into an industry row: block name and code, the average rate
 * in its server-given color, the leading stock's name, and the counts of rising and falling
 * stocks. The click listener passed in goes to each view holder, and rows arrive later through
 * setData.
 */
package com.rentetia.douniu.moudle.industry;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;

import java.util.ArrayList;

public class IndustryListAdapter extends CommonAdapter<IndustryListBean.ListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public IndustryListAdapter(Context context, ArrayList<IndustryListBean.ListBean> mList,
                               int item_layout, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, mList, item_layout);

        this.context = context;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, IndustryListBean.ListBean data) {
        holder.setText(R.id.id_name, data.blockName)
                .setText(R.id.id_code, data.blockCode)
                .setText(context, R.id.tv_stockmore_zx, data.blcokAvgRate, data.blcokAvgRateColor)
                .setText(R.id.tv_stockmore_zf, data.leadingStockName)
                .setText(R.id.tv_stockmore_zd, data.riseNum)
                .setText(R.id.tv_stockmore_zdd, data.fallNum)
                .setCommonClickListener(commonClickListener);
    }
}
