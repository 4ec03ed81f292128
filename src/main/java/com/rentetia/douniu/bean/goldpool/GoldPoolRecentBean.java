package com.rentetia.douniu.bean.goldpool;

/**
 * 精选金仓最近推荐Bean
 */
public class GoldPoolRecentBean {
   //投资期
    public String period;
   //标题
    public String tittle;
    //买入价
    public String buyPrice;
    //卖出价
    public String sellPrice;
    //涨幅
    public String increase;




}
