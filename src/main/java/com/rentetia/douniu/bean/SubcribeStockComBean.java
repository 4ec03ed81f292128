/*
 * Holds a code, a message and a data wrapper whose list entries give an account id, a name, and
 * profit, drawdown and success figures as strings. It extends no base result class.
 */
package com.rentetia.douniu.bean;

import java.util.List;

public class SubcribeStockComBean {

    public String code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public List<DataListBean> dataList;

        public static class DataListBean {
            public String accountId;
            public String dayProfit;
            public String maxDrawdownRate;
            public String monthProfit;
            public String name;
            public String successRate;
            public String totalProfit;
            public String weekProfit;
        }
    }
}
