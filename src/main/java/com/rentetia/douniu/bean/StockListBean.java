/*
 * Stock list response in which a code and a message wrap a DataDTO holding two summary strings and
 * a list of ListDTO rows.
 */
package com.rentetia.douniu.bean;

import java.util.List;

public class StockListBean {

    public int code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String averageDefinition;
        public String zydp;
        public List<ListDTO> list;

        /**
         * price and zf are doubles here, unlike the string zdf in the recommendation beans.
         */
        public static class ListDTO {

            public String code;
            public String name;
            public double price;
            public double zf;
        }
    }
}
