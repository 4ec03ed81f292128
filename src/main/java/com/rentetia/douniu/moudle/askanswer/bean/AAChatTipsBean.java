package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * State of one question-and-answer group chat: the question, the chat title, which bars show
 * and how many messages the asker may still send.
 */
public class AAChatTipsBean extends BaseInfoOfResult {

    public String chatUserName;
    public String questionText;
    /**
     * Comma-separated image addresses.
     */
    public String questionImg;
    /**
     * "1030" shows the inline question panel.
     */
    public String qaType;
    public String fkQaId;
    public String analystId;
    public boolean bottomTag;
    /**
     * Whether the asker's input bar shows.
     */
    public boolean insertTag;
    /**
     * "1" shows the end button.
     */
    public String endButton;
    public String messageCount;
    /**
     * "1" to "5" pick the icon of the top tip.
     */
    public String msgTipLobalStatus;
    /**
     * Decimal strings; the caller parses both with Integer.parseInt.
     */
    public String count;
    public String totalCount;
}
