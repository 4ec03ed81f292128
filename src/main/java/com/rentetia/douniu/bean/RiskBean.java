/*
 * Holds a list of RiskInfoBean plus a result object borrowed from MissionInfoResponse.
 */
package com.rentetia.douniu.bean;

import java.util.ArrayList;

public class RiskBean {

    public ArrayList<RiskInfoBean> riskInfo;
    public MissionInfoResponse.ResultBean result;

    /**
     * Inner rather than static, so each instance references an enclosing RiskBean.
     */
    public class RiskInfoBean {
        public String risk_title;
        public ArrayList<String> risk_item_list;
    }
}
