/*
 * Holds a paged question list response shaped like AnalystGrapOrderListBean, except that every
 * entry field, ids and replyNum included, is a String, and each entry also has type and
 * rushStatus.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class OrderDetailBean extends BaseInfoOfResult
{

    public int pageTotal;
    public List<QuestionListBean> questionList;

    public static class QuestionListBean {

        public String type;
        public String createTime;
        public String questionText;
        public String replyNum;
        public String ubPhotoFileid;
        public String questionImg;
        public String rushStatus;
        public String questionId;
        public String ubId;
        public String ubNickName;
    }
}
