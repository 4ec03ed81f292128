/*
 * Holds one analyst's profile text, two price strings and qualityList, whose entries each pair a
 * question title and answer abstract with an answerId. Every value is kept as a string except the
 * list.
 */
package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * An analyst's profile, prices and selected answers.
 */
public class AnalystDetailBean extends BaseInfoOfResult {

    public String udPhotoFileNew;
    public String usRealname;
    public String usAdvisorCode;
    public String usGoodAt;
    public String udMemo;
    public String usType;
    public String usLabel;
    /**
     * Numeric text for the star rating.
     */
    public String grade;
    public String qaTextPrice;
    public String qaAutoPrice;
    public List<QualityListBean> qualityList;

    public static class QualityListBean {
        public String qaQuestionTitle;
        public String qaAnswerAbstract;
        public String answerId;
    }
}
