/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.TIMGroupManager) on the in-process IM (see
 * TIMManager). Groups are made by the app's server; here a group exists once an account opens it, and its
 * members are the accounts that opened it. */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        final List<TIMGroupMemberInfo> members = new ArrayList<>();
        synchronized (TIMManager.class) {
            Set<String> ids = TIMManager.groupMembers.get(groupId);
            for (String id : ids == null ? new HashSet<String>() : ids) {
                members.add(new TIMGroupMemberInfo(id));
            }
        }
        TIMManager.post(() -> cb.onSuccess(members));
    }

    /** Local group details, or null for a group this run has not seen. */
    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        synchronized (TIMManager.class) {
            return TIMManager.groupMembers.containsKey(groupId) ? new TIMGroupDetailInfo(groupId) : null;
        }
    }
}
