/*
 * Adds to BaseInfoOfResult a list of HistoryInfo items, each with camelCase String fields, an
 * ImageListBean list and three non-String fields.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiboHistoryBeanNew extends BaseInfoOfResult {
    public ArrayList<HistoryInfo> info;

    /**
     * Non-static inner class; isSelected starts false, status and lockStatus start at 0, and
     * imageList stays null until assigned.
     */
    public class HistoryInfo{

        public boolean isSelected = false;
        public int status = 0;
        public int lockStatus;

        public String lvrrDisapperTime;
        public String lvrrVideo;
        public String lvrrStartNum;
        public String lvrrSmallImg;
        public String lvrrTitle;
        public String lvrrIsApply;
        public String fkLvrId;
        public String isPlay;
        public String lvrrId;
        public String lvrrDiffTime;
        public String lvrrIsEdit;
        public String lvrrReason;
        public String lvrrEndTime;
        public String lvrrType;
        public String hotNum;
        public String lvrrStartTime;
        public String lvrrVideoType;
        public String lvrrEndNum;
        public ArrayList<ImageListBean> imageList;
    }
}
