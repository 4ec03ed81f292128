/*
 * Holds the voice order list response read by VoiceIngOrderFragment; businessCode and
 * businessMessage are inherited from BaseInfoOfResult.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class VoiceOrderListBean extends BaseInfoOfResult
{
    /**
     * Handed to VoiceOrderListAdaper whole on page 1 and appended on later pages.
     */
    public ArrayList<EntityListBean> entityList;

    /**
     * Page count that bounds load-more; 0 switches the fragment to its empty-state layout.
     */
    public int totalPage;

    public static class EntityListBean {
        public String colour;

        public int analystUbId;

        public int scheduleId;

        public String questionImg;
        public String createTime;
        public String endTime;
        public String ubName;
        public String ubPhoto;
        public String status;

        public String surplusTime;
        public String talkTime;
        public String questionText;
        public int type;
        public int orderId;
        public int ubId;
        public int appointmentId;
        public String startTime;
    }
}
