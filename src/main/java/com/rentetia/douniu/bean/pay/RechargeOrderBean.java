/*
 * Recharge order result adding orderNo and orderId strings to BaseInfoOfResult.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

public class RechargeOrderBean extends BaseInfoOfResult {

    /**
     * message : 成功
     * code : 0000
     * orderNo : 20180828171901711853
     * orderId : RG201808281719133398
     */

    public String orderNo;
    /**
     * The sample orderNo has 20 digits, more than a long can hold, so the ids must stay Strings.
     */
    public String orderId;

}
