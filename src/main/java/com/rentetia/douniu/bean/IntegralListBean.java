/*
 * Holds a page of points records on top of BaseInfoOfResult: pageTotal and integralInfoList
 * entries with advisor, amounts, type and record fields.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @ Description: 享币记录
 */

public class IntegralListBean extends BaseInfoOfResult {

    public int pageTotal;
    public List<IntegralInfoListBean> integralInfoList;

    /**
     * Static, so entries can be created without an enclosing IntegralListBean.
     */
    public static class IntegralInfoListBean {

        public String sxUbId;
        public String nickName;
        public String niubi;
        public String yuan;
        public String num;
        public String type;
        public String typeName;
        public String pmoId;
        public String pmoInfo;
        public String pmoSm;
        public String pmoFee;
        public String pmoTime;

        public String pmoOrder;


    }
}
