/*
 * Groups StockCacheInfo entries, a BaseResult and stock_analysis items. Each analysis item is an
 * id, fee, name and subStr, all strings.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.douniu.base.BaseResult;
import com.rentetia.douniu.bean.StockCacheInfo;

import java.util.ArrayList;
import java.util.List;

public class KLineData {
    public ArrayList<StockCacheInfo> data;
    public BaseResult result;
    public List<StockAnalysis> stock_analysis;

    public class StockAnalysis {
        public String sia_id;
        public String fee;
        public String sia_name;
        public String subStr;
    }
}
