package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @ Description:完成订单获取打赏List
 */

public class FinishOrderBean extends BaseInfoOfResult {

    /**
     * 分析师id
     */
    public String analystId;
    /**
     * 订单id
     */
    public String orderId;
}
