/*
 * Holds six plain strings: appid, partnerid, prepayid, noncestr, timestamp and sign.
 */
package com.rentetia.douniu.bean;

public class WeiXinInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
