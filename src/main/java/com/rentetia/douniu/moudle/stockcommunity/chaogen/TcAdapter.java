/*
 * Binds each deal item of a position-change list to item_tiaocang_view: stock name, price, total,
 * amount, time and reason, plus an icon and a price colour chosen by the deal type. The two icons
 * and two colours are loaded once, on the first bind that has a context, and are reused for every
 * later row.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.douniu.R;

public class TcAdapter extends BaseQuickAdapter<ChaogenDetailBean.DealListItem,BaseViewHolder> {
    public TcAdapter( ) {
        super(R.layout.item_tiaocang_view);
    }

    @Override
    public void setData(int i, ChaogenDetailBean.DealListItem dealListItem) {
        super.setData(i, dealListItem);
    }

    Drawable tvOutIcon;
    Drawable tvInIcon;
    int colorOut;
    int colorIn;
    @Override
    protected void convert(BaseViewHolder holder, ChaogenDetailBean.DealListItem item) {
        // If mContext is still null, nothing is loaded. Rows bound then get null icons and colour
        // 0 until a later bind with a context loads the real ones.
        if (mContext != null&&(tvOutIcon ==null||tvInIcon==null)){
            tvOutIcon =  mContext.getResources().getDrawable(R.drawable.tc_out_icon);
            tvInIcon =  mContext.getResources().getDrawable(R.drawable.tc_in_icon);
            colorOut = Color.parseColor("#3067F0");
            colorIn = Color.parseColor("#E31D1A");
        }
        ImageView ivTagIcon = holder.getView(R.id.ivTagIcon);
        TextView tvDealPrice = holder.getView(R.id.tvDealPrice);
        tvDealPrice.setText(item.dealPrice);
        holder.setText(R.id.tvDealTotalPrice,item.dealTotalPrice);
        holder.setText(R.id.tvDealAmount,item.dealAmount);
        holder.setText(R.id.tvDealTime,item.dealTime);
        holder.setText(R.id.tvName,item.stockName);
        // operationReason is appended after the label, so a null reason prints as "null".
        holder.setText(R.id.tvOperationReason,"调仓理由："+item.operationReason);
        // Only "0" and "1" set the icon and price colour. Any other value, including null, leaves
        // whatever a recycled view showed last.
        if ("0".equals(item.dealType)){//调入
            ivTagIcon.setImageDrawable(tvInIcon);
            tvDealPrice.setTextColor(colorIn);
        }else if ("1".equals(item.dealType)){//调出
            ivTagIcon.setImageDrawable(tvOutIcon);
            tvDealPrice.setTextColor(colorOut);
        }

    }

}
