/*
 * Holds one page of post-listing performance rows, with an int totalPage. Each row gives issue and
 * latest price, first listing date, earnings, days since listing, a limit label and total
 * increase, all as Strings.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 上市表现list
 */
public class OnMarketShowListBean extends BaseInfoOfResult {
    /**
     * Defaults to 0 when the key is missing.
     */
    public int totalPage;
    public ArrayList<ListBean> list;

    /**
     * One listed stock's performance row.
     */
    public static class ListBean {
        /**
         * stockName : 测绘院
         * firstListDate : 2020-03-31
         * stockCode : 000000
         * ifLimit : 一字板
         * issuePrice : 9.46
         * latestPrice : 9.46
         * earnProfit : 0.00
         * id : 571823
         * daysNumber : 53
         * totalIncrease : 未知
         */

        public String stockName;
        public String firstListDate;
        public String stockCode;
        /**
         * Display text, not a flag.
         */
        public String ifLimit;
        public String issuePrice;
        public String latestPrice;
        public String earnProfit;
        public String id;
        public String daysNumber;
        /**
         * The sample holds non-numeric text here, so any numeric parse must handle failure.
         */
        public String totalIncrease;
    }
}
