/*
 * Holds a restricted-share release list: currentDate, declare text and per-stock entries. Each
 * entry gives the release timing, quantity, share of total equity, a quantity type and a
 * securityId. All entry values are Strings.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 限售解禁list
 */
public class LimitRelieveListBean extends BaseInfoOfResult {

    public String currentDate;
    public String declare;
    /**
     * May be empty or absent; callers should check before binding.
     */
    public ArrayList<LimitAndRelieveEntityListBean> limitAndRelieveEntityList;

    /**
     * One stock's release entry.
     */
    public static class LimitAndRelieveEntityListBean {
        /**
         * stockName :
         * stockCode :
         * releaseOfRestrictedDays :
         * quantityOfLiftingBan :
         * proportionInTotalEquity :
         * quantityOfType :
         * securityId :
         */

        public String stockName;
        public String stockCode;
        public String releaseOfRestrictedDays;
        public String quantityOfLiftingBan;
        /**
         * A String, so any percentage formatting or comparison must parse it first.
         */
        public String proportionInTotalEquity;
        public String quantityOfType;
        public String securityId;
    }
}
