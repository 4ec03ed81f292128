/*
 * Holds one page of live broadcast listings. Each History entry pairs a broadcast's title, anchor,
 * photo and timing with its own list of TagName labels, so one response carries both the
 * broadcasts and their display tags.
 */
package com.rentetia.douniu.bean.livingshow;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class LivingShowListBean extends BaseInfoOfResult{
    public int pageTotal;

    public String type;

    public boolean show;

    /**
     * Nothing here initialises this list, so guard against null or empty before iterating.
     */
    public List<History> histories;

    public class History {

        /** 昵称

         */
        public String nickName;

        /** 直播id //往期直播id

         */
        public String tlId;

        /** 标签名

         */
        public List<TagName> tagNames;

        /** 标题

         */
        public String tlTitle;

        /** 头像

         */
        public String photo;

        /**
         * Kept as a String like the other counts in this file, so parse it before doing
         * arithmetic.
         */
        public String tlCount;

        /** 记录id 正在直播探索id

         */
        public String recordId;

        /** 状态 未开播 直播中未结束 直播结束未转新回放

         */
        public String status;

        /** 主播id

         */
        public String sxId;

        /** 开始时间

         */
        public String startTime;


    }

    /**
     * Declared on the outer class but used by each History entry through its tagNames list;
     * tagColor is kept as text exactly as received.
     */
    public class TagName {

        /** 标签名称

         */
        public String tagName;

        /** 标签id

         */
        public String tagId;

        /** 标签颜色

         */
        public String tagColor;


    }
}
