/*
 * Carries a businessCode string and a userPhone string beside the inherited result fields.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class UserPhoneBean extends BaseInfoOfResult {

    public String businessCode;
    public String userPhone;
}
