/*
 * Holds stock search results with declare text. Each result carries a display symbol, a code, a
 * stock type, a securityId and a clinicalStockUrl, all declared as Strings.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * @Description 股票搜索
 */
public class StockSearchBean extends BaseInfoOfResult {

    /**
     * declare :
     * entityList : [{"symbol":"北上广深","clinicalStockUrl":"","code":"BSGS","stockType":1,"securityId":""}]
     */

    public String declare;
    /**
     * May be empty when nothing matches; callers should show an empty state rather than index into
     * it.
     */
    public ArrayList<EntityListBean> entityList;

    /**
     * One search hit.
     */
    public static class EntityListBean {
        /**
         * symbol : 北上广深
         * clinicalStockUrl :
         * code : BSGS
         * stockType : 1
         * securityId :
         */

        public String symbol;
        /**
         * Sent as a string; the sample shows it empty.
         */
        public String clinicalStockUrl;
        public String code;
        /**
         * The sample JSON writes this as a bare number, while the field is a String.
         */
        public String stockType;
        public String securityId;
    }
}
