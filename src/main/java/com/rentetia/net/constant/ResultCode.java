/*
 * Lists HTTP-style result codes and string business codes, each with a message.
 * BaseRequestTimeStamp reads REQUEST_SUECCESS.code.
 */
package com.rentetia.net.constant;

/**
 * 接口返回的业务码
 */

public enum ResultCode {

    /**
     * 接口请求成功
     */
    REQUEST_SUECCESS(200,"接口请求成功"),

    /**
     * 填写手机号
     */
    REQUEST_NEDD_BIND_PHONE_NUM(205,"三方登录后需要绑定手机号操作"),

    /**
     * 非法访问
     */
    REQUEST_ILLEGAL_ACCESS(401,"非法访问"),

    /**
     * 接口请求失败或者服务器错误
     */
    REQUEST_FAILURE(500,"接口请求失败或服务器错误"),

    /**
     * token过期，需要刷新token
     */
    REQUEST_TOKEN_OUT_OF_DATE(501,"token过期，需要刷新token"),

    /**
     * 业务码，请求成功
     */
    BUSINESS_CODE_SUCCESS("10","业务码，请求成功"),

    /**
     * 非交易日业务码
     */
    NOT_TRADE_DAY("30", ""),



    /**有未支付订单*/
    HAS_NO_PAY_ORDER("30", "有未支付订单,需要跳转订单界面");

    /**
     * Entries built with an int leave businessCode null, and entries built with a string leave
     * code at 0. NOT_TRADE_DAY and HAS_NO_PAY_ORDER both carry "30", so that value alone does not
     * pick out a single entry.
     */
    public int code;
    public String message;
    public String businessCode;

    /**
     * 该构造函数的参数即为枚举定义类型
     * @param message
     */
    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 该构造函数的参数即为枚举定义类型
     * @param businessCode
     */
    ResultCode(String businessCode, String message) {
        this.businessCode = businessCode;
        this.message = message;
    }

}
