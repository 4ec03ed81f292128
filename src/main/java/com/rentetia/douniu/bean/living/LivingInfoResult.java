/*
 * Groups two LivingContent objects, one LivingSendMsg, a BaseResult and four String fields, all
 * null until assigned.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.douniu.base.BaseResult;

public class LivingInfoResult {

    public String zt_is_free;
    public String text_2;
    public String zt_is_buy;
    public String text_1;
    public LivingContent news_pl;
    public LivingSendMsg pl_info;
    public LivingContent news_info;
    public BaseResult result;
}
