/*
 * Result of checking a discount code: a success flag, an error message, and month, quarter,
 * half-year and year prices kept as strings.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

public class PayDiscountCodeBean extends BaseInfoOfResult {
    public boolean success;
    public String errorMessage;
    public String monthPrice;
    public String quarterPrice;
    public String halfYearPrice;
    public String yearPrice;
}
