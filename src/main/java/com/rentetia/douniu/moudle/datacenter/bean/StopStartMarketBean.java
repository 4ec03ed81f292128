/*
 * Holds one page of stock suspension and resumption rows, with declare text and an int totalPage.
 * StopStartMarketAdapter binds each StopAndStartEntitiesBean to a row, showing every field except
 * securityId.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 停复牌list
 */
public class StopStartMarketBean extends BaseInfoOfResult {
    public String declare;
    /**
     * Defaults to 0 when the key is missing, so paging code should treat 0 as no further pages.
     */
    public int totalPage;
    public ArrayList<StopAndStartEntitiesBean> stopAndStartEntities;

    /**
     * One stock's suspend and resume record; every field is a String.
     */
    public static class StopAndStartEntitiesBean {
        /**
         * stockName :
         * stopDeadLine :
         * stopTime :
         * stopTerm :
         * stockCode :
         * expectedResumptionTime :
         * stopReason :
         * securityId :
         */

        public String stockName;
        public String stopDeadLine;
        public String stopTime;
        public String stopTerm;
        public String stockCode;
        public String expectedResumptionTime;
        public String stopReason;
        /**
         * Not displayed by StopStartMarketAdapter; it is kept for lookups.
         */
        public String securityId;
    }
}
