/*
 * Holds fixed user-facing message text, kept as public string constants.
 */
package com.rentetia.douniu.base;

public class ToastConstant {


    //专家评分
    public static final String remark_need_score = "请对分析师服务做出评价";

}
