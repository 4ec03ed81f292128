/*
 * Holds a page of saved chat phrases: a page total and a list of phrase entries whose fields are
 * all strings.
 */
package com.rentetia.douniu.bean.IM;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 聊天室常用语
 */
public class IMSingleChatCommonLanguageBean extends BaseInfoOfResult {

    public int pageTotal;
    public List<SingleChatSpeechRe> speechList;

    /**
     * This is a non-static inner class, so each entry keeps a reference to an enclosing bean
     * instance.
     */
    public class SingleChatSpeechRe {

        public String belongId;
        public String belongName;
        public String createTime;
        public String creator;
        public String creatorName;
        public String delAuth;
        public String scspBelongType;
        public String scspContent;
        public String scspId;

    }
}
