/*
 * Flat holder extending BaseInfoOfResult; when never assigned, the int fields read 0 and success
 * reads false.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class LiveAdBean extends BaseInfoOfResult {
    public boolean success;
    public String errorMessage;
    public int type;
    public int adId;
    public int fee;
    public String adName;
    public String condition;
    public int position;
    public int sxUbId;
    public String imgUrl;
}
