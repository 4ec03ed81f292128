/*
 * Holds an advisor's price list on top of BaseInfoOfResult: each contentList entry gives a service
 * id, sale price, valid months, description and name, all as Strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @ Description:获取投资顾问价格列表接口
 */

public class AdvisorServicePriceList extends BaseInfoOfResult {

    /**
     * contentList-服务列表
     */
    public List<Content> contentList;

    public class Content {
        /**
         * 服务ID
         */
        public String svcId;
        /**
         * 售卖价格
         */
        public String fee;
        /**
         * 有效月份
         */
        public String svcMonths;
        /**
         * 内容介绍
         */
        public String svcContext;
        /**
         * 服务名称
         */
        public String sxName;
    }
}
