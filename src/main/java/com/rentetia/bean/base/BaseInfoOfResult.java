package com.rentetia.bean.base;

/**
 * Base for result beans. Subclasses inherit businessCode and businessMessage.
 */
public class BaseInfoOfResult {

    public String businessCode;//返回码 000代表成功
    public String businessMessage;//返回码信息
}
