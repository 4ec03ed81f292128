package com.rentetia.douniu.bean.zibentongjian;

/**
 * Holds code, message and data directly rather than extending BaseInfoOfResult.
 */
public class PayRelativeBean {


    /**
     * code : 2026
     * data : {"myJinNiu":"735","payReceiver":"享购-4","riskPro":"协议","riskProName":"《股市有风险投资须谨慎》","servicePro":"协议","serviceProName":"《服务协议》","businessCode":"问题","businessMessage":"恢复和框架和框架和\"空空如也\""}
     * message : 获取业务相关信息
     */

    public String code;
    public PayRelativeData data;
    public String message;

    /**
     * Inner class, so it needs an enclosing PayRelativeBean instance when created by hand.
     */
    public class PayRelativeData {
        /**
         * myJinNiu : 735
         * payReceiver : 享购-4
         * riskPro : 协议
         * riskProName : 《股市有风险投资须谨慎》
         * servicePro : 协议
         * serviceProName : 《服务协议》
         * businessCode : 问题
         * businessMessage : 恢复和框架和框架和"空空如也"
         */

        public String myJinNiu;
        public String payReceiver;
        public String riskPro;
        public String riskProName;
        /**
         * riskProUrl and serviceProUrl have no key in the sample, so they can stay null.
         */
        public String riskProUrl;
        public String servicePro;
        public String serviceProName;
        public String serviceProUrl;
        public String businessCode;
        public String businessMessage;
    }
}
