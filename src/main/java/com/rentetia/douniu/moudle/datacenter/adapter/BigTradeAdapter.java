/*
 * Binds block-trade records to list rows through the shared CommonAdapter/CommonViewHolder pair.
 * The type string given to the constructor picks one of two row layouts: "all" shows each trade
 * with its stock name and code, and "single" shows the trades of one stock keyed by date. Every
 * row gets the same click listener.
 */
package com.rentetia.douniu.moudle.datacenter.adapter;

import android.content.Context;

import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.CommonAdapter;
import com.rentetia.douniu.adapter.recycleView.CommonViewHolder;
import com.rentetia.douniu.moudle.datacenter.bean.BigTrdeListBean;

import java.util.ArrayList;

public class BigTradeAdapter extends CommonAdapter<BigTrdeListBean.BigTradeEntityListBean> {

    private Context context;
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private String type;
    /**
     * Valid values for the constructor's type argument. Index 0 is the cross-stock mode and index
     * 1 is the per-stock mode. Any other string makes bindData set nothing.
     */
    public final String[] types = { "all","single" };

    public BigTradeAdapter(Context context, String type, ArrayList<BigTrdeListBean.BigTradeEntityListBean> list, int item, CommonViewHolder.onItemCommonClickListener lister) {
        super(context, list, item);
        this.context = context;
        this.commonClickListener = lister;
        this.type = type;
    }

    @Override
    public void bindData(CommonViewHolder viewHolder, final BigTrdeListBean.BigTradeEntityListBean data) {
        // In "all" mode, three columns use the context-taking setText overload so a per-field
        // color code travels with the value. These are the change, the day's close and the
        // premium. The remaining fields are plain text.
        if(types[0].equals(type)){
            viewHolder.setText(R.id.id_name, data.stockName)
                    .setText(R.id.id_code, data.stockCode)
                    .setText(context,R.id.tv_stockmore_zx, data.rchange,data.rchangeColor)
                    .setText(context,R.id.tv_stockmore_zf, data.theDayClose,data.theDayCloseColor)
                    .setText(R.id.tv_stockmore_zd, data.dealPrice)
                    .setText(context,R.id.tv_stockmore_zs, data.zyl,data.zylColor)
                    .setText(R.id.tv_stockmore_je, data.dealVolume)
                    .setText(R.id.tv_one, data.dealMoney)
                    .setText(R.id.tv_two, data.bigRate)
                    .setText(R.id.tv_three, data.buyDepartment)
                    .setText(R.id.tv_four, data.sellDepartment)
                    .setCommonClickListener(commonClickListener);
        }else if(types[1].equals(type)){
            // In "single" mode, the name slot holds the date and the code slot is cleared with an
            // empty string. The value columns shift left, so the dealPrice field lands in the slot
            // that "all" mode uses for the change.
            viewHolder.setText(R.id.id_name, data.date)
                    .setText(R.id.id_code, "")
                    .setText(R.id.tv_stockmore_zx, data.dealPrice)
                    .setText(R.id.tv_stockmore_zf, data.dealVolume)
                    .setText(R.id.tv_stockmore_zd, data.dealMoney+" ")
                    .setText(R.id.tv_stockmore_zs, data.buyDepartment+" ")
                    .setText(R.id.tv_stockmore_je, data.sellDepartment)
                    .setCommonClickListener(commonClickListener);
        }
    }
}
