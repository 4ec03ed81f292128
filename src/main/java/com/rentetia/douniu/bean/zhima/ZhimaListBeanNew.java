/*
 * Holds one page of report summaries on top of BaseInfoOfResult, with pageTotal kept as a String.
 */
package com.rentetia.douniu.bean.zhima;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ZhimaListBeanNew extends BaseInfoOfResult {

    public String pageTotal;
    public List<ReportInfo> reportInfoList;

    /**
     * An inner (non-static) class, so each entry belongs to an enclosing ZhimaListBeanNew. Its
     * price and buyCount are Strings, not numbers.
     */
    public class ReportInfo {
        public String id;
        public String title; //标题
        public String ubName;//作者
        public String imgType; //封面图种类
        public String img1; //联图1
        public String img2; //联图2
        public String img3; //联图3
        public String time; //首页更新时间
        public String desc; //股票偏差简介
        public String hasBuy; //是否购买
        public String needPay; //是否需要支付
        public String price; //价格
        public String buyCount;//已购用户总计
    }
}
