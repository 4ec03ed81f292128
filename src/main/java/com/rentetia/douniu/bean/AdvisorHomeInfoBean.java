/*
 * Holds the header data of an advisor's home page as public fields with no logic: the text flags
 * isFunction and isBuy, one SxInfo profile record, and lists of Power and Vip entries. It extends
 * BaseInfoOfResult, so any shared result fields come from there. The nested classes are non-static
 * inner classes, so creating one by hand needs an enclosing instance, for example outer.new Vip().
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * @ Description:投顾主页-顶部相关投顾个人信息
 */

public class AdvisorHomeInfoBean extends BaseInfoOfResult {

    /**
     * 是否有某项功能【文华开户地址】
     */
    public String isFunction;
    public String isBuy;

    public SxInfo sxInfo;
    /**
     * Both list fields stay null until something assigns them, so a reader checks for null before
     * iterating.
     */
    public List<Power> powerList;
    public List<Vip> vips;

    public class SxInfo {
        /**
         * 投资顾问ID
         */
        public String udUbId;
        /**
         * 投资顾问级别ID
         */
        public String lvrId;
        /**
         * 投资顾问头像FileID
         */
        public String udPhotoFileid;
        /**
         * 当前投资顾问是否关注(1:关注，0:未关注)
         */
        public String isAttention;
        /**
         * 投资顾问昵称
         */
        public String udNickname;
        /**
         * 直播间人气
         */
        public String dyCount;
        /**
         * 当前投资顾问投顾策略宣言
         */
        public String mfBysy;
        /**
         * 当前投资顾问投顾标签
         */
        public String usLabel;
        /**
         * 当前投资顾问级别
         */
        public String gradeImg;
        /**
         * 个人简介
         */
        public String udMemo;
        /**
         * 投资顾问团队类别
         */
        public String sxType;
        /**
         * 投资顾问图片
         */
        public String sxInfoImg;
    }

    /**
     * 权限表
     */
    public class Power {

        public String wbName;
        public String wbField;
    }

    /**
     * 是否购买了以下服务
     */
    public class Vip {
        /**
         * 1-会员；2-赠送；3-服务
         */
        public String type;
        public String name;
        public String endDate;
    }
}
