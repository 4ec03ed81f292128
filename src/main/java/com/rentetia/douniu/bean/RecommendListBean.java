/*
 * Paged recommendation result extending BaseInfoOfResult, with an untyped data field and a list of
 * ListDTO entries.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class RecommendListBean extends BaseInfoOfResult {

    public Object data;
    public String errorMessage;
    public int items;
    public int totalPage;
    public boolean success;
    public ArrayList<ListDTO> list;

    /**
     * codes is a wildcard list whose element type is not fixed here, while stockCodes holds typed
     * StockCodesDTO entries; recommend is an int.
     */
    public static class ListDTO {

        public String description;
        public int id;
        public String image;
        public String mechanismName;
        public String mechanismPic;
        public String modifyTime;
        public int recommend;
        public String url;

        public String standby;
        public ArrayList<?> codes;
        public ArrayList<StockCodesDTO> stockCodes;

        /**
         * Has the same three string fields as the stock-code type in RecomendStockAllResut but is
         * a separate class, so the two are not interchangeable.
         */
        public static class StockCodesDTO {

            public String code;
            public String name;
            public String zdf;
        }
    }
}
