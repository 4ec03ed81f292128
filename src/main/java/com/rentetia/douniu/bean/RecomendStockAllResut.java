/*
 * Paged result extending BaseInfoOfResult that nests three levels: each ListDTO entry has one
 * StockInfoDTO, which holds a list of StockCodesDTO.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;
import java.util.List;

public class RecomendStockAllResut extends BaseInfoOfResult {

    public String errorMessage;
    public int items;
    public int totalPage;
    public boolean success;
    public ArrayList<ListDTO> list;

    /**
     * Static nested classes, so they can be built without an outer instance.
     */
    public static class ListDTO {

        public int id;
        public String image;
        public String name;
        public StockInfoDTO stockInfo;

        /**
         * Its id is separate from the enclosing ListDTO id; the two are distinct int fields.
         */
        public static class StockInfoDTO {

            public String description;
            public int id;
            public String image;
            public String modifyTime;
            public String standby;
            public String url;


            public List<StockCodesDTO> stockCodes;

            /**
             * zdf is kept as a string, unlike numeric fields elsewhere such as the double zf in
             * StockListBean.
             */
            public static class StockCodesDTO {

                public String code;
                public String name;
                public String zdf;
            }
        }
    }
}
