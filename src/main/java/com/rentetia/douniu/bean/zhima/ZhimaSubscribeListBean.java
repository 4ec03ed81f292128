/*
 * Holds report entries like those in ZhimaListBeanNew, but without pageTotal, time, desc or
 * buyCount, and with an added subNum. All entry fields are Strings, and ReportInfo is an inner
 * class.
 */
package com.rentetia.douniu.bean.zhima;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class ZhimaSubscribeListBean extends BaseInfoOfResult {

    public List<ReportInfo> reportInfoList;

    public class ReportInfo {
        public String id;
        public String title;
        public String ubName;
        public String imgType; //封面图种类
        public String img1; //联图1
        public String img2; //联图2
        public String img3; //联图3
        public String hasBuy; //是否购买
        public String needPay; //是否需要支付
        public String price; //价格
        public String subNum;//订阅量

    }
}
