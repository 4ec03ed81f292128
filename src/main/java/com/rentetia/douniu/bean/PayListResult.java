/*
 * Payment list result: a BaseResult status, the total as a string, and the PayOrderInfo entries.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.List;

public class PayListResult {
    public BaseResult result;
    public String total;
    public List<PayOrderInfo> pay_order;
}
