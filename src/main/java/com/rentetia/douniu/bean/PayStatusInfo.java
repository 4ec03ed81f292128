/*
 * Result extending BaseInfoOfResult; isBuy, money and fee are strings rather than boolean or
 * numeric types.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class PayStatusInfo extends BaseInfoOfResult {

    public String isBuy;
    public String money;
    public String fee;
    public String sxId;
}
