/*
 * Holds a dividend and share-transfer list with declare text. Each row gives the plan text,
 * progress, report date, register date and ex-date for a stock, with securityId for detail
 * lookups.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 分红转送list
 */
public class ShareBonusBean extends BaseInfoOfResult {
    public String declare;
    /**
     * A list without a page count field, unlike several other list beans.
     */
    public ArrayList<ListBean> list;

    /**
     * One plan row; dates arrive as yyyy-MM-dd strings in the sample.
     */
    public static class ListBean {
        /**
         * stockName : 赣锋锂业
         * schedule : 已实施
         * stockCode : 002460
         * registerDate : 2019-12-17
         * reportDate : 2019-06-30
         * plan : 10派6(含税)10转派4
         * xdDate : 2019-12-18
         * securityId : 1441589
         */

        public String stockName;
        public String schedule;
        public String stockCode;
        public String registerDate;
        public String reportDate;
        /**
         * Free text combining numbers and words, meant for display rather than parsing.
         */
        public String plan;
        public String xdDate;
        /**
         * A numeric-looking String in the sample; compare it as text, or parse it first.
         */
        public String securityId;
    }
}
