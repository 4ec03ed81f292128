/*
 * Holds one page of an industry's stocks on top of BaseInfoOfResult, with pageTotal and num kept
 * as Strings.
 */
package com.rentetia.douniu.bean.zibentongjian;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ZibentongjianIndustryDetailBean extends BaseInfoOfResult {

    public String pageTotal;
    public String industryName;
    public String num;
    public List<StockValueInfo> stockValueInfoList;

    public class StockValueInfo {

        public String sviCode;
        public String stockName;
        public String simpleName;
        public String numCode;
        public String price;
        /**
         * stockValueRate, driverBlack and driverRed are ints, so missing values read as 0, while
         * the String fields read as null.
         */
        public int stockValueRate;
        public int driverBlack;
        public int driverRed;
    }
}
