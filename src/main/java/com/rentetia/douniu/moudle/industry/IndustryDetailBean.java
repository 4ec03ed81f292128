/*
 * Holds the reply for a block's stock list: the result fields inherited from BaseInfoOfResult,
 * plus one row per stock whose values, colors included, are all strings ready for display.
 */
package com.rentetia.douniu.moudle.industry;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

class IndustryDetailBean extends BaseInfoOfResult {

    public ArrayList<ListBean> list;

    public static class ListBean {
        public String increase;
        public String stockName;
        public String increaseColor;
        public String tradePrice;
        public String tradePriceColor;
        public String publicMarketValue;
        public String securityId;
    }
}
