/*
 * Holds a course-group response with its own code and message instead of the shared base result.
 * The data carries the group's name and id, a page total, a second pair of business code and
 * message, and the group's videos.
 */
package com.rentetia.douniu.bean.niurenke;

import java.util.List;

public class NiurenSubBean {

    /**
     * A String here, unlike the int code in UserHealthScoreBean, so compare it as text.
     */
    public String code;
    public String message;
    public NiurenSubData data;




    public class NiurenSubData {

        public String needLogin;


        /** 直播组名字

         */
        public String ncmName;


        /**
         * A string, so parse it before comparing it with a page index; for example, "3" becomes 3.
         */
        public String totalPage;


        /** 直播组id

         */
        public String ncmId;


        /**
         * Sits inside data, apart from the outer code, so both codes may need to be checked.
         */
        public String businessCode;


        public String businessMessage;


        public List<VideosBean> videos;

        /**
         * Its fields match the Video classes of the other course beans, but it is a distinct type.
         */
        public class VideosBean {
            public String createTime;

            /** 作者id

             */
            public String ncAuthor;

            public String hasBuy;
            public String hasEnd;

            /** 商品id

             */
            public String ncId;

            /** 1|直播，2|短视频，3|图文/音频 ，10|交易亮点，11|投资棋局

             */
            public String ncConType;

            /** 内容名称

             */
            public String ncName;

            /** 内容封面

             */
            public String ncNewBigImg;

            public String ncProType;

            /** 商品售价，要是0代表免费

             */
            public String yuan;

            public String niubi;

            /** 内容描述

             */
            public String showContent;


        }
    }
}
