/*
 * Carries the same company fields as ZibenDetailBean and a subset of its valuation fields, without
 * the numeric value and driver fields, placed directly on a BaseInfoOfResult subclass instead of
 * under a code/message/data wrapper. It has no quote snapshot. Its nested classes are inner
 * classes, so each instance needs an enclosing ZibenDetailBeanNew.
 */
package com.rentetia.douniu.bean.stock;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZibenDetailBeanNew extends BaseInfoOfResult {

    public String fee;
    public String isFree;
    /**
     * Held as a String, so it is null when unset.
     */
    public String hasBuy;//是否购买过该股票估值

    public class StockInfo {
        public String sviId;
        public String sviCode;
        public String sviTheme;//最新主题
        public String sviItem1;//商业模式
        public String sviItem2;//财务分析
        public String sviItem3;//企业成长性
        public String sviItem4;//管理层评价
        public String sviInvestLevel;//投资建议
        public String sviComment;//投资评论
    }

    public class StockBasic {
        public String cName;
        public String oName;
        public String hSName;
        public String fTime;
        public String dMi;
        public String mBusiness;
        public String hCode;
        public String aCode;
        public String industry;
        public String area;
        public String rCapital;
        public String president;
        public String gManager;
        public String zSName;
        public String email;
        public String phone;
        public String rAddress;
        public String oAddress;
        public String lPerson;
        public String cWebsite;
    }

    public StockInfo stockInfo;
    public StockBasic stockBasic;
}
