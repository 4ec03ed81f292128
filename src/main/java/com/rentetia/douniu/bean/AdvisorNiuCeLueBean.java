/*
 * Carries one page of an advisor's strategy video list in two parallel shapes: data.niuceLveList
 * with camelCase fields and news_list with snake_case fields. Entries in both hold the same kinds
 * of item values: id, fee, title, images, view and buy counts, price in yuan and niubi, and a
 * purchase flag. Top-level message, code and total sit beside a separate BaseResult. Every value
 * is a String, including counts and prices, so numeric use needs parsing.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.util.List;

/**
 * @ Description: 投顾主页-牛策略-视频列表【投顾详情】
 */

public class AdvisorNiuCeLueBean {

    public String message;
    public String code;
    public String total;
    public ZixunData data;
    public BaseResult result;
    public List<NewsList> news_list;

    public class ZixunData {

        public String businessCode;
        public String businessMessage;
        /**
         * Page count kept as text, like the counts in each entry.
         */
        public String pageTotal;
        public List<NiuceLveList> niuceLveList;

        public class NiuceLveList {

            public String ccId;
            public String ccUbIdString;
            public String ccFrom;
            public String ccFee;
            public String ccTitle;
            public String ccDescription;
            public String ccViewCount;
            public String ccDiffTime;
            public String imgType;
            public String ccImg1;
            public String ccImg2;
            public String ccImg3;
            public String buyCount;
            public String yuan;
            public String niubi;
            public String hasBuy;
        }
    }

    /**
     * Snake_case shape of NiuceLveList; it additionally has cc_title_color.
     */
    public class NewsList {

        public String cc_id;
        public String cc_ub_id;
        public String cc_from;
        public String cc_fee;
        public String cc_title;
        public String cc_description;
        public String cc_view_count;
        public String cc_diff_time;
        public String cc_img_type;
        public String cc_img1;
        public String cc_img2;
        public String cc_img3;
        public String buy_count;
        public String yuan;
        public String niubi;
        public String has_buy;
        public String cc_title_color;
    }
}
