/*
 * Holds the list of module entries returned for the module menu. Each entry has an icon path, a
 * subtitle string, a display name and a type key in sdcmType. All fields are public Strings
 * matching the JSON keys shown in the sample comments.
 */
package com.rentetia.douniu.moudle.datacenter.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @Description 模块list
 */
public class DataModuleListBean extends BaseInfoOfResult {


    /**
     * modelList : [{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"},{"sdcmIconPath":"","subStr":"10转派1.00元(含税)","sdcmName":"分红转配","sdcmType":"dividendTurn"}]
     */

    public List<ModelListBean> modelList;

    /**
     * One menu entry. sdcmName and subStr hold display text, while sdcmType holds a key; the
     * sample uses dividendTurn. sdcmType is the field to branch on, because the display text can
     * vary.
     */
    public static class ModelListBean {
        /**
         * sdcmIconPath :
         * subStr : 10转派1.00元(含税)
         * sdcmName : 分红转配
         * sdcmType : dividendTurn
         */

        public String sdcmIconPath;
        /**
         * Free display text; the sample value mixes numbers and words, so it is not meant for
         * parsing.
         */
        public String subStr;
        public String sdcmName;
        /**
         * String key rather than an enum, so an unknown value parses without error and must be
         * handled wherever it is switched on.
         */
        public String sdcmType;
    }
}
