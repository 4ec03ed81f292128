/*
 * Holds a course detail view: the course's own Data with its price and purchase state, a Shouxi
 * author block with follow state, a ContentList of items with free and new flags, and a paged
 * Relative list of related courses. Every count and flag arrives as a string.
 */
package com.rentetia.douniu.bean.niurenke;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class CourseVideoInfo extends BaseInfoOfResult {

    public String contentCount;

    public String isAgree;

    /**
     * The JSON field videoInfo is mapped to the class named Data; the class name differs from the
     * key.
     */
    public Data videoInfo;

    /**
     * listenCount and contentCount are numbers carried as strings; for example, "12" must be
     * parsed before it is compared with another count.
     */
    public String listenCount;

    public Shouxi shouxi;

    public ArrayList<ContentList> contentList;

    public  ArrayList<Relative>  relative;

    /** 相关推荐分页

         */

    public String relativePageCount;




    /**
     * Rows are per item; purchase state (hasBuy) lives only on Data, not on each row.
     */
    public class ContentList {

        public String ncdUnrealVnum;



        /** 作品图片

         */
        public String ncdBigImg;

        public String ncdName;

        /** 是否显示新，0是新浪，1是非新

         */
        public String isNew;

        /** 作品id

         */
        public String ncdId;

        /** 是否免费，0收费，1免费

         */
        public String ncdIsFree;

        /** 内容连接

         */
        public String ncdConUrl;

        public String createTime;


    }



    public class Data {

        /** 创建时间

         */
        public String createTime;

        /** 视频描述

         */
        public String ncDescribe;

        /** 视频id

         */
        public String ncId;

        /** 价格

         */
        public String yuan;

        /**
    :殊 权益	null
    1:当前
    生效
    2:逻
    辑删除
    3:暂
    时不生效
    4:已到期
  */
        public String ncProType;

        /** 作者id

         */
        public String ncAuthor;

        public String ncName;

        public String ncConType;


        /** 认知币

         */
        public String niubi;

        public String ncNewBigImg;
        /**
         * hasBuy and hasEnd are flag strings, so compare them as text rather than parsing them.
         */
        public String hasBuy;// 是否购买
        public String hasEnd;// 是否结束
        public String payType;

    }

    /**
     * dfDycount is a count held as a string, so parse it before doing any arithmetic with it.
     */
    public class Shouxi {
        /** 用户名称

         */
        public String auName;

        /** 是否订阅0否1已关注

         */
        public String isAttention;

        /** 用户图像

         */
        public String auPhoto;

        /** 关注数量

         */
        public String dfDycount;



        /** 用户Id

         */
        public String sxId;

    }
    /**
     * Entries arrive in pages, and relativePageCount on the outer class gives their count.
     */
    public class Relative {

        /** 商品名称

         */
        public String ncName;

        public String ncNewBigImg;

        /**
 :殊 权 益	null
 1:当
 前生效
 2:逻
 辑删除
 3:暂
 时不生效
 4:已
 到期
  */
        public String ncProType;

        public String ncId;

        public String ncConType;


    }
}
