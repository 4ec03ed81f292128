/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.TIMFriendshipManager) on the in-process IM (see
 * TIMManager). Friendships are made by the app's server, which is not here; the stand-in counts as friends
 * the accounts one has exchanged one-to-one messages with, and keeps remarks per account. */
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static Set<String> friendIds(String me) {
        Set<String> ids = new LinkedHashSet<>();
        synchronized (TIMManager.class) {
            for (List<TIMMessage> list : TIMManager.store.values()) {
                for (TIMMessage m : list) {
                    if (m.type == TIMConversationType.C2C && (m.sender.equals(me) || m.target.equals(me))) {
                        String peer = TIMManager.peerOf(m, me);
                        if (!peer.equals(me)) {
                            ids.add(peer);
                        }
                        break;
                    }
                }
            }
        }
        return ids;
    }

    private static TIMFriend friend(String me, String id) {
        String remark;
        synchronized (TIMManager.class) {
            Map<String, String> mine = TIMManager.remarks.get(me);
            remark = mine == null || mine.get(id) == null ? "" : mine.get(id);
        }
        return new TIMFriend(id, remark, new TIMUserProfile(id));
    }

    public void getFriendList(final TIMValueCallBack<List<TIMFriend>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<TIMFriend> friends = new ArrayList<>();
        for (String id : friendIds(me)) {
            friends.add(friend(me, id));
        }
        TIMManager.post(() -> cb.onSuccess(friends));
    }

    /** The friend from local data, or null. */
    public TIMFriend queryFriend(String identifier) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty() || !friendIds(me).contains(identifier)) {
            return null;
        }
        return friend(me, identifier);
    }

    public TIMUserProfile querySelfProfile() {
        String me = TIMManager.getInstance().getLoginUser();
        return me.isEmpty() ? null : new TIMUserProfile(me);
    }

    /**
     * Every result type is either 0 or 3, and the check type in info is never read. The SDK also
     * reports the one-way relations 1 and 2, and it honours a one-way check type.
     */
    public void checkFriends(TIMFriendCheckInfo info, final TIMValueCallBack<List<TIMCheckFriendResult>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        Set<String> friends = friendIds(me);
        final List<TIMCheckFriendResult> results = new ArrayList<>();
        for (String id : info.getUsers()) {
            results.add(new TIMCheckFriendResult(id, friends.contains(id) ? 3 : 0));
        }
        TIMManager.post(() -> cb.onSuccess(results));
    }

    /** Only the remark ("Tag_SNS_IM_Remark") can be changed. */
    public void modifyFriend(String identifier, HashMap<String, Object> values, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(identifier) || !friendIds(me).contains(identifier)) {
            TIMManager.fail(cb, 30001, identifier + " is not a friend");
            return;
        }
        Object remark = values == null ? null : values.get("Tag_SNS_IM_Remark");
        if (remark != null) {
            synchronized (TIMManager.class) {
                Map<String, String> mine = TIMManager.remarks.get(me);
                if (mine == null) {
                    mine = new HashMap<>();
                    TIMManager.remarks.put(me, mine);
                }
                mine.put(identifier, remark.toString());
            }
        }
        TIMManager.succeed(cb);
    }
}
