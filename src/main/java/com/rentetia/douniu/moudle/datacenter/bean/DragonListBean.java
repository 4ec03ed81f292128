/*
 * Holds one page of the ranking list: currentDate, declare text, a total count and a list of stock
 * rows. Each row carries rchange and netBuying, each paired with its own colour string, plus a
 * securityId for detail lookups.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 龙虎榜list
 */
public class DragonListBean extends BaseInfoOfResult {
    public String currentDate;
    public String declare;
    /**
     * A String, unlike the int totalPage of other list beans, so paging arithmetic needs parsing
     * first.
     */
    public String totalCount;
    /**
     * Despite the type name, each entry is a stock row, not a date.
     */
    public ArrayList<DateListBean> dateList;

    /**
     * One stock row. Each colour field accompanies the value named before it; the sample value is
     * "1".
     */
    public static class DateListBean {
        /**
         * stockName :
         * stockCode :
         * rchange :
         * rchangeColor :1
         * dealMoney :
         * netBuying :
         * netBuyingColor :1
         * securityId :
         */

        public String stockName;
        public String stockCode;
        public String rchange;
        public String rchangeColor;
        public String dealMoney;
        public String netBuying;
        public String netBuyingColor;
        /**
         * Carried along for opening the detail view; it is not display text.
         */
        public String securityId;
    }
}
