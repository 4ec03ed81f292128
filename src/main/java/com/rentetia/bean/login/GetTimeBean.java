/*
 * Holder for a code, a message and time data, all kept as strings.
 */
package com.rentetia.bean.login;

//获取系统时间
public class GetTimeBean {
    public String code;
    public String message;
    public String data;
}
