/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): a message of the in-process IM. One object is
 * shared by sender and receiver; "self" and the conversation are seen from the logged-in account. */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String customStr = "";
    private TIMMessageOfflinePushSettings offlinePushSettings;
    // Filled when the hub accepts the message.
    long seq;
    long timestamp;
    String sender = "";
    String target;
    TIMConversationType type = TIMConversationType.Invalid;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    final Set<String> deletedFor = new HashSet<>();

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public void setCustomStr(String customStr) {
        this.customStr = customStr;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public String getMsgId() {
        return seq == 0 ? "" : String.valueOf(seq);
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return TIMManager.getInstance().getConversation(type, TIMManager.peerOf(this, TIMManager.getInstance().getLoginUser()));
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(type, seq, timestamp, isSelf());
    }

    /** Deletes the message for the logged-in account only. */
    public boolean remove() {
        synchronized (TIMManager.class) {
            deletedFor.add(TIMManager.getInstance().getLoginUser());
        }
        return true;
    }
}
