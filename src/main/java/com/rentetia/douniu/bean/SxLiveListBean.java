/*
 * Holds a paged list of live-room records and a list of seller records. Both record types keep
 * yuan and niubi as boxed Integers, which stay null when never set, so unboxing them without a
 * check throws NullPointerException.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class SxLiveListBean extends BaseInfoOfResult {

    /**
     * This is a boxed Integer, so unboxing it without a null check can throw.
     */
    public Integer pageTotal;

    public List<InfoDTO> info;
    public List<SxInfoDTO> sxInfo;

    /**
     * This class is static nested, so entries can be built without an outer SxLiveListBean
     * instance.
     */
    public static class SxInfoDTO {

        public Integer lvrId;
        public String udNickname;
        public String hotNum;
        public String lvrInfo;
        public String lvrName;
        public String lvrImgSmallUrl;
        public String isBuy;
        public String lvrIsFree;
        public String lvrType;
        public String lvrRoomId;
        public String lvrLiveType;
        public String lvrLiveStartTime;
        public String lvrLiveLastTime;
        public Integer yuan;
        public Integer niubi;//牛币
    }

    public static class InfoDTO {
        public String lvrrId;
        public String fkLvrId;
        public String lvrrEndTime;
        public String lvrrStartTime;
        public String lvrrVideoType;
        public String lvrrVideo;
        public String lvrrIsApply;
        public String lvrIsFree;
        public String lvrrType;
        public String lvrrSmallImg;
        public String hotNum;
        public String lvrrTitle;
        public String isBuy;
        public String isPlay;
        public String lvrrEndNum;
        public String lvrrStartNum;
        public String lvrrIsEdit;
        public Integer yuan;
        public Integer niubi;//牛币
        public String lvrrReason;

        /**
         * Besides the two price fields, this is the only Integer in the record; the times and
         * counts are all strings.
         */
        public Integer lockStatus;
        public String lvrrDiffTime;
        public String lvrrDisapperTime;

        /**
         * Each image entry pairs a numeric fileType with a name and URL; the imageList field that
         * holds them is declared after this class.
         */
        public static class ImageListDTO {

            public Integer fileType;
            public String imgeName;
            public String imgeUrl;
        }

        public List<ImageListDTO> imageList;
    }

}
