package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Reply when an analyst takes a question: the IM group of the new chat.
 */
public class GrabOrderBean extends BaseInfoOfResult {

    public String groupId;
}
