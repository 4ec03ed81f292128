/*
 * Binds each stock-picking result row. The name and code are passed through
 * ModuleUtils.showLineIfDataNull, and the price and change texts are colored by the row's color
 * field. The values are set by chained setText calls on CommonViewHolder. The row list and layout
 * id are handed to CommonAdapter, and the same click listener is attached to every row.
 */
package com.rentetia.douniu.moudle.stockselect.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.util.ModuleUtils;
import com.rentetia.douniu.moudle.stockselect.bean.SelectStockResultBean;

import java.util.ArrayList;

public class StockResultAdapter extends CommonAdapter<SelectStockResultBean.DataBean.ResultMapListBean> {
    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;

    public StockResultAdapter(Context context, ArrayList<SelectStockResultBean.DataBean.ResultMapListBean> listBeans, int layout, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, listBeans, layout);
        this.context = context;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, SelectStockResultBean.DataBean.ResultMapListBean mapListBean) {
        holder.setText(R.id.id_name, ModuleUtils.showLineIfDataNull(mapListBean.stockName))
                .setText(R.id.id_code, ModuleUtils.showLineIfDataNull(mapListBean.stockCode))
                .setText(context,R.id.tv_stockmore_zx, mapListBean.tradeprice, mapListBean.color)
                .setText(context,R.id.tv_stockmore_zf, mapListBean.increase, mapListBean.color)
                .setCommonClickListener(commonClickListener);
    }
}
