/*
 * Holds the result of a live-room check: a status plus record, live and live-group ids, all kept
 * as strings.
 */
package com.rentetia.douniu.bean.livingshow;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 *
 * @description 是否在直播间返回数据
 */
public class IsLiveBean extends BaseInfoOfResult{
    public String status;
    public String recordId;
    public String liveId;

    /** 直播组id  */
    public String zbId;


}
