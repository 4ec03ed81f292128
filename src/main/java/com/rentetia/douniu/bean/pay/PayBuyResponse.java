/*
 * Carries a buy result: the aliInfo string, a nested WechatPayResult with WeChat payment
 * parameters, a groupId and the rebuy dialog text, added to whatever BaseInfoOfResult declares.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

public class PayBuyResponse extends BaseInfoOfResult {

    public String aliInfo;
    public WechatPayResult wechatInfo;
    public String groupId;
    public String rebuyDialogText;//二次续费文案

    /**
     * A non-static inner class, so each WechatPayResult instance belongs to an enclosing
     * PayBuyResponse.
     */
    public class WechatPayResult {
        public String orderId;
        public String appId;
        public String partnerid;
        public String prepayId;
        public String packAge;
        public String nonceStr;
        public String timeStamp;
        public String sign;
        public String signType;
    }
}
