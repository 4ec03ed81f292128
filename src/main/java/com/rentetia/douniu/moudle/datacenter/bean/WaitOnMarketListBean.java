/*
 * Holds one page of upcoming listings with an int totalPage. WaitOnMarketAdapter shows name, code,
 * issue price, listing date and onlineApplyIssue from each ListBean.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * Same totalPage and list shape as OnMarketShowListBean, but with its own entry type.
 */
public class WaitOnMarketListBean extends BaseInfoOfResult {


    public int totalPage;
    public ArrayList<ListBean> list;

    /**
     * One upcoming listing.
     */
    public static class ListBean {
        /**
         * stockName :
         * firstListDate :
         * stockCode :
         * onlineApplyIssue :
         * issuePrice :
         * id :
         */

        public String stockName;
        public String firstListDate;
        public String stockCode;
        public String onlineApplyIssue;
        public String issuePrice;
        /**
         * A String id, not shown by WaitOnMarketAdapter.
         */
        public String id;
    }
}
