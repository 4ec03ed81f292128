/*
 * Fills one stock row per DinZhi entry through CommonAdapter's bindData override. It writes name,
 * code, price, change, volume, turnover, high and low into fixed view ids using the holder's
 * chained setters. Two badge views are shown or hidden from gpType.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.content.Context;
import android.view.View;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.stock.DinZhi;

import java.util.ArrayList;

public class StockMoreAdapter extends CommonAdapter<DinZhi> {
    /**
     * Handed to the holder on every bind through setCommonClickListener.
     */
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    public StockMoreAdapter(Context mContext, ArrayList<DinZhi> mData, int type, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(mContext, mData, type);
        this.context = mContext;
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void bindData(CommonViewHolder holder, DinZhi stockListBean) {
        // Each setter returns the holder so the calls chain. setTextColor is given the change
        // string and the context.
        holder.setText(R.id.id_name, stockListBean.Symbol)
                .setText(R.id.id_code, stockListBean.code)
                .setText(R.id.tv_stockmore_zx, stockListBean.TradePrice)
                .setText(R.id.tv_stockmore_zf, stockListBean.Increase)
                .setText(R.id.tv_stockmore_zd, stockListBean.change)
                .setText(R.id.tv_stockmore_zs, stockListBean.TradeVolume)
                .setText(R.id.tv_stockmore_je, stockListBean.TotalValueTraded)
                .setText(R.id.tv_stockmore_zuigao, stockListBean.HighPrice)
                .setText(R.id.tv_stockmore_zuidi, stockListBean.LowPrice)
                .setTextColor(stockListBean.change, context)
                .setCommonClickListener(commonClickListener);

        // gpType 0 hides both badges, 1 shows only kechuang, 2 shows only rong, and 3 shows both.
        // Any other value leaves the badges as the recycled row had them. INVISIBLE keeps each
        // badge's space, so the row layout does not shift.
        if(stockListBean.gpType == 0){
            holder.setViewVisibility(R.id.tv_stocklist_type_kechuang, View.INVISIBLE)
                    .setViewVisibility(R.id.tv_stocklist_type_rong,View.INVISIBLE);
        }else if(stockListBean.gpType == 1){
            holder.setViewVisibility(R.id.tv_stocklist_type_kechuang, View.VISIBLE)
                    .setViewVisibility(R.id.tv_stocklist_type_rong,View.INVISIBLE);
        }else if(stockListBean.gpType == 2){
            holder.setViewVisibility(R.id.tv_stocklist_type_kechuang, View.INVISIBLE)
                    .setViewVisibility(R.id.tv_stocklist_type_rong,View.VISIBLE);
        }else if(stockListBean.gpType == 3){
            holder.setViewVisibility(R.id.tv_stocklist_type_kechuang, View.VISIBLE)
                    .setViewVisibility(R.id.tv_stocklist_type_rong,View.VISIBLE);
        }
    }
}
