/*
 * Holds a course content view: the current Content item with its price, payment type and purchase
 * and end flags, plus an Allcontent list of lighter rows for the course's items. Counts and flags
 * all arrive as strings.
 */
package com.rentetia.douniu.bean.niurenke;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class CourseVideoContentInfo extends BaseInfoOfResult {

    public String contentCount;
    public Content content;
    public ArrayList<Allcontent> allcontent;
    public class Content {
       public  String createTime;
       public  String fkId;
       public  String playcount ;
       public  String ncdBigImg;
       public  String hasEnd;
       public  String ncdConUrl;
       public  String ncdDescribe;
       public  String ncdIsFree;
       public  String ncdDurTime;
       public  String ncdName;
       public  String ncdId;
       /**
        * hasBuy, hasEnd and ncdIsFree are flag strings, so compare them as text.
        */
       public  String hasBuy;
       public String payType;
       public String yuan;
       public String niubi;
       public String auName;
       public String ncAuthor;
    }
    /**
     * A lighter row with the new flag, image, free flag, name and id; it has no price or purchase
     * state.
     */
    public class Allcontent {
       public  String isNew;
       public  String ncdBigImg;
       public  String ncdIsFree;
       public  String ncdName;
       public  String ncdId;
    }
}
