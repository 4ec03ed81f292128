/*
 * Holds the new-issue subscription calendar. newSharesDateEntityList groups issues by subscription
 * day, and each group holds its issues in entityList. Three status strings, "0" in the sample, are
 * carried alongside the groups. Issue entries repeat the price and NP trio fields of
 * NewStockDetailBean.EntityBean.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * Nested three levels: response, day group, issue entry; an empty group list is possible and
 * should show as no data.
 */
public class NewStockSubscribeListBean extends BaseInfoOfResult {


    /**
     * newSharesDateEntityList : [{"applyDay":"周四","applyDate":"2020-03-26","entityList":[{"onlineApplyUpper":"450.00","stockCode":"300168","stockName":"万达信息","issuePrice":"12.40","plate":"创业板","issueVol":"96435.48","applyCode":"300168","id":"300168"}]},{"applyDay":"周五","applyDate":"2020-03-27","entityList":[{"onlineApplyUpper":"500.00","stockCode":"300323","stockName":"华灿光电","issuePrice":"9.00","plate":"创业板","issueVol":"23000.00","applyCode":"300323","id":"300323"}]},{"applyDay":"周一","applyDate":"2020-03-30","entityList":[{"onlineApplyUpper":"550.00","stockCode":"300320","stockName":"海达股份","issuePrice":"17.50","plate":"创业板","issueVol":"4172.50","applyCode":"300320","id":"300320"}]},{"applyDay":"周二","applyDate":"2020-03-31","entityList":[{"onlineApplyUpper":"600.00","stockCode":"300392","stockName":"腾信股份","issuePrice":"17.18","plate":"创业板","issueVol":"6066.24","applyCode":"300392","id":"300392"}]},{"applyDay":"周三","applyDate":"2020-04-01","entityList":[{"onlineApplyUpper":"650.00","stockCode":"300329","stockName":"海伦哲","issuePrice":"14.78","plate":"创业板","issueVol":"5170.00","applyCode":"300329","id":"300329"}]}]
     * allStatus : 0
     * hsagStatus : 0
     * kcbStatus : 0
     */

    public String allStatus;
    public String hsagStatus;
    public String kcbStatus;
    /**
     * Each element is one day; a day can list more than one issue, though the sample shows one per
     * day.
     */
    public List<NewSharesDateEntityListBean> newSharesDateEntityList;

    /**
     * One subscription day.
     */
    public static class NewSharesDateEntityListBean {
        /**
         * applyDay : 周四
         * applyDate : 2020-03-26
         * entityList : [{"onlineApplyUpper":"450.00","stockCode":"300168","stockName":"万达信息","issuePrice":"12.40","plate":"创业板","issueVol":"96435.48","applyCode":"300168","id":"300168"}]
         */

        public String applyDay;
        /**
         * Date string in yyyy-MM-dd form in the sample; applyDay holds the weekday label.
         */
        public String applyDate;
        public List<EntityListBean> entityList;

        /**
         * applyTime and applyWeek are not in the sample JSON above; they sit beside applyDate and
         * applyDay and stay null when the response omits them.
         */
        public String applyTime;
        public String applyWeek;

        /**
         * One issue within a day group.
         */
        public static class EntityListBean {
            /**
             * onlineApplyUpper : 450.00
             * stockCode : 300168
             * stockName : 万达信息
             * issuePrice : 12.40
             * plate : 创业板
             * issueVol : 96435.48
             * applyCode : 300168
             * id : 300168
             */

            public String onlineApplyUpper;
            /**
             * In the sample entries, id, stockCode and applyCode carry the same value, but they
             * are separate fields and may differ.
             */
            public String stockCode;
            public String stockName;
            public String issuePrice;
            public String plate;
            public String issueVol;
            public String applyCode;
            public String id;

            /**
             * These five fields are not in the sample JSON. They mirror the same-named fields of
             * NewStockDetailBean.EntityBean and stay null when absent.
             */
            public String issuePriceFu;
            public String firstCutNP;
            public String firstCutNPFu;
            public String isFirstCutNPFu;
            public String isIssuePriceFu;
        }

    }
}
