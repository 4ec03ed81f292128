/*
 * Holds one page of margin-trading detail rows with a pageCount. Each row lists balances, buy,
 * sell and repayment volumes, a report date and a circulation ratio for a stock. Its entry type
 * duplicates the fields of MarginTradeListBean.MarginTradingEntityListBean but is a separate
 * class.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @Description 融资融券详情
 */
public class MarginTradeDetailListBean extends BaseInfoOfResult {

    public String declare;
    /**
     * Named pageCount here but totalPage in other list beans. As an int, it defaults to 0 when the
     * key is missing.
     */
    public int pageCount;
    /**
     * Declared as List, while MarginTradeListBean uses ArrayList for the same kind of entries.
     */
    public List<MarginTradingEntityListBean> marginTradingEntityList;

    /**
     * One reporting-date row; reportDate distinguishes rows for the same stock.
     */
    public static class MarginTradingEntityListBean {
        /**
         * marginBalance :
         * stockCode :
         * marginSellVolume :
         * financBalance :
         * ratioInCirculation :
         * securityId :
         * balanceBalance :
         * financRepaymentVolume :
         * reportDate :
         * stockName :
         * financBuyVolume :
         * marginRepaymentVolume :
         * marginAllowance :
         */

        public String marginBalance;
        public String stockCode;
        public String marginSellVolume;
        public String financBalance;
        public String ratioInCirculation;
        public String securityId;
        public String balanceBalance;
        public String financRepaymentVolume;
        /**
         * A date string; sorting rows by it as text only works when every value uses one fixed
         * format.
         */
        public String reportDate;
        public String stockName;
        public String financBuyVolume;
        public String marginRepaymentVolume;
        public String marginAllowance;

        /**
         * Not listed in the sample field comment above, but present in MarginTradeListBean's
         * sample JSON.
         */
        public String divineCirculateCityValue;
    }
}
