/*
 * Holds the course home page: a flag for showing subscriptions, a flag for requiring login, and a
 * list of modules. Each AppNiurenCouresModel groups its own Video entries under a named course.
 */
package com.rentetia.douniu.bean.niurenke;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class CourseVideoHomeList extends BaseInfoOfResult {

    /**
     * showSub and needLogin are strings, not booleans, so compare their text values.
     */
    public String showSub;

    public String needLogin;

    public ArrayList<AppNiurenCouresModel> models;




    public class AppNiurenCouresModel {

        /** 课程名称

         */

        public String ncmName;

        public String ncmId;



        public ArrayList<Video> videos;




        /**
         * Declared inside each module, so each module's videos list uses it. CourseVideoListBean
         * declares a separate Video class with the same fields.
         */
        public class Video {

            /** 精品课专用：创建'
         */

            public String createTime;

            public String showContent;

            /** 作者

         */

            public String authorName;

            /** 作者id

         */

            public String ncAuthor;

            /**
             * niubi and yuan are separate amount strings, so parse them before comparing.
             */
            public String niubi;

            /** 商品id

         */

            public String ncId;

            /** 内容数据;
   1|直播，2|短视频，3|图文
  音频 ，10|交易亮点，11|投
  资棋局，

         */

            public String ncConType;

            public String ncName;

            /** 作品图片

         */

            public String ncNewBigImg;

            /** 商品类型

         */

            public String ncProType;

            /** 是否购买;
   0:未购买，1:已购买

         */

            public String hasBuy;

            /** 是否结束;
   0:未结束，1:已结束

         */

            public String hasEnd;

            /** 价格

         */

            public String yuan;


        }
    }
}
