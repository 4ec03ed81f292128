package com.rentetia.bean;

public class UserPhoneBean {
    public String userPhone;//用户手机号码
    /**
     * businessCode is a String, so compare "000" with equals, not ==.
     */
    public String businessCode;//返回码 000代表成功
}
