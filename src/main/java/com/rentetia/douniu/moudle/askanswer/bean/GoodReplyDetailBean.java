package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * One selected answer: the question with its asker and the answer with its analyst.
 */
public class GoodReplyDetailBean extends BaseInfoOfResult {

    public String qaQuestionTitle;
    public String udHeadPhoto;
    public String udNickname;
    public String qaCreateTime;
    public String qaCreateText;
    public String analystHeadPhoto;
    public String analystUbName;
    public String qaAnswerTime;
    public String qaAnswerText;
    /**
     * Address of the answer page.
     */
    public String qaAnswerInfo;
}
