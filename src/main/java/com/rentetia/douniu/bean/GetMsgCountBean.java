/*
 * Adds an int message count, 0 when unset, to BaseInfoOfResult.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * @ Description: 获取消息数量
 */

public class GetMsgCountBean extends BaseInfoOfResult {
    public int msgCount;
}
