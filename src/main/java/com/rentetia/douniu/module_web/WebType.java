package com.rentetia.douniu.module_web;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc : 二级浏览widget 枚举
 */

@Retention(RetentionPolicy.SOURCE)
public @interface WebType {

    /**
     * 个股资讯
     */
    String STOCK_NEWS = "stock_news";

    /**
     * 资金价格
     */
    String CAPITAIL_PRICE = "capital_price";

    /**
     * 用户协议
     */
    String USER_AGREEMENT = "user_agreement";

    /**
     * 个股分析
     */
    String ANALYSIS_STOCK = "analysis_stock";

    /**
     * 所有协议(跳到主页)
     */
    String AGREE_ALL="all_agree";


    /**
     * 通过连接 得到的桂信息(参数包： url_web)
     */
    String recommend_stock_info = "recommend_stock_info";

    /**积分商城
     *
     */
    String score_mall = "score_mall";

    /**
     * 第三方SDK服务
     */
    String THIRD_SERVICE = "third_service";

    /**其他utl
     *
     */
    String OTHER_URL = "other_url";
}
