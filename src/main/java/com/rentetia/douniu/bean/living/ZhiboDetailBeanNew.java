/*
 * Flat holder adding three boolean flags, two int durations and many String fields to
 * BaseInfoOfResult. Unassigned booleans read false, ints read 0 and Strings read null, so the
 * check for a missing value differs by type.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhiboDetailBeanNew extends BaseInfoOfResult {
    /**
     * These three are primitive booleans, whereas isBuy, isBan and isAgree below are Strings and
     * must be compared as text.
     */
    public boolean auditionEndFlag;
    public boolean openHeartbeat;
    public boolean auditionFlag;
    public int configAuditionDuration;
    public int seeDuration;
    public String lvrLiveLastTime;
    public String hotNum;
    public String udPhotoFileid;
    public String lvrIsFree;
    public String lvrRoomId;
    public String lvpPullUrl;
    public String lvrLiveStartTime;
    public String lvrName;
    public String lvrImgLargeUrl;
    public String lvpPullUrlRtmp;
    public String lvrUbId;
    public String udNickname;
    public String lvrPopularBase;
    public String niubi;
    public String lvrInfo;
    public String lvrbId;
    public String lvrId;
    public String lvrvFee;
    public String auditionChangeMode;
    public String lvrPopularTimesLeft;
    public String lvrStatus;
    public String role;
    public String yuan;
    public String lvrIsDanmu;
    public String lvrLiveType;
    public String lvpPullUrlFlv;
    public String lvrType;
    public String isAgree;
    public String isBuy;
    public String isBan;
    public String lvrPopularTimesRight;
    public String payGoodsType;
    public String udMemo;
}
