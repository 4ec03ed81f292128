/*
 * List of user subscription entries, each with udUbId, a photo file id, nickname, memo, grade and
 * list images, mfBysy, dyCount and isAttention. Every value is a String, so isAttention's 1/0 is
 * compared as text.
 */
package com.rentetia.douniu.bean.shouxi;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class UserSXSubListBean extends BaseInfoOfResult {

    public List<UserSubscriptionInfo> userSubscriptionInfoList;

    public class UserSubscriptionInfo {
        public String udUbId;
        public String udPhotoFileid;
        public String udNickname;
        public String udSxMemo;
        public String gradeImg;     //等级
        public String sxListImg;    //九宫格
        public String mfBysy;       //收益
        public String dyCount;      //点赞数
        public String isAttention; //是否关注	1关注0未关注

    }

}
