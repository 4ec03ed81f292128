/*
 * Holds one page of the fund-flow list. totalPage lets callers stop paging, declare carries text,
 * and the entries give inflow, outflow and net inflow per stock, with price change and colour
 * codes.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 资金流向 list
 */
public class FundFlowListBean extends BaseInfoOfResult {
    /**
     * An int, so a missing key leaves it at 0; paging code should treat 0 as no further pages.
     */
    public int totalPage;
    public String declare;
    public ArrayList<CapitalFlowEntityListBean> capitalFlowEntityList;

    /**
     * One stock row. netInflowMoney and rchange each have a colour string, and securityId
     * identifies the stock for detail views.
     */
    public static class CapitalFlowEntityListBean {
        /**
         * stockName :
         * stockCode :
         * inputMoney :
         * outMoney :
         * netInflowMoney :
         * netInflowMoneyColor :1
         * tradePrice :
         * rchangeColor :1
         * rchange :
         * securityId :
         */

        public String stockName;
        public String stockCode;
        /**
         * inputMoney, outMoney and netInflowMoney all arrive as Strings; nothing here recomputes
         * the net from the other two.
         */
        public String inputMoney;
        public String outMoney;
        public String netInflowMoney;
        public String netInflowMoneyColor;
        public String tradePrice;
        public String rchangeColor;
        public String rchange;
        public String securityId;
    }
}
