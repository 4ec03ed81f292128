/*
 * Holds a flat list of videos with a needLogin flag; each Video has the same fields as the module
 * videos in CourseVideoHomeList.
 */
package com.rentetia.douniu.bean.niurenke;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class CourseVideoListBean extends BaseInfoOfResult {


    public String needLogin;


    public ArrayList<Video> videos;




    /**
     * Separate from CourseVideoHomeList's Video class; a field added to one is not added to the
     * other.
     */
    public class Video {

        /** 精品课专用：创建'
         */

        public String createTime;


        public String showContent;


        public String authorName;


        public String ncAuthor;


        public String niubi;


        public String ncId;


        public String ncConType;




        public String ncName;



        public String ncNewBigImg;


        public String ncProType;


        public String hasBuy;


        public String hasEnd;


        public String yuan;

    }
}
