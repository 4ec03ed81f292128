/*
 * Holds one block-trade result: header strings (currentDate, stockName, stockCode, declare) plus a
 * list of per-trade entries. Every entry value, prices and volumes included, is a String, so
 * numeric work needs parsing first.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 大宗交易
 */
public class BigTrdeListBean extends BaseInfoOfResult {

    public String currentDate;
    public String stockName;
    public String stockCode;
    public String declare;
    /**
     * May be absent or empty in a response; callers iterating it should handle both.
     */
    public ArrayList<BigTradeEntityListBean> bigTradeEntityList;

    /**
     * One trade row. Its three colour fields each sit beside the value they accompany; the sample
     * shows "1" for each of them.
     */
    public static class BigTradeEntityListBean {
        /**
         * stockName :
         * stockCode :
         * dealPrice :
         * dealVolume :
         * bigRate :
         * date :
         * dealMoney :
         * rchangeColor :1
         * rchange :
         * theDayClose :
         * theDayCloseColor :1
         * zyl :
         * zylColor :1
         * buyDepartment :
         * sellDepartment :
         * securityId :
         */

        public String stockName;
        public String stockCode;
        public String dealPrice;
        public String dealVolume;
        public String bigRate;
        public String date;
        public String dealMoney;
        /**
         * Paired with rchange; no code here interprets the colour value.
         */
        public String rchangeColor;
        public String rchange;
        public String theDayClose;
        public String theDayCloseColor;
        public String zyl;
        public String zylColor;
        public String buyDepartment;
        public String sellDepartment;
        /**
         * Carried for follow-up lookups and not displayed by the adapters shown.
         */
        public String securityId;
    }
}
