/*
 * Adds a group's member list to BaseInfoOfResult; each member has photo, id, name and level.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class GroupListBean extends BaseInfoOfResult {

    public List<MemberListBean> memberList;

    /**
     * Static, so entries can be made without a GroupListBean.
     */
    public static class MemberListBean {

        public String photo;
        public String userId;
        public String userName;
        public String level;
    }
}
