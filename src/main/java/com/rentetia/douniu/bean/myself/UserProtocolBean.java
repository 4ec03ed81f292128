package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @description 查看已签订协议
 */
public class UserProtocolBean extends BaseInfoOfResult{

    /**
     * totalPage is a String, not an int; parse it before comparing page numbers.
     */
    public String totalPage;

    public List<Protocol> list;//表单详情

    /**
     * invalid and type are separate String status fields. Both use codes 1 and 4, compared as
     * text.
     */
    public class Protocol {

        /** 结束时间

         */
        public String endTime;

        public String upUbId;

        /** 1:已生效 显示中
              4:已过期 已过期
              不为 1 4    ---- 显示无效

         */
        public String invalid;

        /** 开始时间

         */
        public String upTime;

        /** 商品id

         */
        public String upGoodsId;

        public String upIsAgree;

        /** 专享属性id

         */
        public String upPcId;

        /** 协议名称

         */
        public String name;

        public String upId;

        /** 专享属性名

         */
        public String pcName;

        /**
  :殊 权益	null
1:当前生 效
2:逻辑删 除
3:暂时不生效
4:已到期
  */
        public String type;

        /** 签订的协议内容的url

         */
        public String url;

        /** 购买商品类型

         */
        public String upGoodsType;


    }
}
