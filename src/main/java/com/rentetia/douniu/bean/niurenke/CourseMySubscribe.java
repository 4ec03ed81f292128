/*
 * Holds course lists: the subscribed courses and a second videos list for the course home page,
 * both made of AppMyCourse entries that share product, author and content fields.
 */
package com.rentetia.douniu.bean.niurenke;

import com.google.gson.annotations.SerializedName;
import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class CourseMySubscribe extends BaseInfoOfResult {

    /**
     * Gson fills this field from the JSON key "appMyCorseList", spelled without the u. The Java
     * field name plays no part in matching, so it can be renamed, but the annotation value must
     * stay the same as the response key.
     */
    @SerializedName("appMyCorseList")
    public ArrayList<AppMyCourse> appMyCourseList;

    // 牛人课首页
    public ArrayList<AppMyCourse> videos;


    public class AppMyCourse {

        /** 精品课专用
           精品课专用：内容个数'
         */

        public String contentCount;

        /** 精品课专用
           精品课专用：创建时间'
         */

        public String createTime;

        /** 内容作者

         */

        public String ncAuthor;

        /** 精品课专用
           精品课专用：内容数据'
         */

        public String ncConType;

        /** 商品ID

         */

        public String ncId;

        /**
   :创作中 12:已上
  架 16:已下架
  */

        public String ncProType;

        /** 内容名称

         */

        public String ncdName;

        /** 内容小图

         */

        public String ncdSmallImg;


    }
}
