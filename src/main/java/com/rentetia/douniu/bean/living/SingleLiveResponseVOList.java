/*
 * A single item rather than a list, despite the name: ZhiboListBeanNew and ZhiboRecommendListBean
 * hold ArrayLists of it. Every field is a String, so counts such as hotNum and repeatCount need
 * parsing.
 */
package com.rentetia.douniu.bean.living;

public class SingleLiveResponseVOList {
    public String lvrId;
    public String lvrName;
    public String lvrInfo;
    public String repeatCount;
    public String lvrLiveStartTime;
    public String hotNum;
    public String lvrImgSmallUrl;
    public String lvrStatus;
    public String lvrIsFree;
    public String lvrbEndTime;
    public String udNickname;
    public String isBuy;
    public String lvrvFee;
    public String yuan;
    public String niubi;
    public String lvrLiveType;
    public String lvrLiveLastTime;
    public String canEnter;
    public String lvrRecommendImg;
    public String lvrRoomId;
    public String hasLock;
    public String lvrType;

}
