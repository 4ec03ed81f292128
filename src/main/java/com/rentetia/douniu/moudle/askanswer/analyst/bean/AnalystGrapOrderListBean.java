/*
 * Holds a paged question list response: pageTotal plus one entry per question carrying the asker's
 * id, name and photo id, the question text or image, the creation time and the reply count.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class AnalystGrapOrderListBean extends BaseInfoOfResult
{

    public int pageTotal;
    public ArrayList<QuestionListBean> questionList;

    public static class QuestionListBean {

        public String ubPhotoFileid;
        public String ubNickName;
        public int ubId;
        public String createTime;
        public int questionId;
        public String questionImg;
        public String questionText;
        public int replyNum;
    }
}
