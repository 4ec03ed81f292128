/*
 * Response listing VIP service entries for feedback; each entry carries display strings plus zbId,
 * which is its only int field.
 */
package com.rentetia.douniu.bean.feedback;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class FeedBackTextListBean extends BaseInfoOfResult {
    public List<VipInfoList>vipInfoList;


    public class VipInfoList{
        public String udNickname;
        public String dyCount;//度友数量
        public String sxId;//服务id
        public String udPhotoFileid;
        public String sxInfoImg;//客户经理
        /**
         * isOneOnOneVip and isWordVip arrive as strings rather than booleans, so callers test
         * their text value.
         */
        public String isOneOnOneVip;
        public String isWordVip;
        public String sxType;//客户经理
        public String gradeImg;//客户会员等级
        public int zbId;
    }
}
