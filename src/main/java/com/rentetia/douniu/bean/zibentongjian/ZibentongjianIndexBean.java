/*
 * Holds an index page: five text items, then three lists of entries. Its nested classes are
 * static, so entries can be created on their own. StockValueInfoFindVO and StockValueInfoFreeVO
 * share code, sviCode, stockName and simpleName, and the free variant adds svi_invest_level and
 * svi_item1, named in snake case unlike the camel case used elsewhere.
 */
package com.rentetia.douniu.bean.zibentongjian;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZibentongjianIndexBean extends BaseInfoOfResult {
    public String item1;//成交量
    public String item2;//成交额
    public String item3;//涨停板个数
    public String item4;//跌停板个数
    public String item5;//更新时间

    public ArrayList<StockValueInfoFreeVO> freeList;
    public ArrayList<StockValueInfoFindVO> findList;
    public ArrayList<StockValueIndustryEntity> industryEntityList;

    public static class StockValueIndustryEntity {
        public String id;//行业编号
        public String name;//行业名称
        public String num;//行业股票用户
    }

    public static class StockValueInfoFindVO {
        public String code;
        public String sviCode;
        public String stockName;
        public String simpleName;
    }

    public static class StockValueInfoFreeVO {
        public String code;//证券代码
        public String sviCode;//股票智库Code
        public String stockName;//证券简称
        public String simpleName;
        public String svi_invest_level;//投资建议
        public String svi_item1;
    }
}
