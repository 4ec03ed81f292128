/*
 * Upload result that does not extend BaseInfoOfResult and declares its own message, code and data.
 * UploadCardData adds a desc field that is absent from the sample, and holds businessCode as a
 * String although the sample shows a number.
 */
package com.rentetia.douniu.bean.risk;

public class UploadCardBean {

    /**
     * message : 成功
     * code : 0000
     * data : {"type":"1","businessMessage":"昨天的交易数据正在计算","businessCode":2001}
     */

    public String message;
    public String code;
    public UploadCardData data;

    public class UploadCardData {
        /**
         * type : 1
         * businessMessage : 昨天的交易数据正在计算
         * businessCode : 2001
         */

        public String desc;
        public String type;
        public String businessMessage;
        public String businessCode;
    }
}
