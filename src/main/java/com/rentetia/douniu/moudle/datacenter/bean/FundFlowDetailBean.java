/*
 * Holds a fund-flow detail response with two independent lists. trendEntityList holds named net
 * inflow figures with a share and a colour. historyEntityList holds dated rows of price change,
 * closing price and net flow, each with a colour. Nothing links the two lists by index.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 资金流向详情
 */
public class FundFlowDetailBean extends BaseInfoOfResult {
    public String declare;
    public ArrayList<HistoryEntityListBean> historyEntityList;
    public ArrayList<TrendEntityListBean> trendEntityList;

    /**
     * One named trend item; netShareColor goes with netShare.
     */
    public static class TrendEntityListBean {
        /**
         * name :
         * netInFlow :
         * netShare :
         * netShareColor :1
         */

        public String name;
        public String netInFlow;
        public String netShare;
        public String netShareColor;
    }

    /**
     * One dated history row.
     */
    public static class HistoryEntityListBean {

        /**
         * date :
         * rchange :
         * rchangeColor :1
         * netFlowDirection :
         * closingPrice :
         * netDirectionColor :1
         */

        public String date;
        public String rchange;
        public String rchangeColor;
        public String netFlowDirection;
        public String closingPrice;
        /**
         * Pairs with netFlowDirection, although the name does not follow the value-plus-Color
         * pattern used elsewhere.
         */
        public String netDirectionColor;
    }
}
