/*
 * Response for latest sells, where a code and message wrap data whose latestSellJgcList holds each
 * sold stock's dates, code, name, prices, gain, reason and flags as strings. Unlike many beans
 * here, it does not extend the shared result base.
 */
package com.rentetia.douniu.bean.goldpool;

import java.util.List;

public class LatestSellBean {
 public String code;
 public String message;
 public LatestSell data;
 public class LatestSell{
     public String businessCode;
     public String businessMessage;
     public List<LatestSellJgcList>latestSellJgcList;
     public class LatestSellJgcList{
         //买入时间
         public String lRxDate;
         //卖出时间
         public String lMcDate;
         //代码
         public String lCode;
         //名称
         public String lName;
         //买入价格
         public String lRxjg;
         //卖出价格
         public String lMcjg;
         //涨幅
         public String lZfz;
         //卖出原因
         public String sellReason;
         //  是否需要添加NEW标志 1是需要添加， 其他不需要
         public String isNew;
         public String allCode;  // 用于跳转港股美股精选金仓详情页面，直接填这个参数!
         public String djId;
     }
 }
}
