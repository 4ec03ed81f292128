/*
 * Holds a stock-selection result under one data object: paging counts, an untyped result list,
 * typed result rows and filter options.
 */
package com.rentetia.douniu.moudle.stockselect.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class SelectStockResultBean extends BaseInfoOfResult {

    public DataBean data;

    public static class DataBean {
        /**
         * The paging fields are strings, so a caller that needs numbers must parse them and handle
         * empty or non-numeric text itself.
         */
        public String pageSize;
        public String totalPage;
        public String allCount;
        public ArrayList<?> resultList;
        public ArrayList<ResultMapListBean> resultMapList;
        public ArrayList<FilterBean> filter;

        public static class ResultMapListBean {
            public String stockCode;
            public String stockName;
            public String increase;
            public String tradeprice;
            public String color; //0白色  1红色  2绿色
            public String type;  //stock  index block
            public String cz_gzzb02;
        }

        public static class FilterBean {
            public String optionId;
            public int type;//0:添加到策略（会返回真实参数） 1:修改策略 2:加入自选
        }
    }
}
