/*
 * Adds to BaseInfoOfResult a list of BanList entries; BanList is a non-static inner class whose
 * String fields stay null until assigned.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class BanRoomListBeanNew extends BaseInfoOfResult {
    public ArrayList<BanList> banList;

    public class BanList{
        public String createTime;
        public String lvrId;
        public String lvrImgSmallUrl;
        public String lvrName;
        public String lvrRoomId;
        public String udNickname;
    }
}
