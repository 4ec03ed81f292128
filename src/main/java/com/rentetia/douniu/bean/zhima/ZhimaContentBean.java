/*
 * Holds one article's text, author and pay state on top of BaseInfoOfResult. Every flag and count,
 * such as hasBuy, needPay and praiseCount, is a String that callers must compare or parse,
 * allowing for null.
 */
package com.rentetia.douniu.bean.zhima;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhimaContentBean extends BaseInfoOfResult {

    public String title;//标题
    public String ubName;//作者
    public String createTime;
    public String hasBuy;
    public String praiseCount;
    public String buyCount;
    public String isAgree;//是否点赞
    public String hasPraise;
    public String needPay;//是否付费
    public String price;
    public String buyTips;
    public String freeContent;//免费内容
    public String statement;//对外声明
    public String content;
    public String ubId;
}
