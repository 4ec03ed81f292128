/*
 * Adds twelve String fields to BaseInfoOfResult, including start and end times kept as unparsed
 * text and null until assigned.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhiboHistoryDetailBeanNew extends BaseInfoOfResult {
    public String lvrrSmallImg;
    public String lvrrVideo;
    public String lvrrStartTime;
    public String lvrrEndTime;
    public String lvrrTitle;
    public String udPhotoFileid;
    public String udNickname;
    public String udMemo;
    public String fkLvrId;
    public String lvrrId;
    public String lvrrType;
    public String lvrrVideoType;
}
