package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * A question the user asked (text or appointment): its text and images, the tip on top, the
 * appointment state and the analysts taking part.
 */
public class QuestionDetailBean extends BaseInfoOfResult {

    public String topMsg;
    public String questionText;
    /**
     * Comma-separated image addresses.
     */
    public String questionImg;
    public String orderTypeCode;
    public String orderTypeMessage;
    public String appointmentTime;
    public String customerPhone;
    public List<EntitiesBean> entities;

    /**
     * An analyst on the question, shown by QuestionAnalystListAdapter; groupId is the group chat
     * with this analyst about the question.
     */
    public static class EntitiesBean {
        public String usUbId;
        public String usRealname;
        public String udPhotoFileNew;
        public String udType;
        public String usLabel;
        public String usGoodAt;
        public String groupId;
    }
}
