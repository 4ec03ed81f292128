/* Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message): a message as the kit
 * shows it, over a TIMMessage of the imsdk stand-in. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_CUSTOM = 128;

    private final TIMMessage timMessage;
    private final int msgType;
    private final Object extra;
    private final String dataPath;

    MessageInfo(TIMMessage timMessage, int msgType, Object extra, String dataPath) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
        this.dataPath = dataPath;
    }

    /** Empty until the message is sent. */
    public String getId() {
        return timMessage.getMsgId();
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    /** The text of a text message, a short description otherwise. */
    public Object getExtra() {
        return extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public long getMsgTime() {
        return timMessage.timestamp() * 1000;
    }

    public boolean isRevoked() {
        return timMessage.status() == TIMMessageStatus.HasRevoked;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + getId() + ", from=" + getFromUser() + ", type=" + msgType + ", extra=" + extra + "}";
    }
}
