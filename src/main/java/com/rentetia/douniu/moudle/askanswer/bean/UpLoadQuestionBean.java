package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Reply when a question or an appointment is saved before payment; the id becomes the goods id
 * of the order.
 */
public class UpLoadQuestionBean extends BaseInfoOfResult {

    public String questionId;
    public String appointmentId;
}
