/*
 * Holder for a code, data and message, all kept as strings.
 */
package com.rentetia.bean.login;

/**
 * 短信验证码
 */
public class SmsCodeBean {
    public String code;
    public String data;
    public String  message;
}
