/*
 * Recharge payment result shaped like PayBuyResponse, but with its own WechatPayResult that adds
 * base64Img, codeUrl and payUrl to the signing fields. The two nested WechatPayResult classes are
 * distinct types and cannot be assigned to each other.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

public class RechargeNotifyBean extends BaseInfoOfResult{

    public String aliInfo;
    public WechatPayResult wechatInfo;
    public String rebuyDialogText;


    public class WechatPayResult {
        public String appId;
        public String partnerid;
        public String prepayId;
        public String packAge;
        public String nonceStr;
        public String timeStamp;
        public String sign;
        public String orderId;
        public String signType;
        public String base64Img;
        public String codeUrl;
        public String payUrl;
    }
}
