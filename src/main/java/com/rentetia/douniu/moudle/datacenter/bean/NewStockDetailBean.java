/*
 * Holds a single new-issue detail: one EntityBean plus a statement string. Unlike the list beans,
 * entity is an object, not a list. Its fields cover subscription codes and dates, issue volumes
 * online and offline, prices, first-day trading figures and the allotment numbers. All fields are
 * Strings except the int id.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @Description 新股详情
 */
public class NewStockDetailBean extends BaseInfoOfResult {

    /**
     * A single object; it is null if the response omits the key, so callers should check before
     * reading fields.
     */
    public EntityBean entity;
    /**
     * Text shown alongside the detail; it is kept apart from entity.
     */
    public String sgdStatement;

    /**
     * Flat record of one new issue; several values come in families that a maintainer must keep
     * together.
     */
    public static class EntityBean {
        /**
         * 中签日期
         */
        public String allotmentDate;
        public String applyCode;
        public String applyDate;
        public String applyPayDate;
        public String closeGains;
        public String closePrice;
        public String code;
        public String confirmationDayOffline;
        public String confirmationDayOnline;
        public String daysNumber;
        public String earnProfit;
        public String firstAddMultiple;
        public String firstAddShares;
        public String firstCutNP;
        public String firstCutNPFu;
        public String firstHighestIncrease;
        public String firstIndustryCutNP;
        public String firstListDate;
        public String highestIncrease;
        /**
         * An int here, while the id in NewStockSubscribeListBean and OnMarketShowListBean entries
         * is a String.
         */
        public int id;
        public String ifLimit;
        public String industry;
        public String isFirstCutNPFu;
        public String isIssuePriceFu;
        /**
         * Part of a trio with issuePriceFu and isIssuePriceFu; the same pattern repeats for
         * firstCutNP, firstCutNPFu and isFirstCutNPFu.
         */
        public String issuePrice;
        public String issuePriceFu;
        public String issueResultDate;
        /**
         * A second value beside issueResultDate, kept as a separate field.
         */
        public String issueResultDate2;
        public String issueVol;
        public String market;
        /**
         * 中签尾号
         */
        public String numberLast4;

        /**
         * numberLast4 through numberLast8 form a run of five separate String fields, not a list,
         * so code that shows them must read each one.
         */
        public String numberLast5;
        public String numberLast6;
        public String numberLast7;
        public String numberLast8;
        public String offlineApplyIssue;
        /**
         * 网下申购数量
         */
        public String offlineApplyNumber;
        public String offlineApplyShares;
        public String offlineApplyUpperValue;
        public String offlineIssueVol;
        public String offlineMultiple;
        public String oldIssueVol;
        /**
         * Also shown by WaitOnMarketAdapter from WaitOnMarketListBean.
         */
        public String onlineApplyIssue;
        /**
         * 网上申购数量
         */
        public String onlineApplyNumber;
        public String onlineApplyShares;
        public String onlineApplyUpper;
        public String onlineApplyUpperFu;
        public String onlineApplyUpperValue;
        /**
         * onlineIssueVol and offlineIssueVol split the issue volume; nothing here checks them
         * against issueVol.
         */
        public String onlineIssueVol;
        public String openDayAveragePrice;
        public String openPrice;
        public String openingPremium;
        public String parValue;
        public String plate;
        public String stockCode;
        public String stockName;
        public String totalValue;
        public String tradeDate;
        public String turnoverRate;
    }
}
