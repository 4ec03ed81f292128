/*
 * Holds the industry block list reply: the result fields inherited from BaseInfoOfResult, plus one
 * row per block with its average rate, rise and fall counts and leading stock. Every field is a
 * display string except blcokAvgRateSort, which is a double.
 */
package com.rentetia.douniu.moudle.industry;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class IndustryListBean extends BaseInfoOfResult {

    public ArrayList<ListBean> list;

    public static class ListBean {
        public String blockCode;
        public String leadingStockRate;
        public String leadingStockRateColor;
        public String leadingSecurityId;
        public double blcokAvgRateSort;
        public String blcokAvgRate;
        public String blcokAvgRateColor;
        public String leadingStockName;
        public String fallNum;
        public String riseNum;
        public String blockName;
    }
}
