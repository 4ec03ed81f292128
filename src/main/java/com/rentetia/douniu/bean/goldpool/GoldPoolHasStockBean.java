package com.rentetia.douniu.bean.goldpool;

/**
 * Prices and profit are Strings, so parse them before any arithmetic. Unset fields stay null.
 */
public class GoldPoolHasStockBean {
   // 股票代码
   public String code;
   //股票简称
   public String name;
   //股票代码
   public String mgCode;
   //显示企业标志
   public String isShow;
   //订阅标志
   public String isSubscription;
   //成本价
   public String buyPrice;
   //现价
   public String sellPrice;
   //盈亏
   public String profit;
   //日期
   public String date;
   //jgc 订阅唯一Id
   public String djId;
   //推荐描述
   public String recomenReson;

}
