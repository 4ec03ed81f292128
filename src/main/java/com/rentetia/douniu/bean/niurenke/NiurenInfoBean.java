package com.rentetia.douniu.bean.niurenke;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

/**
 * "错误码 2123-一个视频只能关联一种类型的产品
 * 2124-视频不存在
 * 2125-视频不属于当前授信
 * 2126-视频已删除
 * 2127-视频已关联商品
 * 120-无效的参数
 * 123-服务异常
 * 124-请求响应超时
 * 119-非法调用
 * 402-无权操作"
 */
public class NiurenInfoBean {

    /**
     * Field names are snake_case, unlike the camelCase beans beside it. If JSON keys are mapped by
     * field name, renaming a field loses its value.
     */
    public DataBean data;
    public ShouxiBean shouxi;
    /**
     * Status sits in a nested BaseResult rather than in an inherited base class.
     */
    public BaseResult result;
    public String contentcount;
    public String listencount;
    public String is_agree;
    public ArrayList<RelativeBean> relative;
    public ArrayList<ContentlistBean> contentlist;

    /**
     * Carries three price-related fields, niubi, yuan and ncp_price, all as Strings.
     */
    public class DataBean {

        public String nc_pro_type;// 商品类型

        public String nc_risk;

        public String nc_name;// 商品名称

        public String nc_id;// 商品Id

        public String nc_describe;// 内容描述

        public String nc_statement;// 免责声明

        public String nc_author;// 授信人名称

        public String nc_con_type;// 内容数据

        public String pay_type;// 付费类型  0 认知币 1人民币

        public String has_buy;  // 是否购买 0没 1有
        public String has_end;  // 是否结束

        public String create_time;  // 牛人课创建时间
        public String nc_new_big_img;// 牛人课封面
        public String nc_author_type;


        public String niubi;
        public String yuan;// 价格
        public String ncp_price;// 认知币份数



    }

    public class ShouxiBean {

        public String au_name;

        public String au_photo;

        public String is_attention;// 是否关注此授信   0没 1有

        public String df_dycount;


        public String sx_id;

    }



    public class RelativeBean {

        public String nc_con_type;

        public String nc_pro_type;

        public String nc_id;

        public String nc_new_big_img;

        public String nc_name;

    }

    public class ContentlistBean {


        public String fk_id;  //  所属资源id（文档或视频或产品）

        public String is_new; // 是否是新内容 0是 1否


        public String ncd_con_url; // 视频 文档 和直播路径


        public String create_time; // 牛人课创建时间

        public String ncd_id; // 内容id

        public String ncd_end; // 是否结束0为未结束，1已结束
        public String ncd_start; // 是否开始0为未开始，1已结束


        public String ncd_name; //内容名称


        /**
         * Real and unreal view counts are kept apart; neither is derived from the other here.
         */
        public String ncd_real_vnum;  // 实际人数


        public String ncd_unreal_praise; // 虚拟内容视频点赞

        public String ncd_unreal_vnum;  // 虚拟内容视频访问量


        public String ncd_big_img; // 大封面的url  视频封面

        public String ncd_is_free; // 是否免费


        public String ncd_dur_time;  // 内容时长



    }
}
