/*
 * First-page search result extending BaseInfoOfResult that returns two separate lists, one of
 * stock entries and one of analyst entries, with pageTotal kept as a string.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class SearchFirstPageBean extends BaseInfoOfResult {

    public String errorMessage;
    public String pageTotal;
    public boolean success;
    public List<TodayrtListBean> todayrtList;
    public List<AnalystListBean> analystList;

    /**
     * selectStatus and flag are strings, so their values are compared as text.
     */
    public static class TodayrtListBean {

        public String code;
        public String flag;
        public String securityID;
        public String selectStatus;
        public String symbol;
    }

    public static class AnalystListBean {

        public String udMemo;
        public String udNickname;
        public String udUbId;
    }
}
