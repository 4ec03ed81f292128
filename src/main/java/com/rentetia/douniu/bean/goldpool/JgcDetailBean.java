/*
 * Detail response for one jgc strategy, built from a code and message that wrap a data object
 * rather than from the shared result base. The data holds the strategy's settings and status flags
 * as strings, plus three lists: currently selected stocks, recent recommendations and latest
 * sells. The nested classes are inner (non-static) classes, so each instance is tied to an
 * enclosing instance of the class that declares it.
 */
package com.rentetia.douniu.bean.goldpool;

import java.util.List;

public class JgcDetailBean {
    public String code;
    public String message;
    public JgcDetailData data;

public class JgcDetailData{
    public String businessCode;
    public String businessMessage;
    public String djfType;
    public String djType;
    public String djfGcts;
    public String clearTime;
    public String djfLimit;
    public String djfSyrq;
    public String jgcNickname;
    public String dyCount;
    public String jgcGroupId;
    public String jgcCount;
    public String isAgree;
    public String isSubscription;
    public String isShouXu;
    public String rcontent;//风险提示
    public String riskGrade;
    /**
     * Only the value 1 marks the strategy as the user's own, and any other value means it is not.
     */
    public String isMyselfJgcfa;//是否自己的精选策略，1：是，其他：否
    public String djfStorage;//当前入选了几个度友
    public String djfFxts;
    public String djfEdate;//策略到期日
    public String tips;

    public List<RxJgcInfoList>rxJgcInfoList;
    public List<RecentRecommendInfoList>recentRecommendInfoList;
    public List<LatestSellJgcInfoList>latestSellJgcInfoList;

   //已入选类
    public class RxJgcInfoList{
        public String mgCode;
        public String code;
        public String mgName;
        public String mgRxjg;//入选价格
        public String mgNowjg;//现价
        public String mgTjly;//推荐理由
        public String mgZfz;//涨跌比例
        public String djId;
        public String isShow;
        public String djBuyDate;
    }
    //最近推荐列表
    public class RecentRecommendInfoList{
        public String stockName;
        public String stockZfz;//涨跌百分比
        public String stockRxjg;
        public String stockMcjg;
        public String stockHeldCycle;
    }
    //最近卖出
    public class LatestSellJgcInfoList{
        public String lMcDate;//卖出日期
        public String lName;//卖出股票名称
        public String lCode;//代码
        public String lZfz;//涨幅百分比
        public String lRxjg;//介入价格
        public String lMcjg;//卖出
        public String sellReason;//卖出原因
        /**
         * allCode, not lCode, is the code to pass when opening Hong Kong or US stock details.
         */
        public String allCode;//跳转港股美股的code
        public String djBakId;
        public String lRxDate;
        public String isBakShow;

    }
   }
}
