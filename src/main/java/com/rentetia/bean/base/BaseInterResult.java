package com.rentetia.bean.base;

/**
 * Same two fields as BaseInfoOfResult, but the two types are unrelated.
 */
public class BaseInterResult {
    //用来接收接口返回的corde
    public String businessMessage;//操作信息 成功 还是 失败
    public String businessCode;//错误码 000代表 成功

}
