/*
 * Wraps one regional customer-service phone number along with the base result fields.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * 地区联系电话
 */
public class AreaPhoneGetBean extends BaseInfoOfResult {
    public String noticePhone;// 客服电话



}
