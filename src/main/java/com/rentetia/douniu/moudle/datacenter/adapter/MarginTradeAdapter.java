/*
 * Binds margin-trading entries to rows through CommonAdapter in one of two modes chosen by the
 * constructor's type. "all" labels each row with the stock name and code, and "single" labels it
 * with the report date. The numeric columns are the same in both modes.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.MarginTradeListBean;

import java.util.ArrayList;

public class MarginTradeAdapter extends CommonAdapter<MarginTradeListBean.MarginTradingEntityListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private String type;
    /**
     * These are the accepted mode strings. With any other type, the name and code slots stay empty
     * but the numeric columns are still filled.
     */
    public final String[] types = { "all","single" };

    public MarginTradeAdapter(Context context, String type, ArrayList<MarginTradeListBean.MarginTradingEntityListBean> list, int item, CommonViewHolder.onItemCommonClickListener lister) {
        super(context, list, item);
        this.context = context;
        this.commonClickListener = lister;
        this.type = type;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final MarginTradeListBean.MarginTradingEntityListBean data) {
        // The label defaults to an empty string, so a "single" row, or a row with an unknown type,
        // shows a blank code slot rather than keeping old text.
        String sName = "";
        String sCode = "";
        if(types[0].equals(type)){
            sName = data.stockName;
            sCode = data.stockCode;
        }else if(types[1].equals(type)){
            sName = data.reportDate;
        }
        // All twelve value fields are bound as plain text without color codes. They are the same
        // in every mode; only the name and code slots differ.
        viewHolder.setText(R.id.id_name, sName)
                .setText(R.id.id_code, sCode)
                .setText(R.id.tv_stockmore_zx, data.balanceBalance)
                .setText(R.id.tv_stockmore_zf, data.financBalance)
                .setText(R.id.tv_stockmore_zd, data.divineCirculateCityValue)
                .setText(R.id.one2, data.marginBalance)
                .setText(R.id.one, data.ratioInCirculation)
                .setText(R.id.two, data.financBuyVolume)
                .setText(R.id.three, data.financRepaymentVolume)
                .setText(R.id.four, data.marginAllowance)
                .setText(R.id.five, data.marginSellVolume)
                .setText(R.id.six, data.marginRepaymentVolume)
                .setCommonClickListener(commonClickListener);
    }
}
