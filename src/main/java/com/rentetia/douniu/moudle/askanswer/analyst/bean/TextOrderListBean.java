/*
 * Holds the text order list response that EndOrderFragment pages through; each row has string
 * fields for sender, last message, tips and unread counts, with ids also kept as strings.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class TextOrderListBean extends BaseInfoOfResult
{

    /**
     * EndOrderFragment copies this into its page bound, and a value of 0 makes it show the empty
     * layout.
     */
    public int totalPage;
    public ArrayList<ListBean> list;

    public static class ListBean {

        public String sendMsg;
        public String ubNickName;
        public String orderId;
        public String tipsMsg;
        public String messUnReadNum;
        public String ubid;
        public String numGroupUnRead;
        public String tipsMsgCoulor;
        public String sendTime;
        public String groupId;
        public String sendMsgType;
        public String ubPhotoFiled;
    }
}
