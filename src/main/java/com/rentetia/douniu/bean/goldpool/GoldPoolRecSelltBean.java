/*
 * One sold stock record in a recommendation pool, with code, name, buy and sell times and prices,
 * result and reason, all as strings.
 */
package com.rentetia.douniu.bean.goldpool;

public class GoldPoolRecSelltBean {
   //代码
   public String code;
   //名称
   public String name;
   //买入时间
   public String buyTime;
   //卖出时间
   public String sellTime;
   //盈亏或卖出等
   public String increase;
   //买价
   public String buyPrice;
   //卖出价钱
   public String sellPrice;
   //卖出原因
   public String recReason;
   public String isBakShow;
   public String djBakId;
   public String allCode;



}
