/*
 * Holds user center figures such as the niubi and jifen totals, sign, inviter and anchor flags,
 * and a nested profile with avatar, name, sex, birthday, introduce, preference and area strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;

public class UserCenterBean extends BaseInfoOfResult {
    public String role;
    public String totalNiubi;
    public String todayJifen;
    public String totalJifen;
    public String signStatus;
    public String isInviter;
    public String isAnchor;
    public String dfSfsx;
    public String dfSftg;

    public UserInfo userInfo;

    /**
     * It is the only type in this file that implements Serializable.
     */
    public class UserInfo implements Serializable {
        public String avatar;
        public String nickName;
        public String sex;
        public String birthday;
        public String introduce;
        public String preference;
        public String area;
    }
}
