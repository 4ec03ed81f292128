/*
 * One page of selected answers. AskAnswerFragment asks for page 1 and binds qResponseEntityList to
 * GoodReplyAdapter only when that list is non-null.
 */
package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * One page of selected answers.
 */
public class GoodReplyBean extends BaseInfoOfResult {

    public int pageCount;
    public List<QResponseEntityListBean> qResponseEntityList;

    public static class QResponseEntityListBean {
        public String qaQuestionTitle;
        public String qaAnswerAbstract;
        public String answerId;
    }
}
