package com.rentetia.douniu.module_web;

/**
 * desc : key 跳转二级浏览widget 携带的参数
 */
public class WebKeyConstants {

    /**
     * 字符串 - webView 的url ，根据种类和不同
     */
    public static final String KEY_URL_WEBVIEW = "url_web";

    /**
     * 字符串，网页的标题，可根据传入的类型，由程序自动生成
     */
    public static final String KEY_TITLE_NAME = "title_name";

    /**
     * 字符串，股票名称
     */
    public static final String KEY_STOCK_NAME = "stock_name";

    /**
     * 字符串，股票代码
     */
    public static final String KET_STOCK_CODE = "stock_code";

    /**
     * 字符串，webView 的类型
     */
    public static final String KET_WEB_TYPE = "web_type";

    /**
     * 是否从市场首页跳转浏览
     */
    public static final String KEY_IS_HOME_JUMP = "is_home_jump";
}
