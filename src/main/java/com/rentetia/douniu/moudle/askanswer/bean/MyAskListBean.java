/*
 * MyAskFragment takes totalPage only from a page-1 reply, to stop load-more. Any questionType not
 * equal to AskActivity.Type_Array[0], null included, is labelled and opened as the second type.
 */
package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 我的提问：一页用户自己提的问题（快问快答 1030、您问我答 1031）
 */
public class MyAskListBean extends BaseInfoOfResult {

    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {
        public String orderId;
        /** 1030 快问快答，1031 您问我答，与 AskActivity.Type_Array 相同 */
        public String questionType;
        public String questionText;
        public String createTime;
        /** 订单状态说明，如“待回答”“已回答” */
        public String orderTypeMessage;
    }
}
