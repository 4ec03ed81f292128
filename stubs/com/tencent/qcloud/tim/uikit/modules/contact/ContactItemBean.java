/* Stand-in for TUIKit's ContactItemBean (com.tencent.qcloud.tim.uikit.modules.contact): a contact row. */
package com.tencent.qcloud.tim.uikit.modules.contact;

public class ContactItemBean {
    private boolean friend;
    private String remark;
    private String avatarurl;

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getAvatarurl() {
        return avatarurl;
    }
}
