/*
 * Holds the margin-trading overview list, with a currentDate and declare text but no page count.
 * Entries carry the same fourteen String fields as MarginTradeDetailListBean entries, in a
 * separate type. Per-stock rows come from here, while dated history rows use the detail bean.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * Has no paging field, unlike MarginTradeDetailListBean, so the list arrives as one block.
 */
public class MarginTradeListBean extends BaseInfoOfResult {


    /**
     * declare :
     * currentDate :
     * marginTradingEntityList : [{"stockName":"","stockCode":"","securityId":"","divineCirculateCityValue":"","balanceBalance":"","marginAllowance":"","financRepaymentVolume":"","reportDate":"","ratioInCirculation":"","financBuyVolume":"","marginRepaymentVolume":"","financBalance":"","marginBalance":"","marginSellVolume":""}]
     */

    public String declare;
    public String currentDate;
    /**
     * ArrayList here against List in the detail bean; converting between the two entry types means
     * copying each field by name.
     */
    public ArrayList<MarginTradingEntityListBean> marginTradingEntityList;

    /**
     * Field set matches the detail bean's entry type, including divineCirculateCityValue.
     */
    public static class MarginTradingEntityListBean {
        /**
         * stockName :
         * stockCode :
         * securityId :
         * divineCirculateCityValue :
         * balanceBalance :
         * marginAllowance :
         * financRepaymentVolume :
         * reportDate :
         * ratioInCirculation :
         * financBuyVolume :
         * marginRepaymentVolume :
         * financBalance :
         * marginBalance :
         * marginSellVolume :
         */

        public String stockName;
        public String stockCode;
        /**
         * Identifies the stock when opening MarginTradeDetailListBean data for it.
         */
        public String securityId;
        /**
         * Named as it stands; arrives as a String like every other field here.
         */
        public String divineCirculateCityValue;
        public String balanceBalance;
        public String marginAllowance;
        public String financRepaymentVolume;
        /**
         * Date string; the overview rows share currentDate, while detail rows vary by this value.
         */
        public String reportDate;
        public String ratioInCirculation;
        public String financBuyVolume;
        public String marginRepaymentVolume;
        public String financBalance;
        public String marginBalance;
        public String marginSellVolume;
    }
}
