/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.ext.message): identifies a message, e.g. a recalled one. */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
    private final TIMConversationType conversationType;
    private final long seq;
    private final long timestamp;
    private final boolean self;

    public TIMMessageLocator(TIMConversationType conversationType, long seq, long timestamp, boolean self) {
        this.conversationType = conversationType;
        this.seq = seq;
        this.timestamp = timestamp;
        this.self = self;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public long getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }
}
