/*
 * Four public strings with no logic: the status code and message, plus the business-level code and
 * message.
 */
package com.rentetia.bean.login;

/**
 * 修改密码的返回
 */
public class EditPwdBean {

    public String code;
    public String message;
    public String businessCode;
    public String businessMessage;
}
