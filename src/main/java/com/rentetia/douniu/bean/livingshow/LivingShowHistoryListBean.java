/*
 * Holds one page of past live broadcasts: a page total, a type, a show flag and a list of
 * TextLives entries. Each entry describes one broadcast record by its title, ids, status and start
 * time.
 */
package com.rentetia.douniu.bean.livingshow;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class LivingShowHistoryListBean extends BaseInfoOfResult{ // 往期直播列表
    /**
     * Total page count reported with this page of results.
     */
    public int pageTotal;

    public String type;

    public boolean show;

    public List<TextLives> lives;


    /**
     * Status codes arrive as text with a leading zero, such as "00" or "02", so compare them as
     * strings; parsing "02" to 2 loses the zero.
     */
    public class TextLives {

        /** 标题

         */
        public String tlTitle;

        /** 直播记录主键

         */
        public String recordId;

        /** 状态00直播中 01预录制 02回看状态

         */
        public String status;

        /** 主播ID

         */
        public String sxId;

        /** 推荐

         */
        public String recommends;

        public String tlCount;

        /** 直播ID

         */
        public String liveId;

        /** 直播时间

         */
        public String startTime;


        }
}
