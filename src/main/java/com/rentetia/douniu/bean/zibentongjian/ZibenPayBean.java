/*
 * Holds a payment order reply made of an outer code and message, then an OrdeData with order
 * identifiers, its own code and message, an aliInfo String and a WechatInfo block of signing
 * fields. OrdeData and WechatInfo are inner classes, so each needs an enclosing instance.
 */
package com.rentetia.douniu.bean.zibentongjian;

public class ZibenPayBean {

    /**
     * code : 0
     * message : 成功!
     */

    public String code;
    public String message;
    public OrdeData data;

    public class OrdeData {
        /**
         * pmoOrder :
         * pmoId :
         * pmoType : 30
         * message : 有效证件号码只能用数字或X表示！
         * aliInfo :
         * code :
         */

        public String pmoOrder;
        public String pmoId;
        public String pmoType;
        public String message;
        /**
         * wechatInfo is a nested object while aliInfo is a plain String, so the two are read
         * differently. Either can be null when unset.
         */
        public WechatInfo wechatInfo;
        public String aliInfo;
        public String code;

        public class WechatInfo {

            public String appId;
            public String partnerid;
            public String prepayId;
            public String nonceStr;
            public String timeStamp;
            public String packAge;
            public String sign;
            public String orderId;
            public String signType;
        }
    }
}
