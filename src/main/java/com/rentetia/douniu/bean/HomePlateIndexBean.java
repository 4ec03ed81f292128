/*
 * Holds one index section of the home page: type, name and an info list.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class HomePlateIndexBean extends BaseInfoOfResult {
    public String modelType;
    public String modelName;
    /**
     * Elements are HomeBean's inner InfoBean, which carries securityID, symbol, price and change
     * fields.
     */
    public List<HomeBean.HomeDataBean.ModelList.InfoBean> info;

    public static class InfoBean {
        public String securityID;
        public String symbol;
        public String changeValue;
        public String tradePrice;
        public String increase;
        public String colorType;
    }
}
