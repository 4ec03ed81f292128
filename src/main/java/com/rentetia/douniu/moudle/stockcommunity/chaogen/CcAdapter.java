/*
 * Binds each holding row of the detail response to item_chicang_view. It fills name plus code,
 * weight, amounts and prices, and colours the profit and profit-rate texts by whether the profit
 * string is negative.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.douniu.R;

public class CcAdapter extends BaseQuickAdapter<ChaogenDetailBean.ChaogenStorageItem, BaseViewHolder> {


    public CcAdapter() {
        super(R.layout.item_chicang_view);
    }

    /**
     * These are resolved lazily on the first convert call; 0 marks them as not yet parsed.
     */
    int greenColor, redColor;

    @Override
    protected void convert(BaseViewHolder helper, ChaogenDetailBean.ChaogenStorageItem item) {

        if (greenColor == 0 || redColor == 0){
            greenColor = Color.parseColor("#1AE31F");
            redColor = Color.parseColor("#E31D1A");
        }

        TextView profitView =helper.getView(R.id.tvLeftStr2Content);
        TextView profitRateView = helper.getView(R.id.tvRightStr2Content);

            profitView.setText(item.profit);
            profitRateView.setText(item.profitRate);

        // The sign is read from the text itself. For example, "-3.20" turns both texts green,
        // while "0.00" or "5.10" turns them red. profit must not be null here, because startsWith
        // would throw.
        if (item.profit.startsWith("-")){
            profitView.setTextColor(greenColor);
            profitRateView.setTextColor(greenColor);
        }else {
            profitView.setTextColor(redColor);
            profitRateView.setTextColor(redColor);
        }
        helper.setText(R.id.tvLeftStr1, item.stockName + " " + item.stockCode);
        helper.setText(R.id.tvRightStr1Content, item.storagePercent);
        helper.setText(R.id.tvLeftStr3Content, item.amount);
        helper.setText(R.id.tvRightStr3Content, item.availableAmount);
        helper.setText(R.id.tvRightStr4Content, item.price);
        helper.setText(R.id.tvLeftStr4Content, item.costPrice);
    }


}
