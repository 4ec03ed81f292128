/*
 * Search-history response with an int code, a message and a DataBean holding the success flag,
 * error message, page total and history entries.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class SearchHistoryBean extends BaseInfoOfResult {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String errorMessage;
        public int pageTotal;
        public boolean success;
        public ArrayList<InfoListBean> infoList;

        /**
         * Unlike most beans here, searchId, searchType and ubId are ints.
         */
        public static class InfoListBean {

            public String searchContent;
            public int searchId;
            public int searchType;
            public int ubId;
        }
    }
}
