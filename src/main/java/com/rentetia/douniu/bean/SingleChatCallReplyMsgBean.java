/*
 * Reply result extending BaseInfoOfResult, with its own success flag and error message plus phone,
 * text and tag strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class SingleChatCallReplyMsgBean extends BaseInfoOfResult {

    public boolean success;
    public String errorMessage;
    public String phone;
    public String text;
    public String tag;
}
