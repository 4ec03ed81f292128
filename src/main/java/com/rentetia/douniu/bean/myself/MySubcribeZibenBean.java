/*
 * Holds one page of the user's stock subscriptions; each StockValueSub names the stock, its codes
 * and its expiry.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class MySubcribeZibenBean extends BaseInfoOfResult{


    public int pageTotal;
    public List<StockValueSub> stockValueSubs;


    /**
     * isExpired is the text "1" or "0", so test it with equals; endTime is kept as raw text.
     */
    public class StockValueSub {

        /** 结束时间  是否过期

         */
        public String endTime;
        /** 股票名称

         */
        public String gpName;
        /** 股票主题

         */
        public String gpTheme;

        public String stockName;
        /** 是否过期1是0否

         */
        public String isExpired;

        public String sviCode;

        public String sviId;//订阅id

        public String sviNumCode;

        public String sviSimpleName;


    }
}
