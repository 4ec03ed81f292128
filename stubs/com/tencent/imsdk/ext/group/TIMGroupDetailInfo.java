/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.ext.group): cached group details. The in-process IM
 * knows no group names (groups are made by the app's server), so the name is empty. */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String groupId;

    public TIMGroupDetailInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return "";
    }
}
