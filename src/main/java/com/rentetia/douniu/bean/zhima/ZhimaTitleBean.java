/*
 * Header data on top of BaseInfoOfResult, in which buyCount is a String, not a number.
 */
package com.rentetia.douniu.bean.zhima;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhimaTitleBean extends BaseInfoOfResult {

    public String headPic;
    public String backPic;
    public String title;
    public String buyCount;
    public String desc;
}
