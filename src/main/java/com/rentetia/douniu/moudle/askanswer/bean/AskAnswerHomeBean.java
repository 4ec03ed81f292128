/*
 * Reply of the askAnswer/home request. AskAnswerFragment hands youAskMeList to AAHomeAdapter only
 * when it is non-null. Each entry carries one analyst's id, name, code, photo, labels, type and
 * grade as strings.
 */
package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * Home page of the question-and-answer module; youAskMeList holds the analyst cards.
 */
public class AskAnswerHomeBean extends BaseInfoOfResult {

    public List<YouAskMeListBean> youAskMeList;

    public static class YouAskMeListBean {
        public String usUbId;
        public String usRealname;
        public String usAdvisorCode;
        public String usGoodAt;
        public String udPhotoFileNew;
        public String usLabel;
        public String udType;
        public String grade;
    }
}
