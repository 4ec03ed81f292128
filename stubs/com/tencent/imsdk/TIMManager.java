/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.TIMManager). The served imsdk aar cannot load its
 * native library on the JVM, so this is one in-process IM: every account logged in during a run shares the
 * static hub below (messages, read marks, group members, remarks). Any non-empty userSig is accepted. Messages
 * sent to an account that is not the one logged in wait for it; on its next login they are handed to the
 * message listeners, as the SDK does with offline messages. Callbacks run on the main thread. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();
    private static Handler mainHandler;

    // The hub; guarded by TIMManager.class.
    static final Map<String, List<TIMMessage>> store = new LinkedHashMap<>();
    static final Map<String, Set<String>> groupMembers = new HashMap<>();
    /** account + "|" + conversation key -> last read seq. */
    static final Map<String, Long> readSeq = new HashMap<>();
    /** account -> last seq handed to that account's listeners. */
    static final Map<String, Long> deliveredSeq = new HashMap<>();
    /** account -> friend -> remark. */
    static final Map<String, Map<String, String>> remarks = new HashMap<>();
    static final Set<String> accounts = new HashSet<>();
    static long lastSeq;

    private volatile String loginUser = "";
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    static void fail(final TIMCallBack cb, final int code, final String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static void succeed(final TIMCallBack cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static String key(TIMConversationType type, String self, String peer) {
        if (type == TIMConversationType.Group) {
            return "G/" + peer;
        }
        return self.compareTo(peer) <= 0 ? "C/" + self + "/" + peer : "C/" + peer + "/" + self;
    }

    /** The conversation peer of a message as seen by the account. */
    static String peerOf(TIMMessage m, String account) {
        if (m.type == TIMConversationType.Group) {
            return m.target;
        }
        return m.sender.equals(account) ? m.target : m.sender;
    }

    /** True when the message was sent to the account by someone else (caller holds the lock). */
    static boolean isRecipient(TIMMessage m, String account) {
        if (m.sender.equals(account)) {
            return false;
        }
        if (m.type == TIMConversationType.C2C) {
            return m.target.equals(account);
        }
        Set<String> members = groupMembers.get(m.target);
        return members != null && members.contains(account);
    }

    static boolean visible(TIMMessage m, String account) {
        return !m.deletedFor.contains(account);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier)) {
            fail(cb, ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        if (TextUtils.isEmpty(userSig)) {
            fail(cb, 70001, "userSig is empty");
            return;
        }
        synchronized (TIMManager.class) {
            accounts.add(identifier);
        }
        loggedIn(identifier, cb);
    }

    /** Succeeds for an account that logged in with a userSig earlier in this run. */
    public void autoLogin(String identifier, TIMCallBack cb) {
        boolean known;
        synchronized (TIMManager.class) {
            known = identifier != null && accounts.contains(identifier);
        }
        if (known) {
            loggedIn(identifier, cb);
        } else {
            fail(cb, 6206, "no saved login for this account, log in with a userSig");
        }
    }

    private void loggedIn(String identifier, TIMCallBack cb) {
        loginUser = identifier;
        final List<TIMMessage> pending = new ArrayList<>();
        synchronized (TIMManager.class) {
            Long from = deliveredSeq.get(identifier);
            for (List<TIMMessage> list : store.values()) {
                for (TIMMessage m : list) {
                    if (m.seq > (from == null ? 0 : from) && isRecipient(m, identifier) && visible(m, identifier)) {
                        pending.add(m);
                    }
                }
            }
            deliveredSeq.put(identifier, lastSeq);
        }
        Collections.sort(pending, (a, b) -> Long.compare(a.seq, b.seq));
        succeed(cb);
        if (!pending.isEmpty()) {
            post(() -> dispatch(pending));
        }
    }

    private void dispatch(List<TIMMessage> msgs) {
        for (TIMMessageListener l : listeners) {
            if (l.onNewMessages(msgs)) {
                break;
            }
        }
    }

    /** Hands a just-sent message to the listeners when it is addressed to the logged-in account. */
    static void deliver(final TIMMessage m) {
        String me = INSTANCE.loginUser;
        synchronized (TIMManager.class) {
            if (me.isEmpty() || !isRecipient(m, me)) {
                return;
            }
            deliveredSeq.put(me, m.seq);
        }
        post(() -> INSTANCE.dispatch(Collections.singletonList(m)));
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        succeed(cb);
    }

    /** Opening a group conversation joins the logged-in account to the group. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String me = loginUser;
        if (type == TIMConversationType.Group && !me.isEmpty() && peer != null) {
            synchronized (TIMManager.class) {
                Set<String> members = groupMembers.get(peer);
                if (members == null) {
                    members = new HashSet<>();
                    groupMembers.put(peer, members);
                }
                members.add(me);
            }
        }
        return new TIMConversation(type, peer);
    }

    /** The logged-in account's conversations that hold messages, newest first. */
    public List<TIMConversation> getConversationList() {
        final String me = loginUser;
        List<TIMConversation> result = new ArrayList<>();
        if (me.isEmpty()) {
            return result;
        }
        final Map<TIMConversation, Long> newest = new HashMap<>();
        synchronized (TIMManager.class) {
            for (List<TIMMessage> list : store.values()) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    TIMMessage m = list.get(i);
                    if (visible(m, me) && (m.sender.equals(me) || isRecipient(m, me))) {
                        TIMConversation c = new TIMConversation(m.type, peerOf(m, me));
                        result.add(c);
                        newest.put(c, m.seq);
                        break;
                    }
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(newest.get(b), newest.get(a)));
        return result;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        if (loginUser.isEmpty()) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        offlinePushToken = token;
        succeed(cb);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack cb) {
        if (loginUser.isEmpty()) {
            fail(cb, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        succeed(cb);
    }
}
