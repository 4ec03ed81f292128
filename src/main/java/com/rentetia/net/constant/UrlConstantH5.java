package com.rentetia.net.constant;

/**
 * H5页面及外部页面地址
 *
 */
public class UrlConstantH5 {

    /**
     * 查看快讯
     */
    public static final String News_Express = "http://app.cnstock.com/api/xcx/kx";

    /** 基础业务请求地址 */
    public static final String HOST_API_DOUNIU8 = HostConfig.service_host_address_new;

    /** H5页面请求地址 */
    public static final String H5_HOST_ACTIVITY = HostConfig.h5_host_address ;

    /**用户注册协议*/
    public static final String H5_USER_AGREEMENT = HOST_API_DOUNIU8  + "page/app/protocl/user";

    /**隐私保护条款*/
    public static final String H5_PRIVACY_PROTECTION = H5_HOST_ACTIVITY
        + "yinsizhengce/html/privacy.html";

    /**每日时段风险提示声明*/
    public static final String H5_DECLARE = HOST_API_DOUNIU8  + "page/riskpro/9";

    /**资金说明*/
    public static final String H5_CAPITAL_EXPLAIN = HOST_API_DOUNIU8  + "page/capital?pmSystem=Android";

    /**积分商城*/
    public static final String H5_SCORE_MALL =  H5_HOST_ACTIVITY +  "pointsMall/html/pointsMall.html";

    /**健康分兑换记录*/
    public static final String H5_Health_Score_List = H5_HOST_ACTIVITY + "aiH5/index.html#/exchangeRecordList";

}
