package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @ Description:投顾主页-顶部维度信息
 */

public class AdvisorServiceInfoBean extends BaseInfoOfResult {

    /**
     * svId-维度ID
     */
    public String svId;
    /**
     * svName-维度名称
     */
    public String svName;
    /**
     * svContext-维度内容
     */
    public String svContext;
}
