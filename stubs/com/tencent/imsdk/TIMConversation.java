/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.TIMConversation): a conversation of the in-process
 * IM (see TIMManager), seen from the logged-in account. A message sent is called back to the app's server first. */
package com.tencent.imsdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Group names live on the app's server, which the in-process IM does not have. */
    public String getGroupName() {
        return "";
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    private List<TIMMessage> messages(String me) {
        List<TIMMessage> list = TIMManager.store.get(TIMManager.key(type, me, peer));
        return list == null ? new ArrayList<>() : list;
    }

    public long getUnreadMessageNum() {
        String me = me();
        if (me.isEmpty() || peer == null) {
            return 0;
        }
        synchronized (TIMManager.class) {
            Long read = TIMManager.readSeq.get(me + "|" + TIMManager.key(type, me, peer));
            long n = 0;
            for (TIMMessage m : messages(me)) {
                if (m.seq > (read == null ? 0 : read) && !m.sender.equals(me) && TIMManager.visible(m, me)
                        && m.status != TIMMessageStatus.HasRevoked) {
                    n++;
                }
            }
            return n;
        }
    }

    public TIMMessage getLastMsg() {
        String me = me();
        if (me.isEmpty() || peer == null) {
            return null;
        }
        synchronized (TIMManager.class) {
            List<TIMMessage> list = messages(me);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (TIMManager.visible(list.get(i), me)) {
                    return list.get(i);
                }
            }
            return null;
        }
    }

    /** Marks everything up to msg read; null marks the whole conversation read. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        String me = me();
        if (me.isEmpty()) {
            TIMManager.fail(cb, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (TIMManager.class) {
            String k = me + "|" + TIMManager.key(type, me, peer);
            long upTo = msg != null ? msg.seq : TIMManager.lastSeq;
            Long old = TIMManager.readSeq.get(k);
            TIMManager.readSeq.put(k, Math.max(upTo, old == null ? 0 : old));
        }
        TIMManager.succeed(cb);
    }

    public void sendMessage(TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String me = me();
        int code = 0;
        String desc = null;
        if (me.isEmpty()) {
            code = TIMManager.ERR_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (msg == null || msg.getElementCount() == 0 || msg.seq != 0 || peer == null || peer.isEmpty()) {
            code = TIMManager.ERR_INVALID_PARAMETERS;
            desc = "invalid message or peer";
        }
        if (code != 0) {
            final int c = code;
            final String d = desc;
            if (cb != null) {
                TIMManager.post(() -> cb.onError(c, d));
            }
            return;
        }
        // Where the SDK sends through Tencent's servers, here the message only takes the next
        // number from the shared TIMManager.lastSeq and is appended to the list in
        // TIMManager.store under the conversation key.
        synchronized (TIMManager.class) {
            msg.seq = ++TIMManager.lastSeq;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.sender = me;
            msg.target = peer;
            msg.type = type;
            msg.status = TIMMessageStatus.SendSucc;
            String k = TIMManager.key(type, me, peer);
            List<TIMMessage> list = TIMManager.store.get(k);
            if (list == null) {
                list = new ArrayList<>();
                TIMManager.store.put(k, list);
            }
            list.add(msg);
        }
        if (type == TIMConversationType.Group) {
            TIMManager.getInstance().getConversation(type, peer);
        }
        TIMManager.deliver(msg);
        // In the SDK, the app server's after-send callback comes from Tencent's side and does not
        // hold up the sender. Here onSuccess waits for the HTTP call, which can take up to the
        // two-second connect timeout plus the two-second read timeout.
        new Thread(() -> {
            callBack(me, msg.seq);
            if (cb != null) {
                TIMManager.post(() -> cb.onSuccess(msg));
            }
        }).start();
    }

    /**
     * The IM service's callback on a message sent (its console names the app's server: here DOUNIU_SERVER's
     * im/callback), made before the sender hears of its success; without a server nothing is called.
     */
    private void callBack(String from, long seq) {
        String server = System.getenv("DOUNIU_SERVER");
        if (server == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject().put("From_Account", from).put("MsgSeq", seq)
                    .put("CallbackCommand", type == TIMConversationType.Group ? "Group.CallbackAfterSendMsg" : "C2C.CallbackAfterSendMsg")
                    .put(type == TIMConversationType.Group ? "GroupId" : "To_Account", peer);
            HttpURLConnection c = (HttpURLConnection) new URL(server + "im/callback").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException | JSONException e) {
            // the server is away: the message stands, uncounted
        }
    }

    /** Up to count messages older than lastMsg (or the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        String me = me();
        if (me.isEmpty()) {
            TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMManager.class) {
            List<TIMMessage> list = messages(me);
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                TIMMessage m = list.get(i);
                if ((lastMsg == null || m.seq < lastMsg.seq) && TIMManager.visible(m, me)) {
                    result.add(m);
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(result));
    }

    /** Recalls one's own message within two minutes of sending. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        if (msg == null || !msg.isSelf()) {
            TIMManager.fail(cb, TIMManager.ERR_INVALID_PARAMETERS, "only your own messages can be recalled");
            return;
        }
        if (System.currentTimeMillis() / 1000 - msg.timestamp > 120) {
            TIMManager.fail(cb, 20016, "the message is too old to recall");
            return;
        }
        synchronized (TIMManager.class) {
            msg.status = TIMMessageStatus.HasRevoked;
        }
        TIMManager.succeed(cb);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TIMConversation && ((TIMConversation) o).type == type
                && Objects.equals(((TIMConversation) o).peer, peer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, peer);
    }

    @Override
    public String toString() {
        return "TIMConversation{" + type + ", " + peer + "}";
    }
}
