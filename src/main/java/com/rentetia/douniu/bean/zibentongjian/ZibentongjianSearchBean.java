/*
 * Holds stock search results: a success flag, an errorMessage and a list of matches, on top of
 * BaseInfoOfResult. success is a primitive boolean, so it reads false when it is never set.
 */
package com.rentetia.douniu.bean.zibentongjian;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZibentongjianSearchBean extends BaseInfoOfResult {

    /**
     * searchList : [{"code":"600518","sviCode":"SV000001","securityID":"000527.XSHE","symbol":"美的电器","pingyin":"MDDQ","state":"0"},{"code":"600519","sviCode":"SV000002","securityID":"600519.XSHG","symbol":"美的电器","pingyin":"MDDQ","state":"1"},{"code":"601521","sviCode":"SV000003","securityID":"601521.XSHG","symbol":"美的电器","pingyin":"MDDQ","state":"0"},{"code":"601766","sviCode":"SV000004","securityID":"601766.XSHG","symbol":"美的电器","pingyin":"MDDQ","state":"0"}]
     * success : true
     * errorMessage :
     */

    public boolean success;
    public String errorMessage;
    public ArrayList<StockValueSearchVO> searchList;

    /**
     * A static class, so entries need no outer instance. Every field is a String, including state,
     * which is 0 or 1 in the sample. hasStockValue does not appear in the sample, so it stays null
     * for data shaped like that.
     */
    public static class StockValueSearchVO {
        /**
         * code : 600518
         * sviCode : SV000001
         * securityID : 000527.XSHE
         * symbol : 美的电器
         * pingyin : MDDQ
         * state : 0
         */

        public String code;//证券代码
        public String sviCode;//股票智库Code
        public String securityID;//聚源MS
        public String symbol;//证券简称
        public String pingyin;//拼音简称
        public String state;//批发状态
        public String hasStockValue;//是否已有智库数据
    }
}
